package unnamed;

import ar.zalvilin.core.data.network.stalker.VodItemsResponseJs;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The initializer of a response's lazy cache (case 5: a page of VOD items): the page's items, made
 * once on first use.
 */
public final class LazyItems extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    public LazyItems(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (this.index == 5) {
            return new ArrayList(((VodItemsResponseJs) this.owner).items);
        }
        throw new IllegalStateException("no initializer " + this.index);
    }
}
