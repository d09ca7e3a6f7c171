/*
 * Extends the fast-scrolling grid with a focus callback and two guards that turn view-attachment
 * errors into recovery or a null result. requestChildFocus reports each focus move to
 * onChildFocusListener as the previously focused child and the new child, before the grid updates
 * its own focus. addView retries once after detaching a child that is still attached elsewhere.
 * getChildViewHolder answers null for views it does not hold instead of throwing.
 */
package ar.zalvilin.tv.ui.tvguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.ui.view.FastScrollingGridView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import unnamed.Intrinsics;
import kotlin.Unit;

/**
 * List view for channels in the program guide view.
 */
public final class ChannelsGridView extends FastScrollingGridView {
    /**
     * Optional; when it is null, focus moves are not reported.
     */
    public Function2<? super View, ? super View, Unit> onChildFocusListener;

    public final Function2<View, View, Unit> getOnChildFocusListener() {
        return (Function2<View, View, Unit>) this.onChildFocusListener;
    }

    public final void setOnChildFocusListener(Function2<? super View, ? super View, Unit> value) {
        this.onChildFocusListener = value;
    }

    /**
     * If adding the child fails while it still has a parent, detaches it from that
     * parent and adds it again.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == null) {
            Intrinsics.checkNotNullParameter("child");
            throw null;
        }

        try {
            super.addView(child, index, params);
        } catch (IllegalStateException e) {
            // If the child has no parent, the exception is swallowed and the child is not added.
            // If the parent is not a ViewGroup, nothing is detached, and the retry may throw
            // again; that second exception propagates.
            if (child.getParent() != null) {
                ViewParent parent = child.getParent();
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
                if (parentGroup != null) {
                    parentGroup.removeView(child);
                }
                super.addView(child, index, params);
            }
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (child == null) {
            Intrinsics.checkNotNullParameter("child");
            throw null;
        } else if (focused == null) {
            Intrinsics.checkNotNullParameter("focused");
            throw null;
        } else {
            Function2<? super View, ? super View, Unit> listener = this.onChildFocusListener;
            if (listener != null) {
                // Called before super so that getFocusedChild still returns the old child. It is
                // null when nothing in the grid had focus yet.
                Unit result = listener.invoke(this.getFocusedChild(), child);
            }

            super.requestChildFocus(child, focused);
        }
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View child) {
        if (child == null) {
            Intrinsics.checkNotNullParameter("child");
            throw null;
        } else {
            try {
                return super.getChildViewHolder(child);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }


    public ChannelsGridView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public ChannelsGridView(Context context) {
        this(context, (AttributeSet)null, 0, 6, null);
    }

    public ChannelsGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context == null) {
            Intrinsics.checkNotNullParameter("context");
            throw null;
        }
    }

    public ChannelsGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
