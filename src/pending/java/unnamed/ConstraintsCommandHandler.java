/*
 * Keeps the context, start id and command for one run, and builds a ConstraintsTracker from the
 * context and the command's task executor.
 */
package unnamed;

import android.content.Context;

public class ConstraintsCommandHandler {
  public static final String TAG = Logger.tagWithPrefix("ConstraintsCmdHandler");

  public final Context context;
  public final int startId;
  public final ConstraintsTracker constraintsTracker;
  public final Command command;

  public ConstraintsCommandHandler(Context context, int startId, Command command) {
    this.context = context;
    this.startId = startId;
    this.command = command;
    // command must be non-null, because it is dereferenced here.
    ExecutorHolder taskExecutor = command.taskExecutor;
    constraintsTracker = new ConstraintsTracker(this.context, taskExecutor, null);
  }
}
