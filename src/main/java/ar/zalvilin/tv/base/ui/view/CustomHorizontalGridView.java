/*
 * Leanback horizontal grid that wraps D-pad left on the first item to the last item, through a
 * key-intercept listener set in the constructor, and that sends exceptions thrown from layout or
 * touch handling to GridViewHelper.recover instead of letting them propagate.
 * GridViewHelper.attach is also called once per construction.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.leanback.widget.HorizontalGridView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.GridViewHelper;

public final class CustomHorizontalGridView extends HorizontalGridView {

    public static final int DEFAULT_FLAGS;
    public boolean leftCyclingEnabled;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CustomHorizontalGridView(final Context context, final AttributeSet set, final int n, final int n2, final DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (n2 & 0x2) != 0x0 ? null : set, (n2 & 0x4) != 0x0 ? 0 : n);
    }

    public CustomHorizontalGridView(final Context context) {
        this(context, null, 0, 6, null);
    }

    public CustomHorizontalGridView(final Context context, final AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    public CustomHorizontalGridView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // Wrap-around starts enabled; setLeftCyclingEnabled(false) turns it off.
        this.leftCyclingEnabled = true;
        this.setOnKeyInterceptListener(this::onInterceptKeyEvent);
        GridViewHelper.attach(this);
    }

    @Override
    public final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        try {
            super.onLayout(b, n, n2, n3, n4);
        }
        catch (Exception ex) {
            // Any exception from the superclass layout is caught; the grid calls recover and this
            // pass ends without rethrowing.
            GridViewHelper.recover(this);
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        boolean onTouchEvent = false;
        try {
            onTouchEvent = super.onTouchEvent(motionEvent);
            return onTouchEvent;
        }
        catch (Exception ex) {
            GridViewHelper.recover(this);
            // Reports the touch as not handled when the superclass threw.
            return false;
        }
    }

    // D-pad left on the first item wraps to the last one while leftCyclingEnabled is set.
    public final boolean onInterceptKeyEvent(final KeyEvent event) {
        final RecyclerView.Adapter adapter = this.getAdapter();
        final int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Every condition must hold: more than one item, a fresh DPAD_LEFT press (ACTION_DOWN with
        // repeat count 0, so holding the key does not keep wrapping), and selection at position 0.
        // A null adapter counts as zero items and never wraps.
        if (this.leftCyclingEnabled && itemCount > 1 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && this.getSelectedPosition() == 0) {
            // With 5 items, selection jumps from 0 to 4; returning true consumes the key so the
            // grid does not move on it as well.
            this.setSelectedPosition(itemCount - 1);
            return true;
        }
        // Any other key is left to normal handling.
        return false;
    }

    public final void setLeftCyclingEnabled(final boolean leftCyclingEnabled) {
        this.leftCyclingEnabled = leftCyclingEnabled;
    }
}
