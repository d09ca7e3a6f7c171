/*
 * Adds hold-to-accelerate scrolling to the cycling grid. Each key event is offered to
 * onInterceptKeyEvent through a function reference registered as the key-intercept listener.
 * Repeated D-pad up or down presses held under 3 s pass through as regular scrolling. Longer holds
 * move the selection directly by 2, 4 or 8 items and consume the event. scrollingMode records
 * which of the three modes the latest event produced, and overshooting either end wraps or clamps
 * according to isCycling.
 */
package ar.zalvilin.tv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import unnamed.KeyInterceptListener;
import kotlin.jvm.internal.Reflection;
import unnamed.ScrollMode;

public class FastScrollingGridView extends CyclingScrollingGridView {

    public ScrollMode scrollingMode;

    public final ScrollMode getScrollingMode() {
        return scrollingMode;
    }

    public final boolean onInterceptKeyEvent(KeyEvent ev) {
        // Only auto-repeated, uncancelled presses count; a first press, a release or any other key
        // resets the mode to no scrolling.
        if ((ev.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || ev.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN)
                && !ev.isCanceled() && ev.getRepeatCount() != 0 && ev.getAction() != KeyEvent.ACTION_UP) {
            // Hold time is measured from the original key-down, so it keeps growing across
            // repeats.
            long hold = ev.getEventTime() - ev.getDownTime();
            if (hold < (long)3000) {
                scrollingMode = ScrollMode.REGULAR_SCROLLING;
                // Returning false leaves the event to the grid's normal one-step handling.
                return false;
            } else {
                scrollingMode = ScrollMode.FAST_SCROLLING;
                // The longer the key is held, the more items each repeat skips
                int delta;
                if (hold < (long)5000) {
                    delta = 2;
                } else if (hold < (long)7000) {
                    delta = 4;
                } else {
                    delta = 8;
                }

                if (ev.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    delta = -delta;
                }

                // With fewer than two items nothing moves, but the event is still consumed.
                RecyclerView.Adapter adapter = this.getAdapter();
                int itemCount = adapter != null ? adapter.getItemCount() : 0;
                if (itemCount >= 2) {
                    int newPosition = this.getSelectedPosition() + delta;
                    int targetPosition;
                    // Overshoot jumps to the opposite end when cycling and otherwise stops at the
                    // near end; it is not wrapped by remainder. Example: a 6000 ms hold gives
                    // delta 4, so moving down from position 3 of 5 items reaches 7, and the target
                    // is 0 when cycling or 4 otherwise.
                    if (newPosition < 0) {
                        targetPosition = this.isCycling() ? itemCount - 1 : 0;
                    } else if (newPosition < itemCount) {
                        targetPosition = newPosition;
                    } else {
                        targetPosition = this.isCycling() ? 0 : itemCount - 1;
                    }

                    this.setSelectedPosition(targetPosition);
                }

                return true;
            }
        } else {
            this.scrollingMode = ScrollMode.NO_SCROLLING;
            return false;
        }
    }

    public FastScrollingGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.scrollingMode = ScrollMode.NO_SCROLLING;
        // Wraps onInterceptKeyEvent as a Kotlin function reference bound to this view. The name
        // and JVM signature describe the referenced method, and invoke forwards the event and
        // returns its Boolean result.
        final class InterceptKeyReference extends FunctionReference implements Function1 {
            InterceptKeyReference(FastScrollingGridView view) {
                super(1, view);
            }

            @Override
            public final String getName() {
                return "onInterceptKeyEvent";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(FastScrollingGridView.class);
            }

            @Override
            public final String getSignature() {
                return "onInterceptKeyEvent(Landroid/view/KeyEvent;)Z";
            }

            @Override
            public Object invoke(Object event) {
                return ((FastScrollingGridView)this.receiver).onInterceptKeyEvent((KeyEvent)event);
            }
        }
        Function1 interceptKeyFunction = new InterceptKeyReference(this);
        this.setOnKeyInterceptListener(new KeyInterceptListener(interceptKeyFunction));
    }

    // Default-arguments constructor: bits set in mask select the default values.
    public FastScrollingGridView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public FastScrollingGridView(Context context) {
        this(context, null, 0, 6, null);
    }

    public FastScrollingGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
