/*
 * A media source for one URI that creates a ProgressiveMediaPeriod on each createPeriod call and
 * publishes a single-window timeline. It remembers the last published duration and dynamic flag.
 * prepare republishes them, and updateTimeline republishes only when either value changes. Each
 * new period gets its own DataSource from the factory, with the transfer listener stored by
 * prepare attached if there is one.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * Media source that provides a single {@link ProgressiveMediaPeriod}.
 */
public final class ProgressiveMediaSource extends BaseMediaSource implements
    ProgressiveMediaPeriod.Listener {
  public final Uri uri;
  public final DataSource.Factory dataSourceFactory;
  public final ExtractorsFactory extractorsFactory;
  public final DrmSessionManager drmSessionManager;
  public final String customCacheKey;
  public final int continueLoadingCheckIntervalBytes;
  public TransferListener transferListener;
  public long timelineUs;
  public boolean isDynamic;

  @Nullable public final Object tag;

  public ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, DrmSessionManager drmSessionManager, String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
    this.uri = uri;
    this.dataSourceFactory = dataSourceFactory;
    this.extractorsFactory = extractorsFactory;
    this.drmSessionManager = drmSessionManager;
    this.customCacheKey = customCacheKey;
    this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;

    // Unset time.
    timelineUs = -9223372036854775807L;
    this.tag = tag;
  }

  @Override
  public void prepare(TransferListener transferListener) {
    this.transferListener = transferListener;
    refreshSourceInfo(timelineUs, isDynamic);
  }

  public void updateTimeline(long sourceDurationUs, boolean isDynamic) {
    // An unset duration keeps the last known one. For example, with 5000000 stored, an unset value
    // and the same isDynamic find no change below and return without republishing.
    if (sourceDurationUs == -9223372036854775807L) {
      sourceDurationUs = this.timelineUs;
    }
    if (this.timelineUs == sourceDurationUs && this.isDynamic == isDynamic) {
      return;
    }
    refreshSourceInfo(sourceDurationUs, isDynamic);
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {
    // Do nothing.
  }

  @Override
  public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
    DataSource dataSource = dataSourceFactory.createDataSource();
    // The listener is attached only if prepare has already stored one; periods created before
    // prepare get none.
    if (transferListener != null) {
      dataSource.addTransferListener(transferListener);
    }
    return new ProgressiveMediaPeriod(uri, dataSource, extractorsFactory.createExtractors(),
        drmSessionManager, eventDispatcher.withParameters(0, id, 0L), this, allocator, customCacheKey,
        continueLoadingCheckIntervalBytes);
  }

  /**
   * The cast assumes every period passed in was created by createPeriod here.
   */
  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    ((ProgressiveMediaPeriod) mediaPeriod).release();
  }

  @Override
  public void releaseSourceInternal() {
    // Do nothing.
  }

  // Internal methods.

  public final void refreshSourceInfo(long timelineUs, boolean isDynamic) {
    // Stores the values before publishing, so later updateTimeline calls compare against what was
    // last sent in the new timeline.
    this.timelineUs = timelineUs;
    this.isDynamic = isDynamic;
    refreshSourceInfo(new SingleWindowTimeline(-9223372036854775807L, -9223372036854775807L, timelineUs, timelineUs,
        0L, 0L, isDynamic, false, tag),
        null);
  }

}
