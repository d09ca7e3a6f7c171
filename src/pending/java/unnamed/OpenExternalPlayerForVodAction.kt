/*
 * Fetches player data for a VOD id on the IO dispatcher, then, if the coroutine is still active
 * and data was found, opens the channel when it has VOD or otherwise opens the VOD by id.
 */
package unnamed

import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun TvGuideChannelsListFragment.openExternalPlayerForVod(vodId: Long) {
    coroutineScope {
        val channelProgramData = withContext(Dispatchers.IO) {
            getChannelForPlayerCoroutine(vodId)
        }

        if (isActive && channelProgramData != null) {

            if (channelProgramData.hasVod())
                openChannel(channelProgramData.id)

            else
                openVod(vodId)
        }
    }
}
