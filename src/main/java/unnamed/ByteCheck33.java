package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 33: CommonUtilsKt.f128 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck33 implements Function1<Object, Object> {
    public static final ByteCheck33 INSTANCE = new ByteCheck33();

    private ByteCheck33() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f128(((Number) index).intValue());
    }
}
