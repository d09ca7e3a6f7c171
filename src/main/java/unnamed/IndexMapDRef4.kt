/*
 * Adapts f123 to Function1 by casting the argument to Number and truncating it to Int.
 */
package unnamed

import ar.zalvilin.core.util.f123

object IndexMapDRef4: Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return f123((p1 as Number).toInt())
    }
}
