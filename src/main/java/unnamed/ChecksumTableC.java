package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of AppSettings' native-table check at index 20: CommonUtilsKt.f122 as a function
 * object.
 */
public final class ChecksumTableC implements Function1<Object, Object> {
    public static final ChecksumTableC INSTANCE = new ChecksumTableC();

    public static final ChecksumTableC lookup = INSTANCE;

    private ChecksumTableC() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f122(((Number) index).intValue());
    }

    public Object get(Object index) {
        return invoke(index);
    }
}
