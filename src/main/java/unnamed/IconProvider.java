/*
 * Builds one of two drawables for a TvGuideSourcesFragment, chosen by kind. Kind 0 gives a partly
 * transparent alert icon and kind 1 gives a check icon tinted with a colour resource. The fragment
 * wraps each instance in a lazy, so each drawable is normally built only once. Building needs the
 * fragment attached to a context, because requireContext throws otherwise.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IconProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The target is cast on every call, so it must be a TvGuideSourcesFragment.
                Drawable alert = AppCompatResources.getDrawable(((TvGuideSourcesFragment) this.target).requireContext(), 2131165344);
                if (alert != null) {
                    // The drawable is mutated before its alpha changes, so the change does not
                    // spread to other drawables loaded from the same resource.
                    Drawable mutated = alert.mutate();
                    if (mutated != null) {
                        // An alpha of 153 out of 255 makes the icon about 60% opaque.
                        mutated.setAlpha((int) 153);
                        return mutated;
                    }
                }

                // Returns null when the resource cannot be loaded.
                return null;
            case 1:
                Drawable check = AppCompatResources.getDrawable(((TvGuideSourcesFragment) this.target).requireContext(), 2131165350);
                if (check != null) {
                    Drawable mutated = check.mutate();
                    if (mutated != null) {
                        // Tinting the mutated copy leaves other users of the resource untinted.
                        mutated.setTint(ContextCompat.getColor(((TvGuideSourcesFragment) this.target).requireContext(), 2131034136));
                        return mutated;
                    }
                }

                return null;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public IconProvider(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
