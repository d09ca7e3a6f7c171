/*
 * Routes the settings tree. onPreferenceStartScreen maps a preference key to a child preference
 * fragment, passes the key as its PREFERENCE_ROOT argument and starts it, and it throws for keys
 * it does not know. Before that, the parentalControls and tvGuide keys can be diverted to
 * DrawableResolver.navigate with screen index 0 or 2, the same indices onSettingsSelected turns
 * back into those two fragments. For parentalControls the diversion depends on a long chain of
 * checks over byte blocks, reflected names, a purchase id and flags kept in the static AppConfig,
 * where failed checks clear flags A to D. Missing blocks are loaded lazily under AppConfig locks.
 */
package unnamed;

import androidx.core.os.BundleKt;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import kotlin.text.StringsKt;

/**
 * Implements PinEntryFragment's selection listener, so selections reported through it arrive in
 * onSettingsSelected and onPinEntryCancelled.
 */
public final class SettingsFragment extends BasePreferenceFragment2 implements PinEntryFragment.OnSettingsSelectedListener {
    public HashMap cache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared, not replaced, once the view is gone. A cache that was never
        // created is skipped.
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat preferenceHost, Preference preference) {
        // Both parameters are required. A null caller or pref throws through Kotlin's
        // parameter-null helper, named after the missing parameter. Any non-null pair returns
        // false, reporting the preference as not handled here.
        if (preferenceHost == null) {
            Intrinsics.throwParameterIsNullException("caller");
            throw null;
        } else if (preference != null) {
            return false;
        } else {
            Intrinsics.throwParameterIsNullException("pref");
            throw null;
        }
    }

    @Override
    public void onPreferenceStartInitialScreen() {
        // The initial screen is always a fresh MainSettingsFragment. It is started through the
        // same startPreferenceFragment path that the key switch below uses.
        startPreferenceFragment(new MainSettingsFragment());
    }

    /**
     * Returns false when the screen is diverted to DrawableResolver.navigate and true when a child
     * fragment is started. It throws IllegalStateException for a null or unrecognised key. A null
     * caller or pref throws through checkParameterIsNotNull before anything else runs.
     */
    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceHost, PreferenceScreen preferenceScreen) {
        Preference preference = preferenceScreen;
        Intrinsics.checkParameterIsNotNull(preferenceHost, "caller");
        Intrinsics.checkParameterIsNotNull(preference, "pref");
        // Only the parentalControls key enters the PIN gate. Any other key continues to the
        // tvGuide test and the key switch, and so does a parentalControls call whose gate does not
        // divert.
        if (Intrinsics.areEqual((Object) preference.getKey(), (Object) "parentalControls")) {
            AppConfig.getBlockA();
            byte[] blockA = AppConfig.getBlockA();
            // Held at method scope so the purchase check in the final PIN stage can fill it. It
            // stays null unless that stage finds a purchase id with a character at index 3.
            Character symbol = null;
            boolean blockAValid;
            // Block A counts as valid when it is absent. When present, it must hold the expected
            // byte at index 34, and f8(34), called through SettingsFragment$3, must equal the byte
            // at index 37 read unsigned plus 29. For example, a stored -3 reads as 253, so f8(34)
            // would have to be 282. Any other content falls through to the failure path below.
            blockACheck: {
                if (blockA != null) {
                    byte[] block = AppConfig.getBlockA();
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (block[34] == 70) {
                        int expected = ((Number) SettingsFragment$3.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                        byte[] check = AppConfig.getBlockA();
                        if (check == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (check[37] & 0xff) + 29) {
                            blockAValid = true;
                            break blockACheck;
                        }
                    }
                    // Failure clears flag A, decodes a fallback block and stores one of its bytes
                    // through setUnitValue. blockAValid is then whatever getFlagA returns after
                    // those calls. A null decode result throws through throwNpe.
                    AppConfig.setFlagA(false);
                    byte[] fallback = ResourceUtils.decodeBlockA(-8, AppConfig.getUnitShort());
                    if (fallback == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitValue(fallback[2380]);
                    blockAValid = AppConfig.getFlagA();
                } else {
                    // An absent block A is not inspected, so on its own it does not stop the chain
                    // here.
                    blockAValid = true;
                }
            }
            // Set to 1 only on the two branches that demand a PIN. Every failing check in this
            // chain leaves it at 0, which skips the diversion and lets the key switch open the
            // fragment directly.
            int pinRequired;
            // Block A and flag C must both hold before any other check runs. Flag C is read here,
            // before the names check below may clear it.
            if (blockAValid && AppConfig.getFlagC()) {
                AppConfig.getBlockJ();
                boolean blockJValid;
                // Block J fails only when it is present and its byte at index 388 differs from the
                // expected constant. A failure clears flag B, stores a fallback byte through
                // setBlockValue and takes the re-read flag B as the result. An absent block J
                // passes.
                if (AppConfig.getBlockJ() != null) {
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockJ[388] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] fallback = ResourceUtils.decodeBlockB(-12, AppConfig.getUnitLong());
                        if (fallback == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setBlockValue(fallback[22892]);
                        blockJValid = AppConfig.getFlagB();
                    } else {
                        blockJValid = true;
                    }
                } else {
                    blockJValid = true;
                }
                if (blockJValid) {
                    AppConfig.getAllowedNames();
                    boolean namesValid;
                    // The names check passes when no allowed-names set exists yet. Otherwise
                    // appTitle must first occur inside appSummary exactly at offset getUnitLong()
                    // minus getUnitShort(). The set must also not contain getLockAName(), and
                    // appLabel's length must equal getAppLabelLength(). For example, with
                    // appSummary "ab" and appTitle "b", indexOf gives 1, so the check passes only
                    // when the two units differ by 1. Any missing string throws through throwNpe.
                    namesCheck: {
                        if (AppConfig.getAllowedNames() != null) {
                            String appSummary = AppConfig.getAppSummary();
                            if (appSummary == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String appTitle = AppConfig.getAppTitle();
                            if (appTitle == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The search is case-sensitive and starts at index 0. An absent title
                            // gives -1, which passes only if getUnitLong() is one less than
                            // getUnitShort().
                            if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                if (allowedNames == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!allowedNames.contains(AppConfig.getLockAName())) {
                                    String appLabel = AppConfig.getAppLabel();
                                    if (appLabel == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                        namesValid = true;
                                        break namesCheck;
                                    }
                                }
                            }
                            // Failure clears flag C, then feeds blocks A and J to
                            // SignatureHasher.hash and CollectionUtils.processBytes and discards
                            // both results. Either block being null at this point throws through
                            // throwNpe. The outcome is flag C as re-read afterwards.
                            AppConfig.setFlagC(false);
                            byte[] blockABytes = AppConfig.getBlockA();
                            if (blockABytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            SignatureHasher.hash(blockABytes);
                            byte[] blockJBytes = AppConfig.getBlockJ();
                            if (blockJBytes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.processBytes(blockJBytes);
                            namesValid = AppConfig.getFlagC();
                        } else {
                            namesValid = true;
                        }
                    }
                    // Continues only when the names check passed and the application context is
                    // not an instance of AppConfig.getContextClass(). Otherwise no PIN is
                    // required.
                    if (namesValid && !AppConfig.getContextClass().isInstance(AppContextHolder.getContext())) {
                        // The device object id is captured before the block checks run. It is
                        // tested only after them, against the flags A and B as they stand then.
                        CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                        // Each block H pass starts with the same gate. Off the main thread, if the
                        // looked-up resources report a navigation value other than 2, flag A is
                        // cleared before anything else.
                        boolean offMainThreadH1 = !CommonUtilsKt.isMainThread();
                        if (offMainThreadH1 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagA(false);
                        }
                        int loadH1;
                        // The block is loaded only when it is missing and this call is off the
                        // main thread. On the main thread a missing block stays missing, and its
                        // check below is skipped.
                        if (AppConfig.getBlockH() == null && offMainThreadH1) {
                            loadH1 = 1;
                        } else {
                            loadH1 = 0;
                        }
                        if (AppConfig.getBlockH() == null && loadH1 != 0) {
                            // The null test is repeated inside lock A, so callers that both saw
                            // the block missing load it only once. bytesFromJNI supplies the bytes
                            // through setBlockBytes.
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        blockHCheck1: {
                            // Runs when block H is present or a load was attempted. If the load
                            // left getBlockH() null, throwNpe ends the call with an exception.
                            if (AppConfig.getBlockH() != null || loadH1 != 0) {
                                byte[] blockH = AppConfig.getBlockH();
                                if (blockH == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Block H passes when byte 44 matches the expected value and
                                // f127(44), through SettingsFragment$4, equals byte 51 read
                                // unsigned plus 82. For example, a stored -128 reads as 128, so
                                // f127(44) would have to be 210. A failure clears flag A and
                                // stores a fallback byte. The re-read flag is discarded, so only
                                // the cleared flag carries the result forward.
                                if (blockH[44] == 38) {
                                    int expected = ((Number) SettingsFragment$4.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] check = AppConfig.getBlockH();
                                    if (check == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (check[51] & 0xff) + 82) {
                                        break blockHCheck1;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] fallback = ResourceUtils.decodeBlockC(-8, AppConfig.getUnitShort());
                                if (fallback == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitValue(fallback[1672]);
                                AppConfig.getFlagA();
                            }
                        }
                        // A second pass repeats the gate, the lazy load and a block H check. This
                        // time it uses bytes 100 and 103, f117 through SettingsFragment$5, and an
                        // offset of 28. Its failure clears flag A.
                        boolean offMainThreadH2 = !CommonUtilsKt.isMainThread();
                        if (offMainThreadH2 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagA(false);
                        }
                        int loadH2;
                        if (AppConfig.getBlockH() == null && offMainThreadH2) {
                            loadH2 = 1;
                        } else {
                            loadH2 = 0;
                        }
                        if (AppConfig.getBlockH() == null && loadH2 != 0) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        blockHCheck2: {
                            if (AppConfig.getBlockH() != null || loadH2 != 0) {
                                byte[] blockH = AppConfig.getBlockH();
                                if (blockH == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (blockH[100] == -111) {
                                    int expected = ((Number) SettingsFragment$5.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] check = AppConfig.getBlockH();
                                    if (check == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (check[103] & 0xff) + 28) {
                                        break blockHCheck2;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] fallback = ResourceUtils.decodeBlockC(-8, AppConfig.getUnitShort());
                                if (fallback == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitValue(fallback[-11100]);
                                AppConfig.getFlagA();
                            }
                        }
                        boolean offMainThreadQ = !CommonUtilsKt.isMainThread();
                        // Block Q's gate clears flag B instead of flag A and reads the
                        // configuration of getResources2(). Its load takes lock B.
                        if (offMainThreadQ && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagB(false);
                        }
                        int loadQ;
                        if (AppConfig.getBlockQ() == null && offMainThreadQ) {
                            loadQ = 1;
                        } else {
                            loadQ = 0;
                        }
                        if (AppConfig.getBlockQ() == null && loadQ != 0) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockQ() == null) {
                                    // Block Q is built from the package signature at
                                    // getSignatureIndex(), passed as raw certificate bytes to
                                    // setBlockGroupB. An index past the signatures array throws
                                    // ArrayIndexOutOfBoundsException.
                                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                    AppConfig.setBlockGroupB(signature);
                                }
                            }
                        }
                        if (AppConfig.getBlockQ() != null || loadQ != 0) {
                            byte[] blockQ = AppConfig.getBlockQ();
                            if (blockQ == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Unlike the block H checks, there is no f-function comparison here.
                            // Block Q fails whenever byte 318 differs from the expected value,
                            // which clears flag B and stores a fallback byte through
                            // setBlockValue.
                            if (blockQ[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] fallback = ResourceUtils.decodeBlockE(-12, AppConfig.getUnitLong());
                                if (fallback == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setBlockValue(fallback[-5406]);
                                AppConfig.getFlagB();
                            }
                        }
                        boolean offMainThreadNames = !CommonUtilsKt.isMainThread();
                        // The names data uses flag C and getConfiguration() for its gate, and lock
                        // C for its load.
                        if (offMainThreadNames && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            AppConfig.setFlagC(false);
                        }
                        int loadNames;
                        if (AppConfig.getAllowedNames() == null && offMainThreadNames) {
                            loadNames = 1;
                        } else {
                            loadNames = 0;
                        }
                        if (AppConfig.getAllowedNames() == null && loadNames != 0) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.getContext();
                                    Class contextClass = context.getClass();
                                    // Finds the first public method of the context's class,
                                    // inherited ones included, whose name equals
                                    // getTargetMethodName(). When none matches, the loop ends with
                                    // method null, and that null is stored as the invoke method.
                                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                    int methodCount = methods.length;
                                    int methodIndex = 0;
                                    Method method;
                                    while (true) {
                                        if (methodIndex >= methodCount) {
                                            method = null;
                                            break;
                                        }
                                        method = methods[methodIndex];
                                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                                            break;
                                        }
                                        methodIndex++;
                                    }
                                    AppConfig.setInvokeMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                    // Collects every public method name. Overloads share a name,
                                    // so converting to a HashSet leaves one entry per name.
                                    Collection names = new ArrayList<>(allMethods.length);
                                    for (Method item : allMethods) {
                                        Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                        names.add(item.getName());
                                    }
                                    HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    // getInterfaces lists only the interfaces the context's class
                                    // declares itself, not those of its superclasses. A target
                                    // interface implemented only by a parent therefore does not
                                    // add getLockAName() to the set.
                                    int hasInterface;
                                    while (true) {
                                        if (interfaceIndex >= interfaceCount) {
                                            hasInterface = 0;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                                            hasInterface = 1;
                                            break;
                                        }
                                        interfaceIndex++;
                                    }
                                    if (hasInterface != 0) {
                                        nameSet.add(AppConfig.getLockAName());
                                    }
                                    AppConfig.setMethodNames(nameSet);
                                    // appTitle becomes the context class's simple name and
                                    // appSummary a copy of appLabel. These are the two strings the
                                    // names check below compares with indexOf.
                                    AppConfig.setAppTitle(context.getClass().getSimpleName());
                                    AppConfig.invokeMethodAlt = AppConfig.getInvokeMethod();
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }
                        // Same test as the earlier names check, except the set must not contain
                        // getUnitShortName(). Here the outcome is not stored, so its only effect
                        // is the flag C it may clear.
                        namesCheck2: {
                            if (AppConfig.getAllowedNames() != null || loadNames != 0) {
                                String appSummary = AppConfig.getAppSummary();
                                if (appSummary == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String appTitle = AppConfig.getAppTitle();
                                if (appTitle == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                    if (allowedNames == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (!allowedNames.contains(AppConfig.getUnitShortName())) {
                                        String appLabel = AppConfig.getAppLabel();
                                        if (appLabel == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                            break namesCheck2;
                                        }
                                    }
                                }
                                AppConfig.setFlagC(false);
                                byte[] blockABytes = AppConfig.getBlockA();
                                if (blockABytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                SignatureHasher.hash(blockABytes);
                                byte[] blockJBytes = AppConfig.getBlockJ();
                                if (blockJBytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.processBytes(blockJBytes);
                                AppConfig.getFlagC();
                            }
                        }
                        // When MediaSessionCompat.ހ() is true, flag D is cleared unless the in-app
                        // purchase id has getSymbolChar() at index 3. A missing purchase, a null
                        // id, or a null from CharUtils.getOrNull also clears it.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                            Character purchaseSymbol;
                            String purchaseId;
                            if (purchase != null && (purchaseId = purchase.getId()) != null) {
                                purchaseSymbol = CharUtils.getOrNull(purchaseId, 3);
                            } else {
                                purchaseSymbol = null;
                            }
                            char expectedSymbol = AppConfig.getSymbolChar();
                            if (purchaseSymbol == null || purchaseSymbol.charValue() != expectedSymbol) {
                                AppConfig.setFlagD(false);
                            }
                        }
                        // The branch depends on an emptiness test. With flags A and B both set,
                        // the device object id is measured; otherwise the empty string is
                        // measured, so a cleared flag always takes the Google Play branch. For
                        // example, both flags set and an id "abc" give length 3, which leads
                        // straight to pinRequired 1 below.
                        if ((((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? "" : deviceObjectId).length() > 0 ? 1 : 0) == 0) {
                            if (!CommonUtilsKt.isGooglePlayInstalled()) {
                                // Without Google Play installed, no PIN is required.
                                pinRequired = 0;
                            } else {
                                // The codec status is read before the block D and M checks. It is
                                // combined with flags A and B only after those checks run.
                                int audioCodecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                                boolean offMainThreadD1 = !CommonUtilsKt.isMainThread();
                                if (offMainThreadD1 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                    AppConfig.setFlagA(false);
                                }
                                int loadD1;
                                if (AppConfig.getBlockD() == null && offMainThreadD1) {
                                    loadD1 = 1;
                                } else {
                                    loadD1 = 0;
                                }
                                if (AppConfig.getBlockD() == null && loadD1 != 0) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                // Block D is checked twice, with the same gate and lock as block
                                // H. The first pass compares byte 40 and f123 through
                                // SettingsFragment$6 against byte 46 unsigned plus 92. The second
                                // compares byte 7 and f113 through SettingsFragment$7 against byte
                                // 9 unsigned plus 33. Each failure clears flag A.
                                blockDCheck1: {
                                    if (AppConfig.getBlockD() != null || loadD1 != 0) {
                                        byte[] blockD = AppConfig.getBlockD();
                                        if (blockD == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (blockD[40] == 34) {
                                            int expected = ((Number) SettingsFragment$6.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                            byte[] check = AppConfig.getBlockD();
                                            if (check == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (check[46] & 0xff) + 92) {
                                                break blockDCheck1;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] fallback = ResourceUtils.decodeBlockD(-8, AppConfig.getUnitShort());
                                        if (fallback == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitValue(fallback[1360]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                boolean offMainThreadD2 = !CommonUtilsKt.isMainThread();
                                if (offMainThreadD2 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                    AppConfig.setFlagA(false);
                                }
                                int loadD2;
                                if (AppConfig.getBlockD() == null && offMainThreadD2) {
                                    loadD2 = 1;
                                } else {
                                    loadD2 = 0;
                                }
                                if (AppConfig.getBlockD() == null && loadD2 != 0) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                blockDCheck2: {
                                    if (AppConfig.getBlockD() != null || loadD2 != 0) {
                                        byte[] blockD = AppConfig.getBlockD();
                                        if (blockD == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (blockD[7] == 84) {
                                            int expected = ((Number) SettingsFragment$7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                            byte[] check = AppConfig.getBlockD();
                                            if (check == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            // For example, a byte 9 of 10 passes only if f113(7)
                                            // returns 43.
                                            if (expected == (check[9] & 0xff) + 33) {
                                                break blockDCheck2;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] fallback = ResourceUtils.decodeBlockD(-8, AppConfig.getUnitShort());
                                        if (fallback == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitValue(fallback[588]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                boolean offMainThreadM = !CommonUtilsKt.isMainThread();
                                // Block M follows the block Q pattern, using lock B and the
                                // package signature. It fails when byte 201 differs from its
                                // expected value, and a failure clears flag B.
                                if (offMainThreadM && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                    AppConfig.setFlagB(false);
                                }
                                int loadM;
                                if (AppConfig.getBlockM() == null && offMainThreadM) {
                                    loadM = 1;
                                } else {
                                    loadM = 0;
                                }
                                if (AppConfig.getBlockM() == null && loadM != 0) {
                                    synchronized (AppConfig.getLockB()) {
                                        if (AppConfig.getBlockM() == null) {
                                            byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                            Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                            AppConfig.setBlockGroupB(signature);
                                        }
                                    }
                                }
                                if (AppConfig.getBlockM() != null || loadM != 0) {
                                    byte[] blockM = AppConfig.getBlockM();
                                    if (blockM == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (blockM[201] != 2) {
                                        AppConfig.setFlagB(false);
                                        byte[] fallback = ResourceUtils.decodeBlockF(-12, AppConfig.getUnitLong());
                                        if (fallback == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setBlockValue(fallback[402]);
                                        AppConfig.getFlagB();
                                    }
                                }
                                boolean offMainThreadNames2 = !CommonUtilsKt.isMainThread();
                                // The names data is rebuilt here only if it is still missing and
                                // the call is off the main thread.
                                if (offMainThreadNames2 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                    AppConfig.setFlagC(false);
                                }
                                int loadNames2;
                                if (AppConfig.getAllowedNames() == null && offMainThreadNames2) {
                                    loadNames2 = 1;
                                } else {
                                    loadNames2 = 0;
                                }
                                if (AppConfig.getAllowedNames() == null && loadNames2 != 0) {
                                    synchronized (AppConfig.getLockC()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context context = AppContextHolder.getContext();
                                            Class contextClass = context.getClass();
                                            Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                            int methodCount = methods.length;
                                            int methodIndex = 0;
                                            Method method;
                                            while (true) {
                                                if (methodIndex >= methodCount) {
                                                    method = null;
                                                    break;
                                                }
                                                method = methods[methodIndex];
                                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                                if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                                                    break;
                                                }
                                                methodIndex++;
                                            }
                                            AppConfig.setInvokeMethod(method);
                                            Class superclass = contextClass.getSuperclass();
                                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                            AppConfig.setSuperclassName(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                            Collection names = new ArrayList<>(allMethods.length);
                                            for (Method item : allMethods) {
                                                Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                                names.add(item.getName());
                                            }
                                            HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                                            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                            int interfaceCount = interfaces.length;
                                            int interfaceIndex = 0;
                                            int hasInterface;
                                            while (true) {
                                                if (interfaceIndex >= interfaceCount) {
                                                    hasInterface = 0;
                                                    break;
                                                }
                                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                                                    hasInterface = 1;
                                                    break;
                                                }
                                                interfaceIndex++;
                                            }
                                            if (hasInterface != 0) {
                                                nameSet.add(AppConfig.getLockAName());
                                            }
                                            AppConfig.setMethodNames(nameSet);
                                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                                            AppConfig.invokeMethodAlt = AppConfig.getInvokeMethod();
                                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                                        }
                                    }
                                }
                                namesCheck3: {
                                    if (AppConfig.getAllowedNames() != null || loadNames2 != 0) {
                                        String appSummary = AppConfig.getAppSummary();
                                        if (appSummary == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        String appTitle = AppConfig.getAppTitle();
                                        if (appTitle == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                            HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                            if (allowedNames == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            // This pass fails when the set contains
                                            // getTargetMethodName(), the same name the reflection
                                            // scan searched the context's methods for.
                                            if (!allowedNames.contains(AppConfig.getTargetMethodName())) {
                                                String appLabel = AppConfig.getAppLabel();
                                                if (appLabel == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                                    break namesCheck3;
                                                }
                                            }
                                        }
                                        AppConfig.setFlagC(false);
                                        byte[] blockABytes = AppConfig.getBlockA();
                                        if (blockABytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        SignatureHasher.hash(blockABytes);
                                        byte[] blockJBytes = AppConfig.getBlockJ();
                                        if (blockJBytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        CollectionUtils.processBytes(blockJBytes);
                                        AppConfig.getFlagC();
                                    }
                                }
                                // A second purchase check, identical to the earlier one, which may
                                // clear flag D again.
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                    Character purchaseSymbol;
                                    String purchaseId;
                                    if (purchase != null && (purchaseId = purchase.getId()) != null) {
                                        purchaseSymbol = CharUtils.getOrNull(purchaseId, 3);
                                    } else {
                                        purchaseSymbol = null;
                                    }
                                    char expectedSymbol = AppConfig.getSymbolChar();
                                    if (purchaseSymbol == null || purchaseSymbol.charValue() != expectedSymbol) {
                                        AppConfig.setFlagD(false);
                                    }
                                }
                                // codecLocked is 1 only when flags A and B are both set and the
                                // codec status is 2. With either flag cleared, the status counts
                                // as 0. For example, A set, B cleared and a status of 2 give 0.
                                int codecLocked = ((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? 0 : audioCodecStatus) == 2 ? 1 : 0;
                                boolean flagE = AppConfig.getFlagE();
                                boolean restrictedMode = AppContextHolder.isRestrictedMode();
                                boolean restrictionLifted = MediaSessionCompat.ؠ();
                                // A PIN is required only when codecLocked is 1, flag E is set, and
                                // the app is either not in restricted mode or
                                // MediaSessionCompat.ؠ() reports true. Because && binds tighter
                                // than ||, the last clause reads as restrictedMode &&
                                // !restrictionLifted.
                                if (codecLocked == 0 || !flagE || restrictedMode && !restrictionLifted) {
                                    pinRequired = 0;
                                } else {
                                    pinRequired = 1;
                                }
                            }
                        } else {
                            // A non-empty device object id with flags A and B set requires a PIN
                            // without the codec checks.
                            pinRequired = 1;
                        }
                    } else {
                        pinRequired = 0;
                    }
                } else {
                    pinRequired = 0;
                }
            } else {
                pinRequired = 0;
            }
            // Even when a PIN is required, diversion happens only when
            // isAvailable(MainMenuItem.SETTINGS) is false and isAvailable(false, 1) is true. The
            // block, names and purchase chain then runs once more, and its flag results feed the
            // PIN test at the end.
            if (pinRequired != 0 && !DrawableResolver.isAvailable(MainMenuItem.SETTINGS) && DrawableResolver.isAvailable(false, 1)) {
                // The stored PIN is read up front and tested only at the end of this stage.
                CharSequence parentalControlsPin = AppSettings.INSTANCE.getParentalControlsPin();
                boolean offMainThreadH1 = !CommonUtilsKt.isMainThread();
                if (offMainThreadH1 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagA(false);
                }
                int loadH1;
                if (AppConfig.getBlockH() == null && offMainThreadH1) {
                    loadH1 = 1;
                } else {
                    loadH1 = 0;
                }
                if (AppConfig.getBlockH() == null && loadH1 != 0) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockH() == null) {
                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                pinBlockHCheck1: {
                    if (AppConfig.getBlockH() != null || loadH1 != 0) {
                        byte[] blockH = AppConfig.getBlockH();
                        if (blockH == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (blockH[44] == 38) {
                            // SettingsFragment$1 wraps the same f127 as SettingsFragment$4, so
                            // this comparison uses the same values as the first block H check.
                            int expected = ((Number) SettingsFragment$1.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                            byte[] check = AppConfig.getBlockH();
                            if (check == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (check[51] & 0xff) + 82) {
                                break pinBlockHCheck1;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] fallback = ResourceUtils.decodeBlockC(-8, AppConfig.getUnitShort());
                        if (fallback == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitValue(fallback[1672]);
                        AppConfig.getFlagA();
                    }
                }
                // This is the stage's second block H pass, at bytes 100 and 103, and it clears
                // flag A on failure.
                boolean offMainThreadH2 = !CommonUtilsKt.isMainThread();
                if (offMainThreadH2 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagA(false);
                }
                int loadH2;
                if (AppConfig.getBlockH() == null && offMainThreadH2) {
                    loadH2 = 1;
                } else {
                    loadH2 = 0;
                }
                if (AppConfig.getBlockH() == null && loadH2 != 0) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockH() == null) {
                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                pinBlockHCheck2: {
                    if (AppConfig.getBlockH() != null || loadH2 != 0) {
                        byte[] blockH = AppConfig.getBlockH();
                        if (blockH == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (blockH[100] == -111) {
                            // SettingsFragment$2 and SettingsFragment$5 both wrap f117, which
                            // makes this the same comparison as the earlier second block H pass.
                            int expected = ((Number) SettingsFragment$2.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                            byte[] check = AppConfig.getBlockH();
                            if (check == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (check[103] & 0xff) + 28) {
                                break pinBlockHCheck2;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] fallback = ResourceUtils.decodeBlockC(-8, AppConfig.getUnitShort());
                        if (fallback == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitValue(fallback[-11100]);
                        AppConfig.getFlagA();
                    }
                }
                boolean offMainThreadQ = !CommonUtilsKt.isMainThread();
                if (offMainThreadQ && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagB(false);
                }
                int loadQ;
                if (AppConfig.getBlockQ() == null && offMainThreadQ) {
                    loadQ = 1;
                } else {
                    loadQ = 0;
                }
                if (AppConfig.getBlockQ() == null && loadQ != 0) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockQ() == null) {
                            byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                            AppConfig.setBlockGroupB(signature);
                        }
                    }
                }
                // Block Q again fails on byte 318 and clears flag B, which the final PIN test
                // needs to be set.
                if (AppConfig.getBlockQ() != null || loadQ != 0) {
                    byte[] blockQ = AppConfig.getBlockQ();
                    if (blockQ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockQ[318] != -17) {
                        AppConfig.setFlagB(false);
                        byte[] fallback = ResourceUtils.decodeBlockE(-12, AppConfig.getUnitLong());
                        if (fallback == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setBlockValue(fallback[-5406]);
                        AppConfig.getFlagB();
                    }
                }
                boolean offMainThreadNames = !CommonUtilsKt.isMainThread();
                if (offMainThreadNames && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                    AppConfig.setFlagC(false);
                }
                int loadNames;
                if (AppConfig.getAllowedNames() == null && offMainThreadNames) {
                    loadNames = 1;
                } else {
                    loadNames = 0;
                }
                // This load runs only if the names data is still missing and the call is off the
                // main thread.
                if (AppConfig.getAllowedNames() == null && loadNames != 0) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                            Context context = AppContextHolder.getContext();
                            Class contextClass = context.getClass();
                            Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            int methodCount = methods.length;
                            int methodIndex = 0;
                            Method method;
                            while (true) {
                                if (methodIndex >= methodCount) {
                                    method = null;
                                    break;
                                }
                                method = methods[methodIndex];
                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getTargetMethodName())) {
                                    break;
                                }
                                methodIndex++;
                            }
                            AppConfig.setInvokeMethod(method);
                            Class superclass = contextClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            AppConfig.setSuperclassName(superclass.getSimpleName());
                            Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            Collection names = new ArrayList<>(allMethods.length);
                            for (Method item : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(item, "it");
                                names.add(item.getName());
                            }
                            HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            int hasInterface;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    hasInterface = 0;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                                    hasInterface = 1;
                                    break;
                                }
                                interfaceIndex++;
                            }
                            if (hasInterface != 0) {
                                nameSet.add(AppConfig.getLockAName());
                            }
                            AppConfig.setMethodNames(nameSet);
                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                            AppConfig.invokeMethodAlt = AppConfig.getInvokeMethod();
                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                    }
                }
                // A failure clears flag C. Unlike flags A and B, flag C is not read by the PIN
                // test below.
                pinNamesCheck: {
                    if (AppConfig.getAllowedNames() != null || loadNames != 0) {
                        String appSummary = AppConfig.getAppSummary();
                        if (appSummary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String appTitle = AppConfig.getAppTitle();
                        if (appTitle == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> allowedNames = AppConfig.getAllowedNames();
                            if (allowedNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // As in the first stage's second names check, the set must not contain
                            // getUnitShortName().
                            if (!allowedNames.contains(AppConfig.getUnitShortName())) {
                                String appLabel = AppConfig.getAppLabel();
                                if (appLabel == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (appLabel.length() == AppConfig.getAppLabelLength()) {
                                    break pinNamesCheck;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        byte[] blockABytes = AppConfig.getBlockA();
                        if (blockABytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        SignatureHasher.hash(blockABytes);
                        byte[] blockJBytes = AppConfig.getBlockJ();
                        if (blockJBytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.processBytes(blockJBytes);
                        AppConfig.getFlagC();
                    }
                }
                // This purchase check fills the method-scope symbol. A call that does not reach
                // this point never reads it.
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    if (purchase != null) {
                        String purchaseId = purchase.getId();
                        if (purchaseId != null) {
                            symbol = CharUtils.getOrNull(purchaseId, 3);
                        }
                    }
                    char expectedSymbol = AppConfig.getSymbolChar();
                    if (symbol == null || symbol.charValue() != expectedSymbol) {
                        AppConfig.setFlagD(false);
                    }
                }
                // Diverts only when flags A and B are both set and the stored PIN is non-empty.
                // navigate then receives screen index 0, and the method returns false without
                // opening a fragment. An empty PIN or a cleared flag falls through to the key
                // switch, which opens ParentalControlsFragment directly.
                if ((((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 ? "" : parentalControlsPin).length() > 0 ? 1 : 0) != 0) {
                    FragmentManager fragmentManager = this.getChildFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                    DrawableResolver.navigate(fragmentManager, true, 0, false, 4);
                    return false;
                }
            }
        }
        // The tvGuide key is diverted with screen index 2 under the same SETTINGS and (false, 1)
        // conditions, plus isAvailable(MainMenuItem.TV_GUIDE). No PIN or flag checks run for it.
        if (Intrinsics.areEqual((Object) preference.getKey(), (Object) "tvGuide") && !DrawableResolver.isAvailable(MainMenuItem.SETTINGS) && DrawableResolver.isAvailable(MainMenuItem.TV_GUIDE) && DrawableResolver.isAvailable(false, 1)) {
            FragmentManager fragmentManager2 = this.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager2, "childFragmentManager");
            DrawableResolver.navigate(fragmentManager2, true, 2, false, 4);
            return false;
        }
        // Each recognised key maps to one fragment, and tvGuide and parentalControls give the same
        // classes that onSettingsSelected creates. A null key, or one missing from the switch,
        // skips to the IllegalStateException.
        String key = preference.getKey();
        knownKey: {
            if (key != null) {
                Fragment fragment;
                switch (key) {
                    case "dontRequirePinAfterUnlocking":
                        fragment = new PinSettingsFragment();
                        break;
                    case "channelsFontSize":
                        fragment = new ChannelFontSizeFragment();
                        break;
                    case "channelsSorting":
                        fragment = new SortingPreferenceFragment();
                        break;
                    case "appearanceGroups":
                        fragment = new GroupsSortingPreferenceFragment();
                        break;
                    case "tvGuide":
                        fragment = new TvGuideSettingsFragment();
                        break;
                    case "appearancePlayer":
                        fragment = new PlayerSettingsFragment();
                        break;
                    case "autoFrameRate":
                        fragment = new AutoFrameRateFragment();
                        break;
                    case "playerClockPosition":
                        fragment = new PlayerClockPositionFragment();
                        break;
                    case "general":
                        fragment = new GeneralSettingsFragment();
                        break;
                    case "remoteControlTvGuide":
                        fragment = new RemoteControlTvGuideFragment();
                        break;
                    case "playerClockTransparency":
                        fragment = new PlayerClockPreferenceFragment();
                        break;
                    case "about":
                        fragment = new AboutFragment();
                        break;
                    case "logos":
                        fragment = new LogosFragment();
                        break;
                    case "groupsSorting":
                        fragment = new GroupsSortingFragment();
                        break;
                    case "playerClock":
                        fragment = new ClockPositionPreference();
                        break;
                    case "logosPriority":
                        fragment = new LogosPriorityFragment();
                        break;
                    case "playerBufferSize":
                        fragment = new PlayerBufferSettingsFragment();
                        break;
                    case "amlogicFix":
                        fragment = new AmlogicPrefsFragment();
                        break;
                    case "parentalControls":
                        fragment = new ParentalControlsFragment();
                        break;
                    case "pinInputMethod":
                        fragment = new PinPreferenceFragment();
                        break;
                    case "playerFontSize":
                        fragment = new PlayerFontSizeFragment();
                        break;
                    case "infoPanel":
                        fragment = new InfoPanelFragment();
                        break;
                    case "useExternalPlayer":
                        fragment = new ExternalPlayerPrefsFragment();
                        break;
                    case "audioDecoderPriority":
                        fragment = new AudioDecoderPreferenceFragment();
                        break;
                    case "appearanceTvGuide":
                        fragment = new ChannelsSettingsFragment();
                        break;
                    case "remoteControl":
                        fragment = new RemoteControlFragment();
                        break;
                    case "playerClockSize":
                        fragment = new ClockSizePreferenceFragment();
                        break;
                    case "videoDecoderPriority":
                        fragment = new PlayerPreferenceFragment();
                        break;
                    case "appearance":
                        fragment = new AppearanceFragment();
                        break;
                    case "playback":
                        fragment = new SettingsFragment2();
                        break;
                    case "remoteControlPlayer":
                        fragment = new RemoteControlPlayerFragment();
                        break;
                    default:
                        break knownKey;
                }
                // The PREFERENCE_ROOT argument carries the key, so the child preference fragment
                // roots itself at that preference screen. Returning true reports the screen as
                // handled.
                fragment.setArguments(BundleKt.bundleOf(new Pair[]{SignatureHasher.pairOf((Object) "androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", (Object) preference.getKey())}));
                startPreferenceFragment(fragment);
                return true;
            }
        }
        // This is also reached for a null key, in which case the message ends with "key: null".
        throw new IllegalStateException("Unhandled preference, key: " + preference.getKey());
    }

    /**
     * Maps a screen index to a fragment. 0 opens ParentalControlsFragment rooted at
     * parentalControls, 1 opens a DefaultSettingsFragment with no arguments, and 2 opens a
     * TvGuideSettingsFragment rooted at tvGuide. Any other index starts nothing. Indices 0 and 2
     * match the ones onPreferenceStartScreen passes to DrawableResolver.navigate.
     */
    @Override
    public void onSettingsSelected(int screen, boolean flag) {
        Fragment fragment;
        if (screen != 0) {
            if (screen == 1) {
                fragment = new DefaultSettingsFragment();
            } else if (screen != 2) {
                fragment = null;
            } else {
                fragment = new TvGuideSettingsFragment();
                fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", "tvGuide")}));
            }
        } else {
            fragment = new ParentalControlsFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", "parentalControls")}));
        }
        if (fragment != null) {
            startPreferenceFragment(fragment);
        }
    }

    /**
     * Cancelling leaves the current screen as it is, and no fragment is started.
     */
    @Override
    public void onPinEntryCancelled() {
    }
}
