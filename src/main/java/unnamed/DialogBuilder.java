/*
 * Wraps an Android AlertDialog.Builder behind the AlertBuilder interface. The setters record a
 * cancel handler and button handlers on the builder, with each Kotlin function adapted to a
 * platform listener. show then builds and displays the dialog from whatever was set before it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogBuilder implements AlertBuilder<AlertDialog> {
    public final AlertDialog.Builder builder;
    public final Context context;

    /**
     * A null context throws before the builder exists; the throw null after the helper keeps this
     * branch from ever returning normally.
     */
    public DialogBuilder(Context context) {
        if (context != null) {
            this.context = context;
            this.builder = new AlertDialog.Builder(this.context);
        } else {
            Intrinsics.throwParameterIsNullNPE("ctx");
            throw null;
        }
    }

    @Override
    public final void setOnCancelListener(Function1<? super DialogInterface, Unit> handler) {
        if (handler != null) {
            // The function is wrapped in a CancelListener before it reaches the builder; a null
            // handler throws instead.
            this.builder.setOnCancelListener(new CancelListener(handler));
        } else {
            Intrinsics.throwParameterIsNullNPE("handler");
            throw null;
        }
    }

    @Override
    public final void positiveButton(int textResource, Function1<? super DialogInterface, Unit> onClicked) {
        if (onClicked != null) {
            this.builder.setPositiveButton(textResource, new PositiveClickListener(onClicked));
        } else {
            Intrinsics.throwParameterIsNullNPE("onClicked");
            throw null;
        }
    }

    @Override
    public final DialogInterface show() {
        // Each call creates a new dialog from the builder's current settings and displays it, and
        // the result is checked for null before it is returned.
        AlertDialog show = this.builder.show();
        Intrinsics.checkNotNullExpressionValue(show, "builder.show()");
        return show;
    }

    @Override
    public final void negativeButton(int textResource, Function1<? super DialogInterface, Unit> onClicked) {
        if (onClicked != null) {
            this.builder.setNegativeButton(textResource, new NegativeClickListener(onClicked));
        } else {
            Intrinsics.throwParameterIsNullNPE("onClicked");
            throw null;
        }
    }
}
