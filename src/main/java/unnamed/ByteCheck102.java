package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 102: CommonUtilsKt.f118 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck102 implements Function1<Object, Object> {
    public static final ByteCheck102 INSTANCE = new ByteCheck102();

    private ByteCheck102() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f118(((Number) index).intValue());
    }
}
