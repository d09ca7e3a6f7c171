package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.tv.R
import ar.zalvilin.tv.tvguide.ui.TvGuideFragmentOnViewCreated
import ar.zalvilin.tv.ui.MainActivity
import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The TV guide of D-pad devices, MainActivity's first screen (tag "tvGuide"). It has two panes: the
 * channel groups of the enabled playlists (MainViewModel.channels) and the channels of the chosen
 * group with their programmes (TvGuideChannelsListFragment). Opening a channel hands it to
 * MainActivity, which puts the player over the guide.
 */
class TvGuideFragment : BaseFragment(R.layout.fragment_tv_guide), PinEntryFragment.OnSettingsSelectedListener {
    enum class Pane { CHANNEL_GROUPS, CHANNELS_LIST }

    /** Set by MainActivity.refreshTvGuide while the guide reloads under the player; cleared by the next list. */
    var refreshing = false

    /** The channels the channels pane shows. */
    var items: List<ChannelForList> = emptyList()
        private set

    var pane = Pane.CHANNEL_GROUPS
        private set

    private var viewScope = MainScope()

    private val groupsAdapter = RowsAdapter<ChannelGroup>({ it.groupName }, ::onGroupClicked)

    fun getViewModel(): MainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

    fun getListViewModel(): ListViewModel = ViewModelProvider(this).get(ListViewModel::class.java)

