/*
 * Holds a second, separate set of public static integrity fields with accessors. Fields that share
 * a name with Integrity (configuration, contextLock, nativeBytes, signatureBytes, markerInterface
 * and others) are distinct copies, so a write to one class is not seen through the other. Class
 * loading calls IntegrityUtils.appResources() three times: once for configuration, once for
 * resources and once for resources2. Every other field keeps its initializer or Java default until
 * a setter or a direct assignment changes it.
 */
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
public final class IntegrityChecks {
    /**
     * This has no initializer or setter here, so it stays null unless it is assigned directly.
     */
    public static String allowedKey;
    /**
     * The volatile reference makes a newly set HashSet visible to other threads, but changes to
     * the contents of an already published set are not synchronized.
     */
    public static volatile HashSet<String> allowedNames;
    public static String appLabel;
    public static int appLabelLength;
    public static String appMethodName;
    public static String appSummary;
    public static String appTitle;
    /**
     * Same rule as the other volatile blocks: fill an array before assigning it, and a thread that
     * reads the reference sees the filled contents.
     */
    public static volatile byte[] blockA;
    public static volatile byte[] blockGroupB;
    public static volatile byte[] blockH;
    public static volatile byte[] blockJ;
    public static volatile byte[] blockK;
    public static volatile byte[] blockO;
    public static volatile byte[] blockQ;
    /**
     * This value is taken once, at class initialization. getConfiguration() does not return it;
     * that method asks appResources() again on each call.
     */
    public static Configuration configuration = appResources().getConfiguration();
    public static boolean contextCheckPassed = true;
    public static String contextClassName;
    public static Object contextLock = new Object();
    public static Method contextMethod;
    public static Method contextMethodCopy;
    public static volatile HashSet<String> contextMethodNames;
    public static boolean environmentCheckOk = true;
    public static Object environmentLock = new Object();
    public static char expectedChar;
    public static char expectedCharAt3;
    public static char expectedCharAt8;
    public static Class<?> expectedInterface;
    public static String expectedMethodName;
    public static int expectedSuperclassNameLength;
    public static String extraMethodName;
    /**
     * flagA to flagD all start true. Each has a setter, but only flagA to flagC have getters. None
     * is volatile.
     */
    public static boolean flagA = true;
    public static boolean flagB = true;
    public static boolean flagC = true;
    public static boolean flagD = true;
    /**
     * flagsForPackage, packageInfoFlags and signatureFlags all hold GET_SIGNATURES, which makes
     * PackageManager fill PackageInfo.signatures.
     */
    public static int flagsForPackage = PackageManager.GET_SIGNATURES;
    public static Method foundMethod;
    public static Class<?> interfaceClass;
    public static Method invokeMethod;
    public static Method invokeMethodAlt;
    /**
     * These are public, non-final monitors. Threads exclude each other only if they lock the same
     * object.
     */
    public static Object lockA = new Object();
    public static Object lockB = new Object();
    public static Object lockC = new Object();
    public static Method lookupMethod;
    public static Method lookupMethodCopy;
    public static Class<?> markerInterface;
    public static String markerMethodName;
    public static volatile HashSet<String> methodNames;
    public static volatile byte[] nativeBytes;
    public static volatile byte[] nativeBytesCopy;
    public static boolean nativeCheckOk = true;
    public static boolean nativeCheckPassed = true;
    public static Object nativeLock = new Object();
    /**
     * nativeMarker, nativeTrap and nativeValue start at 8. The signature trio below starts at 12.
     * None of these six has a setter.
     */
    public static int nativeMarker = 8;
    public static int nativeTrap = 8;
    public static int nativeValue = 8;
    public static String otherMarkerMethodName;
    public static int packageInfoFlags = PackageManager.GET_SIGNATURES;
    public static boolean purchaseCheckOk = true;
    /**
     * resources and resources2 come from two separate appResources() calls. getResources2()
     * returns only the second one.
     */
    public static Resources resources = appResources();
    public static Resources resources2 = appResources();
    public static Method savedMethod;
    public static String savedSuperclassName;
    public static volatile byte[] scratchBytes;
    public static volatile byte[] scratchBytesCopy;
    public static volatile byte[] signatureBytes;
    public static boolean signatureCheckOk = true;
    public static boolean signatureCheckPassed = true;
    public static int signatureFlags = PackageManager.GET_SIGNATURES;
    public static volatile byte[] signatureHashBytes;
    public static int signatureIndex;
    public static Object signatureLock = new Object();
    public static int signatureMarker = 12;
    public static int signatureTrap = 12;
    public static int signatureValue = 12;
    public static volatile byte[] storeSignatureBytes;
    public static String superclassName;
    public static String superclassNameCopy;
    public static String targetMethodName;
    /**
     * unitLong and unitShort repeat the 12 and 8 of the other divisors, but they can be changed
     * through setters. Setting one to 0 would make an int division by it throw
     * ArithmeticException.
     */
    public static int unitLong = 12;
    public static int unitShort = 8;

