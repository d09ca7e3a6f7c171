/*
 * Computes a pixel offset for an anchor point along the horizontal axis (mode 0) or the vertical
 * axis (any other mode). The point is measured in the given view's coordinates. It starts from the
 * spec's margin, then adjusts for padding, a percentage of the anchor's size, the anchor's
 * position inside the view, layout-param insets and, vertically, the baseline. The anchor is the
 * descendant named by spec.id, or the view itself.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ViewOffsets {
    /**
     * Shared scratch rectangle reused by every call. Each branch writes one edge, converts the
     * rectangle and reads back only that edge, so stale values in the other edges do not matter.
     * Calls must not overlap.
     */
    public static Rect TEMP_RECT = new Rect();

    public static int compute(View view, AlignmentHelper.ViewAnchorSpec spec, int mode) {
        int relative;

        ConstraintLayout2.LayoutParams params =
                (ConstraintLayout2.LayoutParams) view.getLayoutParams();
        int anchorId = spec.id;
        View anchorView;

        // without a usable anchor the offset is relative to the view itself
        if (anchorId == 0 || (anchorView = view.findViewById(anchorId)) == null) {
            anchorView = view;
        }
        int offset = spec.margin;
        if (mode == 0) {
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // In RTL the offset is measured from the right edge, so the margin is subtracted
                // from the width. When the anchor is the view itself, the size comes from the
                // layout params. Example: width 200, margin 10 and percent 25 give 190 − 50 = 140.
                relative = anchorView == view ? params.widthOf(anchorView) : anchorView.getWidth();
                offset = relative - offset;
                if (spec.usePadding) {
                    // Padding applies only when the percent is exactly 0 or 100. A percent of -1
                    // means no percentage term at all.
                    if (spec.percent == 0f) {
                        offset = offset - anchorView.getPaddingRight();
                    } else if (spec.percent == 100f) {
                        offset = offset + anchorView.getPaddingLeft();
                    }
                }
                if (spec.percent != -1f) {
                    relative = anchorView == view ? params.widthOf(anchorView) : anchorView.getWidth();
                    offset = offset - (int) (relative * spec.percent / 100f);
                }

                if (view != anchorView) {
                    // compute Point in local coordinates
                    TEMP_RECT.right = offset;
                    ((ViewGroup) view).offsetDescendantRectToMyCoords(anchorView, TEMP_RECT);
                    // In RTL, after conversion to the view's coordinates, the right inset is
                    // added. In the other two branches an inset is subtracted.
                    offset = TEMP_RECT.right + params.rightInset;
                }
            } else {
                if (spec.usePadding) {
                    // adjust according to padding:
                    if (spec.percent == 0f) {
                        offset = offset + anchorView.getPaddingLeft();
                    } else if (spec.percent == 100f) {
                        offset = offset - anchorView.getPaddingRight();
                    }
                }
                if (spec.percent != -1f) {
                    relative = anchorView == view ? params.widthOf(anchorView) : anchorView.getWidth();
                    offset = offset + (int) (relative * spec.percent / 100f);
                }

                if (view != anchorView) {
                    // compute Point in local coordinates
                    TEMP_RECT.left = offset;
                    ((ViewGroup) view).offsetDescendantRectToMyCoords(anchorView, TEMP_RECT);
                    offset = TEMP_RECT.left - params.leftInset;
                }
            }
        } else {
            if (spec.usePadding) {
                // adjust according to padding:
                if (spec.percent == 0f) {
                    offset = offset + anchorView.getPaddingTop();
                } else if (spec.percent == 100f) {
                    offset = offset - anchorView.getPaddingBottom();
                }
            }
            if (spec.percent != -1f) {
                relative = anchorView == view ? params.heightOf(anchorView) : anchorView.getHeight();
                // Example: height 100, percent 50 and margin 4 give 4 + 50 = 54, before any
                // conversion, inset or baseline.
                offset = offset + (int) (relative * spec.percent / 100f);
            }

            if (view != anchorView) {
                // compute Point in local coordinates
                TEMP_RECT.top = offset;
                ((ViewGroup) view).offsetDescendantRectToMyCoords(anchorView, TEMP_RECT);
                offset = TEMP_RECT.top - params.topInset;
            }
            // The baseline is added last, after conversion, and only on the vertical axis.
            if (spec.baseline) {
                offset = offset + anchorView.getBaseline();
            }
        }

        return offset;
    }
}
