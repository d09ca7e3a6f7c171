package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Allows wrapping of one object type with a ModelLoader that can load the object itself.
 *
 * @param <Model> The type of the object that will be wrapped.
 */
public class PassthroughModelLoader<Model> implements ModelLoader<Model, Model> {

  public static final PassthroughModelLoader<?> INSTANCE = new PassthroughModelLoader<>();

  @Deprecated
  public PassthroughModelLoader() {}

  /** Factory for building {@link ModelLoader ModelLoaders} that load instances of the given data. */
  @SuppressWarnings("unchecked")
  public static class Factory<Model>
      implements ModelLoaderFactory<Model, Model> {
    public static final PassthroughModelLoader.Factory<?> FACTORY =
        new PassthroughModelLoader.Factory<>();

    @Deprecated
    public Factory() {}

    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      // The loader holds no state, so one shared instance serves every model type; that is why
      // this cast is unchecked.
      return (ModelLoader<Model, Model>) INSTANCE;
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  @Override
  public ModelLoader.LoadData<Model> buildLoadData(
      Model model, int width, int height, Options options) {
    // The cache key wraps the model itself, so the model's equals and hashCode decide which loads
    // share a cache entry.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new PassthroughDataFetcher<>(model));
  }

  @Override
  public boolean handles(Model model) {
    // Every model is accepted.
    return true;
  }

  public static class PassthroughDataFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public PassthroughDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Model> callback) {
      // Delivers the model at once on the calling thread; there is nothing to cancel or release.
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Model> getDataClass() {
      // Uses the runtime class of the model, so a null model throws here.
      return (Class<Model>) model.getClass();
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
