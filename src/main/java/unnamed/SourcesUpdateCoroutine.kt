/*
 * Waits 100 ms, then refreshes the fragment's source by string id.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun updateSourceAfterDelay(fragment: TvGuideSourcesFragment, sourceId: Long) {
    delay(100L)
    fragment.refreshSource(sourceId.toString())
}
