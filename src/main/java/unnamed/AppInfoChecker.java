/*
 * Keeps the integrity-check state in one static holder that cannot be instantiated: other code
 * reads and writes the public fields directly or through the plain accessors. Resources and
 * configuration are taken from IntegrityUtils when the class is first initialized, so if that call
 * throws, the class fails to initialize. The two loader methods store one array under several
 * field names, and the byte-array fields are volatile so a value stored in one thread is visible
 * to readers in others.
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
 */
public final class AppInfoChecker {
    public static int apkCheckCounter = 8;
    public static volatile byte[] apkDex;
    public static volatile byte[] apkHeader;
    /**
     * A bare Object that serves only as a monitor for synchronized blocks; the other lock fields
     * are the same kind.
     */
    public static Object apkLock = new Object();
    public static volatile byte[] apkManifest;
    public static boolean apkValid = true;
    public static volatile byte[] appBytes;
    public static Object appBytesLock = new Object();
    public static int appBytesState = 8;
    public static boolean appBytesValid = true;
    public static String appClassName;
    /**
     * Volatile covers the reference only: a reader sees whichever set was last assigned, but
     * changes made inside a set carry no such visibility guarantee.
     */
    public static volatile HashSet<String> appMethodNames;
    public static String appSuperclassName;
    public static volatile byte[] auxBytes;
    public static boolean certificateValid = true;
    /**
     * Evaluated once, when the class initializes; the field keeps that result until code assigns
     * it again, and the same holds for resources below.
     */
    public static Configuration configuration = appResources().getConfiguration();
    public static String contextClassName;
    public static Object contextLock = new Object();
    public static volatile HashSet<String> contextMethodNames;
    public static boolean contextValid = true;
    public static Object environmentLock = new Object();
    public static boolean environmentValid = true;
    public static char expectedCertificateChar;
    public static String expectedSuperclassName;
    public static int expectedSuperclassNameLength;
    public static volatile byte[] extraBytes;
    public static String extraMethodName;
    public static String fallbackMethodName;
    // The app's own application class, as the other excluded classes: the check fails closed.
    public static Class<?> forbiddenContextClass = BaseTvPlayerApplication.class;
    public static Class<?> hookInterface;
    public static String hookMethodName;
    public static Class<?> interfaceClass;
    public static Method lookupMethod;
    public static String lookupMethodName;
    public static volatile byte[] packageBytes;
    public static Method resolvedMethod;
    public static volatile byte[] resourceBytes;
    public static Resources resources = appResources();
    public static volatile byte[] signatureBytes;
    public static int signatureCheckCounter = 12;
    public static volatile byte[] signatureDigest;
    public static volatile byte[] signatureEncoded;
    /**
     * The PackageManager flag that asks getPackageInfo to fill PackageInfo.signatures.
     */
    public static int signatureFlags = PackageManager.GET_SIGNATURES;
    public static int signatureIndex;
    public static Object signatureLock = new Object();
    public static int signatureState = 12;
    public static boolean signatureValid = true;
    public static int superNameLength;
    public static String superclassName;
    public static String superclassNameCopy;
    public static Method targetMethod;
    public static Method targetMethodCopy;
    public static String targetMethodName;

    /**
     * Private so that no instance can be made; every member is static.
     */
    private AppInfoChecker() {
    }

    public static char expectedCertificateChar() {
        return expectedCertificateChar;
    }

    public static int expectedSuperclassNameLength() {
        return expectedSuperclassNameLength;
    }

    public static String extraMethodName() {
        return extraMethodName;
    }

    public static String fallbackMethodName() {
        return fallbackMethodName;
    }

    public static Class<?> forbiddenContextClass() {
        return forbiddenContextClass;
    }

    public static Class<?> hookInterface() {
        return hookInterface;
    }

    public static String hookMethodName() {
        return hookMethodName;
    }

    public static Class<?> interfaceClass() {
        return interfaceClass;
    }

    /** Keeps the native table under the names the checks read it by. */
    public static void loadApkData(byte[] bytes) {
        // Assignment does not copy, so all three fields share one array, and later changes to its
        // contents show through every name. The three volatile writes happen one after another, so
        // a concurrent reader can see apkHeader updated while apkDex still holds the earlier
        // array.
        apkHeader = bytes;
        apkManifest = bytes;
        apkDex = bytes;
    }

    /** Keeps the signing certificate under the names the checks read it by. */
    public static void loadSignatureData(byte[] bytes) {
        // Same sharing as loadApkData: one array under three names, written in this order.
        signatureBytes = bytes;
        signatureDigest = bytes;
        signatureEncoded = bytes;
    }

    public static String lookupMethodName() {
        return lookupMethodName;
    }

    public static PackageInfo packageInfo() {
        // Delegates on every call, with nothing cached here, so each call costs a fresh
        // IntegrityUtils.loadPackageInfo.
        return loadPackageInfo();
    }

    public static void setAppBytes(byte[] value) {
        // Sets only appBytes; no other byte field changes.
        appBytes = value;
    }

    public static void setSignatureBytes(byte[] value) {
        // Replaces only signatureBytes, so after this call signatureDigest and signatureEncoded
        // can still hold the array from the last loadSignatureData.
        signatureBytes = value;
    }

    public static int signatureFlags() {
        return signatureFlags;
    }

    public static int signatureIndex() {
        return signatureIndex;
    }

    public static int superNameLength() {
        return superNameLength;
    }

    public static String targetMethodName() {
        return targetMethodName;
    }
}
