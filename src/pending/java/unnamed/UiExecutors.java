/*
 * Holds one shared Executor, set in the static initializer to a BackgroundExecutor. The nested
 * MainThreadExecutor runs commands by posting them to a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class UiExecutors {
  public static final Executor EXECUTOR;

  static {
    new MainThreadExecutor();
    EXECUTOR = new BackgroundExecutor();
  }

  public static final class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
      handler.post(command);
    }
  }
}
