/*
 * Lays out adapter items in one horizontal row, each spanning the full inner height, with its left
 * edge and width taken from itemOffsets and itemSizes. Only the items that overlap the visible
 * window starting at scrollOffset are attached. Those arrays and totalSize are never filled in
 * here, so callers must set them with equal lengths and with offsets in ascending order, which
 * both binary searches rely on. onLayoutChildren rebuilds the visible set from scratch.
 * scrollHorizontallyBy clamps scrollOffset, then shiftAndLayoutChildren moves the existing views,
 * recycles those that left the window and adds newly uncovered ones. The prefetch methods reuse
 * the same searches to report the positions needed next.
 */
package ar.zalvilin.tv.tvguide.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.collections.CollectionsKt;

public final class ProgramsLayoutManager extends LayoutManager {
   /**
    * Recycler from the latest full layout; cleared on detach.
    */
   public Recycler recycler;
   /**
    * True after a layout pass finished, including one that found a zero-size viewport; false when
    * there were no items or offsets, or after detaching.
    */
   public boolean hasLaidOut;
   /**
    * Start of each item along the row in content pixels, before scroll and padding are applied,
    * indexed by adapter position.
    */
   public int[] itemOffsets = new int[0];
   public int[] itemSizes = new int[0];
   /**
    * Full content width, used to cap scrollOffset.
    */
   public int totalSize;
   /**
    * Last positive inner width seen during layout or scrolling; used as a fallback for initial
    * prefetch when the current width is not positive.
    */
   public int viewportSize;
   /**
    * Pixels from the content start to the left inner edge, kept between 0 and totalSize minus the
    * inner width.
    */
   public int scrollOffset;

   @Override
   public final LayoutParams generateDefaultLayoutParams() {
      // Height -1 is MATCH_PARENT; the width does not matter, since each child is measured to its
      // itemSizes entry.
      return new LayoutParams(0, -1);
   }

   @Override
   public final boolean canScrollHorizontally() {
      return true;
   }

   @Override
   public final boolean canScrollVertically() {
      return true;
   }

   @Override
   public final boolean isAutoMeasureEnabled() {
      // RecyclerView measures itself from its own specs instead of asking this manager to lay out
      // children during measure.
      return false;
   }

   @Override
   public final boolean supportsPredictiveItemAnimations() {
      return false;
   }

