package unnamed;

import androidx.core.util.Consumer;
import kotlin.jvm.functions.Function1;

// Wraps a function as a Consumer; the result is checked for null and discarded.
public final class FunctionInvoker implements Consumer {

    public final Function1 function;

    public FunctionInvoker(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object result) {
        // A null return from the function throws here rather than being silently dropped.
        Intrinsics.checkNotNullExpressionValue(function.invoke(result), "invoke(...)");
    }
}
