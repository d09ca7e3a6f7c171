/*
 * Supplies an ExtraFlagSet. The constructor builds one ExtraFlagSetImpl, wraps it in an
 * InstanceSupplier and passes that through ByteUtils.memoize, and get returns whatever that
 * wrapper yields.
 */
package unnamed;

public final class ExtraFlagSetSupplier implements Supplier {
    public static ExtraFlagSetSupplier INSTANCE = new ExtraFlagSetSupplier();
    public final Supplier<ExtraFlagSet> provider;

    public ExtraFlagSetSupplier() {
        ExtraFlagSetImpl flags = new ExtraFlagSetImpl();
        InstanceSupplier instanceSupplier = new InstanceSupplier<>(flags);
        this.provider = ByteUtils.memoize(instanceSupplier);
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
