package unnamed;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

/**
 * Null and equality checks that compiled Kotlin code calls, under the names the callers use
 * (older Kotlin releases had some of them public). Each throws the exception kind Kotlin's own
 * kotlin.jvm.internal.Intrinsics throws, with the same message, and with the frames of this
 * class taken off the stack trace.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void throwNpe() {
        throw sanitizeStackTrace(new KotlinNullPointerException());
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw sanitizeStackTrace(new IllegalStateException(expression + " must not be null"));
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw sanitizeStackTrace(new NullPointerException(expression + " must not be null"));
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw sanitizeStackTrace(new NullPointerException(message));
        }
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            throwParameterIsNullException(paramName);
        }
    }

    /** Called once a parameter is known to be null: throws as checkNotNullParameter does. */
    public static void checkNotNullParameter(String paramName) {
        throwParameterIsNullNPE(paramName);
    }

    /** The Kotlin 1.3 form: IllegalArgumentException. */
    public static void throwParameterIsNullException(String paramName) {
        throw sanitizeStackTrace(new IllegalArgumentException(parameterIsNullMessage(paramName)));
    }

    /** The Kotlin 1.4+ form: NullPointerException. */
    public static void throwParameterIsNullNPE(String paramName) {
        throw sanitizeStackTrace(new NullPointerException(parameterIsNullMessage(paramName)));
    }

    public static void throwParameterIsNull(String paramName) {
        throwParameterIsNullNPE(paramName);
    }

    public static void throwNullParam(String paramName) {
        throwParameterIsNullNPE(paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw sanitizeStackTrace(new UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized"));
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // Names the method that got the null parameter: the first frame outside this class.
    private static String parameterIsNullMessage(String paramName) {
        StackTraceElement caller = null;
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (!element.getClassName().equals(Thread.class.getName())
                    && !element.getClassName().equals(Intrinsics.class.getName())) {
                caller = element;
                break;
            }
        }
        String method = caller == null ? "<unknown>" : caller.getClassName() + "." + caller.getMethodName();
        return "Parameter specified as non-null is null: method " + method + ", parameter " + paramName;
    }

    private static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        int lastIntrinsic = -1;
        for (int i = 0; i < size; i++) {
            if (Intrinsics.class.getName().equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        StackTraceElement[] newStackTrace = new StackTraceElement[size - lastIntrinsic - 1];
        System.arraycopy(stackTrace, lastIntrinsic + 1, newStackTrace, 0, newStackTrace.length);
        throwable.setStackTrace(newStackTrace);
        return throwable;
    }
}
