/*
 * A ConstraintLayout that lets callers hook into focus handling through two optional Kotlin
 * function fields. focusSearch asks the search listener first and uses its answer unless that
 * answer is null. requestChildFocus reports each child focus change to the child-focus listener
 * before the normal handling runs.
 */
package ar.zalvilin.tv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BrowseConstraintLayout extends ConstraintLayout {
    public Function2<? super View, ? super Integer, ? extends View> onFocusSearchListener;
    public Function2<? super View, ? super View, Unit> onChildFocusListener;

    public BrowseConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrowseConstraintLayout(Context context, AttributeSet attrs) {
        // Mask 4 sets only defStyleAttr to its default of 0, so the given attrs still pass
        // through.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public BrowseConstraintLayout(Context context) {
        // Mask 6 is 2 plus 4, so both attrs and defStyleAttr take their defaults.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    // Default-arguments bridge: bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0
    public BrowseConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final Function2<View, Integer, View> getOnFocusSearchListener() {
        return (Function2<View, Integer, View>) this.onFocusSearchListener;
    }

    public final void setOnFocusSearchListener(Function2<? super View, ? super Integer, ? extends View> listener) {
        this.onFocusSearchListener = listener;
    }

    public final Function2<View, View, Unit> getOnChildFocusListener() {
        return (Function2<View, View, Unit>) this.onChildFocusListener;
    }

    public final void setOnChildFocusListener(Function2<? super View, ? super View, Unit> listener) {
        this.onChildFocusListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        Function2<? super View, ? super Integer, ? extends View> listener = this.onFocusSearchListener;
        View view;
        // If there is no listener, or the listener returns null, the standard ConstraintLayout
        // search runs for the same focused view and direction.
        return listener != null && (view = listener.invoke(focused, direction)) != null ? view : super.focusSearch(focused, direction);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        Function2<? super View, ? super View, Unit> listener = this.onChildFocusListener;
        if (listener != null) {
            // Called before super so the listener sees the change before it propagates up to the
            // parent.
            listener.invoke(child, focused);
        }

        super.requestChildFocus(child, focused);
    }
}
