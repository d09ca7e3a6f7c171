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

/**
 * Settings screen with three clock sizes. Keys map to stored values 0, 1 and 2, and the stored one
 * gets the alternate icon.
 */
public final class ClockSizePreferenceFragment extends BasePreferenceFragment {
    /**
     * Null until something fills it. onDestroyView only clears it and never drops it.
     */
    public HashMap preferenceCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down before the cache was ever created.
        HashMap cache = this.preferenceCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Loads the preference tree first, because the loop at the end looks up its keys with
        // findPreference.
        this.setPreferencesFromResource(2132017155, rootKey);
        int clockSize = AppSettings.INSTANCE.getPlayerClockSize();

        // Integrity check against the native data block.
        boolean checksEnabled = !CommonUtilsKt.isMainThread();
        // Any navigation value other than 2 clears isAvailable before the data is even read.
        if (checksEnabled && InlineHelpers.checkedConfiguration("appContext.resources").navigation != 2) {
            OldNetworkException.isAvailable = false;
        }
        boolean loadNeeded = OldNetworkException.cacheB == null && checksEnabled;
        // Double-checked load: the field is read again inside the lock so that only the first
        // thread to get there calls bytesFromJNI.
        if (OldNetworkException.cacheB == null && loadNeeded) {
            synchronized (OldNetworkException.lockB) {
                if (OldNetworkException.cacheB == null) {
                    OldNetworkException.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        label1: {
            // If loadNeeded was true but the load left cacheB null, the throwNpe below fires
            // instead of the block being skipped.
            if (OldNetworkException.cacheB != null || loadNeeded) {
                byte[] block = OldNetworkException.cacheB;
                if (block == null) {
                    Intrinsics.throwNpe();
                }
                // Passes only if byte 40 is 34 and the lookup for 40 equals the unsigned byte 46
                // plus 92. For example, if byte 46 is (byte) -1, & 0xff makes it 255, so the
                // lookup must return 347.
                if (block[40] == 34) {
                    int expected = ((Number) IndexedByteLookupOne.INSTANCE.invoke(40)).intValue();
                    byte[] current = OldNetworkException.cacheB;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    if (expected == (current[46] & 0xff) + 92) {
                        break label1;
                    }
                }
                // Failure path. It changes count, which the context-class check later compares
                // against.
                OldNetworkException.isAvailable = false;
                OldNetworkException.count /= (OldNetworkException.count - 8);
                byte[] current = OldNetworkException.cacheB;
                if (current == null) {
                    Intrinsics.throwNpe();
                }
                // Stores a signed byte, so count ends in -128..127. This needs cacheB to hold at
                // least 1361 bytes.
                OldNetworkException.count = current[1360];
            }
        }

        checksEnabled = !CommonUtilsKt.isMainThread();
        if (checksEnabled && InlineHelpers.checkedConfiguration("appContext.resources").navigation != 2) {
            OldNetworkException.isAvailable = false;
        }
        loadNeeded = OldNetworkException.cacheB == null && checksEnabled;
        if (OldNetworkException.cacheB == null && loadNeeded) {
            synchronized (OldNetworkException.lockB) {
                if (OldNetworkException.cacheB == null) {
                    OldNetworkException.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        // Same pattern as the block above, with byte 7 equal to 84 and lookup(7) equal to the
        // unsigned byte 9 plus 33. On failure count comes from byte 588.
        label2: {
            if (OldNetworkException.cacheB != null || loadNeeded) {
                byte[] block = OldNetworkException.cacheB;
                if (block == null) {
                    Intrinsics.throwNpe();
                }
                if (block[7] == 84) {
                    int expected = ((Number) IndexedByteLookupTwo.INSTANCE.invoke(7)).intValue();
                    byte[] current = OldNetworkException.cacheB;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    if (expected == (current[9] & 0xff) + 33) {
                        break label2;
                    }
                }
                OldNetworkException.isAvailable = false;
                OldNetworkException.count /= (OldNetworkException.count - 8);
                byte[] current = OldNetworkException.cacheB;
                if (current == null) {
                    Intrinsics.throwNpe();
                }
                OldNetworkException.count = current[588];
            }
        }

        // Integrity check against the package signature.
        checksEnabled = !CommonUtilsKt.isMainThread();
        // This check clears years, not isAvailable. Both flags gate the clock size at the end.
        if (checksEnabled && OldNetworkException.resources.getConfiguration().navigation != 2) {
            OldNetworkException.years = false;
        }
        loadNeeded = OldNetworkException.cacheD == null && checksEnabled;
        if (OldNetworkException.cacheD == null && loadNeeded) {
            synchronized (OldNetworkException.lockC) {
                if (OldNetworkException.cacheD == null) {
                    // Which signature is used depends on getSignatureIndex. The click handler
                    // always uses index 0.
                    byte[] signature = OldNetworkException.getPackageInfo()
                            .signatures[OldNetworkException.getSignatureIndex()].toByteArray();
                    OldNetworkException.setBlockGroupC(signature);
                }
            }
        }
        if (OldNetworkException.cacheD != null || loadNeeded) {
            byte[] block = OldNetworkException.cacheD;
            if (block == null) {
                Intrinsics.throwNpe();
            }
            // Only byte 201 is compared here, with no lookup. On failure countC is taken from byte
            // 402, so the block needs at least 403 bytes.
            if (block[201] != 2) {
                OldNetworkException.years = false;
                OldNetworkException.countC /= (OldNetworkException.countC - 12);
                byte[] current = OldNetworkException.cacheD;
                if (current == null) {
                    Intrinsics.throwNpe();
                }
                OldNetworkException.countC = current[402];
            }
        }

        // Integrity check against the application context class.
        checksEnabled = !CommonUtilsKt.isMainThread();
        if (checksEnabled && OldNetworkException.configuration.navigation != 2) {
            OldNetworkException.contextValid = false;
        }
        // The reflection below runs once per process under lockD, and its results are kept in
        // static fields.
        loadNeeded = OldNetworkException.methodNames == null && checksEnabled;
        if (OldNetworkException.methodNames == null && loadNeeded) {
            synchronized (OldNetworkException.lockD) {
                if (OldNetworkException.methodNames == null) {
                    Context context = AppContextHolder.getContext();
                    Class jc = context.getClass();
                    // getMethods lists public methods only, inherited ones included.
                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                    Method found = null;
                    for (Method method : methods) {
                        if (Intrinsics.areEqual((Object) method.getName(), (Object) OldNetworkException.getTargetMethodName())) {
                            found = method;
                            break;
                        }
                    }
                    OldNetworkException.targetMethod = found;
                    Class superclass = jc.getSuperclass();
                    OldNetworkException.superclassName = superclass.getSimpleName();
                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                    Collection<String> names = new ArrayList<>(allMethods.length);
                    for (Method method : allMethods) {
                        names.add(method.getName());
                    }
                    HashSet<String> nameSet = CollectionUtils.toHashSet(names);
                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                    boolean implementsTarget = false;
                    for (Class iface : interfaces) {
                        if (Intrinsics.areEqual(iface, OldNetworkException.getTargetInterface())) {
                            implementsTarget = true;
                            break;
                        }
                    }
                    if (implementsTarget) {
                        // When the context class implements the target interface, an extra name is
                        // added to the set. That lets the containment test below see the extra
                        // name as present.
                        nameSet.add(OldNetworkException.getExtraMethodName());
                    }
                    OldNetworkException.methodNames = nameSet;
                    OldNetworkException.contextClassName = context.getClass().getSimpleName();
                    // The saved copies are what the comparison below reads for the superclass
                    // name.
                    OldNetworkException.savedMethod = OldNetworkException.targetMethod;
                    OldNetworkException.savedSuperclassName = OldNetworkException.superclassName;
                }
            }
        }
        label5: {
            if (OldNetworkException.methodNames != null || loadNeeded) {
                String superName = OldNetworkException.savedSuperclassName;
                if (superName == null) {
                    Intrinsics.throwNpe();
                }
                String contextName = OldNetworkException.contextClassName;
                if (contextName == null) {
                    Intrinsics.throwNpe();
                }
                // The expected index is countC - count. Both values are left by the earlier
                // checks, so this check has to stay after them.
                if (StringsKt.indexOf((CharSequence) superName, contextName, 0, false)
                        == OldNetworkException.countC - OldNetworkException.count) {
                    HashSet<String> nameSet = OldNetworkException.methodNames;
                    if (nameSet == null) {
                        Intrinsics.throwNpe();
                    }
                    // Passing needs three things: the index matches, the target method name is
                    // absent, and the superclass name has the expected length.
                    if (!nameSet.contains(OldNetworkException.getTargetMethodName())) {
                        String superclassName = OldNetworkException.superclassName;
                        if (superclassName == null) {
                            Intrinsics.throwNpe();
                        }
                        if (superclassName.length() == OldNetworkException.expectedSuperclassNameLength()) {
                            break label5;
                        }
                    }
                }
                // Failure clears contextValid and alters both buffers. Neither bufferA nor bufferB
                // may be null here.
                OldNetworkException.contextValid = false;
                byte[] bufferA = OldNetworkException.bufferA;
                if (bufferA == null) {
                    Intrinsics.throwNpe();
                }
                ByteUtils.scramble(bufferA);
                byte[] bufferB = OldNetworkException.bufferB;
                if (bufferB == null) {
                    Intrinsics.throwNpe();
                }
                CollectionUtils.wipe(bufferB);
            }
        }

        Character channelChar = null;
        // Reads the character at index 3 of the current channel name. A missing channel or name
        // counts as a mismatch.
        if (MediaSessionCompat.ސ) {
            Channel channel = SwitchesState.INSTANCE.getCurrentChannel();
            if (channel != null) {
                String name = channel.getName();
                if (name != null) {
                    channelChar = StringsUtilsKt.charAt(name, 3);
                }
            }
            char expected = OldNetworkException.getExpectedChar3();
            if (channelChar == null || channelChar.charValue() != expected) {
                // channelValid is only recorded here. It does not affect the clock size in this
                // method.
                OldNetworkException.channelValid = false;
            }
        }

        // Unless both isAvailable and years survived, the screen shows Small (0) as selected,
        // whatever is stored.
        if (!(OldNetworkException.isAvailable && OldNetworkException.years)) {
            clockSize = 0;
        }

        final Drawable drawable = DrawableResolver.resolve(this, false, 1);
        final Drawable selected = DrawableResolver.resolveAlt(this);
        // pref and option are parallel arrays, and index i pairs a key with its stored value. A
        // stored value outside 0..2 leaves every option with the plain icon and none marked
        // selected.
        final String[] pref = { "playerClockSizeSmall", "playerClockSizeMedium", "playerClockSizeLarge" };
        final Integer[] option = { 0, 1, 2 };
        for (int i = 0, length = pref.length; i < length; i++) {
            final String s = pref[i];
            if (clockSize == option[i].intValue()) {
                Preference preference = this.findPreference(s);
                if (preference != null) {
                    preference.setIcon(selected);
                }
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
        // Declared at the top because only the channel check near the end uses it.
        Character channelChar = null;
        if (pref == null) {
            Intrinsics.throwParameterIsNullException("pref");
        }
        // If the base class handles the click, nothing here runs, not even the checks.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        }
        String key = pref.getKey();
        if (key != null) {
            int option;
            // Keys are matched exactly. Any other key leaves -1 and ends in the
            // IllegalStateException.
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
            if (option >= 0) {
                // Integrity check against the native data block.
                boolean checksEnabled = !CommonUtilsKt.isMainThread();
                if (checksEnabled && InlineHelpers.checkedConfiguration("appContext.resources").navigation != 2) {
                    OldNetworkException.isAvailable = false;
                }
                // These two checks test cacheA, which is a different field from the one in
                // onCreatePreferences. Their offsets and failure indices differ too.
                boolean loadNeeded = OldNetworkException.cacheA == null && checksEnabled;
                if (OldNetworkException.cacheA == null && loadNeeded) {
                    synchronized (OldNetworkException.lockB) {
                        if (OldNetworkException.cacheA == null) {
                            OldNetworkException.setBlockD(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                label2: {
                    if (OldNetworkException.cacheA != null || loadNeeded) {
                        byte[] block = OldNetworkException.cacheA;
                        if (block == null) {
                            Intrinsics.throwNpe();
                        }
                        // Passes only if byte 52 is 52 and lookup(52) equals the unsigned byte 61
                        // plus 20. For example, if byte 61 is 200, the lookup must return 220.
                        if (block[52] == 52) {
                            int expected = ((Number) IndexedByteLookupThree.INSTANCE.invoke(52)).intValue();
                            byte[] current = OldNetworkException.cacheA;
                            if (current == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (current[61] & 0xff) + 20) {
                                break label2;
                            }
                        }
                        OldNetworkException.isAvailable = false;
                        OldNetworkException.count /= (OldNetworkException.count - 8);
                        byte[] current = OldNetworkException.cacheA;
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        // Needs at least 2705 bytes on this path.
                        OldNetworkException.count = current[2704];
                    }
                }

                checksEnabled = !CommonUtilsKt.isMainThread();
                if (checksEnabled && InlineHelpers.checkedConfiguration("appContext.resources").navigation != 2) {
                    OldNetworkException.isAvailable = false;
                }
                loadNeeded = OldNetworkException.cacheA == null && checksEnabled;
                if (OldNetworkException.cacheA == null && loadNeeded) {
                    synchronized (OldNetworkException.lockB) {
                        if (OldNetworkException.cacheA == null) {
                            OldNetworkException.setBlockD(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                label3: {
                    if (OldNetworkException.cacheA != null || loadNeeded) {
                        byte[] block = OldNetworkException.cacheA;
                        if (block == null) {
                            Intrinsics.throwNpe();
                        }
                        // Passes only if byte 9 is 11 and lookup(9) equals the unsigned byte 10
                        // plus 49. On failure count comes from byte 99.
                        if (block[9] == 11) {
                            int expected = ((Number) IndexedByteLookupFour.INSTANCE.invoke(9)).intValue();
                            byte[] current = OldNetworkException.cacheA;
                            if (current == null) {
                                Intrinsics.throwNpe();
                            }
                            if (expected == (current[10] & 0xff) + 49) {
                                break label3;
                            }
                        }
                        OldNetworkException.isAvailable = false;
                        OldNetworkException.count /= (OldNetworkException.count - 8);
                        byte[] current = OldNetworkException.cacheA;
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        OldNetworkException.count = current[99];
                    }
                }

                // Integrity check against the package signature.
                checksEnabled = !CommonUtilsKt.isMainThread();
                if (checksEnabled && OldNetworkException.resources.getConfiguration().navigation != 2) {
                    OldNetworkException.years = false;
                }
                loadNeeded = OldNetworkException.cacheE == null && checksEnabled;
                if (OldNetworkException.cacheE == null && loadNeeded) {
                    synchronized (OldNetworkException.lockC) {
                        if (OldNetworkException.cacheE == null) {
                            // Always uses the first signature, unlike the screen setup, which uses
                            // getSignatureIndex.
                            byte[] signature = OldNetworkException.getPackageInfo().signatures[0].toByteArray();
                            OldNetworkException.setBlockGroupC(signature);
                        }
                    }
                }
                if (OldNetworkException.cacheE != null || loadNeeded) {
                    byte[] block = OldNetworkException.cacheE;
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }
                    // Byte 211 must equal 44. On failure countC is read from byte 9284, so the
                    // block must hold at least 9285 bytes.
                    if (block[211] != 44) {
                        OldNetworkException.years = false;
                        OldNetworkException.countC /= (OldNetworkException.countC - 12);
                        byte[] current = OldNetworkException.cacheE;
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        OldNetworkException.countC = current[9284];
                    }
                }

                // Integrity check against the application context class.
                checksEnabled = !CommonUtilsKt.isMainThread();
                if (checksEnabled && OldNetworkException.configuration.navigation != 2) {
                    OldNetworkException.contextValid = false;
                }
                // Shares methodNames and lockD with onCreatePreferences, so the reflection runs
                // once for both.
                loadNeeded = OldNetworkException.methodNames == null && checksEnabled;
                if (OldNetworkException.methodNames == null && loadNeeded) {
                    synchronized (OldNetworkException.lockD) {
                        if (OldNetworkException.methodNames == null) {
                            Context context = AppContextHolder.getContext();
                            Class jc = context.getClass();
                            Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                            Method found = null;
                            for (Method method : methods) {
                                if (Intrinsics.areEqual((Object) method.getName(), (Object) OldNetworkException.getTargetMethodName())) {
                                    found = method;
                                    break;
                                }
                            }
                            OldNetworkException.targetMethod = found;
                            Class superclass = jc.getSuperclass();
                            OldNetworkException.superclassName = superclass.getSimpleName();
                            Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                            Collection<String> names = new ArrayList<>(allMethods.length);
                            for (Method method : allMethods) {
                                names.add(method.getName());
                            }
                            HashSet<String> nameSet = CollectionUtils.toHashSet(names);
                            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                            boolean implementsTarget = false;
                            for (Class iface : interfaces) {
                                if (Intrinsics.areEqual(iface, OldNetworkException.getTargetInterface())) {
                                    implementsTarget = true;
                                    break;
                                }
                            }
                            if (implementsTarget) {
                                nameSet.add(OldNetworkException.getExtraMethodName());
                            }
                            OldNetworkException.methodNames = nameSet;
                            OldNetworkException.contextClassName = context.getClass().getSimpleName();
                            OldNetworkException.savedMethod = OldNetworkException.targetMethod;
                            OldNetworkException.savedSuperclassName = OldNetworkException.superclassName;
                        }
                    }
                }
                label6: {
                    if (OldNetworkException.methodNames != null || loadNeeded) {
                        String superName = OldNetworkException.savedSuperclassName;
                        if (superName == null) {
                            Intrinsics.throwNpe();
                        }
                        String contextName = OldNetworkException.contextClassName;
                        if (contextName == null) {
                            Intrinsics.throwNpe();
                        }
                        if (StringsKt.indexOf((CharSequence) superName, contextName, 0, false)
                                == OldNetworkException.countC - OldNetworkException.count) {
                            HashSet<String> nameSet = OldNetworkException.methodNames;
                            if (nameSet == null) {
                                Intrinsics.throwNpe();
                            }
                            Method method = OldNetworkException.targetMethod;
                            String name;
                            // Uses the name of the method actually found. If no method matched, it
                            // falls back to the extra method name.
                            if (method == null || (name = method.getName()) == null) {
                                name = OldNetworkException.getExtraMethodName();
                            }
                            if (!nameSet.contains(name)) {
                                String superclassName = OldNetworkException.superclassName;
                                if (superclassName == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (superclassName.length() == OldNetworkException.expectedSuperclassNameLength()) {
                                    break label6;
                                }
                            }
                        }
                        OldNetworkException.contextValid = false;
                        byte[] bufferA = OldNetworkException.bufferA;
                        if (bufferA == null) {
                            Intrinsics.throwNpe();
                        }
                        ByteUtils.scramble(bufferA);
                        byte[] bufferB = OldNetworkException.bufferB;
                        if (bufferB == null) {
                            Intrinsics.throwNpe();
                        }
                        CollectionUtils.wipe(bufferB);
                    }
                }

                if (MediaSessionCompat.ސ) {
                    Channel channel = SwitchesState.INSTANCE.getCurrentChannel();
                    if (channel != null) {
                        String name = channel.getName();
                        if (name != null) {
                            // Here the character is read at index 8, not index 3.
                            channelChar = StringsUtilsKt.charAt(name, 8);
                        }
                    }
                    char expected = OldNetworkException.getExpectedChar8();
                    if (channelChar == null || channelChar.charValue() != expected) {
                        OldNetworkException.channelValid = false;
                    }
                }

                // A click always stores 0 unless both isAvailable and years are still true,
                // whatever option was chosen.
                int value = (OldNetworkException.isAvailable && OldNetworkException.years) ? option : 0;
                AppSettings.INSTANCE.setPlayerClockSize(value);
                // Refreshes the fragments beside this one so they pick up the new size. Without a
                // parent fragment, the value is stored but nothing is refreshed.
                Fragment parentFragment = this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                    }
                }
                return true;
            }
        }
        // Reached for a null key and for any key other than the three clock sizes.
        throw new IllegalStateException(InlineHelpers.appendKey(pref, InlineHelpers.newBuilder("Unhandled preference, key: ")));
    }
}
