package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class OnLongClickAdapter implements View.OnLongClickListener {
    public final Function1 callback;

    public OnLongClickAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The callback must return a non-null Boolean. Null throws before the cast, and any other
        // type fails the cast.
        Object result = callback.invoke(view);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return (Boolean) result;
    }
}
