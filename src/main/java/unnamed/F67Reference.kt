/*
 * Wraps f67 as an (Int) -> Int function object that can be passed around.
 */
package unnamed

import ar.zalvilin.core.util.f67

object F67Reference : (Int) -> Int {

    override fun invoke(p1: Int): Int {
        return f67(p1)
    }

}
