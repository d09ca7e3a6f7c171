/*
 * Progress bar that avoids flicker: after show() it appears only once minDelay has passed, and
 * once visible it stays for at least minShowTime before hide() takes effect. State is kept in
 * showRequested, in showStartTime (-1 while not shown) and in attachedToWindow. The delayed work
 * runs as ProgressRunnable tasks that set the visibility and record or clear showStartTime.
 */
package ar.zalvilin.core.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public final class ContentLoadingProgressBar extends ProgressBar {

   public boolean attachedToWindow;
    /**
     * Both delays are milliseconds of SystemClock.uptimeMillis and default to 500. Changing them
     * affects only tasks posted afterwards.
     */
    public long minDelay;
    public long minShowTime;
    public final Runnable delayedHide;
   public final Runnable delayedShow;
    public long showStartTime;
    public boolean showRequested;

    public final long getMinDelay() {
      return this.minDelay;
   }

    public final long getMinShowTime() {
      return this.minShowTime;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.attachedToWindow = true;
      // A show requested while the bar was detached posted nothing, so it is scheduled now. Here 0
      // is View.VISIBLE.
      final boolean notVisible = this.getVisibility() != 0;
      if (this.showRequested && notVisible) {
         this.postDelayed(this.delayedShow, this.minDelay);
      }
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.attachedToWindow = false;
      this.removeCallbacks(this.delayedHide);
      this.removeCallbacks(this.delayedShow);
      // Detaching cancels any pending hide, so a bar still showing after hide() is hidden at once
      // here instead of being left visible.
      if (!this.showRequested) {
         final long showStartTime = this.showStartTime;
         if (showStartTime != -1) {
            this.setVisibility(8);
         }
      }

      this.showStartTime = -1;
   }

    public final void setMinDelay(long minDelay) {
      this.minDelay = minDelay;
   }

    public final void setMinShowTime(long minShowTime) {
      this.minShowTime = minShowTime;
   }

   public final void hide() {
      if (this.showRequested) {
         this.showRequested = false;
         if (this.attachedToWindow) {
            this.removeCallbacks(this.delayedShow);
         }

         // Example: shown at uptime 1000 with minShowTime 500, a hide() at 1200 gives diff 200, so
         // the hide is posted 300 ms later; at 1600 the bar would hide at once. A bar that was
         // never shown (-1) goes straight to GONE, which also covers a show still waiting on
         // minDelay.
         final long diff = SystemClock.uptimeMillis() - this.showStartTime;
         if (this.showStartTime != -1 && diff < this.minShowTime) {
            this.postDelayed(this.delayedHide, this.minShowTime - diff);
         } else {
            this.setVisibility(8);
            this.showStartTime = -1;
         }
      }
   }

   public final void show() {
      if (!this.showRequested) {
         this.showRequested = true;
         if (this.attachedToWindow) {
            this.removeCallbacks(this.delayedHide);
            // Cancelling a pending hide keeps an already visible bar up without restarting its
            // timer. Only a bar not yet shown waits minDelay again.
            if (this.showStartTime == -1) {
               this.postDelayed(this.delayedShow, this.minDelay);
            }
         }
      }
   }

   public ContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyle, int flags, DefaultConstructorMarker marker) {
      this(context, (flags & 2) != 0 ? null : attrs, (flags & 4) != 0 ? android.R.attr.progressBarStyle : defStyle);
   }

   public ContentLoadingProgressBar(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public ContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      if (context == null) {
         Intrinsics.throwParameterIsNullNPE("context");
         throw null;
      }

      this.minShowTime = 500L;
      this.minDelay = 500L;
      this.showStartTime = -1;
      this.delayedHide = (Runnable)(new ProgressRunnable(0, this));
      this.delayedShow = (Runnable)(new ProgressRunnable(1, this));
      this.showRequested = this.getVisibility() == 0;
   }
}
