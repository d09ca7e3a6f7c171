package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Reads and writes one setting through the typed getter and Editor.put function references that
 * match its default value. The key is the property's name without an "Impl" suffix (the key that
 * the settings screens use); a missing key reads as the default.
 */
public final class SharedPreferenceProperty<T> implements ReadWriteProperty<Object, T> {
    private final SharedPreferences preferences;
    private final T defaultValue;
    private final Function3<SharedPreferences, String, T, T> reader;
    private final Function3<SharedPreferences.Editor, String, T, SharedPreferences.Editor> writer;

    public SharedPreferenceProperty(SharedPreferences preferences, T defaultValue,
            Function3 reader, Function3 writer) {
        this.preferences = preferences;
        this.defaultValue = defaultValue;
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return reader.invoke(preferences, key(property), defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        writer.invoke(preferences.edit(), key(property), value).apply();
    }

    private static String key(KProperty<?> property) {
        String name = property.getName();
        return name.endsWith("Impl") ? name.substring(0, name.length() - 4) : name;
    }
}
