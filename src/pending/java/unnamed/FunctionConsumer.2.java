package unnamed;

import androidx.core.util.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        // The result is discarded, but a null result throws NullPointerException.
        Intrinsics.checkNotNullExpressionValue(function.invoke(t), "invoke(...)");
    }
}
