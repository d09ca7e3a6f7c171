package unnamed;

import com.google.android.exoplayer2.upstream.UdpDataSource;

public final class UdpDataSourceFactory implements ua94.u58f
{

	public static final UdpDataSourceFactory INSTANCE = new UdpDataSourceFactory();

	/**
	 * Each call returns a new UdpDataSource, so instances are not shared.
	 */
	@Override
	public ua94 ֏()
	{
		return new UdpDataSource();
	}

	public UdpDataSourceFactory()
	{
	}
}
