package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 9: CommonUtilsKt.f114 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck9 implements Function1<Object, Object> {
    public static final ByteCheck9 INSTANCE = new ByteCheck9();

    private ByteCheck9() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f114(((Number) index).intValue());
    }
}
