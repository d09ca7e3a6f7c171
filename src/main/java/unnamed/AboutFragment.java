package unnamed;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;

import ar.zalvilin.tv.R;

import kotlin.Unit;

/**
 * Settings > About.
 * The settings tree (R.xml.settings) opened at the key it is started with; its entries are
 * stored under their keys, which AppSettings reads. Its rows check for an update and send the
 * logs through AboutSettingsViewModel.
 */
public final class AboutFragment extends BasePreferenceFragment {
    public AboutSettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelFactory3()).get(AboutSettingsViewModel.class);
        viewModel.getEvents().observe(this, new EventObserver(event -> {
            onUpdateEvent((AboutSettingsViewModel.UpdateEvent) event);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(2132017155, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }
        if (Intrinsics.areEqual(preference.getKey(), "checkForUpdate")) {
            viewModel.checkForUpdate();
        } else if (Intrinsics.areEqual(preference.getKey(), "sendLogs")) {
            viewModel.sendLogs();
        }
        return true;
    }

    // Loading (the integrity checker's change) shows nothing. A newer version opens the update
    // screen, as the daily check does.
    private void onUpdateEvent(AboutSettingsViewModel.UpdateEvent event) {
        if (event instanceof AboutSettingsViewModel.UpdateEvent.AppInfoCheckedEvent) {
            AboutSettingsViewModel.UpdateEvent.AppInfoCheckedEvent checked = (AboutSettingsViewModel.UpdateEvent.AppInfoCheckedEvent) event;
            if (checked.getException() != null) {
                Toast.makeText(requireActivity(), R.string.about_update_check_failed, 0).show();
            } else if (checked.getNewVersionName().length() > 0) {
                MediaSessionCompat.֏(requireActivity(), checked.getNewVersionName(), checked.getNewApkUrl());
            } else {
                Toast.makeText(requireActivity(), R.string.about_no_update, 0).show();
            }
        } else if (event instanceof AboutSettingsViewModel.UpdateEvent.LogsSentEvent) {
            Toast.makeText(requireActivity(), R.string.about_logs_sent, 0).show();
        }
    }
}
