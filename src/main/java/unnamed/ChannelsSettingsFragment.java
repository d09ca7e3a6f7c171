/*
 * Runs the channels preference screen: it inflates the channel preferences, writes summaries for
 * the font size, sorting and transparency entries, and rewrites one of them whenever AppSettings
 * reports a change to its key. The font size and transparency summaries first run a series of
 * checks on static state shared through AppConfig, namely byte blocks, a set of method names and
 * flags A to E. When flags A and B are not both set after those checks, the stored value is
 * replaced by 0 before it is shown. Clicking the transparency entry asks the parent fragment to
 * open a separate screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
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
import kotlin.text.StringsKt;

/**
 * Acts as its own change listener. Apart from viewCache it keeps no state, so every summary is
 * recomputed from AppSettings and AppConfig on each call.
 */
public final class ChannelsSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Cleared in onDestroyView, where it may be null, hence the guard there.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come after super.onCreate. From here until onDestroy, any change that AppSettings
        // forwards comes back through onSharedPreferenceChanged. Each update method returns
        // quietly when findPreference gives null, so a change to a key not present on the screen
        // does nothing.
        AppSettings.INSTANCE.registerListener(this);
    }

    @Override
    public void onDestroy() {
        // Removing the listener here drops AppSettings' reference to this fragment.
        super.onDestroy();
        AppSettings.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Copied to a local before the null check so that the clear acts on the map that was
        // tested.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Kotlin-style parameter checks. A null prefs or key goes to Intrinsics with the parameter
        // name, and the throw null that follows ends the branch even if that call were to return.
        if (sharedPreferences == null) {
            Intrinsics.throwParameterIsNull("prefs");
            throw null;
        } else if (str == null) {
            Intrinsics.throwParameterIsNull("key");
            throw null;
        } else {
            // Dispatch first on the key's hash and then on equals, so a different key whose hash
            // collides is still rejected. Keys other than the three summary keys fall through and
            // no summary changes.
            int hashCode = str.hashCode();
            if (hashCode != -1647290144) {
                if (hashCode != -1476949176) {
                    if (hashCode == -1396777068 && str.equals("channelsSorting")) {
                        updateSortingSummary();
                    }
                } else if (str.equals("channelsTransparency")) {
                    updateTransparencySummary();
                }
            } else if (str.equals("channelsFontSize")) {
                updateFontSizeSummary();
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // Builds the preference tree, optionally rooted at str, before the three update calls,
        // because each update looks up its preference by key and does nothing if the preference is
        // absent. The listener fires only on later changes, so the initial summaries must be set
        // here.
        setPreferencesFromResource(R.xml.preferences_channels, str);
        updateFontSizeSummary();
        updateSortingSummary();
        updateTransparencySummary();
    }

    /**
     * Shows the font size as one of four strings: stored 0 gives the small text, 1 normal, 2 large
     * and 3 huge. Before mapping, it runs the checks below; if flags A and B are not both set
     * afterwards, the value is forced to 0, so the summary reads small whatever is stored. A
     * stored value outside 0 to 3 reruns every check and throws IllegalStateException instead of
     * setting a summary. Nothing happens when the preference is missing.
     */
    public final void updateFontSizeSummary() {
        Preference findPreference = findPreference("channelsFontSize");
        if (findPreference != null) {
            // Read before the checks. The checks can change it only at the flag test further down,
            // where it becomes 0.
            int channelsFontSize = AppSettings.INSTANCE.getChannelsFontSize();
            // Integrity checks: each failed check clears one of the AppConfig flags.
            boolean z = !CommonUtilsKt.isMainThread();
            // Off the main thread, a navigation value other than 2 in the configuration fetched by
            // that name clears flagA by itself, before any byte is looked at.
            if (z && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }
            // z2 marks that blockD is missing and that this thread may load it. The null test is
            // repeated inside lockA so that only the first of several racing threads calls
            // bytesFromJNI; later threads find the block already set and skip the load.
            boolean z2 = AppConfig.getBlockD() == null && z;
            if (AppConfig.getBlockD() == null && z2) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // This snapshot decides only whether check1 runs. Inside, the block is read again,
            // because setBlockBytes may just have filled it.
            byte[] blockD = AppConfig.getBlockD();
            Character character = null;
            check1: {
                // Runs when the block exists or when this thread was allowed to load it. If it is
                // still null after a load attempt, the Intrinsics call and throw null end the
                // method with an exception rather than a quiet pass.
                if (blockD != null || z2) {
                    byte[] blockD2 = AppConfig.getBlockD();
                    if (blockD2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Passes only when byte 40 is 34 and f123(40) equals byte 46 read unsigned
                    // plus 92. For example, a byte 46 holding (byte) 0xF0 reads as 240, so
                    // f123(40) would have to return 332. The & 0xff stops a negative byte from
                    // lowering the sum.
                    if (blockD2[40] == 34) {
                        int intValue = ((Number) ChannelsSettingsFragment$1.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                        byte[] blockD3 = AppConfig.getBlockD();
                        if (blockD3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (intValue == (blockD3[46] & 0xff) + 92) {
                            break check1;
                        }
                    }
                    // Failure path: flagA is cleared, then byte 1360 of the fallback table for
                    // unit -8 is stored through setBlockByte. A null table throws, and the result
                    // of the trailing getFlagA call is discarded.
                    AppConfig.setFlagA(false);
                    byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setBlockByte(bytes[1360]);
                    AppConfig.getFlagA();
                }
            }
            // Second flagA round, with the same load-and-compare steps as check1, so a failure in
            // either round leaves flagA false.
            boolean z3 = !CommonUtilsKt.isMainThread();
            if (z3 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }
            boolean z4 = AppConfig.getBlockD() == null && z3;
            if (AppConfig.getBlockD() == null && z4) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            check2: {
                if (AppConfig.getBlockD() != null || z4) {
                    byte[] blockD2 = AppConfig.getBlockD();
                    if (blockD2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Passes when byte 7 is 84 and f113(7) equals byte 9 read unsigned plus 33.
                    // For example, byte 9 holding 10 requires f113(7) to return 43. On failure the
                    // fallback byte stored is index 588.
                    if (blockD2[7] == 84) {
                        int intValue = ((Number) ChannelsSettingsFragment$2.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                        byte[] blockD3 = AppConfig.getBlockD();
                        if (blockD3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (intValue == (blockD3[9] & 0xff) + 33) {
                            break check2;
                        }
                    }
                    AppConfig.setFlagA(false);
                    byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setBlockByte(bytes[588]);
                    AppConfig.getFlagA();
                }
            }
            // flagB round. Its navigation test reads AppConfig's own resources rather than a
            // configuration fetched by name. The lazily filled block is blockM, loaded under lockB
            // from a copy of the package signature.
            boolean z5 = !CommonUtilsKt.isMainThread();
            if (z5 && AppConfig.getResources().getConfiguration().navigation != 2) {
                AppConfig.setFlagB(false);
            }
            boolean z6 = AppConfig.getBlockM() == null && z5;
            if (AppConfig.getBlockM() == null && z6) {
                synchronized (AppConfig.getLockB()) {
                    if (AppConfig.getBlockM() == null) {
                        // Takes the signature at getSignatureIndex, so an index past the end of
                        // the signatures array throws here inside the lock. checkNotNull guards
                        // the converted byte array.
                        byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        Intrinsics.checkNotNull(byteArray, "j.toByteArray()");
                        AppConfig.setBlockGroupB(byteArray);
                    }
                }
            }
            // Unlike the blockD rounds, there is no labelled block. Only byte 201 is compared, and
            // any value other than 2 clears flagB and stores byte 402 of the signature fallback
            // table for unit -12.
            if (AppConfig.getBlockM() != null || z6) {
                byte[] blockM = AppConfig.getBlockM();
                if (blockM == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (blockM[201] != 2) {
                    AppConfig.setFlagB(false);
                    byte[] bytes = ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getUnitLong());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitByte(bytes[402]);
                    AppConfig.getFlagB();
                }
            }
            // flagC round. Its lazy step describes the application context's class once, under
            // lockC, and stores the pieces in AppConfig for the string and set tests in check3.
            boolean z7 = !CommonUtilsKt.isMainThread();
            if (z7 && AppConfig.getConfiguration().navigation != 2) {
                AppConfig.setFlagC(false);
            }
            boolean z8 = AppConfig.getAllowedNames() == null && z7;
            if (AppConfig.getAllowedNames() == null && z8) {
                synchronized (AppConfig.getLockC()) {
                    if (AppConfig.getAllowedNames() == null) {
                        Context appContext = AppContextHolder.getAppContext();
                        // cls comes from the same context object that the later getMethods and
                        // getInterfaces calls query again.
                        Class cls = appContext.getClass();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                        int length = methods.length;
                        int i5 = 0;
                        Method method;
                        // Linear search for the first public method whose name equals
                        // getMethodName; getMethods includes inherited public methods. method
                        // stays null when no name matches, and that null is stored as is.
                        while (true) {
                            if (i5 >= length) {
                                method = null;
                                break;
                            }
                            method = methods[i5];
                            Intrinsics.checkNotNull(method, "it");
                            if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                break;
                            }
                            i5++;
                        }
                        AppConfig.setInvokeMethod(method);
                        Class superclass = cls.getSuperclass();
                        // checkNotNull rejects a class without a superclass. The build then throws
                        // before allowedNames is set, and the next call attempts it again.
                        Intrinsics.checkNotNull(superclass, "jc.superclass");
                        AppConfig.setSuperName(superclass.getSimpleName());
                        Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                        Intrinsics.checkNotNull(methods2, "appContext.javaClass.methods");
                        // Every public method name goes into the list. Converting it to a HashSet
                        // folds overloads that share a name into one entry.
                        Collection collection = new ArrayList<>(methods2.length);
                        for (Method method2 : methods2) {
                            Intrinsics.checkNotNull(method2, "it");
                            collection.add(method2.getName());
                        }
                        HashSet hashSet = CollectionUtils.toHashSet((Iterable) collection);
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                        int length2 = interfaces.length;
                        int i6 = 0;
                        boolean hasInterface;
                        // hasInterface is true only when the class itself lists getInterfaceClass
                        // among its interfaces. getInterfaces leaves out interfaces declared only
                        // by superclasses, so such a class gets no extra name added.
                        while (true) {
                            if (i6 >= length2) {
                                hasInterface = false;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[i6], AppConfig.getInterfaceClass())) {
                                hasInterface = true;
                                break;
                            }
                            i6++;
                        }
                        if (hasInterface) {
                            hashSet.add(AppConfig.getInterfaceName());
                        }
                        // The title is the context class's simple name, and the summary is a copy
                        // of the app label. check3 then searches the summary for the title.
                        AppConfig.setAllowedNames(hashSet);
                        AppConfig.setAppTitle(appContext.getClass().getSimpleName());
                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                    }
                }
            }
            check3: {
                if (AppConfig.getAllowedNames() != null || z8) {
                    // check3 needs three things: the title found in the summary at exactly
                    // getUnitLong() minus getUnitShort(), no name equal to getMethodName in
                    // allowedNames, and an app label of getExpectedLength characters. With summary
                    // "AB" and title "B", indexOf gives 1, so the first test passes only when that
                    // difference is 1. A title that is not found gives -1.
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
                        if (!allowedNames.contains(AppConfig.getMethodName())) {
                            String appLabel = AppConfig.getAppLabel();
                            if (appLabel == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (appLabel.length() == AppConfig.getExpectedLength()) {
                                break check3;
                            }
                        }
                    }
                    // Any failed part clears flagC and passes blockA and blockJ to the zeroize and
                    // wipe helpers. updateTransparencySummary reads both arrays again later, and a
                    // null array throws here. The result of the last getFlagC call is unused.
                    AppConfig.setFlagC(false);
                    byte[] blockA = AppConfig.getBlockA();
                    if (blockA == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.zeroize(blockA);
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.wipe(blockJ);
                    AppConfig.getFlagC();
                }
            }
            // Runs only when MediaSessionCompat.ހ() returns true. The character at index 3 of the
            // in-app purchase's channel name must equal getExpectedChar. A missing purchase, a
            // missing name, a null from CharUtils.charAt or a different character each clear
            // flagD.
            if (MediaSessionCompat.ހ()) {
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                Character channelChar;
                String channelName;
                if (inAppPurchase != null && (channelName = inAppPurchase.getChannelName()) != null) {
                    channelChar = CharUtils.charAt(channelName, 3);
                } else {
                    channelChar = null;
                }
                char expectedChar = AppConfig.getExpectedChar();
                if (channelChar == null || channelChar.charValue() != expectedChar) {
                    AppConfig.setFlagD(false);
                }
            }
            // Only flags A and B gate the value here. flagC and flagD, though updated above, are
            // not consulted.
            if (!(AppConfig.getFlagA() && AppConfig.getFlagB())) {
                channelsFontSize = 0;
            }
            String string;
            // Four known values map to string resources. Any other value, such as 7, reaches the
            // innermost branch, which throws instead of showing a summary.
            if (channelsFontSize != 0) {
                if (channelsFontSize != 1) {
                    if (channelsFontSize != 2) {
                        if (channelsFontSize != 3) {
                            // Error path: the message is started first, the stored size is read
                            // again, and all the checks above run once more before the number is
                            // appended.
                            StringBuilder builder = ResourceUtils.newStringBuilder("Unhandled channelsFontSize: ");
                            // Read again instead of reusing channelsFontSize. The appended value
                            // still becomes 0 if the rerun leaves flags A and B not both set.
                            int fontSize = AppSettings.INSTANCE.getChannelsFontSize();
                            boolean z9 = !CommonUtilsKt.isMainThread();
                            if (z9 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                                AppConfig.setFlagA(false);
                            }
                            boolean z10 = AppConfig.getBlockD() == null && z9;
                            if (AppConfig.getBlockD() == null && z10) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getBlockD() == null) {
                                        AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            // Repeat of check1 on bytes 40 and 46 with offset 92, called through
                            // ChannelsSettingsFragment$3; a failure stores fallback byte 1360.
                            check4: {
                                if (AppConfig.getBlockD() != null || z10) {
                                    byte[] blockD2 = AppConfig.getBlockD();
                                    if (blockD2 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (blockD2[40] == 34) {
                                        int intValue = ((Number) ChannelsSettingsFragment$3.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                        byte[] blockD3 = AppConfig.getBlockD();
                                        if (blockD3 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (intValue == (blockD3[46] & 0xff) + 92) {
                                            break check4;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                                    if (bytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setBlockByte(bytes[1360]);
                                    AppConfig.getFlagA();
                                }
                            }
                            boolean z11 = !CommonUtilsKt.isMainThread();
                            if (z11 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                                AppConfig.setFlagA(false);
                            }
                            boolean z12 = AppConfig.getBlockD() == null && z11;
                            if (AppConfig.getBlockD() == null && z12) {
                                synchronized (AppConfig.getLockA()) {
                                    if (AppConfig.getBlockD() == null) {
                                        AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            // Repeat of check2 on bytes 7 and 9 with offset 33, called through
                            // ChannelsSettingsFragment$4; a failure stores fallback byte 588.
                            check5: {
                                if (AppConfig.getBlockD() != null || z12) {
                                    byte[] blockD2 = AppConfig.getBlockD();
                                    if (blockD2 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (blockD2[7] == 84) {
                                        int intValue = ((Number) ChannelsSettingsFragment$4.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                        byte[] blockD3 = AppConfig.getBlockD();
                                        if (blockD3 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (intValue == (blockD3[9] & 0xff) + 33) {
                                            break check5;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                                    if (bytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setBlockByte(bytes[588]);
                                    AppConfig.getFlagA();
                                }
                            }
                            // Repeat of the blockM test: byte 201 must be 2, or flagB is cleared.
                            boolean z13 = !CommonUtilsKt.isMainThread();
                            if (z13 && AppConfig.getResources().getConfiguration().navigation != 2) {
                                AppConfig.setFlagB(false);
                            }
                            boolean z14 = AppConfig.getBlockM() == null && z13;
                            if (AppConfig.getBlockM() == null && z14) {
                                synchronized (AppConfig.getLockB()) {
                                    if (AppConfig.getBlockM() == null) {
                                        byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkNotNull(byteArray, "j.toByteArray()");
                                        AppConfig.setBlockGroupB(byteArray);
                                    }
                                }
                            }
                            if (AppConfig.getBlockM() != null || z14) {
                                byte[] blockM = AppConfig.getBlockM();
                                if (blockM == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (blockM[201] != 2) {
                                    AppConfig.setFlagB(false);
                                    byte[] bytes = ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getUnitLong());
                                    if (bytes == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitByte(bytes[402]);
                                    AppConfig.getFlagB();
                                }
                            }
                            // Repeat of the allowedNames build and the three-part test, with the
                            // same effect on flagC, blockA and blockJ.
                            boolean z15 = !CommonUtilsKt.isMainThread();
                            if (z15 && AppConfig.getConfiguration().navigation != 2) {
                                AppConfig.setFlagC(false);
                            }
                            boolean z16 = AppConfig.getAllowedNames() == null && z15;
                            if (AppConfig.getAllowedNames() == null && z16) {
                                synchronized (AppConfig.getLockC()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context appContext = AppContextHolder.getAppContext();
                                        Class cls = appContext.getClass();
                                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                        int length = methods.length;
                                        int i10 = 0;
                                        Method method;
                                        while (true) {
                                            if (i10 >= length) {
                                                method = null;
                                                break;
                                            }
                                            method = methods[i10];
                                            Intrinsics.checkNotNull(method, "it");
                                            if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                                break;
                                            }
                                            i10++;
                                        }
                                        AppConfig.setInvokeMethod(method);
                                        Class superclass = cls.getSuperclass();
                                        Intrinsics.checkNotNull(superclass, "jc.superclass");
                                        AppConfig.setSuperName(superclass.getSimpleName());
                                        Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkNotNull(methods2, "appContext.javaClass.methods");
                                        Collection collection = new ArrayList<>(methods2.length);
                                        for (Method method2 : methods2) {
                                            Intrinsics.checkNotNull(method2, "it");
                                            collection.add(method2.getName());
                                        }
                                        HashSet hashSet = CollectionUtils.toHashSet((Iterable) collection);
                                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                        Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                        int length2 = interfaces.length;
                                        int i11 = 0;
                                        boolean hasInterface;
                                        while (true) {
                                            if (i11 >= length2) {
                                                hasInterface = false;
                                                break;
                                            }
                                            if (Intrinsics.areEqual(interfaces[i11], AppConfig.getInterfaceClass())) {
                                                hasInterface = true;
                                                break;
                                            }
                                            i11++;
                                        }
                                        if (hasInterface) {
                                            hashSet.add(AppConfig.getInterfaceName());
                                        }
                                        AppConfig.setAllowedNames(hashSet);
                                        AppConfig.setAppTitle(appContext.getClass().getSimpleName());
                                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            check6: {
                                if (AppConfig.getAllowedNames() != null || z16) {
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
                                        if (!allowedNames.contains(AppConfig.getMethodName())) {
                                            String appLabel = AppConfig.getAppLabel();
                                            if (appLabel == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (appLabel.length() == AppConfig.getExpectedLength()) {
                                                break check6;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    byte[] blockA = AppConfig.getBlockA();
                                    if (blockA == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    ByteUtils.zeroize(blockA);
                                    byte[] blockJ = AppConfig.getBlockJ();
                                    if (blockJ == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    CollectionUtils.wipe(blockJ);
                                    AppConfig.getFlagC();
                                }
                            }
                            // character is the variable declared before check1 and is assigned
                            // only here. It stays null unless a purchase with a channel name
                            // exists, and null clears flagD.
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                                if (inAppPurchase != null) {
                                    String channelName = inAppPurchase.getChannelName();
                                    if (channelName != null) {
                                        character = CharUtils.charAt(channelName, 3);
                                    }
                                }
                                char expectedChar = AppConfig.getExpectedChar();
                                if (character == null || character.charValue() != expectedChar) {
                                    AppConfig.setFlagD(false);
                                }
                            }
                            // With flags A and B set and a stored size of 5, the message is
                            // "Unhandled channelsFontSize: 5". If the rerun cleared either flag,
                            // the message ends in 0 instead.
                            String message = builder.append(AppConfig.getFlagA() && AppConfig.getFlagB() ? fontSize : 0).toString();
                            throw new IllegalStateException(message);
                        }
                        string = getString(R.string.preferences_channels_font_size_huge);
                    } else {
                        string = getString(R.string.preferences_channels_font_size_large);
                    }
                } else {
                    string = getString(R.string.preferences_channels_font_size_normal);
                }
            } else {
                string = getString(R.string.preferences_channels_font_size_small);
            }
            // Reached only through the four mapped values, because the other branch throws first.
            findPreference.setSummary((CharSequence) string);
        }
    }

    /**
     * The summary text comes entirely from DrawableResolver.getSortingSummary for this fragment.
     * No checks run here, and a missing preference makes the call a no-op.
     */
    public final void updateSortingSummary() {
        Preference findPreference = findPreference("channelsSorting");
        if (findPreference != null) {
            findPreference.setSummary((CharSequence) DrawableResolver.getSortingSummary(this));
        }
    }

    /**
     * Shows the transparency as a number. The shown value starts at 0 and changes only when a
     * chain of gates sets enabled. In that case the stored transparency goes through
     * convertTransparency, or 0 does if flags A and B are not both set after a final round of
     * checks. Gates in order: a blockA check, flagC, a blockJ check, an allowedNames test, the
     * context not being of an excluded class, and then either a non-empty unlock code or the
     * Play-installed and codec-status conditions.
     */
    public final void updateTransparencySummary() {
        Preference findPreference = findPreference("channelsTransparency");
        if (findPreference != null) {
            AppSettings appSettings = AppSettings.INSTANCE;
            TransparencyDefaults transparencyDefaults = TransparencyDefaults.INSTANCE;
            // Integrity checks decide whether the stored transparency is shown or 0.
            AppConfig.getBlockA();
            byte[] blockA = AppConfig.getBlockA();
            int channelsTransparency = 0;
            boolean z;
            check1: {
                if (blockA != null) {
                    byte[] blockA2 = AppConfig.getBlockA();
                    if (blockA2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Passes when byte 34 is 70 and f8(34) equals byte 37 read unsigned plus 29.
                    // For example, byte 37 holding 1 requires f8(34) to return 30.
                    if (blockA2[34] == 70) {
                        int intValue = ((Number) ChannelsSettingsFragment$5.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                        byte[] blockA3 = AppConfig.getBlockA();
                        if (blockA3 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (intValue == (blockA3[37] & 0xff) + 29) {
                            z = true;
                            break check1;
                        }
                    }
                    // On failure, z takes what flagA reads after this setFlagA(false), which is
                    // false unless another thread changes it in between. Fallback byte 2380 is
                    // stored first.
                    AppConfig.setFlagA(false);
                    byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setBlockByte(bytes[2380]);
                    z = AppConfig.getFlagA();
                } else {
                    z = true;
                }
            }
            boolean enabled;
            // flagC is read as it stands, without running the flagC round again. A failed check3
            // in an earlier font size update therefore already rules this path out.
            if (z && AppConfig.getFlagC()) {
                AppConfig.getBlockJ();
                boolean z2;
                // blockJ test: byte 388 must be 59. Otherwise flagB is cleared, byte 22892 of the
                // signature fallback table is stored, and z2 takes flagB's new value. A null
                // blockJ passes.
                if (AppConfig.getBlockJ() != null) {
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockJ[388] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] bytes = ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getUnitLong());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitByte(bytes[22892]);
                        z2 = AppConfig.getFlagB();
                    } else {
                        z2 = true;
                    }
                } else {
                    z2 = true;
                }
                if (z2) {
                    AppConfig.getAllowedNames();
                    boolean z3;
                    check2: {
                        // Same shape as check3 in updateFontSizeSummary, but the set is searched
                        // for getInterfaceName rather than getMethodName. A null allowedNames
                        // passes without the set being built.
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
                            if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> allowedNames = AppConfig.getAllowedNames();
                                if (allowedNames == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!allowedNames.contains(AppConfig.getInterfaceName())) {
                                    String appLabel = AppConfig.getAppLabel();
                                    if (appLabel == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (appLabel.length() == AppConfig.getExpectedLength()) {
                                        z3 = true;
                                        break check2;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] blockA2 = AppConfig.getBlockA();
                            if (blockA2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.zeroize(blockA2);
                            byte[] blockJ = AppConfig.getBlockJ();
                            if (blockJ == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.wipe(blockJ);
                            z3 = AppConfig.getFlagC();
                        } else {
                            z3 = true;
                        }
                    }
                    // The app context must not be an instance of getExcludedClass; if it is,
                    // enabled is false and none of the later checks run.
                    if (z3 && !AppConfig.getExcludedClass().isInstance(AppContextHolder.getAppContext())) {
                        // Read before the checks that follow. It counts only if flags A and B are
                        // both set when it is tested after them.
                        CharSequence unlockCode = AppSettings.INSTANCE.getUnlockCode();
                        // check3 and check4 inspect blockH. blockH is loaded lazily under lockA by
                        // the same setBlockBytes call that serves blockD, and a miss clears flagA
                        // and stores a fallback byte.
                        boolean z4 = !CommonUtilsKt.isMainThread();
                        if (z4 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        boolean z5 = AppConfig.getBlockH() == null && z4;
                        if (AppConfig.getBlockH() == null && z5) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        check3: {
                            if (AppConfig.getBlockH() != null || z5) {
                                byte[] blockH = AppConfig.getBlockH();
                                if (blockH == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Passes when byte 44 is 38 and f127(44) equals byte 51 read
                                // unsigned plus 82.
                                if (blockH[44] == 38) {
                                    int intValue = ((Number) ChannelsSettingsFragment$6.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] blockH2 = AppConfig.getBlockH();
                                    if (blockH2 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (intValue == (blockH2[51] & 0xff) + 82) {
                                        break check3;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setBlockByte(bytes[1672]);
                                AppConfig.getFlagA();
                            }
                        }
                        boolean z6 = !CommonUtilsKt.isMainThread();
                        if (z6 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }
                        boolean z7 = AppConfig.getBlockH() == null && z6;
                        if (AppConfig.getBlockH() == null && z7) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockH() == null) {
                                    AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        check4: {
                            if (AppConfig.getBlockH() != null || z7) {
                                byte[] blockH = AppConfig.getBlockH();
                                if (blockH == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // -111 is compared as a signed byte, which reads as 145 unsigned.
                                // The second test needs f117(100) to equal byte 103 read unsigned
                                // plus 28.
                                if (blockH[100] == -111) {
                                    int intValue = ((Number) ChannelsSettingsFragment$7.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] blockH2 = AppConfig.getBlockH();
                                    if (blockH2 == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (intValue == (blockH2[103] & 0xff) + 28) {
                                        break check4;
                                    }
                                }
                                AppConfig.setFlagA(false);
                                byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setBlockByte(bytes[-11100]);
                                AppConfig.getFlagA();
                            }
                        }
                        boolean z8 = !CommonUtilsKt.isMainThread();
                        if (z8 && AppConfig.getResources().getConfiguration().navigation != 2) {
                            AppConfig.setFlagB(false);
                        }
                        // flagB test on blockN, filled under lockB from the same signature copy as
                        // blockM. Byte 318 must equal -17, or flagB is cleared.
                        boolean z9 = AppConfig.getBlockN() == null && z8;
                        if (AppConfig.getBlockN() == null && z9) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockN() == null) {
                                    byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkNotNull(byteArray, "j.toByteArray()");
                                    AppConfig.setBlockGroupB(byteArray);
                                }
                            }
                        }
                        if (AppConfig.getBlockN() != null || z9) {
                            byte[] blockN = AppConfig.getBlockN();
                            if (blockN == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (blockN[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] bytes = ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getUnitLong());
                                if (bytes == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                AppConfig.setUnitByte(bytes[-5406]);
                                AppConfig.getFlagB();
                            }
                        }
                        // flagC round again, building allowedNames if it is missing. Its test
                        // searches the set for getOtherMethodName instead of getMethodName.
                        boolean z10 = !CommonUtilsKt.isMainThread();
                        if (z10 && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setFlagC(false);
                        }
                        boolean z11 = AppConfig.getAllowedNames() == null && z10;
                        if (AppConfig.getAllowedNames() == null && z11) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context appContext = AppContextHolder.getAppContext();
                                    Class cls = appContext.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                    int length = methods.length;
                                    int i6 = 0;
                                    Method method;
                                    while (true) {
                                        if (i6 >= length) {
                                            method = null;
                                            break;
                                        }
                                        method = methods[i6];
                                        Intrinsics.checkNotNull(method, "it");
                                        if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                            break;
                                        }
                                        i6++;
                                    }
                                    AppConfig.setInvokeMethod(method);
                                    Class superclass = cls.getSuperclass();
                                    Intrinsics.checkNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperName(superclass.getSimpleName());
                                    Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                                    Intrinsics.checkNotNull(methods2, "appContext.javaClass.methods");
                                    Collection collection = new ArrayList<>(methods2.length);
                                    for (Method method2 : methods2) {
                                        Intrinsics.checkNotNull(method2, "it");
                                        collection.add(method2.getName());
                                    }
                                    HashSet hashSet = CollectionUtils.toHashSet((Iterable) collection);
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                    int length2 = interfaces.length;
                                    int i7 = 0;
                                    boolean hasInterface;
                                    while (true) {
                                        if (i7 >= length2) {
                                            hasInterface = false;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[i7], AppConfig.getInterfaceClass())) {
                                            hasInterface = true;
                                            break;
                                        }
                                        i7++;
                                    }
                                    if (hasInterface) {
                                        hashSet.add(AppConfig.getInterfaceName());
                                    }
                                    AppConfig.setAllowedNames(hashSet);
                                    AppConfig.setAppTitle(appContext.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }
                        check5: {
                            if (AppConfig.getAllowedNames() != null || z11) {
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
                                    if (!allowedNames.contains(AppConfig.getOtherMethodName())) {
                                        String appLabel = AppConfig.getAppLabel();
                                        if (appLabel == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (appLabel.length() == AppConfig.getExpectedLength()) {
                                            break check5;
                                        }
                                    }
                                }
                                AppConfig.setFlagC(false);
                                byte[] blockA2 = AppConfig.getBlockA();
                                if (blockA2 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.zeroize(blockA2);
                                byte[] blockJ = AppConfig.getBlockJ();
                                if (blockJ == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.wipe(blockJ);
                                AppConfig.getFlagC();
                            }
                        }
                        // Same purchase-name test as in updateFontSizeSummary: a missing purchase
                        // or a mismatch at index 3 clears flagD.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                            Character channelChar;
                            String channelName;
                            if (inAppPurchase != null && (channelName = inAppPurchase.getChannelName()) != null) {
                                channelChar = CharUtils.charAt(channelName, 3);
                            } else {
                                channelChar = null;
                            }
                            char expectedChar = AppConfig.getExpectedChar();
                            if (channelChar == null || channelChar.charValue() != expectedChar) {
                                AppConfig.setFlagD(false);
                            }
                        }
                        // If flags A or B are cleared, "" replaces the unlock code. Either way, an
                        // empty result sends the decision down the Play and codec-status path, and
                        // any non-empty code sets enabled at once.
                        if (!(((AppConfig.getFlagA() && AppConfig.getFlagB()) ? unlockCode : "").length() > 0)) {
                            // Without Google Play installed, enabled is false and no further
                            // checks run.
                            if (!CommonUtilsKt.isGooglePlayInstalled()) {
                                enabled = false;
                            } else {
                                // The codec status is read first. After the checks it must equal
                                // 2, and it becomes 0 when flags A or B are cleared.
                                int audioCodecStatus = AppSettings.INSTANCE.getAudioCodecStatus();
                                boolean z12 = !CommonUtilsKt.isMainThread();
                                if (z12 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                boolean z13 = AppConfig.getBlockD() == null && z12;
                                if (AppConfig.getBlockD() == null && z13) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                // Repeat of check1 through ChannelsSettingsFragment$8, with the
                                // same bytes, offset and fallback index.
                                check6: {
                                    if (AppConfig.getBlockD() != null || z13) {
                                        byte[] blockD = AppConfig.getBlockD();
                                        if (blockD == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (blockD[40] == 34) {
                                            int intValue = ((Number) ChannelsSettingsFragment$8.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                            byte[] blockD2 = AppConfig.getBlockD();
                                            if (blockD2 == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (intValue == (blockD2[46] & 0xff) + 92) {
                                                break check6;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setBlockByte(bytes[1360]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                boolean z14 = !CommonUtilsKt.isMainThread();
                                if (z14 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }
                                boolean z15 = AppConfig.getBlockD() == null && z14;
                                if (AppConfig.getBlockD() == null && z15) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                // Repeat of check2 through ChannelsSettingsFragment$9.
                                check7: {
                                    if (AppConfig.getBlockD() != null || z15) {
                                        byte[] blockD = AppConfig.getBlockD();
                                        if (blockD == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (blockD[7] == 84) {
                                            int intValue = ((Number) ChannelsSettingsFragment$9.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                            byte[] blockD2 = AppConfig.getBlockD();
                                            if (blockD2 == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (intValue == (blockD2[9] & 0xff) + 33) {
                                                break check7;
                                            }
                                        }
                                        AppConfig.setFlagA(false);
                                        byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setBlockByte(bytes[588]);
                                        AppConfig.getFlagA();
                                    }
                                }
                                // Repeat of the blockM test for flagB, then the allowedNames round
                                // for flagC, then the purchase-name test for flagD.
                                boolean z16 = !CommonUtilsKt.isMainThread();
                                if (z16 && AppConfig.getResources().getConfiguration().navigation != 2) {
                                    AppConfig.setFlagB(false);
                                }
                                boolean z17 = AppConfig.getBlockM() == null && z16;
                                if (AppConfig.getBlockM() == null && z17) {
                                    synchronized (AppConfig.getLockB()) {
                                        if (AppConfig.getBlockM() == null) {
                                            byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                            Intrinsics.checkNotNull(byteArray, "j.toByteArray()");
                                            AppConfig.setBlockGroupB(byteArray);
                                        }
                                    }
                                }
                                if (AppConfig.getBlockM() != null || z17) {
                                    byte[] blockM = AppConfig.getBlockM();
                                    if (blockM == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (blockM[201] != 2) {
                                        AppConfig.setFlagB(false);
                                        byte[] bytes = ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getUnitLong());
                                        if (bytes == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        AppConfig.setUnitByte(bytes[402]);
                                        AppConfig.getFlagB();
                                    }
                                }
                                boolean z18 = !CommonUtilsKt.isMainThread();
                                if (z18 && AppConfig.getConfiguration().navigation != 2) {
                                    AppConfig.setFlagC(false);
                                }
                                boolean z19 = AppConfig.getAllowedNames() == null && z18;
                                if (AppConfig.getAllowedNames() == null && z19) {
                                    synchronized (AppConfig.getLockC()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context appContext = AppContextHolder.getAppContext();
                                            Class cls = appContext.getClass();
                                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                            int length = methods.length;
                                            int i11 = 0;
                                            Method method;
                                            while (true) {
                                                if (i11 >= length) {
                                                    method = null;
                                                    break;
                                                }
                                                method = methods[i11];
                                                Intrinsics.checkNotNull(method, "it");
                                                if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                                    break;
                                                }
                                                i11++;
                                            }
                                            AppConfig.setInvokeMethod(method);
                                            Class superclass = cls.getSuperclass();
                                            Intrinsics.checkNotNull(superclass, "jc.superclass");
                                            AppConfig.setSuperName(superclass.getSimpleName());
                                            Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                                            Intrinsics.checkNotNull(methods2, "appContext.javaClass.methods");
                                            Collection collection = new ArrayList<>(methods2.length);
                                            for (Method method2 : methods2) {
                                                Intrinsics.checkNotNull(method2, "it");
                                                collection.add(method2.getName());
                                            }
                                            HashSet hashSet = CollectionUtils.toHashSet((Iterable) collection);
                                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                            Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                            int length2 = interfaces.length;
                                            int i12 = 0;
                                            boolean hasInterface;
                                            while (true) {
                                                if (i12 >= length2) {
                                                    hasInterface = false;
                                                    break;
                                                }
                                                if (Intrinsics.areEqual(interfaces[i12], AppConfig.getInterfaceClass())) {
                                                    hasInterface = true;
                                                    break;
                                                }
                                                i12++;
                                            }
                                            if (hasInterface) {
                                                hashSet.add(AppConfig.getInterfaceName());
                                            }
                                            AppConfig.setAllowedNames(hashSet);
                                            AppConfig.setAppTitle(appContext.getClass().getSimpleName());
                                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                                        }
                                    }
                                }
                                check8: {
                                    if (AppConfig.getAllowedNames() != null || z19) {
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
                                            if (!allowedNames.contains(AppConfig.getMethodName())) {
                                                String appLabel = AppConfig.getAppLabel();
                                                if (appLabel == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                if (appLabel.length() == AppConfig.getExpectedLength()) {
                                                    break check8;
                                                }
                                            }
                                        }
                                        AppConfig.setFlagC(false);
                                        byte[] blockA2 = AppConfig.getBlockA();
                                        if (blockA2 == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        ByteUtils.zeroize(blockA2);
                                        byte[] blockJ = AppConfig.getBlockJ();
                                        if (blockJ == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        CollectionUtils.wipe(blockJ);
                                        AppConfig.getFlagC();
                                    }
                                }
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                                    Character channelChar;
                                    String channelName;
                                    if (inAppPurchase != null && (channelName = inAppPurchase.getChannelName()) != null) {
                                        channelChar = CharUtils.charAt(channelName, 3);
                                    } else {
                                        channelChar = null;
                                    }
                                    char expectedChar = AppConfig.getExpectedChar();
                                    if (channelChar == null || channelChar.charValue() != expectedChar) {
                                        AppConfig.setFlagD(false);
                                    }
                                }
                                // enabled needs the status to match and flagE to be set. When
                                // isRestrictedMode is true, MediaSessionCompat.ؠ() must also be
                                // true. For example, restricted mode with that call false gives
                                // false; outside restricted mode its value does not matter.
                                boolean statusMatches = ((AppConfig.getFlagA() && AppConfig.getFlagB()) ? audioCodecStatus : 0) == 2;
                                boolean flagE = AppConfig.getFlagE();
                                boolean androidTv = AppContextHolder.isRestrictedMode();
                                boolean mediaSessionFlag = MediaSessionCompat.ؠ();
                                if (!statusMatches || !flagE || androidTv && !mediaSessionFlag) {
                                    enabled = false;
                                } else {
                                    enabled = true;
                                }
                            }
                        } else {
                            enabled = true;
                        }
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            // Only the enabled path reads the stored transparency. It reruns the blockD rounds
            // (through ChannelsSettingsFragment$10 and $11), then the flagB, flagC and flagD
            // rounds, before converting.
            if (enabled) {
                int transparency = appSettings.getChannelsTransparency();
                boolean z20 = !CommonUtilsKt.isMainThread();
                if (z20 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean z21 = AppConfig.getBlockD() == null && z20;
                if (AppConfig.getBlockD() == null && z21) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockD() == null) {
                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                check9: {
                    if (AppConfig.getBlockD() != null || z21) {
                        byte[] blockD = AppConfig.getBlockD();
                        if (blockD == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (blockD[40] == 34) {
                            int intValue = ((Number) ChannelsSettingsFragment$10.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                            byte[] blockD2 = AppConfig.getBlockD();
                            if (blockD2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (intValue == (blockD2[46] & 0xff) + 92) {
                                break check9;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setBlockByte(bytes[1360]);
                        AppConfig.getFlagA();
                    }
                }
                boolean z22 = !CommonUtilsKt.isMainThread();
                if (z22 && ResourceUtils.getConfigurationByName("appContext.resources").navigation != 2) {
                    AppConfig.setFlagA(false);
                }
                boolean z23 = AppConfig.getBlockD() == null && z22;
                if (AppConfig.getBlockD() == null && z23) {
                    synchronized (AppConfig.getLockA()) {
                        if (AppConfig.getBlockD() == null) {
                            AppConfig.setBlockBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }
                check10: {
                    if (AppConfig.getBlockD() != null || z23) {
                        byte[] blockD = AppConfig.getBlockD();
                        if (blockD == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (blockD[7] == 84) {
                            int intValue = ((Number) ChannelsSettingsFragment$11.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                            byte[] blockD2 = AppConfig.getBlockD();
                            if (blockD2 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (intValue == (blockD2[9] & 0xff) + 33) {
                                break check10;
                            }
                        }
                        AppConfig.setFlagA(false);
                        byte[] bytes = ResourceUtils.fallbackForNativeTable(-8, AppConfig.getUnitShort());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setBlockByte(bytes[588]);
                        AppConfig.getFlagA();
                    }
                }
                boolean z24 = !CommonUtilsKt.isMainThread();
                if (z24 && AppConfig.getResources().getConfiguration().navigation != 2) {
                    AppConfig.setFlagB(false);
                }
                boolean z25 = AppConfig.getBlockM() == null && z24;
                if (AppConfig.getBlockM() == null && z25) {
                    synchronized (AppConfig.getLockB()) {
                        if (AppConfig.getBlockM() == null) {
                            byte[] byteArray = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                            Intrinsics.checkNotNull(byteArray, "j.toByteArray()");
                            AppConfig.setBlockGroupB(byteArray);
                        }
                    }
                }
                if (AppConfig.getBlockM() != null || z25) {
                    byte[] blockM = AppConfig.getBlockM();
                    if (blockM == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (blockM[201] != 2) {
                        AppConfig.setFlagB(false);
                        byte[] bytes = ResourceUtils.fallbackForSignatureCopy(-12, AppConfig.getUnitLong());
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppConfig.setUnitByte(bytes[402]);
                        AppConfig.getFlagB();
                    }
                }
                boolean z26 = !CommonUtilsKt.isMainThread();
                if (z26 && AppConfig.getConfiguration().navigation != 2) {
                    AppConfig.setFlagC(false);
                }
                boolean z27 = AppConfig.getAllowedNames() == null && z26;
                if (AppConfig.getAllowedNames() == null && z27) {
                    synchronized (AppConfig.getLockC()) {
                        if (AppConfig.getAllowedNames() == null) {
                            Context appContext = AppContextHolder.getAppContext();
                            Class cls = appContext.getClass();
                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                            Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                            int length = methods.length;
                            int i7 = 0;
                            Method method;
                            while (true) {
                                if (i7 >= length) {
                                    method = null;
                                    break;
                                }
                                method = methods[i7];
                                Intrinsics.checkNotNull(method, "it");
                                if (Intrinsics.areEqual(method.getName(), AppConfig.getMethodName())) {
                                    break;
                                }
                                i7++;
                            }
                            AppConfig.setInvokeMethod(method);
                            Class superclass = cls.getSuperclass();
                            Intrinsics.checkNotNull(superclass, "jc.superclass");
                            AppConfig.setSuperName(superclass.getSimpleName());
                            Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                            Intrinsics.checkNotNull(methods2, "appContext.javaClass.methods");
                            Collection collection = new ArrayList<>(methods2.length);
                            for (Method method2 : methods2) {
                                Intrinsics.checkNotNull(method2, "it");
                                collection.add(method2.getName());
                            }
                            HashSet hashSet = CollectionUtils.toHashSet((Iterable) collection);
                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                            Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                            int length2 = interfaces.length;
                            int i8 = 0;
                            boolean hasInterface;
                            while (true) {
                                if (i8 >= length2) {
                                    hasInterface = false;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[i8], AppConfig.getInterfaceClass())) {
                                    hasInterface = true;
                                    break;
                                }
                                i8++;
                            }
                            if (hasInterface) {
                                hashSet.add(AppConfig.getInterfaceName());
                            }
                            AppConfig.setAllowedNames(hashSet);
                            AppConfig.setAppTitle(appContext.getClass().getSimpleName());
                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                        }
                    }
                }
                check11: {
                    if (AppConfig.getAllowedNames() != null || z27) {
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
                            if (!allowedNames.contains(AppConfig.getMethodName())) {
                                String appLabel = AppConfig.getAppLabel();
                                if (appLabel == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (appLabel.length() == AppConfig.getExpectedLength()) {
                                    break check11;
                                }
                            }
                        }
                        AppConfig.setFlagC(false);
                        byte[] blockA2 = AppConfig.getBlockA();
                        if (blockA2 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.zeroize(blockA2);
                        byte[] blockJ = AppConfig.getBlockJ();
                        if (blockJ == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.wipe(blockJ);
                        AppConfig.getFlagC();
                    }
                }
                if (MediaSessionCompat.ހ()) {
                    ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                    Character channelChar;
                    String channelName;
                    if (inAppPurchase != null && (channelName = inAppPurchase.getChannelName()) != null) {
                        channelChar = CharUtils.charAt(channelName, 3);
                    } else {
                        channelChar = null;
                    }
                    char expectedChar = AppConfig.getExpectedChar();
                    if (channelChar == null || channelChar.charValue() != expectedChar) {
                        AppConfig.setFlagD(false);
                    }
                }
                // convertTransparency receives 0 instead of the stored value when flags A and B
                // are not both set, so enabled alone does not mean the stored number is shown.
                channelsTransparency = appSettings.convertTransparency((AppConfig.getFlagA() && AppConfig.getFlagB()) ? transparency : 0);
            }
            // Either 0 when a gate failed or the converted value, written as a decimal string.
            findPreference.setSummary((CharSequence) String.valueOf(channelsTransparency));
        }
    }

    /**
     * Every path past the null check returns true, so a click on any preference of this screen
     * counts as handled. Only the transparency key does work of its own.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference == null) {
            Intrinsics.throwParameterIsNull("pref");
            throw null;
        }
        // A click that the base class handles returns here, before the transparency key is
        // compared.
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }
        // Compares preference.getKey() with the transparency key. Other preferences fall through to the
        // final return.
        if (Intrinsics.areEqual(preference.getKey(), "channelsTransparency")) {
            Fragment parentFragment = getParentFragment();
            // If the parent is not a settings host (SettingsFragment), the cast is avoided and the
            // click does nothing.
            BasePreferenceFragment2 settingsFragment = (BasePreferenceFragment2) (!(parentFragment instanceof BasePreferenceFragment2) ? null : parentFragment);
            if (settingsFragment != null) {
                // The screen built by createTransparencyScreen(true) is opened through the parent.
                // With no matching parent, the click is swallowed.
                settingsFragment.startPreferenceFragment(DrawableResolver.createTransparencyScreen(true));
            }
        }
        return true;
    }
}
