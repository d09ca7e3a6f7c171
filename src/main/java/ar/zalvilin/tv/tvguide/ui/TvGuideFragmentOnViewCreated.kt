package ar.zalvilin.tv.tvguide.ui

import kotlinx.coroutines.CoroutineScope
import unnamed.TvGuideFragment

/**
 * Reloads the guide items and resets the position once the view is created.
 */
class TvGuideFragmentOnViewCreated(
    /**
     * The fragment whose items are reloaded.
     */
    private val fragment: TvGuideFragment
) {
    private var scope: CoroutineScope? = null

    /**
     * Returns a new instance bound to the scope; this instance's scope stays null.
     */
    fun create(scope: CoroutineScope): TvGuideFragmentOnViewCreated {
        val block = TvGuideFragmentOnViewCreated(
            this.fragment
        )
        block.scope = scope
        return block
    }

    /**
     * Each call builds a fresh scoped instance, then runs the reload on it.
     */
    suspend operator fun invoke(scope: CoroutineScope) = create(scope).invokeSuspend()

    fun invokeSuspend() {
        // Re-submits the current items without immediate dispatch and resets the position.
        fragment.updateItems(fragment.items, dispatchNow = false, resetPosition = true)
    }
}
