package unnamed;

import android.view.View;

public final class ClickListenerAdapter3 implements View.OnClickListener {
    public final UnaryFunction callback;

    public ClickListenerAdapter3(UnaryFunction function1) {
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // The callback result is only null-checked, then discarded.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(view), "invoke(...)");
    }
}
