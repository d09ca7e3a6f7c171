package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.reflect.Method;
import java.util.HashSet;

import static unnamed.IntegrityUtils.appResources;

/**
 * Integrity state of the checks that name it (the display mode picker's "apply to all"): byte
 * blocks stay null until a check loads them, flags start true and are only cleared by a failed
 * check, and the divisors start at the values the failure paths divide by. The expected names,
 * lengths and characters the checks compare against are not known here and stay unset.
 */
public final class AppVerifier {
    public static boolean buildValid = true;
    public static Configuration configuration = appResources().getConfiguration();
    public static String contextClassName;
    public static Object contextLock = new Object();
    public static volatile HashSet<String> contextMethodNames;
    public static boolean contextValid = true;
    public static char expectedChar;
    public static Class<?> expectedInterface;
    public static String expectedMethodName;
    public static int expectedSuperclassNameLength;
    public static String fallbackMethodName;
    public static Method foundMethod;
    public static Method foundMethodCopy;
    public static volatile byte[] nativeBytes;
    public static int nativeCounter = 8;
    public static Object nativeLock = new Object();
    public static boolean nativeValid = true;
    public static Resources resources = appResources();
    public static volatile byte[] signatureBytes;
    public static int signatureCounter = 12;
    public static Object signatureLock = new Object();
    public static boolean signatureValid = true;
    public static String superclassName;
    public static String superclassNameCopy;

    private AppVerifier() {
    }

    public static char expectedChar() {
        return expectedChar;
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

    public static String fallbackMethodName() {
        return fallbackMethodName;
    }

    public static PackageInfo getPackageInfo() {
        Context context = AppContextHolder.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setNativeBytes(byte[] value) {
        nativeBytes = value;
    }

    public static void setSignatureBytes(byte[] value) {
        signatureBytes = value;
    }
}
