/*
 * Exposes f98 as an Int-to-Int function object, so clearFavorites can call
 * ClearFavoritesKeyReference(index) inside its byte comparison.
 */
package unnamed

import ar.zalvilin.core.util.f98

object ClearFavoritesKeyReference : (Int) -> Int {
    override fun invoke(index: Int): Int = f98(index)
}
