package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ClickListenerAdapter3 implements View.OnClickListener {
    public final Function1 callback;

    public ClickListenerAdapter3(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // The callback result is only null-checked, then discarded.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(view), "invoke(...)");
    }
}
