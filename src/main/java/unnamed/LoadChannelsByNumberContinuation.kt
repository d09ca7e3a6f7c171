/*
 * Fetches the channels matching the fragment's channel number and shows them, unless the coroutine
 * scope was cancelled while fetching.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun loadChannelsByNumber(
    coroutineScope: CoroutineScope,
    fragment: FragmentHelper
) {
    val list = fragment.channelRepository.getChannelsByNumber(fragment.channelNumber)

    if (!coroutineScope.isActive) return

    fragment.showChannelsByNumber(list)
}
