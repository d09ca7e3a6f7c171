/*
 * ViewModel that turns each change notification from the shared IntegrityChecker instance into a
 * Signal value on lifecycleState for observers; the constructor's registration must stay paired
 * with the removal in onCleared, or the checker keeps calling a cleared ViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Registers as a listener on creation and unregisters in onCleared.
 */
public final class ReceiverPresenter extends ViewModel implements IntegrityChecker.Listener {
    public final SingleEventLiveData<Signal> lifecycleState = new SingleEventLiveData<>();

    public static final class Signal {
        public static final Signal SIGNAL = new Signal();
    }

    public final SingleEventLiveData<Signal> getLifecycleState() {
        return this.lifecycleState;
    }

    public ReceiverPresenter() {
        IntegrityChecker.instance.addListener(this);
    }

    @Override
    public void onChanged() {
        this.lifecycleState.setValue(Signal.SIGNAL);
    }

    @Override
    public void onCleared() {
        IntegrityChecker.instance.removeListener(this);
    }
}
