/*
 * Shows program items and keeps the visible ProgramTextView children current. After every scroll
 * step, and whenever a ProgramTextView is added inside the visible span, updateInsets(true) is
 * called on it. The visible span runs from the start padding to the view's width, so items under
 * the padding or past the right edge are skipped. An optional bottom divider, sized and colored
 * from resources, is drawn over the items while drawDivider is set.
 */
package ar.zalvilin.tv.ui.tvguide;

import androidx.core.view.ViewGroupKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;

import unnamed.CharUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import unnamed.Intrinsics;
import unnamed.OffsetRecyclerView;

/**
 * Recycler view of program items that ignores touch events and can draw a bottom divider.
 */
public final class ProgramItemsRecyclerView extends OffsetRecyclerView {
    public boolean drawDivider;

    public final int dividerHeight;

    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter("canvas");
            throw null;
        } else {
            super.onDraw(canvas);
            if (this.drawDivider) {
                // Drawn after super so it lies over the items. It starts at the start padding
                // rather than at x 0 and covers the last dividerHeight pixels of the height.
                canvas.drawRect((float)this.getPaddingStart(), (float)this.getHeight() - (float)this.dividerHeight, (float)this.getWidth(), (float)this.getHeight(), this.dividerPaint);
            }

        }
    }

    public final void setDrawDivider(boolean value) {
        // Redraws only when the flag actually changes.
        if (this.drawDivider != value) {
            this.drawDivider = value;
            this.invalidate();
        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // super is not called, so RecyclerView's own touch handling never runs here. No touch is
        // consumed, which leaves the events to the parents.
        return false;
    }

    @Override
    public void onScrolled(int x, int y) {
        // Each scroll step ends with a refresh of the visible program text views.
        super.onScrolled(x, y);
        this.refreshProgramTextViews();
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        // New children are not covered by a scroll refresh, so visible ones are refreshed when
        // added.
        if (view instanceof ProgramTextView) {
            ProgramTextView programTextView = (ProgramTextView) view;
            // With start padding 48 and width 1000, a child spanning 0..48 or 1000..1200 is
            // skipped, while one spanning 40..300 is refreshed.
            if (programTextView.getRight() > this.getPaddingStart() && programTextView.getLeft() < this.getWidth()) {
                programTextView.updateInsets(true);
            }
        }
    }

    /**
     * Refreshes every program text view that is at least partly inside the visible area.
     */
    public final void refreshProgramTextViews() {
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();

        while(true) {
            View child;
            // The inner loop skips children that are not ProgramTextView and returns once the
            // children run out, so a view with no children does nothing.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                child = (View)iterator.next();
            } while(!(child instanceof ProgramTextView));

            ProgramTextView programTextView = (ProgramTextView)child;
            if (programTextView.getRight() > this.getPaddingStart() && programTextView.getLeft() < this.getWidth()) {
                programTextView.updateInsets(true);
            }
        }
    }


    public ProgramItemsRecyclerView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public ProgramItemsRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ProgramItemsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context == null) {
            Intrinsics.checkNotNullParameter("context");
            throw null;
        }

        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        this.dividerHeight = CharUtils.getDimension(viewContext, 2131099746);
        this.dividerPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint.setColor(ContextCompat.getColor(context, 2131034191));
    }

    public ProgramItemsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


}
