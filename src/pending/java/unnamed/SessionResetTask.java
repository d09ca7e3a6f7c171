/*
 * Scheduled task whose execute prepares the controller's owner, resets the controller with both
 * arguments false, then passes the current time to the owner's tracker.
 */
package unnamed;

/* SessionResetTask.java */
public final class SessionResetTask extends ScheduledTask {
    public final SessionController controller;

    public SessionResetTask(SessionController controller, TaskContext ctx) {
        super(ctx);
        this.controller = controller;
    }

    @Override
    public final void execute() {
        SessionController controller = this.controller;
        controller.owner.prepare();
        boolean flag = false;
        controller.reset(flag, flag);
        // The context clock must be a TimeSource, or the cast throws ClassCastException.
        controller.owner.getTracker().update(((TimeSource) controller.owner.context.clock).currentTime());
    }
}
