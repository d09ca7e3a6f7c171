/*
 * Text clock whose 12- and 24-hour formats come from locale skeletons, with or without month, day
 * and weekday, and which posts a TickRunnable 60 seconds after becoming visible. The constructor
 * reads the date-visibility attribute, and visibility and detach events post or cancel the same
 * runnable so at most one post of it is pending.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.text.format.DateFormat;
import android.widget.TextClock;

import java.util.Locale;

import ar.zalvilin.tv.R;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.TickRunnable;

public final class CustomTextClock extends TextClock {

    public static final int DEFAULT_FLAGS;
    public final TickRunnable tickRunnable;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CustomTextClock(final Context context, final AttributeSet set, final int n, final int n2, final DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (n2 & 0x2) != 0x0 ? null : set, (n2 & 0x4) != 0x0 ? 0 : n);
    }

    public CustomTextClock(final Context context) {
        this(context, null, 0, 6, null);
    }

    public CustomTextClock(final Context context, final AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    public CustomTextClock(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // Built before the styled attributes are read; onVisibilityAggregated and
        // onDetachedFromWindow post and cancel this one instance.
        this.tickRunnable = new TickRunnable(11, this);
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.CustomTextClock, n, 0);
        // Index 0 of R.styleable.CustomTextClock controls date visibility and defaults to true. The array
        // must be recycled after reading.
        this.setDateVisible(obtainStyledAttributes.getBoolean(0, true));
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending post so it does not run after the view leaves the window.
        this.removeCallbacks(this.tickRunnable);
    }

    @Override
    public final void onVisibilityAggregated(final boolean b) {
        super.onVisibilityAggregated(b);
        final TickRunnable tickRunnable = this.tickRunnable;
        if (b) {
            // Passes the current zone back to setTimeZone when the clock becomes visible, so
            // TextClock recomputes its time before the delayed post.
            this.setTimeZone(this.getTimeZone());
            // Removing before posting keeps repeated visible events from queueing several copies.
            this.removeCallbacks(tickRunnable);
            this.postDelayed(tickRunnable, 60000L);
        }
        else {
            // A hidden clock keeps no pending post.
            this.removeCallbacks(tickRunnable);
        }
    }

    public final void setDateVisible(final boolean b) {
        Pair<String, String> formatPair;
        // The skeletons differ only in the hour field, lowercase h for 12-hour and uppercase H for
        // 24-hour; the date variant adds abbreviated month, day and weekday.
        if (b) {
            formatPair = new Pair<>("hm MMM d EEE", "Hm MMM d EEE");
        }
        else {
            formatPair = new Pair<>("hm", "Hm");
        }
        final String s = formatPair.getFirst();
        final String s2 = formatPair.getSecond();
        // Each format is the locale's best pattern for its skeleton, or a fixed pattern if the
        // lookup throws; with the date hidden, the 12-hour fallback is "h:mm a".
        final String bestPattern = getBestPattern(this.getTextLocale(), s, b ? "h:mm a MMM d EEE" : "h:mm a");
        final String bestPattern2 = getBestPattern(this.getTextLocale(), s2, b ? "HH:mm MMM d EEE" : "HH:mm");
        // Both formats are set only when at least one differs, so repeated calls with the same
        // flag and locale leave the clock untouched.
        if (!Intrinsics.areEqual(this.getFormat12Hour(), bestPattern) || !Intrinsics.areEqual(this.getFormat24Hour(), bestPattern2)) {
            this.setFormat12Hour(bestPattern);
            this.setFormat24Hour(bestPattern2);
        }
    }

    // The locale's pattern for the skeleton, or the fixed pattern if the locale gives none.
    private static String getBestPattern(Locale locale, String skeleton, String fallback) {
        try {
            return DateFormat.getBestDateTimePattern(locale, skeleton);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
