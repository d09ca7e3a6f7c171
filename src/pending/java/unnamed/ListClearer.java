package unnamed;

import java.util.List;

public class ListClearer implements Pool.Resetter<List<?>> {
    @Override
    public void reset(List<?> object) {
        object.clear();
    }
}
