package unnamed;

import androidx.core.util.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter<T> implements Consumer<T> {
    public final Function1<? super T, ?> function;

    public ConsumerAdapter(Function1<? super T, ?> function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        // The function's result is discarded, but a null result still throws here.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(t), "invoke(...)");
    }
}
