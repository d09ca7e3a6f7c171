/*
 * Settings host that opens the root preferences first and routes preference-screen clicks to
 * dedicated fragments by key, each rooted at the clicked screen's key. Fragment-start requests
 * return false and are left unhandled here, and an unrecognised screen key throws.
 */
package unnamed;

import androidx.core.os.BundleKt;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import java.util.HashMap;
import kotlin.Pair;
import androidx.preference.PreferenceFragmentCompat;

public final class PreferenceSettingsFragment extends BasePreferenceFragment2 {
	public HashMap viewCache;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cache may never have been created, hence the null check before clearing.
		HashMap map = this.viewCache;
		if (map != null) {
			map.clear();
		}

	}

	@Override
	public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference
	  pref) {
		if (caller == null) {
			Intrinsics.throwParameterIsNull("caller");
			throw null;
		}
		if (pref == null) {
			Intrinsics.throwParameterIsNull("pref");
			throw null;
		}
		return false;
	}

	@Override
	public void onPreferenceStartInitialScreen() {
		this.startPreferenceFragment((Fragment)(new RootPreferencesFragment()));
	}

	@Override
	public boolean onPreferenceStartScreen(final PreferenceFragmentCompat caller,
	  final PreferenceScreen pref) {
		if (caller == null) {
			Intrinsics.throwParameterIsNull("caller");
			throw null;
		}
		if (pref == null) {
			Intrinsics.throwParameterIsNull("pref");
			throw null;
		}
		String key = pref.getKey();
		Fragment fragment;
		// Keys channelsCategory and channelsSorting go to the else branch; useExternalPlayer is
		// handled here; any other key, null included, throws IllegalStateException.
		if (!"channelsCategory".equals(key) && !"channelsSorting".equals(key)) {
			if ("useExternalPlayer".equals(key)) {
				fragment = (Fragment)(new ExternalPlayerPreferencesFragment());
				// The sub-screen is rooted at the clicked preference's key
				fragment.setArguments(BundleKt.bundleOf(new Pair[]{
				  new Pair<>("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT",
				  pref.getKey())}));
				this.startPreferenceFragment(fragment);
				return true;
			} else {
				throw new IllegalStateException("Unhandled preference, key: " + pref.getKey());
			}
		} else {
			// channelsCategory opens GroupOptionsFragment, and channelsSorting opens
			// ChannelSortingFragment.
			fragment = "channelsCategory".equals(key) ? (Fragment)(new
			  GroupOptionsFragment()) : (Fragment)(new ChannelSortingFragment());
			// PREFERENCE_ROOT makes the new fragment show only the part of the preference
			// hierarchy under this key.
			fragment.setArguments(BundleKt.bundleOf(new Pair[]{
			  new Pair<>("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT",
			  pref.getKey())}));
			this.startPreferenceFragment(fragment);
			return true;
		}
	}
}
