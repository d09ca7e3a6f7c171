package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * Singleton that maps a channel name or a file path to a logo file in the configured logos folder.
 * Both caches are static, so every caller shares them.
 */
public final class UriResolver {
    /**
     * Maps a lower-cased file name without its extension to the real file name. It is null until
     * loadLogoFiles runs, and null again after clearCache.
     */
    public static HashMap<String, String> logosByBaseName;
    /**
     * Same as logosByBaseName, but spaces are also removed from the key. Only the inexact match in
     * resolveLogoUri reads it.
     */
    public static HashMap<String, String> logosByCompactName;
    public static final UriResolver INSTANCE = new UriResolver();

    /**
     * Loads the caches before resolving, because resolveLogoUri reads both maps without a null
     * check. The method is synchronized so one thread at a time builds and reads the caches. Any
     * Exception is logged and gives null; an Error still propagates.
     */
    public final synchronized Uri getLogoUri(String pathOrName) {
        Uri uri = null;
        try {
            loadLogoFiles();
            uri = resolveLogoUri(pathOrName);
        } catch (Exception e) {
            Log.INSTANCE.tag("LogosBinder").error(e, "Failed to get logo Uri, pathOrName: " + pathOrName);
        }
        return uri;
    }

    /**
     * Nulling both maps makes the next getLogoUri call rescan the logos folder.
     */
    public final synchronized void clearCache() {
        logosByBaseName = null;
        logosByCompactName = null;
    }

