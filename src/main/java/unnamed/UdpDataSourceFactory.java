/*
 * Gives ExoPlayer a new UdpDataSource on each createDataSource call, so readers never share socket
 * state; the stateless INSTANCE can be shared.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

public final class UdpDataSourceFactory implements DataSource.Factory
{

	public static final UdpDataSourceFactory INSTANCE = new UdpDataSourceFactory();

	@Override
	public DataSource createDataSource()
	{
		return new UdpDataSource();
	}

	public UdpDataSourceFactory()
	{
	}
}
