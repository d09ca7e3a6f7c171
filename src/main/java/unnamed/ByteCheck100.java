package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 100: CommonUtilsKt.f117 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck100 implements Function1<Object, Object> {
    public static final ByteCheck100 INSTANCE = new ByteCheck100();

    private ByteCheck100() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f117(((Number) index).intValue());
    }
}
