package ar.zalvilin.core.ui.view;

import android.os.SystemClock;
import android.widget.ProgressBar;

// Action 0 hides the progress bar, action 1 shows it.
public final class ProgressRunnable implements Runnable {
   public final int action;
   public final Object target;

   public ProgressRunnable(int action, Object target) {
      super();
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
	   // Action 1 records when the bar appeared, for hide() to enforce minShowTime. Action 0
	   // resets it to -1, meaning not shown. Any other value throws.
	   // DelayedProgressBar: action 0 shows it once its delay has passed, action 1 draws it again.
	   if (target instanceof DelayedProgressBar) {
		   DelayedProgressBar bar = (DelayedProgressBar) target;
		   if (action == 0) {
			   bar.delayPending = false;
			   bar.setVisibility(ProgressBar.VISIBLE);
		   } else {
			   bar.invalidate();
		   }
		   return;
	   }
	   switch (action) {
		   case 0:
			   ((ContentLoadingProgressBar) target).setVisibility(ProgressBar.GONE);
			   ((ContentLoadingProgressBar) target).showStartTime = -1L;
			   break;
		   case 1:
			   ((ContentLoadingProgressBar) target).showStartTime = SystemClock.uptimeMillis();
			   ((ContentLoadingProgressBar) target).setVisibility(ProgressBar.VISIBLE);
			   break;
		   default:
			   throw null;
	   }
   }
}
