package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded outline for the views that clip to it. Kind 0 (CustomProgressBar) rounds the ends by
 * half the height; kind 1 (ProgramTextView) rounds the corners by 2dp.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public RoundOutlineProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = kind == 0 ? view.getHeight() / 2.0F : ViewUtilsKt.dp(view, 2);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
