package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a UnaryFunction to Observer and discards whatever invoke returns.
 */
public final class ConsumerAdapter2 implements Observer {
   public final Function1 function;

   public ConsumerAdapter2(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
