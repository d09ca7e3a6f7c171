/*
 * Supplies LastPlayedViewModel instances built on the repository that ViewModelSources.unwrap gets
 * from the owner's this$0; the requested class is only checked for null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LastPlayedViewModelFactory implements ViewModelProvider.Factory {
	public final LastPlayedOwner owner;

	@Override
	public <U extends ViewModel> U create(Class<U> modelClass) {
		if (modelClass == null) {
			Intrinsics.throwParameterIsNull("modelClass");
			throw null;
		}
		return (U)(new LastPlayedViewModel(ViewModelSources.unwrap(owner.this$0).repository));
	}

	public LastPlayedViewModelFactory(LastPlayedOwner owner) {
		this.owner = owner;
	}
}
