package unnamed;

public final class FunctionConsumer3 implements ObjectConsumer {
    public final UnaryFunction function;

    public FunctionConsumer3(UnaryFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The result is discarded, but a null result is still rejected.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
    }
}
