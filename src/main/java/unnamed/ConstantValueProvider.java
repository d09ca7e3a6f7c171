/*
 * Firebase component factory that returns the object given at construction on every create call,
 * whatever container is passed.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantValueProvider implements ComponentFactory<Object> {
    public final Object value;

    public ConstantValueProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public Object create(ComponentContainer resolveContext) {
        return this.value;
    }
}
