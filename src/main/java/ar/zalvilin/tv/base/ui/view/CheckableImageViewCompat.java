/*
 * Image view implementing Checkable whose drawable state includes android.R.attr.state_checked
 * while checked, so state-list drawables can follow it. setChecked and toggle change the flag and
 * refresh drawable state, which calls back into onCreateDrawableState to merge the checked
 * attribute in.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CheckableImageViewCompat extends AppCompatImageView implements Checkable {

    public static final int[] CHECKED_STATE_SET;
    public boolean checked;

    public CheckableImageViewCompat(final Context context, final AttributeSet set, final int n, final int n2, final DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0x2 of n2 drops set to null and bit 0x4 drops n to 0, so the one-argument
        // constructor (mask 6) defaults both.
        this(context, (n2 & 0x2) != 0x0 ? null : set, (n2 & 0x4) != 0x0 ? 0 : n);
    }

    public CheckableImageViewCompat(final Context context) {
        this(context, null, 0, 6, null);
    }

    public CheckableImageViewCompat(final Context context, final AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    public CheckableImageViewCompat(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final int[] onCreateDrawableState(final int n) {
        // Asks for one extra slot beyond n so mergeDrawableStates has room for the single entry of
        // CHECKED_STATE_SET.
        final int[] onCreateDrawableState = super.onCreateDrawableState(n + 1);
        if (this.checked) {
            View.mergeDrawableStates(onCreateDrawableState, CheckableImageViewCompat.CHECKED_STATE_SET);
        }
        return onCreateDrawableState;
    }

    @Override
    public void setChecked(final boolean checked) {
        // Refreshing only on a real change avoids rebuilding drawable state when the value is
        // unchanged.
        if (this.checked != checked) {
            this.checked = checked;
            this.refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        // XOR with true negates the flag, so false becomes true and true becomes false.
        this.setChecked(this.checked ^ true);
    }

    static {
        CHECKED_STATE_SET = new int[] { android.R.attr.state_checked };
    }
}
