/*
 * Runs the base class's startup, then a series of integrity checks, and only then may call
 * MediaSessionCompat.ނ. Each check loads its data into AppConfig once, under a lock with a double
 * null test: a byte array from native code, the package's first signing certificate, and
 * reflective facts about the application context class. A failed check clears a static flag in
 * AppConfig, and some failures also divide and overwrite shared counters or wipe buffers. Those
 * counters feed the context check's expected index. Any throwable, checked or not, is passed on
 * unchanged through rethrow.
 */
package ar.zalvilin.tv;

import android.content.Context;
import android.content.pm.Signature;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.BaseTvPlayerApplication;
import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import unnamed.AppConfig;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.BillingManager;
import unnamed.ByteUtils;
import unnamed.CharUtils;
import unnamed.CollectionUtils;
import unnamed.ChannelInfo;
import unnamed.Intrinsics;
import unnamed.ResourceUtils;
import kotlin.text.StringsKt;

public final class TvPlayerApplication extends BaseTvPlayerApplication {
    @Override
    public void onAppStart() {
        try {
            // Runs inside the try, so failures in the base startup also pass through rethrow.
            super.onAppStart();
            // Read up front but used only at the end, together with the two gating flags.
            boolean shouldAutoStart = AppSettings.INSTANCE.getShouldAutoStartAppOnWakeUp();

            // First check of the native byte table
            boolean mainThread = CommonUtilsKt.isMainThread();
            boolean notMainThread = !mainThread;
            // Off the main thread, a navigation mode other than 2 (Configuration.NAVIGATION_DPAD)
            // clears nativeCheckPassed before the table is even read. On the main thread this step
            // is skipped.
            if (notMainThread && ResourceUtils.getConfigurationFor("appContext.resources").navigation != 2) {
                AppConfig.nativeCheckPassed = false;
            }
            // Loading happens only off the main thread while the table is unset. On the main
            // thread with no table, the whole first check is skipped.
            boolean loadNative = AppConfig.nativeBytes == null && notMainThread;
            if (AppConfig.nativeBytes == null && loadNative) {
                // The null test is repeated inside the lock so that two threads entering here do
                // not both call bytesFromJNI.
                synchronized (AppConfig.nativeBytesLock) {
                    if (AppConfig.nativeBytes == null) {
                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            byte[] nativeBytes = AppConfig.nativeBytes;
            Character purchaseChar = null;
            firstNativeCheck:
            {
                // If loadNative was true but bytesFromJNI left the table null, the null test below
                // ends in throwNpe.
                if (nativeBytes != null || loadNative) {
                    byte[] table = AppConfig.nativeBytes;
                    if (table == null) {
                        Intrinsics.throwNpe();
                        // Reached only if throwNpe returns; throw null itself raises
                        // NullPointerException.
                        throw null;
                    }
                    // Passes only when byte 358 equals 35 and f121(358) equals byte 361 read
                    // unsigned plus 12. For example, if byte 361 is 0xF0, f121(358) must be 240 +
                    // 12 = 252.
                    if (table[358] == 35) {
                        int transformed = ((Number) TransformIntA.INSTANCE.invoke(Integer.valueOf(358))).intValue();
                        byte[] current = AppConfig.nativeBytes;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (transformed == (current[361] & 0xff) + 12) {
                            break firstNativeCheck;
                        }
                    }
                    // Every failing path of this check falls through to here.
                    AppConfig.nativeCheckPassed = false;
                    int value = AppConfig.unitShort;
                    // Integer division; for example, 10 / (10 - 8) = 5. When unitShort is 8 the
                    // divisor is zero, and the ArithmeticException ends onAppStart through
                    // rethrow.
                    AppConfig.unitShort = value / (value - 8);
                    byte[] current = AppConfig.nativeBytes;
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Overwrites the counter with the sign-extended byte at 12530. A shorter table
                    // throws ArrayIndexOutOfBoundsException.
                    AppConfig.unitShort = current[12530];
                    boolean passed = AppConfig.nativeCheckPassed;
                }
            }

            // Second check of the native byte table
            boolean notMainThread2 = !CommonUtilsKt.isMainThread();
            if (notMainThread2 && ResourceUtils.getConfigurationFor("appContext.resources").navigation != 2) {
                AppConfig.nativeCheckPassed = false;
            }
            boolean loadNative2 = AppConfig.nativeBytes == null && notMainThread2;
            if (AppConfig.nativeBytes == null && loadNative2) {
                synchronized (AppConfig.nativeBytesLock) {
                    if (AppConfig.nativeBytes == null) {
                        AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            secondNativeCheck:
            {
                if (AppConfig.nativeBytes != null || loadNative2) {
                    byte[] table = AppConfig.nativeBytes;
                    if (table == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Same scheme as the first check: byte 360 must equal 123, and f111(360) must
                    // equal unsigned byte 365 plus 21, or else the flag clears and the counter is
                    // divided and then overwritten from index 44280.
                    if (table[360] == 123) {
                        int transformed = ((Number) TransformIntB.INSTANCE.invoke(Integer.valueOf(360))).intValue();
                        byte[] current = AppConfig.nativeBytes;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (transformed == (current[365] & 0xff) + 21) {
                            break secondNativeCheck;
                        }
                    }
                    AppConfig.nativeCheckPassed = false;
                    int value = AppConfig.unitShort;
                    AppConfig.unitShort = value / (value - 8);
                    byte[] current = AppConfig.nativeBytes;
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitShort = current[44280];
                    boolean passed = AppConfig.nativeCheckPassed;
                }
            }

            // Check of the package signature
            boolean notMainThread3 = !CommonUtilsKt.isMainThread();
            // Same thread and navigation gate as above, but it clears statement, one of the two
            // flags that gate the final call.
            if (notMainThread3 && AppConfig.resources.getConfiguration().navigation != 2) {
                AppConfig.statement = false;
            }
            boolean loadSignature = AppConfig.signatureBytes == null && notMainThread3;
            if (AppConfig.signatureBytes == null && loadSignature) {
                synchronized (AppConfig.signatureLock) {
                    if (AppConfig.signatureBytes == null) {
                        // getPackageInfo can throw the checked NameNotFoundException, which
                        // escapes through rethrow.
                        Signature[] signatures = AppContextHolder.getContext().getPackageManager()
                                .getPackageInfo(AppContextHolder.getContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
                        Intrinsics.checkNotNullExpressionValue(signatures, "b");
                        // Only the first signature is kept, as an encoded byte array.
                        byte[] signatureBytes = ByteUtils.first(signatures).toByteArray();
                        Intrinsics.checkNotNullExpressionValue(signatureBytes, "c.toByteArray()");
                        AppConfig.setSignatureBytes(signatureBytes);
                    }
                }
            }
            if (AppConfig.signatureBytes != null || loadSignature) {
                byte[] signatureBytes = AppConfig.signatureBytes;
                if (signatureBytes == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Passes when byte 152 equals 49. Otherwise statement is cleared, unitLong is
                // divided by unitLong - 12 (zero divisor when it is 12), and then overwritten from
                // byte 7448.
                if (signatureBytes[152] != 49) {
                    AppConfig.statement = false;
                    int value = AppConfig.unitLong;
                    AppConfig.unitLong = value / (value - 12);
                    byte[] current = AppConfig.signatureBytes;
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = current[7448];
                    boolean passed = AppConfig.statement;
                }
            }

            // Check of the application context class
            boolean notMainThread4 = !CommonUtilsKt.isMainThread();
            // Clears contextCheckPassed, which the final condition does not read.
            if (notMainThread4 && AppConfig.configuration.navigation != 2) {
                AppConfig.contextCheckPassed = false;
            }
            boolean inspectContext = AppConfig.allowedNames == null && notMainThread4;
            if (AppConfig.allowedNames == null && inspectContext) {
                synchronized (AppConfig.contextLock) {
                    if (AppConfig.allowedNames == null) {
                        Context appContext = AppContextHolder.getContext();
                        Class cls = appContext.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods, "appContext.javaClass.methods");
                        int length = methods.length;
                        int i = 0;
                        Method method;
                        // Linear search over public methods, inherited ones included, for the
                        // first one named getInvokeMethodName(); the result is null if none
                        // matches.
                        while (true) {
                            if (i >= length) {
                                method = null;
                                break;
                            }
                            method = methods[i];
                            Intrinsics.checkNotNullExpressionValue(method, "it");
                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                break;
                            }
                            i++;
                        }
                        AppConfig.invokeMethod = method;
                        // The simple name of the context's superclass becomes appLabel and is
                        // later copied into appSummary.
                        Class superclass = cls.getSuperclass();
                        Intrinsics.checkNotNullExpressionValue(superclass, "jc.superclass");
                        AppConfig.appLabel = superclass.getSimpleName();
                        Method[] methods2 = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNullExpressionValue(methods2, "appContext.javaClass.methods");
                        // Overloads share a name, so the set holds each public method name once.
                        Collection methodNames = new ArrayList<>(methods2.length);
                        for (Method method2 : methods2) {
                            Intrinsics.checkNotNullExpressionValue(method2, "it");
                            methodNames.add(method2.getName());
                        }
                        HashSet set = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkNotNullExpressionValue(interfaces, "appContext.javaClass.interfaces");
                        int length2 = interfaces.length;
                        int i2 = 0;
                        boolean hasCallbackInterface;
                        while (true) {
                            if (i2 >= length2) {
                                hasCallbackInterface = false;
                                break;
                            }
                            // getInterfaces lists only interfaces the class declares directly, not
                            // those of its superclasses.
                            if (Intrinsics.areEqual(interfaces[i2], AppConfig.getCallbackInterface())) {
                                hasCallbackInterface = true;
                                break;
                            }
                            i2++;
                        }
                        if (hasCallbackInterface) {
                            // Adding this name makes the later contains test, and so the whole
                            // context check, fail.
                            set.add(AppConfig.getInterfaceMethodName());
                        }
                        AppConfig.allowedNames = set;
                        AppConfig.appTitle = appContext.getClass().getSimpleName();
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                        AppConfig.appSummary = AppConfig.appLabel;
                    }
                }
            }
            contextCheck:
            {
                if (AppConfig.allowedNames != null || inspectContext) {
                    String string = AppConfig.appSummary;
                    if (string == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String string2 = AppConfig.appTitle;
                    if (string2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Passes only if the context class's simple name occurs in the superclass's
                    // simple name at index unitLong - unitShort. For example, "App" in "BaseApp"
                    // is at 4. Earlier failures overwrite both counters, which shifts the index
                    // this test expects.
                    if (StringsKt.indexOf((CharSequence) string, string2, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                        HashSet<String> hashSet = AppConfig.allowedNames;
                        if (hashSet == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (!hashSet.contains(AppConfig.getInterfaceMethodName())) {
                            String label = AppConfig.appLabel;
                            if (label == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The set must also lack the interface method name, and the superclass
                            // name must have the length from getAppLabelLength.
                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break contextCheck;
                            }
                        }
                    }
                    // On failure the flag is cleared, and both buffers are wiped; each buffer must
                    // be non-null, or throwNpe is called.
                    AppConfig.contextCheckPassed = false;
                    byte[] protectedBytes = AppConfig.protectedBytes;
                    if (protectedBytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.clear(protectedBytes);
                    byte[] bytes = AppConfig.bytes;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.clear(bytes);
                    boolean passed = AppConfig.contextCheckPassed;
                }
            }

            // The purchase check runs only when MediaSessionCompat.ސ is set.
            if (MediaSessionCompat.ސ) {
                // Takes the character at index 3 of the purchase's channel name. A missing
                // purchase or name leaves purchaseChar null, which counts as a mismatch.
                ChannelInfo inAppPurchase = BillingManager.instance.getInAppPurchase();
                if (inAppPurchase != null) {
                    String channelName = inAppPurchase.getChannelName();
                    if (channelName != null) {
                        purchaseChar = CharUtils.getCharAt(channelName, 3);
                    }
                }
                char expectedChar = AppConfig.getBlockCChar();
                if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                    AppConfig.licenseCheckPassed = false;
                }
            }
            // Only these two flags gate the call; contextCheckPassed and licenseCheckPassed are
            // not read here. This method only clears flags and never sets them true.
            boolean condition = AppConfig.nativeCheckPassed && AppConfig.statement;

            if (condition && shouldAutoStart) {
                // Runs only when both native and signature checks left their flags set and the
                // auto-start setting is on.
                MediaSessionCompat.ނ();
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as NameNotFoundException leave an override that
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
