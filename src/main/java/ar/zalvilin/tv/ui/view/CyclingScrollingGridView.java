/*
 * A vertical grid whose up and down focus movement can wrap around the ends. The cycling flag is
 * read once from a styled attribute and defaults to true. focusSearch uses it to jump the
 * selection from the last item to the first, or back, when the normal search finds nothing
 * further.
 */
package ar.zalvilin.tv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ar.zalvilin.tv.R;

public class CyclingScrollingGridView extends VerticalGridView {
    public final boolean cycling;

    public final boolean isCycling() {
        return this.cycling;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View nextFocusView = super.focusSearch(focused, direction);
        // When the base search hands back the same view, there is no item further in that
        // direction.
        if (nextFocusView == focused && this.cycling) {
            RecyclerView.Adapter adapter = this.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            // With zero or one item there is nothing to wrap to.
            if (itemCount > 1) {
                // Wrap around from the last item to the first and vice versa
                if (direction == 130 && this.getSelectedPosition() == itemCount - 1) {
                    this.setSelectedPosition(0);
                } else if (direction == 33 && this.getSelectedPosition() == 0) {
                    this.setSelectedPosition(itemCount - 1);
                }
            }
        }

        // The focused view itself is still returned; the wrap happens through the selection
        // change.
        return nextFocusView;
    }

    public CyclingScrollingGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CyclingScrollingGridView, defStyle, 0);
        // Index 0 is the first attribute of the styleable array; recycle must follow to release
        // the array.
        this.cycling = styledAttrs.getBoolean(0, true);
        styledAttrs.recycle();
    }

    // Default-arguments constructor: bits set in mask select the default values.
    public CyclingScrollingGridView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // The one-argument constructor passes mask 6, which nulls attrs and zeroes defStyle; mask
        // 4 keeps attrs and only zeroes defStyle.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public CyclingScrollingGridView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CyclingScrollingGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
