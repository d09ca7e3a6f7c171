package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer3 implements ObjectConsumer {
    public final Function1 function;

    public FunctionConsumer3(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The result is discarded, but a null result is still rejected.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
    }
}