    private IntegrityChecks() {
    }

    public static char expectedCharAt3() {
        return expectedCharAt3;
    }

    public static char expectedCharAt8() {
        return expectedCharAt8;
    }

    public static Class<?> expectedInterface() {
        return expectedInterface;
    }

    public static String expectedMethodName() {
        return expectedMethodName;
    }

    public static int expectedSuperclassNameLength() {
        return expectedSuperclassNameLength;
    }

    public static String getAllowedKey() {
        return allowedKey;
    }

    public static HashSet<String> getAllowedNames() {
        return allowedNames;
    }

    public static String getAppLabel() {
        return appLabel;
    }

    public static int getAppLabelLength() {
        return appLabelLength;
    }

    public static String getAppMethodName() {
        return appMethodName;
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

    public static byte[] getBlockH() {
        return blockH;
    }

    public static byte[] getBlockJ() {
        return blockJ;
    }

    public static byte[] getBlockK() {
        return blockK;
    }

    public static byte[] getBlockO() {
        return blockO;
    }

    public static byte[] getBlockQ() {
        return blockQ;
    }

    /**
     * Calls appResources() each time instead of returning the configuration field, so it reflects
     * whatever configuration that object reports now.
     */
    public static Configuration getConfiguration() {
        return appResources().getConfiguration();
    }

    public static char getExpectedChar() {
        return expectedChar;
    }

    public static String getExtraMethodName() {
        return extraMethodName;
    }

    public static boolean getFlagA() {
        return flagA;
    }

    public static boolean getFlagB() {
        return flagB;
    }

    public static boolean getFlagC() {
        return flagC;
    }

    public static int getFlagsForPackage() {
        return flagsForPackage;
    }

    public static Class<?> getInterfaceClass() {
        return interfaceClass;
    }

    public static Method getInvokeMethod() {
        return invokeMethod;
    }

    public static Object getLockA() {
        return lockA;
    }

    public static Object getLockB() {
        return lockB;
    }

    public static Object getLockC() {
        return lockC;
    }

    /**
     * This is not cached. Each call goes through loadPackageInfo() again.
     */
    public static PackageInfo getPackageInfo() {
        return loadPackageInfo();
    }

    public static Resources getResources2() {
        return resources2;
    }

    public static int getSignatureIndex() {
        return signatureIndex;
    }

    public static int getUnitLong() {
        return unitLong;
    }

    public static int getUnitShort() {
        return unitShort;
    }

    public static Class<?> markerInterface() {
        return markerInterface;
    }

    public static String markerMethodName() {
        return markerMethodName;
    }

    public static String otherMarkerMethodName() {
        return otherMarkerMethodName;
    }

    public static int packageInfoFlags() {
        return packageInfoFlags;
    }

    public static void setAllowedNames(HashSet<String> value) {
        allowedNames = value;
    }

    public static void setAppLabel(String value) {
        appLabel = value;
    }

    public static void setAppSummary(String value) {
        appSummary = value;
    }

    public static void setAppTitle(String value) {
        appTitle = value;
    }

    public static void setBlockGroupB(byte[] value) {
        blockGroupB = value;
    }

    public static void setBlockH(byte[] value) {
        blockH = value;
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

    public static void setFlagD(boolean value) {
        flagD = value;
    }

    /**
     * invokeMethod has a getter. invokeMethodAlt, written by the next setter, has none here.
     */
    public static void setInvokeMethod(Method value) {
        invokeMethod = value;
    }

    public static void setInvokeMethodAlt(Method value) {
        invokeMethodAlt = value;
    }

    /**
     * setNativeBytes and storeNativeBytes both assign nativeBytes, so whichever runs last wins.
     * nativeBytesCopy is never written here.
     */
    public static void setNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    /**
     * Writes signatureBytes. storeSignatureBytes() reads the separate storeSignatureBytes field
     * and does not return this value.
     */
    public static void setSignatureBytes(byte[] value) {
        signatureBytes = value;
    }

    public static void setUnitLong(int value) {
        unitLong = value;
    }

    public static void setUnitShort(int value) {
        unitShort = value;
    }

    public static int signatureFlags() {
        return signatureFlags;
    }

    /**
     * Nothing in this class assigns storeSignatureBytes, so this returns null unless the field is
     * set directly.
     */
    public static byte[] storeSignatureBytes() {
        return storeSignatureBytes;
    }

    public static String targetMethodName() {
        return targetMethodName;
    }

    /**
     * Has the same effect as setNativeBytes. Both write nativeBytes.
     */
    public static void storeNativeBytes(byte[] value) {
        nativeBytes = value;
    }
}
