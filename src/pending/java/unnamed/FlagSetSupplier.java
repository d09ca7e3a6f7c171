/*
 * Same shape for FlagSet: each supplier instance has one FlagSetImpl wrapped by InstanceSupplier
 * and ByteUtils.memoize, and get delegates to the result. INSTANCE is created when the class
 * initializes.
 */
package unnamed;

public final class FlagSetSupplier implements Supplier {
    public static FlagSetSupplier INSTANCE = new FlagSetSupplier();
    public final Supplier<FlagSet> provider;

    public FlagSetSupplier() {
        FlagSetImpl flags = new FlagSetImpl();
        InstanceSupplier instanceSupplier = new InstanceSupplier<>(flags);
        this.provider = ByteUtils.memoize(instanceSupplier);
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
