/*
 * ViewModel that registers itself with the shared IntegrityChecker when constructed and
 * unregisters in onCleared, so the checker holds no reference once the model is cleared. Each
 * change notification posts the singleton ForegroundEvent into a single-event LiveData for
 * observers.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ForegroundObserver extends ViewModel implements IntegrityChecker.Listener {
    public final SingleEventLiveData<ForegroundEvent> callbacks;

    public final SingleEventLiveData<ForegroundEvent> getCallbacks() {
        return callbacks;
    }


    @Override
    public void onChanged() {
        // LiveData.setValue must be called on the main thread.
        callbacks.setValue(ForegroundEvent.INSTANCE);
    }

    @Override
    public void onCleared() {
        IntegrityChecker.instance.removeListener(this);
    }

    public ForegroundObserver() {
        callbacks = new SingleEventLiveData<>();
        IntegrityChecker.instance.addListener(this);
    }

    public static final class ForegroundEvent {

        public static final ForegroundObserver.ForegroundEvent INSTANCE = new ForegroundObserver.ForegroundEvent();
    }
}
