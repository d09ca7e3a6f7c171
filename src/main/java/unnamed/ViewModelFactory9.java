/*
 * A factory that returns a new PlaylistViewModel2 whatever modelClass is requested.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory9 implements ViewModelProvider.Factory
{
	@Override
	public <T extends ViewModel> T create(Class<T> modelClass)
	{
		// The cast is unchecked, so asking for any other class only fails where the result is used
		// as that class.
		return (T)(new PlaylistViewModel2());
	}
}
