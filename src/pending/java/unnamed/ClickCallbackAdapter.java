package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackAdapter implements View.OnClickListener {
   public final Function1 callback;

   public ClickCallbackAdapter(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      // Throws if the callback returns null; otherwise the result is discarded.
      Intrinsics.checkNotNullExpressionValue(this.callback.invoke(view), "invoke(...)");
   }
}
