/*
 * Shows a preference screen with two choices for how groups are sorted and marks the stored choice
 * with its own icon. On a click it saves the new choice and pops the parent fragment's child back
 * stack. Before reading or saving, both methods run the same kind of checks against static state
 * shared in AppConfig. These cover bytes fetched from native code, the signing certificate,
 * reflection over the application class and a purchase record. A failed check clears one of
 * AppConfig's flags, and whenever flagA or flagB is false the sorting value becomes 0, both on
 * screen and in storage.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import androidx.fragment.app.FragmentManager;
import kotlin.text.StringsKt;

public final class GroupsSortingFragment extends BasePreferenceFragment {
    /**
     * Public and possibly null; onDestroyView clears it only when present.
     */
    public HashMap sortingCache;

    @Override
    public void onDestroyView() {
        // The map is emptied rather than dropped, so the same instance stays in place if the view
        // is created again.
        super.onDestroyView();
        HashMap map = this.sortingCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // The resource must define entries keyed groupsSortingByPlaylistOrder and
        // groupsSortingByName, because the loop at the end looks them up by those keys; a missing
        // entry is skipped through the null checks there.
        setPreferencesFromResource(R.xml.preferences_groups_sorting, str);
        // Read before the checks so that a failed check below can replace it with 0 at the end of
        // the method.
        int groupsSorting = AppSettings.INSTANCE.getGroupsSorting();

        // Integrity check on the bytes loaded from native code
        boolean isMainThread = !CommonUtilsKt.isMainThread();
        // The local holds the negation of CommonUtilsKt.isMainThread() despite its name. When it
        // is true and the resources configuration reports a navigation value other than 2, flagA
        // is cleared.
        if (isMainThread && ResourceUtils.getResourcesConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        // z is true only when blockD is still unloaded and the negated thread test holds; it also
        // lets the check below run on a block that is loaded just now.
        boolean z = AppConfig.blockD == null && isMainThread;
        if (AppConfig.blockD == null && z) {
            // Double-checked locking: the null test is repeated under jniBytesLock so that
            // concurrent callers fetch the native bytes once. The following code reads blockD
            // after this call, so a blockD still null there ends in throwNpe.
            synchronized (AppConfig.jniBytesLock) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        byte[] blockD = AppConfig.blockD;
        Character character = null;
        firstCheck: {
            // Skipped entirely when blockD is null and z is false.
            if (blockD != null || z) {
                byte[] bArr = AppConfig.blockD;
                if (bArr == null) {
                    Intrinsics.throwNpe();
                }
                // Passes only if byte 40 is 34 and f123(40) equals byte 46 read as unsigned (0 to
                // 255) plus 92. For example, a byte 46 of -1 reads as 255, so f123(40) must return
                // 347.
                if (bArr[40] == 34) {
                    int intValue = ((Number) Function123Ref.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                    byte[] bArr2 = AppConfig.blockD;
                    if (bArr2 == null) {
                        Intrinsics.throwNpe();
                    }
                    if (intValue == (bArr2[46] & 255) + 92) {
                        break firstCheck;
                    }
                }
                // On failure flagA is cleared and unitShort is replaced. The integer division
                // throws ArithmeticException when unitShort is 8. Reading index 1360 needs a block
                // of at least 1361 bytes. The new unitShort feeds the comparison in the
                // application-class check below, so this failure can also clear flagC.
                AppConfig.flagA = false;
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                byte[] bArr3 = AppConfig.blockD;
                if (bArr3 == null) {
                    Intrinsics.throwNpe();
                }
                AppConfig.unitShort = bArr3[1360];
                boolean z2 = AppConfig.flagA;
            }
        }

        // Second check on the same block with other offsets. It repeats the load logic because the
        // first check may have run while the block was absent.
        boolean isMainThread2 = !CommonUtilsKt.isMainThread();
        if (isMainThread2 && ResourceUtils.getResourcesConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        boolean z3 = AppConfig.blockD == null && isMainThread2;
        if (AppConfig.blockD == null && z3) {
            synchronized (AppConfig.jniBytesLock) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        secondCheck: {
            if (AppConfig.blockD != null || z3) {
                byte[] bArr = AppConfig.blockD;
                if (bArr == null) {
                    Intrinsics.throwNpe();
                }
                // Passes only if byte 7 is 84 and f113(7) equals unsigned byte 9 plus 33. For
                // example, a byte 9 of 10 requires f113(7) to be 43.
                if (bArr[7] == 84) {
                    int intValue = ((Number) Function113Ref.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                    byte[] bArr2 = AppConfig.blockD;
                    if (bArr2 == null) {
                        Intrinsics.throwNpe();
                    }
                    if (intValue == (bArr2[9] & 255) + 33) {
                        break secondCheck;
                    }
                }
                // Same failure path as the first check, except that unitShort becomes byte 588, so
                // the block needs at least 589 bytes.
                AppConfig.flagA = false;
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                byte[] bArr3 = AppConfig.blockD;
                if (bArr3 == null) {
                    Intrinsics.throwNpe();
                }
                AppConfig.unitShort = bArr3[588];
                boolean z4 = AppConfig.flagA;
            }
        }

        // Integrity check on the signing certificate
        boolean isMainThread3 = !CommonUtilsKt.isMainThread();
        // Here navigation is read from AppConfig.resources instead of ResourceUtils, and a
        // mismatch clears flagB rather than flagA.
        if (isMainThread3 && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }
        boolean z5 = AppConfig.blockM == null && isMainThread3;
        if (AppConfig.blockM == null && z5) {
            synchronized (AppConfig.signatureLock) {
                if (AppConfig.blockM == null) {
                    // Takes the certificate at getSignatureIndex() from the package info; an index
                    // outside the signatures array throws ArrayIndexOutOfBoundsException.
                    byte[] toByteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    AppConfig.setBlockGroupB(toByteArray);
                }
            }
        }
        if (AppConfig.blockM != null || z5) {
            byte[] bArr = AppConfig.blockM;
            if (bArr == null) {
                Intrinsics.throwNpe();
            }
            // Only one byte is compared. A value other than 2 at offset 201 clears flagB and sets
            // unitLong to byte 402. This follows a division that throws when unitLong is 12.
            // Because unitLong also feeds the application-class check, that check can fail as
            // well.
            if (bArr[201] != 2) {
                AppConfig.flagB = false;
                AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12);
                byte[] bArr2 = AppConfig.blockM;
                if (bArr2 == null) {
                    Intrinsics.throwNpe();
                }
                AppConfig.unitLong = bArr2[402];
                boolean z6 = AppConfig.flagB;
            }
        }

        // Integrity check on the application class and its methods
        boolean isMainThread4 = !CommonUtilsKt.isMainThread();
        // This step reads navigation from AppConfig.configuration, and a mismatch clears flagC.
        if (isMainThread4 && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }
        boolean z7 = AppConfig.allowedNames == null && isMainThread4;
        if (AppConfig.allowedNames == null && z7) {
            synchronized (AppConfig.namesLock) {
                // Built once under namesLock from the application context's runtime class. It
                // finds the first public method named getMethodName(), the superclass's simple
                // name, and the set of all public method names, including inherited ones.
                if (AppConfig.allowedNames == null) {
                    Context appContext2 = AppContextHolder.get();
                    Class<?> cls = appContext2.getClass();
                    Method[] methods = AppContextHolder.get().getClass().getMethods();
                    int length = methods.length;
                    int i = 0;
                    Method method;
                    // Linear search that stops at the first name match; method is left null when
                    // no method has that name.
                    while (true) {
                        if (i >= length) {
                            method = null;
                            break;
                        }
                        method = methods[i];
                        if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                            break;
                        }
                        i++;
                    }
                    AppConfig.invokeMethod = method;
                    Class superclass = cls.getSuperclass();
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] methods2 = AppContextHolder.get().getClass().getMethods();
                    Collection arrayList = new ArrayList(methods2.length);
                    for (Method method2 : methods2) {
                        arrayList.add(method2.getName());
                    }
                    HashSet hashSet = CollectionUtils.toHashSet(arrayList);
                    Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                    int length2 = interfaces.length;
                    // z is reused to record whether the class implements getInterfaceClass().
                    // getInterfaces() lists only interfaces declared directly on that class, not
                    // inherited ones.
                    z = false;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length2) {
                            break;
                        } else if (Intrinsics.areEqual(interfaces[i2], AppConfig.getInterfaceClass())) {
                            z = true;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // A matching interface adds getFallbackName() to the set of names.
                    if (z) {
                        hashSet.add(AppConfig.getFallbackName());
                    }
                    // The outer null test watches only allowedNames. appSummary is a copy of
                    // appLabel, the superclass name, and invokeMethodAlt is a copy of
                    // invokeMethod.
                    AppConfig.allowedNames = hashSet;
                    AppConfig.appTitle = cls.getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        fourthCheck: {
            if (AppConfig.allowedNames != null || z7) {
                String str2 = AppConfig.appSummary;
                if (str2 == null) {
                    Intrinsics.throwNpe();
                }
                String str3 = AppConfig.appTitle;
                if (str3 == null) {
                    Intrinsics.throwNpe();
                }
                // Passes only when three conditions hold: the index of appTitle (the class name)
                // within appSummary (the superclass name) equals unitLong - unitShort, the set
                // lacks getMethodName(), and appLabel has getLabelLength() characters. indexOf
                // gives -1 when the class name is not inside the superclass name. For example,
                // unitLong 5 and unitShort 6 would then match.
                if (StringsKt.indexOf(str2, str3, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> hashSet2 = AppConfig.allowedNames;
                    if (hashSet2 == null) {
                        Intrinsics.throwNpe();
                    }
                    if (!hashSet2.contains(AppConfig.getMethodName())) {
                        String str4 = AppConfig.appLabel;
                        if (str4 == null) {
                            Intrinsics.throwNpe();
                        }
                        if (str4.length() == AppConfig.getLabelLength()) {
                            break fourthCheck;
                        }
                    }
                }
                // On failure flagC is cleared, blockA is wiped and blockJ is cleared. Both arrays
                // must be non-null here or throwNpe fires.
                AppConfig.flagC = false;
                byte[] bArr = AppConfig.blockA;
                if (bArr == null) {
                    Intrinsics.throwNpe();
                }
                ByteUtils.wipe(bArr);
                byte[] bArr2 = AppConfig.blockJ;
                if (bArr2 == null) {
                    Intrinsics.throwNpe();
                }
                CollectionUtils.clearArray(bArr2);
                boolean z8 = AppConfig.flagC;
            }
        }

        // Check on the purchase record
        if (MediaSessionCompat.ސ) {
            // Runs only while the static switch above is set. The purchase name must have the
            // character from getExpectedChar() at index 3. A missing purchase or name leaves
            // character null, which also clears flagD.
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
        // Only flagA and flagB decide the value. flagC and flagD, which may be cleared above, are
        // not consulted here. If either flag is false the screen shows 0 whatever is stored.
        if (!(AppConfig.flagA && AppConfig.flagB)) {
            groupsSorting = 0;
        }
        // resolve$default supplies the icon for unselected entries and resolveAlt the icon for the
        // selected one.
        Drawable resolve$default = DrawableResolver.resolve(this, false, 1);
        Drawable resolveAlt = DrawableResolver.resolveAlt(this);
        // keys and values are parallel arrays: keys[i] counts as selected when groupsSorting
        // equals values[i]. For example, a stored 1 gives groupsSortingByName the selected icon
        // and scrolls to it. A value outside 0 to 1 leaves every entry with the unselected icon.
        String[] keys = {"groupsSortingByPlaylistOrder", "groupsSortingByName"};
        Integer[] values = {0, 1};
        int i3 = 0;
        for (String str6 : keys) {
            int i4 = i3 + 1;
            if (groupsSorting == values[i3].intValue()) {
                Preference findPreference = findPreference(str6);
                if (findPreference != null) {
                    findPreference.setIcon(resolveAlt);
                }
                scrollToPreference(str6);
            } else {
                Preference findPreference2 = findPreference(str6);
                if (findPreference2 != null) {
                    findPreference2.setIcon(resolve$default);
                }
            }
            i3 = i4;
        }
    }

    /**
     * Saves the clicked sorting choice after repeating the integrity checks with other offsets and
     * blocks, then closes the screen. Any key it does not recognise throws.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        Character character = null;
        // The base class gets the first chance; if it handles the click, nothing is saved.
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }
        AppSettings appSettingsObject = AppSettings.INSTANCE;
        String key = preference.getKey();
        handled: {
            if (key != null) {
                // Dispatches on hashCode first and then confirms with equals.
                // groupsSortingByPlaylistOrder maps to 0 and groupsSortingByName to 1. Any other
                // key, or a null key, leaves the labeled block and reaches the exception at the
                // end.
                int hashCode = key.hashCode();
                int i;
                if (hashCode != -138515883) {
                    if (hashCode != -50793294 || !key.equals("groupsSortingByName")) {
                        break handled;
                    }
                    i = 1;
                } else {
                    if (!key.equals("groupsSortingByPlaylistOrder")) {
                        break handled;
                    }
                    i = 0;
                }

                // Integrity check on the bytes loaded from native code
                boolean isMainThread = !CommonUtilsKt.isMainThread();
                if (isMainThread && ResourceUtils.getResourcesConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }
                // Same structure as in onCreatePreferences, but against blockE and with its own
                // offsets and references. Its failures write to the same flagA and unitShort.
                boolean z = AppConfig.blockE == null && isMainThread;
                if (AppConfig.blockE == null && z) {
                    synchronized (AppConfig.jniBytesLock) {
                        if (AppConfig.blockE == null) {
                            AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                firstCheck: {
                    if (AppConfig.blockE != null || z) {
                        byte[] bArr = AppConfig.blockE;
                        if (bArr == null) {
                            Intrinsics.throwNpe();
                        }
                        // Passes only if byte 52 is 52 and f124(52) equals unsigned byte 61 plus
                        // 20. For example, a byte 61 of -128 reads as 128, so f124(52) must be
                        // 148.
                        if (bArr[52] == 52) {
                            int intValue = ((Number) Function124Ref.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                            byte[] bArr2 = AppConfig.blockE;
                            if (bArr2 == null) {
                                Intrinsics.throwNpe();
                            }
                            if (intValue == (bArr2[61] & 255) + 20) {
                                break firstCheck;
                            }
                        }
                        AppConfig.flagA = false;
                        AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                        byte[] bArr3 = AppConfig.blockE;
                        if (bArr3 == null) {
                            Intrinsics.throwNpe();
                        }
                        // Failure needs blockE to hold at least 2705 bytes for this index.
                        AppConfig.unitShort = bArr3[2704];
                        boolean z2 = AppConfig.flagA;
                    }
                }

                boolean isMainThread2 = !CommonUtilsKt.isMainThread();
                if (isMainThread2 && ResourceUtils.getResourcesConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }
                boolean z3 = AppConfig.blockE == null && isMainThread2;
                if (AppConfig.blockE == null && z3) {
                    synchronized (AppConfig.jniBytesLock) {
                        if (AppConfig.blockE == null) {
                            AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                secondCheck: {
                    if (AppConfig.blockE != null || z3) {
                        byte[] bArr = AppConfig.blockE;
                        if (bArr == null) {
                            Intrinsics.throwNpe();
                        }
                        // Passes only if byte 9 is 11 and f114(9) equals unsigned byte 10 plus 49.
                        if (bArr[9] == 11) {
                            int intValue = ((Number) Function114Ref.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                            byte[] bArr2 = AppConfig.blockE;
                            if (bArr2 == null) {
                                Intrinsics.throwNpe();
                            }
                            if (intValue == (bArr2[10] & 255) + 49) {
                                break secondCheck;
                            }
                        }
                        AppConfig.flagA = false;
                        AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
                        byte[] bArr3 = AppConfig.blockE;
                        if (bArr3 == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.unitShort = bArr3[99];
                        boolean z4 = AppConfig.flagA;
                    }
                }

                // Integrity check on the signing certificate
                boolean isMainThread3 = !CommonUtilsKt.isMainThread();
                if (isMainThread3 && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.flagB = false;
                }
                boolean z5 = AppConfig.blockN == null && isMainThread3;
                if (AppConfig.blockN == null && z5) {
                    synchronized (AppConfig.signatureLock) {
                        if (AppConfig.blockN == null) {
                            // Unlike onCreatePreferences, this takes the first certificate, index
                            // 0, and the result is checked through blockN.
                            byte[] toByteArray = AppConfig.getPackageInfo().signatures[0].toByteArray();
                            AppConfig.setBlockGroupB(toByteArray);
                        }
                    }
                }
                if (AppConfig.blockN != null || z5) {
                    byte[] bArr = AppConfig.blockN;
                    if (bArr == null) {
                        Intrinsics.throwNpe();
                    }
                    // A value other than 44 at offset 211 clears flagB. The replacement read at
                    // index 9284 needs blockN to hold at least 9285 bytes.
                    if (bArr[211] != 44) {
                        AppConfig.flagB = false;
                        AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12);
                        byte[] bArr2 = AppConfig.blockN;
                        if (bArr2 == null) {
                            Intrinsics.throwNpe();
                        }
                        AppConfig.unitLong = bArr2[9284];
                        boolean z6 = AppConfig.flagB;
                    }
                }

                // Integrity check on the application class and its methods
                boolean isMainThread4 = !CommonUtilsKt.isMainThread();
                if (isMainThread4 && AppConfig.configuration.navigation != 2) {
                    AppConfig.flagC = false;
                }
                // The names set is shared with onCreatePreferences. If it was already built there,
                // this block skips the reflection and goes straight to the comparison.
                boolean z7 = AppConfig.allowedNames == null && isMainThread4;
                if (AppConfig.allowedNames == null && z7) {
                    synchronized (AppConfig.namesLock) {
                        if (AppConfig.allowedNames == null) {
                            Context appContext2 = AppContextHolder.get();
                            Class<?> cls = appContext2.getClass();
                            Method[] methods = AppContextHolder.get().getClass().getMethods();
                            int length = methods.length;
                            int i2 = 0;
                            Method method;
                            while (true) {
                                if (i2 >= length) {
                                    method = null;
                                    break;
                                }
                                method = methods[i2];
                                if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                    break;
                                }
                                i2++;
                            }
                            AppConfig.invokeMethod = method;
                            Class superclass = cls.getSuperclass();
                            AppConfig.appLabel = superclass.getSimpleName();
                            Method[] methods2 = AppContextHolder.get().getClass().getMethods();
                            Collection arrayList = new ArrayList(methods2.length);
                            for (Method method2 : methods2) {
                                arrayList.add(method2.getName());
                            }
                            HashSet hashSet = CollectionUtils.toHashSet(arrayList);
                            Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                            int length2 = interfaces.length;
                            z = false;
                            int i3 = 0;
                            while (true) {
                                if (i3 >= length2) {
                                    break;
                                } else if (Intrinsics.areEqual(interfaces[i3], AppConfig.getInterfaceClass())) {
                                    z = true;
                                    break;
                                } else {
                                    i3++;
                                }
                            }
                            if (z) {
                                hashSet.add(AppConfig.getFallbackName());
                            }
                            AppConfig.allowedNames = hashSet;
                            AppConfig.appTitle = cls.getSimpleName();
                            AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                            AppConfig.appSummary = AppConfig.appLabel;
                        }
                    }
                }
                fourthCheck: {
                    if (AppConfig.allowedNames != null || z7) {
                        String str2 = AppConfig.appSummary;
                        if (str2 == null) {
                            Intrinsics.throwNpe();
                        }
                        String str3 = AppConfig.appTitle;
                        if (str3 == null) {
                            Intrinsics.throwNpe();
                        }
                        if (StringsKt.indexOf(str2, str3, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> hashSet2 = AppConfig.allowedNames;
                            if (hashSet2 == null) {
                                Intrinsics.throwNpe();
                            }
                            // Here the name looked up in the set is that of invokeMethod, or
                            // getFallbackName() when no method matched or its name is null, rather
                            // than getMethodName() itself.
                            Method method3 = AppConfig.invokeMethod;
                            String methodName;
                            if (method3 == null || (methodName = method3.getName()) == null) {
                                methodName = AppConfig.getFallbackName();
                            }
                            if (!hashSet2.contains(methodName)) {
                                String str4 = AppConfig.appLabel;
                                if (str4 == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (str4.length() == AppConfig.getLabelLength()) {
                                    break fourthCheck;
                                }
                            }
                        }
                        AppConfig.flagC = false;
                        byte[] bArr = AppConfig.blockA;
                        if (bArr == null) {
                            Intrinsics.throwNpe();
                        }
                        ByteUtils.wipe(bArr);
                        byte[] bArr2 = AppConfig.blockJ;
                        if (bArr2 == null) {
                            Intrinsics.throwNpe();
                        }
                        CollectionUtils.clearArray(bArr2);
                        boolean z8 = AppConfig.flagC;
                    }
                }

                // Check on the purchase record
                if (MediaSessionCompat.ސ) {
                    ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                    if (inAppPurchase != null) {
                        String name = inAppPurchase.getName();
                        if (name != null) {
                            // Uses index 8 of the purchase name and getExpectedCharAlt(), instead
                            // of index 3 and getExpectedChar().
                            character = CharUtils.charAt(name, 8);
                        }
                    }
                    char expectedChar = AppConfig.getExpectedCharAlt();
                    if (character == null || character.charValue() != expectedChar) {
                        AppConfig.flagD = false;
                    }
                }
                // Stores the clicked choice only while flagA and flagB both hold, and 0 otherwise.
                // For example, clicking groupsSortingByName with flagB cleared saves 0.
                int value = (AppConfig.flagA && AppConfig.flagB) ? i : 0;
                AppSettings.INSTANCE.setGroupsSorting(value);
                // After saving, pops the parent's child back stack. With no parent fragment
                // nothing is popped, but true is still returned.
                Fragment fragment = getParentFragment();
                if (fragment != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                    }
                }
                return true;
            }
        }
        // Reached for a null key or for any key other than the two sorting entries.
        throw new IllegalStateException(ResourceUtils.formatKey(preference, ResourceUtils.resolveString("Unhandled preference, key: ")));
    }
}
