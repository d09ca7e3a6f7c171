package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 184: CommonUtilsKt.f1 as a function
 * object, which the check compares with bytes of the table.
 */
public final class IntegrityValueA implements Function1<Object, Object> {
    public static final IntegrityValueA INSTANCE = new IntegrityValueA();

    private IntegrityValueA() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f1(((Number) index).intValue());
    }
}
