/*
 * RecyclerView that tracks a horizontal scroll offset next to a target offset and saves both
 * across state restore. onScrolled advances the current offset by each horizontal delta.
 * advanceTargetScroll moves the target and smooth-scrolls by the gap between target and current.
 * It also re-parents a child that addView rejects and returns null instead of throwing for a child
 * that has no holder here.
 */
package unnamed;

import androidx.core.os.BundleKt;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public class OffsetRecyclerView extends RecyclerView {
    /**
     * Summed horizontal scroll deltas reported through onScrolled.
     */
    public int currentScrollOffset;
    /**
     * Offset the view is scrolling toward; it can run ahead of currentScrollOffset while a smooth
     * scroll is in progress.
     */
    public int targetScrollOffset;

    public OffsetRecyclerView(Context context) {
        this(context, null, 0);
    }

    public OffsetRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OffsetRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        try {
            super.addView(child, index, params);
        } catch (IllegalStateException e) {
            // The child is still attached elsewhere: detach it and add it again
            if (child.getParent() != null) {
                // Only a ViewGroup parent can have the child removed, so any other parent type
                // leaves v null and the retry is skipped.
                ViewGroup v = null;
                if (child.getParent() instanceof ViewGroup) {
                    v = (ViewGroup) child.getParent();
                }
                if (v != null) {
                    v.removeView(child);
                }
                // Retried once the child is detached; a second IllegalStateException from this
                // call is not caught.
                super.addView(child, index, params);
            }
        }
    }

    public final int getCurrentScrollOffset() {
        return this.currentScrollOffset;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast requires a state made by onSaveInstanceState below; the key strings must stay
        // identical in both methods.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("view_state"));
        this.currentScrollOffset = bundle.getInt("current_scroll_offset");
        this.targetScrollOffset = bundle.getInt("target_scroll_offset");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Pair<String, ?>[] v = new Pair[3];
        v[0] = new Pair<>("view_state", super.onSaveInstanceState());
        v[1] = new Pair<>("current_scroll_offset", this.currentScrollOffset);
        v[2] = new Pair<>("target_scroll_offset", this.targetScrollOffset);
        // The superclass state is nested under its own key so onRestoreInstanceState can hand it
        // back to the superclass.
        return BundleKt.bundleOf(v);
    }

    /**
     * Setting both fields makes the gap zero, so a later advanceTargetScroll scrolls only by its
     * own delta.
     */
    public final void setScrollOffset(int offset) {
        this.currentScrollOffset = offset;
        this.targetScrollOffset = offset;
    }

    @Override
    public ViewHolder getChildViewHolder(View child) {
        ViewHolder v = null;
        try {
            v = super.getChildViewHolder(child);
        } catch (IllegalArgumentException ignore) {
            // not a direct child of this view: no holder
        }
        // Null when the superclass rejects the view with IllegalArgumentException.
        return v;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only dx is tracked; vertical movement does not change the offset.
        this.currentScrollOffset += dx;
    }

    public final void advanceTargetScroll(int dx) {
        this.targetScrollOffset += dx;
        // The parameter is reused for the remaining gap. Example: current 100 and target 100,
        // advance by 30 gives target 130 and a scroll of 30. Called again with 20 after only 15
        // pixels have scrolled, target becomes 150 and the scroll is 150 - 115 = 35.
        dx = this.targetScrollOffset - this.currentScrollOffset;
        // A zero gap starts no scroll.
        if (dx != 0) {
            this.smoothScrollBy(dx, 0);
        }

    }
}
