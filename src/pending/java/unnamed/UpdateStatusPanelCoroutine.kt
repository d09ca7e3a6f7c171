/*
 * Refreshes the status panel with the current channel name and its group name. The group name is
 * loaded on the IO dispatcher, and the view is written only while the caller's scope is still
 * active.
 */
package unnamed

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.isActive

suspend fun updateStatusPanelCoroutine(scope: CoroutineScope, playerFragment: FragmentHelper) {
    val playerData = (playerFragment.getViewModel().playerLiveData.value)
    val channelDetails = playerData?.channelDetails
    if (channelDetails != null) {
        val groupId = channelDetails.groupId
        val groupName = Dispatchers.IO { channelGroupNameCoroutine(groupId) }
        // Skips the write if the scope was cancelled during the lookup.
        if (scope.isActive) {
            // An empty group name leaves only the channel name; otherwise a channel "News" in
            // group "Local" shows as "News • Local".
            playerFragment.requireView().findViewById<View>(R.id.statusPanel).findViewById<TextView>(R.id.tvPlaylistAndGroupName).text =
                if (groupName.length > 0) "${channelDetails.name} \u2022 $groupName" else channelDetails.name
        }
    }
}
