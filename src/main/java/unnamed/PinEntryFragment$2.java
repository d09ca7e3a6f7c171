/*
 * Key listener lambda for the PIN entry fragment: invoke takes a view, a key code and a KeyEvent
 * and returns the result of PinEntryFragment.handleKeyEvent for that event. Indices 0, 1 and 2 run
 * the same code, so one class can serve several listeners.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PinEntryFragment$2 extends Lambda implements Function3 {
  /**
   * Must be 0, 1 or 2; any other value makes invoke throw a NullPointerException.
   */
  public final int index;

  public final Object target;

  @Override
  public final Object invoke(Object arg0, Object arg1, Object arg2) {
    int kind = this.index;
    if (kind != 0) {
      if (kind != 1) {
        if (kind == 2) {
          View view = (View) arg0;
          ((Number) arg1).intValue();
          KeyEvent event = (KeyEvent) arg2;
          // A null view ends in an exception; the key code is unboxed but not used, so only the
          // KeyEvent decides the result.
          if (view == null) {
            Intrinsics.throwParameterIsNullException("<anonymous parameter 0>");
            throw null;
          }

          return PinEntryFragment.handleKeyEvent((PinEntryFragment) this.target, event);
        } else {
          throw null;
        }
      } else {
        View view = (View) arg0;
        ((Number) arg1).intValue();
        KeyEvent event = (KeyEvent) arg2;
        if (view == null) {
          Intrinsics.throwParameterIsNullException("<anonymous parameter 0>");
          throw null;
        }

        return PinEntryFragment.handleKeyEvent((PinEntryFragment) this.target, event);
      }
    } else {
      View view = (View) arg0;
      ((Number) arg1).intValue();
      KeyEvent event = (KeyEvent) arg2;
      if (view == null) {
        Intrinsics.throwParameterIsNullException("<anonymous parameter 0>");
        throw null;
      }

      return PinEntryFragment.handleKeyEvent((PinEntryFragment) this.target, event);
    }
  }

  public PinEntryFragment$2(int index, Object target) {
    super(3);
    this.index = index;
    this.target = target;
  }
}
