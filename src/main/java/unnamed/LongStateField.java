package unnamed;

import android.os.Bundle;
import androidx.leanback.widget.GuidedAction;

/**
 * A guided action item holding a long value that is saved to and restored from a Bundle.
 */
public class LongStateField extends GuidedAction {
    /**
     * Minimum value; default is Long.MIN_VALUE.
     */
    public long minValue = Long.MIN_VALUE;

    /**
     * Maximum value; default is Long.MAX_VALUE.
     */
    public long maxValue = Long.MAX_VALUE;
    public String stateKey;
    public long value;

    @Override
    public void onSaveInstanceState(Bundle bundle, String key) {
        // Only value is stored. stateKey, minValue and maxValue are not saved.
        bundle.putLong(key, value);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle, String key) {
        // If the key is absent, the current value is kept.
        value = bundle.getLong(key, value);
    }
}
