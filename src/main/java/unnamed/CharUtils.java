/*
 * Static Java helpers over Kotlin library calls, none of which keep state. Six names return the
 * character at an index, or null when the index is out of range. The file also sets up a text
 * watcher through a block, reads a dimension in pixels, and launches and cancels coroutines. The
 * coroutine helpers take a bit mask that marks which arguments fall back to defaults. The rest
 * read a file as UTF-8 and check offsets and nulls.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Character reads of the purchase and name checks (the character at an index, or null past the
 * end) and the coroutine launch and cancel calls that other files make through this name.
 */
public final class CharUtils {
    /**
     * Never instantiated; every member is static.
     */
    private CharUtils() {
    }

    /**
     * getOrNull gives null for a negative index or one at or past the length: for "ab", index 1
     * gives 'b' and index 2 gives null. The result is boxed so that null fits.
     */
    public static Character charAt(CharSequence text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    public static Character charAtOrNull(CharSequence text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    public static Character getCharAt(CharSequence text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    public static Character getOrNull(CharSequence text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    public static Character safeCharAt(CharSequence text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    public static Character getCharOrNull(CharSequence text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    /** Adds to the view a text watcher that the block sets up on a new TextWatcherBuilder. */
    public static void addTextChangedListener(android.widget.TextView view,
                                              kotlin.jvm.functions.Function1<? super TextWatcherBuilder, kotlin.Unit> block) {
        // The block runs before the watcher is attached, so every callback it sets is in place for
        // the first text change.
        TextWatcherBuilder builder = new TextWatcherBuilder();
        block.invoke(builder);
        view.addTextChangedListener(builder);
    }

    public static void throwIndexOverflow() {
        // Never returns normally; the Kotlin library call always throws.
        CollectionsKt.throwIndexOverflow();
    }

    public static int getDimension(Context context, int id) {
        // getDimensionPixelSize rounds to whole pixels, and any non-zero size gives at least one
        // pixel.
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * launch with Kotlin's default-argument mask: bit 1 leaves the context empty, bit 2 starts
     * the coroutine at once.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block,
                             int mask, Object marker) {
        // Null falls back to the default as well, so a caller that passes null needs no bit. For
        // example, mask 3 gives EmptyCoroutineContext and CoroutineStart.DEFAULT whatever was
        // passed, while mask 0 keeps both non-null arguments.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Same as launch; the marker is ignored in both.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                     Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block,
                                     int mask, Object marker) {
        return launch(scope, context, start, block, mask, marker);
    }

    public static void cancel(Job job, CancellationException cause, int mask, Object marker) {
        // Bit 1 drops the cause, so cancel(null) ends the job with a default
        // CancellationException. Mask 0 passes the given cause through.
        job.cancel((mask & 1) != 0 ? null : cause);
    }

    public static void cancelJob(Job job, CancellationException cause, int mask, Object marker) {
        job.cancel((mask & 1) != 0 ? null : cause);
    }

    public static Job newJob(Job parent, int mask) {
        // Bit 1, or a null parent, makes a root Job. Otherwise the new Job is a child and is
        // cancelled when the parent is.
        return JobKt.Job((mask & 1) != 0 ? null : parent);
    }

    public static <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver,
                                             Continuation<? super T> completion) {
        // Starts the block at once with receiver as its receiver. completion is resumed with its
        // result or with the exception it throws.
        ContinuationKt.startCoroutine(block, receiver, completion);
    }

    /** Kotlin's File.reader(): the file read as UTF-8. */
    public static InputStreamReader reader(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened. Closing the returned reader
        // also closes the stream it wraps.
        return new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) < 0 catches a negative value in either argument with one test. size
        // - offset is compared instead of offset + byteCount so the sum cannot overflow. With size
        // 10 and offset 4, a byteCount of 6 passes and 7 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            // The exception message is the name passed in, not the value.
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * The app's hidden literals pass through here before use. No decoding is done here: the text
     * comes back as it is stored.
     */
    public static CharSequence transform(CharSequence text) {
        return text;
    }
}
