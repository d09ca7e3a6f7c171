/*
 * Extends the Leanback search bar so that, once its layout is inflated, the text-editor child gets
 * a different background before the base class finishes inflating. All constructors end in the
 * three-argument super constructor.
 */
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomSearchBar extends SearchBar {
    public CustomSearchBar(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public CustomSearchBar(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public CustomSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Default-argument bridge: set bits in mask replace attrs (2) and defStyleAttr (4) with defaults.
    public CustomSearchBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        View searchEditHint = findViewById(R.id.lb_search_text_editor);
        // findViewById gives null when the layout has no view with that id, and then the
        // background change is skipped.
        if (searchEditHint != null) {
            searchEditHint.setBackgroundResource(2131230869);
        }
        super.onFinishInflate();
    }
}
