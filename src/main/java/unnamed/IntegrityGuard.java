package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.reflect.Method;
import java.util.HashSet;

import static unnamed.IntegrityUtils.appResources;
import static unnamed.IntegrityUtils.loadPackageInfo;

/**
 * Integrity state shared by the checks that name it: byte blocks stay null until a check loads
 * them, flags start true and are only cleared by a failed check, and the divisors start at the
 * values the failure paths divide by. The expected names, lengths and characters the checks
 * compare against are not known here and stay unset.
 */
public final class IntegrityGuard {
    public static volatile HashSet<String> allowedNames;
    public static volatile byte[] appBytes;
    public static volatile byte[] appBytesAlt;
    public static Object appBytesLock = new Object();
    public static String appLabel;
    public static String appSummary;
    public static String appSuperclassName;
    public static String appTitle;
    public static volatile byte[] blockA;
    public static byte blockB;
    public static volatile byte[] blockD;
    public static volatile byte[] blockDAlt;
    public static volatile byte[] blockE;
    public static volatile byte[] blockF;
    public static volatile byte[] blockG;
    public static volatile byte[] blockH;
    public static volatile byte[] blockJ;
    public static byte blockK;
    public static volatile byte[] blockM;
    public static volatile byte[] blockN;
    public static volatile byte[] blockO;
    public static volatile byte[] certificateBytes;
    public static boolean checkFlagA;
    public static boolean checkFlagB;
    public static Method checkedContextMethod;
    public static Method checkedMethod;
    public static String checkedSuperclassName;
    public static volatile byte[] checksumBytes;
    public static volatile byte[] checksumBytesAlt;
    public static int clearFlags;
    public static Configuration configuration = appResources().getConfiguration();
    public static volatile byte[] configuration2;
    public static boolean contextCheckPassed = true;
    public static String contextClassName;
    public static Class<?> contextInterface;
    public static Object contextLock = new Object();
    public static Method contextMethod;
    public static String contextMethodName;
    public static volatile HashSet<String> contextMethodNames;
    public static String contextSuperclassName;
    public static String contextSuperclassNameCopy;
    public static String defaultMethodName;
    public static boolean environmentValid = true;
    public static Class<?> expectedInterface;
    public static int expectedLength;
    public static char expectedMarkerChar;
    public static char expectedOrderChar;
    public static char expectedSessionChar;
    public static int expectedSuperclassNameLength;
    public static String expectedText;
    public static String fallbackMethodName;
    public static Method firstCheckedMethod;
    public static String firstMethodName;
    public static boolean flagA = true;
    public static boolean flagB = true;
    public static boolean flagC = true;
    public static int flagD = 8;
    public static boolean flagE = true;
    public static String forbiddenMethodName;
    public static Method foundMethod;
    public static String interfaceMarkerName;
    public static String interfaceMethodName;
    public static Method invokeMethod;
    public static Method invokeMethodAlt;
    public static volatile byte[] jniBytes;
    public static int jniCounter = 8;
    public static Object jniLock = new Object();
    public static boolean jniValid = true;
    public static volatile HashSet<String> knownMethodNames;
    public static Object lockA = new Object();
    public static Object lockB = new Object();
    public static Method lookupMethod;
    public static boolean markerCheckPassed = true;
    public static String markerName;
    public static volatile HashSet<String> methodNames;
    public static Object methodsLock = new Object();
    public static boolean methodsValid = true;
    public static volatile byte[] nativeBytes;
    public static Object nativeBytesLock = new Object();
    public static boolean nativeCheckPassed = true;
    public static int nativeCheckValue = 8;
    public static int nativeCounter = 8;
    public static Object nativeLock = new Object();
    public static volatile byte[] primaryBuffer;
    public static boolean primaryCheckPassed = true;
    public static int primaryCounter = 8;
    public static volatile byte[] primaryImage;
    public static boolean primaryValid = true;
    public static boolean purchaseValid = true;
    public static Resources resources = appResources();
    public static Resources resources2 = appResources();
    public static Method secondCheckedMethod;
    public static String secondMethodName;
    public static volatile byte[] secondaryBuffer;
    public static boolean secondaryCheckPassed = true;
    public static int secondaryCounter = 12;
    public static volatile byte[] secondaryImage;
    public static boolean secondaryValid = true;
    public static boolean sessionCheckPassed = true;
    public static volatile byte[] signatureBytes;
    public static volatile byte[] signatureBytesAlt;
    public static boolean signatureCheckPassed = true;
    public static int signatureCheckValue;
    public static int signatureCounter = 12;
    public static int signatureFlags = PackageManager.GET_SIGNATURES;
    public static int signatureIndex;
    public static Object signatureLock = new Object();
    public static String signaturePart;
    public static String signatureText;
    public static boolean signatureValid = true;
    public static volatile byte[] storeAppBytes;
    public static boolean structureCheckPassed = true;
    public static Object structureLock = new Object();
    public static String superclassName;
    public static Method targetMethod;
    public static Method targetMethodCopy;
    public static String targetMethodName;
    public static int unitLong = 12;
    public static int unitLongDefault;
    public static Class<?> watchedInterface;

