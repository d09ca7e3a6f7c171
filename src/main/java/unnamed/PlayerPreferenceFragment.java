/*
 * Shows the player preference screen where the user picks hardware or software video decoder
 * priority: the current choice is marked with icons and a scroll when the screen is built, and a
 * tap stores the new choice. Before using the setting, verifyEnvironment and onPreferenceTreeClick
 * run the same series of checks on shared static AppConfig state: bytes from a JNI call, the app's
 * package signature bytes, reflection over the application context class, and an in-app purchase
 * name. A failing check clears one of AppConfig.flagA to flagD, and flagA and flagB together
 * decide whether the real priority or 0 is used. Lazy loads use double-checked locking on
 * AppConfig.lockA, lockB and lockC.
 */
package unnamed;

import android.content.Context;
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

public final class PlayerPreferenceFragment extends BasePreferenceFragment {
    /**
     * Only its entries are removed in onDestroyView, the map object itself is kept; it stays null
     * unless assigned from outside this class.
     */
    public HashMap cache;

    @Override public void onDestroyView() {
        super.onDestroyView();

        HashMap map = this.cache;
        if(map != null) {
            map.clear();
        }

    }

    @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        // The hierarchy must be inflated before verifyEnvironment, because that method looks
        // preferences up by key and findPreference returns null until they exist.
        setPreferencesFromResource(R.xml.preference_player, rootKey);

