package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 12: CommonUtilsKt.f115 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck12 implements Function1<Object, Object> {
    public static final ByteCheck12 INSTANCE = new ByteCheck12();

    private ByteCheck12() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f115(((Number) index).intValue());
    }
}
