/*
 * Waits two seconds, then, when channels are ready and the player shown, clicks the selected
 * channel or updates channel state.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun onChannelsByNumberLoaded(fragment: FragmentHelper) {
    delay(2000)

    if (fragment.isChannelsReady && fragment.isPlayerVisible) {
        fragment.selectedChannelHolder?.itemView?.callOnClick() ?: fragment.updateChannelsState()
    } else Unit
}
