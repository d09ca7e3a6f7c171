package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 13: CommonUtilsKt.f116 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck13 implements Function1<Object, Object> {
    public static final ByteCheck13 INSTANCE = new ByteCheck13();

    private ByteCheck13() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f116(((Number) index).intValue());
    }
}
