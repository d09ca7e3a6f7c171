package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 7: CommonUtilsKt.f113 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteCheck7 implements Function1<Object, Object> {
    public static final ByteCheck7 INSTANCE = new ByteCheck7();

    private ByteCheck7() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f113(((Number) index).intValue());
    }
}
