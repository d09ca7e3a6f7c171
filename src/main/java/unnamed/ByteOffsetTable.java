package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 7: CommonUtilsKt.f113 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ByteOffsetTable implements Function1<Object, Object> {
    public static final ByteOffsetTable INSTANCE = new ByteOffsetTable();

    public static final ByteOffsetTable instance = INSTANCE;

    private ByteOffsetTable() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f113(((Number) index).intValue());
    }

    public Object apply(Object index) {
        return invoke(index);
    }
}
