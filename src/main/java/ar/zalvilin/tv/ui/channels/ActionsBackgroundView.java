/*
 * A translucent dark overlay that can leave one horizontal band undrawn; callers move the band
 * with setClipRange, which redraws only on change.
 */
package ar.zalvilin.tv.ui.channels;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionsBackgroundView extends ImageView {
    /**
     * Written directly, this and clipTop take effect only at the next redraw; setClipRange also
     * requests one.
     */
    public int clipHeight;
    public int clipTop;

    public ActionsBackgroundView(Context context) {
        // Mask 6 sets bits 2 and 4, so attributes become null and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public ActionsBackgroundView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and defaults only defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public ActionsBackgroundView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setClipRange(int top, int height) {
        if (this.clipTop != top || this.clipHeight != height) {
            this.clipTop = top;
            this.clipHeight = height;
            invalidate();
        }
    }

    // Leaves the horizontal band from clipTop to clipTop + clipHeight undrawn.
    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNull(canvas, "canvas");
        // An empty band is never clipped, so a clipHeight of 0 draws everything whatever
        // clipTop is.
        if (this.clipHeight > 0) {
            // Saving and restoring keeps the clip from affecting anything the canvas draws
            // afterwards.
            canvas.save();
            // With clipTop 40 and clipHeight 20, rows 40 to 60 stay undrawn across the full width.
            canvas.clipRect(0.0f, (float) this.clipTop, (float) getWidth(), (float) (this.clipTop + this.clipHeight), Region.Op.DIFFERENCE);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }

    public ActionsBackgroundView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNull(context, "context");
        // Black with alpha 0x66, about 40% opacity.
        setImageDrawable(new ColorDrawable(0x66000000));
        setClickable(true);
    }
}
