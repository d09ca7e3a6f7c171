package unnamed;

import android.view.KeyEvent;

import androidx.leanback.widget.BaseGridView;

import kotlin.jvm.functions.Function1;

/**
 * Hands a grid's intercepted key events to a function that tells whether it consumed them.
 */
public final class KeyInterceptListener implements BaseGridView.OnKeyInterceptListener {
    public final Function1 function;

    public KeyInterceptListener(Function1 function) {
        this.function = function;
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        return (Boolean) function.invoke(event);
    }
}
