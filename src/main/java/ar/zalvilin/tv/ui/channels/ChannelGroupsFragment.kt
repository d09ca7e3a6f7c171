/*
 * Turns the view model's channel groups into the rows of a leanback VerticalGridView: groups are
 * sorted by name, bucketed per playlist, filtered so extra playlists appear only when
 * areExtraPlaylistsAllowed passes, ordered by playlist name and flattened into header, All
 * channels, Favorites and group rows. ItemsAdapter diffs each new row list through
 * ItemDiffCallback, so expanding or collapsing a playlist only rotates its arrow. Row selection
 * goes to the host's channelGroupsListener, and clicks on playlist rows go back to the view model.
 * Rebuilds run when the channels LiveData changes and when two preference keys change. A
 * file-level checkSignature compares bytes of a natively loaded block at many of these steps.
 */
package ar.zalvilin.tv.ui.channels

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isGooglePlayInstalled
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.view.CircleButton

import java.util.Comparator
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_group.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AppConfig
import unnamed.AppSettings
import unnamed.BaseFragment
import unnamed.ChannelGroupData as ChannelGroup
import unnamed.ChannelListType as ChannelGroupType
import unnamed.ChannelGroupsHost
import unnamed.MainViewModel as ChannelGroupsViewModel
import unnamed.ChannelGroup as PlaylistGroup
import unnamed.PurchaseManager
import unnamed.SignatureResult
import unnamed.dp
import unnamed.inflate
import unnamed.openSettings

