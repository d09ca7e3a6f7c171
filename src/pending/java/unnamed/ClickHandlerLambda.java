/*
 * A Kotlin one-argument lambda that ignores its argument, opens the stored channel details through
 * FragmentHelper and returns the unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickHandlerLambda extends Lambda implements Function1 {
    public final FragmentHelper controller;
    public final ChannelDetails helper;

    @Override
    public Object invoke(Object obj) {
        FragmentHelper.openChannelDetails(this.controller, this.helper);
        return UnitValue.INSTANCE;
    }

    public ClickHandlerLambda(FragmentHelper controller, ChannelDetails helper) {
        // Arity 1 matches Function1.
        super(1);
        this.controller = controller;
        this.helper = helper;
    }
}
