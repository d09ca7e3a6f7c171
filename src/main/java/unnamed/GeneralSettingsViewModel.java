package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Tells the general settings screen (GeneralSettingsFragment) that the purchases changed, so it
 * reruns its premium passes over the premium dependent preferences.
 */
public final class GeneralSettingsViewModel extends ViewModel implements BillingManager.DatabaseHolder {
    public final SingleEventLiveData<kotlin.Unit> events = new SingleEventLiveData<>();

    public GeneralSettingsViewModel() {
        // Removed in onCleared, so the billing manager never calls a cleared model.
        BillingManager.instance.addListener(this);
    }

    public final SingleEventLiveData<kotlin.Unit> getEvents() {
        return events;
    }

    @Override
    public void onChanged() {
        events.setValue(kotlin.Unit.INSTANCE);
    }

    @Override
    public void onCleared() {
        BillingManager.instance.removeListener(this);
    }
}
