/*
 * Stand-in for leanback's PinPicker (androidx.leanback 1.1.0), which the only served leanback
 * (1.0.0) lacks. Only the members the app calls: a row of digit columns (0..9) and the PIN they
 * spell.
 */
package androidx.leanback.widget.picker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PinPicker extends Picker {

    public PinPicker(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setSeparator(" ");
        setNumberOfColumns(4);
    }

    /** Shows that many digit columns, each set to 0. */
    public void setNumberOfColumns(int numberOfColumns) {
        List<PickerColumn> columns = new ArrayList<>(numberOfColumns);
        for (int i = 0; i < numberOfColumns; i++) {
            PickerColumn column = new PickerColumn();
            column.setMinValue(0);
            column.setMaxValue(9);
            column.setLabelFormat("%d");
            columns.add(column);
        }
        setColumns(columns);
    }

    /** The digits of the columns, left to right. */
    public String getPin() {
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < getColumnsCount(); i++) {
            pin.append(getColumnAt(i).getCurrentValue());
        }
        return pin.toString();
    }
}
