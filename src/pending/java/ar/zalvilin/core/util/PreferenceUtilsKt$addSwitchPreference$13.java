/*
 * SwitchPreference configured entirely in its constructor from the given key, title, summaries,
 * icon and checked state. The on-summary is stored in ˏʜᵪ and the off-summary in ᵘᵝ. Each one
 * triggers ᵶᵥᵝ only when it matches the current ᵬᵦˋ state, so a single call happens whichever
 * state holds. The bind override can limit the summary to one ellipsized line.
 */
package ar.zalvilin.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.preference.SwitchPreference;

import unnamed.ObjectEquality;
import androidx.preference.PreferenceViewHolder;

public final class PreferenceUtilsKt$addSwitchPreference$13 extends SwitchPreference {
    
    public final boolean singleLineSummary;

    public PreferenceUtilsKt$addSwitchPreference$13(String key, CharSequence title, CharSequence summary,
                                             CharSequence summaryOn, CharSequence summaryOff,
                                             Drawable icon, boolean checked, boolean singleLineSummary,
                                             Context context) {
        super(context, null);
        this.singleLineSummary = singleLineSummary;
        this.ˑʢ = false;
        // ᵶᵥᵝ runs only if ʿᵿʽᵞ was true before it is cleared.
        if (this.ʿᵿʽᵞ) {
            this.ʿᵿʽᵞ = false;
            this.ᵶᵥᵝ();
        }

        this.ᵯᵷʽ(key);
        this.ᵸˆˁ(title);
        this.ˌᵨʠᵫ(summary);
        this.ˏʜᵪ = summaryOn;
        if (this.ᵬᵦˋ) {
            this.ᵶᵥᵝ();
        }

        this.ᵘᵝ = summaryOff;
        if (!this.ᵬᵦˋ) {
            this.ᵶᵥᵝ();
        }

        this.setIcon(icon);
        this.ˁˌᵩ(checked);
        // Called last, after checked has already been passed to ˁˌᵩ.
        ObjectEquality.setSwitchFlag(this, true);
    }

    /**
     * The lookup of view 16908304 happens only when singleLineSummary is true. A missing view or a
     * non-TextView is skipped without error.
     */
    @Override
    public void ᵪᵹᵥᵻ(PreferenceViewHolder holder) {
        super.ᵪᵹᵥᵻ(holder);
        if (this.singleLineSummary) {
            View view = holder.findViewById(16908304);
            TextView textView;
            if (view instanceof TextView) {
                textView = (TextView)view;
            } else {
                textView = null;
            }

            if (textView != null) {
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }

        }
    }
}
