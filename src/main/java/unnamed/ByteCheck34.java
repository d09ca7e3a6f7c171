package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 34: CommonUtilsKt.f8 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck34 implements Function1<Object, Object> {
    public static final ByteCheck34 INSTANCE = new ByteCheck34();

    private ByteCheck34() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f8(((Number) index).intValue());
    }
}
