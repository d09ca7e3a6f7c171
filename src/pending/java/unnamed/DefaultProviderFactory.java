/*
 * Builds session providers, with a new SessionProvider on each call and Source.DEFAULT when no
 * source is given.
 */
package unnamed;

final public class DefaultProviderFactory implements ProviderFactory {

    @Override
    public Providers.Factory<Session> getProvider() {
        return new SessionProvider(Source.DEFAULT);
    }

    @Override
    public Providers.Factory<Session> getProvider(Source source) {
        return new SessionProvider(source);
    }
}
