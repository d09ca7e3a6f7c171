/*
 * Turns each change reported by IntegrityChecker into a one-off Signal event on events. It
 * registers with the shared IntegrityChecker.instance on construction and unregisters in
 * onCleared, so notifications reach it only while the view model is alive.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class RefreshViewModel extends ViewModel implements IntegrityChecker.Listener {

    public static final class Signal {
        public static final Signal INSTANCE = new Signal();
    }

    public final SingleEventLiveData<Signal> events = new SingleEventLiveData<>();

    @Override
    public void onChanged() {
        events.setValue(Signal.INSTANCE);
    }

    {
        // listen to changes after creation
        IntegrityChecker.instance.addListener(this);
    }

    @Override
    public void onCleared() {
         // Unregistering here stops the shared checker from holding and notifying a cleared view
         // model.
         IntegrityChecker.instance.removeListener(this);
    }

    public final SingleEventLiveData<Signal> getEvents() {
        return events;
    }
}
