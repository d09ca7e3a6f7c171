/*
 * Shared stateless factory that takes the FirebaseApp, Android Context and ProviderHolder from the
 * component container and passes them to FirebaseRuntime.create.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class ComponentFactory implements ServiceFactory {
    public static final ServiceFactory INSTANCE = new ComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return FirebaseRuntime.create(componentContainer.get(FirebaseApp.class), componentContainer.get(Context.class), componentContainer.get(ProviderHolder.class));
    }
}