        this.verifyEnvironment();
    }

    /**
     * Runs every check, then marks the effective priority: the stored value when flagA and flagB
     * both survive, otherwise 0.
     */
    public final void verifyEnvironment() {
        // Read before the checks; the checks only decide whether this value is honored.
        int currentVal = AppSettings.INSTANCE.getVideoDecoderPriority();
        // Loads happen only off the main thread: on the main thread threadCheck is false, so a
        // null blockD is left unloaded and the comparison below is skipped, while an already
        // loaded blockD is still compared.
        boolean threadCheck = !CommonUtilsKt.isMainThread();
        // Any navigation value other than 2 in this configuration clears flagA on its own, before
        // the byte test.
        if(threadCheck && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }

        boolean checkA = AppConfig.blockD == null && threadCheck;
        // Double-checked locking: the outer null test avoids taking lockA once blockD is set, and
        // the inner one keeps two threads from both calling bytesFromJNI.
        if(AppConfig.blockD == null && checkA) {
            synchronized(AppConfig.lockA) {
                if(AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        // checkA can be true here only when blockD was null before the load, so a load that still
        // leaves it null ends in throwNpe below.
        if(AppConfig.blockD != null || checkA) {
            byte[] validData = AppConfig.blockD;
            if(validData == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Both tests must pass: byte 40 must equal 34, and f123(40) must equal the unsigned
            // value of byte 46 plus 92; for example byte 46 of -1 reads as 0xFF, giving 255 + 92 =
            // 347.
            if(validData[40] != 34 ||
                !(((Number) PlayerPreferenceFragment$3.INSTANCE.invoke(Integer.valueOf(40))).intValue() == (AppConfig.blockD[46] & 0XFF) + 92)) {

                // On a mismatch flagA is cleared and unitShort ends up as byte 1360 of blockD; the
                // later environment test compares an index against unitLong - unitShort, so this
                // change also feeds into flagC.
                AppConfig.flagA = false;
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                AppConfig.unitShort = AppConfig.blockD[1360];
                AppConfig.flagA &= AppConfig.flagA;
            }
        }

        // Second pass of the same pattern with other offsets: byte 7 must equal 84, and f113(7)
        // must equal the unsigned value of byte 9 plus 33; a mismatch sets unitShort to byte 588.
        boolean secondThreadCheck = !CommonUtilsKt.isMainThread();
        if(secondThreadCheck && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }

        boolean checkB = AppConfig.blockD == null && secondThreadCheck;
        if(AppConfig.blockD == null && checkB) {
            synchronized(AppConfig.lockA) {
                if(AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        if(AppConfig.blockD != null || checkB) {
            byte[] blockData = AppConfig.blockD;
            if(blockData == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if(blockData[7] != 84 ||
                !(((Number) PlayerPreferenceFragment$4.INSTANCE.invoke(Integer.valueOf(7))).intValue() == (AppConfig.blockD[9] & 0XFF) + 33)) {

                AppConfig.flagA = false;
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                AppConfig.unitShort = AppConfig.blockD[588];
                AppConfig.flagA &= AppConfig.flagA;
            }
        }

        // Third check reads blockM, filled through setBlockGroupB from the package signature at
        // getSignatureIndex under lockB, and it clears flagB rather than flagA.
        boolean signatureThreadCheck = !CommonUtilsKt.isMainThread();
        if(signatureThreadCheck && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }

        boolean checkC = AppConfig.blockM == null && signatureThreadCheck;
        if(AppConfig.blockM == null && checkC) {
            synchronized(AppConfig.lockB) {
                if(AppConfig.blockM == null) {
                    byte[] signature = AppConfig.getPackageInfo()
                        .signatures[AppConfig.getSignatureIndex()].toByteArray();
                    Intrinsics.checkNotNullExpressionValue(signature, "j.toByteArray()");
                    AppConfig.setBlockGroupB(signature);
                }
            }
        }

        if(AppConfig.blockM != null || checkC) {
            byte[] signatureData = AppConfig.blockM;
            if(signatureData == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Only one byte is tested here; on a mismatch flagB is cleared and unitLong ends up as
            // byte 402 of blockM.
            if(signatureData[201] != 2) {

                AppConfig.flagB = false;
                AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12);
                AppConfig.unitLong = AppConfig.blockM[402];
                AppConfig.flagB &= AppConfig.flagB;
            }
        }

        // Fourth check inspects the application context class by reflection under lockC; its
        // result is kept in flagC.
        boolean contextThreadCheck = !CommonUtilsKt.isMainThread();
        if(contextThreadCheck && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }

        boolean checkD = AppConfig.allowedNames == null && contextThreadCheck;
        if(AppConfig.allowedNames == null && checkD) {
            synchronized(AppConfig.lockC) {
                if(AppConfig.allowedNames == null) {
                    Context appContext = AppContextHolder.getContext();
                    Class jc = appContext.getClass();

                    // getMethods returns public methods including inherited ones, so the search
                    // also finds a matching method declared on a superclass.
                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                    Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");

                    Method method = null;
                    for(int index = 0; index < methods.length; ++index) {
                        Method m = methods[index];
                        Intrinsics.checkNotNullExpressionValue(m, "it");
                        // Keeps the first method whose name equals getInvokeMethodName;
                        // invokeMethod stays null when no method matches.
                        if(Intrinsics.areEqual(m.getName(), AppConfig.getInvokeMethodName())) {
                            method = m;
                            break;
                        }
                    }

                    AppConfig.invokeMethod = method;
                    Class superclass = jc.getSuperclass();
                    // The Kotlin intrinsic throws if the context class has no superclass.
                    Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                    AppConfig.appLabel = superclass.getSimpleName();

                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                    Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");
                    Collection methodNames = new ArrayList(allMethods.length);

                    // Every public method name is collected, and the HashSet below merges
                    // overloads with the same name into a single entry for fast contains tests.
                    for(Method m : allMethods) {
                        Intrinsics.checkNotNullExpressionValue(m, "it");
                        methodNames.add(m.getName());
                    }

                    HashSet allowedNames = CollectionUtils.toHashSet((Iterable) methodNames);

                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                    Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");

                    boolean res = false;
                    // getInterfaces lists only interfaces the context class itself declares, so
                    // one implemented by a superclass does not add getDefaultMethodName.
                    for(int index = 0; index < interfaces.length; ++index) {
                        Class intf = interfaces[index];
                        if(Intrinsics.areEqual(intf, AppConfig.getInterfaceClass())) {
                            res = true;
                            break;
                        }
                    }

                    if(res) {
                        allowedNames.add(AppConfig.getDefaultMethodName());
                    }

                    // allowedNames is the field the outer null test watches, so once it is set
                    // later calls skip this reflection work.
                    AppConfig.allowedNames = allowedNames;

                    // appTitle holds the context class name and appSummary its superclass name;
                    // the test below looks for the title inside the summary.
                    AppConfig.appTitle = appContext.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }

        // Breaking out of this labeled block skips the failure path, so flagC keeps its value only
        // when all three tests below pass.
        environmentCheck: {
            if(AppConfig.allowedNames != null || checkD) {
                String summary = AppConfig.appSummary;
                if(summary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                String title = AppConfig.appTitle;
                if(title == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Test one: indexOf gives -1 when the title is absent, and that index must equal
                // unitLong - unitShort; for example with unitLong 5 and unitShort 6 the title must
                // not appear in the summary.
                if(StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> names = AppConfig.allowedNames;
                    if(names == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Test two: the collected method names must not include getInvokeMethodName.
                    if(!names.contains(AppConfig.getInvokeMethodName())) {
                        String label = AppConfig.appLabel;
                        if(label == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Test three: the superclass simple name length must equal
                        // getAppLabelLength; only then does control leave the block with flagC
                        // untouched.
                        if(label.length() == AppConfig.getAppLabelLength()) {
                            break environmentCheck;
                        }
                    }
                }

                // Failure path: flagC is cleared first, then blockA is zeroized and blockJ
                // cleared; either array being null throws after flagC has already been cleared.
                AppConfig.flagC = false;

                byte[] blockA = AppConfig.blockA;
                if(blockA == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ByteUtils.zeroize(blockA);
                byte[] blockJ = AppConfig.blockJ;
                if(blockJ == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                CollectionUtils.clearArray(blockJ);
                AppConfig.flagC &= AppConfig.flagC;
            }
        }

        // Fifth check runs only while MediaSessionCompat.ސ is true: the character at index 3 of
        // the in-app purchase name must equal getCharIndex, and a null purchase or name leaves
        // character null, which counts as a mismatch.
        if(MediaSessionCompat.ސ) {
            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
            Character character;
            String name;

            if(purchase != null && (name = purchase.getName()) != null) {
                character = CharUtils.charAt(name, 3);
            } else {
                character = null;
            }

            char expected = AppConfig.getCharIndex();

            if(character == null || character.charValue() != expected) {
                AppConfig.flagD = false;
            }
        }

        // Only flagA and flagB are read here; flagC and flagD do not affect the priority.
        int priority = AppConfig.flagA && AppConfig.flagB ? currentVal : 0;
        // For 0 the hardware entry gets resolveAlt's icon, the software entry gets resolve(this,
        // false, 1)'s icon and the list scrolls to hardware; any other value swaps the two icons
        // and scrolls to software.
        if (priority == 0) {
            Preference hardware = findPreference("videoDecoderPriorityHardware");
            if(hardware != null) {
                hardware.setIcon(DrawableResolver.resolveAlt(this));
            }

            Preference software = findPreference("videoDecoderPrioritySoftware");
            if(software != null) {
                software.setIcon(DrawableResolver.resolve(this, false, 1));
            }

            this.scrollToPreference("videoDecoderPriorityHardware");
        } else {
            Preference hardware = findPreference("videoDecoderPriorityHardware");
            if(hardware != null) {
                hardware.setIcon(DrawableResolver.resolve(this, false, 1));
            }

            Preference software = findPreference("videoDecoderPrioritySoftware");
            if(software != null) {
                software.setIcon(DrawableResolver.resolveAlt(this));
            }

            this.scrollToPreference("videoDecoderPrioritySoftware");
        }
    }

    /**
     * The superclass handles the tap first; otherwise the checks run again with other offsets, the
     * chosen priority is stored and the parent's back stack is popped, and the method returns
     * true.
     */
    @Override public boolean onPreferenceTreeClick(Preference pref) {
        Character character = null;

        if(pref == null) {
            // Null pref throws through the Kotlin intrinsic before any other step runs.
            Intrinsics.throwParameterIsNullNPE("pref");
            throw null;

        } else if(super.onPreferenceTreeClick(pref))
            return true;

        else {

            AppSettings settings = AppSettings.INSTANCE;
            // Key videoDecoderPriorityHardware maps to 0; any other key, null included, maps to 1.
            int newPriority = !Intrinsics.areEqual(pref.getKey(), "videoDecoderPriorityHardware") ? 1 : 0;

            boolean threadCheck = !CommonUtilsKt.isMainThread();
            if(threadCheck && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }

            byte[] blockData;
            // Same shape as the first check in verifyEnvironment, but it reads blockE under lockA
            // and has its own offsets.
            boolean checkA = AppConfig.blockE == null && threadCheck;
            if(AppConfig.blockE == null && checkA) {
                synchronized(AppConfig.lockA) {
                    if(AppConfig.blockE == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if(AppConfig.blockE != null || checkA) {
                blockData = AppConfig.blockE;
                if(blockData == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Byte 52 must equal 52, and f124(52) must equal the unsigned value of byte 61
                // plus 20; a mismatch clears flagA and sets unitShort to byte 2704.
                if(blockData[52] != 52 ||
                    !(((Number) PlayerPreferenceFragment$1.INSTANCE.invoke(Integer.valueOf(52))).intValue() == (AppConfig.blockE[61] & 0XFF) + 20)) {

                    AppConfig.flagA = false;
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                    AppConfig.unitShort = AppConfig.blockE[2704];
                    AppConfig.flagA &= AppConfig.flagA;
                }
            }

            boolean secondThreadCheck = !CommonUtilsKt.isMainThread();
            if(secondThreadCheck && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }

            boolean checkB = AppConfig.blockE == null && secondThreadCheck;
            if(AppConfig.blockE == null && checkB) {
                synchronized(AppConfig.lockA) {
                    if(AppConfig.blockE == null) {
                        AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            if(AppConfig.blockE != null || checkB) {
                blockData = AppConfig.blockE;
                if(blockData == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Byte 9 must equal 11, and f114(9) must equal the unsigned value of byte 10 plus
                // 49; the empty branch is the pass case.
                if(blockData[9] == 11 &&
                    ((Number) PlayerPreferenceFragment$2.INSTANCE.invoke(Integer.valueOf(9))).intValue() == (AppConfig.blockE[10] & 0XFF) + 49) {
                } else {
                    AppConfig.flagA = false;
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                    AppConfig.unitShort = AppConfig.blockE[99];
                    AppConfig.flagA &= AppConfig.flagA;
                }
            }

            boolean signatureThreadCheck = !CommonUtilsKt.isMainThread();
            if(signatureThreadCheck && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }

            // Unlike verifyEnvironment this signature check always uses signatures[0], keeps the
            // bytes in blockN, and tests byte 211 against 44; a mismatch sets unitLong to byte
            // 9284.
            boolean checkC = AppConfig.blockN == null && signatureThreadCheck;
            if(AppConfig.blockN == null && checkC) {
                synchronized(AppConfig.lockB) {
                    if(AppConfig.blockN == null) {
                        byte[] signature = AppConfig.getPackageInfo()
                            .signatures[0].toByteArray();
                        Intrinsics.checkNotNullExpressionValue(signature, "l[0].toByteArray()");
                        AppConfig.setBlockGroupB(signature);
                    }
                }
            }

            if(AppConfig.blockN != null || checkC) {
                blockData = AppConfig.blockN;
                if(blockData == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                if(blockData[211] != 44) {

                    AppConfig.flagB = false;
                    AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12);
                    AppConfig.unitLong = AppConfig.blockN[9284];
                    AppConfig.flagB &= AppConfig.flagB;
                }
            }

            boolean contextThreadCheck = !CommonUtilsKt.isMainThread();
            if(contextThreadCheck && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }

            // Same reflection set-up as in verifyEnvironment; whichever method runs first fills
            // the shared AppConfig fields for both.
            boolean checkD = AppConfig.allowedNames == null && contextThreadCheck;
            if(AppConfig.allowedNames == null && checkD) {
                synchronized(AppConfig.lockC) {
                    if(AppConfig.allowedNames == null) {
                        Context appContext = AppContextHolder.getContext();
                        Class jc = appContext.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        Method method = null;

                        for(int index = 0; index < methods.length; ++index) {
                            Method m = methods[index];
                            Intrinsics.checkNotNullExpressionValue(m, "it");
                            if(Intrinsics.areEqual(m.getName(), AppConfig.getInvokeMethodName())) {
                                method = m;
                                break;
                            }
                        }

                        AppConfig.invokeMethod = method;
                        Class superclass = jc.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");

                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(allMethods, "appContext.javaClass.methods");

                        Collection methodNames = new ArrayList(allMethods.length);

                        for(Method m : allMethods) {
                            Intrinsics.checkNotNullExpressionValue(m, "it");
                            methodNames.add(m.getName());
                        }

                        HashSet allowedNamesHashSet = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");

                        boolean res = false;
                        for(int index = 0; index < interfaces.length; ++index) {
                            Class intf = interfaces[index];
                            if(Intrinsics.areEqual(intf, AppConfig.getInterfaceClass())) {
                                res = true;
                                break;
                            }
                        }

                        if(res) {
                            allowedNamesHashSet.add(AppConfig.getDefaultMethodName());
                        }

                        AppConfig.allowedNames = allowedNamesHashSet;

                        AppConfig.appTitle = appContext.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }

            environmentCheck: {
                if(AppConfig.allowedNames != null || checkD) {
                    String summary = AppConfig.appSummary;
                    if(summary == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    String title = AppConfig.appTitle;
                    if(title == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if(StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> names = AppConfig.allowedNames;
                        if(names == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        String name;
                        // The name tested against the set comes from the stored invokeMethod, with
                        // getDefaultMethodName as fallback when no method was found.
                        resolveName: {
                            Method invokeMethod = AppConfig.invokeMethod;
                            if(invokeMethod != null) {
                                String methodName = invokeMethod.getName();
                                if (methodName != null) {
                                    name = methodName;
                                    break resolveName;
                                }
                            }

                            name = AppConfig.getDefaultMethodName();
                        }

                        if(!names.contains(name)) {
                            String label = AppConfig.appLabel;
                            if(label == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            if(label.length() == AppConfig.getAppLabelLength()) {
                                break environmentCheck;
                            }
                        }
                    }

                    AppConfig.flagC = false;
                    byte[] blockA = AppConfig.blockA;
                    if(blockA == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    ByteUtils.zeroize(blockA);
                    byte[] blockJ = AppConfig.blockJ;
                    if(blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    CollectionUtils.clearArray(blockJ);
                    AppConfig.flagC &= AppConfig.flagC;
                }
            }

            // Purchase check with index 8 of the name and getCharIndexAlt as the expected
            // character.
            if(MediaSessionCompat.ސ) {
                ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                if(purchase != null) {
                    String purchaseName = purchase.getName();
                    if(purchaseName != null) {
                        character = CharUtils.charAt(purchaseName, 8);
                    }
                }

                char expected = AppConfig.getCharIndexAlt();
                if(character == null || character.charValue() != expected) {
                    AppConfig.flagD = false;
                }
            }

            // Stores 0 instead of the tapped choice when flagA or flagB has been cleared.
            int priority = AppConfig.flagA && AppConfig.flagB ? newPriority : 0;
            AppSettings.INSTANCE.setVideoDecoderPriority(priority);

            // The parent's child back stack is popped through popBackStackImmediateSafe; with no
            // parent fragment nothing is popped and true is still returned.
            Fragment parentFragment = getParentFragment();
            if(parentFragment != null) {
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if(childFragmentManager != null) {
                    CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                }
            }

            return true;
        }
    }
}
