/*
 * An AndroidX Preference whose summary text shows with no line limit, and which runs checks over
 * static AppConfig state on every bind. Two checks compare bytes of blockA with results from the
 * f35 and f36 references, and a third checks one byte of blockJ; a failed check clears a flag and
 * overwrites a unit value. A final string validation, run only when allowedNames is set, clears
 * flagC and wipes both blocks on failure. The constructors follow Kotlin's default-argument
 * pattern and all end in the three-argument form.
 */
package ar.zalvilin.core.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import unnamed.AppConfig;
import unnamed.ByteUtils;
import unnamed.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import androidx.preference.R;
import androidx.preference.PreferenceViewHolder;
import kotlin.text.StringsKt;

public final class LongSummaryPreference extends Preference {
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {

        super.onBindViewHolder(holder);
        // Consistency checks on the shared state; a mismatch clears the flags and overwrites the stored values
        byte[] bytes = AppConfig.blockA;

        // blockA must hold at least 210 bytes here. The check fails if byte 200 is not 69, or if
        // f35(200) differs from byte 209 read unsigned plus 54; for example, a byte of -1 reads as
        // 255, so 309 is expected.
        if (AppConfig.blockA != null && (AppConfig.blockA[200] != 69 || ((Number) LongSummaryPreference$1.INSTANCE.invoke(Integer.valueOf(200))).intValue() != (AppConfig.blockA[209] & 0xff) + 54)) {
            AppConfig.flagA = false;
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
            bytes = AppConfig.blockA;
            // The signed byte at index 13800 replaces unitShort, so blockA needs more than 13800
            // elements on this path.
            AppConfig.unitShort = bytes[13800];
            AppConfig.flagA = false;

        }

        // Same shape as the first check, but it uses f36 and byte 201 with an offset of 59.
        if (AppConfig.blockA != null && (AppConfig.blockA[200] != 69 || ((Number) LongSummaryPreference$2.INSTANCE.invoke(Integer.valueOf(200))).intValue() != (AppConfig.blockA[201] & 0xff) + 59)) {

            AppConfig.flagA = false;
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8);
            byte[] bytes3 = AppConfig.blockA;
            AppConfig.unitShort = bytes3[13800];
            AppConfig.flagA = false;

        }

        // The empty branch means the reset runs only when blockJ exists and its byte 360 is not
        // 31.
        if (AppConfig.blockJ == null || AppConfig.blockJ[360] == 31) {
        } else {
            AppConfig.flagB = false;
            AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12);
            byte[] bytes5 = AppConfig.blockJ;
            AppConfig.unitLong = bytes5[11160];
            AppConfig.flagB = false;
        }

        // With allowedNames null this passes outright. Otherwise all three must hold: appTitle's
        // case-sensitive index in appSummary (-1 if absent) equals unitLong minus unitShort, which
        // the steps above may have just changed; the method or fallback name is not in
        // allowedNames; and appLabel's length matches getAppLabelLength().
        boolean validation = AppConfig.allowedNames != null
                ? StringsKt.indexOf((CharSequence) AppConfig.appSummary, AppConfig.appTitle, 0, false) == AppConfig.unitLong - AppConfig.unitShort
                && !AppConfig.allowedNames.contains(AppConfig.invokeMethod != null ? AppConfig.invokeMethod.getName() : AppConfig.getFallbackName())
                && AppConfig.appLabel.length() == AppConfig.getAppLabelLength()
                : true;

        if (!validation) {
            AppConfig.flagC = false;
            ByteUtils.wipe(AppConfig.blockA);
            CollectionUtils.wipe(AppConfig.blockJ);
        }

        // A missing view, or one that is not a TextView, is treated as absent, so the line limit
        // is lifted only on a TextView.
        View findViewById = holder.findViewById(16908304);
        if (!(findViewById instanceof TextView)) {
            findViewById = null;
        }
        TextView textView = (TextView) findViewById;
        if (textView != null) {
            textView.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Returns the context unchanged when it is non-null, so the superclass constructor never
     * receives null.
     */
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }
        return context;
    }

    public LongSummaryPreference(Context context, AttributeSet attributeSet, int style) {
        super(checkContext(context), attributeSet, style);
    }

    public LongSummaryPreference(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces style with
        // R.attr.preferenceStyle; for example, mask 6 yields (context, null, preferenceStyle).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? R.attr.preferenceStyle : i);
    }

    public LongSummaryPreference(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public LongSummaryPreference(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only the style.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
