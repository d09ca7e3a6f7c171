/*
 * Preference fragment whose getContext returns a ContextThemeWrapper built the first time it is
 * needed. It uses the theme resource resolved from the activity theme's preferenceTheme attribute,
 * or StyleIds.PreferenceThemeOverlayLeanback when that resolves to no resource.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import androidx.preference.PreferenceFragmentCompat;

public abstract class ThemedPreferenceFragment extends PreferenceFragmentCompat {
   public Context themedContext;

   @Override
   public Context getContext() {
      // Before an activity is attached, no wrapper is built and the cached value, possibly null,
      // is returned; once built, the wrapper is reused for every later call.
      if (this.themedContext == null && this.getActivity() != null) {
         TypedValue value = new TypedValue();
         this.getActivity().getTheme().resolveAttribute(AttrIds.preferenceTheme, value, true);
         int themeId = value.resourceId;
         if (themeId == 0) {
            themeId = StyleIds.PreferenceThemeOverlayLeanback;
         }

         this.themedContext = new ContextThemeWrapper(super.getContext(), themeId);
      }

      return this.themedContext;
   }
}
