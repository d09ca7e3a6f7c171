package unnamed;

public final class ConsumerAdapter3 implements ValueConsumer {
    public final UnaryFunction function;

    public ConsumerAdapter3(UnaryFunction function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The result is only checked against null; nothing is passed on.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
