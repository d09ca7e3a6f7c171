/*
 * Task that setSelectedPositionWithDelay posts after 100 ms. It focuses a stylist's action grid,
 * then selects the stored row. Each step is skipped while the grid is null.
 */
package unnamed;

import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.VerticalGridView;

public final class SelectPositionRunnable implements Runnable {
   public final GuidedActionsStylist stylist;
   public final int position;

   @Override
   public final void run() {
      VerticalGridView gridView = this.stylist.getActionsGridView();
      if(gridView != null) {
         // Focus is requested first so the selected row lands in a focused list.
         gridView.requestFocus();
      }

      // The grid is read again instead of reusing the first lookup.
      gridView = this.stylist.getActionsGridView();
      if(gridView != null) {
         gridView.setSelectedPosition(this.position);
      }

   }

   public SelectPositionRunnable(GuidedActionsStylist stylist, int position) {
      this.stylist = stylist;
      this.position = position;
   }
}
