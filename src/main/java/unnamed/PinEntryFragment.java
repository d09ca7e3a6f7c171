/*
 * Gates the parental controls behind a four-digit PIN. The mode comes from the arguments in
 * onCreate. onViewCreated then shows either the picker or the keyboard layout and wires the
 * buttons and key listeners to shared actions. Keyboard digits go through appendDigit. When four
 * digits are in, appendDigit passes them to submitPin, which compares the PIN, moves the mode
 * along or stores it. The caller is told of the result only through finish or onCancel.
 * enteredPin, mode and the title's tag are shared state that updateDisplay redraws after every
 * change.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import ar.zalvilin.tv.R;
import ar.zalvilin.tv.base.ui.CustomPinPicker;

/**
 * PIN dialog of the parental controls. ENTER_PIN lets the caller through when the stored PIN is
 * entered; OLD_PIN asks for the stored PIN before NEW_PIN; NEW_PIN stores the entered PIN. The
 * PIN is entered on the picker or on the on-screen keyboard, as the PIN input method setting says
 * (0 picker, 1 keyboard). The host (the parent fragment) hears of the result through
 * OnSettingsSelectedListener with the screen code it gave.
 */
public final class PinEntryFragment extends DialogFragment {
    public static final String ARG_MODE = "mode";
    public static final String ARG_SCREEN = "screen";
    /**
     * The keyboard layout has PIN_LENGTH digit views at consecutive ids, starting at tvPinDigit1.
     * appendDigit submits the PIN on reaching this length.
     */
    public static final int PIN_LENGTH = 4;

    public enum PinMode {
        ENTER_PIN,
        NEW_PIN,
        OLD_PIN
    }

    /** The host of the dialog: told which gated screen the accepted PIN opens. */
    public interface OnSettingsSelectedListener {
        void onSettingsSelected(int screen, boolean flag);

        void onPinEntryCancelled();
    }

