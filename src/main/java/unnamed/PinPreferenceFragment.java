/*
 * Settings screen for choosing the PIN input method: picker is 0 and keyboard is 1. It runs a
 * chain of integrity checks each time its preferences are built and each time an entry is clicked.
 * Each check loads shared data into static AppConfig fields under a lock, compares fixed bytes or
 * reflected class details with expected values, and clears flagA, flagB, flagC or flagD on a
 * mismatch. Whenever flagA or flagB is false, the method is forced to 0, both for the highlighted
 * entry and for the saved setting. A click saves the choice and then pops the parent fragment's
 * child back stack.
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

public final class PinPreferenceFragment extends BasePreferenceFragment {
    /**
     * Emptied, but not set to null, in onDestroyView; the null check there lets the field stay
     * unset.
     */
    public HashMap cachedValues;

    @Override
    public void onDestroyView() {
        // The base teardown runs first, and the map is cleared only afterwards.
        super.onDestroyView();
        HashMap map = this.cachedValues;
        if (map != null) {
            map.clear();
        }

    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The pin_settings XML must be inflated before the findPreference calls at the end, or
        // those calls find nothing.
        this.setPreferencesFromResource(R.xml.pin_settings, rootKey);
        // This is the stored choice. It can still be replaced with 0 after the checks below if
        // flagA or flagB has been cleared.
        int pinInputMethod = AppSettings.INSTANCE.getPinInputMethod();

        // Verifies the native data block
        boolean notMainThread = !CommonUtilsKt.isMainThread();
        // Off the main thread, a navigation configuration other than 2 clears flagA before any
        // data is loaded.
        if (notMainThread && 2 != ResourceUtils.resolveConfiguration("appContext.resources").navigation) {
            AppConfig.flagA = false;
        }

        // loadNeeded is true only off the main thread while blockD is still null. On the main
        // thread nothing is loaded here, and the check below runs only if blockD was already
        // filled.
        boolean loadNeeded = null == AppConfig.blockD && notMainThread;

        if (null == AppConfig.blockD && loadNeeded) {
            // Double-checked locking: the second null test inside lockA stops two threads from
            // both calling bytesFromJNI and setBlockGroupA.
            synchronized (AppConfig.lockA) {
                if (null == AppConfig.blockD) {
                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        // Runs when the block exists or was just due to be loaded. If setBlockGroupA still left
        // blockD null, throwNpe fires on the next lines.
        if (null != AppConfig.blockD || loadNeeded) {
            byte[] block = AppConfig.blockD;
            if (block == null) {
                Intrinsics.throwNpe();
            }

            boolean valid = false;
            // To pass, byte 40 must be 34 and f123(40) must equal 92 plus byte 46 read as
            // unsigned. For example, a stored -1 becomes 255, so f123(40) would have to be 347.
            if (block[40] == 34) {
                int expected = ((Number) PinPreferenceFragment$1.instance.invoke(Integer.valueOf(40))).intValue();
                block = AppConfig.blockD;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                valid = expected == 92 + (block[46] & 255);
            }

            if (!valid) {
                AppConfig.flagA = false;
                int unitShort = AppConfig.unitShort;
                // On failure, unitShort / (unitShort - 8) throws ArithmeticException when
                // unitShort is 8. Any other quotient is discarded, because unitShort is
                // overwritten with byte 1360 next.
                AppConfig.unitShort = unitShort / (unitShort - 8);
                block = AppConfig.blockD;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                // An index past the block's end throws ArrayIndexOutOfBoundsException.
                AppConfig.unitShort = block[1360];
            }
        }

        // Second pass over blockD with the same thread, navigation and loading steps. Because of
        // the null tests, bytesFromJNI runs at most once across both passes.
        notMainThread = !CommonUtilsKt.isMainThread();
        if (notMainThread && 2 != ResourceUtils.resolveConfiguration("appContext.resources").navigation) {
            AppConfig.flagA = false;
        }

        loadNeeded = null == AppConfig.blockD && notMainThread;

        if (null == AppConfig.blockD && loadNeeded) {
            synchronized (AppConfig.lockA) {
                if (null == AppConfig.blockD) {
                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        if (null != AppConfig.blockD || loadNeeded) {
            byte[] block = AppConfig.blockD;
            if (block == null) {
                Intrinsics.throwNpe();
            }

            boolean valid = false;
            // Same rule at other positions: byte 7 must be 84 and f113(7) must equal 33 plus
            // unsigned byte 9. On failure, unitShort ends up as byte 588.
            if (block[7] == 84) {
                int expected = ((Number) PinPreferenceFragment$2.instance.invoke(Integer.valueOf(7))).intValue();
                block = AppConfig.blockD;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                valid = expected == 33 + (block[9] & 255);
            }

            if (!valid) {
                AppConfig.flagA = false;
                int unitShort = AppConfig.unitShort;
                AppConfig.unitShort = unitShort / (unitShort - 8);
                block = AppConfig.blockD;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                AppConfig.unitShort = block[588];
            }
        }

        // Verifies the signing certificate
        notMainThread = !CommonUtilsKt.isMainThread();
        // This check reads navigation through AppConfig.resources and clears flagB rather than
        // flagA.
        if (notMainThread && 2 != AppConfig.resources.getConfiguration().navigation) {
            AppConfig.flagB = false;
        }

        // blockM is filled from the package signature under lockB, unlike the native blocks, which
        // are loaded under lockA.
        loadNeeded = null == AppConfig.blockM && notMainThread;

        if (null == AppConfig.blockM && loadNeeded) {
            synchronized (AppConfig.lockB) {
                if (null == AppConfig.blockM) {
                    // The signature index comes from getSignatureIndex(). An index past the
                    // signatures array throws inside the lock, and blockM then stays null.
                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    Intrinsics.checkNotNullExpressionValue(signature, "j.toByteArray()");
                    AppConfig.setBlockGroupB(signature);
                }
            }
        }

        if (null != AppConfig.blockM || loadNeeded) {
            byte[] block = AppConfig.blockM;
            if (block == null) {
                Intrinsics.throwNpe();
            }

            // Single-byte test: byte 201 must be 2. Otherwise flagB is cleared, unitLong /
            // (unitLong - 12) throws when unitLong is 12, and unitLong is then overwritten with
            // byte 402.
            if (block[201] != 2) {
                AppConfig.flagB = false;
                int unitLong = AppConfig.unitLong;
                AppConfig.unitLong = unitLong / (unitLong - 12);
                block = AppConfig.blockM;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                AppConfig.unitLong = block[402];
            }
        }

        // Verifies the application class via reflection
        notMainThread = !CommonUtilsKt.isMainThread();
        // Uses AppConfig.configuration and clears flagC instead of the other flags.
        if (notMainThread && 2 != AppConfig.configuration.navigation) {
            AppConfig.flagC = false;
        }

        // A non-null allowedNames marks that the reflection results below have been gathered.
        loadNeeded = null == AppConfig.allowedNames && notMainThread;

        if (null == AppConfig.allowedNames && loadNeeded) {
            synchronized (AppConfig.lockC) {
                if (null == AppConfig.allowedNames) {
                    // Reflects over the runtime class of the application context. It gathers the
                    // first public method named getInvokeMethodName(), the superclass's simple
                    // name, every public method name, and whether the class directly implements
                    // getInterfaceClass().
                    Context appContext = AppContextHolder.getContext();
                    Class jc = appContext.getClass();
                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                    Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                    int methodIndex = 0;

                    Method found;
                    // Linear search in getMethods order. found stays null when no public method
                    // has that name, including when the array is empty.
                    while (true) {
                        if (methodIndex >= methods.length) {
                            found = null;
                            break;
                        }

                        Method it = methods[methodIndex];
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        if (Intrinsics.areEqual(it.getName(), AppConfig.getInvokeMethodName())) {
                            found = it;
                            break;
                        }

                        ++methodIndex;
                    }

                    AppConfig.invokeMethod = found;
                    Class superclass = jc.getSuperclass();
                    Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                    // appLabel holds the superclass's simple name and is copied into appSummary at
                    // the end of this block.
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                    Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                    Collection methodNames = new ArrayList<>(allMethods.length);
                    for (Method it : allMethods) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        methodNames.add(it.getName());
                    }

                    // Overloaded methods share a name, so they collapse to one entry in the
                    // HashSet.
                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                    Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                    int interfaceIndex = 0;

                    boolean implementsInterface;
                    // getInterfaces lists only the interfaces declared directly on this class, not
                    // those of its superclasses.
                    while (true) {
                        if (interfaceIndex >= interfaces.length) {
                            implementsInterface = false;
                            break;
                        }

                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                            implementsInterface = true;
                            break;
                        }

                        ++interfaceIndex;
                    }

                    // The fallback name is added only when the interface matched, which lets a
                    // later contains test on that name succeed.
                    if (implementsInterface) {
                        names.add(AppConfig.getFallbackMethodName());
                    }

                    AppConfig.allowedNames = names;
                    // appTitle is the context class's simple name, and appSummary is its
                    // superclass's name. The check below looks for the first inside the second.
                    AppConfig.appTitle = appContext.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }

        if (null != AppConfig.allowedNames || loadNeeded) {
            String summary = AppConfig.appSummary;
            if (summary == null) {
                Intrinsics.throwNpe();
            }

            String title = AppConfig.appTitle;
            if (title == null) {
                Intrinsics.throwNpe();
            }

            boolean tampered = true;
            // The check passes only when three things hold. appTitle must first occur in
            // appSummary at index unitLong - unitShort, getInvokeMethodName() must be absent from
            // allowedNames, and appLabel must be getAppLabelLength() characters long. For example,
            // with unitLong 12 and unitShort 8 the title must start at index 4; indexOf returns -1
            // when the title is absent.
            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                HashSet<String> names = AppConfig.allowedNames;
                if (names == null) {
                    Intrinsics.throwNpe();
                }

                if (!names.contains(AppConfig.getInvokeMethodName())) {
                    String label = AppConfig.appLabel;
                    if (label == null) {
                        Intrinsics.throwNpe();
                    }

                    if (label.length() == AppConfig.getAppLabelLength()) {
                        tampered = false;
                    }
                }
            }

            if (tampered) {
                AppConfig.flagC = false;
                byte[] blockA = AppConfig.blockA;
                if (blockA == null) {
                    Intrinsics.throwNpe();
                }

                // On failure, flagC is cleared and blockA and blockJ are cleared in place. Either
                // one being null throws through throwNpe first.
                ByteUtils.clear(blockA);
                byte[] blockJ = AppConfig.blockJ;
                if (blockJ == null) {
                    Intrinsics.throwNpe();
                }

                CollectionUtils.clear(blockJ);
            }
        }

        // Verifies a character of the purchase title
        if (MediaSessionCompat.ސ) {
            // Takes the character at index 3 of the in-app purchase title. It is null when there
            // is no purchase, no title, or a title shorter than 4. A null character or one unequal
            // to getCheckChar() clears flagD.
            Character character = null;
            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
            if (purchase != null) {
                String purchaseTitle = purchase.getTitle();
                if (purchaseTitle != null) {
                    character = StringsKt.getOrNull(purchaseTitle, 3);
                }
            }

            char checkChar = AppConfig.getCheckChar();
            if (null == character || character.charValue() != checkChar) {
                AppConfig.flagD = false;
            }
        }

        // Falls back to 0 (the picker) when flagA or flagB is false. flagC and flagD do not change
        // the choice here.
        pinInputMethod = !AppConfig.flagA || !AppConfig.flagB ? 0 : pinInputMethod;
        // iconSel marks the active method and iconNormal marks the other one.
        Drawable iconNormal = DrawableResolver.resolve(this, false, 1);
        Drawable iconSel = DrawableResolver.resolveAlt(this);

        // keys and values are parallel arrays: keys[i] is highlighted when pinInputMethod equals
        // values[i]. For example, pinInputMethod 1 gives the keyboard entry iconSel and scrolls to
        // it, and gives the picker iconNormal.
        String[] keys = {"pinInputMethodPicker", "pinInputMethodKeyboard"};
        Integer[] values = {0, 1};
        int index = 0;
        for (String key : keys) {
            // next is computed before the branch and stored at the end, so index advances exactly
            // once per key.
            int next = index + 1;
            Preference pref;
            if (pinInputMethod == values[index].intValue()) {
                pref = this.findPreference((CharSequence) key);
                if (pref != null) {
                    pref.setIcon(iconSel);
                }

                // Scrolls to the key even when findPreference returned null.
                this.scrollToPreference(key);
            } else {
                pref = this.findPreference((CharSequence) key);
                if (pref != null) {
                    pref.setIcon(iconNormal);
                }
            }
            index = next;
        }

    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        // Kotlin's guard for the non-null pref parameter.
        if (pref == null) {
            Intrinsics.throwParameterIsNullException("pref");
        }

        // When the base class handles the click, none of the checks or saving below run.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        } else {
            AppSettings settings = AppSettings.INSTANCE;
            String key = pref.getKey();
            int pinInputMethod;
            if ("pinInputMethodPicker".equals(key)) {
                pinInputMethod = 0;
            } else if ("pinInputMethodKeyboard".equals(key)) {
                pinInputMethod = 1;
            } else {
                // Any key other than the two PIN entries throws IllegalStateException with the
                // preference formatted into the message.
                throw new IllegalStateException(ResourceUtils.formatMessage(pref, ResourceUtils.newMessage("Unhandled preference, key: ")));
            }

            // Verifies the native data block
            boolean notMainThread = !CommonUtilsKt.isMainThread();
            // The same checks as in onCreatePreferences run again, but on blockB instead of
            // blockD, still loaded through setBlockGroupA under lockA.
            if (notMainThread && 2 != ResourceUtils.resolveConfiguration("appContext.resources").navigation) {
                AppConfig.flagA = false;
            }

            boolean loadNeeded = null == AppConfig.blockB && notMainThread;

            if (null == AppConfig.blockB && loadNeeded) {
                synchronized (AppConfig.lockA) {
                    if (null == AppConfig.blockB) {
                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if (null != AppConfig.blockB || loadNeeded) {
                byte[] block = AppConfig.blockB;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                boolean valid = false;
                // Byte 52 must be 52 and f124(52) must equal 20 plus unsigned byte 61. On failure,
                // unitShort ends up as byte 2704.
                if (block[52] == 52) {
                    int expected = ((Number) PinPreferenceFragment$3.instance.invoke(Integer.valueOf(52))).intValue();
                    block = AppConfig.blockB;
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    valid = expected == 20 + (block[61] & 255);
                }

                if (!valid) {
                    AppConfig.flagA = false;
                    int unitShort = AppConfig.unitShort;
                    AppConfig.unitShort = unitShort / (unitShort - 8);
                    block = AppConfig.blockB;
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    AppConfig.unitShort = block[2704];
                }
            }

            notMainThread = !CommonUtilsKt.isMainThread();
            if (notMainThread && 2 != ResourceUtils.resolveConfiguration("appContext.resources").navigation) {
                AppConfig.flagA = false;
            }

            loadNeeded = null == AppConfig.blockB && notMainThread;

            if (null == AppConfig.blockB && loadNeeded) {
                synchronized (AppConfig.lockA) {
                    if (null == AppConfig.blockB) {
                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if (null != AppConfig.blockB || loadNeeded) {
                byte[] block = AppConfig.blockB;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                boolean valid = false;
                // Byte 9 must be 11 and f114(9) must equal 49 plus unsigned byte 10. On failure,
                // unitShort ends up as byte 99.
                if (block[9] == 11) {
                    int expected = ((Number) PinPreferenceFragment$4.instance.invoke(Integer.valueOf(9))).intValue();
                    block = AppConfig.blockB;
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    valid = expected == 49 + (block[10] & 255);
                }

                if (!valid) {
                    AppConfig.flagA = false;
                    int unitShort = AppConfig.unitShort;
                    AppConfig.unitShort = unitShort / (unitShort - 8);
                    block = AppConfig.blockB;
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    AppConfig.unitShort = block[99];
                }
            }

            // Verifies the signing certificate
            notMainThread = !CommonUtilsKt.isMainThread();
            if (notMainThread && 2 != AppConfig.resources.getConfiguration().navigation) {
                AppConfig.flagB = false;
            }

            // Uses blockN and signature index 0, where onCreatePreferences uses blockM and
            // getSignatureIndex().
            loadNeeded = null == AppConfig.blockN && notMainThread;

            if (null == AppConfig.blockN && loadNeeded) {
                synchronized (AppConfig.lockB) {
                    if (null == AppConfig.blockN) {
                        byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                        Intrinsics.checkNotNullExpressionValue(signature, "l[0].toByteArray()");
                        AppConfig.setBlockGroupB(signature);
                    }
                }
            }

            if (null != AppConfig.blockN || loadNeeded) {
                byte[] block = AppConfig.blockN;
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                // Byte 211 must be 44. On failure, flagB is cleared and unitLong ends up as byte
                // 9284, after the same divide-by-zero step when unitLong is 12.
                if (block[211] != 44) {
                    AppConfig.flagB = false;
                    int unitLong = AppConfig.unitLong;
                    AppConfig.unitLong = unitLong / (unitLong - 12);
                    block = AppConfig.blockN;
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    AppConfig.unitLong = block[9284];
                }
            }

            // Verifies the application class via reflection
            notMainThread = !CommonUtilsKt.isMainThread();
            if (notMainThread && 2 != AppConfig.configuration.navigation) {
                AppConfig.flagC = false;
            }

            loadNeeded = null == AppConfig.allowedNames && notMainThread;

            if (null == AppConfig.allowedNames && loadNeeded) {
                synchronized (AppConfig.lockC) {
                    if (null == AppConfig.allowedNames) {
                        Context appContext = AppContextHolder.getContext();
                        Class jc = appContext.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        int methodIndex = 0;

                        Method found;
                        while (true) {
                            if (methodIndex >= methods.length) {
                                found = null;
                                break;
                            }

                            Method it = methods[methodIndex];
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            if (Intrinsics.areEqual(it.getName(), AppConfig.getInvokeMethodName())) {
                                found = it;
                                break;
                            }

                            ++methodIndex;
                        }

                        AppConfig.invokeMethod = found;
                        Class superclass = jc.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method it : allMethods) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            methodNames.add(it.getName());
                        }

                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                        int interfaceIndex = 0;

                        boolean implementsInterface;
                        while (true) {
                            if (interfaceIndex >= interfaces.length) {
                                implementsInterface = false;
                                break;
                            }

                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
                                implementsInterface = true;
                                break;
                            }

                            ++interfaceIndex;
                        }

                        if (implementsInterface) {
                            names.add(AppConfig.getFallbackMethodName());
                        }

                        AppConfig.allowedNames = names;
                        AppConfig.appTitle = appContext.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }

            if (null != AppConfig.allowedNames || loadNeeded) {
                String summary = AppConfig.appSummary;
                if (summary == null) {
                    Intrinsics.throwNpe();
                }

                String title = AppConfig.appTitle;
                if (title == null) {
                    Intrinsics.throwNpe();
                }

                boolean tampered = true;
                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> names = AppConfig.allowedNames;
                    if (names == null) {
                        Intrinsics.throwNpe();
                    }

                    // Unlike onCreatePreferences, the name tested here is the name of the method
                    // found by reflection. When no method was found, it falls back to
                    // getFallbackMethodName().
                    Method invokeMethod = AppConfig.invokeMethod;
                    String methodName;
                    if (invokeMethod != null) {
                        methodName = invokeMethod.getName();
                    } else {
                        methodName = null;
                    }

                    if (methodName == null) {
                        methodName = AppConfig.getFallbackMethodName();
                    }

                    if (!names.contains(methodName)) {
                        String label = AppConfig.appLabel;
                        if (label == null) {
                            Intrinsics.throwNpe();
                        }

                        if (label.length() == AppConfig.getAppLabelLength()) {
                            tampered = false;
                        }
                    }
                }

                if (tampered) {
                    AppConfig.flagC = false;
                    byte[] blockA = AppConfig.blockA;
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                    }

                    ByteUtils.clear(blockA);
                    byte[] blockJ = AppConfig.blockJ;
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                    }

                    CollectionUtils.clear(blockJ);
                }
            }

            // Verifies a character of the purchase title
            if (MediaSessionCompat.ސ) {
                Character character = null;
                ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                if (purchase != null) {
                    String purchaseTitle = purchase.getTitle();
                    if (purchaseTitle != null) {
                        // Here index 8 of the title is compared with getCheckCharAlt(), so a title
                        // shorter than 9 clears flagD.
                        character = StringsKt.getOrNull(purchaseTitle, 8);
                    }
                }

                char checkChar = AppConfig.getCheckCharAlt();
                if (null == character || character.charValue() != checkChar) {
                    AppConfig.flagD = false;
                }
            }

            // The saved value is forced to 0 when flagA or flagB is false, following the same rule
            // as the highlight in onCreatePreferences.
            settings.setPinInputMethod(!AppConfig.flagA || !AppConfig.flagB ? 0 : pinInputMethod);

            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null) {
                // Pops the parent's child back stack so this screen closes after the save. This is
                // skipped when there is no parent fragment.
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                }
            }

            // Both handled keys return true; every other key has already thrown.
            return true;
        }
    }
}
