package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 166: CommonUtilsKt.f109 as a function
 * object, which the check compares with bytes of the table.
 */
public final class PrimaryIndexMapper implements Function1<Object, Object> {
    public static final PrimaryIndexMapper instance = new PrimaryIndexMapper();

    private PrimaryIndexMapper() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f109(((Number) index).intValue());
    }
}
