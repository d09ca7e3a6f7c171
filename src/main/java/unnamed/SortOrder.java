/*
 * Defines four sort orders, each with a fixed int code, and turns a requested order into a
 * concrete one. resolve() passes the constant through resolveManual(), then through
 * resolveDefault(). resolveManual() keeps MANUAL only after a chain of checks on byte blocks, name
 * sets and flags held in AppConfig, and otherwise yields DEFAULT. resolveDefault() replaces
 * DEFAULT with BY_PLAYLIST_ORDER or BY_NAME from the groups sorting setting. Both methods read and
 * write shared AppConfig state: flags A to D, blocks filled lazily under three locks, and the
 * allowed method-name set. Companion.fromValue() maps a stored int code back to its constant.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * The constants carry codes 1 to 4 in declaration order, so each code is its ordinal plus one.
 * Companion.fromValue() relies on these codes being distinct to return a single match.
 */
public enum SortOrder {
    DEFAULT (1),
    BY_PLAYLIST_ORDER (2),
    BY_NAME (3),
    MANUAL (4);

    /**
     * Companion instance built when the enum class initialises, with a null marker; callers reach
     * fromValue() through it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Int code of the constant, set by the constructor and final afterwards; the lookup in
     * fromValue() compares against it.
     */
    public final int value;

    SortOrder(int value) {
        this.value = value;
    }

    // The concrete order: MANUAL falls back to DEFAULT when manual ordering is not available, and
    // DEFAULT becomes the order of the groups sorting setting.
    public final SortOrder resolve() {
        // Manual resolution must run first. When MANUAL is dropped it becomes DEFAULT, and only
        // then can resolveDefault() turn it into a concrete order. For example, a MANUAL that
        // fails its checks, with groups sorting 1 and flags A and B set, ends as BY_NAME. Because
        // resolveDefault() never returns DEFAULT, the result is BY_PLAYLIST_ORDER, BY_NAME or
        // MANUAL unless an exception is thrown.
        return resolveManual().resolveDefault();
    }

