/*
 * Draws a frame that is two thin horizontal lines at rest and a thick full rectangle pulsing in
 * alpha while flashing. startFlashing creates, starts and stores an alpha animator, and onDraw
 * treats a non-null animator as the flashing state. stopFlashing cancels the animator, clears the
 * field and fades back to the resting alpha of 0.5. Both switches also swap the stroke width and
 * redraw.
 */
package ar.zalvilin.tv.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FlashingListener;
import unnamed.ViewUtilsKt;

public final class FlashingFrameView extends View {
    public final float strokeThin;
    public final float strokeThick;
    public final Paint paint;
    public ValueAnimator animator;

    public final void startFlashing() {
        // Alpha runs from 0.5 to 1.0 over 500 ms per pass; the animator is kept so that onDraw and
        // stopFlashing can see it.
        ObjectAnimator flashAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, new float[]{0.5F, 1.0F});
        flashAnimator.setRepeatMode(2);
        flashAnimator.setRepeatCount(-1);
        flashAnimator.setDuration(500L);
        flashAnimator.addListener(new FlashingListener(this));
        flashAnimator.start();
        this.animator = flashAnimator;
        this.paint.setStrokeWidth(this.strokeThick);
        this.invalidate();
    }

    public final void stopFlashing() {
        ValueAnimator current = this.animator;
        if (current != null) {
             current.cancel();
        }

        // Clearing the field is what switches onDraw back to the two-line form.
        this.animator = (ValueAnimator)null;
        // Fades alpha back to the 0.5 set in the constructor, rendering through a hardware layer
        // during the fade.
        this.animate().alpha(0.5F).withLayer();
        this.paint.setStrokeWidth(this.strokeThin);
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke;
        if (this.animator != null) {
            // Full frame while flashing, otherwise only top and bottom lines
            stroke = this.strokeThick / (float)2;
            // The stroke is centred on the path, so insetting by half its width keeps the outer
            // edge inside the view; for example, a 4 px stroke gives a rectangle from 2 to width −
            // 2.
            canvas.drawRect(stroke, stroke, (float)this.getWidth() - stroke, (float)this.getHeight() - stroke, this.paint);
        } else {
            // The same half-width inset keeps the top and bottom lines fully visible.
            stroke = this.strokeThin / (float)2;
            canvas.drawLine(0.0F, stroke, (float)this.getWidth(), stroke, this.paint);
            canvas.drawLine(0.0F, (float)this.getHeight() - stroke, (float)this.getWidth(), (float)this.getHeight() - stroke, this.paint);
        }

    }

    public FlashingFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.strokeThin = (float)ViewUtilsKt.dp(this, 1);
        this.strokeThick = (float)ViewUtilsKt.dp(this, 2);
        this.paint = new Paint(1);
        this.setAlpha(0.5F);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeThin);
        this.paint.setColor(-1);
    }

    // Default-arguments constructor: bits set in mask select the default values.
    public FlashingFrameView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public FlashingFrameView(Context context) {
        this(context, null, 0, 6, null);
    }

    public FlashingFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
