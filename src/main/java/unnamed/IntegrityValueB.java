package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 56: CommonUtilsKt.f29 as a function
 * object, which the check compares with bytes of the table.
 */
public final class IntegrityValueB implements Function1<Object, Object> {
    public static final IntegrityValueB INSTANCE = new IntegrityValueB();

    private IntegrityValueB() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f29(((Number) index).intValue());
    }
}
