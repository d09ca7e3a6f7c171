package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class VersionedPreferences {
    public static final KProperty[] DELEGATED_PROPERTIES;
    public final int version;

    static {
        // A single delegated property, "prefVersion", shared by every instance.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference0Impl reference = new MutablePropertyReference0Impl(
                Reflection.getOrCreateKotlinClass(VersionedPreferences.class), "prefVersion", "<v#0>");
        Reflection.mutableProperty0(reference);
        properties[0] = reference;
        DELEGATED_PROPERTIES = properties;
    }

    /**
     * getPreferences() is called here, before any subclass fields are initialized. It must not
     * depend on them and must not return null.
     */
    public VersionedPreferences(int version) {
        this.version = version;

        SharedPreferences prefs = getPreferences();
        // Because the default is an Integer, only the Integer reader and writer pair is ever
        // chosen.
        Integer defaultValue = -1;
        if (prefs == null) {
            // If checkNotNullParameter returns, throw null raises a NullPointerException.
            Intrinsics.checkNotNullParameter("prefs");
            throw null;
        }

        // choose the typed read/write accessors matching the default value
        SharedPreferenceProperty prefsHelper;
        if ((Object) defaultValue instanceof Boolean) {
            prefsHelper = new SharedPreferenceProperty<>(prefs, defaultValue, PrefBooleanReader.INSTANCE, SharedPreferencesPutBooleanReference.INSTANCE);
        } else if ((Object) defaultValue instanceof Float) {
            prefsHelper = new SharedPreferenceProperty<>(prefs, defaultValue, SharedPreferencesGetFloatRef.INSTANCE, PutFloatFunction.INSTANCE);
        } else if (defaultValue instanceof Integer) {
            prefsHelper = new SharedPreferenceProperty<>(prefs, defaultValue, SharedPreferencesGetIntReference.INSTANCE, SharedPrefsPutIntFunction.INSTANCE);
        } else if ((Object) defaultValue instanceof Long) {
            prefsHelper = new SharedPreferenceProperty<>(prefs, defaultValue, PrefLongReader.INSTANCE, PrefLongWriter.INSTANCE);
        } else {
            if (!((Object) defaultValue instanceof String)) {
                throw new IllegalArgumentException();
            }
            prefsHelper = new SharedPreferenceProperty<>(prefs, defaultValue, PrefStringReader.INSTANCE, PutStringAdapter.INSTANCE);
        }

        KProperty property = DELEGATED_PROPERTIES[0];
        // -1 is passed as the fallback value. The stored version is written only when it differs
        // from this one.
        int oldVersion = ((Number) prefsHelper.getValue(null, property)).intValue();
        if (oldVersion != this.version) {
            prefsHelper.setValue(null, property, Integer.valueOf(this.version));
        }
    }

    public abstract SharedPreferences getPreferences();

    public final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter("listener");
            throw null;
        }
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public final void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter("listener");
            throw null;
        }
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
