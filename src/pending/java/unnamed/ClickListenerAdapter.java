package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1<? super View, ?> function;

    public ClickListenerAdapter(Function1<? super View, ?> function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(view), "invoke(...)");
    }
}
