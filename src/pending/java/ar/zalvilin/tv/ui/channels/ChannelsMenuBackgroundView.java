package ar.zalvilin.tv.ui.channels;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

/**
 * Tinted overlay that takes clicks and can leave one horizontal band unpainted.
 */
public final class ChannelsMenuBackgroundView
        extends ImageView {

    public int clipTop;
    public int clipHeight;

    public ChannelsMenuBackgroundView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ChannelsMenuBackgroundView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ChannelsMenuBackgroundView(Context context, AttributeSet attributeSet, int i) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super(context, attributeSet, i);
        setImageDrawable(new ColorDrawable(1711276032));
        // A clickable view consumes touches, so they do not reach the views underneath.
        setClickable(true);
    }

    public /* synthetic */ ChannelsMenuBackgroundView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setClipRect(int i, int i2) {
        // Redraws only when the band actually changes.
        if (clipTop != i || clipHeight != i2) {
            clipTop = i;
            clipHeight = i2;
            invalidate();
        }
    }

    // Leaves the horizontal band [clipTop, clipTop + clipHeight) undrawn
    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // A band starting at 0 or above is ignored and the whole view is drawn.
        if (clipTop > 0) {
            // Save and restore keep the DIFFERENCE clip from affecting later drawing.
            canvas.save();
            canvas.clipRect(0.0f, (float) clipTop, (float) getWidth(), (float) (clipTop + clipHeight), Region.Op.DIFFERENCE);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
