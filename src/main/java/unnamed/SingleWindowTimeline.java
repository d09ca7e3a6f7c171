/*
 * Timeline with exactly one window and one period, described by fixed values given to the
 * constructor. getWindow and getPeriod fill the caller's reusable Window and Period objects, with
 * the period beginning periodPositionUs before the window. The static UID is the only period uid
 * that getIndexOfPeriod recognizes.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Assertions;

/**
 * A {@link Timeline} with a single window.
 */
public final class SingleWindowTimeline extends Timeline {

  public static final Object UID = new Object();

  public final long durationUs;
  public final long windowStartTimeMs;
  public final long positionInPeriodUs;
  public final long windowDurationUs;
  public final long periodPositionUs;
  public final long defaultPositionUs;
  public final boolean isSeekable;
  public final boolean isLive;
  public final Object manifest;

  public SingleWindowTimeline(
      long durationUs,
      long windowStartTimeMs,
      long positionInPeriodUs,
      long windowDurationUs,
      long periodPositionUs,
      long defaultPositionUs,
      boolean isSeekable,
      boolean isLive,
      Object manifest) {
    this.durationUs = durationUs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.positionInPeriodUs = positionInPeriodUs;
    this.windowDurationUs = windowDurationUs;
    this.periodPositionUs = periodPositionUs;
    this.defaultPositionUs = defaultPositionUs;
    this.isSeekable = isSeekable;
    this.isLive = isLive;
    this.manifest = manifest;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public Window getWindow(
      int windowIndex, Window window, long defaultPositionProjectionUs) {
    // checkIndex throws unless the index is in [0, 1), so 0 is the only valid window index.
    Assertions.checkIndex(windowIndex, 0, 1);
    long windowPositionUs = this.defaultPositionUs;
    // Projection applies only to live windows; for non-live ones, or a zero projection, the stored
    // default position is used as is.
    if (isLive && defaultPositionProjectionUs != 0L) {
      // -9223372036854775807L marks an unset time.
      if (windowDurationUs == -9223372036854775807L) {
        windowPositionUs = -9223372036854775807L;
      } else {
        // Keep the projected default position only if it stays within the live window.
        windowPositionUs += defaultPositionProjectionUs;
        // Example: a default of 10000000 us plus a projection of 5000000 us gives 15000000 us,
        // which exceeds a 12000000 us window, so the position becomes unset.
        if (windowPositionUs > windowDurationUs) {
          windowPositionUs = -9223372036854775807L;
        }
      }
    }
    window.manifest = manifest;
    window.windowStartTimeMs = windowStartTimeMs;
    window.isSeekable = isSeekable;
    window.isLive = isLive;
    window.defaultPositionUs = windowPositionUs;
    window.durationUs = windowDurationUs;
    window.firstPeriodIndex = 0;
    window.lastPeriodIndex = 0;
    window.positionInFirstPeriodUs = periodPositionUs;
    return window;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    Assertions.checkIndex(periodIndex, 0, 1);
    Object id = setIds ? UID : null;
    // The period's position in the window is the negated periodPositionUs, matching
    // positionInFirstPeriodUs set in getWindow. UID is attached only when setIds is true.
    return period.set(null, id, 0, positionInPeriodUs, -periodPositionUs);
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return UID.equals(uid) ? 0 : -1;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Assertions.checkIndex(periodIndex, 0, 1);
    return UID;
  }
}
