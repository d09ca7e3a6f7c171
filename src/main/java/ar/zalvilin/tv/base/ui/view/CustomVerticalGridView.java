package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GridViewHelper;

/**
 * Leanback vertical grid that takes over D-pad up/down: wraps at the ends, skips items the
 * selectable listener rejects, and speeds up on long presses. Steps move whole rows of numColumns
 * items.
 */
public class CustomVerticalGridView extends VerticalGridView
{
    public boolean fastScrollingEnabled = true;
    public boolean cyclingEnabled = true;
    public boolean smoothScrolling = true;
    public boolean holdScrolling;
    public boolean veryFastScrolling;
    public int numColumns = 1;
    public boolean blockKeyRepeat;
    public final boolean focusOutStart;
    public final boolean focusOutEnd;
    public Function2<View, View, Unit> onChildFocusListener;
    public Function1 onHoldScrollingChangedListener;
    public Function1 onVeryFastScrollingChangedListener;
    public Function1 onItemSelectableListener;
    
    public static final int DEFAULT_FLAG =0;
    
    /**
     * Returns 0 when no adapter is set, so the key and move logic treats a grid with no adapter as
     * empty.
     */
    private final int getItemCount() {
        final RecyclerView.Adapter adapter = getAdapter();
        int count;
        if (adapter != null) {
            count = adapter.getItemCount();
        }
        else {
            count = 0;
        }
        return count;
    }
    
    /**
     * Notifies the listener only when the value actually changes, so repeated calls with the same
     * value stay silent.
     */
    private final void setHoldScrolling(final boolean b) {
        if (holdScrolling != b) {
            holdScrolling = b;
            final Function1 onHoldScrollingChangedListener = this.onHoldScrollingChangedListener;
            if (onHoldScrollingChangedListener != null) {
                onHoldScrollingChangedListener.invoke(b);
            }
        }
    }
    
    private final void setVeryFastScrolling(final boolean b) {
        if (veryFastScrolling != b) {
            veryFastScrolling = b;
            final Function1 onVeryFastScrollingChangedListener = this.onVeryFastScrollingChangedListener;
            if (onVeryFastScrollingChangedListener != null) {
                onVeryFastScrollingChangedListener.invoke(b);
            }
        }
    }
    
    public CustomVerticalGridView(final Context context) {
        this(context, null, 0, 6, null);
    }
    
    public CustomVerticalGridView(final Context context, final AttributeSet set) {
        this(context, set, 0, 4, null);
    }
    
    public CustomVerticalGridView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // Indexes 0 and 1 below follow the order of this attribute array, and both default to
        // false.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.CustomVerticalGridView);
       
