package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 40: CommonUtilsKt.f123 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck40 implements Function1<Object, Object> {
    public static final ByteCheck40 INSTANCE = new ByteCheck40();

    private ByteCheck40() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f123(((Number) index).intValue());
    }
}