    /**
     * Holds the keyboard digits typed so far. It is reset to empty after every submit, a wrong PIN
     * or a change of mode.
     */
    public String enteredPin = "";
    public boolean pinVisible;
    public PinMode mode = PinMode.ENTER_PIN;
    /**
     * Filled lazily by findCachedViewById. It is emptied in onDestroyView so that views from a
     * destroyed layout are never returned.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * The mode is stored by its name and parsed back in onCreate. The screen code is handed back
     * unchanged to the host in finish.
     */
    public static PinEntryFragment newInstance(PinMode mode, int screen) {
        PinEntryFragment fragment = new PinEntryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MODE, mode.name());
        args.putInt(ARG_SCREEN, screen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, or without a mode, the fragment stays in ENTER_PIN.
        if (args != null && args.getString(ARG_MODE) != null) {
            mode = PinMode.valueOf(args.getString(ARG_MODE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pin_entry, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the value 1 selects the keyboard. Any other value shows the picker and its enter
        // button.
        boolean keyboard = AppSettings.INSTANCE.getPinInputMethod() == 1;
        findCachedViewById(ViewIds.pinPicker).setVisibility(keyboard ? View.GONE : View.VISIBLE);
        findCachedViewById(ViewIds.btnEnterPin).setVisibility(keyboard ? View.GONE : View.VISIBLE);
        findCachedViewById(ViewIds.layoutKeyboard).setVisibility(keyboard ? View.VISIBLE : View.GONE);
        for (int i = 0; i < PIN_LENGTH; i++) {
            // This relies on the four digit ids being consecutive. The button loop below relies on
            // btn0 to btn0 + 9 being consecutive in the same way.
            findCachedViewById(ViewIds.tvPinDigit1 + i).setVisibility(keyboard ? View.VISIBLE : View.GONE);
        }
        findCachedViewById(ViewIds.btnPinToggle).setVisibility(keyboard ? View.VISIBLE : View.GONE);
        findCachedViewById(ViewIds.btnEnterPin).setOnClickListener(new ClickListenerAdapter(new PinEntryFragment$1(0, this)));
        findCachedViewById(ViewIds.btnPinToggle).setOnClickListener(new ClickListenerAdapter(new PinEntryFragment$1(1, this)));
        // This is the same action, number 2, that handleKeyEvent runs for the delete key, so the
        // on-screen key and the remote key behave alike.
        findCachedViewById(ViewIds.btnBackspace).setOnClickListener(new ClickListenerAdapter(new PinEntryFragment$1(2, this)));
        for (int i = 0; i <= 9; i++) {
            Button button = (Button) findCachedViewById(ViewIds.btn0 + i);
            button.setOnClickListener(new ClickListenerAdapter(new PinEntryFragment$13(button, this)));
        }
        findCachedViewById(ViewIds.layoutKeyboard).setOnKeyListener(new KeyAdapter(new PinEntryFragment$2(0, this)));
        findCachedViewById(ViewIds.layoutEnterPin).setOnKeyListener(new KeyAdapter(new PinEntryFragment$2(1, this)));
        view.setOnKeyListener(new KeyAdapter(new PinEntryFragment$2(2, this)));
        // Draws the title and four underscores before any input.
        updateDisplay();
    }

    /**
     * Returns null before the view exists. A null found by findViewById is stored but looked up
     * again next time. The setup in onViewCreated assumes every id is in the layout.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /** Shows the title of the mode and the entered digits, or a dot for each when hidden. */
    public void updateDisplay() {
        TextView title = (TextView) findCachedViewById(ViewIds.tvTitle);
        // A tag on the title marks the wrong-PIN message, so redrawing doesn't replace it. The tag
        // is cleared only when OLD_PIN moves on to NEW_PIN.
        if (title != null && title.getTag() == null) {
            title.setText(mode == PinMode.NEW_PIN ? R.string.enter_new_pin
                    : mode == PinMode.OLD_PIN ? R.string.enter_old_pin : R.string.enter_pin);
        }
        for (int i = 0; i < PIN_LENGTH; i++) {
            TextView digit = (TextView) findCachedViewById(ViewIds.tvPinDigit1 + i);
            if (digit == null) {
                continue;
            }
            if (i < enteredPin.length()) {
                // For example, with enteredPin set to "12" and pinVisible false, the digits show
                // as "•", "•", "_", "_".
                digit.setText(pinVisible ? String.valueOf(enteredPin.charAt(i)) : "\u2022");
            } else {
                digit.setText("_");
            }
        }
    }

    /** A keyboard digit: the PIN is submitted when it has all its digits. */
    public static void appendDigit(PinEntryFragment fragment, String digit) {
        // Digits beyond the fourth are ignored.
        if (fragment.enteredPin.length() >= PIN_LENGTH) {
            return;
        }
        fragment.enteredPin = fragment.enteredPin + digit;
        fragment.updateDisplay();
        // For example, "123" plus "4" redraws four digits and then clears enteredPin before
        // submitPin, so a retry or the next mode starts from empty.
        if (fragment.enteredPin.length() == PIN_LENGTH) {
            String pin = fragment.enteredPin;
            fragment.enteredPin = "";
            submitPin(fragment, pin);
        }
    }

    /** Digit and delete keys of a remote or keyboard, on the keyboard layout. */
    public static Boolean handleKeyEvent(PinEntryFragment fragment, KeyEvent event) {
        // Only key-down events count, so each press adds one digit. Outside keyboard mode, false
        // lets the keys go on to other handlers.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN
                || AppSettings.INSTANCE.getPinInputMethod() != 1) {
            return Boolean.FALSE;
        }
        int keyCode = event.getKeyCode();
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The Android key codes KEYCODE_0 to KEYCODE_9 are consecutive, so KEYCODE_7 minus
            // KEYCODE_0 gives "7".
            appendDigit(fragment, String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            return Boolean.TRUE;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            new PinEntryFragment$1(2, fragment).invoke(null);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * ENTER_PIN and OLD_PIN compare with the stored PIN; a wrong PIN is refused and asked again.
     * The right one records the time of the check (for the don't-require-after-unlocking modes);
     * OLD_PIN then goes on to NEW_PIN, ENTER_PIN closes and tells the host. NEW_PIN stores the PIN.
     */
    public static void submitPin(PinEntryFragment fragment, String pin) {
        AppSettings settings = AppSettings.INSTANCE;
        if (fragment.mode == PinMode.NEW_PIN) {
            // In NEW_PIN mode the PIN is stored without being compared with anything, and the
            // dialog closes with the host told.
            settings.setParentalControlsPin(pin);
            fragment.finish();
            return;
        }
        // A wrong PIN clears the input and keeps the mode, so the same step is asked again.
        if (!pin.equals(settings.getParentalControlsPin())) {
            fragment.enteredPin = "";
            TextView title = (TextView) fragment.findCachedViewById(ViewIds.tvTitle);
            if (title != null) {
                title.setText(R.string.wrong_pin);
                title.setTag(Boolean.TRUE);
            }
            fragment.updateDisplay();
            return;
        }
        // The time is recorded for both ENTER_PIN and OLD_PIN, before they branch.
        settings.setLastPinCheckedTime(System.currentTimeMillis());
        if (fragment.mode == PinMode.OLD_PIN) {
            // The same dialog switches to NEW_PIN. Clearing the tag lets updateDisplay replace the
            // title with the new-PIN prompt.
            fragment.mode = PinMode.NEW_PIN;
            fragment.enteredPin = "";
            TextView title = (TextView) fragment.findCachedViewById(ViewIds.tvTitle);
            if (title != null) {
                title.setTag(null);
            }
            fragment.updateDisplay();
            return;
        }
        fragment.finish();
    }

    /**
     * Without arguments the screen is 0. The flag is always true. Nothing is sent when no host
     * implements the interface.
     */
    private void finish() {
        OnSettingsSelectedListener listener = getListener();
        Bundle args = getArguments();
        int screen = args != null ? args.getInt(ARG_SCREEN) : 0;
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onSettingsSelected(screen, true);
        }
    }

    /**
     * The parent fragment is asked first, then the activity. A host set up any other way is never
     * told.
     */
    private OnSettingsSelectedListener getListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof OnSettingsSelectedListener) {
            return (OnSettingsSelectedListener) parent;
        }
        if (getActivity() instanceof OnSettingsSelectedListener) {
            return (OnSettingsSelectedListener) getActivity();
        }
        return null;
    }

    /**
     * Runs when the dialog is cancelled, for example with Back. dismissAllowingStateLoss in finish
     * doesn't run it, so the host gets either onSettingsSelected or onPinEntryCancelled.
     */
    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        OnSettingsSelectedListener listener = getListener();
        if (listener != null) {
            listener.onPinEntryCancelled();
        }
    }

    /**
     * The function's result is cast to Boolean. True marks the key as handled and stops it from
     * reaching other listeners.
     */
    static final class KeyAdapter implements View.OnKeyListener {
        private final kotlin.jvm.functions.Function3 action;

        KeyAdapter(kotlin.jvm.functions.Function3 action) {
            this.action = action;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            return (Boolean) action.invoke(view, keyCode, event);
        }
    }
}
