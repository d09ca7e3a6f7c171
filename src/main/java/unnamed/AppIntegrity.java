/*
 * Shared static state for the integrity checks, in fields that callers read and write through the
 * getters and setters here. The state has no instances and no logic beyond plain field access. The
 * one exception is packageInfo(), which delegates to IntegrityUtils. Loading the class runs
 * appResources() twice, once for configuration and once for resources. Any first access to any
 * member therefore needs IntegrityUtils to be able to supply the app's resources already. If that
 * call throws, class initialization fails and every later access fails with it.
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
public final class AppIntegrity {
    /**
     * Starts true like the other flags, but this class has no getter or setter for it, so callers
     * use the public field directly.
     */
    public static boolean accountKeyValid = true;
    public static String appClassName;
    /**
     * Volatile covers only the reference; HashSet itself is not thread-safe, so a set published
     * through setAppMethodNames() must not be changed afterwards while other threads read it.
     */
    public static volatile HashSet<String> appMethodNames;
    public static boolean charCheckPassed = true;
    /**
     * Starts false, unlike the check flags that start true; checkBytesB and extraCheckPassed share
     * this default.
     */
    public static boolean checkBytesA;
    public static boolean checkBytesB;
    public static String checkedName;
    public static boolean classCheckPassed = true;
    /**
     * Holds no data, so any use of it can rest only on its identity; the field is public and
     * non-final, and replacing it would split callers across two monitors.
     */
    public static Object classLock = new Object();
    public static String className;
    public static boolean classesValid = true;
    public static String comparedName;
    /**
     * Taken once at class load; a later configuration change is not reflected here unless the
     * field is reassigned.
     */
    public static Configuration configuration = appResources().getConfiguration();
    public static Class<?> contextClass;
    public static String contextClassName;
    public static Object contextLock = new Object();
    public static boolean contextValid = true;
    public static String defaultClassName;
    public static String defaultComparedName;
    /**
     * Fixed at class load to the app's base Application class, so it is never null.
     */
    public static Class<?> excludedAppClass = BaseTvPlayerApplication.class;
    public static char expectedChar;
    public static int expectedClassNameLength;
    public static Class<?> expectedInterface;
    public static char expectedKeyChar;
    public static String expectedName;
    public static int expectedNameLength;
    public static String expectedNamePart;
    /**
     * Starts false and has no setter here; extraCheckPassed() returns false unless the public
     * field is written directly.
     */
    public static boolean extraCheckPassed;
    public static String fallbackMethodName;
    public static Method foundMethod;
    public static String foundMethodName;
    public static String interfaceMarker;
    public static String lookupMethodName;
    public static Class<?> markerInterface;
    /**
     * Like every volatile byte[] here, only the array reference is volatile; element writes made
     * after publishing are not guaranteed to be seen by other threads.
     */
    public static volatile byte[] methodMarker;
    public static volatile HashSet<String> methodNames;
    /**
     * Written by both setNativeByte() and recordNativeByte(), which do the same thing.
     */
    public static byte nativeByte;
    public static volatile byte[] nativeBytes;
    public static volatile byte[] nativeBytesA;
    public static volatile byte[] nativeBytesB;
    public static volatile byte[] nativeBytesC;
    /**
     * Starts at 8, nonzero like nativeSeed, signatureCheck and signatureSeed; integer division by
     * a divisor of 0 would throw ArithmeticException.
     */
    public static int nativeCheck = 8;
    public static boolean nativeCheckPassed = true;
    public static volatile byte[] nativeCopy;
    public static Object nativeLock = new Object();
    public static int nativeSeed = 8;
    public static boolean nativeValid = true;
    /**
     * PackageManager.GET_SIGNATURES, the flag under which PackageInfo.signatures is filled in.
     */
    public static int packageInfoFlags = PackageManager.GET_SIGNATURES;
    public static volatile byte[] primaryBytes;
    /**
     * Same source as configuration, read at the same class load.
     */
    public static Resources resources = appResources();
    public static String searchedName;
    public static volatile byte[] secondaryBytes;
    public static boolean sessionValid = true;
    public static byte signatureByte;
    public static volatile byte[] signatureBytes;
    public static volatile byte[] signatureBytesA;
    /**
     * A single byte despite its name, unlike the byte[] fields signatureBytesA and
     * signatureBytesC.
     */
    public static byte signatureBytesB;
    public static volatile byte[] signatureBytesC;
    public static int signatureCheck = 12;
    public static boolean signatureCheckPassed = true;
    public static volatile byte[] signatureCopy;
    public static int signatureIndex;
    public static Object signatureLock = new Object();
    public static int signatureSeed = 12;
    public static boolean signatureValid = true;
    public static int signatureValue;
    public static String storedName;
    /**
     * superClassName and superclassName are two distinct fields; setSuperclassName() writes only
     * the lower-case one, and neither has a getter here.
     */
    public static String superClassName;
    public static String superclassName;
    public static Class<?> targetInterface;
    public static Method targetMethod;
    public static String targetMethodName;

    /**
     * Private and empty, so the class is used only through its static members.
     */
    private AppIntegrity() {
    }

    public static String appClassName() {
        return appClassName;
    }

    public static HashSet<String> appMethodNames() {
        return appMethodNames;
    }

    public static boolean checkBytesA() {
        return checkBytesA;
    }

    public static boolean checkBytesB() {
        return checkBytesB;
    }

    public static String checkedName() {
        return checkedName;
    }

    public static boolean classCheckPassed() {
        return classCheckPassed;
    }

    public static Object classLock() {
        return classLock;
    }

    public static String className() {
        return className;
    }

    public static Configuration configuration() {
        return configuration;
    }

    public static Class<?> contextClass() {
        return contextClass;
    }

    public static Object contextLock() {
        return contextLock;
    }

    public static String defaultComparedName() {
        return defaultComparedName;
    }

    public static Class<?> excludedAppClass() {
        return excludedAppClass;
    }

    public static char expectedChar() {
        return expectedChar;
    }

    public static int expectedClassNameLength() {
        return expectedClassNameLength;
    }

    public static String expectedName() {
        return expectedName;
    }

    public static int expectedNameLength() {
        return expectedNameLength;
    }

    public static String expectedNamePart() {
        return expectedNamePart;
    }

    public static boolean extraCheckPassed() {
        return extraCheckPassed;
    }

    public static String fallbackMethodName() {
        return fallbackMethodName;
    }

    public static String interfaceMarker() {
        return interfaceMarker;
    }

    public static boolean isContextValid() {
        return contextValid;
    }

    public static boolean isNativeValid() {
        return nativeValid;
    }

    public static boolean isSessionValid() {
        return sessionValid;
    }

    public static boolean isSignatureValid() {
        return signatureValid;
    }

    public static Class<?> markerInterface() {
        return markerInterface;
    }

    public static byte[] methodMarker() {
        return methodMarker;
    }

    public static HashSet<String> methodNames() {
        return methodNames;
    }

    public static byte[] nativeBytes() {
        return nativeBytes;
    }

    public static byte[] nativeBytesA() {
        return nativeBytesA;
    }

    public static byte[] nativeBytesB() {
        return nativeBytesB;
    }

    public static byte[] nativeBytesC() {
        return nativeBytesC;
    }

    public static boolean nativeCheckPassed() {
        return nativeCheckPassed;
    }

    public static byte[] nativeCopy() {
        return nativeCopy;
    }

    public static Object nativeLock() {
        return nativeLock;
    }

    public static int nativeSeed() {
        return nativeSeed;
    }

    /**
     * Calls loadPackageInfo() on every call with nothing cached, so each call makes a fresh
     * lookup.
     */
    public static PackageInfo packageInfo() {
        return loadPackageInfo();
    }

    public static int packageInfoFlags() {
        return packageInfoFlags;
    }

    public static byte[] primaryBytes() {
        return primaryBytes;
    }

    public static Resources resources() {
        return resources;
    }

    public static String searchedName() {
        return searchedName;
    }

    public static byte[] secondaryBytes() {
        return secondaryBytes;
    }

    public static void setAppClassName(String value) {
        appClassName = value;
    }

    public static void setAppMethodNames(HashSet<String> value) {
        appMethodNames = value;
    }

    public static void setCharCheckPassed(boolean value) {
        charCheckPassed = value;
    }

    public static void setClassCheckPassed(boolean value) {
        classCheckPassed = value;
    }

    public static void setClassName(String value) {
        className = value;
    }

    public static void setComparedName(String value) {
        comparedName = value;
    }

    public static void setContextValid(boolean value) {
        contextValid = value;
    }

    public static void setFoundMethod(Method value) {
        foundMethod = value;
    }

    public static void setMethodNames(HashSet<String> value) {
        methodNames = value;
    }

    public static void setNativeByte(byte value) {
        nativeByte = value;
    }

    /**
     * Stores the caller's array reference as is, so later writes to that array by the caller show
     * through nativeBytes().
     */
    public static void setNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    public static void setNativeCheckPassed(boolean value) {
        nativeCheckPassed = value;
    }

    public static void setNativeValid(boolean value) {
        nativeValid = value;
    }

    public static void setSessionValid(boolean value) {
        sessionValid = value;
    }

    public static void setSignatureByte(byte value) {
        signatureByte = value;
    }

    public static void setSignatureBytes(byte[] value) {
        signatureBytes = value;
    }

    /**
     * Like the other flag setters, this can also set the flag back to true; nothing here prevents
     * that.
     */
    public static void setSignatureCheckPassed(boolean value) {
        signatureCheckPassed = value;
    }

    public static void setSignatureValid(boolean value) {
        signatureValid = value;
    }

    public static void setSignatureValue(int value) {
        signatureValue = value;
    }

    public static void setSuperclassName(String value) {
        superclassName = value;
    }

    public static void setTargetMethod(Method value) {
        targetMethod = value;
    }

    public static byte[] signatureBytes() {
        return signatureBytes;
    }

    public static byte[] signatureBytesA() {
        return signatureBytesA;
    }

    public static byte signatureBytesB() {
        return signatureBytesB;
    }

    public static byte[] signatureBytesC() {
        return signatureBytesC;
    }

    public static boolean signatureCheckPassed() {
        return signatureCheckPassed;
    }

    public static byte[] signatureCopy() {
        return signatureCopy;
    }

    public static int signatureIndex() {
        return signatureIndex;
    }

    public static Object signatureLock() {
        return signatureLock;
    }

    public static int signatureSeed() {
        return signatureSeed;
    }

    public static String storedName() {
        return storedName;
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

    /**
     * Same effect as setNativeByte(); both overwrite nativeByte.
     */
    public static void recordNativeByte(byte value) {
        nativeByte = value;
    }

    /**
     * Same effect as setSignatureByte(); both overwrite signatureByte.
     */
    public static void recordSignatureByte(byte value) {
        signatureByte = value;
    }

    /**
     * Writes storedName, which storedName() returns; setComparedName() writes the separate
     * comparedName field.
     */
    public static void storeName(String value) {
        storedName = value;
    }
}
