package unnamed;

import java.util.List;

/**
 * Returns the component descriptors this registrar contributes, as a list.
 */
public interface ComponentRegistrar {
    List<ComponentDescriptor<?>> getComponents();
}
