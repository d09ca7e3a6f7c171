/*
 * Builds a PositionViewModel from the state of the fragment that holder carries.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory6 implements ViewModelProvider.Factory {
	public final FragmentHolder holder;
	public ViewModelFactory6(FragmentHolder holder) {
		this.holder = holder;
	}

	@Override
	public <U extends ViewModel> U create(Class<U> modelClass) {
		// modelClass is ignored, and the unchecked cast leaves any type mismatch to surface at the
		// caller.
		return (U)(new PositionViewModel(VideoDecoderPriorityFragment.fromFragment(holder.fragment).state));
	}
}
