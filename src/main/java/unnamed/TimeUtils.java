/*
 * Measures elapsed milliseconds on the elapsedRealtimeNanos clock; pass a value taken from
 * nanoTime as the start.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

public final class TimeUtils {
    public static final double NANO_TO_MILLIS;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // Equals 1e-6, so 2,500,000 elapsed nanoseconds give 2.5 ms.
        NANO_TO_MILLIS = 1.0d / Math.pow(10.0d, 6.0d);
    }

    @TargetApi(17)
    public static long nanoTime() {
        int sdkInt = Build.VERSION.SDK_INT;
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillis(long startNanos) {
        return ((double) (nanoTime() - startNanos)) * NANO_TO_MILLIS;
    }
}
