package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Relays IntegrityChecker change notifications to UI observers. Each onChanged posts the single
 * Signal object to a SingleEventLiveData; the holder registers as a listener when built and
 * unregisters in onCleared.
 */
public final class SignalHolder extends ViewModel implements IntegrityChecker.Listener {
  public final SingleEventLiveData<Signal> events = new SingleEventLiveData<>();

  public SignalHolder() {
    // Registration lasts until onCleared. Until then IntegrityChecker keeps a reference to this
    // holder.
    IntegrityChecker.instance.addListener(this);
  }

  public final SingleEventLiveData<Signal> getEvents() {

    return this.events;
  }

  @Override
  public void onChanged() {
    // LiveData.setValue must be called on the main thread.
    this.events.setValue(Signal.INSTANCE);
  }

  @Override
  public void onCleared() {
    IntegrityChecker.instance.removeListener(this);
  }

  public static final class Signal {
    public static final Signal INSTANCE = new Signal();
  }
}
