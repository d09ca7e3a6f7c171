package unnamed;

import ar.zalvilin.tv.ui.UpdateAppActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The buttons of the "unknown sources" dialog before Android 8: Settings opens the security
 * settings, Cancel or back closes the screen (SecuritySettingsClickHandler 0, 1, 2).
 */
public final class SecuritySettingsDialogContent extends Lambda implements Function1 {
    public final UpdateAppActivity activity;

    public SecuritySettingsDialogContent(UpdateAppActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object receiver) {
        AlertBuilder builder = (AlertBuilder) receiver;
        builder.positiveButton(ar.zalvilin.tv.R.string.update_open_settings, new SecuritySettingsClickHandler(0, this));
        builder.negativeButton(android.R.string.cancel, new SecuritySettingsClickHandler(1, this));
        builder.setOnCancelListener(new SecuritySettingsClickHandler(2, this));
        return Unit.INSTANCE;
    }
}
