/*
 * Provides a Leanback PIN picker that uses a space as separator and takes its column count from a
 * styled attribute. It also carries a one-shot flag: after a caller sets ignoreFirstClick, the
 * next performClick clears the flag and is dropped, and later clicks pass through normally.
 */
package ar.zalvilin.tv.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.leanback.widget.picker.PinPicker;

import ar.zalvilin.tv.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomPinPicker extends PinPicker {
    /**
     * When true, the next click is consumed without running click handling.
     */
    public boolean ignoreFirstClick;

    public CustomPinPicker(Context context) {
        this(context, null, 0, 6, null);
    }

    public CustomPinPicker(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CustomPinPicker(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        int[] iArr = R.styleable.CustomPinPicker;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, 0);
        ViewCompat.saveAttributeDataForStyleable(this, context, iArr, attributeSet, typedArrayObtainStyledAttributes, i, 0);
        try {
            setSeparator(" ");
            // Index 0 of the CustomPinPicker styleable; when the attribute is absent the picker
            // gets 4 columns.
            setNumberOfColumns(typedArrayObtainStyledAttributes.getInt(0, 4));
        } finally {
            // Recycled in finally, so the TypedArray is released even if a setter throws.
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public CustomPinPicker(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultsMarker) {
        // In the default-argument mask, bit 2 replaces attributeSet with null and bit 4 replaces
        // the style with pinPickerStyle; the one-argument constructor passes 6, so both defaults
        // apply, and the two-argument one passes 4, so it keeps its attributes.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? R.attr.pinPickerStyle : i);
    }

    public final boolean getIgnoreFirstClick() {
        return this.ignoreFirstClick;
    }

    @Override
    public final boolean performClick() {
        if (!this.ignoreFirstClick) {
            return super.performClick();
        }
        // The flag is cleared before returning, so exactly one click is swallowed.
        this.ignoreFirstClick = false;
        return false;
    }

    public final void setIgnoreFirstClick(boolean z) {
        this.ignoreFirstClick = z;
    }
}
