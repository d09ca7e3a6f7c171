/*
 * Supplies an executor that runs work on the Android main thread and builds background thread
 * pools sized from the processor count. Each createExecutor call returns a new, independent pool.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 4 processors give 5 core threads and a maximum of 9.
     */
    public static final int CORE_POOL_SIZE = (CPU_COUNT + 1);
    public static final ThreadPools INSTANCE = new ThreadPools();
    public static final int MAX_POOL_SIZE = ((CPU_COUNT * 2) + 1);
    public final Executor mainExecutor = new MainThreadExecutor();

    public static class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            // Each call creates a Handler on the main Looper and posts to it, so runnables run in
            // order on the main thread at a later point, never inline.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static ExecutorService createExecutor() {
        // Tasks beyond the core threads wait in the unbounded queue. ThreadPoolExecutor adds
        // threads past the core size only when the queue refuses a task.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        int sdkInt = Build.VERSION.SDK_INT;
        // Core threads also time out after one idle second, so an idle pool can shrink to zero
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
