package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 57: CommonUtilsKt.f125 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck57 implements Function1<Object, Object> {
    public static final ByteCheck57 INSTANCE = new ByteCheck57();

    private ByteCheck57() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f125(((Number) index).intValue());
    }
}
