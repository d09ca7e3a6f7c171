package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AnimatorBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FlagHolder;
import unnamed.FloatAnimator;
import unnamed.PulseInterpolator;
import unnamed.PulseListener;

/**
 * Rounded-rect frame that pulses its alpha.
 */
public final class FlashingFrameView extends View {

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float cornerRadius = FlagHolder.resDimension(this, 2131165292);
    public FloatAnimator pulseAnimator;

    /**
     * Simple Constructor for View.
     * @param context Context
     */
    public FlashingFrameView(Context context) {
        this(context, null, 0);
    }

    /**
     * Constructor for View with XML attributes.
     * @param context Context
     * @param attrs AttributeSet
     */
    public FlashingFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor for View with XML attributes and a default style.
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public FlashingFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    // Bits 2 and 4 of mask fall back to the default attribute set and style.
    public FlashingFrameView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless pulse when the view leaves the window. The view also goes GONE.
        stopAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stroke is centred on the outline, so the rectangle is inset by half its width to
        // keep it inside the view. A 1.5 dp stroke at density 2 is 3 px, giving a 1.5 px inset.
        float strokeWidth = strokePaint.getStrokeWidth();
        float left = strokeWidth / 2.0f;
        float top = strokeWidth / 2.0f;
        float right = (float) getWidth() - (strokeWidth / 2.0f);
        float bottom = (float) getHeight() - (strokeWidth / 2.0f);

        //noinspection UnnecessaryLocalVariable
        float ry = cornerRadius;
        float rx = ry;
        canvas.drawRoundRect(left, top, right, bottom, rx, ry, strokePaint);
    }

    /**
     * Starts the continuous alpha pulse animation.
     */
    public final void startAnimation() {
        // Does nothing while a pulse is already running. Until the first start, the paint keeps
        // its default color and width.
        if (pulseAnimator == null) {
            FloatAnimator animator = FloatAnimator.ofFloat(this, View.ALPHA, 0.3f, 1.0f);
            // Reverse on each repeat, repeat forever.
            animator.repeatMode = 2;
            animator.repeatCount = -1;
            animator.setInterpolator((PulseInterpolator) FlagHolder.defaultInterpolator.getValue());
            animator.setDuration(1000L);
            animator.addListener(new PulseListener(this));
            animator.start();
            pulseAnimator = animator;
            int overlayColor = getContext().getColor(2131099904);
            strokePaint.setColor(overlayColor);
            float pixels = 1.5f;
            // Converts 1.5 dp to pixels for the current screen density.
            strokePaint.setStrokeWidth(pixels * getContext().getResources().getDisplayMetrics().density);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Stops the pulse animation and hides the view.
     */
    public final void stopAnimation() {
        AnimatorBase animator = pulseAnimator;
        if (animator != null) {
            animator.cancel();
            // Cleared so the next startAnimation builds a fresh animator.
            pulseAnimator = null;
            setVisibility(GONE);
        }
    }

}
