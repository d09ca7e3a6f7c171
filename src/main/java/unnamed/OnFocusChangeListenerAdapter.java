package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function2;

/** View.OnFocusChangeListener that passes the view and its focus state to a Kotlin function. */
public final class OnFocusChangeListenerAdapter implements View.OnFocusChangeListener {
   private final Function2 function;

   public OnFocusChangeListenerAdapter(Function2 function) {
      this.function = function;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      this.function.invoke(view, hasFocus);
   }
}
