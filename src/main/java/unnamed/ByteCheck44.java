package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 44: CommonUtilsKt.f127 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck44 implements Function1<Object, Object> {
    public static final ByteCheck44 INSTANCE = new ByteCheck44();

    private ByteCheck44() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f127(((Number) index).intValue());
    }
}
