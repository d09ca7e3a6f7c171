package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog being built (DialogBuilder): its buttons and cancel handler, each handed the dialog,
 * then shown.
 */
public interface AlertBuilder<D extends DialogInterface> {
    void setOnCancelListener(Function1<? super DialogInterface, Unit> handler);

    void positiveButton(int textResource, Function1<? super DialogInterface, Unit> onClicked);

    void negativeButton(int textResource, Function1<? super DialogInterface, Unit> onClicked);

    DialogInterface show();
}
