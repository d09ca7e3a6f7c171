/*
 * Static helpers with no state of their own, reached through one class name. They cover many
 * aliases that zero or scramble a byte block in place, integer index helpers, aliases that pick
 * element 0 of a signing-certificate array, null and condition checks, Kotlin lazy factories, list
 * wrappers, one screen launch, and thin wrappers over the safe-parcel reader and writer. Only the
 * safe-parcel calls need an order: an object header before its field headers and reads, and on the
 * writing side a begin before the field writes and then a finish.
 */
package unnamed;

import android.content.pm.Signature;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Byte helpers of the integrity checks (wiping or scrambling a block after a failed check, index
 * arithmetic, picking the signing certificate), and the few precondition, lazy and safe-parcel
 * calls that other files make through this name.
 */
public final class ByteUtils {
    /**
     * Private and never called, so the class serves only as a namespace for its static methods.
     */
    private ByteUtils() {
    }

    // Wiping: the block is filled with zeros in place.

    public static void wipe(byte[] bytes) {
        // Each of the thirteen zeroing aliases changes the caller's array itself, so every other
        // holder of the same reference sees zeros afterwards. An empty array is left as it is, and
        // a null array throws NullPointerException from Arrays.fill.
        Arrays.fill(bytes, (byte) 0);
    }

    public static void clear(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroize(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void clearBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroFill(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroOut(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void setWipe(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void reset(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void release(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void invalidate(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void process(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void processBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    // Scrambling: the block is reversed in place.

    public static void scramble(byte[] bytes) {
        // All five scrambling aliases go through the private reverse below, so changing how a
        // block is scrambled means changing that one method.
        reverse(bytes);
    }

    public static void shuffle(byte[] bytes) {
        reverse(bytes);
    }

    public static void mix(byte[] bytes) {
        reverse(bytes);
    }

    public static void mixBytes(byte[] bytes) {
        reverse(bytes);
    }

    public static void mutateArray(byte[] bytes) {
        reverse(bytes);
    }

    /**
     * This is the only call into CollectionUtils from this class, and what that call does to the
     * array decides what every scrambling alias does.
     */
    private static void reverse(byte[] bytes) {
        CollectionUtils.reverse(bytes);
    }

    // Index arithmetic of the native-table checks.

    public static int mix(int base, int value) {
        // Plain int addition that wraps on overflow without an exception, so
        // mix(Integer.MAX_VALUE, 1) gives Integer.MIN_VALUE. It shares its name with mix(byte[]),
        // and Java chooses the overload by argument type: mix(3, 4) returns 7, while mix(bytes)
        // scrambles the array.
        return base + value;
    }

    public static int getInt(int index) {
        // Returns its argument unchanged, e.g. getInt(52) is 52.
        return index;
    }

    public static Object getIntFrom(int index, Function1<? super Integer, ?> function) {
        // The int is boxed to Integer before the call, so a function object such as ByteCheck52,
        // which unboxes through Number, receives it. Whatever object that function returns comes
        // back unchanged.
        return function.invoke(index);
    }

    // The first signing certificate of the package; an empty array throws, as first() does.

    private static Signature firstOf(Signature[] signatures) {
        // Only element 0 is ever read, so later certificates of a package signed by several
        // signers are ignored. A null array throws NullPointerException on the length read.
        if (signatures.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return signatures[0];
    }

    /**
     * All eleven aliases from here down return the same Signature object and no hash or byte copy;
     * a caller that needs bytes converts the result itself.
     */
    public static Signature hash(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature hashSignatures(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature signaturesHash(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature signaturesToBytes(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature signatureBytes(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature signatureOf(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature selectSignature(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature firstSignature(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature first(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature digest(Signature[] signatures) {
        return firstOf(signatures);
    }

    public static Signature toBytes(Signature[] signatures) {
        return firstOf(signatures);
    }

    // Preconditions.

    public static <T> T checkNotNull(T value, Object message) {
        // The message becomes text through String.valueOf only on failure, so a null message gives
        // the text "null" rather than a second exception. On success the same reference is
        // returned, so the call can be chained.
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        // Same as the two-argument form, but the exception carries no message.
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkArgument(T value, Object message) {
        // Behaves like checkNotNull(value, message): a null value throws NullPointerException with
        // the message text. Java tells it apart from checkArgument(boolean) by the number of
        // arguments.
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T requireNonNull(T value, Object message) {
        // Same contract as checkNotNull(value, message).
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        // Throws without a message, so only the stack trace shows which check failed; checkState
        // below does the same with IllegalStateException.
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    // Lazy values.

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Kotlin's lazy without a mode is synchronized: the initializer runs at most once even
        // across threads, and later reads return the stored value. createLazy and createParams
        // behave the same way.
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        // The mode chooses the locking: SYNCHRONIZED locks, PUBLICATION may run the initializer on
        // several threads but keeps the first result, and NONE has no locking and suits a single
        // thread only.
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> createParams(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> List<T> asList(T value) {
        // An immutable list of exactly one element, so a null value gives a list holding null
        // rather than an empty list.
        return java.util.Collections.singletonList(value);
    }

    public static <T> List<T> asList(T[] values) {
        // Passing an array picks this overload rather than asList(T), so the list holds the
        // array's elements. The list is a fixed-size view backed by the array: set writes through
        // to the array, and add or remove throw UnsupportedOperationException.
        return Arrays.asList(values);
    }

    public static <T> List<T> wrapInList(T value) {
        return Collections.singletonList(value);
    }

    /** Opens the unlock premium screen (Settings › General's unlockPremium row). */
    public static void showPremium(androidx.fragment.app.Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // call must be made while the fragment is attached.
        fragment.startActivity(new android.content.Intent(fragment.requireContext(), ar.zalvilin.tv.ui.unlock.UnlockPremiumActivity.class));
    }

    // Safe-parcel reading and writing of the library copies.

    public static int readHeader(Parcel parcel) {
        // Reads one field's header int; readSize and every typed read below take that same header.
        return SafeParcelReader.readHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        // Reads the object header and returns the position where the object ends, the value that
        // checkEnd and validateEnd expect.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readSize(Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Skips a field the reader does not handle, using the size in its header, so a parcel with
        // extra fields still parses.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipUnknown(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void checkEnd(Parcel parcel, int end) {
        // ensureAtEnd throws a ParseException when the parcel is not exactly at end, which catches
        // a reader that consumed too many or too few bytes.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void validateEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static String readString(Parcel parcel, int header) {
        // Each typed read must get the header of the field being read; another field's header
        // gives the wrong size and misreads the parcel.
        return SafeParcelReader.createString(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static android.os.Bundle readBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static int beginObjectHeader(Parcel parcel) {
        // Returns the start position that finishObjectHeader must receive after all fields are
        // written, so that the object's length can be filled in.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /**
     * writeNull decides what a null value does: true writes an empty field under the id, false
     * writes nothing for it.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }
}
