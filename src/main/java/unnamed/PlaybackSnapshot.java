package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

/**
 * Snapshot of the internal state.
 */
public final class PlaybackSnapshot {
  /**
   * Placeholder period id, used for an empty timeline.
   */
  public static final MediaSource.MediaPeriodId UNSET = new MediaSource.MediaPeriodId(new Object());
  public final Timeline timeline;
  public final Object manifest;
  public final MediaSource.MediaPeriodId periodId;
  public final MediaSource.MediaPeriodId lastPeriodId;
  public final long startPositionUs;
  public final long durationUs;
  public final int loadingState;
  public final boolean prepared;
  public final PlaybackParameters playbackParameters;
  public final TrackSelectorResult trackSelectorResult;
  /**
   * These three volatile fields may be rewritten after construction. Copies read whatever values
   * they hold at copy time.
   */
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;
  public volatile long positionUs;

  /**
   * Arguments map by position, not by parameter name. bufferedPositionUs fills startPositionUs,
   * same fills durationUs, and currentDurationUs fills bufferedPositionUs.
   */
  public PlaybackSnapshot(
      Timeline timeline,
      Object manifest,
      MediaSource.MediaPeriodId periodId,
      long bufferedPositionUs,
      long same,
      int loadingState,
      boolean prepared,
      PlaybackParameters playbackParameters,
      TrackSelectorResult trackSelectorResult,
      MediaSource.MediaPeriodId lastPeriodId,
      long currentDurationUs,
      long contentBufferedDurationUs,
      long positionUs) {
    this.timeline = timeline;
    this.manifest = manifest;
    this.periodId = periodId;
    this.startPositionUs = bufferedPositionUs;
    this.durationUs = same;
    this.loadingState = loadingState;
    this.prepared = prepared;
    this.playbackParameters = playbackParameters;
    this.trackSelectorResult = trackSelectorResult;
    this.lastPeriodId = lastPeriodId;
    this.bufferedPositionUs = currentDurationUs;
    this.totalBufferedDurationUs = contentBufferedDurationUs;
    this.positionUs = positionUs;
  }

  /**
   * Returns a placeholder snapshot with the given initial start position.
   */
  public static PlaybackSnapshot createInitial(
      long startPositionUs, TrackSelectorResult trackSelectorResult) {
    // One startPositionUs fills start, buffered and current position, and total buffered duration
    // starts at 0. -9223372036854775807L equals Long.MIN_VALUE + 1.
    return new PlaybackSnapshot(
        Timeline.EMPTY,
        /* manifest= */ null,
        UNSET,
        startPositionUs,
        /* durationUs= */ -9223372036854775807L,
        1,
        false,
        PlaybackParameters.DEFAULT,
        trackSelectorResult,
        UNSET,
        startPositionUs,
        /* totalBufferedDurationUs= */ 0L,
        startPositionUs);
  }

  /**
   * Returns the id of the first period of the first window, or {@link #UNSET} if the timeline is
   * empty.
   */
  public MediaSource.MediaPeriodId getPeriodId(boolean shuffleModeEnabled, Timeline.Window window) {
    MediaSource.MediaPeriodId rv;
    // On an empty timeline this returns UNSET, whose fresh Object uid no other id shares.
    if (this.timeline.isEmpty()) {
      rv = UNSET;
    } else {
      Timeline localTimeline = this.timeline;
      int windowIndex = localTimeline.getFirstWindowIndex(shuffleModeEnabled);
      // The caller's window is passed to getWindow, and its firstPeriodIndex picks the period.
      Timeline.Window localWindow = localTimeline.getWindow(windowIndex, window);
      int firstPeriodIndex = localWindow.firstPeriodIndex;

      Object periodUid = localTimeline.getUidOfPeriod(firstPeriodIndex);
      rv = new MediaSource.MediaPeriodId(periodUid);
    }
    return rv;
  }

  /**
   * Returns a copy with the specified parameters.
   *
   * @param periodId See {@link #periodId}.
   * @param startPositionUs See {@link #startPositionUs}.
   * @param contentPositionUs See {@link #durationUs}.
   * @param totalBufferedDurationUs See {@link #totalBufferedDurationUs}.
   * @return The new snapshot.
   */
  public PlaybackSnapshot copyWithPeriodId(
      MediaSource.MediaPeriodId periodId,
      long startPositionUs,
      long contentPositionUs,
      long totalBufferedDurationUs) {
    // contentPositionUs is kept only for ad periods. Others get Long.MIN_VALUE + 1. positionUs
    // restarts at startPositionUs, while bufferedPositionUs carries over.
    return new PlaybackSnapshot(
        timeline,
        manifest,
        periodId,
        startPositionUs,
        periodId.isAd() ? contentPositionUs : -9223372036854775807L,
        loadingState,
        prepared,
        playbackParameters,
        trackSelectorResult,
        lastPeriodId,
        bufferedPositionUs,
        totalBufferedDurationUs,
        startPositionUs);
  }

  /**
   * Returns a copy with the specified values.
   *
   * @param playbackParameters See {@link #playbackParameters}.
   * @param trackSelectorResult See {@link #trackSelectorResult}.
   * @return The new snapshot.
   */
  public PlaybackSnapshot copyWithParameters(
      PlaybackParameters playbackParameters, TrackSelectorResult trackSelectorResult) {
    return new PlaybackSnapshot(
        timeline,
        manifest,
        periodId,
        startPositionUs,
        durationUs,
        loadingState,
        prepared,
        playbackParameters,
        trackSelectorResult,
        lastPeriodId,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs);
  }
}
