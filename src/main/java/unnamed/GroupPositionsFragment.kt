/*
 * Shows a playlist's channel groups as a vertical list and lets the user reorder them with the
 * remote. Groups come from a GroupsUpdater view model built for the playlist id. Each delivery is
 * filtered into a mutable list that also backs the adapter. Pressing center or enter picks the
 * focused row, and up or down then swaps it with its neighbour. Releasing the row hands the
 * reordered list back to the view model only if the row ended at a different position.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.core.util.getArgs
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.view.FlashingFrameView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.g_media_title.*

internal class GroupPositionsFragment : BasePreferenceFragment() {
    private val args: Args by lazy {
        getArgs<Args>()
    }

    // -1 means no row is picked; otherwise it holds the grid position where the pick began.
    private var pickedPosition = -1
    // Assigned on each update from the view model, and swapped in place while a row is picked.
    private lateinit var groups: MutableList<ChannelGroup>

    // Stores the picked row's background while the flashing frame replaces it, so release can
    // restore it.
    private var savedBackground: Drawable? = null

    private val viewModel: GroupsUpdater by lazy {
        createViewModel { GroupsUpdater(args.playlistId) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView.run {
            updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            (parent as ViewGroup).inflate(R.layout.g_media_title, true)
        }.also {
            viewModel.groups.observe(viewLifecycleOwner, ::updateGroups)
        }

        // Focus is cleared now and restored after 200 ms, when the focused row is auto-picked; the
        // null-view check skips this if the view was destroyed in between.
        vgvItems.clearFocus()
        vgvItems.postDelayed({
            if (this.view == null) return@postDelayed
            vgvItems.requestFocus()
            setPicked(true)
        }, 200)
    }

    // Returns true only if a picked row was released, so the caller can tell whether the event was
    // used.
    fun clearSelection(): Boolean {
        if (pickedPosition != -1) {
            setPicked(false)
            return true
        }
        return false
    }

    private fun onInterceptKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                onKeyUp(event) { setPicked(pickedPosition == -1) }
                true
            }

            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                // With nothing picked, arrows are not intercepted and the grid moves focus as
                // usual.
                if (pickedPosition == -1) return false
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Held keys turn off child layout animation for fast repeated moves; the
                    // key-up branch turns it back on.
                    if (event.repeatCount > 0) {
                        vgvItems.setAnimateChildLayout(false)
                    }
                    val up = event.keyCode == KeyEvent.KEYCODE_DPAD_UP
                    vgvItems.selectedPosition.let { pos ->
                        val newPos = if (up) pos - 1 else pos + 1
                        // For example, pos 0 with up gives newPos -1, which is outside the
                        // indices, so nothing moves.
                        if (pos == -1 || newPos !in groups.indices) return@let
                        // Swapped in place: the adapter holds this same list
                        groups.apply {
                            this[pos] = this[newPos].also {
                                this[newPos] = this[pos]
                            }
                        }
                        // Pending animations are ended so the move notification starts from
                        // settled views.
                        if (vgvItems.isAnimating) {
                            vgvItems.itemAnimator?.endAnimations()
                        }
                        (vgvItems.adapter as? GroupAdapter)?.notifyItemMoved(pos, newPos)
                    }
                } else {
                    vgvItems.setAnimateChildLayout(true)
                }
                true
            }

            else -> false
        }
    }

    private fun setPicked(picked: Boolean) {
        // With no focused child, nothing changes, including pickedPosition.
        vgvItems.focusedChild?.let { itemView ->
            if (picked) {
                savedBackground = itemView.background
                itemView.background = null
                itemView.findViewById<FlashingFrameView>(R.id.frame).run {
                    visibility = View.VISIBLE
                    startFlashing()
                }
            } else {
                itemView.background = savedBackground
                // The restored drawable is put in the focused state, since the row keeps focus.
                itemView.background?.state = intArrayOf(android.R.attr.state_focused)
                itemView.findViewById<FlashingFrameView>(R.id.frame).run {
                    stopFlashing()
                    visibility = View.GONE
                }
            }
            // On release, the list is saved only if the row moved. A row picked at 2 and released
            // at 4 is saved; one released at 2 just resets to -1.
            pickedPosition = when {
                picked -> vgvItems.selectedPosition
                pickedPosition != vgvItems.selectedPosition -> {
                    viewModel.updateGroups(groups)
                    -1
                }

                else -> -1
            }
        }
    }

    private fun updateGroups(raw: List<ChannelGroup>) {
        // Drops groups with a null or empty name. Groups whose isVisible is false are kept only
        // while premium is inactive. A null or true isVisible keeps the group.
        groups = MediaSessionCompat.ؠ(raw.filter {
            if (it.groupName.isNullOrEmpty()) return@filter false
            // Hidden groups are still listed unless premium is active
            if (it.isVisible == false) return@filter !Premium.isActive
            return@filter true
        }).toMutableList()
        val vgvItems = vgvItems
        (vgvItems.adapter as? GroupAdapter ?: run {
            GroupAdapter().also {
                vgvItems.run {
                    adapter = it
                    setHasFixedSize(true)
                    windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                    setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED)
                    setOnKeyInterceptListener(::onInterceptKeyEvent)
                }
            }
        }).submitList(groups)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The preference screen holds only a title; the rows live in the grid instead.
        preferenceScreen = preferenceManager.createPreferenceScreen(context).also {
            it.title = getString(R.string.title_reorder_groups)
        }
    }

    @Parcelize
    data class Args(
        val playlistId: Long,
    ) : Parcelable

    class GroupDiffCallback : DiffUtil.ItemCallback<ChannelGroup>() {
        /**
         * Every pair counts as the same item; a row is rebound only when its groupName differs.
         */
        override fun areItemsTheSame(oldGroup: ChannelGroup, newGroup: ChannelGroup): Boolean =
            true

        override fun areContentsTheSame(oldGroup: ChannelGroup, newGroup: ChannelGroup): Boolean =
            oldGroup.groupName == newGroup.groupName
    }

    // Inflates one simple row per group and binds the group name to its title text.
    inner class GroupAdapter :
        ListAdapter<ChannelGroup, GroupAdapter.GroupViewHolder>(GroupDiffCallback()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GroupViewHolder {
            return GroupViewHolder(
                parent.inflate(R.layout.li_group_simple, false)
            )
        }

        override fun onBindViewHolder(
            holder: GroupViewHolder,
            position: Int
        ) {
            getItem(position).let { item ->
                holder.containerView.findViewById<TextView>(R.id.tvTitle).text =
                    item.groupName
            }
        }

        inner class GroupViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer
    }
}
