/*
 * Progress bar clipped to an outline from a RoundOutlineProvider, whose default style depends on
 * SDK level: on API 24 and 25 the style attribute defaults to 0 and a fixed value is passed as
 * defStyleRes, elsewhere the attribute defaults to progressBarStyleHorizontal and defStyleRes is
 * 0.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.RoundOutlineProvider;

public final class CustomProgressBar extends ProgressBar {

    public static final boolean isAffectedSdk;

    static {
        final int sdk_INT = Build.VERSION.SDK_INT;
        // Computed once at class load; true only for SDK_INT 24 or 25.
        isAffectedSdk = (sdk_INT == 24 || sdk_INT == 25);
    }

    public CustomProgressBar(final Context context, final AttributeSet set, final int n, final int n2, final DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (n2 & 0x2) != 0x0 ? null : set,
                (n2 & 0x4) != 0x0 ? (CustomProgressBar.isAffectedSdk ? 0 : android.R.attr.progressBarStyleHorizontal) : n);
    }

    public CustomProgressBar(final Context context) {
        this(context, null, 0, 6, null);
    }

    public CustomProgressBar(final Context context, final AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    public CustomProgressBar(final Context context, final AttributeSet set, final int n) {
        super(context, set, n, CustomProgressBar.isAffectedSdk ? 2132018945 : 0);
        // Clipping must be on for the outline from the provider set next to limit drawing.
        this.setClipToOutline(true);
        this.setOutlineProvider(new RoundOutlineProvider(0));
    }
}
