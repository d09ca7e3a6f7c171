package unnamed;

public final class SelectPositionRunnable implements Runnable {
   public final u76c stylist;
   public final int position;

   /**
    * Focuses the grid before selecting; each step is skipped when the stylist has no grid view.
    */
   @Override
   public final void run() {
      uaa1 gridView = this.stylist.ؠ;
      if(gridView != null) {
         gridView.requestFocus();
      }

      gridView = this.stylist.ؠ;
      if(gridView != null) {
         gridView.setSelectedPosition(this.position);
      }

   }

   public SelectPositionRunnable(u76c stylist, int position) {
      this.stylist = stylist;
      this.position = position;
   }
}
