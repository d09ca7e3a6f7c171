/*
 * Provides a LinearLayout that calls FlagHolder.initialize on itself during construction. The
 * shorter constructors reach the three-argument one through a default-argument mask.
 */
package ar.zalvilin.tv.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.DefaultsMarker;
import unnamed.FlagHolder;

public final class PreferenceLinearLayout extends LinearLayout {
    public PreferenceLinearLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public PreferenceLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PreferenceLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        FlagHolder.initialize(this, null, null, 3);
    }

    public PreferenceLinearLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultsMarker defaultsMarker) {
        // Bit 2 replaces attributeSet with null and bit 4 uses style 0; the one-argument
        // constructor passes 6 and the two-argument one passes 4.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
