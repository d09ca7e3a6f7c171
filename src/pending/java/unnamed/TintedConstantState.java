/*
 * Holds the shareable state of a tinted drawable, namely the wrapped drawable's constant state
 * plus tint list and mode, from which Android creates new TintedDrawable instances. The copy
 * constructor takes over another state's fields, and each new drawable gets this object and the
 * given Resources.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class TintedConstantState extends Drawable.ConstantState {

    public int changingConfigurations;
    public Drawable.ConstantState drawableState;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = TintedDrawableWrapper.DEFAULT_TINT_MODE;

    /**
     * A null copyState leaves the tint list null and the mode at the wrapper's default; fields are
     * copied by reference.
     */
    public TintedConstantState(TintedConstantState copyState) {
        if (copyState != null) {
            changingConfigurations = copyState.changingConfigurations;
            drawableState = copyState.drawableState;
            tintList = copyState.tintList;
            tintMode = copyState.tintMode;
        }
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        int sdkInt = Build.VERSION.SDK_INT;
        return new TintedDrawable(this, res);
    }

    @Override
    public int getChangingConfigurations() {
        // Merges its own flags with the wrapped state's, so a change to either is reported; a null
        // wrapped state adds nothing.
        return changingConfigurations | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }
}
