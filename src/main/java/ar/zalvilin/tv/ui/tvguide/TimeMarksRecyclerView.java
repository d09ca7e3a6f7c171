/*
 * Draws a vertical current-time line over a scrolling programme grid whose left gutter is 80 dp
 * wide. updateTimeLine turns the seconds elapsed since the channel start into a pixel x, subtracts
 * the current scroll offset and adds the gutter. onScrolled then shifts that x by each scroll
 * delta, so the line follows the content between updates. onDraw paints the line only while the
 * indicator flag is set, clipped to the area right of the gutter.
 */
package ar.zalvilin.tv.ui.tvguide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import unnamed.OffsetRecyclerView;
import unnamed.ResourceUtils;
import unnamed.ViewUtilsKt;

public final class TimeMarksRecyclerView extends OffsetRecyclerView {
    public final Paint linePaint = new Paint(1);

    /**
     * Never consumes touches, and the RecyclerView touch handling in super is skipped, so the list
     * cannot be dragged by touch.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public final int gutterWidth = ViewUtilsKt.dp(this, 80);

    public float timeLineX;

    public float timeLineEndY;

    public boolean currentTimeIndicatorVisible;

    /**
     * Redraws only when the value actually changes.
     */
    public final void setCurrentTimeIndicatorVisible(boolean value) {
        if (this.currentTimeIndicatorVisible != value) {
            this.currentTimeIndicatorVisible = value;
            this.invalidate();
        }

    }

    /**
     * Example: a start 1200 s ago with a 300 px slot width gives 1200 × 300 / 1800 = 200 px, and a
     * scroll offset of 50 leaves 150 px plus the gutter. When the selected channel is not visible,
     * the line stops at selectedChannelTop and is drawn 2 dp thick rather than 1 dp over the full
     * height.
     */
    public final void updateTimeLine(long channelStartTimeSeconds, boolean selectedChannelVisible, int selectedChannelTop) {
        long currentTime = System.currentTimeMillis() / 1000;
        long timeElapsed = currentTime - channelStartTimeSeconds;
        Context context = this.getContext();
        int timeWidth = ResourceUtils.getIntValue(context, 2131100053);
        // timeWidth is the width of a 30-minute (1800 s) slot
        float rawTimeLineX = (float)(timeElapsed * (long)timeWidth) / 1800.0F;
        float offset = (float)this.getCurrentScrollOffset();
        this.timeLineX = rawTimeLineX - offset + (float)this.gutterWidth;
        this.timeLineEndY = selectedChannelVisible ? (float)this.getHeight() : (float)selectedChannelTop;
        this.linePaint.setStrokeWidth((float)ViewUtilsKt.dp(this, selectedChannelVisible ? 1 : 2));
        this.invalidate();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Content moving left (positive dx) moves the line left by the same amount, keeping it on
        // the same time until the next updateTimeLine.
        this.timeLineX -= (float)dx;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.currentTimeIndicatorVisible) {
            // save and restore keep the gutter clip from affecting anything drawn afterwards.
            canvas.save();
            canvas.clipRect(this.gutterWidth, 0, this.getWidth(), this.getHeight());
            canvas.drawLine(this.timeLineX, 0.0F, this.timeLineX, this.timeLineEndY, this.linePaint);
            canvas.restore();
        }

    }

    public TimeMarksRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(ContextCompat.getColor(context, 2131034180));
    }

    // Default-arguments constructor: bits set in mask select the default values.
    public TimeMarksRecyclerView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public TimeMarksRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TimeMarksRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
