package unnamed

import ar.zalvilin.core.util.f116

/**
 * Index function of the native-table check at index 13: f116 as a function value, which the
 * checks compare with bytes of the table.
 */
object ByteLookupTableF : (Int) -> Int {
    override fun invoke(index: Int): Int = f116(index)

    // Java callers call it by these names.
    fun decode(index: Int): Int = f116(index)

    fun lookup(index: Int): Int = f116(index)

    val uByteValue: (Int) -> Int
        get() = this
}
