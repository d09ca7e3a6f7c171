/*
 * Holds integrity-check state as public static fields with accessors and never creates an
 * instance. Byte arrays and method-name sets are volatile, so a reference stored by one thread is
 * seen by others. The plain Object fields serve as monitors for callers; no method here
 * synchronizes. Several accessors share a field: initNativeBytes, setNativeBytes and
 * storeNativeBytes all write nativeBytes, and initSignatureBytes, setSignatureBytes and
 * storeSignatureBytes all write signatureBytes.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.lang.reflect.Method;
import java.util.HashSet;

import static unnamed.IntegrityUtils.loadPackageInfo;

/**
 * Integrity state shared by the checks that name it: byte blocks stay null until a check loads
 * them, flags start true and are only cleared by a failed check, and the divisors start at the
 * values the failure paths divide by. The expected names, lengths and characters the checks
 * compare against are not known here and stay unset.
 */
public final class SignatureCheck {
    public static boolean accountValid = true;
    public static volatile HashSet<String> appMethodNames;
    public static Object appMethodNamesLock = new Object();
    /**
     * volatile covers only the array reference: bytes written into an array after it is published
     * are not ordered by it.
     */
    public static volatile byte[] bytes1;
    public static volatile byte[] bytes2;
    public static volatile byte[] cachedNativeBytes;
    public static volatile byte[] cachedSignatureBytes;
    public static Method cachedTargetMethod;
    public static Method checkedMethod;
    public static char expectedAccountChar;
    public static String extraMethod;
    public static String fallbackMethodName;
    public static Method firstMethod;
    public static boolean flag1 = true;
    public static boolean flag2 = true;
    public static boolean flag3 = true;
    /**
     * Asks PackageManager for signing certificates; packageInfoFlags and signatureFlags start with
     * the same flag, and each can be changed on its own.
     */
    public static int flags = PackageManager.GET_SIGNATURES;
    public static Method foundMethod;
    /**
     * int1 starts at 8 like the native counters below, and int2 at 14 like the signature ones.
     */
    public static int int1 = 8;
    public static int int2 = 14;
    public static Class<?> interfaceKey;
    public static String interfaceMarkerName;
    public static String interfaceMethodName;
    /**
     * Plain monitors: callers serialize work by synchronizing on the same object.
     */
    public static Object lock1 = new Object();
    public static Object lock2 = new Object();
    public static Object lock3 = new Object();
    public static boolean methodCheckPassed = true;
    public static boolean methodCheckValid = true;
    public static String methodNameKey;
    public static volatile HashSet<String> methodNames;
    public static Object methodNamesLock = new Object();
    public static Method methodRef;
    public static Object methodsLock = new Object();
    public static boolean methodsValid = true;
    public static volatile byte[] nativeBytes;
    public static Object nativeBytesLock = new Object();
    /**
     * nativeBytesTrap, nativeCheckValue and nativeMarker all start at 8; only nativeMarker has a
     * setter here.
     */
    public static int nativeBytesTrap = 8;
    public static boolean nativeBytesValid = true;
    public static int nativeCheckValue = 8;
    public static Object nativeLock = new Object();
    public static int nativeMarker = 8;
    public static boolean nativeValid = true;
    public static int packageInfoFlags = PackageManager.GET_SIGNATURES;
    public static char secondExpectedAccountChar;
    public static volatile byte[] signatureBytes;
    /**
     * signatureCheckValue, signatureMarker and signatureTrap all start at 14; only signatureMarker
     * has a setter here.
     */
    public static int signatureCheckValue = 14;
    public static int signatureFlags = PackageManager.GET_SIGNATURES;
    public static Object signatureLock = new Object();
    public static int signatureMarker = 14;
    public static int signatureTrap = 14;
    public static boolean signatureValid = true;
    public static volatile byte[] storedNativeBytes;
    public static volatile byte[] storedSignatureBytes;
    public static Class<?> targetInterface;
    public static Method targetMethod;
    public static String targetMethodName;

    /**
     * Private, so the class only carries statics.
     */
    private SignatureCheck() {
    }

