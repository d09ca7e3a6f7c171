package unnamed;

import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Set-up and failure recovery shared by the leanback grids (CustomVerticalGridView,
 * CustomHorizontalGridView).
 */
public final class GridViewHelper {
    private GridViewHelper() {
    }

    // Item animations are off: the grids' items change in place while the D-pad moves fast.
    public static void attach(BaseGridView grid) {
        grid.setItemAnimator(null);
    }

    // After a failed layout or touch pass the children no longer match the adapter: they are all
    // bound again on the next frame.
    public static void recover(BaseGridView grid) {
        grid.post(() -> {
            RecyclerView.Adapter adapter = grid.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
