package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * Index function of AppSettings' native-table check at index 2: CommonUtilsKt.f120 as a function
 * object. The callers do not show which native function this check uses; f120 is the
 * one left between the tables of its neighbours.
 */
public final class ChecksumTableD implements Function1<Object, Object> {
    public static final ChecksumTableD INSTANCE = new ChecksumTableD();

    public static final ChecksumTableD lookup = INSTANCE;

    private ChecksumTableD() {
    }

    @Override
    public Object invoke(Object index) {
        return CommonUtilsKt.f120(((Number) index).intValue());
    }

    public Object get(Object index) {
        return invoke(index);
    }
}
