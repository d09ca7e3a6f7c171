/*
 * Holds, in public static fields, the values that the integrity checks read and write, with
 * accessors over some of them. Nothing here runs a check. Loading the class calls
 * IntegrityUtils.appResources() twice, once for configuration and once for resources, in the order
 * the fields are written. Every other field keeps its initializer or its Java default until a
 * caller assigns it. Because the fields are public, callers can also write them directly, so the
 * setters below are not the only way this state changes.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import ar.zalvilin.core.BaseTvPlayerApplication;

import java.lang.reflect.Method;
import java.util.HashSet;

import static unnamed.IntegrityUtils.appResources;
import static unnamed.IntegrityUtils.loadPackageInfo;

/**
 * Integrity state shared by the checks that name it: byte blocks stay null until a check loads
 * them, flags start true and are only cleared by a failed check, and the divisors start at the
 * values the failure paths divide by. The expected names, lengths and characters the checks
 * compare against are not known here and stay unset.
 * The excluded application class, whose isInstance the checks call without a null test, is the
 * app's own base Application class: the app's context is one, so those checks fail closed and
 * skip what they gate.
 */
public final class Integrity {
    public static String appClassName;
    /**
     * Only the reference is volatile. Other threads see a newly assigned set, but adding to a set
     * that is already published has no synchronization.
     */
    public static volatile HashSet<String> appMethodNames;
    /**
     * The field is not final and can be reassigned. applicationClass() returns whatever value it
     * holds at call time.
     */
    public static Class<?> applicationClass = BaseTvPlayerApplication.class;
    /**
     * The volatile reference gives this guarantee: if a writer fills an array before assigning it,
     * any thread that then reads the reference also sees those contents. Writes made into the same
     * array after it is assigned get no such guarantee.
     */
    public static volatile byte[] auxBytes;
    public static volatile byte[] certificateBytes;
    /**
     * This is a plain monitor for synchronized blocks. It is public and not final, so if it were
     * reassigned while a thread held it, a second thread could lock the new object and enter at
     * the same time.
     */
    public static Object certificateLock = new Object();
    public static volatile byte[] channelNativeBytes;
    public static volatile byte[] channelSignatureBytes;
    public static Class<?> checkedInterface;
    public static volatile byte[] classCheckBytes;
    public static volatile byte[] classCheckData;
    /**
     * The flag is not volatile. A write on one thread is only sure to be seen on another through a
     * shared lock or another happens-before edge. A check that never runs leaves it true.
     */
    public static boolean classCheckPassed = true;
    public static String classInfo;
    public static Object classInfoLock = new Object();
    public static String classLabel;
    public static String className;
    public static String classText;
    public static String classToken;
    /**
     * Field initializers run in the order they are written, so this appResources() call happens
     * before the one for resources further down.
     */
    public static Configuration configuration = appResources().getConfiguration();
    public static String contextLabel;
    public static Object contextLock = new Object();
    public static Method contextMethod;
    public static volatile HashSet<String> contextMethodNames;
    public static boolean contextOk = true;
    public static String contextText;
    public static String contextToken;
    public static boolean contextValid = true;
    public static boolean environmentCheckPassed = true;
    public static Object environmentLock = new Object();
    public static char expectedInstallerChar;
    public static char expectedKeyChar;
    public static char expectedMarkerChar;
    public static int expectedSuperclassNameLength;
    public static String fallbackMethodName;
    public static Method foundMethod;
    public static Method foundMethodCopy;
    public static volatile byte[] guardBytes;
    public static Class<?> guardClass;
    public static Class<?> hookInterface;
    public static String hookMethodName;
    public static boolean installerCheckPassed = true;
    public static volatile byte[] jniBytes;
    public static Object jniLock = new Object();
    public static boolean keyValid = true;
    public static int labelLength;
    public static volatile byte[] loadNativeBytes;
    public static volatile byte[] loadSignatureBytes;
    public static Method lookedUpMethod;
    public static boolean markerCheckPassed = true;
    public static Class<?> markerInterface;
    public static String markerMethodName;
    public static String markerName;
    public static volatile HashSet<String> methodNames;
    public static volatile byte[] modeNativeBytes;
    public static volatile byte[] modeSignatureBytes;
    public static volatile byte[] nativeBytes;
    public static Object nativeBytesLock = new Object();
    public static boolean nativeCheckPassed = true;
    /**
     * nativeCounter, nativeTrap and nativeValue all start at 8. Only nativeCounter has a setter.
     * If it is set to 0, an int division by it throws ArithmeticException.
     */
    public static int nativeCounter = 8;
    public static volatile byte[] nativeData;
    public static Object nativeLock = new Object();
    public static boolean nativeOk = true;
    public static int nativeTrap = 8;
    public static boolean nativeValid = true;
    public static int nativeValue = 8;
    /**
     * GET_SIGNATURES asks PackageManager to fill PackageInfo.signatures. signatureFlags holds the
     * same constant.
     */
    public static int packageInfoFlags = PackageManager.GET_SIGNATURES;
    public static volatile byte[] pinNativeBytes;
    public static volatile byte[] pinSignatureBytes;
    public static String proxyMethodName;
    public static volatile byte[] readCertificateBytes;
    public static volatile byte[] readCertificateData;
    public static volatile byte[] readJniBytes;
    public static volatile byte[] readJniData;
    public static volatile byte[] readNativeData;
    public static volatile byte[] readSignatureData;
    /**
     * This is the second appResources() call made during class initialization. resources() returns
     * this stored object and does not look it up again.
     */
    public static Resources resources = appResources();
    public static volatile byte[] signatureBytes;
    public static boolean signatureCheckPassed = true;
    /**
     * signatureCounter, signatureTrap and signatureValue all start at 12. Only signatureCounter
     * has a setter, and setting it to 0 would make a division by it throw ArithmeticException.
     */
    public static int signatureCounter = 12;
    public static volatile byte[] signatureData;
    public static int signatureFlags = PackageManager.GET_SIGNATURES;
    /**
     * This has no initializer and starts at 0. No setter here changes it.
     */
    public static int signatureIndex;
    public static Object signatureLock = new Object();
    public static boolean signatureOk = true;
    public static int signatureTrap = 12;
    public static boolean signatureValid = true;
    public static int signatureValue = 12;
    public static String superclassName;
    public static String superclassNameCopy;
    public static int superclassNameLength;
    public static Method targetMethod;
    public static Method targetMethodCopy;
    public static String targetMethodName;
    /**
     * Unlike the flags that start true, this has no initializer and starts false. Nothing in this
     * class writes it, and isTrusted() returns it unchanged.
     */
    public static boolean trusted;
    public static volatile byte[] updateNativeBytes;
    public static volatile byte[] updateSignatureBytes;

