package unnamed

import ar.zalvilin.core.util.f119

/**
 * Index function of TvGuideWorker's native-table check at index 120: f119 as a function value,
 * which the check compares with bytes of the table.
 */
object TvGuideNativeCheck : (Int) -> Int {
    override fun invoke(index: Int): Int = f119(index)
}
