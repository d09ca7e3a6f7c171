package ar.zalvilin.tv.ui.channels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;

import unnamed.ChildViews;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.ScrollTrackingRecyclerView;

/**
 * Program row that ignores touch and re-aligns visible titles after scrolling and when children
 * are added.
 */
public final class ProgramItemsRecyclerView
        extends ScrollTrackingRecyclerView {

    public ProgramItemsRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ProgramItemsRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ProgramItemsRecyclerView(Context context, AttributeSet attributeSet, int i) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super(context, attributeSet, i);
    }

    public /* synthetic */ ProgramItemsRecyclerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    // Re-aligns the titles of all program views that are currently visible
    public final void refreshProgramTexts() {
        for (Iterator<View> iterator = ChildViews.of(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            if (view instanceof ProgramTextView) {
                ProgramTextView programTextView = (ProgramTextView) view;
                // A child is visible if it overlaps [0, width). For example, with width 1000, a
                // child spanning 950 to 1200 is aligned, but one starting at 1000 is not.
                if (programTextView.getRight() > 0 && programTextView.getLeft() < getRight() - getLeft()) {
                    programTextView.scheduleAlign();
                }
            }
        }
    }

    @Override
    public void onScrolledBy(int i, int i2) {
        super.onScrolledBy(i, i2);
        refreshProgramTexts();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Always false, so touches are never consumed here.
        return false;
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        // New children are not covered by a scroll refresh, so visible ones are aligned when
        // added.
        if (view instanceof ProgramTextView) {
            ProgramTextView programTextView = (ProgramTextView) view;
            if (programTextView.getRight() > 0 && programTextView.getLeft() < getRight() - getLeft()) {
                programTextView.scheduleAlign();
            }
        }
    }
}
