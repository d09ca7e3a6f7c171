package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 358: CommonUtilsKt.f121 as a function
 * object, which the check compares with bytes of the table.
 */
public final class ChecksumTableA implements Function1<Object, Object> {
    public static final ChecksumTableA INSTANCE = new ChecksumTableA();

    public static final ChecksumTableA lookup = INSTANCE;

    private ChecksumTableA() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f121(((Number) index).intValue());
    }

    public Object get(Object index) {
        return invoke(index);
    }
}
