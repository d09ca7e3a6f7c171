/*
 * Supplies navigation helpers for a Player by reading its current Timeline, window index, repeat
 * mode and shuffle flag on each call and resolving the previous or next window index, or -1 when
 * the timeline is empty. The window field is a scratch object that getWindow fills in place, so
 * each dynamic check overwrites its contents. ObserverWrapper pairs a listener with a removed flag
 * and compares by listener alone, so two wrappers of one listener count as equal in sets and
 * lists. Observer is a callback that receives a Player.Listener.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public abstract class BaseSnapState implements Player {

    public final Timeline.Window window = new Timeline.Window();

    /**
     * Returns false for an empty timeline before getWindow is called, so no window index is looked
     * up when there are no windows.
     */
    public final boolean isCurrentMediaItemDynamic() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), window).isDynamic;
    }

    public static final class ObserverWrapper {

        public final Listener listener;
        /**
         * Set alongside the listener but left out of equals and hashCode, so flagged and unflagged
         * wrappers still match.
         */
        public boolean removed;

        public ObserverWrapper(Listener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return listener.equals(((ObserverWrapper) o).listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }

    }

    /**
     * Returns -1 both for an empty timeline and when there is no earlier window to step to.
     */
    public final int getPreviousPosition() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        } else {
            int windowIndex = getCurrentWindowIndex();
            int repeatMode = getRepeatMode();
            // Repeating a single item is navigated like no repeat
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            if (getShuffleModeEnabled()) {
                return timeline.getPreviousWindowIndex(windowIndex, repeatMode, true);
            }
            // Without shuffle, previous steps to index minus one. Case 1 cannot be
            // reached after the remapping above. Mode 2 wraps from the first window to the last.
            // Any mode other than 0 to 2 throws.
            switch (repeatMode) {
                case 0: {
                    // With windows 0 to 4, index 0 gives -1 and index 3 gives 2.
                    return windowIndex == timeline.getFirstWindowIndex(false) ?
                            -1
                            : windowIndex - 1;
                }
                case 1: {
                    return windowIndex;
                }
                case 2: {
                    // With windows 0 to 4, index 0 wraps to 4 and index 3 gives 2.
                    return windowIndex == timeline.getFirstWindowIndex(false) ?
                            timeline.getLastWindowIndex(false)
                            : windowIndex - 1;
                }
                default: {
                    throw new IllegalStateException();
                }
            }
        }
    }

    public final int getNextPosition() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        } else {
            int windowIndex = getCurrentWindowIndex();
            int repeatMode = getRepeatMode();
            // Same remap as in getPreviousPosition, so repeating a single item still advances to
            // the following window instead of staying put.
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            boolean shuffleModeEnabled = getShuffleModeEnabled();
            // The timeline applies the shuffle order and the repeat wrap itself.
            return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        }
    }

    public interface Observer {
        void onChanged(Player.Listener listener);
    }

}
