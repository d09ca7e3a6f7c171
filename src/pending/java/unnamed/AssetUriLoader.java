package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A {@link ModelLoader} for translating file asset {@link Uri}'s to {@link InputStream} data.
 *
 * @param <Data> The type of data that can be retrieved for a File asset {@link Uri}
 *               (such as an {@link InputStream}).
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
	public final AssetManager assetManager;
	public final AssetFetcherFactory<Data> fetcherFactory;
	public interface AssetFetcherFactory<Data> {
		DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
	}
	public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
		this.assetManager = assetManager;
		fetcherFactory = factory;
	}

	@Override
	public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
		return new ModelLoader.LoadData<>(new ObjectKey(uri), fetcherFactory.buildFetcher(assetManager, uri.toString().substring(22 /* length of "file:///android_asset/" */)));
	}

	@Override
	public boolean handles(Uri uri) {
		// Accepts only file-scheme URIs whose first path segment is android_asset. An empty path
		// is rejected before get(0) is reached.
		return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && ANDROID_ASSET.equals(uri.getPathSegments().get(0));
	}
	private static final String ANDROID_ASSET = "android_asset";
	/**
	 * Builds loaders that open assets as ParcelFileDescriptor. The factory itself is passed in as
	 * each loader's fetcher factory, and teardown has nothing to release.
	 */
	public static class FileDescriptorFactory implements Converter<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
		public final AssetManager assetManager;

		public FileDescriptorFactory(AssetManager assetManager) {
			this.assetManager = assetManager;
		}
		@Override
		public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
			return new AssetUriLoader<>(assetManager, this);
		}
		@Override
		public void teardown() {
		}
		@Override
		public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
			return new AssetParcelFileLoader(assetManager, path);
		}
	}
	/**
	 * Same as FileDescriptorFactory, except that assets are opened as InputStream.
	 */
	public static class StreamFactory implements Converter<Uri, InputStream>, AssetFetcherFactory<InputStream> {
		public final AssetManager assetManager;
		public StreamFactory(AssetManager assetManager) {
			this.assetManager = assetManager;
		}
		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new AssetUriLoader<>(assetManager, this);
		}
		@Override
		public void teardown() {
		}
		@Override
		public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
			return new AssetStreamLoader(assetManager, path);
		}
	}
}
