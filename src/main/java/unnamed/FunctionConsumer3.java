/*
 * Adapts a Kotlin Function1 into a LiveData Observer: onChanged hands each value to function and
 * drops the result after an Intrinsics check.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer3 implements Observer {
    public final Function1 function;

    public FunctionConsumer3(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
    }
}