    private IntegrityGuard() {
    }

    public static boolean checkFlagA() {
        return checkFlagA;
    }

    public static boolean checkFlagB() {
        return checkFlagB;
    }

    public static int clearFlags() {
        return clearFlags;
    }

    public static Class<?> contextInterface() {
        return contextInterface;
    }

    public static String contextMethodName() {
        return contextMethodName;
    }

    public static String defaultMethodName() {
        return defaultMethodName;
    }

    public static Class<?> expectedInterface() {
        return expectedInterface;
    }

    public static int expectedLength() {
        return expectedLength;
    }

    public static char expectedMarkerChar() {
        return expectedMarkerChar;
    }

    public static char expectedOrderChar() {
        return expectedOrderChar;
    }

    public static char expectedSessionChar() {
        return expectedSessionChar;
    }

    public static int expectedSuperclassNameLength() {
        return expectedSuperclassNameLength;
    }

    public static String fallbackMethodName() {
        return fallbackMethodName;
    }

    public static String firstMethodName() {
        return firstMethodName;
    }

    public static String forbiddenMethodName() {
        return forbiddenMethodName;
    }

    public static HashSet<String> getAllowedNames() {
        return allowedNames;
    }

    public static String getAppLabel() {
        return appLabel;
    }

    public static String getAppSummary() {
        return appSummary;
    }

    public static String getAppTitle() {
        return appTitle;
    }

    public static byte[] getBlockA() {
        return blockA;
    }

    public static byte[] getBlockD() {
        return blockD;
    }

    public static byte[] getBlockDAlt() {
        return blockDAlt;
    }

    public static byte[] getBlockE() {
        return blockE;
    }

    public static byte[] getBlockF() {
        return blockF;
    }

    public static byte[] getBlockH() {
        return blockH;
    }

    public static byte[] getBlockJ() {
        return blockJ;
    }

    public static byte[] getBlockM() {
        return blockM;
    }

    public static byte[] getBlockO() {
        return blockO;
    }

    public static byte[] getConfiguration2() {
        return configuration2;
    }

    public static int getFlagD() {
        return flagD;
    }

    public static Method getInvokeMethod() {
        return invokeMethod;
    }

    public static Method getInvokeMethodAlt() {
        return invokeMethodAlt;
    }

    public static Object getLockA() {
        return lockA;
    }

    public static Object getLockB() {
        return lockB;
    }

    public static Resources getResources() {
        return appResources();
    }

    public static Resources getResources2() {
        return resources2;
    }

    public static int getSignatureFlags() {
        return signatureFlags;
    }

    public static int getUnitLong() {
        return unitLong;
    }

    public static int getUnitLongDefault() {
        return unitLongDefault;
    }

    public static String interfaceMarkerName() {
        return interfaceMarkerName;
    }

    public static String interfaceMethodName() {
        return interfaceMethodName;
    }

    public static String markerName() {
        return markerName;
    }

    public static PackageInfo packageInfo() {
        return loadPackageInfo();
    }

    public static String secondMethodName() {
        return secondMethodName;
    }

    public static void setAllowedNames(HashSet<String> value) {
        allowedNames = value;
    }

    public static void setAppSummary(String value) {
        appSummary = value;
    }

    public static void setAppTitle(String value) {
        appTitle = value;
    }

    public static void setBlockA(byte[] value) {
        blockA = value;
    }

    public static void setBlockB(byte value) {
        blockB = value;
    }

    public static void setBlockF(byte[] value) {
        blockF = value;
    }

    public static void setBlockG(byte[] value) {
        blockG = value;
    }

    public static void setBlockK(byte value) {
        blockK = value;
    }

    public static void setBlockN(byte[] value) {
        blockN = value;
    }

    public static void setFlagA(boolean value) {
        flagA = value;
    }

    public static void setFlagB(boolean value) {
        flagB = value;
    }

    public static void setFlagC(boolean value) {
        flagC = value;
    }

    public static void setFlagE(boolean value) {
        flagE = value;
    }

    public static void setInvokeMethodAlt(Method value) {
        invokeMethodAlt = value;
    }

    public static int signatureFlags() {
        return signatureFlags;
    }

    public static int signatureIndex() {
        return signatureIndex;
    }

    public static byte[] storeAppBytes() {
        return storeAppBytes;
    }

    public static String targetMethodName() {
        return targetMethodName;
    }

    public static Class<?> watchedInterface() {
        return watchedInterface;
    }

    public static void storeAppBytes(byte[] value) {
        appBytes = value;
    }

    public static void storeJniBytes(byte[] value) {
        jniBytes = value;
    }

    public static void storeNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    public static void storeSignatureBytes(byte[] value) {
        signatureBytes = value;
    }
}
