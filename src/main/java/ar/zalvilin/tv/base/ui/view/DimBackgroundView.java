package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ar.zalvilin.tv.R;
import unnamed.ViewUtilsKt;

/**
 * Translucent black overlay. It is clickable, so touches do not reach views beneath it. It can
 * leave a horizontal band or a path undimmed.
 */
public final class DimBackgroundView extends AppCompatImageView
{
    public final float cutoutInset = getResources().getDimension(R.dimen.cutout_inset);
    public final float cutoutHorizontalInset = ViewUtilsKt.dp(this, 8);
    public int cutoutTop;
    public int cutoutHeight;
    public Path clipPath;

    public DimBackgroundView(Context context) {
        this(context, null, 0, 6, null);
    }

    public DimBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public DimBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setImageDrawable(new ColorDrawable(0x99000000));
        setClickable(true);
    }

    // Bits 2 and 4 of mask fall back to the default attribute set and style.
    public DimBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Redraws only when the band actually changes.
     */
    public final void setCutout(int cutoutTop, int cutoutHeight) {
        if (this.cutoutTop == cutoutTop && this.cutoutHeight == cutoutHeight) {
            return;
        }
        this.cutoutTop = cutoutTop;
        this.cutoutHeight = cutoutHeight;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float inset = cutoutInset;
        // The band takes precedence over clipPath; a cutoutHeight of 0 or less disables it. The band
        // runs from the horizontal inset to the right edge and is shrunk by the inset at top and
        // bottom. For example, top 100, height 60 and inset 4 leave rows 104 to 156 clear.
        if (cutoutHeight > 0) {
            // Restored in finally so the clip never leaks into later drawing on this canvas.
            int save = canvas.save();
            try {
                canvas.clipRect(cutoutHorizontalInset,
                        (float) cutoutTop + inset,
                        (float) canvas.getWidth(),
                        (float) (cutoutTop + cutoutHeight) - inset,
                        Region.Op.DIFFERENCE);
                super.onDraw(canvas);
            } finally {
                canvas.restoreToCount(save);
            }
        } else if (clipPath != null) {
            int save = canvas.save();
            try {
                canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
                super.onDraw(canvas);
            } finally {
                canvas.restoreToCount(save);
            }
        } else {
            super.onDraw(canvas);
        }
    }
}
