package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds an alert dialog: a message, a title unless null, then the buttons the init function sets.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * The default-argument form: bit 2 of mask marks the title as left out.
     */
    public static AlertBuilder create(Context context, CharSequence message, CharSequence title,
            Function1<? super AlertBuilder, Unit> init, int mask) {
        DialogBuilder builder = new DialogBuilder(context);
        if ((mask & 2) == 0 && title != null) {
            builder.builder.setTitle(title);
        }
        builder.builder.setMessage(message);
        if (init != null) {
            init.invoke(builder);
        }
        return builder;
    }
}
