package unnamed;

/**
 * Adapts a UnaryFunction to ObjectConsumer and discards whatever invoke returns.
 */
public final class ConsumerAdapter2 implements ObjectConsumer {
   public final UnaryFunction function;

   public ConsumerAdapter2(UnaryFunction function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
