package ar.zalvilin.tv.ui.channels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ColorResources;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimenResources;
import unnamed.Intrinsics;
import unnamed.ScrollTrackingRecyclerView;
import unnamed.ViewExtensions;

/**
 * Time header that ignores touch and draws a current-time line, clipped out of the left inset.
 */
public final class TimeMarksRecyclerView
        extends ScrollTrackingRecyclerView {
    public final Paint indicatorPaint;
    public float indicatorHeight;

    public final int leftInset;
    public float indicatorX;
    public boolean indicatorVisible;

    public TimeMarksRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TimeMarksRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TimeMarksRecyclerView(Context context, AttributeSet attributeSet, int i) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super(context, attributeSet, i);
        indicatorPaint = new Paint(1);
        // This is the left strip that is excluded when the line is drawn.
        leftInset = ViewExtensions.dpToPx(this, 80);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setColor(ColorResources.getColor(context, 2131034180));
    }

    public /* synthetic */ TimeMarksRecyclerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    // Places the current time line from the timeline start given in seconds
    public final void updateTimeIndicator(long j, boolean z, int i) {
        // j is the timeline start in epoch seconds, so this value is the seconds elapsed since
        // then.
        long currentTimeMillis = (System.currentTimeMillis() / 1000) - j;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The dimension gives pixels per 1800 seconds. For example, 900 seconds at 200 px gives
        // 100, before the scroll offset is subtracted and the inset added.
        indicatorX = currentTimeMillis * DimenResources.getPixelSize(context, 2131100055) / 1800.0F - getCurrentScrollOffset() + leftInset;
        // When z is true, the line spans the full height at 1dp. Otherwise it is i pixels tall at
        // 2dp.
        indicatorHeight = (float) (z ? getHeight() : i);
        this.indicatorPaint.setStrokeWidth((float) ViewExtensions.dpToPx(this, z ? 1 : 2));
        invalidate();
    }

    @Override
    public void onScrolledBy(int i, int i2) {
        super.onScrolledBy(i, i2);
        // Scrolling shifts the line by the distance scrolled instead of recomputing it.
        indicatorX -= (float) i;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        if (indicatorVisible) {
            canvas.save();
            canvas.clipRect(leftInset, 0, getWidth(), getHeight());
            canvas.drawLine(indicatorX, 0.0f, indicatorX, indicatorHeight, indicatorPaint);
            canvas.restore();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Always false, so touches are never consumed here.
        return false;
    }

    public final void setCurrentTimeIndicatorVisible(boolean z) {
        if (indicatorVisible != z) {
            indicatorVisible = z;
            invalidate();
        }
    }
}
