/*
 * Checks how FastScrollingGridView speeds up a held D-pad key. setUp builds a 100 by 400 grid over
 * an adapter of 20 focusable views, each at least 40 pixels high. It lays the grid out and selects
 * position 10. Each test then feeds key repeats built by repeat and reads the scroll mode and the
 * selection.
 */
package ar.zalvilin.tv.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;
import unnamed.ScrollMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "television")
public class FastScrollingGridViewTest {
    private FastScrollingGridView grid;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The context is registered before the grid is created.
        AppContextHolder.setAppContext(app);
        grid = new FastScrollingGridView(app);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setFocusable(true);
                view.setMinimumHeight(40);
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        // Measuring and laying out by hand gives the grid a size without an activity, so selection
        // and scrolling have laid-out children to work on.
        grid.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 100, 400);
        grid.setSelectedPosition(10);
    }

    private static KeyEvent repeat(int keyCode, long heldMs) {
        // Builds a key-down whose event time is heldMs after its down time, with a repeat count of
        // 1; the difference between the two times is the hold length.
        return new KeyEvent(1000L, 1000L + heldMs, KeyEvent.ACTION_DOWN, keyCode, 1);
    }

    @Test
    public void heldKeySkipsMoreItemsTheLongerItIsHeld() {
        // Under 3 s the grid scrolls as usual.
        assertFalse(grid.onInterceptKeyEvent(repeat(KeyEvent.KEYCODE_DPAD_DOWN, 1000L)));
        assertEquals(ScrollMode.REGULAR_SCROLLING, grid.getScrollingMode());

        // Held 6 s: 4 items a step.
        assertTrue(grid.onInterceptKeyEvent(repeat(KeyEvent.KEYCODE_DPAD_DOWN, 6000L)));
        assertEquals(ScrollMode.FAST_SCROLLING, grid.getScrollingMode());
        // 10 + 4 = 14: one fast step of four items from the starting selection.
        assertEquals(14, grid.getSelectedPosition());

        // Held 8 s going up past the top: the cycling grid goes round to the last item.
        grid.setSelectedPosition(3);
        assertTrue(grid.onInterceptKeyEvent(repeat(KeyEvent.KEYCODE_DPAD_UP, 8000L)));
        assertEquals(19, grid.getSelectedPosition());
    }
}
