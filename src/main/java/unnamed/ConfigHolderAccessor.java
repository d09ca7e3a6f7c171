package unnamed;

/**
 * Marker type of ConfigHolder.Builder's constructor parameter; callers pass null.
 */
final class ConfigHolderAccessor {
    private ConfigHolderAccessor() {
    }
}
