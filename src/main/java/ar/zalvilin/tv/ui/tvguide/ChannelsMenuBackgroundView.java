/*
 * Covers an area with a translucent, clickable layer and can leave a horizontal band of it
 * undrawn. setClip stores the band's top and height and redraws only when either one changes.
 * onDraw cuts that band out with a DIFFERENCE clip around the image drawing.
 */
package ar.zalvilin.tv.ui.tvguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

/**
 * Clickable translucent background that can leave a horizontal band undrawn.
 */
public final class ChannelsMenuBackgroundView extends ImageView {
    public int clipTop;

    public int clipHeight;

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter("canvas");
            throw null;
        }

        // An empty band is never clipped, so a clipHeight of 0 or less draws everything, whatever
        // clipTop is.
        if (this.clipHeight > 0) {
            canvas.save();
            // Example: top 100 and height 50 leave y 100..150 undrawn across the full width. Save
            // and restore keep the clip from reaching later drawing.
            canvas.clipRect(0.0F, clipTop, getWidth(), clipTop + clipHeight, Region.Op.DIFFERENCE);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    public final void setClip(int top, int height) {
        if (this.clipTop != top || this.clipHeight != height) {
            this.clipTop = top;
            this.clipHeight = height;
            this.invalidate();
        }
    }

    public ChannelsMenuBackgroundView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public ChannelsMenuBackgroundView(Context context) {
        this(context, (AttributeSet)null, 0, 6, null);
    }

    public ChannelsMenuBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context == null) {
            Intrinsics.checkNotNullParameter("context");
            throw null;
        }

        // Alpha 102 of 255 with zero red, green and blue, which is about 40 percent black.
        this.setImageDrawable(new ColorDrawable(102 << 24));
        // Being clickable, it consumes taps within its bounds so they do not reach the views
        // underneath.
        this.setClickable(true);
    }

    public ChannelsMenuBackgroundView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyle to 0.
        this(context, attrs, 0, 4, null);
    }


}
