package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a UnaryFunction to ObjectConsumer and discards whatever invoke returns.
 */
public final class ConsumerAdapter2 implements ObjectConsumer {
   public final Function1 function;

   public ConsumerAdapter2(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
