/*
 * Preference screen for choosing the player buffer size from three entries, whose keys map to the
 * sizes 0, 1 and 2. onCreatePreferences marks the stored size with its own icon and scrolls to it.
 * onPreferenceTreeClick maps the clicked key to a size, saves it in AppSettings and pops the
 * parent fragment's child back stack. Before doing either, both methods run the same chain of
 * checks on static state in AppConfig: native byte blocks loaded under lockA, package signature
 * bytes loaded under lockB, and reflection data about the application context loaded under lockC.
 * A failed check clears one of AppConfig's flags, and if flagA or flagB is false the size used
 * becomes 0.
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

public final class PlayerBufferSettingsFragment extends BasePreferenceFragment {
    /**
     * May be null, and the null case is skipped; onDestroyView empties the map rather than
     * replacing it.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        // Clearing happens after the base class has torn down the view.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Builds the preference hierarchy from an XML resource; a non-null rootKey selects the
        // nested screen with that key as the root.
        setPreferencesFromResource(2132017155, rootKey);
        // Read before the checks, because a cleared flagA or flagB below replaces this value with
        // 0.
        int playerBufferSize = AppSettings.INSTANCE.getPlayerBufferSize();

        // Verify the native data block
        boolean blockOffMain = !CommonUtilsKt.isMainThread();
        // Config value 2 is Configuration.NAVIGATION_DPAD; off the main thread, any other
        // navigation mode clears flagA at once.
        if (blockOffMain && CommonHelpers.appResourcesConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        // True only when the block is missing and the code is off the main thread. On the main
        // thread a missing block is neither loaded nor checked, and the check below is skipped.
        boolean loadBlock = AppConfig.blockD == null && blockOffMain;
        if (AppConfig.blockD == null && loadBlock) {
            // Double-checked: blockD is tested again after taking lockA, so a thread that waited
            // on the lock skips the JNI call if another thread has already stored a block.
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        // Snapshot taken after the load attempt; the comparisons below still read AppConfig.blockD
        // itself.
        byte[] block = AppConfig.blockD;
        Character character = null;
        // A match breaks out of the labeled block early; every other outcome falls through to the
        // failure steps.
        firstBlockCheck:
        {
            if (block != null || loadBlock) {
                // Passes when byte 40 is 34 and f123(40) equals the unsigned value of byte 46 plus
                // 92. For example, if byte 46 is -1, & 255 makes it 255 and the target is 347;
                // targets range from 92 to 347.
                if (AppConfig.blockD[40] == 34) {
                    int expected = ((Number) FunctionRefF123.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                    if (expected == (AppConfig.blockD[46] & 255) + 92) {
                        break firstBlockCheck;
                    }
                }
                // On failure flagA is cleared and unitShort is replaced by a block byte. That
                // changes the unitLong - unitShort offset that the context check compares against
                // later.
                AppConfig.flagA = false;
                AppConfig.unitShort /= AppConfig.unitShort - 8;
                AppConfig.unitShort = AppConfig.blockD[1360];
                boolean passed = AppConfig.flagA;
            }
        }

        // Verify the native data block again
        boolean recheckOffMain = !CommonUtilsKt.isMainThread();
        // Repeats the thread and navigation gate before a second comparison on the same block.
        if (recheckOffMain && CommonHelpers.appResourcesConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        boolean reloadBlock = AppConfig.blockD == null && recheckOffMain;
        if (AppConfig.blockD == null && reloadBlock) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        secondBlockCheck:
        {
            if (AppConfig.blockD != null || reloadBlock) {
                // The same pattern at other offsets: byte 7 must be 84, and f113(7) must equal
                // unsigned byte 9 plus 33, which gives a target between 33 and 288.
                if (AppConfig.blockD[7] == 84) {
                    int expected = ((Number) FunctionRefF113.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                    if (expected == (AppConfig.blockD[9] & 255) + 33) {
                        break secondBlockCheck;
                    }
                }
                // On failure flagA is cleared and unitShort takes a different block byte, again
                // shifting the context check's expected offset.
                AppConfig.flagA = false;
                AppConfig.unitShort /= AppConfig.unitShort - 8;
                AppConfig.unitShort = AppConfig.blockD[588];
                boolean passed = AppConfig.flagA;
            }
        }

        // Verify the package signature
        boolean signatureOffMain = !CommonUtilsKt.isMainThread();
        // This gate reads AppConfig.resources and clears flagB rather than flagA, so signature
        // results are tracked apart from the native block results.
        if (signatureOffMain && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }
        boolean loadSignature = AppConfig.blockM == null && signatureOffMain;
        if (AppConfig.blockM == null && loadSignature) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockM == null) {
                    // Takes the package signature at AppConfig.getSignatureIndex() as raw bytes
                    // and stores them through setBlockGroupB, while lockB is held.
                    byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    AppConfig.setBlockGroupB(byteArray);
                }
            }
        }
        if (AppConfig.blockM != null || loadSignature) {
            // Only one byte is compared here: if byte 201 is not 2, flagB is cleared and unitLong
            // is replaced from byte 402, which moves the offset the context check expects.
            if (AppConfig.blockM[201] != 2) {
                AppConfig.flagB = false;
                AppConfig.unitLong /= AppConfig.unitLong - 12;
                AppConfig.unitLong = AppConfig.blockM[402];
                boolean passed = AppConfig.flagB;
            }
        }

        // Inspect the application context class via reflection
        boolean contextOffMain = !CommonUtilsKt.isMainThread();
        // flagC is cleared under the same navigation rule, but it does not feed the buffer size;
        // only flagA and flagB do.
        if (contextOffMain && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }
        boolean loadNames = AppConfig.allowedNames == null && contextOffMain;
        if (AppConfig.allowedNames == null && loadNames) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context appContext = AppContextHolder.getAppContext();
                    Class<?> jc = appContext.getClass();
                    // Linear search of the context class's public methods for the first one named
                    // getInvokeMethodName(); found stays null if no method has that name.
                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                    int length = methods.length;
                    int i = 0;
                    Method found;
                    while (true) {
                        if (i >= length) {
                            found = null;
                            break;
                        }
                        found = methods[i];
                        if (found.getName().equals(AppConfig.getInvokeMethodName())) {
                            break;
                        }
                        i++;
                    }
                    AppConfig.invokeMethod = found;
                    // appLabel is the simple name of the context class's direct superclass.
                    Class<?> superclass = jc.getSuperclass();
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                    // Collects the names of every public method into a set, so overloads with the
                    // same name become one entry.
                    Collection<String> methodNames = new ArrayList<>(methods2.length);
                    for (Method method2 : methods2) {
                        methodNames.add(method2.getName());
                    }
                    HashSet<String> hashSet = CollectionUtils.toHashSet((Iterable) methodNames);
                    // getInterfaces lists only the interfaces the class itself declares, not
                    // inherited ones; if getInterfaceClass() is among them, the fallback name is
                    // added to the set.
                    Class<?>[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                    int length2 = interfaces.length;
                    int i2 = 0;
                    boolean hasInterface;
                    while (true) {
                        if (i2 >= length2) {
                            hasInterface = false;
                            break;
                        } else if (interfaces[i2].equals(AppConfig.getInterfaceClass())) {
                            hasInterface = true;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    if (hasInterface) {
                        hashSet.add(AppConfig.getFallbackName());
                    }
                    // appSummary mirrors appLabel, so the check below looks for the class's own
                    // simple name inside its superclass's simple name.
                    AppConfig.allowedNames = hashSet;
                    AppConfig.appTitle = appContext.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        contextCheck:
        {
            if (AppConfig.allowedNames != null || loadNames) {
                String summary = AppConfig.appSummary;
                String title = AppConfig.appTitle;
                // Passes only if three things hold. First, the title appears in the summary at
                // index unitLong - unitShort; indexOf returns -1 when it is absent. For example,
                // summary "BaseApp" and title "App" give 4, so unitLong - unitShort must be 4.
                // Second, the name set lacks getInvokeMethodName(), which is false whenever the
                // search above found a method of that name. Third, the label has length
                // getAppLabelLength().
                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> names = AppConfig.allowedNames;
                    if (!names.contains(AppConfig.getInvokeMethodName())) {
                        String label = AppConfig.appLabel;
                        if (label.length() == AppConfig.getAppLabelLength()) {
                            break contextCheck;
                        }
                    }
                }
                // On failure flagC is cleared and blockA and blockJ are wiped through ByteUtils
                // and CollectionUtils.
                AppConfig.flagC = false;
                ByteUtils.zeroize(AppConfig.blockA);
                CollectionUtils.wipeBytes(AppConfig.blockJ);
                boolean passed = AppConfig.flagC;
            }
        }

        // Runs only while that static MediaSessionCompat flag is set. It takes the character at
        // index 3 of the in-app purchase name. A missing purchase or name leaves character null,
        // which clears flagD just as a mismatch with getExpectedChar() does.
        if (MediaSessionCompat.ސ) {
            ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
            if (inAppPurchase != null) {
                String name = inAppPurchase.getName();
                if (name != null) {
                    character = CharUtils.charAt(name, 3);
                }
            }
            char expectedChar = AppConfig.getExpectedChar();
            if (character == null || character.charValue() != expectedChar) {
                AppConfig.flagD = false;
            }
        }
        // Only flagA and flagB affect the screen: if either is false the stored size counts as 0,
        // so the first entry is marked.
        if (!AppConfig.flagA || !AppConfig.flagB) {
            playerBufferSize = 0;
        }
        // resolve is the icon for unselected entries; resolveDefault is the icon for the entry
        // that matches the size.
        Drawable resolve = DrawableResolver.resolve(this, false, 1);
        Drawable resolveDefault = DrawableResolver.resolveAlt(this);
        // keys[i] pairs with size numArr[i]. A stored size outside 0..2 matches no entry, so every
        // entry gets the unselected icon and nothing is scrolled to.
        String[] keys = new String[]{"playerBufferSizeNormal", "playerBufferSizeLarge", "playerBufferSizeVeryLarge"};
        Integer[] numArr = new Integer[]{0, 1, 2};
        int length3 = keys.length;
        for (int index = 0; index < length3; index++) {
            String str = keys[index];
            if (playerBufferSize == numArr[index].intValue()) {
                // If the XML lacks the key, findPreference returns null and the icon is skipped,
                // but scrollToPreference is still called with that key.
                Preference findPreference = findPreference(str);
                if (findPreference != null) {
                    findPreference.setIcon(resolveDefault);
                }
                scrollToPreference(str);
            } else {
                Preference findPreference2 = findPreference(str);
                if (findPreference2 != null) {
                    findPreference2.setIcon(resolve);
                }
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        Character character = null;
        // The base class gets the first chance to handle the click; if it returns true, the
        // setting is left unchanged.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        } else {
            AppSettings appSettings = AppSettings.INSTANCE;
            int i = 0;
            String key = pref.getKey();
            if (key != null) {
                // Switches on the key's hashCode, then confirms with equals, to map the three keys
                // to 0, 1 and 2. A null key, any other key, or a different string with a colliding
                // hash throws IllegalStateException with the key added to the message.
                switch (key.hashCode()) {
                    case 602661289:
                        if (key.equals("playerBufferSizeNormal")) {
                            i = 0;
                            break;
                        } else {
                            throw new IllegalStateException(CommonHelpers.appendKey(pref, CommonHelpers.messageBuilder("Unhandled preference, key: ")));
                        }
                    case -259918279:
                        if (key.equals("playerBufferSizeLarge")) {
                            i = 1;
                            break;
                        } else {
                            throw new IllegalStateException(CommonHelpers.appendKey(pref, CommonHelpers.messageBuilder("Unhandled preference, key: ")));
                        }
                    case -579863645:
                        if (key.equals("playerBufferSizeVeryLarge")) {
                            i = 2;
                            break;
                        } else {
                            throw new IllegalStateException(CommonHelpers.appendKey(pref, CommonHelpers.messageBuilder("Unhandled preference, key: ")));
                        }
                    default:
                        throw new IllegalStateException(CommonHelpers.appendKey(pref, CommonHelpers.messageBuilder("Unhandled preference, key: ")));
                }
            } else {
                throw new IllegalStateException(CommonHelpers.appendKey(pref, CommonHelpers.messageBuilder("Unhandled preference, key: ")));
            }

            // Verify the native data block
            boolean blockOffMain = !CommonUtilsKt.isMainThread();
            // Same verification chain as in onCreatePreferences, with other offsets, and it runs
            // only after the key has been validated.
            if (blockOffMain && CommonHelpers.appResourcesConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            // Here both the null tests and the comparisons use blockE, while the load under lockA
            // goes through setBlockD with the JNI bytes.
            boolean loadBlock = AppConfig.blockE == null && blockOffMain;
            if (AppConfig.blockE == null && loadBlock) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            firstBlockCheck:
            {
                if (AppConfig.blockE != null || loadBlock) {
                    // Passes when byte 52 is 52 and f124(52) equals unsigned byte 61 plus 20, a
                    // target between 20 and 275.
                    if (AppConfig.blockE[52] == 52) {
                        int expected = ((Number) FunctionRefF124.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                        if (expected == (AppConfig.blockE[61] & 255) + 20) {
                            break firstBlockCheck;
                        }
                    }
                    AppConfig.flagA = false;
                    AppConfig.unitShort /= AppConfig.unitShort - 8;
                    // On failure unitShort takes byte 2704 of blockE, which shifts the context
                    // check's offset.
                    AppConfig.unitShort = AppConfig.blockE[2704];
                    boolean passed = AppConfig.flagA;
                }
            }

            // Verify the native data block again
            boolean recheckOffMain = !CommonUtilsKt.isMainThread();
            if (recheckOffMain && CommonHelpers.appResourcesConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean reloadBlock = AppConfig.blockE == null && recheckOffMain;
            if (AppConfig.blockE == null && reloadBlock) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            secondBlockCheck:
            {
                if (AppConfig.blockE != null || reloadBlock) {
                    // Byte 9 must be 11, and f114(9) must equal unsigned byte 10 plus 49, a target
                    // between 49 and 304.
                    if (AppConfig.blockE[9] == 11) {
                        int expected = ((Number) FunctionRefF114.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                        if (expected == (AppConfig.blockE[10] & 255) + 49) {
                            break secondBlockCheck;
                        }
                    }
                    AppConfig.flagA = false;
                    AppConfig.unitShort /= AppConfig.unitShort - 8;
                    AppConfig.unitShort = AppConfig.blockE[99];
                    boolean passed = AppConfig.flagA;
                }
            }

            // Verify the package signature
            boolean signatureOffMain = !CommonUtilsKt.isMainThread();
            if (signatureOffMain && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }
            boolean loadSignature = AppConfig.blockN == null && signatureOffMain;
            if (AppConfig.blockN == null && loadSignature) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockN == null) {
                        // This path always reads signatures[0] and tests blockN, not
                        // getSignatureIndex() and blockM.
                        byte[] byteArray = AppConfig.getPackageInfo().signatures[0].toByteArray();
                        AppConfig.setBlockGroupB(byteArray);
                    }
                }
            }
            if (AppConfig.blockN != null || loadSignature) {
                // If byte 211 is not 44, flagB is cleared and unitLong takes byte 9284 of blockN.
                if (AppConfig.blockN[211] != 44) {
                    AppConfig.flagB = false;
                    AppConfig.unitLong /= AppConfig.unitLong - 12;
                    AppConfig.unitLong = AppConfig.blockN[9284];
                    boolean passed = AppConfig.flagB;
                }
            }

            // Inspect the application context class via reflection
            boolean contextOffMain = !CommonUtilsKt.isMainThread();
            if (contextOffMain && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }
            boolean loadNames = AppConfig.allowedNames == null && contextOffMain;
            if (AppConfig.allowedNames == null && loadNames) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context appContext = AppContextHolder.getAppContext();
                        Class<?> jc = appContext.getClass();
                        // Rebuilds the same reflection data as onCreatePreferences when
                        // allowedNames is still null, under lockC.
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        int length = methods.length;
                        int i2 = 0;
                        Method found;
                        while (true) {
                            if (i2 >= length) {
                                found = null;
                                break;
                            }
                            found = methods[i2];
                            if (found.getName().equals(AppConfig.getInvokeMethodName())) {
                                break;
                            }
                            i2++;
                        }
                        AppConfig.invokeMethod = found;
                        Class<?> superclass = jc.getSuperclass();
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                        Collection<String> methodNames = new ArrayList<>(methods2.length);
                        for (Method method2 : methods2) {
                            methodNames.add(method2.getName());
                        }
                        HashSet<String> hashSet = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class<?>[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        int length2 = interfaces.length;
                        int i3 = 0;
                        boolean hasInterface;
                        while (true) {
                            if (i3 >= length2) {
                                hasInterface = false;
                                break;
                            } else if (interfaces[i3].equals(AppConfig.getInterfaceClass())) {
                                hasInterface = true;
                                break;
                            } else {
                                i3++;
                            }
                        }
                        if (hasInterface) {
                            hashSet.add(AppConfig.getFallbackName());
                        }
                        AppConfig.allowedNames = hashSet;
                        AppConfig.appTitle = appContext.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            contextCheck:
            {
                if (AppConfig.allowedNames != null || loadNames) {
                    String summary = AppConfig.appSummary;
                    String title = AppConfig.appTitle;
                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> names = AppConfig.allowedNames;
                        // Unlike the first screen path, the name tested is the found method's own
                        // name, or getFallbackName() when no method was found. A found method's
                        // name is always in the set, so this part passes only when no method was
                        // found and the fallback name is absent. The fallback is absent when the
                        // class does not itself declare getInterfaceClass().
                        Method method = AppConfig.invokeMethod;
                        String methodName;
                        if (method == null || (methodName = method.getName()) == null) {
                            methodName = AppConfig.getFallbackName();
                        }
                        if (!names.contains(methodName)) {
                            String label = AppConfig.appLabel;
                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break contextCheck;
                            }
                        }
                    }
                    AppConfig.flagC = false;
                    ByteUtils.zeroize(AppConfig.blockA);
                    CollectionUtils.wipeBytes(AppConfig.blockJ);
                    boolean passed = AppConfig.flagC;
                }
            }

            if (MediaSessionCompat.ސ) {
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                if (inAppPurchase != null) {
                    String name = inAppPurchase.getName();
                    if (name != null) {
                        // Compares the character at index 8 of the purchase name with
                        // getExpectedCharAlt(); a missing purchase or name clears flagD.
                        character = CharUtils.charAt(name, 8);
                    }
                }
                char expectedCharAlt = AppConfig.getExpectedCharAlt();
                if (character == null || character.charValue() != expectedCharAlt) {
                    AppConfig.flagD = false;
                }
            }
            // A cleared flagA or flagB forces the saved size to 0, whichever entry was clicked.
            if (!AppConfig.flagA || !AppConfig.flagB) {
                i = 0;
            }
            AppSettings.INSTANCE.setPlayerBufferSize(i);
            // After saving, the parent fragment's child back stack is popped through
            // popBackStackImmediateSafe. Without a parent nothing is popped, and every path
            // returns true because the click has been handled.
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if (childFragmentManager == null) {
                    return true;
                }
                CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                return true;
            }
            return true;
        }
    }
}
