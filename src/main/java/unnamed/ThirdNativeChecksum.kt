package unnamed

import ar.zalvilin.core.util.f125

/**
 * Index function of the native-table check at index 57: f125 as a function value, which the
 * checks compare with bytes of the table.
 */
object ThirdNativeChecksum : (Int) -> Int {
    override fun invoke(index: Int): Int = f125(index)
}
