/*
 * Click handler for one digit button that appends the button's text to the fragment's PIN, so each
 * button gets its own instance bound to it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PinEntryFragment$13 extends Lambda implements Function1 {
  public final Button pinButton;

  public final PinEntryFragment owner;

  @Override
  public Object invoke(Object arg) {
    View it = (View) arg;
    Intrinsics.checkExpressionValueIsNotNull(pinButton, "button");
    // The button's label text is the value appended through appendDigit.
    PinEntryFragment.appendDigit(owner, pinButton.getText().toString());
    return Unit.INSTANCE;
  }

  public PinEntryFragment$13(Button pinButton, PinEntryFragment owner) {
    super(1);
    this.pinButton = pinButton;
    this.owner = owner;
  }
}
