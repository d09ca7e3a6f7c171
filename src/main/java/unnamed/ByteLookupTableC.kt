package unnamed

import ar.zalvilin.core.util.f125

/**
 * Index function of the native-table check at index 57: f125 as a function value, which the
 * checks compare with bytes of the table.
 */
object ByteLookupTableC : (Int) -> Int {
    override fun invoke(index: Int): Int = f125(index)

    // Java callers call it by these names.
    fun decode(index: Int): Int = f125(index)

    fun lookup(index: Int): Int = f125(index)

    val uByteValue: (Int) -> Int
        get() = this
}
