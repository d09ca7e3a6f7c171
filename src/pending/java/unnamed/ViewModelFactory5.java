/*
 * Builds a PlaylistViewModel from the app state and playlists that PlaylistScreen.getDependencies
 * returns for the owner's outer instance. Apart from rejecting null, the requested class is
 * ignored.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class ViewModelFactory5 implements ViewModelProvider.Factory {
  public final _1 owner;

  public ViewModelFactory5(_1 owner) {
    this.owner = owner;
  }

  @Override
  public <U extends ViewModel> U create(Class<U> modelClass) {
    if (modelClass == null) {
      Intrinsics.throwParameterIsNullException("modelClass");
      throw null;
    }

    // The cast to U is unchecked, so any non-null modelClass yields a PlaylistViewModel.
    return (U) new PlaylistViewModel(PlaylistScreen.getDependencies(this.owner.this$0).appState, PlaylistScreen.getDependencies(this.owner.this$0).playlists);
  }
}
