/*
 * Builds a CustomVerticalGridView with six focusable rows, each at least 40 px tall, and lays it
 * out at 100 by 400 px without a window. The test then gives a listener that marks positions 0 and
 * 5 unselectable, selects position 4 and sends DPAD_DOWN through the static handleKeyEvent,
 * expecting the selection to wrap to position 1.
 */
package ar.zalvilin.tv.base.ui.view;

import static org.junit.Assert.assertEquals;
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

import kotlin.jvm.functions.Function1;
import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "television")
public class CustomVerticalGridViewTest {
    private CustomVerticalGridView grid;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        grid = new CustomVerticalGridView(app);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setFocusable(true);
                // Six rows of at least 40 px take 240 of the 400 px, so every row is laid out and
                // can take the selection.
                view.setMinimumHeight(40);
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // Measuring and laying out with exact sizes lets the grid create its rows before a key is
        // sent.
        grid.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 100, 400);
    }

    @Test
    public void downOnTheLastSelectableItemWrapsToTheFirstSelectableOne() {
        // Item 5 can't be selected, so item 4 is the end; item 0 can't either.
        grid.setOnItemSelectableListener((Function1<Integer, Boolean>) position -> position != 0 && position != 5);
        // Position 4 is the last one the listener accepts, so a DOWN press here is at the end of
        // the selectable rows.
        grid.setSelectedPosition(4);

        // Down time and event time are both 1000 and the repeat count is 0, so this is a first
        // press rather than a held key.
        KeyEvent down = new KeyEvent(1000L, 1000L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 0);
        // True means handleKeyEvent consumed the key instead of passing it on.
        assertTrue(CustomVerticalGridView.handleKeyEvent(grid, down));

        // Position 1, not 0 or 5: the wrap skips the positions the listener rejects.
        assertEquals(1, grid.getSelectedPosition());
    }
}
