/*
 * Provides a switch preference whose summary shows the on or off string matching its checked
 * state. The summary is refreshed both when setChecked changes the state and when the initial
 * value is applied, so it is correct after inflation and after each toggle.
 */
package ar.zalvilin.tv.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreference;

import ar.zalvilin.tv.R;

import unnamed.DefaultsMarker;
import unnamed.SummaryProvider;

public final class OnOffPreference extends SwitchPreference {
    public OnOffPreference(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public OnOffPreference(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public OnOffPreference(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }

    public OnOffPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.ᵶˇᵱ = new SummaryProvider(4, this);
    }

    public OnOffPreference(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultsMarker defaultsMarker) {
        // In the default-argument mask, bit 2 nulls attributeSet, bit 4 uses
        // switchPreferenceCompatStyle and bit 8 uses style resource 0; the one-argument
        // constructor passes 14 for all three, the two-argument one 12 and the three-argument one
        // 8.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? R.attr.switchPreferenceCompatStyle : i, (i3 & 8) != 0 ? 0 : i2);
    }

    @Override // androidx.preference.TwoStatePreference
    public final void setChecked(boolean z) {
        super.setChecked(z);
        // Uses the new value z directly rather than reading the state back.
        int i = z ? R.string.on : R.string.off;
        Context context = getContext();
        setSummary(context.getString(i));
    }

    @Override // androidx.preference.Preference
    public final void onSetInitialValue(Object obj) {
        // Runs after super, so isChecked already reflects the persisted or default value just
        // applied.
        super.onSetInitialValue(obj);
        int i = isChecked() ? R.string.on : R.string.off;
        Context context = getContext();
        setSummary(context.getString(i));
    }
}
