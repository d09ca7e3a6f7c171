/*
 * A singleton action that checkIntegrity passes to executeAction. Invoking it launches a
 * PurchaseStatusCheck coroutine in GlobalScope on the IO dispatcher and returns Unit at once, so
 * the check runs off the calling thread and is not tied to any screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class InitAction extends Lambda implements Function0 {
    public static final InitAction INSTANCE = new InitAction();

    @Override
    public Object invoke() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PurchaseStatusCheck(null));
        return Unit.INSTANCE;
    }

    public InitAction() {
        super(0);
    }
}
