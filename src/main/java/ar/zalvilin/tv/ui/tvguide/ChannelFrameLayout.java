/*
 * Paints a backdrop before its children are drawn. dispatchDraw fills a channel column strip on
 * the left, then optionally a program details area to its right that starts
 * programDetailsBackgroundMargin pixels down, then a divider along the bottom edge. The column
 * width, divider height and all three colors are read from resources in the constructor. The two
 * setters change the details area and request a redraw only when the value actually changes, so
 * repeated calls with the same value trigger no redraw.
 */
package ar.zalvilin.tv.ui.tvguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.CharUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import unnamed.Intrinsics;
import unnamed.ViewUtilsKt;

/**
 * Frame that draws the channel column background, an optional program details
 * background and a bottom divider behind its children.
 */
public final class ChannelFrameLayout extends FrameLayout {
    public final float channelColumnWidth;

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint programDetailsPaint;

    public float programDetailsBackgroundMargin;

    public boolean programDetailsBackgroundVisible;

    public final Paint bottomDividerPaint;

    public final int bottomDividerHeight;

    public final void setProgramDetailsBackgroundMargin(float value) {
        if (this.programDetailsBackgroundMargin != value) {
            this.programDetailsBackgroundMargin = value;
            invalidate();
        }
    }

    public final void setProgramDetailsBackgroundVisible(boolean value) {
        if (this.programDetailsBackgroundVisible != value) {
            this.programDetailsBackgroundVisible = value;
            invalidate();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter("canvas");
            throw null;
        }

        float width = (float)this.getWidth();
        float height = (float)this.getHeight();
        float programDetailsBackgroundMargin = this.programDetailsBackgroundMargin;
        // Drawing here, before super, puts these rectangles under the children, and dispatchDraw
        // runs even when the layout has no background of its own. Example: with width 600, height
        // 120, column 200 and margin 42, the column covers x 0..200 by y 0..120 and the details
        // area covers x 200..600 by y 42..120.
        canvas.drawRect(0.0F, 0.0F, this.channelColumnWidth, height, this.backgroundPaint);
        if (this.programDetailsBackgroundVisible) {
            canvas.drawRect(this.channelColumnWidth, programDetailsBackgroundMargin, width, height, this.programDetailsPaint);
        }

        // Drawn after the other two so it covers them. With height 120 and divider height 2, it
        // spans y 118..120 across the full width.
        canvas.drawRect(0.0F, height - (float)this.bottomDividerHeight, width, height, this.bottomDividerPaint);
        super.dispatchDraw(canvas);
    }


    public ChannelFrameLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Default-argument constructor: mask bit value 2 replaces attrs with null, and bit value 4
        // replaces defStyle with 0. The mask 6 passed by the one-argument constructor applies
        // both.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public ChannelFrameLayout(Context context) {
        this(context, (AttributeSet)null, 0, 6, null);
    }

    public ChannelFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context == null) {
            Intrinsics.checkNotNullParameter("context");
            throw null;
        }

        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        this.channelColumnWidth = (float) CharUtils.getDimension(viewContext, 2131099728);
        // Flag 1 is the same anti-alias flag that backgroundPaint uses.
        this.programDetailsPaint = new Paint(1);
        // Starting margin before any setter call, taken from ViewUtilsKt.dp(this, 42).
        this.programDetailsBackgroundMargin = (float)ViewUtilsKt.dp(this, 42);
        this.bottomDividerPaint = new Paint(1);
        viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        this.bottomDividerHeight = CharUtils.getDimension(viewContext, 2131099746);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(ContextCompat.getColor(context, 2131034151));
        this.programDetailsPaint.setStyle(Paint.Style.FILL);
        this.programDetailsPaint.setColor(ContextCompat.getColor(context, 2131034284));
        this.bottomDividerPaint.setStyle(Paint.Style.FILL);
        this.bottomDividerPaint.setColor(ContextCompat.getColor(context, 2131034191));
    }

    public ChannelFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
