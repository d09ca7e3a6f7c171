/*
 * invoke casts its receiver to AlertBuilder, attaches three callbacks and returns Unit, so this
 * class works as a one-argument Kotlin lambda. It must be called with an AlertBuilder, or the cast
 * throws.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.UpdateAppActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The buttons of the "new version" dialog: OK downloads the APK, showing a wait dialog until
 * UpdateAppActivity hears the download's end; Cancel or back closes the screen.
 */
public final class UpdateDialogContent extends Lambda implements Function1 {
    public final UpdateAppActivity activity;

    public UpdateDialogContent(UpdateAppActivity activity) {
        // The arity passed to Lambda is 1, matching invoke's single receiver argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object receiver) {
        AlertBuilder builder = (AlertBuilder) receiver;
        builder.positiveButton(android.R.string.ok, new Function1<DialogInterface, Unit>() {
            @Override
            public Unit invoke(DialogInterface dialog) {
                // The progress dialog is kept in activity.dialog so the activity can dismiss it
                // later. It is indeterminate, and the final false makes it non-cancelable while
                // the download runs.
                activity.dialog = ProgressDialog.show(activity, null, activity.getString(R.string.please_wait_action), true, false);
                activity.getViewModel().downloadApk(activity.getArgs().newApkUrl, activity.apkFile());
                return Unit.INSTANCE;
            }
        });
        builder.negativeButton(android.R.string.cancel, new Function1<DialogInterface, Unit>() {
            @Override
            public Unit invoke(DialogInterface dialog) {
                activity.finish();
                return Unit.INSTANCE;
            }
        });
        builder.setOnCancelListener(new Function1<DialogInterface, Unit>() {
            @Override
            public Unit invoke(DialogInterface dialog) {
                activity.finish();
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
