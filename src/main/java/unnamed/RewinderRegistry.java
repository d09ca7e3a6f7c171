/*
 * Chooses a Glide DataRewinder factory for a piece of data by its runtime class and builds a
 * rewinder from it. build tries an exact class match first, then any registered factory whose data
 * class is a supertype, and finally DEFAULT_FACTORY, whose DirectRewinder hands back the same
 * object. Both methods synchronize on the registry, so registration and lookup never interleave.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import com.bumptech.glide.load.data.DataRewinder;

public class RewinderRegistry {

  public static final DataRewinder.Factory<?>
      DEFAULT_FACTORY =
      new DataRewinder.Factory<Object>() {
        @Override
        public DataRewinder<Object> build(Object data) {
          return new DirectRewinder(data);
        }

        @Override
        public Class<Object> getDataClass() {
          // DEFAULT_FACTORY is only build's fallback. Passing it to register would call this
          // method and throw.
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  public final Map<Class<?>, DataRewinder.Factory<?>> factories =
      new HashMap<Class<?>, DataRewinder.Factory<?>>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  public synchronized <T> DataRewinder<T> build(T data) {
    ByteUtils.checkNotNull(data, "Argument must not be null");
    DataRewinder.Factory<T> result =
        (DataRewinder.Factory<T>) factories.get(data.getClass());
    if (result == null) {
      // When several supertype factories match, the choice depends on HashMap iteration order, not
      // on registration order.
      for (DataRewinder.Factory<?> registeredFactory : factories.values()) {
        if (registeredFactory.getDataClass().isAssignableFrom(data.getClass())) {
          result = (DataRewinder.Factory<T>) registeredFactory;
          break;
        }
      }
    }
    if (result == null) {
      result = (DataRewinder.Factory<T>) DEFAULT_FACTORY;
    }
    return result.build(data);
  }

  public synchronized void register(DataRewinder.Factory<?> factory) {
    // Factories are keyed by data class, so registering a second factory for the same class
    // replaces the first.
    factories.put(factory.getDataClass(), factory);
  }

  public static final class DirectRewinder implements DataRewinder<Object> {

    public final Object data;

    public DirectRewinder(Object data){
      this.data = data;
    }

    @Override
    public Object rewindAndGet() {
      return data;
    }

    @Override
    public void cleanup() {
      
    }
  }
}
