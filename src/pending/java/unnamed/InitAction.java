package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitAction extends Lambda implements Function0 {
    public static final InitAction INSTANCE = new InitAction();

    @Override
    public Object invoke() {
        KotlinUtils.launch(MainDispatchers.Main, IoDispatchers.IO, null, new PurchaseStatusCheck(null), 2, null);
        return Unit.INSTANCE;
    }

    public InitAction() {
        super(0);
    }
}
