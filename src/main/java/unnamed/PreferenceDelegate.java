package unnamed;

import kotlin.reflect.KProperty;

/**
 * A setting stored in SharedPreferences under the name of the property that it backs.
 */
public interface PreferenceDelegate<T> {

    T getValue(Object thisRef, KProperty<?> property);

    void setValue(Object thisRef, KProperty<?> property, T value);
}