    /**
     * The private constructor stops instantiation. All state is static and shared by every caller
     * in the class loader.
     */
    private Integrity() {
    }

    public static Class<?> applicationClass() {
        return applicationClass;
    }

    public static Object certificateLock() {
        return certificateLock;
    }

    public static Class<?> checkedInterface() {
        return checkedInterface;
    }

    public static Configuration configuration() {
        return configuration;
    }

    public static String classInfo() {
        return classInfo;
    }

    public static String contextLabel() {
        return contextLabel;
    }

    public static Object contextLock() {
        return contextLock;
    }

    public static HashSet<String> contextMethodNames() {
        return contextMethodNames;
    }

    public static String contextText() {
        return contextText;
    }

    public static String contextToken() {
        return contextToken;
    }

    public static char expectedInstallerChar() {
        return expectedInstallerChar;
    }

    public static char expectedKeyChar() {
        return expectedKeyChar;
    }

    public static char expectedMarkerChar() {
        return expectedMarkerChar;
    }

    public static int expectedSuperclassNameLength() {
        return expectedSuperclassNameLength;
    }

    public static String fallbackMethodName() {
        return fallbackMethodName;
    }

    public static Class<?> guardClass() {
        return guardClass;
    }

    public static Class<?> hookInterface() {
        return hookInterface;
    }

    public static String hookMethodName() {
        return hookMethodName;
    }

    public static boolean isContextValid() {
        return contextValid;
    }

