package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 47: CommonUtilsKt.f126 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck47 implements Function1<Object, Object> {
    public static final ByteCheck47 INSTANCE = new ByteCheck47();

    private ByteCheck47() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f126(((Number) index).intValue());
    }
}
