package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * An implementation of {@link View.OnTouchListener} to be added to a
 * {@link View} to forward touch events to a {@link ShowableMenu}
 * retrieved by {@link #getPopup()}.
 */
public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    /** The view that this listener is attached to. */
    public final View view;

    /** The slop, in pixels, for determining if events are outside the
     * <b>View</b> bounds. Used with
     * {@link android.view.ViewConfiguration#getScaledTouchSlop()}.
     */
    public final float touchSlop;

    /**
     * The tap timeout.
     */
    public final int tapTimeout;

    /**
     * The delay, in milliseconds, after which a press starts forwarding;
     * halfway between the tap timeout and the long press timeout.
     */
    public final int longPressTimeout;

    /**
     * Scratch buffer reused by every forwarded event so no array is allocated per move. It holds
     * the source view's screen position first, then the list's.
     */
    public final int[] screenLocation = new int[2];

    /** The runnable for handling pending presses. */
    public Runnable pendingPressRunnable;

    /** The runnable for handling long presses. */
    public Runnable longPressRunnable;

    /** Whether forwarding is in progress. */
    public boolean forwarding;

    /** The id of the pointer being forwarded. */
    public int activePointerId;

    /**
     * Marks the view long-clickable and listens for attach changes so that detaching resets the
     * forwarding state.
     */
    public ForwardingTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        // Cache some values.
        ViewConfiguration viewConfig = ViewConfiguration.get(view.getContext());
        this.touchSlop = viewConfig.getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Example: a tap timeout of 100 ms and a long-press timeout of 400 ms give (100 + 400) / 2
        // = 250 ms.
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public abstract ShowableMenu getPopup();

    /**
     * Called when forwarding begins.
     *
     * @return {@code true} if forwarding was successful, {@code false}
     * otherwise.
     */
    public abstract boolean onForwardingStarted();

    /**
     * Dismisses the popup if it is showing.
     */
    public boolean dismissPopup() {
        final ShowableMenu popup = getPopup();

        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    /** Keeps the parent from intercepting touch events once a tap is recognized. */
    public class PendingPressRunnable implements Runnable {
        @Override
        public void run() {
            final ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /** Handler used to transition to a forwarded long-press. */
    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            final View view = ForwardingTouchListener.this.view;

            // Removes both posted runnables so that neither fires again for this gesture.
            stopForwarding();

            if (view.isEnabled() && !view.isLongClickable()) {
                if (onForwardingStarted()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Consume the rest of the motion event stream.
                    long now = SystemClock.uptimeMillis();
                    // A synthetic ACTION_CANCEL makes the source view drop its own pressed state
                    // before later events go to the popup.
                    MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    view.onTouchEvent(e);
                    e.recycle();

                    // Set last, so the next onTouch call sends events to the popup instead of
                    // observing them.
                    forwarding = true;
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The old state is kept so the event that ends forwarding is still reported as consumed.
        final boolean wasForwarding = forwarding;
        final boolean forwarding;
        if (wasForwarding) {
            // dismissPopup always returns true, so this is forwardTouchEvent's result. Because of
            // short-circuiting, the popup is dismissed only when forwarding stops.
            forwarding = forwardTouchEvent(event) || !dismissPopup();
        } else {
            // Short-circuit: onForwardingStarted runs only once onTouchObserved asks for
            // forwarding.
            forwarding = onTouchObserved(v, event) && onForwardingStarted();

            if (forwarding) {
                // Make sure we cancel any ongoing source event stream.
                final long now = SystemClock.uptimeMillis();
                final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(e);
                e.recycle();
            }
        }

        this.forwarding = forwarding;
        // True while forwarding and for the event that ended it, so the source view never sees
        // half a gesture.
        return forwarding || wasForwarding;
    }

    /**
     * Handles forwarded events and determines the appropriate action.
     *
     * @param event The MotionEvent to observe.
     * @return {@code true} if the event was forwarded successfully and
     * should continue to be forwarded, {@code false} otherwise
     */
    private boolean forwardTouchEvent(MotionEvent event) {
        final View src = this.view;

        final ShowableMenu popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }

        // The popup's list must be a DropDownListView. Any other type throws ClassCastException
        // here.
        final DropDownListView popupListView = (DropDownListView) popup.getListView();
        if (popupListView == null || !popupListView.isShown()) {
            return false;
        }

        // Convert event to popup list coordinates.
        final MotionEvent popupMotionEvent = MotionEvent.obtainNoHistory(event);
        // Source-local to screen to list-local. Example: source at (100, 200) and list at (80,
        // 300) on screen turn (10, 20) into (30, -80). The copy is recycled after use.
        src.getLocationOnScreen(screenLocation);
        popupMotionEvent.offsetLocation(screenLocation[0], screenLocation[1]);
        popupListView.getLocationOnScreen(screenLocation);
        popupMotionEvent.offsetLocation(-screenLocation[0], -screenLocation[1]);
        final boolean handled = popupListView.onForwardedEvent(popupMotionEvent, activePointerId);
        popupMotionEvent.recycle();

        // Keep forwarding while the list handles the event and the gesture
        // has not ended.
        final int actionMasked = event.getActionMasked();
        // An event the list handles still ends forwarding if it is ACTION_UP or ACTION_CANCEL.
        return handled
                && (actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL);
    }

    /**
     * Observe {@link MotionEvent}s from the source {@link View} to
     * determine whether or not to forward them.
     *
     * @param v the view being observed
     * @param event The MotionEvent to observe.
     * @return {@code true} if events should be forwarded, {@code false}
     * otherwise.
     */
    private boolean onTouchObserved(View v, MotionEvent event) {
        final View src = this.view;
        if (!src.isEnabled()) {
            return false;
        }

        final int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // Only this pointer is tracked. Other fingers are ignored for the slop test.
                activePointerId = event.getPointerId(0);
                if (pendingPressRunnable == null) {
                    pendingPressRunnable = new PendingPressRunnable();
                }
                // Both runnables are created once and reused for every down.
                src.postDelayed(pendingPressRunnable, tapTimeout);
                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                src.postDelayed(longPressRunnable, longPressTimeout);
                // A down never starts forwarding by itself. Only the timers or a move can start
                // it.
                return false;
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                // A negative index means the tracked pointer is not in this event, so the move is
                // ignored.
                if (activePointerIndex >= 0) {
                    final float x = event.getX(activePointerIndex);
                    final float y = event.getY(activePointerIndex);

                    // Has the pointer moved outside of the expanded
                    // clickable area of the view?
                    if (!pointInView(src, x, y, touchSlop)) {
                        // The pointer has moved too far outside of the view.
                        stopForwarding();
                        // Dragging past the slop starts forwarding immediately. The pending timers
                        // are cancelled, and the parent is not allowed to steal the gesture.
                        src.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ending the gesture before a timer fires cancels both timers, so nothing starts
                // late.
                stopForwarding();
                break;
        }

        return false;
    }

    @Override
    public void onViewAttachedToWindow(View v) {}

    @Override
    public void onViewDetachedFromWindow(View v) {
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (pendingPressRunnable != null) {
            view.removeCallbacks(pendingPressRunnable);
        }
    }

    /**
     * Cancels only the pending runnables. The forwarding flag is left unchanged.
     */
    public final void stopForwarding() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (pendingPressRunnable != null) {
            view.removeCallbacks(pendingPressRunnable);
        }
    }

    /**
     * Takes view-local coordinates. With width 100 and slop 8, x is inside for -8 <= x < 108.
     */
    private static boolean pointInView(View view, float localX, float localY, float slop) {
        return localX >= -slop && localY >= -slop && localX < (view.getRight() - view.getLeft() + slop)
                && localY < (view.getBottom() - view.getTop() + slop);
    }
}
