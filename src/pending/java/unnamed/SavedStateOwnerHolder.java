package unnamed;

/**
 * This adds access to a SavedStateRegistry on top of LifecycleProvider.
 */
public interface SavedStateOwnerHolder extends LifecycleProvider {
    SavedStateRegistry getSavedStateRegistry();
}
