package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker$Params;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The initializer of a lazy value (case 21: the User-Agent a Stalker portal is sent, chosen by
 * the portal's userAgentVariant: 0 the MAG200 browser, any other the MAG250 one).
 */
public final class IndexedFunction extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    public IndexedFunction(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (this.index == 21) {
            return ((Stalker$Params) this.owner).userAgentVariant == 0
                    ? "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3"
                    : "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 stbapp ver: 4 rev: 2721 Mobile Safari/533.3";
        }
        throw new IllegalStateException("no initializer " + this.index);
    }
}
