package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;

/**
 * The native function (f123 of native-lib) that the update screen's second table check compares
 * with.
 */
public final class OffsetProvider {
    public static final Function1<Integer, Integer> lookup = index -> CommonUtilsKt.f123(index);

    private OffsetProvider() {
    }
}
