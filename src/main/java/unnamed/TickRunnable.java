package unnamed;

import ar.zalvilin.tv.base.ui.view.CustomTextClock;

/**
 * CustomTextClock's minute tick (kind 11): shows the current time again and comes back a minute
 * later, for as long as the clock keeps it posted.
 */
public final class TickRunnable implements Runnable {
    public final int kind;
    public final CustomTextClock clock;

    public TickRunnable(int kind, CustomTextClock clock) {
        this.kind = kind;
        this.clock = clock;
    }

    @Override
    public void run() {
        // Setting the same time zone makes TextClock format the current time again.
        clock.setTimeZone(clock.getTimeZone());
        clock.postDelayed(this, 60000L);
    }
}
