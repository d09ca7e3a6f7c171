package unnamed;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point the code loads images through (Glide's generated GlideApp, written by hand: no
 * annotation processor runs in this build).
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
