/*
 * Handles the two boot broadcasts by running a chain of checks that can clear the static AppConfig
 * flags flagA, flagB, flagC and flagD, then may start the intent from
 * CommonUtilsKt.getLaunchIntent and later call MediaSessionCompat.ނ. Each check lazily fills an
 * AppConfig cache (bytes from bytesFromJNI, a hash of the package signatures, reflected facts
 * about the application class) under its own lock with a double-checked null test, then compares
 * chosen positions with expected values. The whole chain runs twice, once before the launch
 * decision and once before the wake-up decision, and the second pass reuses the caches. Caches
 * load only when CommonUtilsKt.isMainThread() returns false. Any Throwable leaves onReceive
 * unchecked through sneakyThrow.
 */
package ar.zalvilin.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.support.v4.media.session.MediaSessionCompat;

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

/**
 * Keeps no instance state; every flag, cache and check value it touches is static in AppConfig, so
 * all broadcasts and threads share them.
 */
public final class BootReceiver extends BroadcastReceiver {
    /**
     * Called for each broadcast delivered to this receiver; actions other than the two boot
     * actions fall through without reading or writing any state.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Filled only in the second purchase check; it stays null when there is no purchase or
            // no name, which then counts as a mismatch.
            Character purchaseChar = null;
            // A null context or intent ends the call with an exception; the throw null covers the
            // case where the helper returns instead of throwing.
            if (context == null) {
                Intrinsics.throwParameterIsNullException("context");
                throw null;
            }
            if (intent == null) {
                Intrinsics.throwParameterIsNullException("intent");
                throw null;
            }
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {
                // Read once before any check, so the launch decision after the first pass uses
                // this value even if the setting changes while the checks run.
                boolean autoStartApp = AppSettings.INSTANCE.getShouldAutoStartApp();

                // Verifies the bytes returned by bytesFromJNI
                boolean nativeCheckEnabled = !CommonUtilsKt.isMainThread();
                // This runs only when CommonUtilsKt.isMainThread() returns false. A navigation value
                // other than 2 clears flagA before the byte check runs.
                if (nativeCheckEnabled && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }

                // A load is tried only when the cache is empty and the thread test passed;
                // loadNative also lets the check below run, so if bytesFromJNI returns null the
                // check reaches throwNpe.
                boolean loadNative = AppConfig.nativeBytes == null && nativeCheckEnabled;
                // Double-checked locking: the outer test skips the lock once the cache is set, and
                // the inner test makes a thread that waited on the lock reuse the bytes stored by
                // the thread ahead of it.
                if (AppConfig.nativeBytes == null && loadNative) {
                    synchronized (AppConfig.nativeBytesLock) {
                        if (AppConfig.nativeBytes == null) {
                            AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }

                // The check passes only by breaking out of this label; every other path falls into
                // the failure steps at the end of the block.
                nativeCheck: {
                    if (AppConfig.nativeBytes != null || loadNative) {
                        byte[] bytes = AppConfig.nativeBytes;
                        // Reached with null only when loadNative was true and the load left the
                        // cache empty.
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Two tests in turn: a fixed position must hold a fixed value, then f121
                        // of that same index must match a second byte read unsigned plus an
                        // offset.
                        if (bytes[358] == 35) {
                            // BootReceiver$1 boxes 358, calls CommonUtilsKt.f121 and hands back a
                            // Number, which is unboxed here.
                            int expected = ((Number) BootReceiver$1.instance.invoke(Integer.valueOf(358))).intValue();
                            byte[] current = AppConfig.nativeBytes;
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // & 0xff reads the byte as 0..255, so a stored -1 counts as 255 and
                            // f121(358) would have to return 267 for the check to pass.
                            if (expected == (current[361] & 0xff) + 12) {
                                break nativeCheck;
                            }
                        }

                        // Failure steps: flagA is cleared and nativeCheckValue is rewritten; the
                        // reflection check later uses nativeCheckValue in its index comparison.
                        AppConfig.flagA = false;
                        int value = AppConfig.nativeCheckValue;
                        // Integer division, for example 24 / (24 - 8) = 1; the result is replaced
                        // by the array read just below.
                        AppConfig.nativeCheckValue = value / (value - 8);
                        byte[] current = AppConfig.nativeBytes;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Stores a signed byte, -128..127; the array must be longer than 12530 or
                        // ArrayIndexOutOfBoundsException is thrown and rethrown by the outer
                        // catch.
                        AppConfig.nativeCheckValue = current[12530];
                        boolean flagAfterCheck = AppConfig.flagA;
                    }
                }

                // The table check repeats the native pattern at other positions and calls f111
                // through BootReceiver$2; its failure also clears flagA, not a flag of its own.
                boolean tableCheckEnabled = !CommonUtilsKt.isMainThread();
                if (tableCheckEnabled && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }

                // Normally a no-op because the block above has already filled the cache; the same
                // lock and double null test guard it.
                boolean loadTable = AppConfig.nativeBytes == null && tableCheckEnabled;
                if (AppConfig.nativeBytes == null && loadTable) {
                    synchronized (AppConfig.nativeBytesLock) {
                        if (AppConfig.nativeBytes == null) {
                            AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }

                tableCheck: {
                    if (AppConfig.nativeBytes != null || loadTable) {
                        byte[] bytes = AppConfig.nativeBytes;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Example: if current[365] is 10, f111(360) must return 31 for the check
                        // to pass.
                        if (bytes[360] == 123) {
                            int expected = ((Number) BootReceiver$2.instance.invoke(Integer.valueOf(360))).intValue();
                            byte[] current = AppConfig.nativeBytes;
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (current[365] & 0xff) + 21) {
                                break tableCheck;
                            }
                        }

                        // Same failure steps as the native check, except that the final read needs
                        // an array longer than 44280.
                        AppConfig.flagA = false;
                        int value = AppConfig.nativeCheckValue;
                        AppConfig.nativeCheckValue = value / (value - 8);
                        byte[] current = AppConfig.nativeBytes;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        AppConfig.nativeCheckValue = current[44280];
                        boolean flagAfterCheck = AppConfig.flagA;
                    }
                }

                // Verifies the package signature bytes
                boolean signatureCheckEnabled = !CommonUtilsKt.isMainThread();
                // Navigation is read through AppConfig.resources here instead of ResourceUtils,
                // and a value other than 2 clears flagB.
                if (signatureCheckEnabled && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.flagB = false;
                }

                // The signature cache has its own lock, separate from nativeBytesLock, so holding
                // one lock never blocks the other cache's fill.
                boolean loadSignature = AppConfig.signatureBytes == null && signatureCheckEnabled;
                if (AppConfig.signatureBytes == null && loadSignature) {
                    synchronized (AppConfig.signatureLock) {
                        if (AppConfig.signatureBytes == null) {
                            // getPackageInfo uses the flags from AppConfig.getSignatureFlags(); if
                            // the package is not found it throws NameNotFoundException, a checked
                            // exception that reaches the caller through sneakyThrow.
                            Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                                    .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
                            Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                            // The bytes of ByteUtils.hash over the signatures become the cached
                            // array that the check below indexes into.
                            byte[] signatureData = ByteUtils.hash(signatures).toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(signatureData, "c.toByteArray()");
                            AppConfig.setSignatureBytes(signatureData);
                        }
                    }
                }

                // A single fixed-position test with no function call; the failure steps sit inside
                // the if, so no label is needed.
                if (AppConfig.signatureBytes != null || loadSignature) {
                    byte[] bytes = AppConfig.signatureBytes;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Only position 152 is compared; any other value there counts as failure.
                    if (bytes[152] != 49) {
                        AppConfig.flagB = false;
                        int value = AppConfig.signatureCheckValue;
                        // Integer division, for example 36 / (36 - 12) = 1; the result is replaced
                        // by the array read below.
                        AppConfig.signatureCheckValue = value / (value - 12);
                        byte[] current = AppConfig.signatureBytes;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // The array must be longer than 7448; together with nativeCheckValue, this
                        // value sets the index the reflection check expects.
                        AppConfig.signatureCheckValue = current[7448];
                        boolean flagAfterCheck = AppConfig.flagB;
                    }
                }

                // Inspects the methods, superclass and interfaces of the application class
                boolean reflectionCheckEnabled = !CommonUtilsKt.isMainThread();
                // Navigation comes from AppConfig.configuration here, and a value other than 2
                // clears flagC.
                if (reflectionCheckEnabled && AppConfig.configuration.navigation != 2) {
                    AppConfig.flagC = false;
                }

                // A non-null methodNames marks that every reflected fact below has been gathered,
                // so it is the only field tested before and inside the lock.
                boolean loadReflection = AppConfig.methodNames == null && reflectionCheckEnabled;
                if (AppConfig.methodNames == null && loadReflection) {
                    synchronized (AppConfig.methodNamesLock) {
                        if (AppConfig.methodNames == null) {
                            Context appContext = AppContextHolder.getAppContext();
                            Class appClass = appContext.getClass();
                            // getMethods lists public methods, inherited ones included, so names
                            // declared on superclasses are seen as well.
                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            int length = methods.length;
                            int index = 0;
                            Method method;
                            // Linear scan for the first method whose name equals
                            // AppConfig.getResourcesName(); if none matches, method ends as null.
                            while (true) {
                                if (index >= length) {
                                    method = null;
                                    break;
                                }
                                method = methods[index];
                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                if (Intrinsics.areEqual(method.getName(), AppConfig.getResourcesName())) {
                                    break;
                                }
                                index++;
                            }

                            AppConfig.resourcesMethod = method;
                            // For any class other than Object the superclass is non-null; its
                            // simple name feeds both the index test and the length test.
                            Class superclass = appClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            AppConfig.superclassName = superclass.getSimpleName();
                            Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            // Collects the name of every public method; toHashSet then drops
                            // duplicates such as overloads.
                            Collection names = new ArrayList<>(allMethods.length);
                            for (Method each : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                names.add(each.getName());
                            }

                            HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            boolean hasInterface;
                            // Stops at the first interface equal to
                            // AppConfig.getCheckedInterface(); getInterfaces lists only interfaces
                            // the class declares itself, not those of its superclasses.
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    hasInterface = false;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getCheckedInterface())) {
                                    hasInterface = true;
                                    break;
                                }
                                interfaceIndex++;
                            }

                            // A found interface puts the marker name into the set, which makes the
                            // check below fail, since it requires the marker to be absent.
                            if (hasInterface) {
                                nameSet.add(AppConfig.getMarkerMethodName());
                            }

                            AppConfig.methodNames = nameSet;
                            // The simple name of the concrete application context class, which the
                            // check below searches for inside the superclass name.
                            AppConfig.appClassName = appContext.getClass().getSimpleName();
                            AppConfig.cachedResourcesMethod = AppConfig.resourcesMethod;
                            AppConfig.cachedSuperclassName = AppConfig.superclassName;
                        }
                    }
                }

                reflectionCheck: {
                    if (AppConfig.methodNames != null || loadReflection) {
                        // Both names are set in the fill block; throwNpe fires only when
                        // loadReflection let the check run but that block never filled them.
                        String cachedSuperclassName = AppConfig.cachedSuperclassName;
                        if (cachedSuperclassName == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        String appClassName = AppConfig.appClassName;
                        if (appClassName == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Passes only when the app class name occurs in the superclass name at
                        // index signatureCheckValue - nativeCheckValue, so failures in the earlier
                        // checks change this test. Example: superclass BaseApp and app class App
                        // give index 4; no occurrence gives -1.
                        if (StringsKt.indexOf((CharSequence) cachedSuperclassName, appClassName, 0, false) == AppConfig.signatureCheckValue - AppConfig.nativeCheckValue) {
                            HashSet<String> methodNames = AppConfig.methodNames;
                            if (methodNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The marker method name must be missing from the gathered set; if it
                            // is present the check fails.
                            if (!methodNames.contains(AppConfig.getMarkerMethodName())) {
                                String superclassName = AppConfig.superclassName;
                                if (superclassName == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The final condition: the superclass simple name must have the
                                // length returned by AppConfig.getExpectedSuperclassNameLength().
                                if (superclassName.length() == AppConfig.getExpectedSuperclassNameLength()) {
                                    break reflectionCheck;
                                }
                            }
                        }

                        // Failure steps: flagC is cleared and both AppConfig buffers go to
                        // ByteUtils.zeroize and CollectionUtils.wipe; each buffer must already be
                        // non-null or throwNpe fires.
                        AppConfig.flagC = false;
                        byte[] primary = AppConfig.primaryBuffer;
                        if (primary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        ByteUtils.zeroize(primary);
                        byte[] secondary = AppConfig.secondaryBuffer;
                        if (secondary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        CollectionUtils.wipe(secondary);
                        boolean flagAfterCheck = AppConfig.flagC;
                    }
                }

                // Compares a character of the in-app purchase name with the expected one
                if (MediaSessionCompat.ސ) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    Character nameChar;
                    String name;
                    if (purchase != null && (name = purchase.getName()) != null) {
                        // CharUtils.charAt returns a boxed Character read at position 3 of the
                        // name.
                        nameChar = CharUtils.charAt(name, 3);
                    } else {
                        nameChar = null;
                    }
                    char expectedChar = AppConfig.getExpectedPurchaseChar();
                    // Only flagD changes here, and neither decision in this method reads flagD.
                    if (nameChar == null || nameChar.charValue() != expectedChar) {
                        AppConfig.flagD = false;
                    }
                }

                // First decision: flagA, flagB and the auto-start setting must all hold; flagC and
                // flagD have no say here.
                if (AppConfig.flagA && AppConfig.flagB && autoStartApp) {
                    String packageName = context.getPackageName();
                    Intrinsics.checkExpressionValueIsNotNull(packageName, "context.packageName");
                    // A null launch intent skips startActivity without any error.
                    Intent launchIntent = CommonUtilsKt.getLaunchIntent(context, packageName);
                    if (launchIntent != null) {
                        context.startActivity(launchIntent);
                    }
                }

                // Read after the first pass, so it sees the setting as it stands then; it gates
                // only the final MediaSessionCompat.ނ call.
                boolean autoStartAppOnWakeUp = AppSettings.INSTANCE.getShouldAutoStartAppOnWakeUp();

                // Second pass begins: it repeats the native check through BootReceiver$3, again
                // calling f121. The caches are usually filled by now, so only the comparisons run
                // again, and flags cleared in the first pass stay cleared.
                boolean nativeCheckEnabledAgain = !CommonUtilsKt.isMainThread();
                if (nativeCheckEnabledAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }

                boolean loadNativeAgain = AppConfig.nativeBytes == null && nativeCheckEnabledAgain;
                if (AppConfig.nativeBytes == null && loadNativeAgain) {
                    synchronized (AppConfig.nativeBytesLock) {
                        if (AppConfig.nativeBytes == null) {
                            AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }

                // Same pass and failure logic as the first native check, with the same indexes and
                // expected values.
                nativeCheckAgain: {
                    if (AppConfig.nativeBytes != null || loadNativeAgain) {
                        byte[] bytes = AppConfig.nativeBytes;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        if (bytes[358] == 35) {
                            int expected = ((Number) BootReceiver$3.instance.invoke(Integer.valueOf(358))).intValue();
                            byte[] current = AppConfig.nativeBytes;
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (current[361] & 0xff) + 12) {
                                break nativeCheckAgain;
                            }
                        }

                        AppConfig.flagA = false;
                        int value = AppConfig.nativeCheckValue;
                        AppConfig.nativeCheckValue = value / (value - 8);
                        byte[] current = AppConfig.nativeBytes;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        AppConfig.nativeCheckValue = current[12530];
                        boolean flagAfterCheck = AppConfig.flagA;
                    }
                }

                // Repeats the table check through BootReceiver$4 with f111, and a failure again
                // clears flagA.
                boolean tableCheckEnabledAgain = !CommonUtilsKt.isMainThread();
                if (tableCheckEnabledAgain && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                    AppConfig.flagA = false;
                }

                boolean loadTableAgain = AppConfig.nativeBytes == null && tableCheckEnabledAgain;
                if (AppConfig.nativeBytes == null && loadTableAgain) {
                    synchronized (AppConfig.nativeBytesLock) {
                        if (AppConfig.nativeBytes == null) {
                            AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                        }
                    }
                }

                tableCheckAgain: {
                    if (AppConfig.nativeBytes != null || loadTableAgain) {
                        byte[] bytes = AppConfig.nativeBytes;
                        if (bytes == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        if (bytes[360] == 123) {
                            int expected = ((Number) BootReceiver$4.instance.invoke(Integer.valueOf(360))).intValue();
                            byte[] current = AppConfig.nativeBytes;
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (expected == (current[365] & 0xff) + 21) {
                                break tableCheckAgain;
                            }
                        }

                        AppConfig.flagA = false;
                        int value = AppConfig.nativeCheckValue;
                        AppConfig.nativeCheckValue = value / (value - 8);
                        byte[] current = AppConfig.nativeBytes;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        AppConfig.nativeCheckValue = current[44280];
                        boolean flagAfterCheck = AppConfig.flagA;
                    }
                }

                // Repeats the signature check; a failure here again replaces signatureCheckValue
                // before the repeated reflection check reads it.
                boolean signatureCheckEnabledAgain = !CommonUtilsKt.isMainThread();
                if (signatureCheckEnabledAgain && AppConfig.resources.getConfiguration().navigation != 2) {
                    AppConfig.flagB = false;
                }

                boolean loadSignatureAgain = AppConfig.signatureBytes == null && signatureCheckEnabledAgain;
                if (AppConfig.signatureBytes == null && loadSignatureAgain) {
                    synchronized (AppConfig.signatureLock) {
                        if (AppConfig.signatureBytes == null) {
                            Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                                    .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
                            Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
                            byte[] signatureData = ByteUtils.hash(signatures).toByteArray();
                            Intrinsics.checkExpressionValueIsNotNull(signatureData, "c.toByteArray()");
                            AppConfig.setSignatureBytes(signatureData);
                        }
                    }
                }

                if (AppConfig.signatureBytes != null || loadSignatureAgain) {
                    byte[] bytes = AppConfig.signatureBytes;
                    if (bytes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (bytes[152] != 49) {
                        AppConfig.flagB = false;
                        int value = AppConfig.signatureCheckValue;
                        AppConfig.signatureCheckValue = value / (value - 12);
                        byte[] current = AppConfig.signatureBytes;
                        if (current == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        AppConfig.signatureCheckValue = current[7448];
                        boolean flagAfterCheck = AppConfig.flagB;
                    }
                }

                // Repeats the reflection check; it reuses the facts gathered in the first pass
                // unless methodNames is still null.
                boolean reflectionCheckEnabledAgain = !CommonUtilsKt.isMainThread();
                if (reflectionCheckEnabledAgain && AppConfig.configuration.navigation != 2) {
                    AppConfig.flagC = false;
                }

                boolean loadReflectionAgain = AppConfig.methodNames == null && reflectionCheckEnabledAgain;
                if (AppConfig.methodNames == null && loadReflectionAgain) {
                    synchronized (AppConfig.methodNamesLock) {
                        if (AppConfig.methodNames == null) {
                            Context appContext = AppContextHolder.getAppContext();
                            Class appClass = appContext.getClass();
                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                            int length = methods.length;
                            int index = 0;
                            Method method;
                            while (true) {
                                if (index >= length) {
                                    method = null;
                                    break;
                                }
                                method = methods[index];
                                Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                if (Intrinsics.areEqual(method.getName(), AppConfig.getResourcesName())) {
                                    break;
                                }
                                index++;
                            }

                            AppConfig.resourcesMethod = method;
                            Class superclass = appClass.getSuperclass();
                            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                            AppConfig.superclassName = superclass.getSimpleName();
                            Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                            Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                            Collection names = new ArrayList<>(allMethods.length);
                            for (Method each : allMethods) {
                                Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                names.add(each.getName());
                            }

                            HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                            int interfaceCount = interfaces.length;
                            int interfaceIndex = 0;
                            boolean hasInterface;
                            while (true) {
                                if (interfaceIndex >= interfaceCount) {
                                    hasInterface = false;
                                    break;
                                }
                                if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getCheckedInterface())) {
                                    hasInterface = true;
                                    break;
                                }
                                interfaceIndex++;
                            }

                            if (hasInterface) {
                                nameSet.add(AppConfig.getMarkerMethodName());
                            }

                            AppConfig.methodNames = nameSet;
                            AppConfig.appClassName = appContext.getClass().getSimpleName();
                            AppConfig.cachedResourcesMethod = AppConfig.resourcesMethod;
                            AppConfig.cachedSuperclassName = AppConfig.superclassName;
                        }
                    }
                }

                reflectionCheckAgain: {
                    if (AppConfig.methodNames != null || loadReflectionAgain) {
                        String cachedSuperclassName = AppConfig.cachedSuperclassName;
                        if (cachedSuperclassName == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        String appClassName = AppConfig.appClassName;
                        if (appClassName == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Same index test as the first pass, but the check values are those left
                        // by this pass's native and signature checks.
                        if (StringsKt.indexOf((CharSequence) cachedSuperclassName, appClassName, 0, false) == AppConfig.signatureCheckValue - AppConfig.nativeCheckValue) {
                            HashSet<String> methodNames = AppConfig.methodNames;
                            if (methodNames == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (!methodNames.contains(AppConfig.getMarkerMethodName())) {
                                String superclassName = AppConfig.superclassName;
                                if (superclassName == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (superclassName.length() == AppConfig.getExpectedSuperclassNameLength()) {
                                    break reflectionCheckAgain;
                                }
                            }
                        }

                        AppConfig.flagC = false;
                        byte[] primary = AppConfig.primaryBuffer;
                        if (primary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        ByteUtils.zeroize(primary);
                        byte[] secondary = AppConfig.secondaryBuffer;
                        if (secondary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        CollectionUtils.wipe(secondary);
                        boolean flagAfterCheck = AppConfig.flagC;
                    }
                }

                // Repeats the purchase check, this time keeping the character in purchaseChar,
                // declared at the top of the method.
                if (MediaSessionCompat.ސ) {
                    ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                    if (purchase != null) {
                        String name = purchase.getName();
                        if (name != null) {
                            purchaseChar = CharUtils.charAt(name, 3);
                        }
                    }
                    char expectedChar = AppConfig.getExpectedPurchaseChar();
                    if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                        AppConfig.flagD = false;
                    }
                }

                // Second decision: flagA, flagB and the wake-up setting must all hold before
                // MediaSessionCompat.ނ is called.
                if (AppConfig.flagA && AppConfig.flagB && autoStartAppOnWakeUp) {
                    MediaSessionCompat.ނ();
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, leaves through sneakyThrow; the throw
            // keyword is only there for the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those of getPackageInfo) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same Throwable object is thrown, keeping its
        // type and stack trace.
        throw (T) thrown;
    }
}
