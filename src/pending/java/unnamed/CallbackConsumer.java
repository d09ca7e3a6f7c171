package unnamed;

import androidx.core.util.Consumer;
import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object what) {
        // The function's result must be non-null, or this throws.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(what), "invoke(...)");
    }

    public CallbackConsumer(Function1 function) {
        this.function = function;
    }
}
