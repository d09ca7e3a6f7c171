/*
 * Lists the sort orders for the channel list, each with a numeric id, and turns the two indirect
 * orders into a concrete one. resolveManual keeps MANUAL only when a chain of checks on shared
 * IntegrityState flags and byte blocks passes together with stored settings, and otherwise returns
 * DEFAULT. resolveDefault maps DEFAULT to playlist, name or watch-time order from the channel
 * sorting setting, re-running similar checks first and forcing the playlist order when the primary
 * or signature flag has been cleared. Both methods fill shared blocks lazily under locks that
 * IntegrityState hands out, and they read and clear the same validity flags, so an earlier failure
 * also affects later calls. A DEFAULT returned by resolveManual still needs resolveDefault to
 * become a concrete order, and Companion.fromValue maps a stored id back to a constant.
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
 * Defines sorting orders for the channel list.
 */
public enum ChannelSortOrder {

    /** Resolved through the channel sorting setting. */
    DEFAULT(1),

    /** Keep the order defined by the playlist. */
    BY_PLAYLIST_ORDER(2),

    /** Sort channels by name. */
    BY_NAME(3),

    /** Sort channels by watch time. */
    BY_WATCH_TIME(4),

    /** Sort channels according to the user's manual ordering. */
    MANUAL(5);

    /**
     * Single Companion instance that holds fromValue; the null argument fills the
     * DefaultConstructorMarker parameter, which the constructor ignores.
     */
    public static final Companion Companion = new Companion(null);

    /** Numeric identifier of the order. */
    public final int value;

    /**
     * Stores the id given in each constant's declaration: 1 through 5 in declaration order, with
     * no repeats, so fromValue can find at most one match for any id.
     */
    ChannelSortOrder(int value) {
        this.value = value;
    }

