/*
 * Builds view models from the dependencies held by the ComponentHolder for owner.outer. Whatever
 * class is requested, create returns a new ViewModelDependencies, cast unchecked to the requested
 * type.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Owner owner;

    public ViewModelFactory(Owner owner) {
        this.owner = owner;
    }

    @Override  public <U extends ViewModel> U create(Class<U> modelClass) {
        if (modelClass == null) {
            Intrinsics.throwParameterIsNullException("modelClass");
            throw null;
        }

        // The holder and its dependencies are looked up on every call to create, so each model
        // gets the dependencies present at that moment.
        ComponentHolder componentHolder = ComponentHolder.get(owner.outer);
        return (U) new ViewModelDependencies(componentHolder.dependencies);
    }
}
