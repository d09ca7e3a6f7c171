/*
 * View property tag whose getValue reports whether a view is screen-reader focusable, returned as
 * a boxed Boolean.
 */
package unnamed;

import android.view.View;

public final class ScreenReaderFocusableTag extends ViewUtils.ViewPropertyTag {
	public ScreenReaderFocusableTag(int key, Class type, int min) {
		super(key, type, min);
	}

	@Override
	public Object getValue(View view) {
		return view.isScreenReaderFocusable();
	}
}
