/*
 * Computes one app-wide integrity verdict from a chain of checks. The checks cover native and
 * stored byte blocks, the package signing certificate, reflection over the application Context
 * class, an in-app purchase name and the stored device object id, and they keep intermediate
 * results in static fields of AppConfig. The static initializer runs the chain once and stores the
 * verdict in integrityValid without notifying anyone. checkIntegrity runs it again later and calls
 * every registered Listener only when the verdict flips, and updateDeviceObjectId runs a subset of
 * the checks, stores the id and then calls checkIntegrity. Failed checks clear AppConfig flags
 * that later stages and later calls read, so the order of stages matters.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.text.StringsKt;

/**
 * Runs the app's tamper and licence checks and tells listeners when the result changes.
 * A failed check clears the matching flag in {@link AppConfig} and, on some paths,
 * deliberately triggers a division by zero or an out-of-range array access.
 */
public final class IntegrityChecker {
    /**
     * Single shared instance. The billing callback registered in the static initializer calls
     * checkIntegrity on it, and the private constructor means outside code cannot create another.
     */
    public static final IntegrityChecker instance = new IntegrityChecker();
    /**
     * Latest verdict of the check chain. The static initializer sets it once without notifying
     * listeners. After that, within this class only checkIntegrity writes it, and only when the
     * new verdict differs, which is what lets listeners fire exactly on changes. It is a plain
     * static field with no volatile marker or lock around writes.
     */
    public static boolean integrityValid;
    /**
     * Observers told when integrityValid changes. The set is created in the static initializer
     * after the first verdict has been computed, so that first computation never reaches any
     * listener. Being a HashSet, it drops a listener equal to one already present and keeps no
     * order, so the order of notifications is unspecified.
     */
    public static final HashSet<Listener> listeners;

    /**
     * Private, so the instance field is the only instance made here; every piece of state the
     * methods touch is static anyway.
     */
    private IntegrityChecker() {
    }

