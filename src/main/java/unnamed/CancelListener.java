/*
 * Adapts a Kotlin function to Android's OnCancelListener, so each cancel of the dialog calls
 * handler with that dialog.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;

/**
 * DialogBuilder's cancel handler as Android's listener.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Function1 handler;

    public CancelListener(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The handler's return value is ignored.
        handler.invoke(dialogInterface);
    }
}
