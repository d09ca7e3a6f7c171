/*
 * Tracks preference storage: a SharedPreferences file named after the package, opened lazily and
 * cached, plus an id counter, the current PreferenceScreen and an optional shared editor. Both
 * getSharedPreferences and getEditor return null once activityHost is set. While noCommit is on,
 * getEditor hands out one editor, which setNoCommit(false) applies.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceDataStore;

public class PreferenceManagerCompat {

    public static interface OnNavigateToScreenListener {
    }

    public static interface OnPreferenceTreeClickListener {
        boolean onPreferenceTreeClick(Preference preference);
    }

    public static interface OnActivityStopListener {
    }

    public Context context;

    /**
     * generateId returns the current value before incrementing, so the first id is 0.
     */
    public long nextId = 0;

    public PreferenceDataStore activityHost = null;

    public int storageType = STORAGE_DEFAULT;

    public PreferenceScreen preferenceScreen;

    public String sharedPreferencesName;

    public OnNavigateToScreenListener onNavigateToScreenListener;

    public OnPreferenceTreeClickListener onPreferenceTreeClickListener;

    public OnActivityStopListener onActivityStopListener;

    public boolean noCommit;

    public int storageMode;

    public SharedPreferences sharedPreferences;

    public SharedPreferences.Editor editor;

    public PreferenceManagerCompat(Context ctx) {
        this.context = ctx;
        // Read by the first getSharedPreferences call only, so a different name must be set before
        // then.
        sharedPreferencesName = context.getPackageName() + "_preferences";
        sharedPreferences = null;
    }

    public PreferenceScreen createPreferenceScreen(Context context) {
        PreferenceScreen preferenceScreen = new PreferenceScreen(context, null);
        // The new screen is not stored in preferenceScreen, so findPreference keeps searching
        // whatever screen was assigned there.
        preferenceScreen.onAttachedToHierarchy(this);
        return preferenceScreen;
    }

    public long generateId() {
        // Locking on this makes the read and the increment one step, so two threads never receive
        // the same id.
        synchronized (this) {
            return nextId++;
        }
    }

    public SharedPreferences getSharedPreferences() {
        // A data store replaces shared preferences entirely.
        if (activityHost != null) {
            return null;
        } else if (sharedPreferences == null) {
            Context storageContext = null;
            // Any value other than STORAGE_DEVICE_PROTECTED, unknown ones included, opens the file
            // in the ordinary context.
            if (storageType != STORAGE_DEVICE_PROTECTED) {
                storageContext = context;
            } else {
                storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
            }

            // storageMode stays 0 unless assigned, and the instance opened here is reused by every
            // later call.
            sharedPreferences = storageContext.getSharedPreferences(sharedPreferencesName, storageMode);
        }

        return sharedPreferences;
    }

    public <T extends Preference> T findPreference(CharSequence key) {
        if (preferenceScreen == null) {
            return null;
        } else {
            return preferenceScreen.findPreference(key);
        }
    }

    public SharedPreferences.Editor getEditor() {
        if (activityHost != null) {
            return null;
        } else {
            if (noCommit) {
                // The shared editor is created once and reused, so edits from several callers pile
                // up until setNoCommit(false).
                if (editor == null) {
                    editor = getSharedPreferences().edit();
                }

                return editor;
            } else {
                // Each call here gets a new editor that its caller must commit or apply.
                return getSharedPreferences().edit();
            }
        }
    }

    public static final int STORAGE_DEFAULT = 0;
    public static final int STORAGE_DEVICE_PROTECTED = 1;

    public final void setNoCommit(boolean set) {
        // apply writes the batched edits asynchronously; turning batching on, or off with no
        // editor yet, only changes the flag.
        if (!set && editor != null) {
            editor.apply();
        }

        noCommit = set;
    }
}