    /**
     * Both maps must already be loaded; getLogoUri does that. If this is called directly on empty
     * caches, the map lookup throws and the exception is rethrown unchanged. The method is not
     * synchronized itself and relies on the caller's lock.
     */
    public final Uri resolveLogoUri(String pathOrName) {
        try {
            // A value containing '/' is first tried as a direct path. If no file exists there,
            // lookup falls through to the name after the last '/'.
            if (StringsKt.contains((CharSequence) pathOrName, (CharSequence) "/", false)) {
                File file = new File(pathOrName);
                if (file.exists()) {
                    return Uri.fromFile(file);
                }
            }
            String logosFolder = AppSettings.INSTANCE.getLogosFolder();

            // Integrity checks; a failed check clears the flags that gate the logos folder below.
            boolean notMainThread = !CommonUtilsKt.isMainThread();
            if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                IntegrityChecks.setFlagA(false);
            }
            boolean loadBlockH = IntegrityChecks.getBlockH() == null && notMainThread;
            if (IntegrityChecks.getBlockH() == null && loadBlockH) {
                synchronized (IntegrityChecks.getLockA()) {
                    if (IntegrityChecks.getBlockH() == null) {
                        IntegrityChecks.setBlockH(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (IntegrityChecks.getBlockH() != null || loadBlockH) {
                byte[] blockH = IntegrityChecks.getBlockH();
                if (blockH[44] != 38 || ((Number) CommonUtilsF127Function.INSTANCE.invoke(Integer.valueOf(44))).intValue() != (IntegrityChecks.getBlockH()[51] & 0xff) + 82) {
                    IntegrityChecks.setFlagA(false);
                    byte[] fetchBytesA = ResourceUtils.decodeBlockA(-8, IntegrityChecks.getUnitShort());
                    IntegrityChecks.setUnitShort(fetchBytesA[1672]);
                    IntegrityChecks.getFlagA();
                }
            }

            boolean notMainThread2 = !CommonUtilsKt.isMainThread();
            if (notMainThread2 && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                IntegrityChecks.setFlagA(false);
            }
            boolean loadBlockH2 = IntegrityChecks.getBlockH() == null && notMainThread2;
            if (IntegrityChecks.getBlockH() == null && loadBlockH2) {
                synchronized (IntegrityChecks.getLockA()) {
                    if (IntegrityChecks.getBlockH() == null) {
                        IntegrityChecks.setBlockH(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (IntegrityChecks.getBlockH() != null || loadBlockH2) {
                byte[] blockH2 = IntegrityChecks.getBlockH();
                if (blockH2[100] != -111 || ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue() != (IntegrityChecks.getBlockH()[103] & 0xff) + 28) {
                    IntegrityChecks.setFlagA(false);
                    byte[] fetchBytesA2 = ResourceUtils.decodeBlockA(-8, IntegrityChecks.getUnitShort());
                    IntegrityChecks.setUnitShort(fetchBytesA2[-11100]);
                    IntegrityChecks.getFlagA();
                }
            }

            boolean notMainThread3 = !CommonUtilsKt.isMainThread();
            if (notMainThread3 && IntegrityChecks.getResources2().getConfiguration().navigation != 2) {
                IntegrityChecks.setFlagB(false);
            }
            boolean loadBlockK = IntegrityChecks.getBlockK() == null && notMainThread3;
            if (IntegrityChecks.getBlockK() == null && loadBlockK) {
                synchronized (IntegrityChecks.getLockB()) {
                    if (IntegrityChecks.getBlockK() == null) {
                        byte[] byteArray = IntegrityChecks.getPackageInfo().signatures[IntegrityChecks.getSignatureIndex()].toByteArray();
                        IntegrityChecks.setBlockGroupB(byteArray);
                    }
                }
            }
            if (IntegrityChecks.getBlockK() != null || loadBlockK) {
                byte[] blockK = IntegrityChecks.getBlockK();
                if (blockK[318] != -17) {
                    IntegrityChecks.setFlagB(false);
                    byte[] fetchBytesC = ResourceUtils.decodeBlockB(-12, IntegrityChecks.getUnitLong());
                    IntegrityChecks.setUnitLong(fetchBytesC[-5406]);
                    IntegrityChecks.getFlagB();
                }
            }

            boolean notMainThread4 = !CommonUtilsKt.isMainThread();
            if (notMainThread4 && IntegrityChecks.getConfiguration().navigation != 2) {
                IntegrityChecks.setFlagC(false);
            }
            boolean loadAllowedNames = IntegrityChecks.getAllowedNames() == null && notMainThread4;
            if (IntegrityChecks.getAllowedNames() == null && loadAllowedNames) {
                synchronized (IntegrityChecks.getLockC()) {
                    if (IntegrityChecks.getAllowedNames() == null) {
                        // Reflection fingerprint of the application class
                        Context appContext = AppContextHolder.getAppContext();
                        Class cls = appContext.getClass();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Method invokeMethod = null;
                        for (Method method : methods) {
                            if (method.getName().equals(IntegrityChecks.getAppMethodName())) {
                                invokeMethod = method;
                                break;
                            }
                        }
                        IntegrityChecks.setInvokeMethod(invokeMethod);
                        Class superclass = cls.getSuperclass();
                        IntegrityChecks.setAppLabel(superclass.getSimpleName());
                        Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                        Collection arrayList = new ArrayList<>(methods2.length);
                        for (Method method : methods2) {
                            arrayList.add(method.getName());
                        }
                        HashSet hashSet = CollectionUtils.toHashSet((Iterable) arrayList);
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        boolean implementsInterface = false;
                        for (Class anInterface : interfaces) {
                            if (anInterface.equals(IntegrityChecks.getInterfaceClass())) {
                                implementsInterface = true;
                                break;
                            }
                        }
                        if (implementsInterface) {
                            hashSet.add(IntegrityChecks.getExtraMethodName());
                        }
                        IntegrityChecks.setAllowedNames(hashSet);
                        IntegrityChecks.setAppTitle(appContext.getClass().getSimpleName());
                        IntegrityChecks.setInvokeMethodAlt(IntegrityChecks.getInvokeMethod());
                        IntegrityChecks.setAppSummary(IntegrityChecks.getAppLabel());
                    }
                }
            }
            if (IntegrityChecks.getAllowedNames() != null || loadAllowedNames) {
                String appSummary = IntegrityChecks.getAppSummary();
                String appTitle = IntegrityChecks.getAppTitle();
                if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) != IntegrityChecks.getUnitLong() - IntegrityChecks.getUnitShort()
                        || IntegrityChecks.getAllowedNames().contains(IntegrityChecks.getAllowedKey())
                        || IntegrityChecks.getAppLabel().length() != IntegrityChecks.getAppLabelLength()) {
                    IntegrityChecks.setFlagC(false);
                    byte[] blockA = IntegrityChecks.getBlockA();
                    ByteUtils.wipe(blockA);
                    byte[] blockJ = IntegrityChecks.getBlockJ();
                    CollectionUtils.consumeBytes(blockJ);
                    IntegrityChecks.getFlagC();
                }
            }

            if (MediaSessionCompat.ހ()) {
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                Character ch;
                String name;
                if (inAppPurchase != null && (name = inAppPurchase.getName()) != null) {
                    ch = StringsKt.getOrNull(name, 3);
                } else {
                    ch = null;
                }
                char expectedChar = IntegrityChecks.getExpectedChar();
                if (ch == null || ch.charValue() != expectedChar) {
                    IntegrityChecks.setFlagD(false);
                }
            }
            // If either flag is cleared, the configured folder is dropped, so the paths built
            // below no longer point into it.
            if (!(IntegrityChecks.getFlagA() && IntegrityChecks.getFlagB())) {
                logosFolder = "";
            }

            // Exact lookup by the lower-cased file name without extension
            String fileName = StringsKt.substringAfterLast(pathOrName, '/', pathOrName);
            String baseName = CommonUtilsKt.toLowerCaseDefault(StringsKt.substringBeforeLast(fileName, '.', fileName));
            HashMap<String, String> hashMap = logosByBaseName;
            String str = hashMap.get(baseName);
            // An exact hit is returned only if the file still exists on disk. A stale cache entry
            // falls through to inexact matching.
            if (str != null) {
                File file = new File(logosFolder + "/" + str);
                if (file.exists()) {
                    return Uri.fromFile(file);
                }
            }
            boolean isInexactLogosMatching = AppSettings.INSTANCE.isInexactLogosMatching();

            boolean notMainThread5 = !CommonUtilsKt.isMainThread();
            if (notMainThread5 && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                IntegrityChecks.setFlagA(false);
            }
            boolean loadBlockQ = IntegrityChecks.getBlockQ() == null && notMainThread5;
            if (IntegrityChecks.getBlockQ() == null && loadBlockQ) {
                synchronized (IntegrityChecks.getLockA()) {
                    if (IntegrityChecks.getBlockQ() == null) {
                        IntegrityChecks.setBlockH(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (IntegrityChecks.getBlockQ() != null || loadBlockQ) {
                byte[] blockQ = IntegrityChecks.getBlockQ();
                if (blockQ[358] != 35 || ((Number) F121Reference.INSTANCE.invoke(Integer.valueOf(358))).intValue() != (IntegrityChecks.getBlockQ()[361] & 0xff) + 12) {
                    IntegrityChecks.setFlagA(false);
                    byte[] fetchBytesB = ResourceUtils.decodeBlockC(-8, IntegrityChecks.getUnitShort());
                    IntegrityChecks.setUnitShort(fetchBytesB[12530]);
                    IntegrityChecks.getFlagA();
                }
            }

            boolean notMainThread6 = !CommonUtilsKt.isMainThread();
            if (notMainThread6 && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
                IntegrityChecks.setFlagA(false);
            }
            boolean loadBlockQ2 = IntegrityChecks.getBlockQ() == null && notMainThread6;
            if (IntegrityChecks.getBlockQ() == null && loadBlockQ2) {
                synchronized (IntegrityChecks.getLockA()) {
                    if (IntegrityChecks.getBlockQ() == null) {
                        IntegrityChecks.setBlockH(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            if (IntegrityChecks.getBlockQ() != null || loadBlockQ2) {
                byte[] blockQ2 = IntegrityChecks.getBlockQ();
                if (blockQ2[360] != 123 || ((Number) F111Reference.INSTANCE.invoke(Integer.valueOf(360))).intValue() != (IntegrityChecks.getBlockQ()[365] & 0xff) + 21) {
                    IntegrityChecks.setFlagA(false);
                    byte[] fetchBytesB2 = ResourceUtils.decodeBlockC(-8, IntegrityChecks.getUnitShort());
                    IntegrityChecks.setUnitShort(fetchBytesB2[44280]);
                    IntegrityChecks.getFlagA();
                }
            }

            boolean notMainThread7 = !CommonUtilsKt.isMainThread();
            if (notMainThread7 && IntegrityChecks.getResources2().getConfiguration().navigation != 2) {
                IntegrityChecks.setFlagB(false);
            }
            boolean loadBlockO = IntegrityChecks.getBlockO() == null && notMainThread7;
            if (IntegrityChecks.getBlockO() == null && loadBlockO) {
                synchronized (IntegrityChecks.getLockB()) {
                    if (IntegrityChecks.getBlockO() == null) {
                        Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), IntegrityChecks.getFlagsForPackage()).signatures;
                        byte[] byteArray2 = ArraysKt.first(signatures).toByteArray();
                        IntegrityChecks.setBlockGroupB(byteArray2);
                    }
                }
            }
            if (IntegrityChecks.getBlockO() != null || loadBlockO) {
                byte[] blockO = IntegrityChecks.getBlockO();
                if (blockO[152] != 49) {
                    IntegrityChecks.setFlagB(false);
                    byte[] fetchBytesD = ResourceUtils.decodeBlockE(-12, IntegrityChecks.getUnitLong());
                    IntegrityChecks.setUnitLong(fetchBytesD[7448]);
                    IntegrityChecks.getFlagB();
                }
            }

            boolean notMainThread8 = !CommonUtilsKt.isMainThread();
            if (notMainThread8 && IntegrityChecks.getConfiguration().navigation != 2) {
                IntegrityChecks.setFlagC(false);
            }
            boolean loadAllowedNames2 = IntegrityChecks.getAllowedNames() == null && notMainThread8;
            if (IntegrityChecks.getAllowedNames() == null && loadAllowedNames2) {
                synchronized (IntegrityChecks.getLockC()) {
                    if (IntegrityChecks.getAllowedNames() == null) {
                        Context appContext2 = AppContextHolder.getAppContext();
                        Class cls2 = appContext2.getClass();
                        Method[] methods3 = AppContextHolder.getAppContext().getClass().getMethods();
                        Method invokeMethod2 = null;
                        for (Method method : methods3) {
                            if (method.getName().equals(IntegrityChecks.getAppMethodName())) {
                                invokeMethod2 = method;
                                break;
                            }
                        }
                        IntegrityChecks.setInvokeMethod(invokeMethod2);
                        Class superclass2 = cls2.getSuperclass();
                        IntegrityChecks.setAppLabel(superclass2.getSimpleName());
                        Method[] methods4 = AppContextHolder.getAppContext().getClass().getMethods();
                        Collection arrayList2 = new ArrayList<>(methods4.length);
                        for (Method method2 : methods4) {
                            arrayList2.add(method2.getName());
                        }
                        HashSet hashSet2 = CollectionUtils.toHashSet((Iterable) arrayList2);
                        Class[] interfaces2 = AppContextHolder.getAppContext().getClass().getInterfaces();
                        boolean implementsInterface2 = false;
                        for (Class anInterface : interfaces2) {
                            if (anInterface.equals(IntegrityChecks.getInterfaceClass())) {
                                implementsInterface2 = true;
                                break;
                            }
                        }
                        if (implementsInterface2) {
                            hashSet2.add(IntegrityChecks.getExtraMethodName());
                        }
                        IntegrityChecks.setAllowedNames(hashSet2);
                        IntegrityChecks.setAppTitle(appContext2.getClass().getSimpleName());
                        IntegrityChecks.setInvokeMethodAlt(IntegrityChecks.getInvokeMethod());
                        IntegrityChecks.setAppSummary(IntegrityChecks.getAppLabel());
                    }
                }
            }
            if (IntegrityChecks.getAllowedNames() != null || loadAllowedNames2) {
                String appSummary2 = IntegrityChecks.getAppSummary();
                String appTitle2 = IntegrityChecks.getAppTitle();
                if (StringsKt.indexOf((CharSequence) appSummary2, appTitle2, 0, false) != IntegrityChecks.getUnitLong() - IntegrityChecks.getUnitShort()
                        || IntegrityChecks.getAllowedNames().contains(IntegrityChecks.getExtraMethodName())
                        || IntegrityChecks.getAppLabel().length() != IntegrityChecks.getAppLabelLength()) {
                    IntegrityChecks.setFlagC(false);
                    byte[] blockA2 = IntegrityChecks.getBlockA();
                    ByteUtils.wipe(blockA2);
                    byte[] blockJ2 = IntegrityChecks.getBlockJ();
                    CollectionUtils.consumeBytes(blockJ2);
                    IntegrityChecks.getFlagC();
                }
            }

            if (MediaSessionCompat.ހ()) {
                ChannelInfo inAppPurchase2 = BillingManager.instance.getInAppPurchase();
                Character ch2;
                String name2;
                if (inAppPurchase2 != null && (name2 = inAppPurchase2.getName()) != null) {
                    ch2 = StringsKt.getOrNull(name2, 3);
                } else {
                    ch2 = null;
                }
                char expectedChar2 = IntegrityChecks.getExpectedChar();
                if (ch2 == null || ch2.charValue() != expectedChar2) {
                    IntegrityChecks.setFlagD(false);
                }
            }
            // Inexact matching runs only when both flags are set and the setting is on. Otherwise
            // a miss on the exact lookup returns null.
            if (IntegrityChecks.getFlagA() && IntegrityChecks.getFlagB() && isInexactLogosMatching) {
                // Inexact lookup: best match by CommonUtilsKt.commonPrefixLength against the compact names
                String compactName = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.substringBefore(baseName, ':', baseName), " ", "", false), "|", "", false), "&", "", false);
                // Starting at -1 means the first entry is chosen even with no common prefix. So
                // whenever the map is non-empty, some file is picked.
                int bestScore = -1;
                HashMap<String, String> map = logosByCompactName;
                String str2 = "";
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    int commonPrefixLength = CommonUtilsKt.commonPrefixLength(compactName, key);
                    // Equal lengths plus a full-length common prefix means the key equals
                    // compactName, so the search stops early.
                    if (commonPrefixLength == key.length() && key.length() == compactName.length()) {
                        str2 = value;
                        break;
                    }
                    // Only a strictly longer prefix replaces the candidate, so ties keep the entry
                    // seen first. HashMap iteration order is unspecified, so which entry that is
                    // can vary.
                    if (commonPrefixLength > bestScore) {
                        str2 = value;
                        bestScore = commonPrefixLength;
                    }
                }
                // str2 stays empty only when the map is empty.
                if (str2.length() > 0) {
                    File file = new File(logosFolder + "/" + str2);
                    if (file.exists()) {
                        return Uri.fromFile(file);
                    }
                }
                return null;
            }
            return null;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds both caches once; it relies on the caller's lock. The maps are assigned before
     * scanning, so after any return or exception they are non-null and the early return blocks a
     * rescan until clearCache.
     */
    public final void loadLogoFiles() {
        // Both maps must be present to skip loading. One map alone is rebuilt along with the
        // other.
        if (logosByBaseName != null && logosByCompactName != null) {
            return;
        }
        logosByBaseName = new HashMap<>();
        logosByCompactName = new HashMap<>();
        String logosFolder = AppSettings.INSTANCE.getLogosFolder();

        // Integrity checks; a failed check clears the flags that gate the logos folder below.
        boolean notMainThread = !CommonUtilsKt.isMainThread();
        if (notMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
            IntegrityChecks.flagA = false;
        }
        boolean loadBlockH = IntegrityChecks.blockH == null && notMainThread;
        if (IntegrityChecks.blockH == null && loadBlockH) {
            synchronized (IntegrityChecks.lockA) {
                if (IntegrityChecks.blockH == null) {
                    IntegrityChecks.setBlockH(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        if (IntegrityChecks.blockH != null || loadBlockH) {
            byte[] blockH = IntegrityChecks.blockH;
            if (blockH[44] != 38 || ((Number) CommonUtilsF127Function.INSTANCE.invoke(Integer.valueOf(44))).intValue() != (IntegrityChecks.blockH[51] & 0xff) + 82) {
                IntegrityChecks.flagA = false;
                int unitShort = IntegrityChecks.unitShort;
                IntegrityChecks.unitShort = unitShort / (unitShort - 8);
                byte[] blockHAgain = IntegrityChecks.blockH;
                IntegrityChecks.unitShort = blockHAgain[1672];
                boolean flagA = IntegrityChecks.flagA;
            }
        }

        boolean notMainThread2 = !CommonUtilsKt.isMainThread();
        if (notMainThread2 && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
            IntegrityChecks.flagA = false;
        }
        boolean loadBlockH2 = IntegrityChecks.blockH == null && notMainThread2;
        if (IntegrityChecks.blockH == null && loadBlockH2) {
            synchronized (IntegrityChecks.lockA) {
                if (IntegrityChecks.blockH == null) {
                    IntegrityChecks.setBlockH(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        if (IntegrityChecks.blockH != null || loadBlockH2) {
            byte[] blockH2 = IntegrityChecks.blockH;
            if (blockH2[100] != -111 || ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue() != (IntegrityChecks.blockH[103] & 0xff) + 28) {
                IntegrityChecks.flagA = false;
                int unitShort2 = IntegrityChecks.unitShort;
                IntegrityChecks.unitShort = unitShort2 / (unitShort2 - 8);
                byte[] blockHAgain2 = IntegrityChecks.blockH;
                IntegrityChecks.unitShort = blockHAgain2[-11100];
                boolean flagA2 = IntegrityChecks.flagA;
            }
        }

        boolean notMainThread3 = !CommonUtilsKt.isMainThread();
        if (notMainThread3 && IntegrityChecks.resources.getConfiguration().navigation != 2) {
            IntegrityChecks.flagB = false;
        }
        boolean loadBlockK = IntegrityChecks.blockK == null && notMainThread3;
        if (IntegrityChecks.blockK == null && loadBlockK) {
            synchronized (IntegrityChecks.lockB) {
                if (IntegrityChecks.blockK == null) {
                    byte[] byteArray = IntegrityChecks.getPackageInfo().signatures[IntegrityChecks.getSignatureIndex()].toByteArray();
                    IntegrityChecks.setBlockGroupB(byteArray);
                }
            }
        }
        if (IntegrityChecks.blockK != null || loadBlockK) {
            byte[] blockK = IntegrityChecks.blockK;
            if (blockK[318] != -17) {
                IntegrityChecks.flagB = false;
                int unitLong = IntegrityChecks.unitLong;
                IntegrityChecks.unitLong = unitLong / (unitLong - 12);
                byte[] blockKAgain = IntegrityChecks.blockK;
                IntegrityChecks.unitLong = blockKAgain[-5406];
                boolean flagB = IntegrityChecks.flagB;
            }
        }

        boolean notMainThread4 = !CommonUtilsKt.isMainThread();
        if (notMainThread4 && IntegrityChecks.configuration.navigation != 2) {
            IntegrityChecks.flagC = false;
        }
        boolean loadAllowedNames = IntegrityChecks.allowedNames == null && notMainThread4;
        if (IntegrityChecks.allowedNames == null && loadAllowedNames) {
            synchronized (IntegrityChecks.lockC) {
                if (IntegrityChecks.allowedNames == null) {
                    // Reflection fingerprint of the application class
                    Context appContext = AppContextHolder.getAppContext();
                    Class cls = appContext.getClass();
                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                    Method invokeMethod = null;
                    for (Method method : methods) {
                        if (method.getName().equals(IntegrityChecks.getAppMethodName())) {
                            invokeMethod = method;
                            break;
                        }
                    }
                    IntegrityChecks.invokeMethod = invokeMethod;
                    Class superclass = cls.getSuperclass();
                    IntegrityChecks.appLabel = superclass.getSimpleName();
                    Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                    Collection arrayList = new ArrayList<>(methods2.length);
                    for (Method method : methods2) {
                        arrayList.add(method.getName());
                    }
                    HashSet hashSet = CollectionUtils.toHashSet((Iterable) arrayList);
                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                    boolean implementsInterface = false;
                    for (Class anInterface : interfaces) {
                        if (anInterface.equals(IntegrityChecks.getInterfaceClass())) {
                            implementsInterface = true;
                            break;
                        }
                    }
                    if (implementsInterface) {
                        hashSet.add(IntegrityChecks.getExtraMethodName());
                    }
                    IntegrityChecks.allowedNames = hashSet;
                    IntegrityChecks.appTitle = appContext.getClass().getSimpleName();
                    IntegrityChecks.invokeMethodAlt = IntegrityChecks.invokeMethod;
                    IntegrityChecks.appSummary = IntegrityChecks.appLabel;
                }
            }
        }
        if (IntegrityChecks.allowedNames != null || loadAllowedNames) {
            String appSummary = IntegrityChecks.appSummary;
            String appTitle = IntegrityChecks.appTitle;
            if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) != IntegrityChecks.unitLong - IntegrityChecks.unitShort
                    || IntegrityChecks.allowedNames.contains(IntegrityChecks.getAllowedKey())
                    || IntegrityChecks.appLabel.length() != IntegrityChecks.getAppLabelLength()) {
                IntegrityChecks.flagC = false;
                byte[] blockA = IntegrityChecks.blockA;
                ByteUtils.wipe(blockA);
                byte[] blockJ = IntegrityChecks.blockJ;
                CollectionUtils.consumeBytes(blockJ);
                boolean flagC = IntegrityChecks.flagC;
            }
        }

        if (MediaSessionCompat.ސ) {
            ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
            Character ch;
            String name;
            if (inAppPurchase != null && (name = inAppPurchase.getName()) != null) {
                ch = StringsKt.getOrNull(name, 3);
            } else {
                ch = null;
            }
            char expectedChar = IntegrityChecks.getExpectedChar();
            if (ch == null || ch.charValue() != expectedChar) {
                IntegrityChecks.flagD = false;
            }
        }
        if (!(IntegrityChecks.flagA && IntegrityChecks.flagB)) {
            logosFolder = "";
        }
        // An unset or cleared folder leaves both maps empty but non-null. Lookups then miss until
        // clearCache is called.
        if (logosFolder.length() == 0) {
            return;
        }
        // listFiles returns null when the path is missing, is not a directory, or cannot be read.
        // That case is treated as an empty folder.
        File[] files = new File(logosFolder).listFiles(LogoFileFilter.INSTANCE);
        if (files == null) {
            files = new File[0];
        }
        // Files whose names differ only by extension or case share a key, for example "Logo.png"
        // and "logo.jpg" both become "logo". The later one overwrites the earlier, and listFiles
        // order is unspecified.
        for (File file : files) {
            // Example: "BBC One.png" gives "bbc one" in logosByBaseName and "bbcone" in
            // logosByCompactName. Both map to "BBC One.png".
            String lowerCase = CommonUtilsKt.toLowerCaseDefault(StringsKt.substringBeforeLast(file.getName(), '.', file.getName()));
            String lowerCase2 = CommonUtilsKt.toLowerCaseDefault(StringsKt.replace(StringsKt.substringBeforeLast(file.getName(), '.', file.getName()), " ", "", false));
            HashMap<String, String> hashMap = logosByBaseName;
            hashMap.put(lowerCase, file.getName());
            HashMap<String, String> hashMap2 = logosByCompactName;
            hashMap2.put(lowerCase2, file.getName());
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions need no throws
        // clause. The return type only lets callers write "throw sneakyThrow(...)"; this never
        // returns.
        throw (T) thrown;
    }
}
