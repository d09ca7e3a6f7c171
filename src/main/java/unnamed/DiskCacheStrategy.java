/*
 * Policies that tell the image library's disk cache what to store. Each constant answers four
 * questions. Can fetched original data be cached? Should data from a given source be written? Can
 * a decoded, transformed resource be written? Can decoded results be read back from the cache?
 * NONE refuses all four, DATA keeps only original data, and AUTOMATIC decides per source.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isSourceCacheable(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedStrategy) {
            return false;
        }

        @Override
        public boolean isResourceDecodeCached() {
            return false;
        }
    };
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isSourceCacheable(DataSource dataSource) {
            // Data that already came from the data disk cache or the memory cache is not written
            // again; data from any other source is.
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedStrategy) {
            return false;
        }

        @Override
        public boolean isResourceDecodeCached() {
            return false;
        }
    };
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isSourceCacheable(DataSource dataSource) {
            // AUTOMATIC keeps original data only when it was fetched remotely; local or already
            // cached data is not written in original form.
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedStrategy) {
            // Only transformed resources qualify, and only when they came from a local source or
            // from the data disk cache under an alternate key. Example: LOCAL with TRANSFORMED
            // yields true. REMOTE with TRANSFORMED yields false, and so does LOCAL with any other
            // encode strategy.
            return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && encodedStrategy == EncodeStrategy.TRANSFORMED;
        }

        @Override
        public boolean isResourceDecodeCached() {
            return true;
        }
    };

    public abstract boolean isDataCacheable();

    public abstract boolean isSourceCacheable(DataSource dataSource);

    public abstract boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedStrategy);

    public abstract boolean isResourceDecodeCached();
}
