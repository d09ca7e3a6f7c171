/*
 * Turns a one-argument function into a dialog click listener. onClick passes the dialog to the
 * function and ignores the which index, so a single function serves the negative button.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final Function1 handler;

    public NegativeClickListener(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function1 handler = this.handler;
        Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        handler.invoke(dialogInterface);
    }
}
