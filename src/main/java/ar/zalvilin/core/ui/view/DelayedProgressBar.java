/*
 * ProgressBar that can defer its showing by one second. showDelayed drops any queued showRunnable,
 * posts it again with a 1000 ms delay and sets delayPending. Detaching only removes the queued
 * runnable and keeps the flag, so reattaching posts it again. cancelAndHide removes the runnable,
 * sets visibility to GONE and clears the flag. On API 24 and 25 a fixed style resource is passed
 * and the default style attribute becomes 0.
 */
package ar.zalvilin.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DelayedProgressBar extends ProgressBar {
    
    public static final boolean isNougatDevice = Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25;
    public boolean delayPending;
    public final ProgressRunnable showRunnable = new ProgressRunnable(0, this);

    public DelayedProgressBar(Context context) {
        // Mask 6 sets bits 2 and 4, so the four-argument constructor replaces both attrs and
        // defStyleAttr with their defaults.
        this(context, null, 0, 6, null);
    }

    public DelayedProgressBar(Context context,
                              AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults only defStyleAttr.
        this(context, attrs, 0, 4, null);
    }

    public DelayedProgressBar(Context context,
                              AttributeSet attrs, int defStyleAttr) {
        // The style resource is non-zero only on the two Nougat levels flagged by isNougatDevice.
        super(context, attrs, defStyleAttr, isNougatDevice ? 2132018946 : 0);
    }

    // Bits of mask select which arguments fall back to their defaults
    public DelayedProgressBar(Context context,
                              AttributeSet attrs, int defStyleAttr, int mask,
                              DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? isNougatDevice ? 0 : android.R.attr.progressBarStyle : defStyleAttr);
    }

    public static void showDelayed(DelayedProgressBar bar) {
        ProgressRunnable runnable = bar.showRunnable;
        // Removing the runnable first makes repeated calls restart the countdown rather than queue
        // a second run.
        bar.removeCallbacks(runnable);
        bar.postDelayed(runnable, 1000L);
        bar.delayPending = true;
    }

    public boolean isDelayPending() {
        return this.delayPending;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this.showRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.delayPending) {
            // This re-arms the full one-second delay, not the time that was left before detaching.
            showDelayed(this);
        }
    }

    public void cancelAndHide() {
        removeCallbacks(this.showRunnable);
        setVisibility(GONE);
        this.delayPending = false;
    }

    @Override
    public final void draw(Canvas canvas) {
        try {
            super.draw(canvas);
        } catch (NullPointerException e) {
            // A NullPointerException from the platform draw is swallowed, and a ProgressRunnable
            // built with 1 is queued on this view instead.
            post(new ProgressRunnable(1, this));
        }
    }

}
