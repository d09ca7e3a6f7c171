package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Intents for a component of the app, with the given pairs as extras.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent intentFor(Context context, Class<?> cls, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, cls);
        if (params.length > 0) {
            intent.putExtras(BundleKt.bundleOf(params));
        }
        return intent;
    }
}
