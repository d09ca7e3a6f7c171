/*
 * Preference screen for how long the PIN is not required after unlocking, offering seven options
 * stored as 0 to 6 in AppSettings. onCreatePreferences loads the screen, runs checks against
 * shared AppConfig state and marks the stored choice with its own icon; onPreferenceTreeClick maps
 * the clicked key to its number, runs similar checks and saves that number. The state is byte
 * blocks loaded lazily from CommonUtilsKt.bytesFromJNI and from package signatures, plus names
 * gathered by reflection from the application context, each loaded under lockA, lockB or lockC
 * with double-checked locking. When flagA or flagB is false after the checks, both the shown and
 * the saved value become 0.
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
import java.util.HashMap;
import java.util.HashSet;
import androidx.fragment.app.FragmentManager;
import kotlin.text.StringsKt;

public final class PinSettingsFragment extends BasePreferenceFragment {
    /**
     * May be null, which onDestroyView tolerates by clearing it only when set.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String str) {
        // Inflates the options from XML before any findPreference call below; a key the XML lacks
        // gives null, which the icon loop skips.
        setPreferencesFromResource(R.xml.dont_require_pin_settings, str);
        // The click handler stores only 0 to 6; this value is replaced by 0 further down if flagA
        // or flagB ends up false.
        int time = AppSettings.INSTANCE.getDontRequirePinAfterUnlocking();
        // Each check below loads its data only off the main thread. On the main thread with
        // nothing loaded yet, both the load and the test are skipped, and the flags keep their
        // current values.
        boolean flagB = !CommonUtilsKt.isMainThread();
        // Off the main thread, a configuration whose navigation value is not 2 clears flagA,
        // whatever the byte tests below conclude.
        if (flagB && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        boolean needsInitB = AppConfig.blockD == null && flagB;
        // The null test is repeated under lockA so that only one thread loads the bytes; the
        // result of setBlockGroupA is read back from blockD afterwards.
        if (AppConfig.blockD == null && needsInitB) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        byte[] bytes = AppConfig.blockD;
        Character valueOf = null;
        checkA: {
            // Runs the test when the block is present, or when this thread had to load it; if the
            // block is still null in that case, throwNpe ends the method.
            if (bytes != null || needsInitB) {
                byte[] bytes2 = AppConfig.blockD;
                if (bytes2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Passes only when byte 40 equals 34 and f123(40) equals byte 46 read unsigned
                // plus 92. For example, byte 46 of 0x10 gives 16 + 92 = 108, and byte 46 of -1
                // gives 255 + 92 = 347.
                if (bytes2[40] == 34) {
                    int expected = ((Number) CheckValueA.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                    byte[] bytes3 = AppConfig.blockD;
                    if (bytes3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (expected == (bytes3[46] & 0xff) + 92) {
                        break checkA;
                    }
                }
                // On failure flagA is cleared and unitShort is rewritten. The division throws
                // ArithmeticException when unitShort is 8; otherwise its result is replaced at
                // once by byte 1360, sign-extended, which needs a block longer than 1360 bytes.
                // Changing unitShort shifts the offset that the name test further down expects.
                AppConfig.flagA = false;
                int unitShort = AppConfig.unitShort;
                AppConfig.unitShort = unitShort / (unitShort - 8);
                byte[] bytes3 = AppConfig.blockD;
                if (bytes3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitShort = bytes3[1360];
                boolean flagD = AppConfig.flagA;
            }
        }
        // A second pass over the same block uses other offsets and CheckValueB, which wraps f113,
        // and it can load the block again if it is still null.
        boolean flagC = !CommonUtilsKt.isMainThread();
        if (flagC && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false;
        }
        boolean needsInitC = AppConfig.blockD == null && flagC;
        if (AppConfig.blockD == null && needsInitC) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        checkB: {
            if (AppConfig.blockD != null || needsInitC) {
                byte[] bytes5 = AppConfig.blockD;
                if (bytes5 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Passes only when byte 7 equals 84 and f113(7) equals byte 9 read unsigned plus
                // 33; for example, byte 9 of 200 requires 233.
                if (bytes5[7] == 84) {
                    int expected = ((Number) CheckValueB.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                    byte[] bytes6 = AppConfig.blockD;
                    if (bytes6 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (expected == (bytes6[9] & 0xff) + 33) {
                        break checkB;
                    }
                }
                // The failure path matches the first pass, except that unitShort ends up as byte
                // 588 of the block.
                AppConfig.flagA = false;
                int unitShort = AppConfig.unitShort;
                AppConfig.unitShort = unitShort / (unitShort - 8);
                byte[] bytes6 = AppConfig.blockD;
                if (bytes6 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitShort = bytes6[588];
                boolean flagD = AppConfig.flagA;
            }
        }
        // Third check: off the main thread, blockM is loaded under lockB from the package
        // signature at getSignatureIndex(), and that signature's bytes are passed to
        // setBlockGroupB.
        boolean flagE = !CommonUtilsKt.isMainThread();
        if (flagE && AppConfig.resources.getConfiguration().navigation != 2) {
            AppConfig.flagB = false;
        }
        boolean needsInitE = AppConfig.blockM == null && flagE;
        if (AppConfig.blockM == null && needsInitE) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockM == null) {
                    byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    Intrinsics.checkNotNullExpressionValue(byteArray, "j.toByteArray()");
                    AppConfig.setBlockGroupB(byteArray);
                }
            }
        }
        if (AppConfig.blockM != null || needsInitE) {
            byte[] bytes8 = AppConfig.blockM;
            if (bytes8 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // This test compares no function result: any value other than 2 at index 201 clears
            // flagB. It also rewrites unitLong, where the division throws when unitLong is 12 and
            // is otherwise replaced by byte 402.
            if (bytes8[201] != 2) {
                AppConfig.flagB = false;
                int unitLong = AppConfig.unitLong;
                AppConfig.unitLong = unitLong / (unitLong - 12);
                byte[] bytes9 = AppConfig.blockM;
                if (bytes9 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitLong = bytes9[402];
                boolean flagF = AppConfig.flagB;
            }
        }
        // Fourth check: the names are gathered by reflection from the application context once,
        // under lockC, and are then reused by every later call.
        boolean flagG = !CommonUtilsKt.isMainThread();
        if (flagG && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false;
        }
        boolean needsInitG = AppConfig.allowedNames == null && flagG;
        if (AppConfig.allowedNames == null && needsInitG) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context appContext = AppContextHolder.get();
                    Class cls = appContext.getClass();
                    Method[] methods = AppContextHolder.get().getClass().getMethods();
                    Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                    int length = methods.length;
                    // Linear search for the first public method, inherited ones included, whose
                    // name equals getInvokeMethodName(); invokeMethod stays null when none
                    // matches.
                    int i = 0;
                    Method method;
                    while (true) {
                        if (i >= length) {
                            method = null;
                            break;
                        }
                        method = methods[i];
                        Intrinsics.checkNotNullExpressionValue(method, "it");
                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                            break;
                        }
                        i++;
                    }
                    AppConfig.invokeMethod = method;
                    // appLabel is the simple name of the context class's superclass; the not-null
                    // check throws if the class has none.
                    Class superclass = cls.getSuperclass();
                    Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] methods2 = AppContextHolder.get().getClass().getMethods();
                    Intrinsics.checkNotNullExpressionValue(methods2, "appContext.javaClass.methods");
                    // allowedNames collects the name of every public method of the context class,
                    // built as a set from this list so that overloads appear once.
                    ArrayList arrayList = new ArrayList(methods2.length);
                    for (Method j2 : methods2) {
                        Intrinsics.checkNotNullExpressionValue(j2, "it");
                        arrayList.add(j2.getName());
                    }
                    HashSet hashSet = CollectionUtils.toHashSet((Iterable) arrayList);
                    Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                    Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                    int length2 = interfaces.length;
                    int i2 = 0;
                    boolean flag;
                    // getInterfaces lists only the interfaces the class declares directly. When
                    // getListenerInterface() is among them, the fallback method name joins the
                    // set.
                    while (true) {
                        if (i2 >= length2) {
                            flag = false;
                            break;
                        }
                        if (Intrinsics.areEqual(interfaces[i2], AppConfig.getListenerInterface())) {
                            flag = true;
                            break;
                        }
                        i2++;
                    }
                    if (flag) {
                        hashSet.add(AppConfig.getFallbackMethodName());
                    }
                    // appTitle is the context class's own simple name, and appSummary copies
                    // appLabel, the superclass name.
                    AppConfig.allowedNames = hashSet;
                    AppConfig.appTitle = appContext.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        checkC: {
            if (AppConfig.allowedNames != null || needsInitG) {
                String str4 = AppConfig.appSummary;
                if (str4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String appTitle = AppConfig.appTitle;
                if (appTitle == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // indexOf returns -1 when appTitle is absent from appSummary, so the test passes
                // only if it occurs first at offset unitLong minus unitShort. For example, equal
                // unitLong and unitShort require appSummary to begin with appTitle.
                if (StringsKt.indexOf((CharSequence) str4, appTitle, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> hashSet2 = AppConfig.allowedNames;
                    if (hashSet2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // It also requires the invoke method name to be absent from allowedNames and
                    // appLabel to be getAppLabelLength() characters long.
                    if (!hashSet2.contains(AppConfig.getInvokeMethodName())) {
                        String str3 = AppConfig.appLabel;
                        if (str3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (str3.length() == AppConfig.getAppLabelLength()) {
                            break checkC;
                        }
                    }
                }
                // On failure flagC is cleared, blockA is passed to ByteUtils.zeroize and blockJ to
                // CollectionUtils.wipe; either array being null ends in throwNpe. The PIN time
                // below does not read flagC.
                AppConfig.flagC = false;
                byte[] blockA = AppConfig.blockA;
                if (blockA == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ByteUtils.zeroize(blockA);
                byte[] blockJ = AppConfig.blockJ;
                if (blockJ == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                CollectionUtils.wipe(blockJ);
                boolean flagL = AppConfig.flagC;
            }
        }
        // Runs only when MediaSessionCompat.ސ is set. Character 3 of the in-app purchase name must
        // equal getCharC(); a missing purchase, a null name or a null character result leaves
        // valueOf null and clears flagD.
        if (MediaSessionCompat.ސ) {
            ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
            if (inAppPurchase != null) {
                String name = inAppPurchase.getName();
                if (name != null) {
                    valueOf = CharUtils.charAt(name, 3);
                }
            }
            char expectedChar = AppConfig.getCharC();
            if (valueOf == null || valueOf.charValue() != expectedChar) {
                AppConfig.flagD = false;
            }
        }
        // The flags are static AppConfig fields, so a failure in this call or in any earlier one
        // makes the screen show option 0.
        if (!(AppConfig.flagA && AppConfig.flagB)) {
            time = 0;
        }
        // resolve is the icon for options that are not chosen, and resolveFallback marks the
        // chosen one.
        Drawable resolve = DrawableResolver.resolve(this, false, 1);
        Drawable resolveFallback = DrawableResolver.resolveAlt(this);
        // The keys and values are parallel arrays: the key at position k has value k, the same
        // mapping as the switch in onPreferenceTreeClick.
        String[] strArr = {"dontRequirePinAlwaysRequire", "dontRequirePinUntilNextAppStart", "dontRequirePinUntilNotBlockedChannel", "dontRequirePinDuring10min", "dontRequirePinDuring30min", "dontRequirePinDuring1h", "dontRequirePinDuring2h"};
        Integer[] valuds = {0, 1, 2, 3, 4, 5, 6};
        int index = 0;
        for (String str5 : strArr) {
            int next = index + 1;
            // For example, time 4 marks dontRequirePinDuring30min and scrolls to it; a time
            // outside 0 to 6 marks no option.
            if (time == valuds[index].intValue()) {
                Preference preference = findPreference((CharSequence) str5);
                if (preference != null) {
                    preference.setIcon(resolveFallback);
                }
                scrollToPreference(str5);
            } else {
                Preference preference = findPreference((CharSequence) str5);
                if (preference != null) {
                    preference.setIcon(resolve);
                }
            }
            index = next;
        }
    }

    /**
     * Handles clicks the base class does not consume. It maps the key to 0 to 6, runs the checks
     * on blockE, blockN and the reflection data, saves the value, or 0 if flagA or flagB is false,
     * and pops the parent's child back stack. It returns true for every handled key.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        Character valueOf = null;
        // A null preference fails through Intrinsics as a null parameter named pref.
        if (preference == null) {
            Intrinsics.throwParameterIsNullException("pref");
            throw null;
        } else if (super.onPreferenceTreeClick(preference)) {
            return true;
        } else {
            int i = 0;
            AppSettings appSettings = AppSettings.INSTANCE;
            String key = preference.getKey();
            if (key == null) {
                // A preference without a key, like one with an unknown key in the default branch,
                // throws IllegalStateException with a message built from the preference.
                throw new IllegalStateException(ResourceUtils.formatMessage(preference, ResourceUtils.newMessage("Unhandled preference, key: ")));
            } else {
                switch (key) {
                    case "dontRequirePinAlwaysRequire":
                        i = 0;
                        break;
                    case "dontRequirePinUntilNextAppStart":
                        i = 1;
                        break;
                    case "dontRequirePinUntilNotBlockedChannel":
                        i = 2;
                        break;
                    case "dontRequirePinDuring10min":
                        i = 3;
                        break;
                    case "dontRequirePinDuring30min":
                        i = 4;
                        break;
                    case "dontRequirePinDuring1h":
                        i = 5;
                        break;
                    case "dontRequirePinDuring2h":
                        i = 6;
                        break;
                    default:
                        throw new IllegalStateException(ResourceUtils.formatMessage(preference, ResourceUtils.newMessage("Unhandled preference, key: ")));
                }
            }
            // The same two-pass pattern as in onCreatePreferences, applied to blockE with
            // CheckValueC (f124) and CheckValueD (f114) at other offsets; failures still clear
            // flagA and rewrite unitShort.
            boolean flagB = !CommonUtilsKt.isMainThread();
            if (flagB && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean needsInitB = AppConfig.blockE == null && flagB;
            if (AppConfig.blockE == null && needsInitB) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            checkA: {
                if (AppConfig.blockE != null || needsInitB) {
                    byte[] bytes2 = AppConfig.blockE;
                    if (bytes2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Passes only when byte 52 equals 52 and f124(52) equals byte 61 read unsigned
                    // plus 20; on failure unitShort becomes byte 2704.
                    if (bytes2[52] == 52) {
                        int expected = ((Number) CheckValueC.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                        byte[] bytes3 = AppConfig.blockE;
                        if (bytes3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (bytes3[61] & 0xff) + 20) {
                            break checkA;
                        }
                    }
                    AppConfig.flagA = false;
                    int unitShort = AppConfig.unitShort;
                    AppConfig.unitShort = unitShort / (unitShort - 8);
                    byte[] bytes3 = AppConfig.blockE;
                    if (bytes3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = bytes3[2704];
                    boolean flagA = AppConfig.flagA;
                }
            }
            boolean flagC = !CommonUtilsKt.isMainThread();
            if (flagC && ResourceUtils.resolveConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagA = false;
            }
            boolean needsInitC = AppConfig.blockE == null && flagC;
            if (AppConfig.blockE == null && needsInitC) {
                synchronized (AppConfig.lockA) {
                    if (AppConfig.blockE == null) {
                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            checkB: {
                if (AppConfig.blockE != null || needsInitC) {
                    byte[] bytes5 = AppConfig.blockE;
                    if (bytes5 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Passes only when byte 9 equals 11 and f114(9) equals byte 10 read unsigned
                    // plus 49; on failure unitShort becomes byte 99.
                    if (bytes5[9] == 11) {
                        int expected = ((Number) CheckValueD.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                        byte[] bytes6 = AppConfig.blockE;
                        if (bytes6 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (bytes6[10] & 0xff) + 49) {
                            break checkB;
                        }
                    }
                    AppConfig.flagA = false;
                    int unitShort = AppConfig.unitShort;
                    AppConfig.unitShort = unitShort / (unitShort - 8);
                    byte[] bytes6 = AppConfig.blockE;
                    if (bytes6 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = bytes6[99];
                    boolean flagD = AppConfig.flagA;
                }
            }
            // Unlike the screen setup, blockN is loaded from the first package signature, at index
            // 0, and not from getSignatureIndex().
            boolean flagE = !CommonUtilsKt.isMainThread();
            if (flagE && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.flagB = false;
            }
            boolean needsInitE = AppConfig.blockN == null && flagE;
            if (AppConfig.blockN == null && needsInitE) {
                synchronized (AppConfig.lockB) {
                    if (AppConfig.blockN == null) {
                        byte[] byteArray = AppConfig.getPackageInfo().signatures[0].toByteArray();
                        Intrinsics.checkNotNullExpressionValue(byteArray, "l[0].toByteArray()");
                        AppConfig.setBlockGroupB(byteArray);
                    }
                }
            }
            if (AppConfig.blockN != null || needsInitE) {
                byte[] bytes8 = AppConfig.blockN;
                if (bytes8 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Fails when byte 211 is not 44. Then flagB is cleared and unitLong becomes byte
                // 9284, which needs a block longer than 9284 bytes.
                if (bytes8[211] != 44) {
                    AppConfig.flagB = false;
                    int unitLong = AppConfig.unitLong;
                    AppConfig.unitLong = unitLong / (unitLong - 12);
                    byte[] bytes9 = AppConfig.blockN;
                    if (bytes9 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = bytes9[9284];
                    boolean flagF = AppConfig.flagB;
                }
            }
            // Gathers the same reflection data as onCreatePreferences, under lockC, if neither
            // method has done so yet.
            boolean flagG = !CommonUtilsKt.isMainThread();
            if (flagG && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false;
            }
            boolean needsInitG = AppConfig.allowedNames == null && flagG;
            if (AppConfig.allowedNames == null && needsInitG) {
                synchronized (AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        Context appContext = AppContextHolder.get();
                        Class cls = appContext.getClass();
                        Method[] methods = AppContextHolder.get().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        int length = methods.length;
                        int i3 = 0;
                        Method found;
                        while (true) {
                            if (i3 >= length) {
                                found = null;
                                break;
                            }
                            found = methods[i3];
                            Intrinsics.checkNotNullExpressionValue(found, "it");
                            if (Intrinsics.areEqual((Object) found.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                break;
                            }
                            i3++;
                        }
                        AppConfig.invokeMethod = found;
                        Class superclass = cls.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] methods2 = AppContextHolder.get().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods2, "appContext.javaClass.methods");
                        ArrayList arrayList = new ArrayList(methods2.length);
                        for (Method j2 : methods2) {
                            Intrinsics.checkNotNullExpressionValue(j2, "it");
                            arrayList.add(j2.getName());
                        }
                        HashSet hashSet2 = CollectionUtils.toHashSet((Iterable) arrayList);
                        Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                        int length2 = interfaces.length;
                        int i4 = 0;
                        boolean flag;
                        while (true) {
                            if (i4 >= length2) {
                                flag = false;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[i4], AppConfig.getListenerInterface())) {
                                flag = true;
                                break;
                            }
                            i4++;
                        }
                        if (flag) {
                            hashSet2.add(AppConfig.getFallbackMethodName());
                        }
                        AppConfig.allowedNames = hashSet2;
                        AppConfig.appTitle = appContext.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            checkC: {
                if (AppConfig.allowedNames != null || needsInitG) {
                    String str2 = AppConfig.appSummary;
                    if (str2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String appTitle = AppConfig.appTitle;
                    if (appTitle == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (StringsKt.indexOf((CharSequence) str2, appTitle, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> hashSet3 = AppConfig.allowedNames;
                        if (hashSet3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Unlike onCreatePreferences, the name looked up in allowedNames is the
                        // name of the method found earlier, or the fallback name when no method
                        // was found.
                        Method method = AppConfig.invokeMethod;
                        String name;
                        if (method == null || (name = method.getName()) == null) {
                            name = AppConfig.getFallbackMethodName();
                        }
                        if (!hashSet3.contains(name)) {
                            String str = AppConfig.appLabel;
                            if (str == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (str.length() == AppConfig.getAppLabelLength()) {
                                break checkC;
                            }
                        }
                    }
                    // The failure path matches onCreatePreferences: flagC is cleared and blockA
                    // and blockJ are passed to the same two clearing helpers.
                    AppConfig.flagC = false;
                    byte[] blockA3 = AppConfig.blockA;
                    if (blockA3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.zeroize(blockA3);
                    byte[] blockJ3 = AppConfig.blockJ;
                    if (blockJ3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.wipe(blockJ3);
                    boolean flagL = AppConfig.flagC;
                }
            }
            // The same purchase test as in onCreatePreferences, but it reads character 8 of the
            // name and compares it with getCharB().
            if (MediaSessionCompat.ސ) {
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                if (inAppPurchase != null) {
                    String purchaseName = inAppPurchase.getName();
                    if (purchaseName != null) {
                        valueOf = CharUtils.charAt(purchaseName, 8);
                    }
                }
                char expectedChar = AppConfig.getCharB();
                if (valueOf == null || valueOf.charValue() != expectedChar) {
                    AppConfig.flagD = false;
                }
            }
            // For example, clicking dontRequirePinDuring2h stores 6, but stores 0 once flagA or
            // flagB has been cleared by any check.
            int value = !(AppConfig.flagA && AppConfig.flagB) ? 0 : i;
            AppSettings.INSTANCE.setDontRequirePinAfterUnlocking(value);
            // Closes this screen by popping the parent fragment's child back stack; without a
            // parent nothing is popped.
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    CommonUtilsKt.popBackStackImmediateSafe(childFragmentManager);
                }
            }
        }
        // Reached for every known key, whether or not a parent fragment exists.
        return true;
    }
}