    static {
        // The static initializer repeats the evaluation chain of checkIntegrity inline against
        // AppConfig's fields instead of its getters. Each stage must pass, or be skipped because
        // its data is absent, before the next one runs. The outcome lands in the local valid,
        // which is copied to integrityValid at the end.
        byte[] initialBlock = AppConfig.blockB;
        byte[] blockB = AppConfig.blockB;
        Character checkCharValue = null;
        boolean blockBValid;
        // Labelled block, so a passing byte test can jump past the failure handling with break;
        // falling out of the if-chain lands in the failure steps below.
        blockBCheck: {
            if (blockB != null) {
                byte[] block = AppConfig.blockB;
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // First test: byte 34 of blockB must equal 70. Only when it does is the derived
                // value compared; any other byte goes straight to the failure steps.
                if (block[34] == 70) {
                    int expected = ((Number) CommonUtilsF8Reference2.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                    byte[] current = AppConfig.blockB;
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The & 0xff turns the signed byte into the range 0..255 before 29 is added,
                    // so the comparison works on unsigned values. A stored byte of -1 becomes 255
                    // and needs 284 from the invoke call, while a stored 10 needs 39. Both indices
                    // must lie within the block, or an ArrayIndexOutOfBoundsException leaves the
                    // static initializer, which the JVM reports as ExceptionInInitializerError.
                    if (expected == (current[37] & 0xff) + 29) {
                        blockBValid = true;
                        break blockBCheck;
                    }
                }
                // Failure path: flagA is cleared before unitShort is rewritten. flagA is read
                // again by the device-id test, the subscription test and updateDeviceObjectId.
                // unitShort feeds the unitLong - unitShort offset that every name test compares
                // against, so the steps after this line change what those tests expect.
                AppConfig.flagA = false;
                int divisor = AppConfig.unitShort;
                AppConfig.unitShort = divisor / (divisor - 8);
                byte[] current = AppConfig.blockB;
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitShort = current[2380];
                // If the branch completes, blockBValid takes the flag that was just cleared, so
                // the stage counts as failed and the outer else makes valid false.
                blockBValid = AppConfig.flagA;
            } else {
                // With no blockB present the stage is skipped and counted as passed; nothing here
                // loads the block first.
                blockBValid = true;
            }
        }
        boolean valid;
        // Both the blockB result and the current flagC must hold. If flagC is already false, the
        // verdict is false without running any later stage.
        if (blockBValid && AppConfig.flagC) {
            byte[] initialBlockK = AppConfig.blockK;
            boolean blockKValid;
            // blockK is only tested here, never loaded, and a null block passes. When present,
            // byte 388 must equal 59.
            if (AppConfig.blockK != null) {
                byte[] block = AppConfig.blockK;
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (block[388] != 59) {
                    // Any other byte clears flagB, rewrites unitLong (which also shifts the offset
                    // the name tests expect) and reads flagB back into blockKValid, so the stage
                    // fails.
                    AppConfig.flagB = false;
                    int divisor = AppConfig.unitLong;
                    AppConfig.unitLong = divisor / (divisor - 12);
                    byte[] current = AppConfig.blockK;
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.unitLong = current[22892];
                    blockKValid = AppConfig.flagB;
                } else {
                    blockKValid = true;
                }
            } else {
                blockKValid = true;
            }
            if (blockKValid) {
                HashSet<String> initialNames = AppConfig.allowedNames;
                boolean namesValid;
                namesCheck: {
                    // This first name test runs only when the allowed-name set was already built
                    // by an earlier load; otherwise it passes. It reads appSummary, appTitle and
                    // appLabel, which the loader further down writes in the same locked step as
                    // allowedNames.
                    if (AppConfig.allowedNames != null) {
                        String summary = AppConfig.appSummary;
                        if (summary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String title = AppConfig.appTitle;
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The position of appTitle inside appSummary must equal unitLong -
                        // unitShort. indexOf returns -1 when the title does not occur, so a
                        // summary of "BaseShell" with the title "Shell" gives 4 and needs a
                        // difference of 4, while a title absent from the summary needs a
                        // difference of -1. Because the blockB and blockK failure paths rewrite
                        // unitShort and unitLong, an earlier failure moves the offset this test
                        // expects.
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                            HashSet<String> names = AppConfig.allowedNames;
                            if (names == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The interface method name must not be in the set. The loader adds it
                            // whenever the context class directly lists getTargetInterface() among
                            // its interfaces, so such a class fails here, as does a class with a
                            // public method of that name.
                            if (!names.contains(AppConfig.getInterfaceMethodName())) {
                                String label = AppConfig.appLabel;
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Last part: the label, which the loader sets to the superclass
                                // simple name, must have exactly getAppLabelLength() characters.
                                // Only then does namesValid become true.
                                if (label.length() == AppConfig.getAppLabelLength()) {
                                    namesValid = true;
                                    break namesCheck;
                                }
                            }
                        }
                        // Failure path for the name test: flagC is cleared, then blockB and blockK
                        // are handed to the wipe helpers. Both blocks must be non-null at this
                        // point, since a null one reaches Intrinsics.throwNpe before the flag is
                        // read back. namesValid then takes the cleared flag, so the verdict
                        // becomes false.
                        AppConfig.flagC = false;
                        byte[] wipeB = AppConfig.blockB;
                        if (wipeB == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.wipe(wipeB);
                        byte[] wipeK = AppConfig.blockK;
                        if (wipeK == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.wipeBytes(wipeK);
                        namesValid = AppConfig.flagC;
                    } else {
                        namesValid = true;
                    }
                }
                // Two gates: the name result, and the application Context not being an instance of
                // getExcludedClass(). If the Context is such an instance, the else branch sets
                // valid false and no later load or check runs.
                if (namesValid && !AppConfig.getExcludedClass().isInstance(AppContextHolder.getAppContext())) {
                    // The stored device object id is read once here, before the remaining stages,
                    // and the device-id test near the end uses this value.
                    CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                    // Each remaining stage first asks whether it runs off the main thread. Off the
                    // main thread, flagA is cleared unless the navigation value of the
                    // configuration from IntegrityUtils.getConfiguration is 2; on the main thread
                    // the flag is left as it is.
                    boolean offMainA = !CommonUtilsKt.isMainThread();
                    if (offMainA && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.flagA = false;
                    }
                    // loadA is 1 only when the JNI block is still null and the call is off the
                    // main thread. On the main thread a missing block is not loaded here and the
                    // check below is skipped.
                    int loadA;
                    if (AppConfig.jniBlock == null && offMainA) {
                        loadA = 1;
                    } else {
                        loadA = 0;
                    }
                    // Double-checked load: the unlocked null test avoids taking lockA once the
                    // block exists, and the repeated test inside the lock stops two threads from
                    // both calling bytesFromJNI. The bytes are passed to
                    // AppConfig.setBytesFromJni, and the field is read again afterwards.
                    if (AppConfig.jniBlock == null && loadA != 0) {
                        synchronized (AppConfig.lockA) {
                            if (AppConfig.jniBlock == null) {
                                AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    jniCheckA: {
                        // The check runs when the block is present or a load was just attempted.
                        // If the field is still null after the load, the read below reaches
                        // Intrinsics.throwNpe instead of passing.
                        if (AppConfig.jniBlock != null || loadA != 0) {
                            byte[] block = AppConfig.jniBlock;
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (block[44] == 38) {
                                int expected = ((Number) CommonUtilsF127Function2.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                byte[] current = AppConfig.jniBlock;
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Same shape as the blockB test: byte 44 must be 38, then
                                // invoke(44) must equal byte 51 read unsigned plus 82. A byte 51
                                // of 0 needs 82, and one of -128 (128 unsigned) needs 210.
                                if (expected == (current[51] & 0xff) + 82) {
                                    break jniCheckA;
                                }
                            }
                            // Failure path for the JNI block. Only flagA is cleared, and unlike
                            // the first stages the result is not fed into valid, so this stage
                            // affects the verdict only through flagA, which the device-id test and
                            // the subscription test read later.
                            AppConfig.flagA = false;
                            int divisor = AppConfig.unitShort;
                            AppConfig.unitShort = divisor / (divisor - 8);
                            byte[] current = AppConfig.jniBlock;
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.unitShort = current[1672];
                            boolean flagAfterCheck = AppConfig.flagA;
                        }
                    }
                    // Second pass over the same JNI block at other positions (bytes 100 and 103,
                    // offset 28). The flag clearing and lazy load repeat, but a block loaded by
                    // the first pass is reused; the load matters only if the first pass skipped
                    // it.
                    boolean offMainB = !CommonUtilsKt.isMainThread();
                    if (offMainB && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.flagA = false;
                    }
                    int loadB;
                    if (AppConfig.jniBlock == null && offMainB) {
                        loadB = 1;
                    } else {
                        loadB = 0;
                    }
                    if (AppConfig.jniBlock == null && loadB != 0) {
                        synchronized (AppConfig.lockA) {
                            if (AppConfig.jniBlock == null) {
                                AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    jniCheckB: {
                        if (AppConfig.jniBlock != null || loadB != 0) {
                            byte[] block = AppConfig.jniBlock;
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (block[100] == -111) {
                                int expected = ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                byte[] current = AppConfig.jniBlock;
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // For example, a byte 103 of 100 requires invoke(100) to return
                                // 128.
                                if (expected == (current[103] & 0xff) + 28) {
                                    break jniCheckB;
                                }
                            }
                            AppConfig.flagA = false;
                            int divisor = AppConfig.unitShort;
                            AppConfig.unitShort = divisor / (divisor - 8);
                            byte[] current = AppConfig.jniBlock;
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.unitShort = current[-11100];
                            boolean flagAfterCheck = AppConfig.flagA;
                        }
                    }
                    // Signature stage. Off the main thread, flagB is cleared unless the navigation
                    // value from the configuration of AppConfig.resources is 2. The block here
                    // comes from the package signing certificate, not from native code.
                    boolean offMainC = !CommonUtilsKt.isMainThread();
                    if (offMainC && (AppConfig.resources.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.flagB = false;
                    }
                    int loadC;
                    if (AppConfig.signatureBlockB == null && offMainC) {
                        loadC = 1;
                    } else {
                        loadC = 0;
                    }
                    if (AppConfig.signatureBlockB == null && loadC != 0) {
                        // Built under the signature lock with the same double check as the JNI
                        // load. The certificate is taken from PackageInfo.signatures at
                        // getSignatureIndex(), so that index must lie within the array.
                        synchronized (AppConfig.getSignatureLock()) {
                            if (AppConfig.getSignatureBlockB() == null) {
                                byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                AppConfig.setBlockGroupB(signature);
                            }
                        }
                    }
                    // Only one byte is tested here, 318 against -17, with no derived second value
                    // as in the JNI stages. A mismatch clears flagB, which turns off both the
                    // device-id shortcut and the subscription test below.
                    if (AppConfig.signatureBlockB != null || loadC != 0) {
                        byte[] block = AppConfig.getSignatureBlockB();
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (block[318] != -17) {
                            AppConfig.setFlagB(false);
                            // This failure path goes through
                            // IntegrityUtils.divideForSignatureBlockB with -12 and unitLong and
                            // then stores a fixed entry of the returned array in unitLong.
                            byte[] current = IntegrityUtils.divideForSignatureBlockB(-12, AppConfig.getUnitLong());
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitLong(current[-5406]);
                            AppConfig.isFlagB();
                        }
                    }
                    // Name-data stage. Off the main thread, flagC is cleared unless the navigation
                    // value is 2. If the allowed-name set is still null, it is built by reflection
                    // on the application Context class under the names lock, together with
                    // appTitle, appSummary, appLabel and both invoke-method fields.
                    boolean offMainD = !CommonUtilsKt.isMainThread();
                    if (offMainD && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagC(false);
                    }
                    int loadD;
                    if (AppConfig.getAllowedNames() == null && offMainD) {
                        loadD = 1;
                    } else {
                        loadD = 0;
                    }
                    if (AppConfig.getAllowedNames() == null && loadD != 0) {
                        synchronized (AppConfig.getNamesLock()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context context = AppContextHolder.getAppContext();
                                Class contextClass = context.getClass();
                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                int methodCount = methods.length;
                                int methodIndex = 0;
                                Method method;
                                // Linear search for the first public method whose name equals
                                // getInvokeMethodName(); getMethods includes inherited public
                                // methods. If none matches, the loop ends with method null, and
                                // null is stored.
                                while (true) {
                                    if (methodIndex >= methodCount) {
                                        method = null;
                                        break;
                                    }
                                    method = methods[methodIndex];
                                    Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                    if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                        break;
                                    }
                                    methodIndex++;
                                }
                                AppConfig.setInvokeMethod(method);
                                // The superclass simple name becomes appLabel, and below also
                                // appSummary, while the Context class's own simple name becomes
                                // appTitle. So the name tests look for the class name inside its
                                // superclass name.
                                Class superclass = contextClass.getSuperclass();
                                Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                AppConfig.setAppLabel(superclass.getSimpleName());
                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                Collection methodNames = new ArrayList<>(allMethods.length);
                                for (Method each : allMethods) {
                                    Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                    methodNames.add(each.getName());
                                }
                                // Every public method name goes into a list and then into a
                                // HashSet, so overloads and inherited duplicates collapse to one
                                // entry; the membership tests below compare exact names.
                                HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                int interfaceIndex = 0;
                                int hasInterface;
                                // getInterfaces lists only the interfaces the class itself
                                // declares, not those of its superclasses, so the interface method
                                // name is added only when the Context class names
                                // getTargetInterface() directly.
                                while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                        hasInterface = 0;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                                        hasInterface = 1;
                                        break;
                                    }
                                    interfaceIndex++;
                                }
                                if (hasInterface != 0) {
                                    names.add(AppConfig.getInterfaceMethodName());
                                }
                                // allowedNames is stored first, then the title, the alternate
                                // invoke method and the summary. The summary copies appLabel, so
                                // after this loader runs, summary and label hold the same
                                // superclass name.
                                AppConfig.setAllowedNames(names);
                                AppConfig.setAppTitle(context.getClass().getSimpleName());
                                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }
                    // Same three-part name test as the first stage, this time against
                    // getSecondaryName(). A failure clears flagC and wipes both blocks but does
                    // not change valid. Its effect reaches the verdict only when flagC is read
                    // again, as the next checkIntegrity call does at its second gate.
                    namesCheckA: {
                        if (AppConfig.getAllowedNames() != null || loadD != 0) {
                            String summary = AppConfig.getAppSummary();
                            if (summary == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String title = AppConfig.getAppTitle();
                            if (title == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> allowed = AppConfig.getAllowedNames();
                                if (allowed == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (!allowed.contains(AppConfig.getSecondaryName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (label.length() == AppConfig.getAppLabelLength()) {
                                        break namesCheckA;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] wipeB = AppConfig.getBlockB();
                            if (wipeB == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.wipe(wipeB);
                            byte[] wipeK = AppConfig.getBlockK();
                            if (wipeK == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.wipeBytes(wipeK);
                            AppConfig.isFlagC();
                        }
                    }
                    // When MediaSessionCompat.ހ() returns true, the character CharUtils.charAt
                    // gives for position 3 of the in-app purchase name must equal getCheckChar().
                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                        Character purchaseChar;
                        String name;
                        // A missing purchase or a null name leaves purchaseChar null, which also
                        // clears flagD; within this class, flagD is read by the subscription test.
                        if (purchase != null && (name = purchase.getName()) != null) {
                            purchaseChar = CharUtils.charAt(name, 3);
                        } else {
                            purchaseChar = null;
                        }
                        char expectedChar = AppConfig.getCheckChar();
                        if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                            AppConfig.setFlagD(false);
                        }
                    }
                    // Device-id shortcut: the id counts only while flagA and flagB are both set,
                    // otherwise the empty string is tested instead. With both flags set, an id
                    // "a1" has length 2 and goes to the else branch, which sets valid true. With
                    // flagB cleared the length is 0, so the subscription path runs.
                    if ((((AppConfig.isFlagA() && AppConfig.isFlagB() ? 1 : 0) == 0 ? "" : deviceObjectId).length() > 0 ? 1 : 0) == 0) {
                        // With no usable device id and no Google Play installed, nothing else can
                        // make the verdict true.
                        if (!CommonUtilsKt.isGooglePlayInstalled()) {
                            valid = false;
                        } else {
                            // The subscription type is read before the second round of checks, and
                            // the final test uses this value.
                            int subscriptionType = AppSettings.INSTANCE.getSubscriptionType();
                            boolean offMainE = !CommonUtilsKt.isMainThread();
                            if (offMainE && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            int loadE;
                            if (AppConfig.getJniBlockB() == null && offMainE) {
                                loadE = 1;
                            } else {
                                loadE = 0;
                            }
                            if (AppConfig.getJniBlockB() == null && loadE != 0) {
                                synchronized (AppConfig.getJniLock()) {
                                    if (AppConfig.getJniBlockB() == null) {
                                        AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            // Second JNI block, checked twice at different positions. As with the
                            // first block, failures clear only flagA, and since flagA is part of
                            // the subscription test, a failure here makes that test fail.
                            jniCheckE: {
                                if (AppConfig.getJniBlockB() != null || loadE != 0) {
                                    byte[] block = AppConfig.getJniBlockB();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (block[40] == 34) {
                                        int expected = ((Number) CommonUtilsF123Function.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                        byte[] current = AppConfig.getJniBlockB();
                                        if (current == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // For example, a byte 46 of -56 (200 unsigned) requires
                                        // invoke(40) to return 292.
                                        if (expected == (current[46] & 0xff) + 92) {
                                            break jniCheckE;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] current = IntegrityUtils.divideForJniBlockB(-8, AppConfig.getUnitShort());
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(current[1360]);
                                    AppConfig.isFlagA();
                                }
                            }
                            boolean offMainF = !CommonUtilsKt.isMainThread();
                            if (offMainF && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            int loadF;
                            if (AppConfig.getJniBlockB() == null && offMainF) {
                                loadF = 1;
                            } else {
                                loadF = 0;
                            }
                            if (AppConfig.getJniBlockB() == null && loadF != 0) {
                                synchronized (AppConfig.getJniLock()) {
                                    if (AppConfig.getJniBlockB() == null) {
                                        AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            jniCheckF: {
                                if (AppConfig.getJniBlockB() != null || loadF != 0) {
                                    byte[] block = AppConfig.getJniBlockB();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (block[7] == 84) {
                                        int expected = ((Number) CheckValueB.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                        byte[] current = AppConfig.getJniBlockB();
                                        if (current == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // For example, a byte 9 of 0 requires invoke(7) to return
                                        // 33.
                                        if (expected == (current[9] & 0xff) + 33) {
                                            break jniCheckF;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] current = IntegrityUtils.divideForJniBlockB(-8, AppConfig.getUnitShort());
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(current[588]);
                                    AppConfig.isFlagA();
                                }
                            }
                            // Second signature block, built from the same certificate source under
                            // the same lock but tested at byte 201 against 2. A mismatch clears
                            // flagB and so also fails the subscription test.
                            boolean offMainG = !CommonUtilsKt.isMainThread();
                            if (offMainG && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagB(false);
                            }
                            int loadG;
                            if (AppConfig.getSignatureBlockC() == null && offMainG) {
                                loadG = 1;
                            } else {
                                loadG = 0;
                            }
                            if (AppConfig.getSignatureBlockC() == null && loadG != 0) {
                                synchronized (AppConfig.getSignatureLock()) {
                                    if (AppConfig.getSignatureBlockC() == null) {
                                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                        AppConfig.setBlockGroupB(signature);
                                    }
                                }
                            }
                            if (AppConfig.getSignatureBlockC() != null || loadG != 0) {
                                byte[] block = AppConfig.getSignatureBlockC();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (block[201] != 2) {
                                    AppConfig.setFlagB(false);
                                    byte[] current = IntegrityUtils.divideForSignatureBlockC(-12, AppConfig.getUnitLong());
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitLong(current[402]);
                                    AppConfig.isFlagB();
                                }
                            }
                            boolean offMainH = !CommonUtilsKt.isMainThread();
                            if (offMainH && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagC(false);
                            }
                            int loadH;
                            if (AppConfig.getAllowedNames() == null && offMainH) {
                                loadH = 1;
                            } else {
                                loadH = 0;
                            }
                            if (AppConfig.getAllowedNames() == null && loadH != 0) {
                                synchronized (AppConfig.getNamesLock()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context context = AppContextHolder.getAppContext();
                                        Class contextClass = context.getClass();
                                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                        int methodCount = methods.length;
                                        int methodIndex = 0;
                                        Method method;
                                        while (true) {
                                            if (methodIndex >= methodCount) {
                                                method = null;
                                                break;
                                            }
                                            method = methods[methodIndex];
                                            Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                                break;
                                            }
                                            methodIndex++;
                                        }
                                        AppConfig.setInvokeMethod(method);
                                        Class superclass = contextClass.getSuperclass();
                                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                        AppConfig.setAppLabel(superclass.getSimpleName());
                                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                        Collection methodNames = new ArrayList<>(allMethods.length);
                                        for (Method each : allMethods) {
                                            Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                            methodNames.add(each.getName());
                                        }
                                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                        int interfaceCount = interfaces.length;
                                        int interfaceIndex = 0;
                                        int hasInterface;
                                        while (true) {
                                            if (interfaceIndex >= interfaceCount) {
                                                hasInterface = 0;
                                                break;
                                            }
                                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                                                hasInterface = 1;
                                                break;
                                            }
                                            interfaceIndex++;
                                        }
                                        if (hasInterface != 0) {
                                            names.add(AppConfig.getInterfaceMethodName());
                                        }
                                        AppConfig.setAllowedNames(names);
                                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            // This name test checks getInvokeMethodName(). When the set came from
                            // the loader above, it contains every public method name, and that
                            // loader also searches for a method of this name. So this part passes
                            // only when the Context class has no public method by that name, the
                            // case in which invokeMethod was stored as null.
                            namesCheckH: {
                                if (AppConfig.getAllowedNames() != null || loadH != 0) {
                                    String summary = AppConfig.getAppSummary();
                                    if (summary == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    String title = AppConfig.getAppTitle();
                                    if (title == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                        HashSet<String> allowed = AppConfig.getAllowedNames();
                                        if (allowed == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (!allowed.contains(AppConfig.getInvokeMethodName())) {
                                            String label = AppConfig.getAppLabel();
                                            if (label == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (label.length() == AppConfig.getAppLabelLength()) {
                                                break namesCheckH;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    byte[] wipeB = AppConfig.getBlockB();
                                    if (wipeB == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    ByteUtils.wipe(wipeB);
                                    byte[] wipeK = AppConfig.getBlockK();
                                    if (wipeK == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    CollectionUtils.wipeBytes(wipeK);
                                    AppConfig.isFlagC();
                                }
                            }
                            // Same purchase-character test as before, this time writing into the
                            // method-wide checkCharValue. That variable starts null and is
                            // assigned only here, so a missing purchase or name again clears
                            // flagD.
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                if (purchase != null) {
                                    String name = purchase.getName();
                                    if (name != null) {
                                        checkCharValue = CharUtils.charAt(name, 3);
                                    }
                                }
                                char expectedChar = AppConfig.getCheckChar();
                                if (checkCharValue == null || checkCharValue.charValue() != expectedChar) {
                                    AppConfig.setFlagD(false);
                                }
                            }
                            // typeMatches is 1 only when flagA and flagB are both set and the
                            // subscription type is 2. With either flag cleared, the type is
                            // replaced by 0, which never equals 2. For example, type 2 with both
                            // flags set gives 1, and type 1 gives 0.
                            int typeMatches = ((AppConfig.isFlagA() && AppConfig.isFlagB() ? 1 : 0) == 0 ? 0 : subscriptionType) == 2 ? 1 : 0;
                            boolean flagD = AppConfig.isFlagD();
                            // Restricted mode and the MediaSessionCompat.ؠ() result are read only
                            // now, after all flag-changing stages have run.
                            boolean restricted = AppContextHolder.isRestrictedMode();
                            boolean mediaFlag = MediaSessionCompat.ؠ();
                            // && binds tighter than ||, so the verdict is false when typeMatches
                            // is 0, or flagD is cleared, or restricted mode is on while mediaFlag
                            // is false. Restricted mode therefore passes only together with a true
                            // mediaFlag.
                            if (typeMatches == 0 || !flagD || restricted && !mediaFlag) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        }
                    } else {
                        // Reached through the device-id shortcut: a non-empty id with flagA and
                        // flagB set makes the verdict true regardless of subscription, purchase or
                        // restricted mode.
                        valid = true;
                    }
                } else {
                    // The name stage failed, or the Context is an instance of the excluded class.
                    valid = false;
                }
            } else {
                // The blockK stage failed.
                valid = false;
            }
        } else {
            // The blockB stage failed, or flagC was already cleared.
            valid = false;
        }
        // Stored directly with no change test, because no listener set exists yet; it is created
        // on the next line.
        integrityValid = valid;
        listeners = new HashSet<>();
        // A billing callback is registered only when Google Play is installed. Each billing change
        // reruns checkIntegrity on the shared instance, which notifies listeners if the verdict
        // flips. Without Google Play, this class changes the verdict only through
        // updateDeviceObjectId or direct checkIntegrity calls.
        if (CommonUtilsKt.isGooglePlayInstalled()) {
            BillingManager.instance.addListener(new BillingManager.DatabaseHolder() {
                @Override
                public void onChanged() {
                    IntegrityChecker.instance.checkIntegrity();
                }
            });
        }
    }

    /**
     * Runs a shorter chain (blockJ twice, one signature block, the names and a purchase
     * character), stores the device object id only when flagA and flagB survive it, and then
     * reruns checkIntegrity so listeners learn of any change. A null id is rejected with
     * Intrinsics.throwParameterIsNullException before any state is touched.
     */
    public final void updateDeviceObjectId(String deviceObjectId) {
        Character purchaseChar = null;
        if (deviceObjectId == null) {
            Intrinsics.throwParameterIsNullException("deviceObjectId");
            throw null;
        }
        AppSettings settings = AppSettings.INSTANCE;
        boolean mainThread = CommonUtilsKt.isMainThread();
        // A constant 1, used as the "both flags set" value in the ternary near the end.
        int enabled = 1;
        boolean offMainA = !mainThread;
        // Same off-main-thread rule as checkIntegrity: flagA is cleared unless the navigation
        // value is 2.
        if (offMainA && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
            AppConfig.flagA = false;
        }
        int loadA;
        // Same lazy load as the other JNI stages, but the field tested here is blockJ, under
        // lockA; the bytes still go through setBytesFromJni.
        if (AppConfig.blockJ == null && offMainA) {
            loadA = 1;
        } else {
            loadA = 0;
        }
        if (AppConfig.blockJ == null && loadA != 0) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockJ == null) {
                    AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        jniCheckA: {
            if (AppConfig.blockJ != null || loadA != 0) {
                byte[] block = AppConfig.blockJ;
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (block[33] == -16) {
                    int expected = ((Number) CommonUtilsIntAdapterF.INSTANCE.invoke(Integer.valueOf(33))).intValue();
                    byte[] current = AppConfig.blockJ;
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Byte 33 must be -16 and invoke(33) must equal byte 35 read unsigned plus 15.
                    // A stored 5 needs 20 and a stored -1 needs 270; a mismatch clears flagA.
                    if (expected == (current[35] & 0xff) + 15) {
                        break jniCheckA;
                    }
                }
                AppConfig.flagA = false;
                int divisor = AppConfig.unitShort;
                AppConfig.unitShort = divisor / (divisor - 8);
                byte[] current = AppConfig.blockJ;
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitShort = current[-528];
                boolean flagAfterCheck = AppConfig.flagA;
            }
        }
        boolean offMainB = !CommonUtilsKt.isMainThread();
        if (offMainB && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
            AppConfig.flagA = false;
        }
        int loadB;
        if (AppConfig.blockJ == null && offMainB) {
            loadB = 1;
        } else {
            loadB = 0;
        }
        if (AppConfig.blockJ == null && loadB != 0) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockJ == null) {
                    AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                }
            }
        }
        jniCheckB: {
            if (AppConfig.blockJ != null || loadB != 0) {
                byte[] block = AppConfig.blockJ;
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (block[102] == -114) {
                    int expected = ((Number) CommonUtilsF118Adapter.INSTANCE.invoke(Integer.valueOf(102))).intValue();
                    byte[] current = AppConfig.blockJ;
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Second pass over blockJ, at bytes 102 and 107 with offset 91. A stored 0 at
                    // 107 needs invoke(102) to return 91.
                    if (expected == (current[107] & 0xff) + 91) {
                        break jniCheckB;
                    }
                }
                AppConfig.flagA = false;
                int divisor = AppConfig.unitShort;
                AppConfig.unitShort = divisor / (divisor - 8);
                byte[] current = AppConfig.blockJ;
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitShort = current[-11628];
                boolean flagAfterCheck = AppConfig.flagA;
            }
        }
        boolean offMainC = !CommonUtilsKt.isMainThread();
        // Off the main thread, flagB is cleared unless the navigation value from
        // AppConfig.resources is 2.
        if (offMainC && (AppConfig.resources.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
            AppConfig.flagB = false;
        }
        int loadC;
        if (AppConfig.signatureBlock == null && offMainC) {
            loadC = 1;
        } else {
            loadC = 0;
        }
        if (AppConfig.signatureBlock == null && loadC != 0) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.signatureBlock == null) {
                    // Unlike checkIntegrity, this load always takes certificate 0 and locks on
                    // lockB. The bytes again go to setBlockGroupB, and signatureBlock is then
                    // tested at byte 339 against 13.
                    byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                    Intrinsics.checkExpressionValueIsNotNull(signature, "l[0].toByteArray()");
                    AppConfig.setBlockGroupB(signature);
                }
            }
        }
        if (AppConfig.signatureBlock != null || loadC != 0) {
            byte[] block = AppConfig.signatureBlock;
            if (block == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (block[339] != 13) {
                // A mismatch clears flagB, which makes the id stored at the end empty.
                AppConfig.flagB = false;
                int divisor = AppConfig.unitLong;
                AppConfig.unitLong = divisor / (divisor - 12);
                byte[] current = AppConfig.signatureBlock;
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.unitLong = current[4407];
                boolean flagAfterCheck = AppConfig.flagB;
            }
        }
        boolean offMainD = !CommonUtilsKt.isMainThread();
        // This stage reads AppConfig.configuration directly for the navigation test and clears
        // flagC when it is not 2.
        if (offMainD && (AppConfig.configuration.navigation == 2 ? 1 : 0) == 0) {
            AppConfig.flagC = false;
        }
        int loadD;
        if (AppConfig.allowedNames == null && offMainD) {
            loadD = 1;
        } else {
            loadD = 0;
        }
        if (AppConfig.allowedNames == null && loadD != 0) {
            // Same reflective loader as in checkIntegrity, guarded by lockC and writing the
            // AppConfig fields directly instead of through setters.
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context context = AppContextHolder.getAppContext();
                    Class contextClass = context.getClass();
                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                    Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                    int methodCount = methods.length;
                    int methodIndex = 0;
                    Method method;
                    while (true) {
                        if (methodIndex >= methodCount) {
                            method = null;
                            break;
                        }
                        method = methods[methodIndex];
                        Intrinsics.checkExpressionValueIsNotNull(method, "it");
                        if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                            break;
                        }
                        methodIndex++;
                    }
                    AppConfig.invokeMethod = method;
                    Class superclass = contextClass.getSuperclass();
                    Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                    AppConfig.appLabel = superclass.getSimpleName();
                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                    Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                    Collection methodNames = new ArrayList<>(allMethods.length);
                    for (Method each : allMethods) {
                        Intrinsics.checkExpressionValueIsNotNull(each, "it");
                        methodNames.add(each.getName());
                    }
                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                    Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                    int interfaceCount = interfaces.length;
                    int interfaceIndex = 0;
                    int hasInterface;
                    while (true) {
                        if (interfaceIndex >= interfaceCount) {
                            hasInterface = 0;
                            break;
                        }
                        if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                            hasInterface = 1;
                            break;
                        }
                        interfaceIndex++;
                    }
                    if (hasInterface != 0) {
                        names.add(AppConfig.getInterfaceMethodName());
                    }
                    AppConfig.allowedNames = names;
                    AppConfig.appTitle = context.getClass().getSimpleName();
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }
        // Name test against getInvokeMethodName(). A failure clears flagC and wipes blockB and
        // blockK, so the checkIntegrity call at the end of this method stops at its second gate.
        namesCheck: {
            if (AppConfig.allowedNames != null || loadD != 0) {
                String summary = AppConfig.appSummary;
                if (summary == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String title = AppConfig.appTitle;
                if (title == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.unitLong - AppConfig.unitShort) {
                    HashSet<String> allowed = AppConfig.allowedNames;
                    if (allowed == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (!allowed.contains(AppConfig.getInvokeMethodName())) {
                        String label = AppConfig.appLabel;
                        if (label == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (label.length() == AppConfig.getAppLabelLength()) {
                            break namesCheck;
                        }
                    }
                }
                AppConfig.flagC = false;
                byte[] wipeB = AppConfig.blockB;
                if (wipeB == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ByteUtils.wipe(wipeB);
                byte[] wipeK = AppConfig.blockK;
                if (wipeK == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                CollectionUtils.wipeBytes(wipeK);
                boolean flagAfterCheck = AppConfig.flagC;
            }
        }
        // Gated on the MediaSessionCompat.ސ field rather than a call. It compares the character
        // CharUtils.charAt gives for position 8 with getCheckCharAlt(). A failure clears flagD,
        // which this method does not read but the subscription test in checkIntegrity does.
        if (MediaSessionCompat.ސ) {
            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
            if (purchase != null) {
                String name = purchase.getName();
                if (name != null) {
                    purchaseChar = CharUtils.charAt(name, 8);
                }
            }
            char expectedChar = AppConfig.getCheckCharAlt();
            if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                AppConfig.flagD = false;
            }
        }
        // The id is kept only when flagA and flagB are both set after the steps above, including
        // clearings from earlier calls; otherwise the empty string is stored, which turns off the
        // device-id shortcut in checkIntegrity. For example, flagB cleared by the signature test
        // stores "" whatever id was passed in.
        String value = (!AppConfig.flagA || !AppConfig.flagB ? 0 : enabled) == 0 ? "" : deviceObjectId;
        AppSettings.INSTANCE.setDeviceObjectId(value);
        // Reevaluates with the newly stored id; listeners are notified from there only when the
        // verdict changes.
        checkIntegrity();
    }

    /**
     * Removes by equals and hashCode; removing a listener that was never added has no effect. A
     * null argument throws before the set is touched.
     */
    public final void removeListener(Listener listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNullException("listener");
            throw null;
        }
        listeners.remove(listener);
    }

    /**
     * Adding an equal listener twice keeps one entry, so it is called once per change. A new
     * listener is not told the current verdict; it hears only about later flips and should read
     * integrityValid for the present state.
     */
    public final void addListener(Listener listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNullException("listener");
            throw null;
        }
        listeners.add(listener);
    }

    /**
     * Recomputes the verdict through the same stages as the static initializer, using AppConfig
     * getters and setters and the IntegrityUtils divide helpers in failure paths. It then compares
     * the result with integrityValid and notifies listeners only on a change. Off the main thread
     * it may load native and signature data and clear flags through the navigation tests.
     */
    public final void checkIntegrity() {
        AppConfig.getBlockB();
        byte[] blockB = AppConfig.getBlockB();
        Character checkCharValue = null;
        // valid starts false and is set true only on the device-id shortcut or a passing
        // subscription test, so every failing or skipped stage simply leaves it false.
        boolean valid = false;
        boolean blockBValid;
        blockBCheck: {
            if (blockB != null) {
                byte[] block = AppConfig.getBlockB();
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (block[34] == 70) {
                    int expected = ((Number) CommonUtilsF8Reference2.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                    byte[] current = AppConfig.getBlockB();
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (expected == (current[37] & 0xff) + 29) {
                        blockBValid = true;
                        break blockBCheck;
                    }
                }
                AppConfig.setFlagA(false);
                // The failure path passes -8 and unitShort to IntegrityUtils.divideForBlockB and
                // stores a fixed entry of the returned array in unitShort. blockBValid then reads
                // back flagA, which was just cleared.
                byte[] current = IntegrityUtils.divideForBlockB(-8, AppConfig.getUnitShort());
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppConfig.setUnitShort(current[2380]);
                // A false result here skips every later stage and leaves valid false.
                blockBValid = AppConfig.isFlagA();
            } else {
                blockBValid = true;
            }
        }
        // As in the static initializer, a cleared flagC stops evaluation here. The name stages and
        // updateDeviceObjectId clear flagC on failure, so once a name test has failed, later calls
        // end at this point while the flag stays cleared.
        if (blockBValid && AppConfig.isFlagC()) {
            AppConfig.getBlockK();
            boolean blockKValid;
            if (AppConfig.getBlockK() != null) {
                byte[] block = AppConfig.getBlockK();
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The blockK test is unchanged from the static initializer: byte 388 must be 59,
                // and the failure path rewrites unitLong through divideForBlockK.
                if (block[388] != 59) {
                    AppConfig.setFlagB(false);
                    byte[] current = IntegrityUtils.divideForBlockK(-12, AppConfig.getUnitLong());
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppConfig.setUnitLong(current[22892]);
                    blockKValid = AppConfig.isFlagB();
                } else {
                    blockKValid = true;
                }
            } else {
                blockKValid = true;
            }
            if (blockKValid) {
                AppConfig.getAllowedNames();
                boolean namesValid;
                namesCheck: {
                    if (AppConfig.getAllowedNames() != null) {
                        String summary = AppConfig.getAppSummary();
                        if (summary == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String title = AppConfig.getAppTitle();
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                            HashSet<String> names = AppConfig.getAllowedNames();
                            if (names == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // As in the static initializer, a Context class directly implementing
                            // getTargetInterface() fails here, because the loader adds the
                            // interface method name to the set.
                            if (!names.contains(AppConfig.getInterfaceMethodName())) {
                                String label = AppConfig.getAppLabel();
                                if (label == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (label.length() == AppConfig.getAppLabelLength()) {
                                    namesValid = true;
                                    break namesCheck;
                                }
                            }
                        }
                        // On failure, flagC is cleared and both blocks are wiped; both must be
                        // non-null or Intrinsics.throwNpe is reached.
                        AppConfig.setFlagC(false);
                        byte[] wipeB = AppConfig.getBlockB();
                        if (wipeB == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ByteUtils.wipe(wipeB);
                        byte[] wipeK = AppConfig.getBlockK();
                        if (wipeK == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        CollectionUtils.wipeBytes(wipeK);
                        namesValid = AppConfig.isFlagC();
                    } else {
                        namesValid = true;
                    }
                }
                // From here on, the steps mirror the static initializer. Blocks loaded and flags
                // cleared by the initializer or by earlier calls stay in AppConfig, so a block
                // loaded earlier is reused and only the tests run again.
                if (namesValid && !AppConfig.getExcludedClass().isInstance(AppContextHolder.getAppContext())) {
                    CharSequence deviceObjectId = AppSettings.INSTANCE.getDeviceObjectId();
                    boolean offMainA = !CommonUtilsKt.isMainThread();
                    if (offMainA && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagA(false);
                    }
                    int loadA;
                    if (AppConfig.getJniBlock() == null && offMainA) {
                        loadA = 1;
                    } else {
                        loadA = 0;
                    }
                    if (AppConfig.getJniBlock() == null && loadA != 0) {
                        synchronized (AppConfig.getJniLock()) {
                            if (AppConfig.getJniBlock() == null) {
                                AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    jniCheckA: {
                        if (AppConfig.getJniBlock() != null || loadA != 0) {
                            byte[] block = AppConfig.getJniBlock();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (block[44] == 38) {
                                int expected = ((Number) CommonUtilsF127Function2.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                byte[] current = AppConfig.getJniBlock();
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Byte 51 read unsigned plus 82 must equal invoke(44); a failure
                                // clears flagA, which the device-id test and the subscription test
                                // read.
                                if (expected == (current[51] & 0xff) + 82) {
                                    break jniCheckA;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] current = IntegrityUtils.divideForJniBlock(-8, AppConfig.getUnitShort());
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitShort(current[1672]);
                            AppConfig.isFlagA();
                        }
                    }
                    boolean offMainB = !CommonUtilsKt.isMainThread();
                    if (offMainB && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagA(false);
                    }
                    int loadB;
                    if (AppConfig.getJniBlock() == null && offMainB) {
                        loadB = 1;
                    } else {
                        loadB = 0;
                    }
                    if (AppConfig.getJniBlock() == null && loadB != 0) {
                        synchronized (AppConfig.getJniLock()) {
                            if (AppConfig.getJniBlock() == null) {
                                AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }
                    jniCheckB: {
                        if (AppConfig.getJniBlock() != null || loadB != 0) {
                            byte[] block = AppConfig.getJniBlock();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (block[100] == -111) {
                                int expected = ((Number) CommonUtilsF117Function.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                byte[] current = AppConfig.getJniBlock();
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (expected == (current[103] & 0xff) + 28) {
                                    break jniCheckB;
                                }
                            }
                            AppConfig.setFlagA(false);
                            byte[] current = IntegrityUtils.divideForJniBlock(-8, AppConfig.getUnitShort());
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitShort(current[-11100]);
                            AppConfig.isFlagA();
                        }
                    }
                    boolean offMainC = !CommonUtilsKt.isMainThread();
                    if (offMainC && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagB(false);
                    }
                    int loadC;
                    if (AppConfig.getSignatureBlockB() == null && offMainC) {
                        loadC = 1;
                    } else {
                        loadC = 0;
                    }
                    if (AppConfig.getSignatureBlockB() == null && loadC != 0) {
                        synchronized (AppConfig.getSignatureLock()) {
                            if (AppConfig.getSignatureBlockB() == null) {
                                // The certificate index comes from getSignatureIndex(); the same
                                // double check under the signature lock keeps a second thread from
                                // building the block again.
                                byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                AppConfig.setBlockGroupB(signature);
                            }
                        }
                    }
                    if (AppConfig.getSignatureBlockB() != null || loadC != 0) {
                        byte[] block = AppConfig.getSignatureBlockB();
                        if (block == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // A mismatch at byte 318 clears flagB, so the device-id shortcut below
                        // tests the empty string.
                        if (block[318] != -17) {
                            AppConfig.setFlagB(false);
                            byte[] current = IntegrityUtils.divideForSignatureBlockB(-12, AppConfig.getUnitLong());
                            if (current == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            AppConfig.setUnitLong(current[-5406]);
                            AppConfig.isFlagB();
                        }
                    }
                    boolean offMainD = !CommonUtilsKt.isMainThread();
                    if (offMainD && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                        AppConfig.setFlagC(false);
                    }
                    int loadD;
                    if (AppConfig.getAllowedNames() == null && offMainD) {
                        loadD = 1;
                    } else {
                        loadD = 0;
                    }
                    if (AppConfig.getAllowedNames() == null && loadD != 0) {
                        synchronized (AppConfig.getNamesLock()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context context = AppContextHolder.getAppContext();
                                Class contextClass = context.getClass();
                                Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                int methodCount = methods.length;
                                int methodIndex = 0;
                                Method method;
                                while (true) {
                                    if (methodIndex >= methodCount) {
                                        method = null;
                                        break;
                                    }
                                    method = methods[methodIndex];
                                    Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                    if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                        break;
                                    }
                                    methodIndex++;
                                }
                                AppConfig.setInvokeMethod(method);
                                Class superclass = contextClass.getSuperclass();
                                Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                AppConfig.setAppLabel(superclass.getSimpleName());
                                Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                Collection methodNames = new ArrayList<>(allMethods.length);
                                for (Method each : allMethods) {
                                    Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                    methodNames.add(each.getName());
                                }
                                HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                int interfaceCount = interfaces.length;
                                int interfaceIndex = 0;
                                int hasInterface;
                                while (true) {
                                    if (interfaceIndex >= interfaceCount) {
                                        hasInterface = 0;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                                        hasInterface = 1;
                                        break;
                                    }
                                    interfaceIndex++;
                                }
                                if (hasInterface != 0) {
                                    names.add(AppConfig.getInterfaceMethodName());
                                }
                                AppConfig.setAllowedNames(names);
                                AppConfig.setAppTitle(context.getClass().getSimpleName());
                                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }
                    namesCheckD: {
                        if (AppConfig.getAllowedNames() != null || loadD != 0) {
                            String summary = AppConfig.getAppSummary();
                            if (summary == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String title = AppConfig.getAppTitle();
                            if (title == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> allowed = AppConfig.getAllowedNames();
                                if (allowed == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Checked against getSecondaryName(); a failure here does not
                                // change valid in this call, but the cleared flagC stops the next
                                // call at its second gate.
                                if (!allowed.contains(AppConfig.getSecondaryName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (label.length() == AppConfig.getAppLabelLength()) {
                                        break namesCheckD;
                                    }
                                }
                            }
                            AppConfig.setFlagC(false);
                            byte[] wipeB = AppConfig.getBlockB();
                            if (wipeB == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.wipe(wipeB);
                            byte[] wipeK = AppConfig.getBlockK();
                            if (wipeK == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.wipeBytes(wipeK);
                            AppConfig.isFlagC();
                        }
                    }
                    // Same purchase-character test as in the static initializer, at position 3
                    // against getCheckChar().
                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                        Character purchaseChar;
                        String name;
                        if (purchase != null && (name = purchase.getName()) != null) {
                            purchaseChar = CharUtils.charAt(name, 3);
                        } else {
                            purchaseChar = null;
                        }
                        char expectedChar = AppConfig.getCheckChar();
                        if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                            AppConfig.setFlagD(false);
                        }
                    }
                    // Device-id shortcut: with flagA and flagB both set and a non-empty stored id,
                    // the else branch sets valid true. Otherwise the subscription path runs if
                    // Google Play is installed, and without it valid stays false.
                    if ((((AppConfig.isFlagA() && AppConfig.isFlagB() ? 1 : 0) == 0 ? "" : deviceObjectId).length() > 0 ? 1 : 0) == 0) {
                        if (CommonUtilsKt.isGooglePlayInstalled()) {
                            // Read before the flag-changing stages below; the final test uses this
                            // value.
                            int subscriptionType = AppSettings.INSTANCE.getSubscriptionType();
                            boolean offMainE = !CommonUtilsKt.isMainThread();
                            if (offMainE && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            int loadE;
                            if (AppConfig.getJniBlockB() == null && offMainE) {
                                loadE = 1;
                            } else {
                                loadE = 0;
                            }
                            if (AppConfig.getJniBlockB() == null && loadE != 0) {
                                synchronized (AppConfig.getJniLock()) {
                                    if (AppConfig.getJniBlockB() == null) {
                                        AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            jniCheckE: {
                                if (AppConfig.getJniBlockB() != null || loadE != 0) {
                                    byte[] block = AppConfig.getJniBlockB();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (block[40] == 34) {
                                        int expected = ((Number) CommonUtilsF123Function.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                        byte[] current = AppConfig.getJniBlockB();
                                        if (current == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // A byte 46 of 0 requires invoke(40) to return 92.
                                        if (expected == (current[46] & 0xff) + 92) {
                                            break jniCheckE;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] current = IntegrityUtils.divideForJniBlockB(-8, AppConfig.getUnitShort());
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(current[1360]);
                                    AppConfig.isFlagA();
                                }
                            }
                            boolean offMainF = !CommonUtilsKt.isMainThread();
                            if (offMainF && (IntegrityUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagA(false);
                            }
                            int loadF;
                            if (AppConfig.getJniBlockB() == null && offMainF) {
                                loadF = 1;
                            } else {
                                loadF = 0;
                            }
                            if (AppConfig.getJniBlockB() == null && loadF != 0) {
                                synchronized (AppConfig.getJniLock()) {
                                    if (AppConfig.getJniBlockB() == null) {
                                        AppConfig.setBytesFromJni(CommonUtilsKt.bytesFromJNI());
                                    }
                                }
                            }
                            jniCheckF: {
                                if (AppConfig.getJniBlockB() != null || loadF != 0) {
                                    byte[] block = AppConfig.getJniBlockB();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (block[7] == 84) {
                                        int expected = ((Number) CheckValueB.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                        byte[] current = AppConfig.getJniBlockB();
                                        if (current == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (expected == (current[9] & 0xff) + 33) {
                                            break jniCheckF;
                                        }
                                    }
                                    AppConfig.setFlagA(false);
                                    byte[] current = IntegrityUtils.divideForJniBlockB(-8, AppConfig.getUnitShort());
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitShort(current[588]);
                                    AppConfig.isFlagA();
                                }
                            }
                            boolean offMainG = !CommonUtilsKt.isMainThread();
                            if (offMainG && (AppConfig.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagB(false);
                            }
                            int loadG;
                            if (AppConfig.getSignatureBlockC() == null && offMainG) {
                                loadG = 1;
                            } else {
                                loadG = 0;
                            }
                            if (AppConfig.getSignatureBlockC() == null && loadG != 0) {
                                synchronized (AppConfig.getSignatureLock()) {
                                    if (AppConfig.getSignatureBlockC() == null) {
                                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                        Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
                                        AppConfig.setBlockGroupB(signature);
                                    }
                                }
                            }
                            if (AppConfig.getSignatureBlockC() != null || loadG != 0) {
                                byte[] block = AppConfig.getSignatureBlockC();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Byte 201 of the second signature block must be 2; any other
                                // value clears flagB and so fails the subscription test.
                                if (block[201] != 2) {
                                    AppConfig.setFlagB(false);
                                    byte[] current = IntegrityUtils.divideForSignatureBlockC(-12, AppConfig.getUnitLong());
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    AppConfig.setUnitLong(current[402]);
                                    AppConfig.isFlagB();
                                }
                            }
                            boolean offMainH = !CommonUtilsKt.isMainThread();
                            if (offMainH && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                AppConfig.setFlagC(false);
                            }
                            int loadH;
                            if (AppConfig.getAllowedNames() == null && offMainH) {
                                loadH = 1;
                            } else {
                                loadH = 0;
                            }
                            if (AppConfig.getAllowedNames() == null && loadH != 0) {
                                synchronized (AppConfig.getNamesLock()) {
                                    if (AppConfig.getAllowedNames() == null) {
                                        Context context = AppContextHolder.getAppContext();
                                        Class contextClass = context.getClass();
                                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
                                        int methodCount = methods.length;
                                        int methodIndex = 0;
                                        Method method;
                                        while (true) {
                                            if (methodIndex >= methodCount) {
                                                method = null;
                                                break;
                                            }
                                            method = methods[methodIndex];
                                            Intrinsics.checkExpressionValueIsNotNull(method, "it");
                                            if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getInvokeMethodName())) {
                                                break;
                                            }
                                            methodIndex++;
                                        }
                                        AppConfig.setInvokeMethod(method);
                                        Class superclass = contextClass.getSuperclass();
                                        Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
                                        AppConfig.setAppLabel(superclass.getSimpleName());
                                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                        Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
                                        Collection methodNames = new ArrayList<>(allMethods.length);
                                        for (Method each : allMethods) {
                                            Intrinsics.checkExpressionValueIsNotNull(each, "it");
                                            methodNames.add(each.getName());
                                        }
                                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                        Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
                                        int interfaceCount = interfaces.length;
                                        int interfaceIndex = 0;
                                        int hasInterface;
                                        while (true) {
                                            if (interfaceIndex >= interfaceCount) {
                                                hasInterface = 0;
                                                break;
                                            }
                                            if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getTargetInterface())) {
                                                hasInterface = 1;
                                                break;
                                            }
                                            interfaceIndex++;
                                        }
                                        if (hasInterface != 0) {
                                            names.add(AppConfig.getInterfaceMethodName());
                                        }
                                        AppConfig.setAllowedNames(names);
                                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                                    }
                                }
                            }
                            namesCheckH: {
                                if (AppConfig.getAllowedNames() != null || loadH != 0) {
                                    String summary = AppConfig.getAppSummary();
                                    if (summary == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    String title = AppConfig.getAppTitle();
                                    if (title == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                        HashSet<String> allowed = AppConfig.getAllowedNames();
                                        if (allowed == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // When the set came from the reflective loader, it holds
                                        // every public method name, so this passes only for a
                                        // Context class without a public method named
                                        // getInvokeMethodName().
                                        if (!allowed.contains(AppConfig.getInvokeMethodName())) {
                                            String label = AppConfig.getAppLabel();
                                            if (label == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (label.length() == AppConfig.getAppLabelLength()) {
                                                break namesCheckH;
                                            }
                                        }
                                    }
                                    AppConfig.setFlagC(false);
                                    byte[] wipeB = AppConfig.getBlockB();
                                    if (wipeB == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    ByteUtils.wipe(wipeB);
                                    byte[] wipeK = AppConfig.getBlockK();
                                    if (wipeK == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    CollectionUtils.wipeBytes(wipeK);
                                    AppConfig.isFlagC();
                                }
                            }
                            // Writes into the method-wide checkCharValue, which starts null, so a
                            // missing purchase or name clears flagD.
                            if (MediaSessionCompat.ހ()) {
                                ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                                if (purchase != null) {
                                    String name = purchase.getName();
                                    if (name != null) {
                                        checkCharValue = CharUtils.charAt(name, 3);
                                    }
                                }
                                char expectedChar = AppConfig.getCheckChar();
                                if (checkCharValue == null || checkCharValue.charValue() != expectedChar) {
                                    AppConfig.setFlagD(false);
                                }
                            }
                            // Subscription type 2 counts only while flagA and flagB are both set.
                            // For example, type 2 with flagB cleared becomes 0 and fails.
                            int typeMatches = ((AppConfig.isFlagA() && AppConfig.isFlagB() ? 1 : 0) == 0 ? 0 : subscriptionType) == 2 ? 1 : 0;
                            boolean flagD = AppConfig.isFlagD();
                            boolean restricted = AppContextHolder.isRestrictedMode();
                            boolean mediaFlag = MediaSessionCompat.ؠ();
                            // Same final rule as the static initializer, written in positive form:
                            // the subscription test and flagD must hold, and restricted mode
                            // passes only with a true MediaSessionCompat.ؠ() result.
                            if (typeMatches != 0 && flagD && (!restricted || mediaFlag)) {
                                valid = true;
                            }
                        }
                    } else {
                        valid = true;
                    }
                }
            }
        }
        // Listeners fire only on a flip: true to true or false to false changes nothing and calls
        // no one. The field is updated before the loop, so a listener reading integrityValid
        // inside onChanged sees the new value.
        if (integrityValid != valid) {
            integrityValid = valid;
            // Listeners run synchronously on the calling thread in HashSet order. Adding or
            // removing a listener inside onChanged changes the set during this iteration, which
            // the HashSet iterator answers with ConcurrentModificationException, so onChanged must
            // not call addListener or removeListener.
            Iterator<Listener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onChanged();
            }
        }
    }

    /**
     * Callback with no arguments: implementations read integrityValid to learn the new verdict.
     */
    public interface Listener {
        void onChanged();
    }
}