        focusOutStart = obtainStyledAttributes.getBoolean(R.styleable.CustomVerticalGridView_focusOutStart, false);
        focusOutEnd = obtainStyledAttributes.getBoolean(R.styleable.CustomVerticalGridView_focusOutEnd, false);
        obtainStyledAttributes.recycle();
        // Leanback calls the intercept listener before its own key handling, so handleKeyEvent can
        // consume or pass on each event.
        this.setOnKeyInterceptListener(event -> handleKeyEvent(this, event));
        GridViewHelper.attach(this);
    }

    // Bits 2 and 4 of mask fall back to the default attribute set and style.
    public CustomVerticalGridView(final Context context, final AttributeSet set, final int n, final int mask, final DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : n);
    }
    
    /**
     * Returns null instead of throwing when the view is not a child of this grid, so callers must
     * handle null.
     */
    @Override
    public final RecyclerView.ViewHolder getChildViewHolder(final View view) {
       
        try {
            return super.getChildViewHolder(view);
        }
        catch (IllegalArgumentException unused) {
            return null;
        }
    }
    
    public final Function2<View, View, Unit> getOnChildFocusListener() {
        return onChildFocusListener;
    }
    
    public final void setOnChildFocusListener(final  Function2<View, View, Unit> onChildFocusListener) {
        this.onChildFocusListener = onChildFocusListener;
    }
    
    public final Function1 getOnHoldScrollingChangedListener() {
        return onHoldScrollingChangedListener;
    }
    
    public final void setOnHoldScrollingChangedListener(final Function1 onHoldScrollingChangedListener) {
        this.onHoldScrollingChangedListener = onHoldScrollingChangedListener;
    }
    
    public final Function1 getOnVeryFastScrollingChangedListener() {
        return onVeryFastScrollingChangedListener;
    }
    
    public final void setOnVeryFastScrollingChangedListener(final Function1 onVeryFastScrollingChangedListener) {
        this.onVeryFastScrollingChangedListener = onVeryFastScrollingChangedListener;
    }
    
    public final Function1 getOnItemSelectableListener() {
        return onItemSelectableListener;
    }
    
    public final void setOnItemSelectableListener(final Function1 onItemSelectableListener) {
        this.onItemSelectableListener = onItemSelectableListener;
    }
    
    @Override
    public final void requestChildFocus(final View view, final View view2) {
        final Function2<View, View, Unit> onChildFocusListener = this.onChildFocusListener;
        if (onChildFocusListener != null) {
            // Must run before super, while getFocusedChild still returns the previously focused
            // child. Called after super, the listener would get the new child twice.
            onChildFocusListener.invoke(this.getFocusedChild(), (View)view);
        }
        super.requestChildFocus(view, view2);
    }
    
    public final void setCyclingEnabled(final boolean b) {
        cyclingEnabled = b;
    }
    

    @Override
    
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout exceptions are swallowed and handed to LayoutFailureHandler, so a failed pass
        // does not crash the app.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            GridViewHelper.recover(this);
        }
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            GridViewHelper.recover(this);
            return false;
        }
    }
    
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        try {
            super.addView(child, index, params);
        } catch (IllegalStateException e) {
            // If the child still has another parent, it is detached and the add is tried once
            // more. If it has no parent, the exception is swallowed and the child is not added.
            if (child.getParent() != null) {
                ViewParent parent = child.getParent();
                ViewGroup parentGroup;
                if (parent instanceof ViewGroup) {
                    parentGroup = (ViewGroup) parent;
                } else {
                    parentGroup = null;
                }
                if (parentGroup != null) {
                    parentGroup.removeView(child);
                }
                super.addView(child, index, params);
            }
        }
    }
    
    @Override
    public void setNumColumns(int num) {
        super.setNumColumns(num);
        // Cached because moveSelection multiplies its step count by this, so that one step moves a
        // full row.
        this.numColumns = num;
    }
    
    public final void setSmoothScrolling(boolean enabled) {
        this.smoothScrolling = enabled;
    }
    
    public final void setFastScrollingEnabled(boolean enabled) {
        this.fastScrollingEnabled = enabled;
    }
    
    // ----------------------------------------------------------------
    // Custom scrolling
    // ----------------------------------------------------------------
    
    public final void selectPositionOneBased(int oneBasedPosition, Function0<Unit> callback) {
        if (!this.isEnabled()) {
            return;
        }
        // Converts to zero-based: 1 selects index 0. Out-of-range values are ignored and the
        // callback is not called.
        int zeroBased = oneBasedPosition - 1;
        RecyclerView.Adapter adapter = this.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (zeroBased >= 0 && zeroBased < itemCount) {
            if (callback != null) {
                callback.invoke();
            }
            this.setSelectedPosition(zeroBased);
        }
    }

    // Handles D-pad up/down: cycling at the ends, accelerated scrolling on long presses.
    public static boolean handleKeyEvent(CustomVerticalGridView view, KeyEvent event) {
        // A disabled grid consumes every key, so focus cannot move out of it either.
        if (!view.isEnabled()) {
            return true;
        }
        int itemCount = view.getItemCount();
        // With fewer than two items there is nothing to cycle or scroll, so default handling takes
        // over.
        if (itemCount < 2) {
            return false;
        }
        // Set after a repeat reaches an end. Every event is then swallowed until the key is
        // released or cancelled, so holding the key never wraps around.
        if (view.blockKeyRepeat) {
            if (event.getAction() != KeyEvent.ACTION_UP && !event.isCanceled()) {
                return true;
            }
            view.blockKeyRepeat = false;
            return true;
        }
        boolean isUp = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
        boolean isDown = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN;
        boolean isVertical = isUp || isDown;
        int adapterPosition = view.getSelectedPosition();
        // Position 1 also counts as the start when item 0 is not selectable; likewise itemCount-2
        // for the end. The listener must return a Boolean.
        boolean atStart = (isUp && adapterPosition == 0) || (isUp && adapterPosition == 1 && view.onItemSelectableListener != null && !((Boolean) view.onItemSelectableListener.invoke(0)).booleanValue());
        boolean atEnd = (isDown && adapterPosition == itemCount - 1) || (isDown && adapterPosition == itemCount - 2 && view.onItemSelectableListener != null && !((Boolean) view.onItemSelectableListener.invoke(itemCount - 1)).booleanValue());
        // A first press at an edge with a focus-out flag set is not consumed, so focus can leave
        // the grid instead of wrapping.
        if (isVertical && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && ((view.focusOutStart && atStart) || (view.focusOutEnd && atEnd))) {
            return false;
        }
        // Releasing, cancelling or any non-vertical key ends hold and very-fast scrolling.
        if (!isVertical || event.isCanceled() || event.getAction() == KeyEvent.ACTION_UP) {
            view.setHoldScrolling(false);
            view.setVeryFastScrolling(false);
            return false;
        }
        // Wrapping happens only on the first press, never on a repeat. Mask 6 keeps the view's
        // cycling setting and forces an instant jump.
        if (view.cyclingEnabled && event.getRepeatCount() == 0 && (atStart || atEnd)) {
            scrollByOneStep(view, isUp, 6);
            return true;
        }
        // Long-press acceleration: held 3 s moves 2 rows per event, 5 s moves 4, 7 s moves 8 and
        // turns very-fast on.
        long keyDuration = event.getEventTime() - event.getDownTime();
        if (keyDuration >= 3000L && view.fastScrollingEnabled) {
            if (view.getScrollState() != 0) {
                view.stopScroll();
            }
            view.setVeryFastScrolling(keyDuration >= 7000L);
            int steps = keyDuration >= 7000L ? 8 : (keyDuration >= 5000L ? 4 : 2);
            view.moveSelection(isUp, steps, false, false);
            return true;
        }
        // A repeat that reaches an end stops hold scrolling and blocks further repeats until
        // release.
        if (event.getRepeatCount() > 0) {
            if (atStart || atEnd) {
                view.setHoldScrolling(false);
                view.blockKeyRepeat = true;
            } else {
                view.setHoldScrolling(true);
            }
        }
        // Mask 10 forces cycling off and keeps the view's smooth setting. When smooth scrolling is
        // on, returning false leaves the move to the grid's own handling.
        if (!view.smoothScrolling) {
            scrollByOneStep(view, isUp, 10);
            return true;
        }
        return false;
    }

    // Bit 8 of mask drops the extra row added to the page size, bit 0x10 drops the callback.
    public static void scrollByPage(CustomVerticalGridView view, boolean isUp, boolean keepCurrentHoldState, boolean keepCurrentVeryFastState, Function0<Unit> callback, int mask) {
        int extraRow = (mask & 8) != 0 ? 0 : 1;
        if ((mask & 0x10) != 0) {
            callback = null;
        }
        if (!view.isEnabled()) {
            return;
        }
        RecyclerView.Adapter adapter = view.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Counts children that both layout helpers report as visible. A null child is reported and
        // the page move is abandoned.
        int visibleCount = 0;
        int i = 0;
        for (int childCount = view.getChildCount(); i < childCount; ++i) {
            View child = view.getChildAt(i);
            if (child == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager != null) {
                if (layoutManager.isViewPartiallyVisible(child, true, true)) {
                    ++visibleCount;
                    if (visibleCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.".toString());
                    }
                }
            }
        }
        // One page is the visible count plus one, unless mask bit 8 is set. For example, 5 visible
        // rows move the selection by 6.
        int pageSize = visibleCount + extraRow;
        // If every item fits in one page, nothing moves.
        if (itemCount > pageSize) {
            int adapterPosition = view.getSelectedPosition();
            // -1 means nothing is selected, so there is no base to move from.
            if (adapterPosition == -1) {
                return;
            }
            int newPosition = isUp ? adapterPosition - pageSize : adapterPosition + pageSize;
            int finalPosition;
            // Page moves clamp to the first or last item and never wrap.
            if (newPosition < 0) {
                finalPosition = 0;
            } else {
                finalPosition = newPosition >= itemCount ? itemCount - 1 : newPosition;
            }
            if (callback != null) {
                callback.invoke();
            }
            // Smooth only when keepCurrentHoldState is false and keepCurrentVeryFastState is true.
            if (!keepCurrentHoldState && keepCurrentVeryFastState) {
                view.setSelectedPositionSmooth(finalPosition);
            } else {
                view.setSelectedPosition(finalPosition);
            }
        }
    }

    // Bits 4 and 8 of mask leave cycling and smooth scrolling at the view's settings.
    public static void scrollByOneStep(CustomVerticalGridView view, boolean isUp, int mask) {
        // Null falls back to the view's own setting; FALSE forces that feature off.
        Boolean disabled = Boolean.FALSE;
        view.moveSelection(isUp, 1, (mask & 4) != 0 ? null : disabled, (mask & 8) != 0 ? null : disabled);
    }

    /**
     * Moves by steps rows, where offset is steps times numColumns: 2 steps up with 3 columns gives
     * -6. An overshoot wraps to the other end when cycling, otherwise it clamps. Either way the
     * jump is not smooth.
     */
    public final void moveSelection(boolean isUp, int steps, Boolean cyclingMode, Boolean smoothScroll) {
        int itemCount = this.getItemCount();
        int offset = isUp ? -steps : steps;
        offset *= this.numColumns;
        boolean cycling = cyclingMode != null ? cyclingMode.booleanValue() : this.cyclingEnabled;
        boolean smooth = smoothScroll != null ? smoothScroll.booleanValue() : this.smoothScrolling;
        int targetPosition = this.getSelectedPosition() + offset;
        if (targetPosition < 0) {
            targetPosition = cycling ? itemCount - 1 : 0;
            smooth = false;
        } else if (targetPosition >= itemCount) {
            targetPosition = cycling ? 0 : itemCount - 1;
            smooth = false;
        }
        // Landing on an end without cycling stops acceleration and blocks key repeats until
        // release.
        if ((targetPosition == 0 || targetPosition == itemCount - 1) && !cycling) {
            this.setHoldScrolling(false);
            this.setVeryFastScrolling(false);
            this.blockKeyRepeat = true;
        }
        int currentItemCount = this.getItemCount();
        Pair<Integer, Boolean> result = null;
        // Skip items that are not selectable, falling back to the nearest selectable end.
        while (true) {
            // Walks in the direction of the move until the listener accepts an index. Leaving the
            // range jumps instantly to the nearest selectable index at the wrapped or clamped end.
            if (this.onItemSelectableListener == null || ((Boolean) this.onItemSelectableListener.invoke(targetPosition)).booleanValue()) {
                result = new Pair<>(targetPosition, smooth);
                break;
            }
            targetPosition = targetPosition + (offset > 0 ? 1 : -1);
            if (targetPosition < 0) {
                int fallback = cycling ? this.findLastSelectableIndex() : this.findFirstSelectableIndex();
                result = new Pair<>(fallback, Boolean.FALSE);
                break;
            }
            if (targetPosition >= currentItemCount) {
                int fallback = cycling ? this.findFirstSelectableIndex() : this.findLastSelectableIndex();
                result = new Pair<>(fallback, Boolean.FALSE);
                break;
            }
        }
        int finalPosition = ((Number) result.getFirst()).intValue();
        boolean shouldSmooth = ((Boolean) result.getSecond()).booleanValue();
        if (shouldSmooth) {
            this.setSelectedPositionSmooth(finalPosition);
        } else {
            this.setSelectedPosition(finalPosition);
        }
    }

    /**
     * Only the first 10 items are checked. If none of them is selectable, 0 is returned anyway.
     */
    public final int findFirstSelectableIndex() {
        int limit = Math.min(10, this.getItemCount());
        for (int i = 0; i < limit; ++i) {
            if (this.onItemSelectableListener == null || ((Boolean) this.onItemSelectableListener.invoke(i)).booleanValue()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Only the last 10 items are checked. If none is selectable, the last index is returned, which
     * is -1 for an empty adapter.
     */
    public final int findLastSelectableIndex() {
        int itemCount = this.getItemCount();
        int lastIndex = itemCount - 1;
        int limit = Math.min(10, itemCount);
        for (int i = 0; i < limit; ++i) {
            int index = lastIndex - i;
            if (this.onItemSelectableListener == null || ((Boolean) this.onItemSelectableListener.invoke(index)).booleanValue()) {
                return index;
            }
        }
        return lastIndex;
    }

    public final boolean isHoldScrolling() {
        return this.holdScrolling;
    }

}
