/*
 * Manager that owns a main-looper handler, session helpers and a way to post timed work to a
 * worker executor. The handler is made lazily by initHandler and read through getHandler. postTask
 * stamps the current time on each task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class WorkerHandlerManager extends BaseManager {
  public Handler handler;
  public MainRunnable mainRunnable = new MainRunnable(this);
  public SessionController taskDispatcher = new SessionController(this);
  public SessionHelper sessionHelper = new SessionHelper(this);

  public WorkerHandlerManager(ContextHolder holder) {
    super(holder);
  }

  @Override
  public final boolean isEnabled() {
    // Always false, whatever the state.
    return false;
  }

  public final void initHandler() {
    // ensureReady runs before the handler is created, and the null check keeps one handler for all
    // later calls.
    ensureReady();
    if (this.handler == null) {
      this.handler = new MainHandler(Looper.getMainLooper());
    }
  }

  public final boolean checkSession(boolean z, boolean isMetadata) {
    // Delegates to the session controller unchanged.
    return this.taskDispatcher.checkSession(z, isMetadata);
  }

  public final void postTask() {
    // The time is read before the task is built, so the task carries its submission time.
    long currentTimeMillis = ((Clock) this.holder.clock).currentTimeMillis();
    TaskExecutor taskExecutor = getTaskExecutor();
    WorkerTask workerTask = new WorkerTask(this, currentTimeMillis);
    // prepare() runs before execute, and a null task is rejected before submission.
    taskExecutor.prepare();
    SignatureHasher.checkNotNull(workerTask);
    // The wrapper carries the message used when the task fails on the worker thread.
    taskExecutor.execute(new ExecutorTask(taskExecutor, workerTask, "Task exception on worker thread"));
  }

  public static Handler getHandler(WorkerHandlerManager workerHandlerManager) {
    // Returns null until initHandler has run.
    return workerHandlerManager.handler;
  }
}
