/*
 * A text view that can skip one measure and layout pass once it already has a size, keeping its
 * previous measured size, and whose layout requests stay on this view without reaching its
 * parents. Callers set the one-time flag, and each onLayout call clears it.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ForceLayoutTextView extends CustomTextView {
    public boolean ignoreLayoutOneTime;

    public ForceLayoutTextView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ForceLayoutTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public ForceLayoutTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; mask 6
     * from the one-argument constructor yields (context, null, 0).
     */
    public ForceLayoutTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, ((mask & 2) != 0 ? null : attributeSet), ((mask & 4) != 0 ? 0 : defStyleAttr));
    }

    public final boolean getIgnoreLayoutOneTime() {
        return this.ignoreLayoutOneTime;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (!this.shouldSkipLayout()) {
            super.onLayout(changed, left, top, right, bottom);
        }

        // Cleared whether or not the pass was skipped, so one setIgnoreLayoutOneTime(true)
        // suppresses at most one layout.
        this.ignoreLayoutOneTime = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.shouldSkipLayout()) {
            // onMeasure must still report a size, so the previous measured width and height are
            // reused.
            this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    // Only marks this view as needing layout; the request is not passed up to the parents.
    @Override
    public final void requestLayout() {
        this.forceLayout();
    }

    public final void setIgnoreLayoutOneTime(boolean ignore) {
        this.ignoreLayoutOneTime = ignore;
    }

    public boolean shouldSkipLayout() {
        // A view with zero width or height is never skipped, so its first layout still runs.
        return this.getWidth() > 0 && this.getHeight() > 0 && this.ignoreLayoutOneTime;
    }
}