    public static boolean isKeyValid() {
        return keyValid;
    }

    public static boolean isNativeValid() {
        return nativeValid;
    }

    public static boolean isSignatureValid() {
        return signatureValid;
    }

    public static boolean isTrusted() {
        return trusted;
    }

    public static Object jniLock() {
        return jniLock;
    }

    public static int labelLength() {
        return labelLength;
    }

    public static byte[] loadNativeBytes() {
        return loadNativeBytes;
    }

    public static byte[] loadSignatureBytes() {
        return loadSignatureBytes;
    }

    public static Class<?> markerInterface() {
        return markerInterface;
    }

    public static String markerMethodName() {
        return markerMethodName;
    }

    public static String markerName() {
        return markerName;
    }

    public static int nativeCounter() {
        return nativeCounter;
    }

    /**
     * This is not backed by a field. Each call goes through loadPackageInfo() again, so two calls
     * may return different PackageInfo objects.
     */
    public static PackageInfo packageInfo() {
        return loadPackageInfo();
    }

    public static int packageInfoFlags() {
        return packageInfoFlags;
    }

    public static String proxyMethodName() {
        return proxyMethodName;
    }

    public static byte[] readCertificateBytes() {
        return readCertificateBytes;
    }

    public static byte[] readCertificateData() {
        return readCertificateData;
    }

    public static byte[] readJniBytes() {
        return readJniBytes;
    }

    public static byte[] readJniData() {
        return readJniData;
    }

    public static byte[] readNativeData() {
        return readNativeData;
    }

    public static byte[] readSignatureData() {
        return readSignatureData;
    }

    public static Resources resources() {
        return resources;
    }

    /**
     * certificateBytes has no getter here. readCertificateBytes() and readCertificateData() read
     * two other fields.
     */
    public static void setCertificateBytes(byte[] value) {
        certificateBytes = value;
    }

    public static void setClassInfo(String value) {
        classInfo = value;
    }

    public static void setClassName(String value) {
        className = value;
    }

    public static void setContextMethod(Method value) {
        contextMethod = value;
    }

    public static void setContextMethodNames(HashSet<String> value) {
        contextMethodNames = value;
    }

    /**
     * setContextValid, setKeyValid, setNativeValid and setSignatureValid are plain writes to
     * non-volatile booleans, with no locking.
     */
    public static void setContextValid(boolean value) {
        contextValid = value;
    }

    public static void setJniBytes(byte[] value) {
        jniBytes = value;
    }

    public static void setKeyValid(boolean value) {
        keyValid = value;
    }

    /**
     * This is the only way, besides direct field access, to change the divisor that starts at 8.
     * nativeTrap and nativeValue stay at 8.
     */
    public static void setNativeCounter(int value) {
        nativeCounter = value;
    }

    public static void setNativeValid(boolean value) {
        nativeValid = value;
    }

    public static void setSignatureCounter(int value) {
        signatureCounter = value;
    }

    public static void setSignatureValid(boolean value) {
        signatureValid = value;
    }

    public static void setSuperclassName(String value) {
        superclassName = value;
    }

    public static int signatureCounter() {
        return signatureCounter;
    }

    public static int signatureFlags() {
        return signatureFlags;
    }

    public static int signatureIndex() {
        return signatureIndex;
    }

    public static int superclassNameLength() {
        return superclassNameLength;
    }

    public static String targetMethodName() {
        return targetMethodName;
    }

    /**
     * Returns the updateNativeBytes field. The one-argument overload with the same name never
     * writes that field.
     */
    public static byte[] updateNativeBytes() {
        return updateNativeBytes;
    }

    /**
     * Stores into nativeBytes, not updateNativeBytes. updateNativeBytes() therefore does not
     * return the value passed here.
     */
    public static void updateNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    public static byte[] updateSignatureBytes() {
        return updateSignatureBytes;
    }

    /**
     * Stores into signatureBytes. updateSignatureBytes() reads the separate updateSignatureBytes
     * field, so it does not return this value.
     */
    public static void updateSignatureBytes(byte[] value) {
        signatureBytes = value;
    }
}
