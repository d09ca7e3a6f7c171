package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 360: CommonUtilsKt.f111 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ChecksumTableB implements Function1<Object, Object> {
    public static final ChecksumTableB INSTANCE = new ChecksumTableB();

    public static final ChecksumTableB lookup = INSTANCE;

    private ChecksumTableB() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f111(((Number) index).intValue());
    }

    public Object get(Object index) {
        return invoke(index);
    }
}