   @Override
   public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
      // Returns false without scrolling, so focusing a child or requesting one of its rectangles
      // never moves the row.
      return false;
   }

   @Override
   public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
      return false;
   }

   @Override
   public final void onDetachedFromWindow(RecyclerView view) {
      // Forgets the recycler and the layout flag, so nothing from the detached RecyclerView is
      // kept.
      this.recycler = null;
      this.hasLaidOut = false;
   }

   @Override
   public final int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
      if (this.getChildCount() != 0 && dx != 0) {
         int totalWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
         int maxScroll = this.totalSize - totalWidth;
         // Example: with totalSize 1000, inner width 400, scrollOffset 550 and dx 100, the target
         // 650 is clamped to 600, so delta is 50. When the content is narrower than the view, the
         // cap is 0 and no scroll happens.
         int newScrollOffset = MathUtils.clamp(this.scrollOffset + dx, 0, Math.max(0, maxScroll));
         int delta = newScrollOffset - this.scrollOffset;
         if (delta != 0) {
            this.scrollOffset = newScrollOffset;
            // Children move opposite to the scroll, and the consumed delta is returned so
            // RecyclerView knows how far it scrolled.
            this.shiftAndLayoutChildren(-delta, recycler);
            return delta;
         }
      }

      return 0;
   }

   @Override
   public final void onLayoutChildren(Recycler recycler, State state) {
      this.recycler = recycler;
      // Every attached view goes to scrap first; visible positions are fetched again below, and
      // whatever stays in scrap is recycled at the end.
      this.detachAndScrapAttachedViews(recycler);
      if (state.getItemCount() != 0 && this.itemOffsets.length != 0) {
         int totalWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
         int height = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
         // With no room to draw, nothing is added, but the pass still counts as done.
         if (totalWidth <= 0 || height <= 0) {
            recycleScrapList(recycler);
            this.hasLaidOut = true;
            return;
         }

         this.viewportSize = totalWidth;
         int firstVisible = this.scrollOffset;
         int lastVisible = totalWidth + firstVisible;
         int firstItem = this.findItemIndexForOffset(firstVisible);
         // The window is [scrollOffset, scrollOffset + width): it runs from the first item ending
         // after its start to the last item starting before its end.
         int lastItem = this.findLastItemBefore(lastVisible);
         if (firstItem < 0 || lastItem < 0) {
            recycleScrapList(recycler);
            this.hasLaidOut = true;
            return;
         }

         int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
         // Caps the range at whichever is shorter, the adapter count or the offsets array, so
         // neither can be indexed past its end.
         int lastValid = Math.min(state.getItemCount() - 1, this.itemOffsets.length - 1);
         int endIndex = Math.min(lastItem, lastValid);
         if (firstItem <= endIndex) {
            int i = firstItem;

            while(true) {
               View child = recycler.getViewForPosition(i);
               this.addView(child, -1);
               int width = this.itemSizes[i];
               child.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), heightSpec);
               // Converts a content offset to view coordinates; for example, offset 900,
               // scrollOffset 600 and left padding 20 give left 320.
               int left = this.itemOffsets[i] - this.scrollOffset + this.getPaddingLeft();
               this.layoutDecoratedWithMargins(child, left, this.getPaddingTop(), left + width, this.getPaddingTop() + height);
               if (i == endIndex) {
                  break;
               }

               ++i;
            }
         }
      } else {
         this.hasLaidOut = false;
         return;
      }

      // Scrapped views that were not reused for a visible position are recycled here.
      recycleScrapList(recycler);
      this.hasLaidOut = true;
   }

   /**
    * Applies a scroll of dx pixels to the children already attached. scrollOffset must be updated
    * before the call, because the visible window is computed from it.
    */
   public final void shiftAndLayoutChildren(int dx, Recycler recycler) {
      int totalWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
      int height = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
      if (totalWidth > 0 && height > 0 && this.itemOffsets.length != 0) {
         this.viewportSize = totalWidth;
         this.offsetChildrenHorizontal(dx);

         // Walks backwards so that removing a child doesn't shift the indices still to be checked.
         // A child is dropped once its right edge is at or left of the left padding, or its left
         // edge is at or past the right padding edge.
         for(int i = this.getChildCount() - 1; -1 < i; --i) {
            View child = this.getChildAt(i);
            if (child != null && (this.getDecoratedRight(child) <= this.getPaddingLeft() || this.getDecoratedLeft(child) >= this.getWidth() - this.getPaddingRight())) {
               this.removeAndRecycleView(child, recycler);
            }
         }

         int firstVisible = this.scrollOffset;
         int lastVisible = totalWidth + firstVisible;
         int firstItem = this.findItemIndexForOffset(firstVisible);
         int lastItem = this.findLastItemBefore(lastVisible);
         if (firstItem >= 0 && lastItem >= 0) {
            int lastValid = Math.min(lastItem, this.itemOffsets.length - 1);
            int childFirst;
            int childLast;
            // Treats the first and last children as the ends of a contiguous, position-ordered
            // attached range.
            if (this.getChildCount() > 0) {
               childFirst = this.getPosition(this.getChildAt(0));
               childLast = this.getPosition(this.getChildAt(this.getChildCount() - 1));
            } else {
               childFirst = Integer.MAX_VALUE;
               childLast = Integer.MIN_VALUE;
            }

            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
            // New items before the first child are inserted at index r - firstItem, so child order
            // keeps matching position order.
            int endFirst = Math.min(childFirst, lastValid + 1);

            int r;
            int left;
            View child;
            int childWidth;
            // Fill the gap before the first attached child
            for(r = firstItem; r < endFirst; ++r) {
               child = recycler.getViewForPosition(r);
               this.addView(child, r - firstItem);
               childWidth = this.itemSizes[r];
               child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, 1073741824), heightSpec);
               left = this.itemOffsets[r] - this.scrollOffset + this.getPaddingLeft();
               this.layoutDecoratedWithMargins(child, left, this.getPaddingTop(), left + childWidth, this.getPaddingTop() + height);
            }

            // Fill the gap after the last attached child
            r = Math.max(childLast + 1, firstItem);
            // Items after the last child are appended up to lastValid, which, unlike in
            // onLayoutChildren, is capped only by the offsets array and not by the adapter count.
            if (r <= lastValid) {
               while(true) {
                  child = recycler.getViewForPosition(r);
                  this.addView(child, -1);
                  childWidth = this.itemSizes[r];
                  child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, 1073741824), heightSpec);
                  left = this.itemOffsets[r] - this.scrollOffset + this.getPaddingLeft();
                  this.layoutDecoratedWithMargins(child, left, this.getPaddingTop(), left + childWidth, this.getPaddingTop() + height);
                  if (r == lastValid) {
                     break;
                  }

                  ++r;
               }
            }

            recycleScrapList(recycler);
         } else {
            recycleScrapList(recycler);
         }
      }

   }

   @Override
   public final void collectAdjacentPrefetchPositions(int dx, int dy, State state, LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
      if (this.getChildCount() != 0 && this.itemOffsets.length != 0) {
         int totalWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
         if (totalWidth > 0) {
            int firstVisible = this.scrollOffset;
            int lastVisible = firstVisible + totalWidth;
            if (dx > 0) {
               int lastItem = this.findLastItemBefore(lastVisible);
               if (lastItem >= 0) {
                  int nextPos = lastItem + 1;
                  if (nextPos < state.getItemCount() && nextPos < this.itemOffsets.length) {
                     // The distance is how far the next item's start lies past the right edge; for
                     // example, start 900, scrollOffset 300 and width 400 give 200, or 0 if the
                     // item already overlaps.
                     layoutPrefetchRegistry.addPosition(nextPos, Math.max(0, this.itemOffsets[nextPos] - this.scrollOffset - totalWidth));
                  }
               }
            } else if (dx < 0) {
               int firstItem = this.findItemIndexForOffset(firstVisible);
               // Nothing is prefetched backwards when the first visible item is already position
               // 0.
               if (firstItem > 0) {
                  int prevPos = firstItem - 1;
                  // The gap between the previous item's end and the left edge, floored at 0.
                  int distance = Math.max(0, this.scrollOffset - (this.itemOffsets[prevPos] + this.itemSizes[prevPos]));
                  layoutPrefetchRegistry.addPosition(prevPos, distance);
               }
            }
         }

      }
   }

   @Override
   public final void collectInitialPrefetchPositions(int adapterItemCount, LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
      if (this.itemOffsets.length != 0 && adapterItemCount != 0) {
         int availableWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
         // Falls back to the width stored in viewportSize when the view has no positive inner
         // width yet, such as before the first layout.
         Integer positiveWidth = availableWidth > 0 ? availableWidth : null;
         int totalWidth = positiveWidth != null ? positiveWidth : this.viewportSize;
         if (totalWidth > 0) {
            int firstVisible = this.scrollOffset;
            int lastVisible = firstVisible + totalWidth;
            int firstItem = this.findItemIndexForOffset(firstVisible);
            int lastItem = this.findLastItemBefore(lastVisible);
            if (firstItem >= 0 && lastItem >= 0) {
               int lastValid = Math.min(adapterItemCount - 1, this.itemOffsets.length - 1);
               int endIndex = Math.min(lastItem, lastValid);
               if (firstItem <= endIndex) {
                  int i = firstItem;

                  while(true) {
                     // Every item in the initial window is requested at distance 0, since all of
                     // them are needed at once.
                     layoutPrefetchRegistry.addPosition(i, 0);
                     if (i == endIndex) {
                        break;
                     }

                     ++i;
                  }
               }
            }
         }

      }
   }

   // Index of the first item whose end lies past the given offset, or -1
   public final int findItemIndexForOffset(int offset) {
      int length = this.itemOffsets.length;
      int result = -1;
      if (length == 0) {
         return -1;
      } else {
         int left = 0;
         int right = this.itemOffsets.length - 1;

         while(left <= right) {
            // The unsigned shift halves the sum correctly even if the addition overflows.
            int mid = left + right >>> 1;
            // Example: offsets [0,100,250], sizes [100,150,50], offset 120. Mid 1 ends at 250,
            // past 120, so the result is 1 and the search goes left. Mid 0 ends at 100, not past
            // 120, so the answer stays 1. The result is -1 when every item ends at or before the
            // offset.
            if (this.itemOffsets[mid] + this.itemSizes[mid] > offset) {
               right = mid - 1;
               result = mid;
            } else {
               left = mid + 1;
            }
         }

         return result;
      }
   }

   // Index of the last item that starts before the given offset, or -1
   public final int findLastItemBefore(int offset) {
      int length = this.itemOffsets.length;
      int result = -1;
      if (length == 0) {
         return -1;
      } else {
         int left = 0;
         int right = this.itemOffsets.length - 1;

         while(left <= right) {
            int mid = left + right >>> 1;
            // Uses strict less-than: with offsets [0,100,250] and offset 250, item 2 starts
            // exactly at the window end and is excluded, giving 1, while offset 300 gives 2.
            if (this.itemOffsets[mid] < offset) {
               left = mid + 1;
               result = mid;
            } else {
               right = mid - 1;
            }
         }

         return result;
      }
   }

   /**
    * Recycles every view still left in the recycler's scrap list after a pass.
    */
   public static void recycleScrapList(Recycler $this$recycleScrapList) {
      List scrapList = $this$recycleScrapList.getScrapList();

      // Iterates from the end, because recycling takes a view out of the scrap list and would
      // otherwise shift entries still to visit.
      for(int i = CollectionsKt.getLastIndex(scrapList); -1 < i; --i) {
         $this$recycleScrapList.recycleView(((ViewHolder)scrapList.get(i)).itemView);
      }

   }
}
