package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.zalvilin.tv.base.ui.view.AutoFitTextView;

/**
 * Once an AutoFitTextView has laid its text out on unlimited lines, limits it to the lines its
 * height holds (at least one) and sets the text again, so the last line that fits is ellipsized.
 */
public final class AutoFitLayoutListener implements View.OnLayoutChangeListener {
    public final AutoFitTextView view;
    public final CharSequence text;
    public final TextView.BufferType bufferType;

    public AutoFitLayoutListener(AutoFitTextView view, CharSequence text, TextView.BufferType bufferType) {
        this.view = view;
        this.text = text;
        this.bufferType = bufferType;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int lineHeight = view.getLineHeight();
        view.setMaxLines(lineHeight > 0 ? Math.max(1, height / lineHeight) : 1);
        AutoFitTextView.callSuperSetText(view, text, bufferType);
    }
}
