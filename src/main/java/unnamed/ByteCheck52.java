package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 52: CommonUtilsKt.f124 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck52 implements Function1<Object, Object> {
    public static final ByteCheck52 INSTANCE = new ByteCheck52();

    private ByteCheck52() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f124(((Number) index).intValue());
    }
}
