package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ar.zalvilin.tv.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Diagnostics;
import unnamed.Failures;
import unnamed.FlagHolder;
import unnamed.FloatingMenuBinding;
import unnamed.ItemAdapterBase;
import unnamed.MenuAdapter;
import unnamed.MenuItem;
import unnamed.OnItemClickedListener;
import unnamed.ViewFinder;

public final class FloatingMenu extends LinearLayout {

    public OnItemClickedListener onItemClickedListener;
    public final FloatingMenuBinding binding;

    public FloatingMenu(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public FloatingMenu(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public FloatingMenu(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Inflates the layout into this view, so both child views must exist in it before the
        // binding can be built.
        LayoutInflater.from(context).inflate(R.layout.floating_menu, this);
        // Holds the id being looked up, so the failure message below names whichever view was
        // missing.
        int viewIdShadow = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewById(this, viewIdShadow);
        if (recyclerView != null) {
            viewIdShadow = R.id.header;
            TextView header = (TextView) ViewFinder.findViewById(this, viewIdShadow);
            if (header != null) {
                this.binding = new FloatingMenuBinding(this, recyclerView, header);
                this.setOrientation(VERTICAL);
                // Elevation is 8dp converted to pixels for the current display.
                this.setElevation(FlagHolder.dpToPx(this, 8));
                this.setBackgroundResource(R.drawable.menu_background);
                return;
            }
        }
        Failures.raise("Missing required view with ID: ".concat(getResources().getResourceName(viewIdShadow)));
        throw null;
    }

    public FloatingMenu(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask drops the attribute set and bit 4 resets the style attribute to 0; the
        // one-argument constructor passes 6, so both are dropped.
        this(context, ((mask & 2) != 0 ? null : attributeSet), ((mask & 4) != 0 ? 0 : defStyleAttr));
    }

    /**
     * Scans only the children the RecyclerView currently holds, in order. Returns null if none of
     * them is enabled.
     */
    private final View getFirstEnabledItemView() {
        ViewGroup recyclerView = (RecyclerView) this.binding.recyclerView;
        
        int index = 0;
        while (true) {
            if (!(index < recyclerView.getChildCount())) {
                return null;
            }
            int next = index + 1;
            View child = recyclerView.getChildAt(index);
            if (child == null) {
                Diagnostics.report();
                return null;
            }
            if (child.isEnabled()) {
                return child;
            }
            index = next;
        }
    }

    /**
     * Keeps the last enabled child found, or null if none is enabled.
     */
    private final View getLastEnabledItemView() {
        ViewGroup recyclerView = (RecyclerView) this.binding.recyclerView;
        int index = 0;
        View last = null;

        while (true) {
            if (!(index < recyclerView.getChildCount())) {
                return last;
            }
            int next = index + 1;
            View child = recyclerView.getChildAt(index);
            // A null child ends the scan with null, even if an enabled child was already found.
            if (child == null) {
                Diagnostics.report();
                return null;
            }
            if (child.isEnabled()) {
                last = child;
            }
            index = next;
        }
    }

    public final OnItemClickedListener getOnItemClickedListener() {
        return onItemClickedListener;
    }

    public final void setHeader(String str) {
        FlagHolder.setText((TextView) binding.header, str, true);
    }

    public final void setItems(List<MenuItem> list) {

        FloatingMenuBinding menuBinding = this.binding;
        ItemAdapterBase adapter = ((RecyclerView) menuBinding.recyclerView).getAdapter();

        MenuAdapter menuAdapter2;
        if (adapter instanceof MenuAdapter) {
            menuAdapter2 = (MenuAdapter) adapter;
        } else {
            menuAdapter2 = null;
        }
        // The adapter is created and attached on the first call only; later calls reuse it and
        // just replace its list.
        if (menuAdapter2 == null) {

            menuAdapter2 = new MenuAdapter(this);

            RecyclerView recyclerView = (RecyclerView) menuBinding.recyclerView;
            recyclerView.setAdapter(menuAdapter2);
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            // With no item animator, list changes are not animated.
            recyclerView.setItemAnimator(null);
        }

        // Items with visible unset are left out, so the adapter never sees them. An empty list
        // gives an empty menu.
        List<MenuItem> filteredItems = new ArrayList<>();

        for (MenuItem menuItem : list) {

            if (menuItem.visible) {
                filteredItems.add(menuItem);
            }

        }
        menuAdapter2.items = filteredItems;
        menuAdapter2.refresh();
    }

    public final void setOnItemClickedListener(OnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    // Wraps focus between the first and last enabled items (33 = up, 130 = down).
    public final View findWrappedFocus(View view, int direction) {

        // Any other direction returns the view itself. A view that is not at the matching edge
        // gets null.
        if (direction != 33) {
            if (direction != 130) {
                return view;
            }

            if (view == getLastEnabledItemView()) {
                return getFirstEnabledItemView();
            }
            return null;
        }

        if (view == getFirstEnabledItemView()) {
            return getLastEnabledItemView();
        }
        return null;

    }
}
