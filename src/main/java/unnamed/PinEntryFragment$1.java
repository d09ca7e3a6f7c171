/*
 * Three click handlers for the PIN entry screen share this one class, and the index given at
 * construction picks which one runs. Index 0 submits the PIN read from the picker, index 1 flips
 * PIN visibility and swaps the toggle button's icon, and index 2 removes the last entered
 * character. Each branch acts on the PinEntryFragment passed as target and returns Unit.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.leanback.widget.picker.PinPicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PinEntryFragment$1 extends Lambda implements Function1 {
  /**
   * Selects the handler and must be 0, 1 or 2; any other value makes invoke end with a
   * NullPointerException from throw null.
   */
  public final int index;

  /**
   * The fragment the handlers act on; each branch casts it to PinEntryFragment, so any other type
   * fails with a ClassCastException.
   */
  public final Object target;

  @Override
  public final Object invoke(Object arg) {
    int kind = this.index;
    int valid = 1;
    if (kind != 0) {
      if (kind != 1) {
        if (kind == 2) {
          View view = (View) arg;
          PinEntryFragment fragment = (PinEntryFragment) this.target;
          // With no digits entered, a delete press changes nothing and just returns Unit.
          boolean hasDigits = fragment.enteredPin.length() > 0;
          if (hasDigits) {
            String pin = fragment.enteredPin;
            if (pin == null) {
              Intrinsics.throwParameterIsNullException("$this$dropLast");
              throw null;
            }

            // drop the last entered character
            int count = pin.length() - 1;
            // The PIN is non-empty here, so count is its length minus one and never below zero;
            // for "1234" count is 3.
            if (count < 0) {
              count = 0;
            }

            if (count < 0) {
              valid = 0;
            }

            if (valid != 0) {
              int length = pin.length();
              // Keeps the first count characters, so "1234" becomes "123"; taking the smaller of
              // count and length keeps substring within range.
              String shortened = pin.substring(0, count <= length ? count : length);
              Intrinsics.checkExpressionValueIsNotNull(shortened, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
              fragment.enteredPin = shortened;
              // Refreshes the shown PIN after enteredPin changes, so the screen matches the
              // shortened value.
              fragment.updateDisplay();
              return Unit.INSTANCE;
            }

            StringBuilder message = new StringBuilder();
            message.append("Requested character count ");
            message.append(count);
            message.append(" is less than zero.");
            String text = message.toString();
            throw new IllegalArgumentException(text.toString());
          }

          return Unit.INSTANCE;
        }

        throw null;
      }

      View view = (View) arg;
      PinEntryFragment fragment = (PinEntryFragment) this.target;
      // The flag is flipped first so that the icon choice and updateDisplay below both use the new
      // state.
      fragment.pinVisible = fragment.pinVisible ^ true;
      ImageButton toggle = (ImageButton) fragment.findCachedViewById(ViewIds.btnPinToggle);
      Intrinsics.checkExpressionValueIsNotNull(toggle, "btnPinToggle");
      Drawable drawable;
      if (fragment.pinVisible) {
        // Picks one of two drawables from the new pinVisible value and sets it on the toggle
        // button.
        drawable = AppCompatResources.getDrawable(fragment.requireContext(), 2131165356);
      } else {
        drawable = AppCompatResources.getDrawable(fragment.requireContext(), 2131165355);
      }

      toggle.setImageDrawable(drawable);
      fragment.updateDisplay();
      return Unit.INSTANCE;
    }

    View view = (View) arg;
    PinPicker picker = (PinPicker) ((PinEntryFragment) this.target).findCachedViewById(ViewIds.pinPicker);
    Intrinsics.checkExpressionValueIsNotNull(picker, "pinPicker");
    String pin = picker.getPin();
    Intrinsics.checkExpressionValueIsNotNull(pin, "pin");
    boolean hasPin = pin.length() > 0;
    // An empty picker PIN is not submitted, and the call returns Unit either way.
    if (hasPin) {
      PinEntryFragment.submitPin((PinEntryFragment) this.target, pin);
    }

    return Unit.INSTANCE;
  }

  public PinEntryFragment$1(int index, Object target) {
    super(1);
    this.index = index;
    this.target = target;
  }
}
