package ar.zalvilin.tv.ui.channels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.ui.view.FastScrollingGridView;

import unnamed.BiCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.UnitValue;

/**
 * Grid that retries adding a child still attached to another parent, accepts views that are not
 * its children in holder lookups, and reports focus moves to a listener.
 */
public final class ChannelsGridView
        extends FastScrollingGridView {

    public BiCallback<? super View, ? super View, UnitValue> onChildFocusListener;
    
    public ChannelsGridView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ChannelsGridView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ChannelsGridView(Context context, AttributeSet attributeSet, int i) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super(context, attributeSet, i);
    }

    /**
     * Bit 2 of i2 replaces attributeSet with null and bit 4 replaces i with 0, so 6 uses both
     * defaults and 4 only the style default.
     */
    public /* synthetic */ ChannelsGridView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public void addView(View child, int i, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkParameterIsNotNull(child, "child");

        // If the child has no parent, the exception is swallowed and the child is not added.
        try {
            super.addView(child, i, layoutParams);
        } catch (IllegalStateException e) {
            // The child is still attached elsewhere: detach it and try again
            if (child.getParent() != null) {
                ViewParent parent = child.getParent();
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    viewGroup.removeView(child);
                }

                // The retry is not guarded, so a second failure reaches the caller.
                super.addView(child, i, layoutParams);
            }
        }
    }

    // Returns null instead of throwing for views that are not direct children
    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "child");

        // Callers must handle a null holder.
        RecyclerView.ViewHolder view2 = null;
        try {
            view2 = super.getChildViewHolder(view);
        } catch (IllegalArgumentException e) {
        }
        return view2;
    }

    public final BiCallback<View, View, UnitValue> getOnChildFocusListener() {
        return (BiCallback<View, View, UnitValue>) onChildFocusListener;
    }

    @Override
    public void requestChildFocus(View view, View view2) {
        Intrinsics.checkParameterIsNotNull(view, "child");
        Intrinsics.checkParameterIsNotNull(view2, "focused");
        BiCallback<? super View, ? super View, UnitValue> listener = onChildFocusListener;
        if (listener != null) {
            // This runs before super updates focus, so getFocusedChild still gives the previous
            // child (null if none) and the newly focused child comes second.
            listener.invoke(getFocusedChild(), view);
        }
        super.requestChildFocus(view, view2);
    }

    public final void setOnChildFocusListener(BiCallback<? super View, ? super View, UnitValue> listener) {
        onChildFocusListener = listener;
    }
}
