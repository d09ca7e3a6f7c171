/*
 * Adapts a Kotlin one-argument function into a View click listener: each click passes the clicked
 * view to the function, whose result must be non-null.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function1 callback;

    public ActionClickListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onClick(View it) {
        Object invoke = this.callback.invoke(it);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
