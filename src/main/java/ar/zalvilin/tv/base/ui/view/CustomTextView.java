/*
 * Text view whose setText skips the update when it already shows non-empty text equal to the new
 * value.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(final Context context, final AttributeSet set, final int n, final int n2, final DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (n2 & 0x2) != 0x0 ? null : set, (n2 & 0x4) != 0x0 ? 0 : n);
    }

    public CustomTextView(final Context context) {
        this(context, null, 0, 6, null);
    }

    public CustomTextView(final Context context, final AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    public CustomTextView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }

    @Override
    public final void setText(final CharSequence text, final TextView.BufferType bufferType) {
        final CharSequence text2 = this.getText();
        // Showing "Live" and given "Live", nothing is set; showing "" or null, any value is set,
        // even the same one. When the text is skipped, a different bufferType passed with it is
        // ignored too.
        if (text2 == null || text2.length() == 0 || !Intrinsics.areEqual(text2, text)) {
            super.setText(text, bufferType);
        }
    }
}
