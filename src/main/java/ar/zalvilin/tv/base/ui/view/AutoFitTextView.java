/*
 * Text view that, while autoFitEnabled is set, lifts the line limit, sets the text, then registers
 * an AutoFitLayoutListener built from the view, text and buffer type; otherwise setText behaves as
 * in AppCompatTextView. The static callSuperSetText reaches the private superSetText, so code
 * outside the class can set text without re-entering the auto-fit branch.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AutoFitLayoutListener;
import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AutoFitTextView extends AppCompatTextView {

    /**
     * False by default, so setText takes the plain path until setAutoFitEnabled(true) is called.
     */
    public boolean autoFitEnabled;

    public static final void callSuperSetText(final AutoFitTextView autoFitTextView, final CharSequence charSequence, final TextView.BufferType bufferType) {
        autoFitTextView.superSetText(charSequence, bufferType);
    }

    public AutoFitTextView(final Context context) {
        this(context, null, 0, 6, null);
    }

    public AutoFitTextView(final Context context, final AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    public AutoFitTextView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }

    public AutoFitTextView(final Context context, final AttributeSet set, final int n, final int n2, final DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0x2 of n2 replaces set with null and bit 0x4 replaces n with 0; the one-argument
        // constructor passes 6 so both default, the two-argument one passes 4 so only the style
        // becomes 0.
        this(context, (n2 & 0x2) != 0x0 ? null : set, (n2 & 0x4) != 0x0 ? 0 : n);
    }

    public final void setAutoFitEnabled(final boolean autoFitEnabled) {
        this.autoFitEnabled = autoFitEnabled;
    }

    @Override
    public final void setText(final CharSequence text, final TextView.BufferType bufferType) {
        if (this.autoFitEnabled) {
            this.setMaxLines(Integer.MAX_VALUE);
            super.setText(text, bufferType);
            // A listener is added on each call made while auto-fit is enabled.
            this.addOnLayoutChangeListener(new AutoFitLayoutListener(this, text, bufferType));
            return;
        }
        super.setText(text, bufferType);
    }

    private void superSetText(final CharSequence text, final TextView.BufferType bufferType) {
        super.setText(text, bufferType);
    }
}