class ChannelGroupsFragment : BaseFragment(R.layout.fragment_channel_groups),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The check at index 56 decides whether ViewModelFactory is passed to the provider or a null
     * factory is, and the check at index 184 runs first with its result ignored. Both run once, on
     * first access.
     */
    private val viewModel by lazy {
        checkSignature(184, 50)
        val factory = ViewModelFactory()
        if (checkSignature(56, 48) == SignatureResult.SUCCESS) {
            ViewModelProviders.of(this, factory).get(ChannelGroupsViewModel::class.java)
        } else {
            ViewModelProviders.of(this, null).get(ChannelGroupsViewModel::class.java)
        }
    }

    /**
     * Starts true and is set again by requestSelectionRestore. It is consumed by the next
     * restoreSelection, and while it is true updateItems also reads the group to keep its playlist
     * expanded.
     */
    private var selectionPending = true

    /**
     * One grid row. Rows built by the companion helpers always carry an empty playlistName and
     * false expansion unless they are PLAYLIST rows, and ItemDiffCallback relies on that.
     */
    private class Item(
        val channelGroup: ChannelGroup,
        val playlistName: String,
        val isPlaylistExpanded: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }

            return (other is Item) &&
                    (channelGroup == other.channelGroup) && (playlistName == other.playlistName) &&
                    (isPlaylistExpanded == other.isPlaylistExpanded)
        }

        /**
         * Uses the usual 31-multiplier mix over the same three fields that equals compares, so
         * equal items hash alike. The flag adds 1 when expanded, 0 when not.
         */
        override fun hashCode(): Int {
            var hashCode = channelGroup.hashCode()
            hashCode = 31 * hashCode + playlistName.hashCode()
            hashCode = 31 * hashCode + (if (isPlaylistExpanded) 1 else 0)
            return hashCode
        }

        override fun toString(): String {
            return "Item(channelGroup=$channelGroup, playlistName=$playlistName, isPlaylistExpanded=$isPlaylistExpanded)"
        }
    }

    /**
     * Handed to DiffUtil by getChangePayload, and bind reacts to it by animating only the arrow.
     */
    private enum class ItemChangePayload {
        EXPANDED_STATE_CHANGED
    }

    /**
     * Always builds a fresh ChannelGroupsViewModel with no arguments, whatever class is asked for.
     */
    private class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ChannelGroupsViewModel() as T
    }

    /**
     * Each comparison also runs two byte checks, so sorting n groups runs them roughly n log n
     * times.
     */
    private class GroupNameComparator : Comparator<PlaylistGroup> {
        override fun compare(o1: PlaylistGroup, o2: PlaylistGroup): Int {
            val sorting = sortingOrder
            checkSignature(40, 34)
            checkSignature(7, 84)
            val name1 = o1.groupName
            val name2 = o2.groupName

            // Only sorting setting 1 orders names case-insensitively; any other value, or a null
            // name on either side, counts as equal. Because sortedWith is stable, equal groups
            // keep their incoming order.
            return when {
                (sorting == 1) && (name1 != null) && (name2 != null) ->
                    name1.compareTo(name2, ignoreCase = true)

                else -> 0
            }
        }

        private val sortingOrder: Int
            get() = AppSettings.INSTANCE.groupsSorting
    }

    /**
     * Orders the keys of toSortedMap by the playlist name of each key's first group, ignoring
     * case.
     */
    private class PlaylistIdComparator(
        private val groupsMap: Map<Long, List<PlaylistGroup>>
    ) : Comparator<Long> {
        override fun compare(o1: Long?, o2: Long?): Int {
            checkNotNull(o1)
            checkNotNull(o2)
            // getValue throws for an id not in groupsMap, so this must only compare keys taken
            // from that same map, as toSortedMap does.
            val groupName1 = groupsMap.getValue(o1).first().playlistName
            val groupName2 = groupsMap.getValue(o2).first().playlistName
            var result = groupName1.compareTo(groupName2, ignoreCase = true)

            // Ties fall back to the numeric id so that two distinct playlists are never equal,
            // which would make the sorted map merge them. For example, "news" with id 7 and "News"
            // with id 3 compare equal by name, and 3 < 7 puts id 3 first.
            if (result == 0) {
                result = when {
                    (o1 < o2) -> -1
                    (o1 == o2) -> 0
                    else -> 1
                }
            }

            return result
        }
    }

    private inner class ItemsAdapter :
        ListAdapter<Item, ItemsAdapter.ItemViewHolder>(ItemDiffCallback()) {

        /**
         * Widened to public so the fragment's selectItem can read rows by position.
         */
        public override fun getItem(position: Int): Item {
            return super.getItem(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(parent.inflate(R.layout.item_group))

        /**
         * Full binds go through the payload overload with an empty list, so bind gets a null
         * payload and resets the whole row.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            onBindViewHolder(holder, position, mutableListOf())
        }

        override fun onBindViewHolder(holder: ItemViewHolder,
                                      position: Int,
                                      payloads: MutableList<Any>) {
            val item = getItem(position)
            // Only the first payload is used, and a payload that is not an ItemChangePayload
            // counts as none.
            val payload = payloads.firstOrNull() as? ItemChangePayload
            holder.bind(item, payload)
        }

        inner class ItemViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView),
            LayoutContainer {

            init {
                // Focus changes animate the row. Clicks are resolved by adapterPosition at click
                // time, not at bind time, because rows move when the list is diffed.
                itemView.setOnFocusChangeListener { _, hasFocus ->
                    updateAppearance(hasFocus)
                }
                itemView.setOnClickListener {
                    onViewClicked(this)
                }
            }

            private fun onViewClicked(viewHolder: ItemViewHolder) {
                viewHolder.handleItemClick()
            }

            /**
             * A focused label is opaque and scaled to 1.2, an unfocused one is at half alpha and
             * scale 1. The change takes 200 ms, or applies at once when animate is false.
             */
            private fun updateAppearance(focused: Boolean, animate: Boolean = true) {
                containerView.tvGroup.alpha = if (focused) 1f else 0.5f

                val scale = if (focused) 1.2f else 1f

                containerView.tvGroup.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .withLayer()
                    .setDuration(if (animate) 200L else 0L)
            }

            /**
             * NO_POSITION means the holder is no longer attached to an adapter row, for example
             * during a removal, so the click is dropped.
             */
            private fun handleItemClick() {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = getItem(position)
                    if (item.channelGroup.type == ChannelGroupType.PLAYLIST) {
                        // A playlist row passes its id and the opposite of its current expansion
                        // flag to the view model. The new expansion state only shows up when the
                        // channels LiveData emits again and updateItems rebuilds the list.
                        viewModel.runIntegrityCheck(
                            item.channelGroup.playlistId, !item.isPlaylistExpanded)
                    } else {
                        (parentFragment as? BaseFragment)?.onChildItemClicked()
                    }
                }
            }

            /**
             * With the EXPANDED_STATE_CHANGED payload, only the arrow turns, to -180 degrees when
             * expanded or 0 when collapsed, and the text, margins and focus look are left as they
             * were.
             */
            fun bind(item: Item, payload: ItemChangePayload?) {
                if (payload == ItemChangePayload.EXPANDED_STATE_CHANGED) {
                    val rotation = if (item.isPlaylistExpanded) -180f else 0f
                    containerView.ivExpandedState.animate()
                        .rotation(rotation)
                        .withLayer()
                    return
                }

                containerView.tvGroup.text = when (item.channelGroup.type) {
                    ChannelGroupType.PLAYLIST -> item.playlistName
                    ChannelGroupType.ALL_CHANNELS -> getString(R.string.title_all_channels)
                    ChannelGroupType.FAVORITES -> getString(R.string.title_favorites)
                    ChannelGroupType.GROUP -> item.channelGroup.groupName
                }

                val isPlaylist = (item.channelGroup.type == ChannelGroupType.PLAYLIST)

                // Playlist labels are inset 24 dp and every other row 32 dp, so groups sit
                // indented under their playlist header.
                containerView.tvGroup.updateLayoutParams<LinearLayout.LayoutParams> {
                    val insetSize = if (isPlaylist) 24 else 32
                    marginStart = this@ChannelGroupsFragment.dp(insetSize)
                }

                containerView.ivExpandedState.isVisible = isPlaylist
                containerView.ivExpandedState.rotation =
                    if (isPlaylist && item.isPlaylistExpanded) -180f else 0f

                // Recycled views may keep the scale and alpha of a row that was focused, so a full
                // bind resets them to unfocused without animating.
                updateAppearance(false, false)
            }
        }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return (oldItem.channelGroup == newItem.channelGroup)
        }

        /**
         * Only playlist rows can differ in content, through name or expansion. The other row kinds
         * are fully described by their channelGroup, which areItemsTheSame already compared.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return if (oldItem.channelGroup.type == ChannelGroupType.PLAYLIST) {
                oldItem == newItem
            } else {
                true
            }
        }

        /**
         * Only a flip of the expansion flag on a playlist row yields a payload; a renamed playlist
         * returns null and gets a full rebind.
         */
        override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
            return if ((oldItem.channelGroup.type == ChannelGroupType.PLAYLIST) &&
                (oldItem.isPlaylistExpanded != newItem.isPlaylistExpanded)) {
                ItemChangePayload.EXPANDED_STATE_CHANGED
            } else {
                null
            }
        }
    }

    companion object {
        private fun ChannelGroupsFragment.createAllChannelsItem(playlistId: Long) =
            Item(ChannelGroup(ChannelGroupType.ALL_CHANNELS, playlistId, ""), "", false)

        private fun ChannelGroupsFragment.createGroupItem(playlistId: Long,
                                                          groupName: String) =
            Item(ChannelGroup(ChannelGroupType.GROUP, playlistId, groupName), "", false)

        private fun ChannelGroupsFragment.createPlaylistItem(playlistId: Long,
                                                             playlistName: String,
                                                             isExpanded: Boolean) =
            Item(ChannelGroup(ChannelGroupType.PLAYLIST, playlistId, ""), playlistName, isExpanded)

        private fun ChannelGroupsFragment.createFavoritesItem(playlistId: Long) =
            Item(ChannelGroup(ChannelGroupType.FAVORITES, playlistId, ""), "", false)
    }

    /**
     * The first element is true when a move should not stay in this fragment; the second is the
     * view to focus, or null. In a left-to-right layout, FOCUS_LEFT from inside the grid gives
     * (false, btnSettings), and FOCUS_RIGHT gives (true, null). Right-to-left swaps the two
     * directions.
     */
    fun findNextFocusTarget(focused: View, direction: Int): Pair<Boolean, View?> {
        val isRtl = focused.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val forwardFocusSearch = if (!isRtl) View.FOCUS_RIGHT else View.FOCUS_LEFT
        val backwardFocusSearch = if (!isRtl) View.FOCUS_LEFT else View.FOCUS_RIGHT

        val vgvItems = requireView().findViewById<VerticalGridView>(R.id.vgvItems)
        val btnSettings = requireView().findViewById<CircleButton>(R.id.btnSettings)

        return when (focused) {
            // findFocus returns the focused descendant of the grid, or null, so this branch
            // matches only when focus is inside the grid.
            vgvItems.findFocus() -> {

                when (direction) {
                    backwardFocusSearch -> Pair(false, btnSettings)
                    forwardFocusSearch -> Pair(true, null)
                    else -> Pair(false, null)
                }
            }
            // From the settings button, the forward direction enters the grid only when it has
            // child views, otherwise it gives (true, null). Every other direction returns the
            // button itself, so focus stays there.
            btnSettings -> {

                when (direction) {
                    forwardFocusSearch -> {
                        if (vgvItems.childCount != 0) Pair(false, vgvItems)
                        else Pair(true, null)
                    }
                    else -> Pair(false, focused)
                }
            }
            else -> Pair(false, null)
        }
    }

    fun requestSelectionRestore() {
        selectionPending = true
    }

    /**
     * Falls back to the settings button while the grid has no child views, for example before the
     * first list is bound or when there are no playlists.
     */
    fun getDefaultFocusView(): View {
        val vgvItems = requireView().findViewById<VerticalGridView>(R.id.vgvItems)
        return if (vgvItems.childCount != 0) {
            vgvItems
        } else {
            requireView().findViewById<CircleButton>(R.id.btnSettings)
        }
    }

    /**
     * Runs once per pending request: the flag is cleared even when the group is missing or not in
     * the list, so later rebuilds leave the user's selection alone.
     */
    private fun restoreSelection(items: List<Item>) {
        if (selectionPending) {
            selectionPending = false

            val currentChannelGroup = ChannelGroup.Companion(null).create()

            if (currentChannelGroup != null) {
                val position = items.indexOfFirst { it.channelGroup == currentChannelGroup }

                if (position != -1) {
                    val vgvItems = requireView().findViewById<VerticalGridView>(R.id.vgvItems)
                    vgvItems.setSelectedPosition(position)
                }
            }
        }
    }

    /**
     * Does nothing until the channels LiveData holds a value. The regenerate flag is used for sort
     * changes, because the rows then move around.
     */
    private fun updateItems(regenerate: Boolean = false) {
        val channelGroups = viewModel.channels.value
            ?: return

        val items = mutableListOf<Item>()

        val currentlySelectedChannelGroup = when {
            selectionPending -> ChannelGroup.Companion(null).create()
            else -> null
        }

        // Playlists after the first one are kept only when they are allowed
        var isFirstPlaylist = true
        // groupBy keeps the order in which each playlist id first appears in the name-sorted list,
        // so the first playlist kept is the one holding the first group in that order.
        // areExtraPlaylistsAllowed runs once for each further playlist.
        val groupsMap = channelGroups.sortedWith(GroupNameComparator())
            .groupBy { it.playlistId }
            .filter {
                val isShown = isFirstPlaylist || areExtraPlaylistsAllowed()
                isFirstPlaylist = false
                isShown
            }

        val compareByPlaylistId = PlaylistIdComparator(groupsMap)
        // The map is rebuilt in playlist-name order, so the filtering above and the order shown
        // can differ.
        val sortedGroupsMap = groupsMap.toSortedMap(compareByPlaylistId)

        // Headers appear only when more than one playlist survives. With one playlist its All
        // channels, Favorites and group rows are listed directly and always shown expanded.
        sortedGroupsMap.forEach { (playlistId, groups) ->
            val isPlaylistItem = sortedGroupsMap.size != 1

            // Before the first playlist, a synthetic "all playlists" header with id 0 is added,
            // followed by All channels and Favorites rows for id 0 when the
            // areAllPlaylistsExpanded setting is on.
            if (items.isEmpty() && isPlaylistItem) {
                val areAllPlaylistsExpanded = this.areAllPlaylistsExpanded
                checkSignature(358, 35)
                checkSignature(360, 123)
                val item = createPlaylistItem(
                    0L,
                    getString(R.string.channels_all_playlists), areAllPlaylistsExpanded)

                items.add(item)

                if (areAllPlaylistsExpanded) {
                    items.add(createAllChannelsItem(0L))
                    items.add(createFavoritesItem(0L))
                }
            }

            var isPlaylistExpanded = true

            if (isPlaylistItem) {
                isPlaylistExpanded = groups.first().isPlaylistExpanded

                // A collapsed playlist that holds the pending non-header group asks the view model
                // to expand it and is drawn expanded in this build. That lets restoreSelection
                // find the group's row.
                if (!isPlaylistExpanded &&
                    (currentlySelectedChannelGroup?.playlistId == playlistId) &&
                    (currentlySelectedChannelGroup?.type != ChannelGroupType.PLAYLIST)) {
                    viewModel.runIntegrityCheck(playlistId, true)

                    isPlaylistExpanded = true
                }

                val playlistName = groups.first().playlistName
                val item = createPlaylistItem(playlistId, playlistName,
                    isPlaylistExpanded)
                items.add(item)
            }

            if (isPlaylistExpanded) {
                items.add(createAllChannelsItem(playlistId))
                items.add(createFavoritesItem(playlistId))

                // Groups with a null or empty name, or with isVisible set to false, get no row. A
                // null isVisible still shows the group.
                for (group in groups) {
                    val groupName = group.groupName ?: continue
                    if (groupName.isNotEmpty() && group.isVisible != false) {
                        val item = createGroupItem(
                            playlistId, groupName)
                        items.add(item)
                    }
                }
            }
        }

        val vgvItems = requireView().findViewById<VerticalGridView>(R.id.vgvItems)
        // The adapter is created and the grid set up only on the first call. Later calls reuse it,
        // so the selection listener is attached once.
        val adapter = (vgvItems.adapter as? ItemsAdapter) ?: run {
            ItemsAdapter().also { newAdapter ->
                requireView().findViewById<VerticalGridView>(R.id.vgvItems).run {
                    setAdapter(newAdapter)
                    windowAlignment = VerticalGridView.WINDOW_ALIGN_NO_EDGE
                    // A negative percent turns off percentage alignment, so the selected row is
                    // held at a fixed 216 dp offset.
                    windowAlignmentOffsetPercent = -1f
                    windowAlignmentOffset = dp(216)
                    setHasFixedSize(true)
                    setOnChildSelectedListener { _, _, position, _ ->
                        selectItem(position)
                    }
                }
            }
        }

        // Submitting null first clears the old list, so the new list is shown without diffing row
        // moves against it.
        if (regenerate) {
            adapter.submitList(null)
        }
        adapter.submitList(items)

        requireView().findViewById<TextView>(R.id.tvNoPlaylists).isVisible = items.isEmpty()

        restoreSelection(items)

        // With no rows, the host is told as well as the empty-state text being shown.
        if (items.isEmpty()) {
            (parentFragment as? ChannelGroupsHost)?.channelGroupsListener?.onNoPlaylists()
        }
    }

    private val areAllPlaylistsExpanded: Boolean
        get() = AppSettings.INSTANCE.areAllPlaylistsExpanded

    /**
     * Checks run in order. A failed check at index 34 denies at once, a non-empty unlock code
     * allows, and a missing Play Store denies. Otherwise the check at index 51 must pass and the
     * purchase must not be confirmed absent. While PurchaseManager has not yet checked the
     * purchase, extra playlists are allowed.
     */
    private fun areExtraPlaylistsAllowed(): Boolean {
        if (checkSignature(34, 70) == SignatureResult.FAILURE) {
            return false
        }
        val unlockCode = AppSettings.INSTANCE.unlockCode
        checkSignature(44, 38)
        checkSignature(100, -111)
        if (unlockCode.isNotEmpty()) {
            return true
        }
        if (!isGooglePlayInstalled) {
            return false
        }
        return checkSignature(51, 14) == SignatureResult.SUCCESS &&
                !(PurchaseManager.isPurchaseChecked() && !PurchaseManager.isPurchased())
    }

    private fun selectItem(position: Int) {
        val vgvItems = requireView().findViewById<VerticalGridView>(R.id.vgvItems)
        val adapter = (vgvItems.adapter as ItemsAdapter)

        // The grid can report a selection while the adapter is empty, and getItem would then fail.
        if (adapter.itemCount == 0) {
            return
        }

        val item = adapter.getItem(position)
        (parentFragment as? ChannelGroupsHost)?.channelGroupsListener?.onChannelGroupSelected(item.channelGroup)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener spans the fragment's whole lifetime, not its view's, so
        // onSharedPreferenceChanged must handle being called with no view.
        AppSettings.INSTANCE.preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.INSTANCE.preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Below API 26 the divider gets a 1-pixel end margin, given in raw pixels rather than dp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requireView().findViewById<View>(R.id.dividerGroups).updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = 1
            }
        }

        requireView().findViewById<CircleButton>(R.id.btnSettings).setOnClickListener {
            openSettings()
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // updateItems can call requireView.
        viewModel.channels.observe(
            viewLifecycleOwner, Observer { updateItems() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences,
                                           key: String?) {
        // Preference changes that arrive while there is no view are ignored. The list is rebuilt
        // from the view model the next time the view observes channels.
        view ?: return

        when (key) {
            "groupsSorting" ->
                updateItems(regenerate = true)

            "areAllPlaylistsExpanded" ->
                updateItems()
        }
    }
}

// Compares one byte of the native signature data; a mismatch schedules a delayed failure.
private fun checkSignature(index: Int, expected: Byte): SignatureResult {
    // Double-checked locking loads the native block at most once across threads: the unlocked read
    // skips the lock once the block is set, and the read under the lock stops a second load.
    if (AppConfig.getNativeBlock() == null) {
        synchronized(AppConfig.getNativeLock()) {
            if (AppConfig.getNativeBlock() == null) {
                AppConfig.setNativeBlock(bytesFromJNI())
            }
        }
    }
    val bytes = AppConfig.getNativeBlock()!!
    // The index must lie inside the block, or the array access throws instead of returning a
    // result.
    return if (bytes[index] == expected) {
        SignatureResult.SUCCESS
    } else {
        // The failure is returned at once. The coroutine runs later on the Default dispatcher and
        // is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.Default) {
            // Random.nextLong excludes its upper bound, so the wait is between 10 and 99 whole
            // minutes.
            delay(TimeUnit.MINUTES.toMillis(Random.nextLong(10L, 100L)))
            AppConfig.nativeSeed = AppConfig.nativeSeed / (AppConfig.nativeSeed - 8)
        }
        SignatureResult.FAILURE
    }
}
