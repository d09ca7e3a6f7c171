/*
 * Creates a ChannelOptionsViewModel from the channelId in the arguments of the fragment reached
 * through owner.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PlaylistViewModelFactory implements ViewModelProvider.Factory {
    public final ExternalPlayerOwner owner;

    public PlaylistViewModelFactory(ExternalPlayerOwner externalPlayerOwner) {
        this.owner = externalPlayerOwner;
    }

    @Override
    public <U extends ViewModel> U ֏(Class<U> modelClass) {
        // Each non-null class gets a new instance; null is reported through z40.֏ with the name
        // modelClass.
        if (modelClass != null) {
            return (U) new ChannelOptionsViewModel(UseExternalPlayerFragment.getArgs(this.owner.this$0).channelId);
        }
        z40.֏("modelClass");
        throw null;
    }
}
