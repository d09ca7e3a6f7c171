package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks a range of item positions laid out over a number of spans.
 */
public abstract class ItemRangeCursor {

    public boolean reversed;
    public int tolerance;

    /**
     * A value of -1 means no range. nearStart, nearEnd and trimTo treat a negative endPosition as
     * empty.
     */
    public int startPosition = -1;
    public int endPosition = -1;
    // set in trimTo
    public int pendingPosition = -1;
    public Object[] scratch = new Object[1];

    public ItemAnchor anchor;
    // set in setSpanCount
    public ItemSpan[] spans;
    public int spanCount;

    /**
     * Sets the number of spans and allocates one {@link ItemSpan} per span.
     *
     * @param count The new value.
     */
    public void setSpanCount(int count) {
        // The count must be positive. Passing the current count again keeps the existing spans and
        // their state.
        if (count <= 0) throw new IllegalArgumentException();
        if (spanCount == count) return;

        spanCount = count;
        // Any new count replaces every span, so state held in the old spans is dropped.
        spans = new ItemSpan[spanCount];
        for (int i = 0; i < spanCount; ++i) {
            spans[i] = new ItemSpan();
        }
    }

    /**
     * Calls {@link #findStartOffset} with the end position, or with the start position when reversed.
     */
    public final int findStart(boolean includedOffset, int[] tmp) {
        final int position = reversed ? startPosition : endPosition;
        return findStartOffset(includedOffset, position, tmp);
    }

    public abstract int findStartOffset(boolean includedOffset, final int position, int[] tmp);

    /**
     * Calls {@link #findOffset} with the start position, or with the end position when reversed.
     */
    public final int findEnd(boolean includedStart, int[] tmp) {
        final int position = reversed ? endPosition : startPosition;
        return findOffset(includedStart, position, tmp);
    }

    public abstract int findOffset(boolean includedStart, final int position, int[] tmp);

    /**
     * Returns if the given position is within tolerance of the forward-most boundary of the range.
     */
    public final boolean nearStart(int position) {
        if (endPosition < 0) return false;
        // For example, with tolerance 2 and no reversal, position 10 counts as near when findStart
        // returns 8 or more.
        return reversed ? findEnd(true, null) <= position + tolerance :
                findStart(false, null) >= position - tolerance;
    }

    /**
     * Returns if the given position is within tolerance of the reverse-most boundary of the range.
     */
    public final boolean nearEnd(int position) {
        if (endPosition < 0) return false;
        return reversed ? findStart(false, null) >= position - tolerance :
                findEnd(true, null) <= position + tolerance;
    }

    public abstract boolean setSelected(int index, boolean selected);

    public abstract boolean selectFrom(int position, boolean startFromSmallest);

    /**
     * Calls {@link #selectFrom(int, boolean)} with the extreme position for the current direction.
     */
    public boolean selectFarEnd() {
        // Both directions pass startFromSmallest as true; only the extreme position changes.
        return reversed ? selectFrom(Integer.MAX_VALUE, true) :
                selectFrom(Integer.MIN_VALUE, true);
    }



    /**
     * Returns the item that is at the given position, or {@code null}.
     */
    public abstract ItemPosition getItemAt(final int position);

    /**
     * Returns the position of the item at the given position in the range. If
     * no item is found, -1 is returned.
     */
    public final int getPositionAt(final int position) {
        final ItemPosition info = getItemAt(position);
        return info == null ? -1 : info.position;
    }



    public abstract ItemSpan[] getSpans(final int fromPosition, final int toPosition);

    /**
     * Moves the end of the range before the given position.
     */
    public void trimTo(final int totalCount) {
        // A negative count leaves all positions unchanged.
        if (totalCount < 0) return;
        if (endPosition < 0) return;

        // The end is clamped to the last valid index. For example, totalCount 5 with end 9 gives
        // an end of 4. A totalCount of 0 makes the end -1, which clearIfInverted then turns into
        // an empty range.
        if (endPosition >= totalCount) endPosition = totalCount - 1;
        clearIfInverted();
        // This also runs when clearIfInverted has just reset the start to -1.
        if (startPosition < 0) pendingPosition = totalCount;
    }

    public void onChanged(int totalCount, int allowedDeficit, RecyclerView.u78b.u780 state) {}

    /**
     * Clears the boundary values if {@code #endPosition} is below the {@code #startPosition}.
     */
    public final void clearIfInverted() {
        // Both boundaries are reset together, so the range reads as empty everywhere.
        if (endPosition < startPosition) startPosition = endPosition = -1;
    }

    public static class ItemPosition {
        public int position;

        public ItemPosition(int position) {
            this.position = position;
        }
    }

    public interface ItemAnchor {}

}
