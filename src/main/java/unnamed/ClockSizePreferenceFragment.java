/*
 * Shows three clock-size preferences (Small 0, Medium 1, Large 2), marks the stored one with its
 * own icon, and stores the one the user clicks in AppSettings. Before the size is used, both
 * onCreatePreferences and onPreferenceTreeClick run a chain of checks on static AppConfig state:
 * byte blocks loaded lazily under locks, the package signature, and reflection over the
 * application context class. Each check can clear one of flagA, flagB, flagC or flagD, and some
 * overwrite unitShort or unitLong. Blocks are loaded only when CommonUtilsKt.isMainThread()
 * returns false, and the shown size falls to 0 unless flagA and flagB are both still true at the
 * end.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.text.StringsKt;

public final class ClockSizePreferenceFragment extends BasePreferenceFragment {
    public HashMap preferenceCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown; the null check covers a cache that was never
        // assigned.
        HashMap cache = this.preferenceCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the preference XML resource, with rootKey picking the subtree; this must run
        // before findPreference below can find the three keys.
        this.setPreferencesFromResource(2132017155, rootKey);
        // The stored size is read before the checks; it is shown as read only if flagA and flagB
        // both survive them, and otherwise it is replaced by 0.
        int clockSize = AppSettings.INSTANCE.getPlayerClockSize();

        // Integrity check against the native data block.
        boolean checksEnabled = !CommonUtilsKt.isMainThread();
        // Any navigation value other than 2 clears flagA before the data is even read.
        if (checksEnabled && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        // loadNeeded is true only when blockD is still null and isMainThread() returned false;
        // when it is false, the check below runs only if blockD was already set by an earlier
        // call.
        boolean loadNeeded = AppConfig.blockD == null && checksEnabled;
        // Double-checked loading: the outer null test skips the lock once blockD is set, and the
        // repeated test under lockA makes sure only the first of several racing threads calls
        // bytesFromJNI.
        if (AppConfig.blockD == null && loadNeeded) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        // Breaking out of label1 is the pass path and skips the failure steps; reaching the end of
        // the if body is the failure path.
        label1: {
            // If loadNeeded was true but the load left blockD null, the throwNpe below fires
            // instead of the block being skipped.
            if (AppConfig.blockD != null || loadNeeded) {
                byte[] block = AppConfig.blockD;
                if (block == null) {
                    // Intrinsics.throwNpe() throws, so the reads after it only happen with a
                    // non-null block.
                    Intrinsics.throwNpe();
                }
                // Passes only if byte 40 is 34 and IndexedByteLookupOne.invoke(40) equals the
                // unsigned value of byte 46 plus 92. For example, if byte 46 holds -16, masking
                // gives 240, so the lookup must return 332; any other outcome falls to the failure
                // path.
                if (block[40] == 34) {
                    // The lookup goes through Function1, which returns a boxed value, so it is
                    // cast to Number and unboxed to an int.
                    int expected = ((Number) IndexedByteLookupOne.INSTANCE.invoke(40)).intValue();
                    byte[] current = AppConfig.blockD;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    // Masking with 0xff maps the signed byte to 0..255, so the value compared
                    // ranges from 92 to 347.
                    if (expected == (current[46] & 0xff) + 92) {
                        break label1;
                    }
                }
                // Failure path. It changes unitShort, which the context-class check later compares
                // against.
                AppConfig.flagA = false;
                AppConfig.unitShort /= (AppConfig.unitShort - 8);
                byte[] current = AppConfig.blockD;
                if (current == null) {
                    Intrinsics.throwNpe();
                }
                // Stores a signed byte, so unitShort ends in -128..127. This needs blockD to hold at
                // least 1361 bytes.
                AppConfig.unitShort = current[1360];
            }
        }

        // The second check repeats the same setup; once blockD is loaded, the load step finds it
        // set and does nothing more.
        checksEnabled = !CommonUtilsKt.isMainThread();
        if (checksEnabled && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        loadNeeded = AppConfig.blockD == null && checksEnabled;
        if (AppConfig.blockD == null && loadNeeded) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        // Same pattern as the block above, with byte 7 equal to 84 and lookup(7) equal to the
        // unsigned byte 9 plus 33. On failure unitShort comes from byte 588.
        label2: {
            if (AppConfig.blockD != null || loadNeeded) {
                byte[] block = AppConfig.blockD;
                if (block == null) {
                    Intrinsics.throwNpe();
                }
                if (block[7] == 84) {
                    int expected = ((Number) IndexedByteLookupTwo.INSTANCE.invoke(7)).intValue();
                    byte[] current = AppConfig.blockD;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    // Byte 9 masked lies in 0..255, so the lookup must return a value from 33 to
                    // 288 to pass.
                    if (expected == (current[9] & 0xff) + 33) {
                        break label2;
                    }
                }
                AppConfig.flagA = false;
                AppConfig.unitShort /= (AppConfig.unitShort - 8);
                byte[] current = AppConfig.blockD;
                if (current == null) {
                    Intrinsics.throwNpe();
                }
                AppConfig.unitShort = current[588];
            }
        }

        // Integrity check against the package signature.
        checksEnabled = !CommonUtilsKt.isMainThread();
        // This check clears flagB, not flagA. Both flags gate the clock size at the end.
        if (checksEnabled && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }
        // blockM is loaded from the package signature chosen by getSignatureIndex(), under lockB
        // rather than lockA, so this load does not contend with the blockD load.
        loadNeeded = AppConfig.blockM == null && checksEnabled;
        if (AppConfig.blockM == null && loadNeeded) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockM == null) {
                    // An index outside the signatures array throws inside the lock, and blockM
                    // then stays null.
                    byte[] signature = AppConfig.getPackageInfo()
                            .signatures[AppConfig.getSignatureIndex()].toByteArray();
                    AppConfig.setBlockM(signature);
                }
            }
        }
        // Same gating as the blockD checks: runs if blockM is set, or if a load was attempted, in
        // which case a null blockM throws.
        if (AppConfig.blockM != null || loadNeeded) {
            byte[] block = AppConfig.blockM;
            if (block == null) {
                Intrinsics.throwNpe();
            }
            // Only byte 201 is compared here, with no lookup. On failure unitLong is taken from byte
            // 402, so the block needs at least 403 bytes.
            if (block[201] != 2) {
                AppConfig.flagB = false;
                AppConfig.unitLong /= (AppConfig.unitLong - 12);
                byte[] current = AppConfig.blockM;
                if (current == null) {
                    Intrinsics.throwNpe();
                }
                AppConfig.unitLong = current[402];
            }
        }

        // Integrity check against the application context class.
        checksEnabled = !CommonUtilsKt.isMainThread();
        // This check reads AppConfig.configuration directly, unlike the earlier ones, and clears
        // flagC rather than flagA or flagB.
        if (checksEnabled && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }
        // The reflection below runs once per process under lockC, and its results are kept in
        // static fields.
        loadNeeded = AppConfig.allowedNames == null && checksEnabled;
        if (AppConfig.allowedNames == null && loadNeeded) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    // getMethods() lists public methods including inherited ones, so a matching
                    // name can come from a superclass of the context class.
                    Context context = AppContextHolder.getContext();
                    Class jc = context.getClass();
                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                    Method found = null;
                    // Keeps the first method whose name equals getInvokeMethodName(); invokeMethod
                    // stays null when none matches.
                    for (Method method : methods) {
                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                            found = method;
                            break;
                        }
                    }
                    AppConfig.invokeMethod = found;
                    Class superclass = jc.getSuperclass();
                    // appLabel holds the simple name of the context class's direct superclass; it
                    // is copied into appSummary below.
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                    Collection<String> names = new ArrayList<>(allMethods.length);
                    for (Method method : allMethods) {
                        names.add(method.getName());
                    }
                    // nameSet holds each public method name once, so overloads sharing a name
                    // collapse into one entry.
                    HashSet<String> nameSet = CollectionUtils.toHashSet(names);
                    // getInterfaces() lists only interfaces the context class declares itself, so
                    // one implemented only by a superclass does not add the default method name.
                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                    boolean implementsTarget = false;
                    for (Class iface : interfaces) {
                        if (Intrinsics.areEqual(iface, AppConfig.getInterfaceClass())) {
                            implementsTarget = true;
                            break;
                        }
                    }
                    if (implementsTarget) {
                        nameSet.add(AppConfig.getDefaultMethodName());
                    }
                    // After this block appSummary equals appLabel (the superclass simple name),
                    // appTitle is the context class simple name, and invokeMethodAlt mirrors
                    // invokeMethod.
                    AppConfig.allowedNames = nameSet;
                    AppConfig.appTitle = context.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        label5: {
            // Passes only if all three hold: the context class name is found in the superclass
            // name at index unitLong - unitShort, getInvokeMethodName() is absent from
            // allowedNames, and the superclass name has length getAppLabelLength(). indexOf
            // returns -1 when nothing is found, so with unitLong 5 and unitShort 5 the superclass
            // name must start with the context class name.
            if (AppConfig.allowedNames != null || loadNeeded) {
                String superName = AppConfig.appSummary;
                if (superName == null) {
                    Intrinsics.throwNpe();
                }
                String contextName = AppConfig.appTitle;
                if (contextName == null) {
                    Intrinsics.throwNpe();
                }
                // The expected index is unitLong - unitShort. Both values are left by the earlier
                // checks, so this check has to stay after them.
                if (StringsKt.indexOf((CharSequence) superName, contextName, 0, false)
                        == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> nameSet = AppConfig.allowedNames;
                    if (nameSet == null) {
                        Intrinsics.throwNpe();
                    }
                    if (!nameSet.contains(AppConfig.getInvokeMethodName())) {
                        String superclassName = AppConfig.appLabel;
                        if (superclassName == null) {
                            Intrinsics.throwNpe();
                        }
                        if (superclassName.length() == AppConfig.getAppLabelLength()) {
                            break label5;
                        }
                    }
                }
                // Failure clears flagC and alters both blocks. Neither blockF nor blockG
                // may be null here.
                AppConfig.flagC = false;
                // On failure blockF goes to ByteUtils.scramble before blockG goes to
                // CollectionUtils.wipe.
                byte[] bufferA = AppConfig.blockF;
                if (bufferA == null) {
                    Intrinsics.throwNpe();
                }
                ByteUtils.scramble(bufferA);
                byte[] bufferB = AppConfig.blockG;
                if (bufferB == null) {
                    Intrinsics.throwNpe();
                }
                CollectionUtils.wipe(bufferB);
            }
        }

        Character channelChar = null;
        // Runs only while the static MediaSessionCompat flag is true; otherwise flagD is left as
        // it was.
        if (MediaSessionCompat.ސ) {
            // The character at index 3 of the in-app purchase name is compared below; a missing
            // purchase, a null name or a name shorter than four characters leaves channelChar
            // null, which clears flagD.
            ChannelInfo channel = BillingManager.instance.getInAppPurchase();
            if (channel != null) {
                String name = channel.getName();
                if (name != null) {
                    channelChar = StringsKt.getOrNull(name, 3);
                }
            }
            char expected = AppConfig.getExpectedChar();
            if (channelChar == null || channelChar.charValue() != expected) {
                // flagD is only recorded here. It does not affect the clock size in this
                // method.
                AppConfig.flagD = false;
            }
        }

        // Unless both flagA and flagB survived, the screen shows Small (0) as selected,
        // whatever is stored.
        if (!(AppConfig.flagA && AppConfig.flagB)) {
            clockSize = 0;
        }

        // drawable marks each unselected option and selected marks the current one; both are
        // resolved once per call and shared across the loop.
        final Drawable drawable = DrawableResolver.resolve(this, false, 1);
        final Drawable selected = DrawableResolver.resolveAlt(this);
        // pref and option are parallel arrays: the key at index i stands for size option[i], the
        // same mapping onPreferenceTreeClick uses.
        final String[] pref = { "playerClockSizeSmall", "playerClockSizeMedium", "playerClockSizeLarge" };
        final Integer[] option = { 0, 1, 2 };
        for (int i = 0, length = pref.length; i < length; i++) {
            final String s = pref[i];
            // If clockSize is outside 0..2, no option gets the selected icon and nothing is
            // scrolled to.
            if (clockSize == option[i].intValue()) {
                Preference preference = this.findPreference(s);
                if (preference != null) {
                    preference.setIcon(selected);
                }
                // Called for the matching key even when findPreference returned null for it.
                scrollToPreference(s);
            } else {
                Preference preference2 = this.findPreference(s);
                if (preference2 != null) {
                    preference2.setIcon(drawable);
                }
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        Character channelChar = null;
        if (pref == null) {
            Intrinsics.throwParameterIsNullException("pref");
        }
        // The superclass gets the click first; if it handles it, no check runs and nothing is
        // stored.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        }
        // A null key, or one that is not among the three sizes, ends in the IllegalStateException
        // below rather than returning false.
        String key = pref.getKey();
        if (key != null) {
            int option;
            switch (key) {
                case "playerClockSizeSmall":
                    option = 0;
                    break;
                case "playerClockSizeMedium":
                    option = 1;
                    break;
                case "playerClockSizeLarge":
                    option = 2;
                    break;
                default:
                    option = -1;
                    break;
            }
            // The checks run on every click of a size option, not once per screen.
            if (option >= 0) {
                // Integrity check against the native data block.
                boolean checksEnabled = !CommonUtilsKt.isMainThread();
                if (checksEnabled && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }
                // These two checks test blockH, which is a different field from the one in
                // onCreatePreferences. Their offsets and failure indices differ too.
                boolean loadNeeded = AppConfig.blockH == null && checksEnabled;
                if (AppConfig.blockH == null && loadNeeded) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.blockH == null) {
                            AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                label2: {
                    if (AppConfig.blockH != null || loadNeeded) {
                        byte[] block = AppConfig.blockH;
                        if (block == null) {
                            Intrinsics.throwNpe();
                        }
                        // Passes only if byte 52 is 52 and IndexedByteLookupThree.invoke(52)
                        // equals the unsigned byte 61 plus 20, a sum from 20 to 275. On failure
                        // unitShort is replaced by byte 2704, so the block must hold at least 2705
                        // bytes.
                        if (block[52] == 52) {
                            int expected = ((Number) IndexedByteLookupThree.INSTANCE.invoke(52)).intValue();
                            byte[] current = AppConfig.blockH;
                            if (current == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (current[61] & 0xff) + 20) {
                                break label2;
                            }
                        }
                        AppConfig.flagA = false;
                        AppConfig.unitShort /= (AppConfig.unitShort - 8);
                        byte[] current = AppConfig.blockH;
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.unitShort = current[2704];
                    }
                }

                // Second blockH check, under the same lockA and with the same load step as the
                // first.
                checksEnabled = !CommonUtilsKt.isMainThread();
                if (checksEnabled && ResourceUtils.checkedConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }
                loadNeeded = AppConfig.blockH == null && checksEnabled;
                if (AppConfig.blockH == null && loadNeeded) {
                    synchronized (AppConfig.lockA) {
                        if (AppConfig.blockH == null) {
                            AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                label3: {
                    if (AppConfig.blockH != null || loadNeeded) {
                        byte[] block = AppConfig.blockH;
                        if (block == null) {
                            Intrinsics.throwNpe();
                        }
                        // Passes only if byte 9 is 11 and lookup(9) equals the unsigned byte 10
                        // plus 49. On failure unitShort comes from byte 99.
                        if (block[9] == 11) {
                            int expected = ((Number) IndexedByteLookupFour.INSTANCE.invoke(9)).intValue();
                            byte[] current = AppConfig.blockH;
                            if (current == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (current[10] & 0xff) + 49) {
                                break label3;
                            }
                        }
                        AppConfig.flagA = false;
                        AppConfig.unitShort /= (AppConfig.unitShort - 8);
                        byte[] current = AppConfig.blockH;
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.unitShort = current[99];
                    }
                }

                // Integrity check against the package signature.
                checksEnabled = !CommonUtilsKt.isMainThread();
                if (checksEnabled && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.flagB = false;
                }
                loadNeeded = AppConfig.blockQ == null && checksEnabled;
                if (AppConfig.blockQ == null && loadNeeded) {
                    synchronized (AppConfig.lockB) {
                        if (AppConfig.blockQ == null) {
                            // Takes signatures[0] directly, not the index from getSignatureIndex()
                            // used in onCreatePreferences.
                            byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                            AppConfig.setBlockM(signature);
                        }
                    }
                }
                if (AppConfig.blockQ != null || loadNeeded) {
                    byte[] block = AppConfig.blockQ;
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }
                    // Byte 211 must equal 44. On failure unitLong is read from byte 9284, so the
                    // block must hold at least 9285 bytes.
                    if (block[211] != 44) {
                        AppConfig.flagB = false;
                        AppConfig.unitLong /= (AppConfig.unitLong - 12);
                        byte[] current = AppConfig.blockQ;
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.unitLong = current[9284];
                    }
                }

                // Integrity check against the application context class.
                checksEnabled = !CommonUtilsKt.isMainThread();
                // As in onCreatePreferences, this reads AppConfig.configuration and clears flagC.
                if (checksEnabled && AppConfig.configuration.navigation != 2) {
                    AppConfig.flagC = false;
                }
                // Shares allowedNames and lockC with onCreatePreferences, so the reflection runs
                // once for both.
                loadNeeded = AppConfig.allowedNames == null && checksEnabled;
                if (AppConfig.allowedNames == null && loadNeeded) {
                    synchronized (AppConfig.lockC) {
                        if (AppConfig.allowedNames == null) {
                            Context context = AppContextHolder.getContext();
                            Class jc = context.getClass();
                            Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                            Method found = null;
                            for (Method method : methods) {
                                if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                    found = method;
                                    break;
                                }
                            }
                            AppConfig.invokeMethod = found;
                            Class superclass = jc.getSuperclass();
                            AppConfig.appLabel = superclass.getSimpleName();
                            Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                            Collection<String> names = new ArrayList<>(allMethods.length);
                            for (Method method : allMethods) {
                                names.add(method.getName());
                            }
                            HashSet<String> nameSet = CollectionUtils.toHashSet(names);
                            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                            boolean implementsTarget = false;
                            for (Class iface : interfaces) {
                                if (Intrinsics.areEqual(iface, AppConfig.getInterfaceClass())) {
                                    implementsTarget = true;
                                    break;
                                }
                            }
                            if (implementsTarget) {
                                nameSet.add(AppConfig.getDefaultMethodName());
                            }
                            AppConfig.allowedNames = nameSet;
                            AppConfig.appTitle = context.getClass().getSimpleName();
                            AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                            AppConfig.appSummary = AppConfig.appLabel;
                        }
                    }
                }
                label6: {
                    if (AppConfig.allowedNames != null || loadNeeded) {
                        String superName = AppConfig.appSummary;
                        if (superName == null) {
                            Intrinsics.throwNpe();
                        }
                        String contextName = AppConfig.appTitle;
                        if (contextName == null) {
                            Intrinsics.throwNpe();
                        }
                        if (StringsKt.indexOf((CharSequence) superName, contextName, 0, false)
                                == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> nameSet = AppConfig.allowedNames;
                            if (nameSet == null) {
                                Intrinsics.throwNpe();
                            }
                            // Unlike onCreatePreferences, the name tested against allowedNames is
                            // that of the cached invokeMethod, falling back to
                            // getDefaultMethodName() when no method was found or its name is null.
                            Method method = AppConfig.invokeMethod;
                            String name;
                            if (method == null || (name = method.getName()) == null) {
                                name = AppConfig.getDefaultMethodName();
                            }
                            if (!nameSet.contains(name)) {
                                String superclassName = AppConfig.appLabel;
                                if (superclassName == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (superclassName.length() == AppConfig.getAppLabelLength()) {
                                    break label6;
                                }
                            }
                        }
                        AppConfig.flagC = false;
                        byte[] bufferA = AppConfig.blockF;
                        if (bufferA == null) {
                            Intrinsics.throwNpe();
                        }
                        ByteUtils.scramble(bufferA);
                        byte[] bufferB = AppConfig.blockG;
                        if (bufferB == null) {
                            Intrinsics.throwNpe();
                        }
                        CollectionUtils.wipe(bufferB);
                    }
                }

                // Same purchase check as in onCreatePreferences, but on the character at index 8
                // against getExpectedCharAlt(); a name shorter than nine characters clears flagD.
                if (MediaSessionCompat.ސ) {
                    ChannelInfo channel = BillingManager.instance.getInAppPurchase();
                    if (channel != null) {
                        String name = channel.getName();
                        if (name != null) {
                            channelChar = StringsKt.getOrNull(name, 8);
                        }
                    }
                    char expected = AppConfig.getExpectedCharAlt();
                    if (channelChar == null || channelChar.charValue() != expected) {
                        AppConfig.flagD = false;
                    }
                }

                // A click always stores 0 unless both flagA and flagB are still true,
                // whatever option was chosen.
                int value = (AppConfig.flagA && AppConfig.flagB) ? option : 0;
                // For example, clicking Large while flagB is cleared stores 0, not 2.
                AppSettings.INSTANCE.setPlayerClockSize(value);
                // After storing, the parent fragment's child back stack is popped through the
                // CommonUtilsKt helper; nothing is popped when there is no parent fragment.
                Fragment parentFragment = this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                    }
                }
                // Returning true tells the preference framework the click was consumed.
                return true;
            }
        }
        // The message includes the key, which prints as null when the preference has none.
        throw new IllegalStateException("Unhandled preference, key: " + pref.getKey());
    }
}
