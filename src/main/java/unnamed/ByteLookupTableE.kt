package unnamed

import ar.zalvilin.core.util.f126

/**
 * Index function of the native-table check at index 47: f126 as a function value, which the
 * checks compare with bytes of the table.
 */
object ByteLookupTableE : (Int) -> Int {
    override fun invoke(index: Int): Int = f126(index)

    // Java callers call it by these names.
    fun decode(index: Int): Int = f126(index)

    fun lookup(index: Int): Int = f126(index)

    val uByteValue: (Int) -> Int
        get() = this
}