    /**
     * Returns {@link #DEFAULT} in place of {@link #MANUAL} unless the integrity checks pass
     * and a manual order is available; any other order is returned unchanged.
     */
    public final ChannelSortOrder resolveManual() {
        // Only MANUAL goes through the checks; every other constant skips straight to the final
        // return and comes back unchanged, so BY_NAME.resolveManual() is BY_NAME and
        // DEFAULT.resolveManual() is DEFAULT.
        if (this == MANUAL) {
            IntegrityChecker support = IntegrityChecker.instance;
            IntegrityState.getPrimaryBlock();
            // A null primary block means it has not been loaded yet, and in that case the primary
            // check counts as passed, as the else branch further down shows.
            byte[] primaryBlock = IntegrityState.getPrimaryBlock();
            // Filled only by the last handle check in the deepest branch; it starts as null, and
            // null counts as a mismatch there.
            Character handleChar = null;
            // Decides the result: 0 sends MANUAL back as DEFAULT at the end. It becomes 1 in only
            // two places, after the stored value check and after the sorting mode test, and every
            // failed check along the way leaves it at 0.
            int keepManual = 0;
            boolean primaryValid;
            // A failed check clears the related validity flag
            primaryCheck: {
                // The labelled block exits early with primaryValid = true when both byte tests
                // pass. Any other outcome falls through to clear the shared flag.
                if (primaryBlock != null) {
                    byte[] block = IntegrityState.getPrimaryBlock();
                    // The block is read again instead of reusing primaryBlock, and that read is
                    // asserted non-null. If another thread set the block to null after the test
                    // above, throwNpe raises a NullPointerException rather than letting the check
                    // continue.
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // First test: one byte of the block must hold a fixed value. Only then is the
                    // second test, which depends on a computed value, evaluated.
                    if (block[34] == 70) {
                        int expected = ((Number) ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
                        byte[] checked = IntegrityState.getPrimaryBlock();
                        if (checked == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The & 0xff turns the signed byte into 0..255 before the offset is added.
                        // For example, if the byte holds -112 it becomes 144, plus 29 gives 173,
                        // so the test passes only when ByteCheck34 returned 173 for index 34.
                        if (expected == (checked[37] & 0xff) + 29) {
                            primaryValid = true;
                            break primaryCheck;
                        }
                    }
                    // On failure the shared primary flag is cleared first. The decoded segment
                    // then supplies a marker value, and the flag is read back instead of assuming
                    // false, so whatever state setPrimaryMarker leaves decides primaryValid.
                    IntegrityState.setPrimaryValid(false);
                    byte[] decoded = ResourceUtils.decodeSegmentA(-8, IntegrityState.getPrimaryKey());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The decoded segment must be longer than the index used here, or an
                    // ArrayIndexOutOfBoundsException ends the call before any result is returned.
                    IntegrityState.setPrimaryMarker(decoded[2380]);
                    primaryValid = IntegrityState.isPrimaryValid();
                } else {
                    // No block loaded yet, so the primary check is treated as passed.
                    primaryValid = true;
                }
            }
            // Continues only if the primary check passed and the shared context flag is still set.
            // Otherwise keepManual stays 0 and MANUAL resolves to DEFAULT.
            if (primaryValid && IntegrityState.isContextValid()) {
                IntegrityState.getSignatureBlock();
                boolean signatureValid;
                // The signature check has the same shape as the primary one: a missing block
                // passes, and a loaded block must hold a fixed value at one position.
                if (IntegrityState.getSignatureBlock() != null) {
                    byte[] block = IntegrityState.getSignatureBlock();
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // A mismatch clears the signature flag, stores a marker taken from a decoded
                    // segment, and reads the flag back into signatureValid.
                    if (block[388] != 59) {
                        IntegrityState.setSignatureValid(false);
                        byte[] decoded = ResourceUtils.decodeSegmentB(-12, IntegrityState.getSignatureKey());
                        if (decoded == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        IntegrityState.setSignatureMarker(decoded[22892]);
                        signatureValid = IntegrityState.isSignatureValid();
                    } else {
                        signatureValid = true;
                    }
                } else {
                    signatureValid = true;
                }
                // From here, a failed signature check also leaves keepManual at 0.
                if (signatureValid) {
                    IntegrityState.getMethodNames();
                    boolean contextValid;
                    contextCheck: {
                        // The context check runs only once the method name set has been built,
                        // which happens in the lazy loader further down. Until then it counts as
                        // passed.
                        if (IntegrityState.getMethodNames() != null) {
                            String descriptor = IntegrityState.getContextDescriptor();
                            if (descriptor == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String token = IntegrityState.getDescriptorToken();
                            if (token == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The token's position inside the descriptor must equal the difference
                            // between the two keys. StringsKt.indexOf returns -1 when the token is
                            // absent, so a missing token passes this test only when the keys
                            // differ by -1. For example, keys 20 and 12 require the token to start
                            // at index 8.
                            if (StringsKt.indexOf((CharSequence) descriptor, token, 0, false) == IntegrityState.getSignatureKey() - IntegrityState.getPrimaryKey()) {
                                HashSet<String> names = IntegrityState.getMethodNames();
                                if (names == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The marker name enters the set only when the context class
                                // directly implements the marker interface (see the loader below).
                                // A context that does so fails this test.
                                if (!names.contains(IntegrityState.getMarkerName())) {
                                    String label = IntegrityState.getContextLabel();
                                    if (label == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // The label's length must equal the stored length. A label of
                                    // any other length sends control to the failure path.
                                    if (label.length() == IntegrityState.getContextLabelLength()) {
                                        contextValid = true;
                                        break contextCheck;
                                    }
                                }
                            }
                            // Any failed test in this block clears the context flag. It then
                            // passes both shared blocks to ByteUtils.scramble and
                            // CollectionUtils.shuffle. Later checks read these same arrays again,
                            // so whatever those calls change carries over to them.
                            IntegrityState.setContextValid(false);
                            byte[] primary = IntegrityState.getPrimaryBlock();
                            if (primary == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ByteUtils.scramble(primary);
                            byte[] signature = IntegrityState.getSignatureBlock();
                            if (signature == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            CollectionUtils.shuffle(signature);
                            contextValid = IntegrityState.isContextValid();
                        } else {
                            contextValid = true;
                        }
                    }
                    // Requires the context check to have passed and the application context not to
                    // be an instance of the forbidden class. Otherwise keepManual stays 0.
                    if (contextValid && !IntegrityState.getForbiddenContextClass().isInstance(AppContextHolder.getAppContext())) {
                        // Read before the later checks run. At the keep decision further down, a
                        // non-empty value keeps MANUAL, but only if the primary and signature
                        // flags are both still set at that moment.
                        CharSequence manualOrder = AppSettings.INSTANCE.getDeviceObjectId();
                        // On a worker thread the primary flag is cleared unless the
                        // configuration's navigation value is 2 (Configuration.NAVIGATION_DPAD).
                        // On the main thread this step does nothing.
                        boolean offMainThread = !CommonUtilsKt.isMainThread();
                        if (offMainThread && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            IntegrityState.setPrimaryValid(false);
                        }
                        // Loading is allowed only off the main thread and only while no block
                        // exists. On the main thread with no block, the header check below is
                        // skipped entirely.
                        int loadNative;
                        if (IntegrityState.getNativeBlock() == null && offMainThread) {
                            loadNative = 1;
                        } else {
                            loadNative = 0;
                        }
                        if (IntegrityState.getNativeBlock() == null && loadNative != 0) {
                            // The block is tested again inside the lock, so among callers that
                            // share this lock only the first one runs the JNI load, and the others
                            // reuse its result.
                            synchronized (IntegrityState.getNativeLock()) {
                                if (IntegrityState.getNativeBlock() == null) {
                                    IntegrityState.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        nativeHeaderCheck: {
                            // Runs when a block exists or a load was just attempted. If
                            // bytesFromJNI returned null, the non-null assertion below throws
                            // NullPointerException instead of skipping the check.
                            if (IntegrityState.getNativeBlock() != null || loadNative != 0) {
                                byte[] block = IntegrityState.getNativeBlock();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Native header test with the same two-step shape as the primary
                                // one: a fixed byte first, then a computed value compared against
                                // another byte read unsigned plus an offset.
                                if (block[44] == 38) {
                                    int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                                    byte[] checked = IntegrityState.getNativeBlock();
                                    if (checked == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // Example: a byte of 200 plus 82 gives 282, so the test passes
                                    // only when ByteCheck44 returns 282 for index 44. A pass exits
                                    // the labelled block and leaves the flag alone.
                                    if (expected == (checked[51] & 0xff) + 82) {
                                        break nativeHeaderCheck;
                                    }
                                }
                                // A failure here clears the primary flag. Its result is not stored
                                // in a local, so it shows up only later, when isPrimaryValid is
                                // read at the keep decision.
                                IntegrityState.setPrimaryValid(false);
                                byte[] decoded = ResourceUtils.decodeSegmentC(-8, IntegrityState.getPrimaryKey());
                                if (decoded == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityState.setPrimaryMarker(decoded[1672]);
                                IntegrityState.isPrimaryValid();
                            }
                        }
                        // A second pass over the native block repeats the thread, navigation and
                        // lazy-load steps and then tests a different pair of positions in the same
                        // bytes.
                        boolean offMainThread2 = !CommonUtilsKt.isMainThread();
                        if (offMainThread2 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            IntegrityState.setPrimaryValid(false);
                        }
                        int loadNative2;
                        if (IntegrityState.getNativeBlock() == null && offMainThread2) {
                            loadNative2 = 1;
                        } else {
                            loadNative2 = 0;
                        }
                        if (IntegrityState.getNativeBlock() == null && loadNative2 != 0) {
                            synchronized (IntegrityState.getNativeLock()) {
                                if (IntegrityState.getNativeBlock() == null) {
                                    IntegrityState.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        nativeBodyCheck: {
                            if (IntegrityState.getNativeBlock() != null || loadNative2 != 0) {
                                byte[] block = IntegrityState.getNativeBlock();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Native body test. Both conditions must hold for the labelled
                                // block to exit; any other outcome clears the primary flag.
                                if (block[100] == -111) {
                                    int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                                    byte[] checked = IntegrityState.getNativeBlock();
                                    if (checked == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (checked[103] & 0xff) + 28) {
                                        break nativeBodyCheck;
                                    }
                                }
                                IntegrityState.setPrimaryValid(false);
                                byte[] decoded = ResourceUtils.decodeSegmentC(-8, IntegrityState.getPrimaryKey());
                                if (decoded == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityState.setPrimaryMarker(decoded[-11100]);
                                IntegrityState.isPrimaryValid();
                            }
                        }
                        // The signature pass clears the signature flag on a worker thread unless
                        // navigation reports NAVIGATION_DPAD (2), using the resources that
                        // IntegrityState holds.
                        boolean offMainThread3 = !CommonUtilsKt.isMainThread();
                        if (offMainThread3 && (IntegrityState.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            IntegrityState.setSignatureValid(false);
                        }
                        int loadSignature;
                        if (IntegrityState.getSignatureBytes() == null && offMainThread3) {
                            loadSignature = 1;
                        } else {
                            loadSignature = 0;
                        }
                        if (IntegrityState.getSignatureBytes() == null && loadSignature != 0) {
                            synchronized (IntegrityState.getSignatureLock()) {
                                if (IntegrityState.getSignatureBytes() == null) {
                                    // Takes the encoded bytes of one signing certificate from
                                    // PackageInfo.signatures. The index must lie within that
                                    // array, or an ArrayIndexOutOfBoundsException is raised while
                                    // the lock is held.
                                    byte[] signature = IntegrityState.getPackageInfo().signatures[IntegrityState.getSignatureIndex()].toByteArray();
                                    IntegrityState.setSignatureBytes(signature);
                                }
                            }
                        }
                        if (IntegrityState.getSignatureBytes() != null || loadSignature != 0) {
                            byte[] block = IntegrityState.getSignatureBytes();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The certificate bytes must hold a fixed value at one position. A
                            // mismatch clears the signature flag and stores a marker from a
                            // decoded segment.
                            if (block[318] != -17) {
                                IntegrityState.setSignatureValid(false);
                                byte[] decoded = ResourceUtils.decodeSegmentE(-12, IntegrityState.getSignatureKey());
                                if (decoded == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityState.setSignatureMarker(decoded[-5406]);
                                IntegrityState.isSignatureValid();
                            }
                        }
                        // This pass clears the context flag under the same navigation rule on a
                        // worker thread, and it may build the method name set that the context
                        // checks depend on.
                        boolean offMainThread4 = !CommonUtilsKt.isMainThread();
                        if (offMainThread4 && (IntegrityState.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            IntegrityState.setContextValid(false);
                        }
                        int loadContext;
                        if (IntegrityState.getMethodNames() == null && offMainThread4) {
                            loadContext = 1;
                        } else {
                            loadContext = 0;
                        }
                        if (IntegrityState.getMethodNames() == null && loadContext != 0) {
                            // Builds the set under the context lock, and only if no other caller
                            // has built it yet. The inner test repeats the outer one for that
                            // reason.
                            synchronized (IntegrityState.getContextLock()) {
                                if (IntegrityState.getMethodNames() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    int length = methods.length;
                                    int index = 0;
                                    Method method;
                                    // Linear scan of the public methods, including inherited ones,
                                    // for the first whose name equals the target name. method ends
                                    // as null when none matches, and that null is what gets
                                    // stored.
                                    while (true) {
                                        if (index >= length) {
                                            method = null;
                                            break;
                                        }
                                        method = methods[index];
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) IntegrityState.getTargetMethodName())) {
                                            break;
                                        }
                                        index++;
                                    }
                                    IntegrityState.setTargetMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    IntegrityState.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    // Method names are copied into a list and then into a hash
                                    // set, so overloads with the same name collapse into one
                                    // entry.
                                    Collection collection = new ArrayList<>(allMethods.length);
                                    for (Method each : allMethods) {
                                        collection.add(each.getName());
                                    }
                                    HashSet names = CollectionUtils.toHashSet((Iterable) collection);
                                    // getInterfaces lists only the interfaces the class itself
                                    // declares, not those of its superclasses. The marker name is
                                    // therefore added only when the runtime context class
                                    // implements the marker interface directly.
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    int hasMarker;
                                    while (true) {
                                        if (interfaceIndex >= interfaceCount) {
                                            hasMarker = 0;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[interfaceIndex], IntegrityState.getMarkerInterface())) {
                                            hasMarker = 1;
                                            break;
                                        }
                                        interfaceIndex++;
                                    }
                                    if (hasMarker != 0) {
                                        names.add(IntegrityState.getMarkerName());
                                    }
                                    IntegrityState.setMethodNames(names);
                                    IntegrityState.setContextClassName(context.getClass().getSimpleName());
                                    IntegrityState.setContextText(IntegrityState.getContextClassName());
                                    IntegrityState.setContextText(IntegrityState.getContextLabel());
                                }
                            }
                        }
                        // Repeats the context test against the second marker name. The outcome is
                        // not kept in a local: a failure only clears the shared flag and alters
                        // both blocks, and that affects the decision below through isPrimaryValid
                        // and isSignatureValid only if those calls change the flags.
                        contextRecheck: {
                            if (IntegrityState.getMethodNames() != null || loadContext != 0) {
                                String descriptor = IntegrityState.getContextDescriptor();
                                if (descriptor == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String token = IntegrityState.getDescriptorToken();
                                if (token == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (StringsKt.indexOf((CharSequence) descriptor, token, 0, false) == IntegrityState.getSignatureKey() - IntegrityState.getPrimaryKey()) {
                                    HashSet<String> names = IntegrityState.getMethodNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (!names.contains(IntegrityState.getSecondMarkerName())) {
                                        String label = IntegrityState.getContextLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (label.length() == IntegrityState.getContextLabelLength()) {
                                            break contextRecheck;
                                        }
                                    }
                                }
                                IntegrityState.setContextValid(false);
                                byte[] primary = IntegrityState.getPrimaryBlock();
                                if (primary == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.scramble(primary);
                                byte[] signature = IntegrityState.getSignatureBlock();
                                if (signature == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.shuffle(signature);
                                IntegrityState.isContextValid();
                            }
                        }
                        // When the call on this line returns true, the name of the purchase record
                        // must have a fourth character equal to the stored marker.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo handle = BillingManager.instance.getInAppPurchase();
                            Character currentHandleChar;
                            String handleText;
                            // A missing record, a null name or a name shorter than four characters
                            // all yield null, because getOrNull returns null for an index out of
                            // range. Null counts as a mismatch and clears the handle flag.
                            if (handle != null && (handleText = handle.getName()) != null) {
                                currentHandleChar = CharUtils.getOrNull(handleText, 3);
                            } else {
                                currentHandleChar = null;
                            }
                            char expectedChar = IntegrityState.getHandleMarker();
                            if (currentHandleChar == null || currentHandleChar.charValue() != expectedChar) {
                                IntegrityState.setHandleValid(false);
                            }
                        }
                        // If the primary and signature flags are both set and the stored value is
                        // non-empty, keepManual becomes 1 in the else branch. If either flag is
                        // cleared, the empty string is tested instead, so control always enters
                        // this branch. For example, with valid flags and value "abc", MANUAL is
                        // kept without the checks below.
                        if ((((IntegrityState.isPrimaryValid() && IntegrityState.isSignatureValid() ? 1 : 0) == 0 ? "" : manualOrder).length() > 0 ? 1 : 0) == 0) {
                            // With no stored value, or with failed flags, MANUAL can survive only
                            // when this install check returns true. If it returns false,
                            // keepManual stays 0.
                            if (CommonUtilsKt.isGooglePlayInstalled()) {
                                // Read before the repeated checks, and compared with 2 at the end
                                // to decide whether to keep MANUAL.
                                int sortingMode = AppSettings.INSTANCE.getAudioCodecStatus();
                                boolean offMainThread5 = !CommonUtilsKt.isMainThread();
                                if (offMainThread5 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                    IntegrityState.setPrimaryValid(false);
                                }
                                int loadSnapshot;
                                // The snapshot passes repeat the native steps, but their test and
                                // their lazy load look at the snapshot accessor. When the snapshot
                                // is null on the main thread, both snapshot tests are skipped.
                                if (IntegrityState.getNativeSnapshot() == null && offMainThread5) {
                                    loadSnapshot = 1;
                                } else {
                                    loadSnapshot = 0;
                                }
                                if (IntegrityState.getNativeSnapshot() == null && loadSnapshot != 0) {
                                    synchronized (IntegrityState.getNativeLock()) {
                                        if (IntegrityState.getNativeSnapshot() == null) {
                                            IntegrityState.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                snapshotHeaderCheck: {
                                    if (IntegrityState.getNativeSnapshot() != null || loadSnapshot != 0) {
                                        byte[] block = IntegrityState.getNativeSnapshot();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // Snapshot header test with the same shape as the native
                                        // one: a fixed byte, then a computed value equal to
                                        // another byte read unsigned plus 92.
                                        if (block[40] == 34) {
                                            int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                            byte[] checked = IntegrityState.getNativeSnapshot();
                                            if (checked == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (checked[46] & 0xff) + 92) {
                                                break snapshotHeaderCheck;
                                            }
                                        }
                                        IntegrityState.setPrimaryValid(false);
                                        byte[] decoded = ResourceUtils.decodeSegmentD(-8, IntegrityState.getPrimaryKey());
                                        if (decoded == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        IntegrityState.setPrimaryMarker(decoded[1360]);
                                        IntegrityState.isPrimaryValid();
                                    }
                                }
                                boolean offMainThread6 = !CommonUtilsKt.isMainThread();
                                if (offMainThread6 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                                    IntegrityState.setPrimaryValid(false);
                                }
                                int loadSnapshot2;
                                if (IntegrityState.getNativeSnapshot() == null && offMainThread6) {
                                    loadSnapshot2 = 1;
                                } else {
                                    loadSnapshot2 = 0;
                                }
                                if (IntegrityState.getNativeSnapshot() == null && loadSnapshot2 != 0) {
                                    synchronized (IntegrityState.getNativeLock()) {
                                        if (IntegrityState.getNativeSnapshot() == null) {
                                            IntegrityState.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                                        }
                                    }
                                }
                                snapshotBodyCheck: {
                                    if (IntegrityState.getNativeSnapshot() != null || loadSnapshot2 != 0) {
                                        byte[] block = IntegrityState.getNativeSnapshot();
                                        if (block == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        // Snapshot body test using a second pair of positions. A
                                        // failure clears the primary flag and stores a marker from
                                        // a decoded segment.
                                        if (block[7] == 84) {
                                            int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                            byte[] checked = IntegrityState.getNativeSnapshot();
                                            if (checked == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (expected == (checked[9] & 0xff) + 33) {
                                                break snapshotBodyCheck;
                                            }
                                        }
                                        IntegrityState.setPrimaryValid(false);
                                        byte[] decoded = ResourceUtils.decodeSegmentD(-8, IntegrityState.getPrimaryKey());
                                        if (decoded == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        IntegrityState.setPrimaryMarker(decoded[588]);
                                        IntegrityState.isPrimaryValid();
                                    }
                                }
                                boolean offMainThread7 = !CommonUtilsKt.isMainThread();
                                if (offMainThread7 && (IntegrityState.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                    IntegrityState.setSignatureValid(false);
                                }
                                int loadSignature2;
                                // Signature snapshot pass. It loads the certificate bytes under
                                // the signature lock when no snapshot exists and the caller is off
                                // the main thread.
                                if (IntegrityState.getSignatureSnapshot() == null && offMainThread7) {
                                    loadSignature2 = 1;
                                } else {
                                    loadSignature2 = 0;
                                }
                                if (IntegrityState.getSignatureSnapshot() == null && loadSignature2 != 0) {
                                    synchronized (IntegrityState.getSignatureLock()) {
                                        if (IntegrityState.getSignatureSnapshot() == null) {
                                            byte[] signature = IntegrityState.getPackageInfo().signatures[IntegrityState.getSignatureIndex()].toByteArray();
                                            IntegrityState.setSignatureBytes(signature);
                                        }
                                    }
                                }
                                if (IntegrityState.getSignatureSnapshot() != null || loadSignature2 != 0) {
                                    byte[] block = IntegrityState.getSignatureSnapshot();
                                    if (block == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // The snapshot must hold a fixed value at one position. Any
                                    // other value clears the signature flag.
                                    if (block[201] != 2) {
                                        IntegrityState.setSignatureValid(false);
                                        byte[] decoded = ResourceUtils.decodeSegmentF(-12, IntegrityState.getSignatureKey());
                                        if (decoded == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        IntegrityState.setSignatureMarker(decoded[402]);
                                        IntegrityState.isSignatureValid();
                                    }
                                }
                                boolean offMainThread8 = !CommonUtilsKt.isMainThread();
                                if (offMainThread8 && (IntegrityState.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                                    IntegrityState.setContextValid(false);
                                }
                                int loadContext2;
                                // This context pass may build the method name set again, under the
                                // same rules as the earlier loader.
                                if (IntegrityState.getMethodNames() == null && offMainThread8) {
                                    loadContext2 = 1;
                                } else {
                                    loadContext2 = 0;
                                }
                                if (IntegrityState.getMethodNames() == null && loadContext2 != 0) {
                                    synchronized (IntegrityState.getContextLock()) {
                                        if (IntegrityState.getMethodNames() == null) {
                                            Context context = AppContextHolder.getAppContext();
                                            Class contextClass = context.getClass();
                                            Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                            int length = methods.length;
                                            int index = 0;
                                            Method method;
                                            while (true) {
                                                if (index >= length) {
                                                    method = null;
                                                    break;
                                                }
                                                method = methods[index];
                                                if (Intrinsics.areEqual((Object) method.getName(), (Object) IntegrityState.getTargetMethodName())) {
                                                    break;
                                                }
                                                index++;
                                            }
                                            IntegrityState.setTargetMethod(method);
                                            Class superclass = contextClass.getSuperclass();
                                            IntegrityState.setSuperclassName(superclass.getSimpleName());
                                            Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                            Collection collection = new ArrayList<>(allMethods.length);
                                            for (Method each : allMethods) {
                                                collection.add(each.getName());
                                            }
                                            HashSet names = CollectionUtils.toHashSet((Iterable) collection);
                                            Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                            int interfaceCount = interfaces.length;
                                            int interfaceIndex = 0;
                                            int hasMarker;
                                            while (true) {
                                                if (interfaceIndex >= interfaceCount) {
                                                    hasMarker = 0;
                                                    break;
                                                }
                                                if (Intrinsics.areEqual(interfaces[interfaceIndex], IntegrityState.getMarkerInterface())) {
                                                    hasMarker = 1;
                                                    break;
                                                }
                                                interfaceIndex++;
                                            }
                                            if (hasMarker != 0) {
                                                names.add(IntegrityState.getMarkerName());
                                            }
                                            IntegrityState.setMethodNames(names);
                                            IntegrityState.setContextClassName(context.getClass().getSimpleName());
                                            IntegrityState.setContextText(IntegrityState.getContextClassName());
                                            IntegrityState.setContextText(IntegrityState.getContextLabel());
                                        }
                                    }
                                }
                                // Final context test. It fails when the context exposes a public
                                // method named like the target, because that name is then in the
                                // set. It also fails when the token position or the label length
                                // differs from what is expected.
                                contextFinalCheck: {
                                    if (IntegrityState.getMethodNames() != null || loadContext2 != 0) {
                                        String descriptor = IntegrityState.getContextDescriptor();
                                        if (descriptor == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        String token = IntegrityState.getDescriptorToken();
                                        if (token == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (StringsKt.indexOf((CharSequence) descriptor, token, 0, false) == IntegrityState.getSignatureKey() - IntegrityState.getPrimaryKey()) {
                                            HashSet<String> names = IntegrityState.getMethodNames();
                                            if (names == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            if (!names.contains(IntegrityState.getTargetMethodName())) {
                                                String label = IntegrityState.getContextLabel();
                                                if (label == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                if (label.length() == IntegrityState.getContextLabelLength()) {
                                                    break contextFinalCheck;
                                                }
                                            }
                                        }
                                        IntegrityState.setContextValid(false);
                                        byte[] primary = IntegrityState.getPrimaryBlock();
                                        if (primary == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        ByteUtils.scramble(primary);
                                        byte[] signature = IntegrityState.getSignatureBlock();
                                        if (signature == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        CollectionUtils.shuffle(signature);
                                        IntegrityState.isContextValid();
                                    }
                                }
                                // Same purchase check as before, but it writes the shared
                                // handleChar declared at the top of the method instead of a local.
                                if (MediaSessionCompat.ހ()) {
                                    ChannelInfo handle = BillingManager.instance.getInAppPurchase();
                                    if (handle != null) {
                                        String handleText = handle.getName();
                                        if (handleText != null) {
                                            handleChar = CharUtils.getOrNull(handleText, 3);
                                        }
                                    }
                                    char expectedChar = IntegrityState.getHandleMarker();
                                    if (handleChar == null || handleChar.charValue() != expectedChar) {
                                        IntegrityState.setHandleValid(false);
                                    }
                                }
                                // Becomes 1 only if both flags are still set and the sorting mode
                                // equals 2. A cleared flag replaces the mode with 0, which never
                                // equals 2. For example, a mode of 2 with the signature flag
                                // cleared gives 0, so MANUAL is dropped.
                                int sortingMatches = ((IntegrityState.isPrimaryValid() && IntegrityState.isSignatureValid() ? 1 : 0) == 0 ? 0 : sortingMode) == 2 ? 1 : 0;
                                boolean handleValid = IntegrityState.isHandleValid();
                                boolean restricted = AppContextHolder.isRestrictedMode();
                                boolean mediaFlag = MediaSessionCompat.ؠ();
                                // MANUAL is kept only when the mode matched, the handle flag is
                                // still set, and either restricted mode is off or mediaFlag is
                                // true.
                                if (sortingMatches != 0 && handleValid && (!restricted || mediaFlag)) {
                                    keepManual = 1;
                                }
                            }
                        } else {
                            keepManual = 1;
                        }
                    }
                }
            }
            // Any path that left keepManual at 0 ends here, and DEFAULT is returned in place of
            // MANUAL.
            if (keepManual == 0) {
                return DEFAULT;
            }
        }
        // Reached by every order other than MANUAL, and by MANUAL when it was kept.
        return this;
    }

    /**
     * Maps {@link #DEFAULT} to the order chosen in the channel sorting setting; any other
     * order is returned unchanged.
     *
     * @throws IllegalArgumentException if the setting holds an unknown value.
     */
    public final ChannelSortOrder resolveDefault() {
        ChannelSortOrder resolved;
        // Only DEFAULT is resolved. Any other constant goes to the final else and is returned as
        // it is, without reading any setting.
        if (this == DEFAULT) {
            // The setting is read before the checks run. The checks can then replace it with 0 but
            // never with any other value.
            int sorting = AppSettings.INSTANCE.getChannelsSorting();
            boolean mainThread = CommonUtilsKt.isMainThread();
            // Holds 1 for the whole method. It is used only when the error message is built,
            // together with the two flags.
            int passed = 1;
            boolean offMainThread = !mainThread;
            // Same rule as in resolveManual: on a worker thread the primary flag is cleared unless
            // navigation is NAVIGATION_DPAD (2). Main-thread calls skip this step.
            if (offMainThread && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                IntegrityState.setPrimaryValid(false);
            }
            int loadSnapshot;
            if (IntegrityState.getNativeSnapshot() == null && offMainThread) {
                loadSnapshot = 1;
            } else {
                loadSnapshot = 0;
            }
            if (IntegrityState.getNativeSnapshot() == null && loadSnapshot != 0) {
                synchronized (IntegrityState.getNativeLock()) {
                    if (IntegrityState.getNativeSnapshot() == null) {
                        IntegrityState.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            // Captured once for the test in the labelled block. The loads on the lines above write
            // through setNativeBlock while this reads getNativeSnapshot.
            byte[] snapshot = IntegrityState.getNativeSnapshot();
            Character handleChar = null;
            // A failed check clears the related validity flag
            snapshotHeaderCheck: {
                // Runs when a snapshot exists or a load was just attempted. A null snapshot after
                // the load attempt makes the non-null assertion throw.
                if (snapshot != null || loadSnapshot != 0) {
                    byte[] block = IntegrityState.getNativeSnapshot();
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The same snapshot header test as in resolveManual. A pass exits without
                    // touching the flag; a failure clears the primary flag and stores a marker.
                    if (block[40] == 34) {
                        int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                        byte[] checked = IntegrityState.getNativeSnapshot();
                        if (checked == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (checked[46] & 0xff) + 92) {
                            break snapshotHeaderCheck;
                        }
                    }
                    IntegrityState.setPrimaryValid(false);
                    byte[] decoded = ResourceUtils.decodeSegmentD(-8, IntegrityState.getPrimaryKey());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setPrimaryMarker(decoded[1360]);
                    IntegrityState.isPrimaryValid();
                }
            }
            boolean offMainThread2 = !CommonUtilsKt.isMainThread();
            if (offMainThread2 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                IntegrityState.setPrimaryValid(false);
            }
            int loadSnapshot2;
            if (IntegrityState.getNativeSnapshot() == null && offMainThread2) {
                loadSnapshot2 = 1;
            } else {
                loadSnapshot2 = 0;
            }
            if (IntegrityState.getNativeSnapshot() == null && loadSnapshot2 != 0) {
                synchronized (IntegrityState.getNativeLock()) {
                    if (IntegrityState.getNativeSnapshot() == null) {
                        IntegrityState.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                    }
                }
            }
            snapshotBodyCheck: {
                if (IntegrityState.getNativeSnapshot() != null || loadSnapshot2 != 0) {
                    byte[] block = IntegrityState.getNativeSnapshot();
                    if (block == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The snapshot body test at a second pair of positions. It passes only when
                    // both the fixed byte and the computed value match.
                    if (block[7] == 84) {
                        int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                        byte[] checked = IntegrityState.getNativeSnapshot();
                        if (checked == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (expected == (checked[9] & 0xff) + 33) {
                            break snapshotBodyCheck;
                        }
                    }
                    IntegrityState.setPrimaryValid(false);
                    byte[] decoded = ResourceUtils.decodeSegmentD(-8, IntegrityState.getPrimaryKey());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setPrimaryMarker(decoded[588]);
                    IntegrityState.isPrimaryValid();
                }
            }
            boolean offMainThread3 = !CommonUtilsKt.isMainThread();
            if (offMainThread3 && (IntegrityState.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                IntegrityState.setSignatureValid(false);
            }
            int loadSignature;
            if (IntegrityState.getSignatureSnapshot() == null && offMainThread3) {
                loadSignature = 1;
            } else {
                loadSignature = 0;
            }
            if (IntegrityState.getSignatureSnapshot() == null && loadSignature != 0) {
                synchronized (IntegrityState.getSignatureLock()) {
                    if (IntegrityState.getSignatureSnapshot() == null) {
                        // Certificate bytes come from PackageInfo.signatures at the stored index,
                        // loaded once under the signature lock and only off the main thread.
                        byte[] signature = IntegrityState.getPackageInfo().signatures[IntegrityState.getSignatureIndex()].toByteArray();
                        IntegrityState.setSignatureBytes(signature);
                    }
                }
            }
            if (IntegrityState.getSignatureSnapshot() != null || loadSignature != 0) {
                byte[] block = IntegrityState.getSignatureSnapshot();
                if (block == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The same signature snapshot test as in resolveManual. A mismatch clears the
                // signature flag, which then sends the sorting to 0 below.
                if (block[201] != 2) {
                    IntegrityState.setSignatureValid(false);
                    byte[] decoded = ResourceUtils.decodeSegmentF(-12, IntegrityState.getSignatureKey());
                    if (decoded == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    IntegrityState.setSignatureMarker(decoded[402]);
                    IntegrityState.isSignatureValid();
                }
            }
            boolean offMainThread4 = !CommonUtilsKt.isMainThread();
            if (offMainThread4 && (IntegrityState.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                IntegrityState.setContextValid(false);
            }
            int loadContext;
            if (IntegrityState.getMethodNames() == null && offMainThread4) {
                loadContext = 1;
            } else {
                loadContext = 0;
            }
            // Builds the shared method name set if no earlier call has done so. The inner test
            // under the context lock keeps the build to a single caller.
            if (IntegrityState.getMethodNames() == null && loadContext != 0) {
                synchronized (IntegrityState.getContextLock()) {
                    if (IntegrityState.getMethodNames() == null) {
                        Context context = AppContextHolder.getAppContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        int length = methods.length;
                        int index = 0;
                        Method method;
                        while (true) {
                            if (index >= length) {
                                method = null;
                                break;
                            }
                            method = methods[index];
                            if (Intrinsics.areEqual((Object) method.getName(), (Object) IntegrityState.getTargetMethodName())) {
                                break;
                            }
                            index++;
                        }
                        IntegrityState.setTargetMethod(method);
                        Class superclass = contextClass.getSuperclass();
                        IntegrityState.setSuperclassName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                        Collection collection = new ArrayList<>(allMethods.length);
                        for (Method each : allMethods) {
                            collection.add(each.getName());
                        }
                        HashSet names = CollectionUtils.toHashSet((Iterable) collection);
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        int interfaceCount = interfaces.length;
                        int interfaceIndex = 0;
                        int hasMarker;
                        while (true) {
                            if (interfaceIndex >= interfaceCount) {
                                hasMarker = 0;
                                break;
                            }
                            if (Intrinsics.areEqual(interfaces[interfaceIndex], IntegrityState.getMarkerInterface())) {
                                hasMarker = 1;
                                break;
                            }
                            interfaceIndex++;
                        }
                        if (hasMarker != 0) {
                            names.add(IntegrityState.getMarkerName());
                        }
                        IntegrityState.setMethodNames(names);
                        IntegrityState.setContextClassName(context.getClass().getSimpleName());
                        IntegrityState.setContextText(IntegrityState.getContextClassName());
                        IntegrityState.setContextText(IntegrityState.getContextLabel());
                    }
                }
            }
            // The context test here does not feed the choice of sort order directly. A failure
            // clears the context flag, which resolveManual checks on its next call.
            contextCheck: {
                if (IntegrityState.getMethodNames() != null || loadContext != 0) {
                    String descriptor = IntegrityState.getContextDescriptor();
                    if (descriptor == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String token = IntegrityState.getDescriptorToken();
                    if (token == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (StringsKt.indexOf((CharSequence) descriptor, token, 0, false) == IntegrityState.getSignatureKey() - IntegrityState.getPrimaryKey()) {
                        HashSet<String> names = IntegrityState.getMethodNames();
                        if (names == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (!names.contains(IntegrityState.getTargetMethodName())) {
                            String label = IntegrityState.getContextLabel();
                            if (label == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (label.length() == IntegrityState.getContextLabelLength()) {
                                break contextCheck;
                            }
                        }
                    }
                    IntegrityState.setContextValid(false);
                    byte[] primary = IntegrityState.getPrimaryBlock();
                    if (primary == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ByteUtils.scramble(primary);
                    byte[] signature = IntegrityState.getSignatureBlock();
                    if (signature == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CollectionUtils.shuffle(signature);
                    IntegrityState.isContextValid();
                }
            }
            // Purchase handle check. A missing record, a name shorter than four characters or a
            // wrong fourth character clears the shared handle flag, which resolveManual reads when
            // deciding whether to keep MANUAL.
            if (MediaSessionCompat.ހ()) {
                ChannelInfo handle = BillingManager.instance.getInAppPurchase();
                Character currentHandleChar;
                String handleText;
                if (handle != null && (handleText = handle.getName()) != null) {
                    currentHandleChar = CharUtils.getOrNull(handleText, 3);
                } else {
                    currentHandleChar = null;
                }
                char expectedChar = IntegrityState.getHandleMarker();
                if (currentHandleChar == null || currentHandleChar.charValue() != expectedChar) {
                    IntegrityState.setHandleValid(false);
                }
            }
            // Failed checks fall back to the playlist order
            if ((IntegrityState.isPrimaryValid() && IntegrityState.isSignatureValid() ? 1 : 0) == 0) {
                // Setting 0 selects the playlist order, so a cleared primary or signature flag
                // always lands on BY_PLAYLIST_ORDER, whatever the stored setting says.
                sorting = 0;
            }
            // Maps 0 to BY_PLAYLIST_ORDER, 1 to BY_NAME and 2 to BY_WATCH_TIME. Any other value
            // raises an exception. For example, a stored 1 with both flags set gives BY_NAME, and
            // a stored 2 with the primary flag cleared gives BY_PLAYLIST_ORDER.
            if (sorting != 0) {
                if (sorting != 1) {
                    if (sorting != 2) {
                        // Reached only for an out-of-range setting while both flags are still set.
                        // The message starts with the fixed prefix, and the setting is read again
                        // so the value that triggered the error can be reported.
                        StringBuilder builder = ResourceUtils.newStringBuilder("Unhandled channelsSorting: ");
                        int reportedSorting = AppSettings.INSTANCE.getChannelsSorting();
                        // Before the exception is thrown, the full set of checks runs again, so
                        // they can still clear flags and change the number that goes into the
                        // message.
                        boolean offMainThread5 = !CommonUtilsKt.isMainThread();
                        if (offMainThread5 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            IntegrityState.setPrimaryValid(false);
                        }
                        int loadSnapshot3;
                        if (IntegrityState.getNativeSnapshot() == null && offMainThread5) {
                            loadSnapshot3 = 1;
                        } else {
                            loadSnapshot3 = 0;
                        }
                        if (IntegrityState.getNativeSnapshot() == null && loadSnapshot3 != 0) {
                            synchronized (IntegrityState.getNativeLock()) {
                                if (IntegrityState.getNativeSnapshot() == null) {
                                    IntegrityState.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        // The same snapshot header test as above. A failure here clears the
                        // primary flag and so turns the reported value into 0.
                        reportHeaderCheck: {
                            if (IntegrityState.getNativeSnapshot() != null || loadSnapshot3 != 0) {
                                byte[] block = IntegrityState.getNativeSnapshot();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (block[40] == 34) {
                                    int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                                    byte[] checked = IntegrityState.getNativeSnapshot();
                                    if (checked == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (checked[46] & 0xff) + 92) {
                                        break reportHeaderCheck;
                                    }
                                }
                                IntegrityState.setPrimaryValid(false);
                                byte[] decoded = ResourceUtils.decodeSegmentD(-8, IntegrityState.getPrimaryKey());
                                if (decoded == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityState.setPrimaryMarker(decoded[1360]);
                                IntegrityState.isPrimaryValid();
                            }
                        }
                        boolean offMainThread6 = !CommonUtilsKt.isMainThread();
                        if (offMainThread6 && (ResourceUtils.getConfiguration("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
                            IntegrityState.setPrimaryValid(false);
                        }
                        int loadSnapshot4;
                        if (IntegrityState.getNativeSnapshot() == null && offMainThread6) {
                            loadSnapshot4 = 1;
                        } else {
                            loadSnapshot4 = 0;
                        }
                        if (IntegrityState.getNativeSnapshot() == null && loadSnapshot4 != 0) {
                            synchronized (IntegrityState.getNativeLock()) {
                                if (IntegrityState.getNativeSnapshot() == null) {
                                    IntegrityState.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        // The same snapshot body test as above. It likewise clears the primary
                        // flag on failure.
                        reportBodyCheck: {
                            if (IntegrityState.getNativeSnapshot() != null || loadSnapshot4 != 0) {
                                byte[] block = IntegrityState.getNativeSnapshot();
                                if (block == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (block[7] == 84) {
                                    int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                                    byte[] checked = IntegrityState.getNativeSnapshot();
                                    if (checked == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (expected == (checked[9] & 0xff) + 33) {
                                        break reportBodyCheck;
                                    }
                                }
                                IntegrityState.setPrimaryValid(false);
                                byte[] decoded = ResourceUtils.decodeSegmentD(-8, IntegrityState.getPrimaryKey());
                                if (decoded == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityState.setPrimaryMarker(decoded[588]);
                                IntegrityState.isPrimaryValid();
                            }
                        }
                        boolean offMainThread7 = !CommonUtilsKt.isMainThread();
                        if (offMainThread7 && (IntegrityState.getResources().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            IntegrityState.setSignatureValid(false);
                        }
                        int loadSignature2;
                        if (IntegrityState.getSignatureSnapshot() == null && offMainThread7) {
                            loadSignature2 = 1;
                        } else {
                            loadSignature2 = 0;
                        }
                        if (IntegrityState.getSignatureSnapshot() == null && loadSignature2 != 0) {
                            synchronized (IntegrityState.getSignatureLock()) {
                                if (IntegrityState.getSignatureSnapshot() == null) {
                                    byte[] signature = IntegrityState.getPackageInfo().signatures[IntegrityState.getSignatureIndex()].toByteArray();
                                    IntegrityState.setSignatureBytes(signature);
                                }
                            }
                        }
                        // Signature snapshot test. A mismatch clears the signature flag, and the
                        // message then reports 0.
                        if (IntegrityState.getSignatureSnapshot() != null || loadSignature2 != 0) {
                            byte[] block = IntegrityState.getSignatureSnapshot();
                            if (block == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (block[201] != 2) {
                                IntegrityState.setSignatureValid(false);
                                byte[] decoded = ResourceUtils.decodeSegmentF(-12, IntegrityState.getSignatureKey());
                                if (decoded == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                IntegrityState.setSignatureMarker(decoded[402]);
                                IntegrityState.isSignatureValid();
                            }
                        }
                        boolean offMainThread8 = !CommonUtilsKt.isMainThread();
                        if (offMainThread8 && (IntegrityState.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
                            IntegrityState.setContextValid(false);
                        }
                        int loadContext2;
                        if (IntegrityState.getMethodNames() == null && offMainThread8) {
                            loadContext2 = 1;
                        } else {
                            loadContext2 = 0;
                        }
                        // Builds the method name set under the context lock if it is still
                        // missing, the same way as the other loaders.
                        if (IntegrityState.getMethodNames() == null && loadContext2 != 0) {
                            synchronized (IntegrityState.getContextLock()) {
                                if (IntegrityState.getMethodNames() == null) {
                                    Context context = AppContextHolder.getAppContext();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                                    int length = methods.length;
                                    int index = 0;
                                    Method method;
                                    while (true) {
                                        if (index >= length) {
                                            method = null;
                                            break;
                                        }
                                        method = methods[index];
                                        if (Intrinsics.areEqual((Object) method.getName(), (Object) IntegrityState.getTargetMethodName())) {
                                            break;
                                        }
                                        index++;
                                    }
                                    IntegrityState.setTargetMethod(method);
                                    Class superclass = contextClass.getSuperclass();
                                    IntegrityState.setSuperclassName(superclass.getSimpleName());
                                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                                    Collection collection = new ArrayList<>(allMethods.length);
                                    for (Method each : allMethods) {
                                        collection.add(each.getName());
                                    }
                                    HashSet names = CollectionUtils.toHashSet((Iterable) collection);
                                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                                    int interfaceCount = interfaces.length;
                                    int interfaceIndex = 0;
                                    int hasMarker;
                                    while (true) {
                                        if (interfaceIndex >= interfaceCount) {
                                            hasMarker = 0;
                                            break;
                                        }
                                        if (Intrinsics.areEqual(interfaces[interfaceIndex], IntegrityState.getMarkerInterface())) {
                                            hasMarker = 1;
                                            break;
                                        }
                                        interfaceIndex++;
                                    }
                                    if (hasMarker != 0) {
                                        names.add(IntegrityState.getMarkerName());
                                    }
                                    IntegrityState.setMethodNames(names);
                                    IntegrityState.setContextClassName(context.getClass().getSimpleName());
                                    IntegrityState.setContextText(IntegrityState.getContextClassName());
                                    IntegrityState.setContextText(IntegrityState.getContextLabel());
                                }
                            }
                        }
                        // Context test before the throw. Failing it clears the context flag and
                        // passes both shared blocks to the two helper calls.
                        reportContextCheck: {
                            if (IntegrityState.getMethodNames() != null || loadContext2 != 0) {
                                String descriptor = IntegrityState.getContextDescriptor();
                                if (descriptor == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                String token = IntegrityState.getDescriptorToken();
                                if (token == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (StringsKt.indexOf((CharSequence) descriptor, token, 0, false) == IntegrityState.getSignatureKey() - IntegrityState.getPrimaryKey()) {
                                    HashSet<String> names = IntegrityState.getMethodNames();
                                    if (names == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    if (!names.contains(IntegrityState.getTargetMethodName())) {
                                        String label = IntegrityState.getContextLabel();
                                        if (label == null) {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        if (label.length() == IntegrityState.getContextLabelLength()) {
                                            break reportContextCheck;
                                        }
                                    }
                                }
                                IntegrityState.setContextValid(false);
                                byte[] primary = IntegrityState.getPrimaryBlock();
                                if (primary == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ByteUtils.scramble(primary);
                                byte[] signature = IntegrityState.getSignatureBlock();
                                if (signature == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                CollectionUtils.shuffle(signature);
                                IntegrityState.isContextValid();
                            }
                        }
                        // The handle check again. It writes the handleChar declared near the top
                        // of this method.
                        if (MediaSessionCompat.ހ()) {
                            ChannelInfo handle = BillingManager.instance.getInAppPurchase();
                            if (handle != null) {
                                String handleText = handle.getName();
                                if (handleText != null) {
                                    handleChar = CharUtils.getOrNull(handleText, 3);
                                }
                            }
                            char expectedChar = IntegrityState.getHandleMarker();
                            if (handleChar == null || handleChar.charValue() != expectedChar) {
                                IntegrityState.setHandleValid(false);
                            }
                        }
                        // Appends the re-read setting if both flags survived the re-run checks,
                        // and 0 otherwise. For example, a stored 7 gives "Unhandled
                        // channelsSorting: 7", while a flag cleared during the re-run gives
                        // "Unhandled channelsSorting: 0".
                        String message = builder.append((!IntegrityState.isPrimaryValid() || !IntegrityState.isSignatureValid() ? 0 : passed) == 0 ? 0 : reportedSorting).toString();
                        // Thrown to the caller unchanged. Nothing in this method catches it, so an
                        // unknown setting ends the resolution.
                        throw new IllegalArgumentException(message);
                    }
                    resolved = BY_WATCH_TIME;
                } else {
                    resolved = BY_NAME;
                }
            } else {
                resolved = BY_PLAYLIST_ORDER;
            }
        } else {
            // Every non-DEFAULT order, MANUAL included, comes back as it is. This method never
            // runs the manual checks.
            resolved = this;
        }
        return resolved;
    }

    /**
     * Holds the lookup by id as a static-style helper, reached through ChannelSortOrder.Companion.
     */
    public static final class Companion {
        /**
         * The marker parameter is ignored. It only gives this constructor a signature distinct
         * from other constructors, and the single instance is created with null.
         */
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Finds a sorting order by its numeric identifier.
         *
         * @param value identifier to search.
         * @return sorting order or null if not found.
         */
        public final ChannelSortOrder fromValue(int value) {
            // values() returns a fresh copy of the constants each call, so the scan cannot change
            // the enum. The scan runs in declaration order.
            ChannelSortOrder[] orders = ChannelSortOrder.values();
            int length = orders.length;
            ChannelSortOrder order;
            for (int index = 0; index < length; index++) {
                order = orders[index];
                // Compares the stored id with the argument. Because the five ids are distinct, the
                // first match is the only possible one; for example, 3 returns BY_NAME.
                if ((order.value == value ? 1 : 0) != 0) {
                    return order;
                }
            }
            // Reached when no constant has the id. For example, 0, 6 or any negative value returns
            // null, and callers must handle that null.
            order = null;
            return order;
        }
    }
}
