/*
 * Runnable that queues a MiniListener for the owner on the controller's worker executor, wrapped
 * in an ExecutorTask labelled for exceptions on the worker thread.
 */
package unnamed;

public final class WorkerTask2 implements Runnable {
    
    public final SessionHelper owner;
    
    public WorkerTask2(SessionHelper owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        SessionHelper helper = owner;
        WorkerExecutor executor = helper.controller.getExecutor();
        MiniListener listener = new MiniListener(helper);
        // Both checks run before runAnon, so a failing check leaves nothing queued.
        executor.checkStarted();
        ByteUtils.checkNotNull(listener);
        executor.runAnon(new ExecutorTask(executor, listener, "Task exception on worker thread"));
    }
}
