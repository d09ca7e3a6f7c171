/*
 * Runnable that hands its task request to the static TaskDispatcher.dispatch on whichever thread
 * runs it.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
    public final TaskDispatcher owner;
    public final TaskRequest task;

    public DispatchTask2(TaskDispatcher owner, TaskRequest task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskDispatcher.dispatch(owner, task);
    }
}