    /** The channels of the chosen group, in the order of the group's options. */
    fun getChannelsViewModel(): ChannelsListViewModel = ViewModelProvider(this).get(ChannelsListViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnSettings)!!.setOnClickListener { channelsList()?.showSettingsDialog() }
        view.findViewById<RecyclerView>(R.id.rvGroups)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupsAdapter
        }
        getViewModel().channels.observe(viewLifecycleOwner, Observer { groups -> showGroups(groups ?: emptyList()) })
        if (childFragmentManager.findFragmentById(R.id.frameChannelsList) == null) {
            childFragmentManager.beginTransaction().add(R.id.frameChannelsList, TvGuideChannelsListFragment()).commitNow()
        }
        getViewModel().refreshSignal.observe(viewLifecycleOwner) { getListViewModel().refresh() }
        getListViewModel().selected.observe(viewLifecycleOwner) { group -> getChannelsViewModel().loadChannels(group, useDelay = false) }
        getListViewModel().refreshEvent.observe(viewLifecycleOwner) {
            getChannelsViewModel().selectedGroup?.let { getChannelsViewModel().loadChannels(it, useDelay = false, forceReload = true, refreshData = true) }
        }
        getChannelsViewModel().mediatorLiveData.observe(viewLifecycleOwner, Observer { data ->
            updateItems(data?.channels ?: emptyList(), dispatchNow = true, resetPosition = false)
            refreshing = false
        })
        getListViewModel().focusEvent.observe(viewLifecycleOwner) { restoreFocus() }
        launch(block = { TvGuideFragmentOnViewCreated(this@TvGuideFragment).invoke(this) })
    }

    override fun onDestroyView() {
        viewScope.cancel()
        viewScope = MainScope()
        super.onDestroyView()
    }

    /**
     * Shows the channels; dispatchNow redraws the list at once, resetPosition moves the list back to
     * its first channel.
     */
    fun updateItems(items: List<ChannelForList>, dispatchNow: Boolean, resetPosition: Boolean) {
        this.items = items
        val root = view ?: return
        val channelsList = childFragmentManager.findFragmentById(R.id.frameChannelsList) as TvGuideChannelsListFragment
        if (dispatchNow) {
            channelsList.submit(items)
        } else {
            root.post { channelsList.submit(this.items) }
        }
        if (resetPosition && items.isNotEmpty()) {
            root.findViewById<RecyclerView>(R.id.vgvChannels)?.scrollToPosition(0)
        }
    }

    /** Moves the focus to a pane; animate fades the pane in. */
    fun show(pane: Pane, animate: Boolean) {
        this.pane = pane
        val root = view ?: return
        val list = root.findViewById<RecyclerView>(if (pane == Pane.CHANNEL_GROUPS) R.id.rvGroups else R.id.vgvChannels)!!
        if (animate) {
            list.alpha = 0f
            list.animate().alpha(1f).start()
        }
        // Back in the groups pane the focus goes to the chosen group's row, scrolled into view.
        val chosen = if (pane == Pane.CHANNEL_GROUPS) groupsAdapter.items.indexOfFirst { it.toChannelGroupData() == getListViewModel().group } else -1
        val row = if (chosen >= 0) list.findViewHolderForAdapterPosition(chosen)?.itemView else null
        if (list.findFocus() == null && chosen >= 0 && row == null) {
            list.scrollToPosition(chosen)
            list.post { list.findViewHolderForAdapterPosition(chosen)?.itemView?.requestFocus() }
            return
        }
        (list.findFocus() ?: row ?: list.getChildAt(0))?.requestFocus()
    }

    private fun channelsList() = childFragmentManager.findFragmentById(R.id.frameChannelsList) as? TvGuideChannelsListFragment

    /** Back inside the guide: from the channels back to the groups. Returns whether it was used. */
    fun onBack(animate: Boolean): Boolean {
        if (channelsList()?.hideMenu() == true) return true
        if (pane == Pane.CHANNELS_LIST) {
            show(Pane.CHANNEL_GROUPS, animate)
            return true
        }
        return false
    }

    override fun onBackPressedHandled(): Boolean = onBack(true)

    /** The groups pane; the first group is chosen when none is yet, "no playlists" when there is none. */
    private fun showGroups(groups: List<ChannelGroup>) {
        groupsAdapter.submit(groups)
        view?.findViewById<TextView>(R.id.tvEmpty)?.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        if (getListViewModel().group == null && groups.isNotEmpty()) {
            getListViewModel().select(groups[0].toChannelGroupData())
        }
    }

    /** A group clicked in the groups pane: its channels take the focus. */
    private fun onGroupClicked(group: ChannelGroup) {
        getListViewModel().select(group.toChannelGroupData())
        show(Pane.CHANNELS_LIST, true)
    }

    private fun ChannelGroup.toChannelGroupData() = ChannelGroupData(ChannelListType.GROUP, playlistId, groupName)

    override fun onKeyEvent(event: KeyEvent?): Boolean {
        val channelsList = channelsList()
        // The keys of the open menu move its focus; a moved channel takes the keys until it is put down.
        if (event == null || channelsList?.isMenuShown == true) return false
        if (channelsList?.onMoveKey(event) == true) return true
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_MENU -> channelsList?.showChannelOptions() == true
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (pane == Pane.CHANNEL_GROUPS && items.isNotEmpty()) {
                show(Pane.CHANNELS_LIST, false); true
            } else false
            KeyEvent.KEYCODE_DPAD_LEFT -> if (pane == Pane.CHANNELS_LIST) {
                show(Pane.CHANNEL_GROUPS, false); true
            } else false
            else -> false
        }
    }

    /** Runs block in the scope of the guide's view, so it ends with the view. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewScope.launch(block = block)

    private fun restoreFocus() {
        val rvChannels = view?.findViewById<RecyclerView>(R.id.vgvChannels) ?: return
        val index = items.indexOfFirst { it.id == AppSettings.INSTANCE.lastChannelId }
        if (index >= 0) {
            rvChannels.scrollToPosition(index)
            rvChannels.post { rvChannels.findViewHolderForAdapterPosition(index)?.itemView?.requestFocus() }
        }
    }

    /** The blocked channel that waits for its PIN. */
    private var pinChannel: ChannelForList? = null

    /**
     * A blocked channel asks for the PIN first, when one is set and the "don't require the PIN
     * after unlocking" rules for channels need it now; onSettingsSelected opens it then.
     */
    internal fun onChannelClicked(channel: ChannelForList) {
        val settings = AppSettings.INSTANCE
        if (channel.isBlocked && !settings.parentalControlsPin.isNullOrEmpty() && DrawableResolver.isAvailable(true, 0)) {
            pinChannel = channel
            DrawableResolver.navigate(childFragmentManager, true, 0, true, 0)
            return
        }
        // "Until a channel that is not blocked": such a channel ends the unlocking.
        if (!channel.isBlocked && settings.dontRequirePinAfterUnlocking == 2) settings.lastPinCheckedTime = 0L
        open(channel)
    }

    private fun open(channel: ChannelForList) {
        (activity as? MainActivity)?.openTvGuideOrPlayer(channelId = channel.id, channelGroup = getListViewModel().group)
    }

    override fun onSettingsSelected(screen: Int, flag: Boolean) {
        pinChannel?.let(::open)
        pinChannel = null
    }

    override fun onPinEntryCancelled() {
        pinChannel = null
    }

    /** The group chosen in the guide; its channels come from ChannelsListViewModel. */
    class ListViewModel : ViewModel() {
        val selected = MutableLiveData<ChannelGroupData>()
        var group: ChannelGroupData? = null
            private set
        val refreshEvent = SingleEventLiveData<Unit>()
        val focusEvent = SingleEventLiveData<Unit>()

        fun select(group: ChannelGroupData) {
            if (group == this.group) return
            this.group = group
            selected.value = group
        }

        /** Loads the chosen group's channels again. */
        fun refresh() {
            refreshEvent.value = Unit
        }

        /** Puts the focus back on the last channel played once the list is shown. */
        fun restoreFocus() {
            focusEvent.value = Unit
        }
    }
}

/** Rows of titles (li_group_simple); a click hands the row's item to onClick. */
internal class RowsAdapter<T>(
    private val title: (T) -> String?,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<RowsAdapter.Holder>() {
    var items: List<T> = emptyList()
        private set

    fun submit(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.li_group_simple, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = title(item)
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
