package unnamed;

public final class SourceProvider implements SourceFactory {
    public final DataSource.Factory factory;

    public SourceProvider(DataSource.Factory factory) {
        this.factory = factory;
    }

    @Override
    public DataSource get(int i) {
        // The index is ignored; every call builds a new DataSource from the same factory.
        return this.factory.create();
    }
}
