/*
 * Opens a file from the app's assets through Glide's AssetPathFetcher and hands it out as a
 * ParcelFileDescriptor. The fetcher later passes that descriptor to close to release it.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import com.bumptech.glide.load.data.AssetPathFetcher;

public class AssetParcelFileLoader extends AssetPathFetcher
{
	public AssetParcelFileLoader(AssetManager paramAssetManager, String paramString)
	{
		super(paramAssetManager, paramString);
	}
	
	@Override
	public void close(Object paramObject)
		throws IOException
	{
		((ParcelFileDescriptor)paramObject).close();
	}
	
	@Override
	public Class<ParcelFileDescriptor> getDataClass()
	{
		return ParcelFileDescriptor.class;
	}
	
	@Override
	public Object loadResource(AssetManager paramAssetManager, String paramString)
		throws IOException
	{
		// openFd gives an AssetFileDescriptor, and only its ParcelFileDescriptor is returned,
		// matching the type that getDataClass reports.
		return paramAssetManager.openFd(paramString).getParcelFileDescriptor();
	}
}
