/*
 * Wraps a Picker and its TvGuideTimeOffsetFragment2 in a one-argument Kotlin function that, when
 * invoked, passes both to TvGuideTimeOffsetFragment2.onPickerClick.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.picker.Picker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PickerClickHandler extends Lambda implements Function1 {
    public final Picker picker;
    public final TvGuideTimeOffsetFragment2 fragment;

    // The last two arguments are not used.
    public PickerClickHandler(Picker picker, TvGuideTimeOffsetFragment2 fragment, PickerKt pickerKt, PickerKt secondPickerKt) {
        // Arity 1, matching Function1.
        super(1);
        this.picker = picker;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // A non-null argument that is not a View fails this cast with ClassCastException, and a
        // null passes.
        View view = (View) o;
        TvGuideTimeOffsetFragment2.onPickerClick(this.fragment, this.picker);
        // Unit.INSTANCE is the value a Kotlin function declared to return Unit hands back.
        return Unit.INSTANCE;
    }
}
