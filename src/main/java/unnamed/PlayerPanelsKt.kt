package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Whether the fragment still has its view (a suspended update may outlive it). */
fun Fragment.isViewAlive(): Boolean = view != null

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** Runs the key's action while the fragment has its view to act on. */
fun Fragment.handleKey(event: KeyEvent, action: () -> Unit) {
    if (isViewAlive()) {
        action()
    }
}

/**
 * The heading of the player's channel list: the playlist's name, and the group's (its custom
 * name as ChannelGroup.getDisplayName allows it) for a group. The sort order is not shown.
 */
fun loadPlaylistAndGroupName(group: ChannelGroupData?, options: List<ChannelGroup>?, sort: Int?): String {
    group ?: return ""
    val groups = options.orEmpty().filter { it.playlistId == group.playlistId }
    val playlistName = groups.firstOrNull()?.playlistName.orEmpty()
    if (group.type != ChannelListType.GROUP) {
        return playlistName
    }
    val groupName = groups.firstOrNull { it.groupName == group.groupName }?.displayName ?: group.groupName.orEmpty()
    return if (playlistName.isNotEmpty()) "$playlistName \u2022 $groupName" else groupName
}
