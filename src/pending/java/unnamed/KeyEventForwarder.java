package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to KeyEventSource's listener interface: each key event goes to the
 * handler, whose result must be a non-null Boolean and is returned unchanged.
 */
public final class KeyEventForwarder implements KeyEventSource.KeyEventListener {
  public final Function1 handler;

  public KeyEventForwarder(Function1 handler) {
    super();
    this.handler = handler;
  }

  @Override
  public final boolean onKeyEvent(KeyEvent event) {
    Object result = this.handler.invoke(event);
    Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    // Throws ClassCastException if the handler returns anything other than a Boolean.
    return (Boolean) result;
  }
}
