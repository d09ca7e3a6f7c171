/*
 * Preference fragment whose initial screen is a PlayerModeFragment, opened through
 * startPreferenceFragment from the base class. Requests to open another fragment or a nested
 * screen are declined by returning false once both arguments are checked for null.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import java.util.HashMap;
import androidx.preference.PreferenceFragmentCompat;

public final class PreferenceListFragment extends BasePreferenceFragment2 {
   public HashMap preferenceCache;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache may never have been created, so it is cleared only when present; the field keeps
      // the emptied map rather than dropping it.
      HashMap cache = this.preferenceCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
      if (caller == null) {
         Intrinsics.throwParameterIsNullException("caller");
         throw null;
      }
      if (pref == null) {
         Intrinsics.throwParameterIsNullException("pref");
         throw null;
      }
      // Returning false reports the request as not handled here.
      return false;
   }

   @Override
   public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
      if (caller == null) {
         Intrinsics.throwParameterIsNullException("caller");
         throw null;
      }
      if (pref == null) {
         Intrinsics.throwParameterIsNullException("pref");
         throw null;
      }
      return false;
   }

   @Override
   public void onPreferenceStartInitialScreen() {
      this.startPreferenceFragment(new PlayerModeFragment());
   }
}
