package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Tells the unlock screen (UnlockPremiumFragment) that the purchases changed, so it rebuilds its
 * guidance from BillingManager's state.
 */
public final class UnlockPremiumViewModel extends ViewModel implements BillingManager.DatabaseHolder {
    public final SingleEventLiveData<ViewState> events = new SingleEventLiveData<>();

    public UnlockPremiumViewModel() {
        // Removed in onCleared, so the billing manager never calls a cleared model.
        BillingManager.instance.addListener(this);
    }

    public final SingleEventLiveData<ViewState> getEvents() {
        return events;
    }

    @Override
    public void onChanged() {
        events.setValue(ViewState.INSTANCE);
    }

    @Override
    public void onCleared() {
        BillingManager.instance.removeListener(this);
    }

    public static final class ViewState {
        public static final ViewState INSTANCE = new ViewState();

        private ViewState() {
        }
    }
}
