package unnamed;

import static org.robolectric.util.reflector.Reflector.reflector;

import androidx.leanback.widget.BaseGridView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Android 15's View constructor reports RTL properties when the theme gives the view scrollbars
 * (the preference theme does), before leanback 1.0.0's BaseGridView has set its layout manager;
 * this passes the call on only once the layout manager is there.
 */
@Implements(value = BaseGridView.class, isInAndroidSdk = false)
public class ShadowBaseGridView extends ShadowViewGroup {
    @RealObject
    private BaseGridView real;

    @Implementation
    protected void onRtlPropertiesChanged(int layoutDirection) {
        if (real.getLayoutManager() != null) {
            reflector(BaseGridViewReflector.class, real).onRtlPropertiesChanged(layoutDirection);
        }
    }

    @ForType(BaseGridView.class)
    interface BaseGridViewReflector {
        @Direct
        void onRtlPropertiesChanged(int layoutDirection);
    }
}
