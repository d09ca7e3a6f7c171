package unnamed

import ar.zalvilin.core.util.f109

/**
 * Index function of the native-table check at index 166: f109 as a function value, which the
 * checks compare with bytes of the table.
 */
object ByteLookupTableA : (Int) -> Int {
    override fun invoke(index: Int): Int = f109(index)

    // Java callers call it by these names.
    fun decode(index: Int): Int = f109(index)

    fun lookup(index: Int): Int = f109(index)

    val uByteValue: (Int) -> Int
        get() = this
}
