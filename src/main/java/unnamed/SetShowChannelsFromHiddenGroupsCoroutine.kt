package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine ChannelGroupViewModel launches: whether the group's list shows channels of hidden groups. */
class SetShowChannelsFromHiddenGroupsCoroutine(
    private val groupId: Long,
    private val showChannelsFromHiddenGroups: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TvPlayerDatabase.getInstance(appContext).channelGroupOptionsDao
            .setShowChannelsFromHiddenGroups(groupId, showChannelsFromHiddenGroups)
    }
}