    public static byte[] cachedNativeBytes() {
        return cachedNativeBytes;
    }

    public static byte[] cachedSignatureBytes() {
        return cachedSignatureBytes;
    }

    /**
     * Returns checkedMethod as stored by setCheckedMethod or by direct assignment; it starts null.
     */
    public static Method checkedMethod() {
        return checkedMethod;
    }

    public static char expectedAccountChar() {
        return expectedAccountChar;
    }

    public static String fallbackMethodName() {
        return fallbackMethodName;
    }

    public static int flags() {
        return flags;
    }

    public static String getExtraMethod() {
        return extraMethod;
    }

    public static Class<?> getInterfaceKey() {
        return interfaceKey;
    }

    public static String getMethodNameKey() {
        return methodNameKey;
    }

    /**
     * A null value returns the block to its unloaded state.
     */
    public static void initNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    public static void initSignatureBytes(byte[] value) {
        signatureBytes = value;
    }

    public static String interfaceMarkerName() {
        return interfaceMarkerName;
    }

    public static String interfaceMethodName() {
        return interfaceMethodName;
    }

    public static boolean isMethodsValid() {
        return methodsValid;
    }

    public static boolean isNativeValid() {
        return nativeValid;
    }

    public static boolean isSignatureValid() {
        return signatureValid;
    }

    public static HashSet<String> methodNames() {
        return methodNames;
    }

    public static Object methodsLock() {
        return methodsLock;
    }

    public static byte[] nativeBytes() {
        return nativeBytes;
    }

    public static Object nativeLock() {
        return nativeLock;
    }

    public static int nativeMarker() {
        return nativeMarker;
    }

    /**
     * Calls loadPackageInfo on every call; this class keeps no copy of the result.
     */
    public static PackageInfo packageInfo() {
        return loadPackageInfo();
    }

    public static int packageInfoFlags() {
        return packageInfoFlags;
    }

    public static char secondExpectedAccountChar() {
        return secondExpectedAccountChar;
    }

    /**
     * Each valid flag is public too, so a check may clear it either here or directly.
     */
    public static void setAccountValid(boolean value) {
        accountValid = value;
    }

    public static void setBytes1(byte[] value) {
        bytes1 = value;
    }

    public static void setBytes2(byte[] value) {
        bytes2 = value;
    }

    public static void setCheckedMethod(Method value) {
        checkedMethod = value;
    }

    /**
     * Stores the caller's set as it is, so later changes to that set show through methodNames().
     */
    public static void setMethodNames(HashSet<String> value) {
        methodNames = value;
    }

    public static void setMethodsValid(boolean value) {
        methodsValid = value;
    }

    public static void setNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    /**
     * The marker setters replace the starting 8 or 14 with any value the caller gives.
     */
    public static void setNativeMarker(int value) {
        nativeMarker = value;
    }

    public static void setNativeValid(boolean value) {
        nativeValid = value;
    }

    public static void setSignatureBytes(byte[] value) {
        signatureBytes = value;
    }

    public static void setSignatureMarker(int value) {
        signatureMarker = value;
    }

    public static void setSignatureValid(boolean value) {
        signatureValid = value;
    }

    public static void setTargetMethod(Method value) {
        targetMethod = value;
    }

    /**
     * Null until one of the three signature writers stores a block.
     */
    public static byte[] signatureBytes() {
        return signatureBytes;
    }

    public static int signatureFlags() {
        return signatureFlags;
    }

    public static Object signatureLock() {
        return signatureLock;
    }

    public static int signatureMarker() {
        return signatureMarker;
    }

    /**
     * Returns the public storedNativeBytes field, which starts null.
     */
    public static byte[] storedNativeBytes() {
        return storedNativeBytes;
    }

    public static byte[] storedSignatureBytes() {
        return storedSignatureBytes;
    }

    public static Class<?> targetInterface() {
        return targetInterface;
    }

    public static Method targetMethod() {
        return targetMethod;
    }

    public static String targetMethodName() {
        return targetMethodName;
    }

    public static void storeNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    public static void storeSignatureBytes(byte[] value) {
        signatureBytes = value;
    }
}
