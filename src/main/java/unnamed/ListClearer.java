/*
 * Glide pool resetter that empties a list before it goes back to the pool.
 */
package unnamed;

import java.util.List;
import com.bumptech.glide.util.pool.FactoryPools;

public class ListClearer implements FactoryPools.Resetter<List<?>> {
    @Override
    public void reset(List<?> object) {
        object.clear();
    }
}
