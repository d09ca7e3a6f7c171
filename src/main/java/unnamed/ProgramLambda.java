package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import ar.zalvilin.tv.R;
import kotlin.jvm.functions.Function0;

/**
 * ProgramTextView's suppliers. Kind 4 is the default layout lock (never locked); kinds 5 to 9 make
 * the status icons: 5 and 6 the catch-up icon (plain and pressed), 7 and 8 the upcoming icon (plain
 * and pressed), 9 the live icon. Pressed icons are dark, to stand on the pressed background.
 */
public final class ProgramLambda implements Function0<Object> {
    public final int kind;

    public ProgramLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return Boolean.FALSE;
            case 5:
                return icon(R.drawable.ic_history_white, false);
            case 6:
                return icon(R.drawable.ic_history_white, true);
            case 7:
                return icon(R.drawable.program_status_upcoming, false);
            case 8:
                return icon(R.drawable.program_status_upcoming, true);
            case 9:
                return icon(R.drawable.program_status_live, false);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private static Drawable icon(int id, boolean pressed) {
        Context context = AppContextHolder.get();
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        if (pressed) {
            drawable.setTint(Color.BLACK);
        }
        return drawable;
    }
}
