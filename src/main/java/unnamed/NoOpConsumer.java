/*
 * Shared QueryListener whose onQuery ignores the given ConfigHolder and does nothing.
 */
package unnamed;

public final class NoOpConsumer implements QueryListener {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void onQuery(ConfigHolder configHolder) {
    }
}