    // Falls back to DEFAULT when manual ordering is not available.
    public final SortOrder resolveManual() {
        // Only MANUAL runs the checks below; DEFAULT, BY_PLAYLIST_ORDER and BY_NAME go straight to
        // the final return and come back unchanged.
        if (this == MANUAL) {
            IntegrityChecker checker = IntegrityChecker.instance;
            AppConfig.getBlockA();
            // A null block A skips the first check and counts as passed. A non-null one is read
            // again through the getter at each step below rather than through this local.
            byte[] blockA = AppConfig.getBlockA();
            // keepManual starts false and is set true in just two places. Any check that fails,
            // any stage that is skipped and any branch that falls through therefore leaves MANUAL
            // downgraded to DEFAULT.
            boolean keepManual = false;
            boolean blockAValid;
            // Breaking out of this labelled block means the first check passed with blockAValid
            // true. Falling out of the inner ifs instead runs the failure path at the block's end.
            checkBlockA: {
                if (blockA != null) {
                    byte[] block = AppConfig.getBlockA();
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    // Two conditions must both hold. The byte at index 34 must equal 70, and the
                    // number ByteCheck34 returns for 34 must equal the unsigned byte at index 37
                    // plus 29. For example, a byte of -56 at index 37 reads as 200 after masking
                    // with 255, so the check needs 229.
                    if (block[34] == 70) {
                        // The invoke() result comes back as an object, so it is cast to Number and
                        // unboxed before the comparison.
                        int expected = ((Number) ByteCheck34.INSTANCE.invoke(34)).intValue();
                        byte[] current = AppConfig.getBlockA();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }

                        if (expected == (current[37] & 255) + 29) {
                            blockAValid = true;
                            break checkBlockA;
                        }
                    }

                    // Failure path: flag A is cleared, and a fallback block is read with
                    // ResourceUtils.readBlockA and the short unit value. One byte from that block
                    // is stored through setByteValue. blockAValid then takes flag A as it stands
                    // after those writes.
                    AppConfig.setFlagA(false);
                    byte[] fallback = ResourceUtils.readBlockA(-8, AppConfig.getUnitShort());
                    if (fallback == null) {
                        Intrinsics.throwNpe();
                    }

                    AppConfig.setByteValue(fallback[2380]);
                    blockAValid = AppConfig.getFlagA();
                } else {
                    // A null block A counts as passed without any byte test.
                    blockAValid = true;
                }
            }

            // The second stage runs only when the first passed and flag C is set. Otherwise
            // nothing later runs and keepManual stays false.
            if (blockAValid && AppConfig.getFlagC()) {
                AppConfig.getBlockJ();
                boolean blockJValid;
                if (AppConfig.getBlockJ() != null) {
                    byte[] block = AppConfig.getBlockJ();
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    // Unlike the first check, this one is a single byte test: index 388 must hold
                    // 59. Any other value clears flag B, stores a fallback byte as the long unit
                    // value and takes blockJValid from flag B.
                    if (block[388] != 59) {
                        AppConfig.setFlagB(false);
                        byte[] fallback = ResourceUtils.readBlockB(-12, AppConfig.getUnitLong());
                        if (fallback == null) {
                            Intrinsics.throwNpe();
                        }

                        AppConfig.setUnitLong(fallback[22892]);
                        blockJValid = AppConfig.getFlagB();
                    } else {
                        blockJValid = true;
                    }
                } else {
                    // A null block J counts as passed, just as a null block A did.
                    blockJValid = true;
                }

                if (blockJValid) {
                    AppConfig.getAllowedNames();
                    boolean namesValid;
                    // The name check passes only if three tests hold in turn. First, the app title
                    // occurs in the app summary at an index equal to getUnitLong() minus
                    // getUnitShort(). Second, the allowed names do not contain the interface name.
                    // Third, the app label has the length given by getAppLabelLength(). A null
                    // allowed-name set skips the check and counts as passed.
                    checkNames: {
                        if (AppConfig.getAllowedNames() != null) {
                            String summary = AppConfig.getAppSummary();
                            if (summary == null) {
                                Intrinsics.throwNpe();
                            }

                            String title = AppConfig.getAppTitle();
                            if (title == null) {
                                Intrinsics.throwNpe();
                            }

                            // indexOf searches from index 0 with case kept and returns -1 when the
                            // title is absent. With title "Main" and summary "AppMain" the index
                            // is 3, so the unit difference must also be 3.
                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> names = AppConfig.getAllowedNames();
                                if (names == null) {
                                    Intrinsics.throwNpe();
                                }

                                if (!names.contains(AppConfig.getInterfaceName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (label.length() == AppConfig.getAppLabelLength()) {
                                        namesValid = true;
                                        break checkNames;
                                    }
                                }
                            }

                            // Failure path: flag C is cleared, block A goes to ByteUtils.zeroFill
                            // and block J to CollectionUtils.clearArray, and namesValid takes flag
                            // C afterwards. Both blocks must be non-null here, since a null one
                            // raises through Intrinsics.throwNpe().
                            AppConfig.setFlagC(false);
                            byte[] block = AppConfig.getBlockA();
                            if (block == null) {
                                Intrinsics.throwNpe();
                            }

                            ByteUtils.zeroFill(block);
                            byte[] blockJ = AppConfig.getBlockJ();
                            if (blockJ == null) {
                                Intrinsics.throwNpe();
                            }

                            CollectionUtils.clearArray(blockJ);
                            namesValid = AppConfig.getFlagC();
                        } else {
                            namesValid = true;
                        }
                    }

                    // The fourth stage runs only when the names passed and the application context
                    // is not an instance of the target class. If either test fails, no branch sets
                    // keepManual and MANUAL becomes DEFAULT.
                    if (namesValid && !AppConfig.getTargetClass().isInstance(AppContextHolder.getContext())) {
                        // The device object id is read up front but consulted only after the
                        // checks that follow. If flags A and B are still set at that point and the
                        // id is non-empty, MANUAL is kept.
                        CharSequence deviceId = AppSettings.INSTANCE.getDeviceObjectId();
                        // Off the main thread, the check below reads the navigation value of the
                        // "appContext.resources" resource and clears flag A unless it equals 2. On
                        // the main thread both this test and the lazy fill are skipped.
                        boolean isResourceInvalid = !CommonUtilsKt.isMainThread();
                        if (isResourceInvalid && ResourceUtils.getResourceByName("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }

                        // isBlockDNull is true only when block C is missing and this runs off the
                        // main thread, the one case that fills it. The fill checks again under
                        // lock A, so when several threads arrive together only the first calls
                        // bytesFromJNI() and setBlockGroupA().
                        boolean isBlockDNull = AppConfig.getBlockC() == null && isResourceInvalid;
                        if (AppConfig.getBlockC() == null && isBlockDNull) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockC() == null) {
                                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }

                        checkC44: {
                            // The check runs when block C exists, or when it was missing off the
                            // main thread and a fill was just attempted. On the main thread a
                            // missing block C skips the check with no change to any flag.
                            if (AppConfig.getBlockC() != null || isBlockDNull) {
                                byte[] block = AppConfig.getBlockC();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                }

                                // Block C must hold 38 at index 44, and ByteCheck44 for 44 must
                                // equal the unsigned byte at index 51 plus 82. For example, a
                                // value of 18 at index 51 needs 100.
                                if (block[44] == 38) {
                                    int expected = ((Number) ByteCheck44.INSTANCE.invoke(44)).intValue();
                                    byte[] current = AppConfig.getBlockC();
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (expected == (current[51] & 255) + 82) {
                                        break checkC44;
                                    }
                                }

                                // Failure here clears flag A, which later decides whether the
                                // device id or the status is honoured. The value read back from
                                // flag A after the fallback byte is stored is discarded.
                                AppConfig.setFlagA(false);
                                byte[] fallback = ResourceUtils.readBlockD(-8, AppConfig.getUnitShort());
                                if (fallback == null) {
                                    Intrinsics.throwNpe();
                                }

                                AppConfig.setByteValue(fallback[1672]);
                                AppConfig.getFlagA();
                            }
                        }

                        // The thread test, fill and byte test repeat for a second pair of indices
                        // in block C, so flag A ends cleared if either pair fails.
                        isResourceInvalid = !CommonUtilsKt.isMainThread();
                        if (isResourceInvalid && ResourceUtils.getResourceByName("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false);
                        }

                        isBlockDNull = AppConfig.getBlockC() == null && isResourceInvalid;
                        if (AppConfig.getBlockC() == null && isBlockDNull) {
                            synchronized (AppConfig.getLockA()) {
                                if (AppConfig.getBlockC() == null) {
                                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }

                        checkC100: {
                            if (AppConfig.getBlockC() != null || isBlockDNull) {
                                byte[] block = AppConfig.getBlockC();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                }

                                // Index 100 must hold -111, and ByteCheck100 for 100 must equal
                                // the unsigned byte at index 103 plus 28.
                                if (block[100] == -111) {
                                    int expected = ((Number) ByteCheck100.INSTANCE.invoke(100)).intValue();
                                    byte[] current = AppConfig.getBlockC();
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (expected == (current[103] & 255) + 28) {
                                        break checkC100;
                                    }
                                }

                                AppConfig.setFlagA(false);
                                byte[] fallback = ResourceUtils.readBlockD(-8, AppConfig.getUnitShort());
                                if (fallback == null) {
                                    Intrinsics.throwNpe();
                                }

                                AppConfig.setByteValue(fallback[-11100]);
                                AppConfig.getFlagA();
                            }
                        }

                        // This thread test reads navigation from the configuration of
                        // getResources2() and clears flag B rather than flag A.
                        isResourceInvalid = !CommonUtilsKt.isMainThread();
                        if (isResourceInvalid && AppConfig.getResources2().getConfiguration().navigation != 2) {
                            AppConfig.setFlagB(false);
                        }

                        // Block Q is filled lazily from the app signature under lock B. As with
                        // block C, this happens only off the main thread, with a second null check
                        // inside the lock.
                        isBlockDNull = AppConfig.getBlockQ() == null && isResourceInvalid;
                        if (AppConfig.getBlockQ() == null && isBlockDNull) {
                            synchronized (AppConfig.getLockB()) {
                                if (AppConfig.getBlockQ() == null) {
                                    // The signature entry at getSignatureIndex() is turned into
                                    // bytes and stored through setBlockGroupB. An index outside
                                    // the signatures array throws ArrayIndexOutOfBoundsException.
                                    byte[] cert = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                    Intrinsics.checkNotNull(cert, "j.toByteArray()");
                                    AppConfig.setBlockGroupB(cert);
                                }
                            }
                        }

                        if (AppConfig.getBlockQ() != null || isBlockDNull) {
                            byte[] block = AppConfig.getBlockQ();
                            if (block == null) {
                                Intrinsics.throwNpe();
                            }

                            // Block Q must hold -17 at index 318; any other value clears flag B
                            // and stores a fallback byte as the long unit value.
                            if (block[318] != -17) {
                                AppConfig.setFlagB(false);
                                byte[] fallback = ResourceUtils.readBlockE(-12, AppConfig.getUnitLong());
                                if (fallback == null) {
                                    Intrinsics.throwNpe();
                                }

                                AppConfig.setUnitLong(fallback[-5406]);
                                AppConfig.getFlagB();
                            }
                        }

                        // Here the navigation test uses getConfiguration() and clears flag C, the
                        // same flag the name checks clear on failure.
                        isResourceInvalid = !CommonUtilsKt.isMainThread();
                        if (isResourceInvalid && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setFlagC(false);
                        }

                        // The allowed-name set, and the title and summary it is compared with, are
                        // built lazily under lock C from the runtime class of the application
                        // context.
                        isBlockDNull = AppConfig.getAllowedNames() == null && isResourceInvalid;
                        if (AppConfig.getAllowedNames() == null && isBlockDNull) {
                            synchronized (AppConfig.getLockC()) {
                                if (AppConfig.getAllowedNames() == null) {
                                    Context context = AppContextHolder.getContext();
                                    Class jc = context.getClass();
                                    // getMethods() lists public methods, inherited ones included.
                                    // The loop keeps the first method whose name equals
                                    // getMethodName(), and null is stored as the invoke method
                                    // when none matches.
                                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                                    Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                    Method me = null;
                                    for (Method candidate : methods) {
                                        Intrinsics.checkNotNull(candidate, "it");
                                        if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                            me = candidate;
                                            break;
                                        }
                                    }

                                    AppConfig.setInvokeMethod(me);
                                    // Intrinsics.checkNotNull throws with the given message if
                                    // getSuperclass() returns null; otherwise the superclass's
                                    // simple name is stored.
                                    Class superclass = jc.getSuperclass();
                                    Intrinsics.checkNotNull(superclass, "jc.superclass");
                                    AppConfig.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                    Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                                    // All public method names go into a list sized to the method
                                    // count and then into a HashSet, so overloaded methods
                                    // collapse to one name. Any method found by the loop above
                                    // therefore has its name in this set.
                                    Collection methodNames = new ArrayList<>(allMethods.length);
                                    for (Method method : allMethods) {
                                        Intrinsics.checkNotNull(method, "it");
                                        methodNames.add(method.getName());
                                    }

                                    HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                    Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                    Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                    boolean implementsTarget = false;
                                    // getInterfaces() returns only the interfaces the context
                                    // class declares directly, not those of its superclasses. When
                                    // the target interface is among them, the interface name is
                                    // added to the set.
                                    for (Class type : interfaces) {
                                        if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                            implementsTarget = true;
                                            break;
                                        }
                                    }

                                    if (implementsTarget) {
                                        names.add(AppConfig.getInterfaceName());
                                    }

                                    // After the set is stored, the title becomes the context
                                    // class's simple name and the summary becomes the app label.
                                    // The name checks then look for the class name inside the
                                    // label.
                                    AppConfig.setAllowedNames(names);
                                    AppConfig.setAppTitle(context.getClass().getSimpleName());
                                    AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                    AppConfig.setAppSummary(AppConfig.getAppLabel());
                                }
                            }
                        }

                        // Repeats the earlier name check with getInterfaceNameAlt() in place of
                        // getInterfaceName(). The same failure path clears flag C and the two
                        // blocks, but its outcome does not decide whether this stage continues.
                        checkNamesAlt: {
                            if (AppConfig.getAllowedNames() != null || isBlockDNull) {
                                String summary = AppConfig.getAppSummary();
                                if (summary == null) {
                                    Intrinsics.throwNpe();
                                }

                                String title = AppConfig.getAppTitle();
                                if (title == null) {
                                    Intrinsics.throwNpe();
                                }

                                if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                    HashSet<String> names = AppConfig.getAllowedNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (!names.contains(AppConfig.getInterfaceNameAlt())) {
                                        String label = AppConfig.getAppLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        if (label.length() == AppConfig.getAppLabelLength()) {
                                            break checkNamesAlt;
                                        }
                                    }
                                }

                                AppConfig.setFlagC(false);
                                byte[] block = AppConfig.getBlockA();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                }

                                ByteUtils.zeroFill(block);
                                byte[] blockJ = AppConfig.getBlockJ();
                                if (blockJ == null) {
                                    Intrinsics.throwNpe();
                                }

                                CollectionUtils.clearArray(blockJ);
                                AppConfig.getFlagC();
                            }
                        }

                        // When MediaSessionCompat.ހ() returns true, flag D stays set only if the
                        // character at index 3 of the in-app purchase name equals
                        // getExpectedChar(). A missing purchase, a null name or a null from
                        // CharUtils.charAt all clear flag D.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo info = BillingManager.instance.getInAppPurchase();
                            Character charAt = null;
                            if (info != null) {
                                String name = info.getName();
                                if (name != null) {
                                    charAt = CharUtils.charAt(name, 3);
                                }
                            }

                            char expected = AppConfig.getExpectedChar();
                            // charAt is tested for null first because comparing it with a char
                            // unboxes it, which would throw on null.
                            if (charAt == null || charAt != expected) {
                                AppConfig.setFlagD(false);
                            }
                        }

                        // With flags A and B both set, a non-empty device id keeps MANUAL at once.
                        // Otherwise, including when either flag was cleared above, the empty
                        // string is tested and the longer path below runs.
                        boolean result = AppConfig.getFlagA() && AppConfig.getFlagB();
                        if ((result ? deviceId : "").length() == 0) {
                            // Without Google Play installed, this path ends with keepManual still
                            // false, so MANUAL becomes DEFAULT.
                            if (CommonUtilsKt.isGooglePlayInstalled()) {
                                // The status is read before the checks below and compared with 2
                                // only if flags A and B survive them. A cleared flag puts 0 in its
                                // place, and the status test then fails.
                                int logoStyle = AppSettings.INSTANCE.getAudioCodecStatus();
                                isResourceInvalid = !CommonUtilsKt.isMainThread();
                                if (isResourceInvalid && ResourceUtils.getResourceByName("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }

                                // The same fill through setBlockGroupA under lock A runs here, now
                                // triggered by block D being null off the main thread.
                                isBlockDNull = AppConfig.getBlockD() == null && isResourceInvalid;
                                if (AppConfig.getBlockD() == null && isBlockDNull) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }

                                checkD40: {
                                    if (AppConfig.getBlockD() != null || isBlockDNull) {
                                        byte[] block = AppConfig.getBlockD();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        // Block D must hold 34 at index 40, and ByteCheck40 for 40
                                        // must equal the unsigned byte at index 46 plus 92. For
                                        // example, a value of 8 at index 46 needs 100.
                                        if (block[40] == 34) {
                                            int expected = ((Number) ByteCheck40.INSTANCE.invoke(40)).intValue();
                                            byte[] current = AppConfig.getBlockD();
                                            if (current == null) {
                                                Intrinsics.throwNpe();
                                            }

                                            if (expected == (current[46] & 255) + 92) {
                                                break checkD40;
                                            }
                                        }

                                        AppConfig.setFlagA(false);
                                        byte[] fallback = ResourceUtils.readBlockC(-8, AppConfig.getUnitShort());
                                        if (fallback == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        AppConfig.setByteValue(fallback[1360]);
                                        AppConfig.getFlagA();
                                    }
                                }

                                isResourceInvalid = !CommonUtilsKt.isMainThread();
                                if (isResourceInvalid && ResourceUtils.getResourceByName("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false);
                                }

                                isBlockDNull = AppConfig.getBlockD() == null && isResourceInvalid;
                                if (AppConfig.getBlockD() == null && isBlockDNull) {
                                    synchronized (AppConfig.getLockA()) {
                                        if (AppConfig.getBlockD() == null) {
                                            AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }

                                checkD7: {
                                    if (AppConfig.getBlockD() != null || isBlockDNull) {
                                        byte[] block = AppConfig.getBlockD();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        // Index 7 must hold 84, and ByteCheck7 for 7 must equal
                                        // the unsigned byte at index 9 plus 33.
                                        if (block[7] == 84) {
                                            int expected = ((Number) ByteCheck7.INSTANCE.invoke(7)).intValue();
                                            byte[] current = AppConfig.getBlockD();
                                            if (current == null) {
                                                Intrinsics.throwNpe();
                                            }

                                            if (expected == (current[9] & 255) + 33) {
                                                break checkD7;
                                            }
                                        }

                                        AppConfig.setFlagA(false);
                                        byte[] fallback = ResourceUtils.readBlockC(-8, AppConfig.getUnitShort());
                                        if (fallback == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        AppConfig.setByteValue(fallback[588]);
                                        AppConfig.getFlagA();
                                    }
                                }

                                isResourceInvalid = !CommonUtilsKt.isMainThread();
                                if (isResourceInvalid && AppConfig.getResources2().getConfiguration().navigation != 2) {
                                    AppConfig.setFlagB(false);
                                }

                                // Block M is filled from signature bytes through setBlockGroupB
                                // under lock B, as block Q is, and only when it is missing off the
                                // main thread.
                                isBlockDNull = AppConfig.getBlockM() == null && isResourceInvalid;
                                if (AppConfig.getBlockM() == null && isBlockDNull) {
                                    synchronized (AppConfig.getLockB()) {
                                        if (AppConfig.getBlockM() == null) {
                                            byte[] cert = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                            Intrinsics.checkNotNull(cert, "j.toByteArray()");
                                            AppConfig.setBlockGroupB(cert);
                                        }
                                    }
                                }

                                if (AppConfig.getBlockM() != null || isBlockDNull) {
                                    byte[] block = AppConfig.getBlockM();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    // Block M must hold 2 at index 201. Any other value clears
                                    // flag B, which zeroes the status in the final test and so
                                    // drops MANUAL.
                                    if (block[201] != 2) {
                                        AppConfig.setFlagB(false);
                                        byte[] fallback = ResourceUtils.readBlockF(-12, AppConfig.getUnitLong());
                                        if (fallback == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        AppConfig.setUnitLong(fallback[402]);
                                        AppConfig.getFlagB();
                                    }
                                }

                                isResourceInvalid = !CommonUtilsKt.isMainThread();
                                if (isResourceInvalid && AppConfig.getConfiguration().navigation != 2) {
                                    AppConfig.setFlagC(false);
                                }

                                isBlockDNull = AppConfig.getAllowedNames() == null && isResourceInvalid;
                                if (AppConfig.getAllowedNames() == null && isBlockDNull) {
                                    synchronized (AppConfig.getLockC()) {
                                        if (AppConfig.getAllowedNames() == null) {
                                            Context context = AppContextHolder.getContext();
                                            Class jc = context.getClass();
                                            Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                                            Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                            Method me = null;
                                            for (Method candidate : methods) {
                                                Intrinsics.checkNotNull(candidate, "it");
                                                if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                                    me = candidate;
                                                    break;
                                                }
                                            }

                                            AppConfig.setInvokeMethod(me);
                                            Class superclass = jc.getSuperclass();
                                            Intrinsics.checkNotNull(superclass, "jc.superclass");
                                            AppConfig.setSuperclassName(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                            Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                                            Collection methodNames = new ArrayList<>(allMethods.length);
                                            for (Method method : allMethods) {
                                                Intrinsics.checkNotNull(method, "it");
                                                methodNames.add(method.getName());
                                            }

                                            HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                            Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                            boolean implementsTarget = false;
                                            for (Class type : interfaces) {
                                                if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                                    implementsTarget = true;
                                                    break;
                                                }
                                            }

                                            if (implementsTarget) {
                                                names.add(AppConfig.getInterfaceName());
                                            }

                                            AppConfig.setAllowedNames(names);
                                            AppConfig.setAppTitle(context.getClass().getSimpleName());
                                            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                            AppConfig.setAppSummary(AppConfig.getAppLabel());
                                        }
                                    }
                                }

                                // This name check tests getMethodName() instead of an interface
                                // name. The set is built from the context's public method names,
                                // so the check fails whenever the context class has a public
                                // method of that name. That is also exactly when the invoke method
                                // found during the build is non-null.
                                checkNamesByMethod: {
                                    if (AppConfig.getAllowedNames() != null || isBlockDNull) {
                                        String summary = AppConfig.getAppSummary();
                                        if (summary == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        String title = AppConfig.getAppTitle();
                                        if (title == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                            HashSet<String> names = AppConfig.getAllowedNames();
                                            if (names == null) {
                                                Intrinsics.throwNpe();
                                            }

                                            if (!names.contains(AppConfig.getMethodName())) {
                                                String label = AppConfig.getAppLabel();
                                                if (label == null) {
                                                    Intrinsics.throwNpe();
                                                }

                                                if (label.length() == AppConfig.getAppLabelLength()) {
                                                    break checkNamesByMethod;
                                                }
                                            }
                                        }

                                        AppConfig.setFlagC(false);
                                        byte[] block = AppConfig.getBlockA();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        ByteUtils.zeroFill(block);
                                        byte[] blockJ = AppConfig.getBlockJ();
                                        if (blockJ == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        CollectionUtils.clearArray(blockJ);
                                        AppConfig.getFlagC();
                                    }
                                }

                                // Flag D is checked once more here, just before the final decision
                                // reads it.
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo info = BillingManager.instance.getInAppPurchase();
                                    Character charAt = null;
                                    if (info != null) {
                                        String name = info.getName();
                                        if (name != null) {
                                            charAt = CharUtils.charAt(name, 3);
                                        }
                                    }

                                    char expected = AppConfig.getExpectedChar();
                                    if (charAt == null || charAt != expected) {
                                        AppConfig.setFlagD(false);
                                    }
                                }

                                // MANUAL is kept only if three things hold. Flags A and B must be
                                // set and getAudioCodecStatus() must equal 2. Flag D must be set.
                                // Either AppContextHolder.isRestrictedMode() is false or
                                // MediaSessionCompat.ؠ() is true. For example, with the flags set,
                                // status 2, flag D set, isReady() true and ؠ() false, MANUAL is
                                // dropped.
                                boolean statusMatches = ((AppConfig.getFlagA() && AppConfig.getFlagB()) ? logoStyle : 0) == 2;
                                boolean cache = AppConfig.getFlagD();
                                boolean resourceValid = AppContextHolder.isRestrictedMode();
                                boolean cacheAvailable = MediaSessionCompat.ؠ();
                                if (statusMatches && cache && (!resourceValid || cacheAvailable)) {
                                    keepManual = true;
                                }
                            }
                        } else {
                            keepManual = true;
                        }
                    }
                }
            }

            // Every path that did not set keepManual ends here, turning MANUAL into DEFAULT so
            // that resolve() can map it further.
            if (!keepManual) {
                return DEFAULT;
            }
        }

        // Non-MANUAL constants, and a MANUAL that passed, reach this return unchanged.
        return this;
    }

    // Maps DEFAULT to the order chosen in the groups sorting setting.
    public final SortOrder resolveDefault() {
        SortOrder order;
        // Only DEFAULT is mapped; any other constant skips all checks below and is returned as it
        // is.
        if (this == DEFAULT) {
            // The setting is read before the checks. They can only force it to 0 afterwards and
            // never replace it with another value.
            int sorting = AppSettings.INSTANCE.getGroupsSorting();
            boolean mainThread = CommonUtilsKt.isMainThread();
            // passValue stays 1 and is used only in the error message, where it picks between the
            // re-read setting and 0.
            int passValue = 1;
            boolean isResourceInvalid = !mainThread;
            if (isResourceInvalid && ResourceUtils.getResourceByName("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }

            // Off the main thread, a missing block D is filled through setBlockGroupA under lock
            // A. On the main thread both the fill and the navigation test are skipped.
            boolean isBlockDNull = AppConfig.getBlockD() == null && isResourceInvalid;
            if (AppConfig.getBlockD() == null && isBlockDNull) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            // This local copy decides whether the first check runs; inside the check, block D is
            // read again through its getter.
            byte[] blockD = AppConfig.getBlockD();
            checkD40: {
                if (blockD != null || isBlockDNull) {
                    byte[] block = AppConfig.getBlockD();
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    // Same test as in resolveManual(): block D must hold 34 at index 40 and
                    // ByteCheck40 must match the unsigned byte at index 46 plus 92, or flag A is
                    // cleared.
                    if (block[40] == 34) {
                        int expected = ((Number) ByteCheck40.INSTANCE.invoke(40)).intValue();
                        byte[] current = AppConfig.getBlockD();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }

                        if (expected == (current[46] & 255) + 92) {
                            break checkD40;
                        }
                    }

                    AppConfig.setFlagA(false);
                    byte[] fallback = ResourceUtils.readBlockC(-8, AppConfig.getUnitShort());
                    if (fallback == null) {
                        Intrinsics.throwNpe();
                    }

                    AppConfig.setByteValue(fallback[1360]);
                    AppConfig.getFlagA();
                }
            }

            // The second block D pair runs after the first, so flag A ends cleared if either pair
            // fails.
            isResourceInvalid = !CommonUtilsKt.isMainThread();
            if (isResourceInvalid && ResourceUtils.getResourceByName("appContext.resources").navigation != 2) {
                AppConfig.setFlagA(false);
            }

            isBlockDNull = AppConfig.getBlockD() == null && isResourceInvalid;
            if (AppConfig.getBlockD() == null && isBlockDNull) {
                synchronized (AppConfig.getLockA()) {
                    if (AppConfig.getBlockD() == null) {
                        AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }

            checkD7: {
                if (AppConfig.getBlockD() != null || isBlockDNull) {
                    byte[] block = AppConfig.getBlockD();
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    // Index 7 must hold 84 and ByteCheck7 must equal the unsigned byte at index 9
                    // plus 33; failure clears flag A.
                    if (block[7] == 84) {
                        int expected = ((Number) ByteCheck7.INSTANCE.invoke(7)).intValue();
                        byte[] current = AppConfig.getBlockD();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }

                        if (expected == (current[9] & 255) + 33) {
                            break checkD7;
                        }
                    }

                    AppConfig.setFlagA(false);
                    byte[] fallback = ResourceUtils.readBlockC(-8, AppConfig.getUnitShort());
                    if (fallback == null) {
                        Intrinsics.throwNpe();
                    }

                    AppConfig.setByteValue(fallback[588]);
                    AppConfig.getFlagA();
                }
            }

            isResourceInvalid = !CommonUtilsKt.isMainThread();
            // Flag B here depends on the getResources2() navigation test and on the block M byte
            // below.
            if (isResourceInvalid && AppConfig.getResources2().getConfiguration().navigation != 2) {
                AppConfig.setFlagB(false);
            }

            isBlockDNull = AppConfig.getBlockM() == null && isResourceInvalid;
            if (AppConfig.getBlockM() == null && isBlockDNull) {
                synchronized (AppConfig.getLockB()) {
                    if (AppConfig.getBlockM() == null) {
                        byte[] cert = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        Intrinsics.checkNotNull(cert, "j.toByteArray()");
                        AppConfig.setBlockGroupB(cert);
                    }
                }
            }

            // Block M must hold 2 at index 201, or flag B is cleared and the sorting choice falls
            // back to 0.
            if (AppConfig.getBlockM() != null || isBlockDNull) {
                byte[] block = AppConfig.getBlockM();
                if (block == null) {
                    Intrinsics.throwNpe();
                }

                if (block[201] != 2) {
                    AppConfig.setFlagB(false);
                    byte[] fallback = ResourceUtils.readBlockF(-12, AppConfig.getUnitLong());
                    if (fallback == null) {
                        Intrinsics.throwNpe();
                    }

                    AppConfig.setUnitLong(fallback[402]);
                    AppConfig.getFlagB();
                }
            }

            isResourceInvalid = !CommonUtilsKt.isMainThread();
            if (isResourceInvalid && AppConfig.getConfiguration().navigation != 2) {
                AppConfig.setFlagC(false);
            }

            // The allowed-name set is built here too if it is still null off the main thread, by
            // the same reflection over the context class under lock C.
            isBlockDNull = AppConfig.getAllowedNames() == null && isResourceInvalid;
            if (AppConfig.getAllowedNames() == null && isBlockDNull) {
                synchronized (AppConfig.getLockC()) {
                    if (AppConfig.getAllowedNames() == null) {
                        Context context = AppContextHolder.getContext();
                        Class jc = context.getClass();
                        Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                        Method me = null;
                        for (Method candidate : methods) {
                            Intrinsics.checkNotNull(candidate, "it");
                            if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                me = candidate;
                                break;
                            }
                        }

                        AppConfig.setInvokeMethod(me);
                        Class superclass = jc.getSuperclass();
                        Intrinsics.checkNotNull(superclass, "jc.superclass");
                        AppConfig.setSuperclassName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                        Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                        Collection methodNames = new ArrayList<>(allMethods.length);
                        for (Method method : allMethods) {
                            Intrinsics.checkNotNull(method, "it");
                            methodNames.add(method.getName());
                        }

                        HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                        Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                        Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                        boolean implementsTarget = false;
                        for (Class type : interfaces) {
                            if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                implementsTarget = true;
                                break;
                            }
                        }

                        if (implementsTarget) {
                            names.add(AppConfig.getInterfaceName());
                        }

                        AppConfig.setAllowedNames(names);
                        AppConfig.setAppTitle(context.getClass().getSimpleName());
                        AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                        AppConfig.setAppSummary(AppConfig.getAppLabel());
                    }
                }
            }

            // The method-name check clears flag C and the two blocks on failure, but flag C plays
            // no part in the sorting choice below.
            checkNamesByMethod: {
                if (AppConfig.getAllowedNames() != null || isBlockDNull) {
                    String summary = AppConfig.getAppSummary();
                    if (summary == null) {
                        Intrinsics.throwNpe();
                    }

                    String title = AppConfig.getAppTitle();
                    if (title == null) {
                        Intrinsics.throwNpe();
                    }

                    if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                        HashSet<String> names = AppConfig.getAllowedNames();
                        if (names == null) {
                            Intrinsics.throwNpe();
                        }

                        if (!names.contains(AppConfig.getMethodName())) {
                            String label = AppConfig.getAppLabel();
                            if (label == null) {
                                Intrinsics.throwNpe();
                            }

                            if (label.length() == AppConfig.getAppLabelLength()) {
                                break checkNamesByMethod;
                            }
                        }
                    }

                    AppConfig.setFlagC(false);
                    byte[] block = AppConfig.getBlockA();
                    if (block == null) {
                        Intrinsics.throwNpe();
                    }

                    ByteUtils.zeroFill(block);
                    byte[] blockJ = AppConfig.getBlockJ();
                    if (blockJ == null) {
                        Intrinsics.throwNpe();
                    }

                    CollectionUtils.clearArray(blockJ);
                    AppConfig.getFlagC();
                }
            }

            // Flag D may be cleared here as well, but the sorting choice reads only flags A and B.
            if (MediaSessionCompat.ހ()) {
                ChannelInfo info = BillingManager.instance.getInAppPurchase();
                Character charAt = null;
                if (info != null) {
                    String name = info.getName();
                    if (name != null) {
                        charAt = CharUtils.charAt(name, 3);
                    }
                }

                char expected = AppConfig.getExpectedChar();
                if (charAt == null || charAt != expected) {
                    AppConfig.setFlagD(false);
                }
            }

            // If any check above cleared flag A or flag B, the setting is treated as 0. For
            // example, a setting of 1 with flag B cleared gives BY_PLAYLIST_ORDER instead of
            // BY_NAME.
            if (!(AppConfig.getFlagA() && AppConfig.getFlagB())) {
                sorting = 0;
            }

            // Setting 0 maps to BY_PLAYLIST_ORDER and 1 maps to BY_NAME. Any other value reaches
            // the error path, which can only happen while flags A and B are both set.
            if (sorting != 0) {
                if (sorting != 1) {
                    // The message prefix is built first; the value is appended only after the
                    // setting is re-read and every check runs again.
                    StringBuilder builder = ResourceUtils.newStringBuilder("Unhandled groupsSorting: ");
                    // Re-read here rather than reusing sorting, which is known to be neither 0 nor
                    // 1 at this point.
                    int currentSorting = AppSettings.INSTANCE.getGroupsSorting();
                    // The block D, block M, name and flag D checks below repeat those above
                    // exactly and may clear flag A or B again before the message is finished.
                    isResourceInvalid = !CommonUtilsKt.isMainThread();
                    if (isResourceInvalid && ResourceUtils.getResourceByName("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }

                    isBlockDNull = AppConfig.getBlockD() == null && isResourceInvalid;
                    if (AppConfig.getBlockD() == null && isBlockDNull) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockD() == null) {
                                AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }

                    recheckD40: {
                        if (AppConfig.getBlockD() != null || isBlockDNull) {
                            byte[] block = AppConfig.getBlockD();
                            if (block == null) {
                                Intrinsics.throwNpe();
                            }

                            if (block[40] == 34) {
                                int expected = ((Number) ByteCheck40.INSTANCE.invoke(40)).intValue();
                                byte[] current = AppConfig.getBlockD();
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                }

                                if (expected == (current[46] & 255) + 92) {
                                    break recheckD40;
                                }
                            }

                            AppConfig.setFlagA(false);
                            byte[] fallback = ResourceUtils.readBlockC(-8, AppConfig.getUnitShort());
                            if (fallback == null) {
                                Intrinsics.throwNpe();
                            }

                            AppConfig.setByteValue(fallback[1360]);
                            AppConfig.getFlagA();
                        }
                    }

                    isResourceInvalid = !CommonUtilsKt.isMainThread();
                    if (isResourceInvalid && ResourceUtils.getResourceByName("appContext.resources").navigation != 2) {
                        AppConfig.setFlagA(false);
                    }

                    isBlockDNull = AppConfig.getBlockD() == null && isResourceInvalid;
                    if (AppConfig.getBlockD() == null && isBlockDNull) {
                        synchronized (AppConfig.getLockA()) {
                            if (AppConfig.getBlockD() == null) {
                                AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }

                    recheckD7: {
                        if (AppConfig.getBlockD() != null || isBlockDNull) {
                            byte[] block = AppConfig.getBlockD();
                            if (block == null) {
                                Intrinsics.throwNpe();
                            }

                            if (block[7] == 84) {
                                int expected = ((Number) ByteCheck7.INSTANCE.invoke(7)).intValue();
                                byte[] current = AppConfig.getBlockD();
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                }

                                if (expected == (current[9] & 255) + 33) {
                                    break recheckD7;
                                }
                            }

                            AppConfig.setFlagA(false);
                            byte[] fallback = ResourceUtils.readBlockC(-8, AppConfig.getUnitShort());
                            if (fallback == null) {
                                Intrinsics.throwNpe();
                            }

                            AppConfig.setByteValue(fallback[588]);
                            AppConfig.getFlagA();
                        }
                    }

                    isResourceInvalid = !CommonUtilsKt.isMainThread();
                    if (isResourceInvalid && AppConfig.getResources2().getConfiguration().navigation != 2) {
                        AppConfig.setFlagB(false);
                    }

                    isBlockDNull = AppConfig.getBlockM() == null && isResourceInvalid;
                    if (AppConfig.getBlockM() == null && isBlockDNull) {
                        synchronized (AppConfig.getLockB()) {
                            if (AppConfig.getBlockM() == null) {
                                byte[] cert = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                                Intrinsics.checkNotNull(cert, "j.toByteArray()");
                                AppConfig.setBlockGroupB(cert);
                            }
                        }
                    }

                    if (AppConfig.getBlockM() != null || isBlockDNull) {
                        byte[] block = AppConfig.getBlockM();
                        if (block == null) {
                            Intrinsics.throwNpe();
                        }

                        if (block[201] != 2) {
                            AppConfig.setFlagB(false);
                            byte[] fallback = ResourceUtils.readBlockF(-12, AppConfig.getUnitLong());
                            if (fallback == null) {
                                Intrinsics.throwNpe();
                            }

                            AppConfig.setUnitLong(fallback[402]);
                            AppConfig.getFlagB();
                        }
                    }

                    isResourceInvalid = !CommonUtilsKt.isMainThread();
                    if (isResourceInvalid && AppConfig.getConfiguration().navigation != 2) {
                        AppConfig.setFlagC(false);
                    }

                    isBlockDNull = AppConfig.getAllowedNames() == null && isResourceInvalid;
                    if (AppConfig.getAllowedNames() == null && isBlockDNull) {
                        synchronized (AppConfig.getLockC()) {
                            if (AppConfig.getAllowedNames() == null) {
                                Context context = AppContextHolder.getContext();
                                Class jc = context.getClass();
                                Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                                Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                                Method me = null;
                                for (Method candidate : methods) {
                                    Intrinsics.checkNotNull(candidate, "it");
                                    if (Intrinsics.areEqual((Object) candidate.getName(), (Object) AppConfig.getMethodName())) {
                                        me = candidate;
                                        break;
                                    }
                                }

                                AppConfig.setInvokeMethod(me);
                                Class superclass = jc.getSuperclass();
                                Intrinsics.checkNotNull(superclass, "jc.superclass");
                                AppConfig.setSuperclassName(superclass.getSimpleName());
                                Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                                Collection methodNames = new ArrayList<>(allMethods.length);
                                for (Method method : allMethods) {
                                    Intrinsics.checkNotNull(method, "it");
                                    methodNames.add(method.getName());
                                }

                                HashSet names = CollectionUtils.toHashSet((Iterable) methodNames);
                                Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");
                                boolean implementsTarget = false;
                                for (Class type : interfaces) {
                                    if (Intrinsics.areEqual(type, AppConfig.getTargetInterface())) {
                                        implementsTarget = true;
                                        break;
                                    }
                                }

                                if (implementsTarget) {
                                    names.add(AppConfig.getInterfaceName());
                                }

                                AppConfig.setAllowedNames(names);
                                AppConfig.setAppTitle(context.getClass().getSimpleName());
                                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
                                AppConfig.setAppSummary(AppConfig.getAppLabel());
                            }
                        }
                    }

                    recheckNamesByMethod: {
                        if (AppConfig.getAllowedNames() != null || isBlockDNull) {
                            String summary = AppConfig.getAppSummary();
                            if (summary == null) {
                                Intrinsics.throwNpe();
                            }

                            String title = AppConfig.getAppTitle();
                            if (title == null) {
                                Intrinsics.throwNpe();
                            }

                            if (StringsKt.indexOf((CharSequence) summary, title, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
                                HashSet<String> names = AppConfig.getAllowedNames();
                                if (names == null) {
                                    Intrinsics.throwNpe();
                                }

                                if (!names.contains(AppConfig.getMethodName())) {
                                    String label = AppConfig.getAppLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (label.length() == AppConfig.getAppLabelLength()) {
                                        break recheckNamesByMethod;
                                    }
                                }
                            }

                            AppConfig.setFlagC(false);
                            byte[] block = AppConfig.getBlockA();
                            if (block == null) {
                                Intrinsics.throwNpe();
                            }

                            ByteUtils.zeroFill(block);
                            byte[] blockJ = AppConfig.getBlockJ();
                            if (blockJ == null) {
                                Intrinsics.throwNpe();
                            }

                            CollectionUtils.clearArray(blockJ);
                            AppConfig.getFlagC();
                        }
                    }

                    if (MediaSessionCompat.ހ()) {
                        ChannelInfo info = BillingManager.instance.getInAppPurchase();
                        Character charAt = null;
                        if (info != null) {
                            String name = info.getName();
                            if (name != null) {
                                charAt = CharUtils.charAt(name, 3);
                            }
                        }

                        char expected = AppConfig.getExpectedChar();
                        if (charAt == null || charAt != expected) {
                            AppConfig.setFlagD(false);
                        }
                    }

                    // The appended value is the re-read setting while flags A and B stay set, and
                    // 0 once either is cleared. For example, a setting of 5 gives "Unhandled
                    // groupsSorting: 5", or "Unhandled groupsSorting: 0" if the re-run cleared
                    // flag A.
                    String text = builder.append((!AppConfig.getFlagA() || !AppConfig.getFlagB() ? 0 : passValue) == 0 ? 0 : currentSorting).toString();
                    // The exception is not caught in this class, so it propagates through
                    // resolve() to its caller.
                    throw new IllegalArgumentException(text);
                }

                order = BY_NAME;
            } else {
                order = BY_PLAYLIST_ORDER;
            }
        } else {
            // Constants other than DEFAULT pass through here, which is how a MANUAL kept by
            // resolveManual() survives resolve().
            order = this;
        }

        return order;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the instance in the Companion field is created with
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        // Returns null when no entry has the given value.
        public final SortOrder fromValue(int value) {
            // values() returns a new array on each call. The loop returns the first constant whose
            // code matches, so fromValue(3) gives BY_NAME, while fromValue(0) and fromValue(5)
            // give null.
            SortOrder[] orders = SortOrder.values();
            int length = orders.length;

            for (int index = 0; index < length; ++index) {
                SortOrder order = orders[index];
                if (order.value == value) {
                    return order;
                }
            }

            return null;
        }
    }
}
