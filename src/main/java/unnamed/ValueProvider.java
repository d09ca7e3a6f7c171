package unnamed;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;

/**
 * The native function (f113 of native-lib) that the update screen's first table check compares
 * with.
 */
public final class ValueProvider {
    public static final Function1<Integer, Integer> lookup = index -> CommonUtilsKt.f113(index);

    private ValueProvider() {
    }
}
