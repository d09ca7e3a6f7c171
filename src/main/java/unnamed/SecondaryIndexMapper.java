package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of the native-table check at index 170: CommonUtilsKt.f110 as a function
 * object, which the check compares with bytes of the table.
 * Which native function the 170 check uses is read off no caller; f110 is the one left
 * between f109 (the paired 166 check) and f111..f128 (the checks at other indexes).
 */
public final class SecondaryIndexMapper implements Function1<Object, Object> {
    public static final SecondaryIndexMapper instance = new SecondaryIndexMapper();

    private SecondaryIndexMapper() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f110(((Number) index).intValue());
    }
}
