/*
 * Holds one channel's details and edit actions for a detail screen, keyed by itemId. state comes
 * from the repository. The constructor registers the model with IntegrityChecker and onCleared
 * unregisters it. Each onChanged callback sends a one-shot Signal through trigger. Title,
 * blocked-state and refresh work is launched on the background dispatcher in
 * CoroutineScopes.global.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class DetailViewModel extends ViewModel implements IntegrityChecker.Listener {
    public final long itemId;
    public final LiveData<ChannelDetails> state;
    public final SingleEventLiveData<Signal> trigger;

    public static final class Signal {
        public static final Signal INSTANCE = new Signal();
    }

    @Override
    public void onCleared() {
        // This pairs with addListener in the constructor, so a cleared model gets no further
        // onChanged calls.
        IntegrityChecker.instance.removeListener(this);
    }

    public DetailViewModel(long itemId) {
        this.itemId = itemId;
        this.state = ChannelRepository.INSTANCE.getChannelDetails(this.itemId);
        this.trigger = new SingleEventLiveData<>();
        IntegrityChecker.instance.addListener(this);
    }

    public final LiveData<ChannelDetails> getState() {
        return this.state;
    }

    public final SingleEventLiveData<Signal> getTrigger() {
        return this.trigger;
    }

    public final void updateTitle(String name) {
        long itemId = this.itemId;
        // Launched in the global scope, so onCleared does not cancel the update.
        CharUtils.launch$default(CoroutineScopes.global, DispatcherProvider.background, null, new DetailViewModel$setChannelName$1(itemId, name, null), 2, null);
    }

    public final void setBlocked(boolean blocked) {
        long itemId = this.itemId;
        CharUtils.launch$default(CoroutineScopes.global, DispatcherProvider.background, null, new DetailViewModel$setChannelVisible$1(itemId, blocked, null), 2, null);
    }

    @Override
    public void onChanged() {
        // Every change sends the same Signal singleton; the event itself carries no data.
        this.trigger.setValue(Signal.INSTANCE);
    }

    public final void refresh() {
        long itemId = this.itemId;
        CharUtils.launch$default(CoroutineScopes.global, DispatcherProvider.background, null, new DetailViewModel$refresh$1(itemId, false, null), 2, null);
    }
}
