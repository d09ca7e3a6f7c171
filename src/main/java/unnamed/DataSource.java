/*
 * Contract for a readable media source: a caller opens it with a DataSpec, reads bytes into its
 * own buffer and closes it. A TransferListener can be attached, and the URI and response headers
 * can be queried. Factory supplies new instances. The throws clauses name exceptions from
 * ExoPlayer's asset, content, file, HTTP, raw-resource and UDP sources and from the RTMP client,
 * so callers must handle each of them.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import io.antmedia.rtmp_client.RtmpClient;
import com.google.android.exoplayer2.upstream.DataSpec;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    void addTransferListener(TransferListener transferListener);

    /**
     * Unlike open, close declares no UDP or RTMP exception, so those failures can only surface
     * from open or from read's IOException.
     */
    void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException;

    long open(DataSpec dataSpec) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, DataSourceException, FileDataSource.FileDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, UnsupportedEncodingException, RtmpClient.RtmpIOException;

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();

    int read(byte[] buffer, int offset, int length) throws IOException;
}
