package unnamed

import ar.zalvilin.core.util.f115

/**
 * Index function of the native-table check at index 12: f115 as a function value, which the
 * checks compare with bytes of the table.
 */
object FourthNativeChecksum : (Int) -> Int {
    override fun invoke(index: Int): Int = f115(index)
}
