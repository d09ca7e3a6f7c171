package unnamed

import ar.zalvilin.core.util.f110

/**
 * Index function of the native-table check at index 170: f110 as a function value, which the
 * checks compare with bytes of the table.
 * Which native function the 170 check uses is read off no caller; f110 is the one left
 * between f109 (the paired 166 check) and f111..f128 (the checks at other indexes).
 */
object SecondNativeChecksum : (Int) -> Int {
    override fun invoke(index: Int): Int = f110(index)
}
