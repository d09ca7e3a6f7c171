/*
 * Adapts a Kotlin function to ValueConsumer: each accepted value goes to the function, whose
 * result is only checked and then dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter3 implements ValueConsumer {
    public final Function1 function;

    public ConsumerAdapter3(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
