/*
 * Adapts a plain DataSource.Factory to HLS's factory interface and ignores the data type argument,
 * so every HLS request gets a source from the same factory.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SourceProvider implements HlsDataSourceFactory {
    public final DataSource.Factory factory;

    public SourceProvider(DataSource.Factory factory) {
        this.factory = factory;
    }

    @Override
    public DataSource createDataSource(int i) {
        return this.factory.createDataSource();
    }
}
