/*
 * Shows the player's channel list in a grid and keeps it in step with the view model's epgStatus
 * LiveData. Each emission cancels the previous update job and launches updateChannelsInternal,
 * which numbers the channels, submits them to ChannelsAdapter and warms the program cache for the
 * first ten. On the first load it also selects and plays the last-watched channel. Selection and
 * click events go to the parent PlayerHostFragment, and media, page and channel keys become D-pad
 * moves on the grid. Many paths also run the file-level integrity checks, and while their
 * IntegrityGuard flags are false, channel numbers, play icons, smooth scrolling and the
 * last-channel restore are turned off.
 */
package ar.zalvilin.tv.ui.player.channels

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ar.zalvilin.core.util.launchIn
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.tv.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_player_channels_list.*
import kotlinx.android.synthetic.main.item_player_channel.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as DefaultViewModelFactory
import unnamed.AppSettings
import unnamed.BaseFragment
import unnamed.BillingManager
import unnamed.ChannelForList as Channel
import unnamed.ChannelGroupData as ChannelGroup
import unnamed.CollectionUtils
import unnamed.GlideApp as ImageLoader
import unnamed.IntegrityGuard
import unnamed.PlayerChannelsEventViewModel
import unnamed.PlayerChannelsListViewModel
import unnamed.PlayerHostFragment
import unnamed.ProgramRepository
import unnamed.ResourceConfig
import unnamed.TvgProgram as ProgramSlot
import unnamed.appContext
import unnamed.color
import unnamed.handleKey
import unnamed.inflate
import unnamed.isViewAlive
import unnamed.loadLogo
import unnamed.loadPlaylistAndGroupName

class PlayerChannelsListFragment :
    BaseFragment(R.layout.fragment_player_channels_list) {

    /**
     * Group shown by the last update; it stays null until the first update finishes, which is how
     * updateChannelsInternal tells a first load from a later one.
     */
    private var repository: ChannelGroup? = null
    /**
     * Running list update; each new epgStatus value cancels it so that only the latest state is
     * applied to the grid.
     */
    private var updateJob: Job? = null

    /**
     * Integrity checks run here only when their byte arrays or method names are already present,
     * because nothing is loaded on this path.
     */
    val viewModel: PlayerChannelsListViewModel by lazy {
        if (IntegrityGuard.checksumBytes != null) {
            // The result of this check is ignored; it matters only for the flags and counters it
            // changes on a mismatch.
            checkPrimaryBytes({ IntegrityGuard.checksumBytes }, 184, 50, 187, 32, 9200) { index ->
                (IntegrityGuard.checksumBytes!![index + 3].toInt() and 0xff) + 32
            }
        }
        if (IntegrityGuard.checksumBytesAlt != null) {
            checkSecondaryBytes({ IntegrityGuard.checksumBytesAlt }, 364, 123, 44772)
        }
        if (IntegrityGuard.methodNames != null) {
            checkStructure { IntegrityGuard.checkedMethod?.name ?: IntegrityGuard.fallbackMethodName() }
        }

        val factory = DefaultViewModelFactory()

        // Counts as intact when checksumBytes is absent, so the default NewInstanceFactory is used
        // in that case too.
        val intact = if (IntegrityGuard.checksumBytes != null) {
            checkPrimaryBytes({ IntegrityGuard.checksumBytes }, 56, 48, 62, 50, 2688) { index ->
                (IntegrityGuard.checksumBytes!![index + 6].toInt() and 0xff) + 50
            }
        } else {
            true
        }

        if (intact) {
            ViewModelProvider(this, factory).get(PlayerChannelsListViewModel::class.java)
        } else {
            // Reached only when the check above returns false; the fragment itself is then passed
            // to the provider as the factory.
            ViewModelProvider(this, this as ViewModelProvider.Factory).get(PlayerChannelsListViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any change of EPG status triggers a full list update, and an older update that is still
        // suspended is dropped.
        viewModel.epgStatus.observe(viewLifecycleOwner, Observer {
            updateJob?.cancel()
            updateJob = launchIn { updateChannelsInternal() }
        })

        (parentFragment as? PlayerHostFragment)
            ?.eventViewModel
            ?.events
            ?.observe(viewLifecycleOwner, Observer(::processEvent))
    }

    /**
     * Only ShowChannels is acted on, and its value is handed to the view model's refresh; other
     * events do nothing here.
     */
    private fun processEvent(event: PlayerChannelsEventViewModel.Event) {
        when (event) {
            is PlayerChannelsEventViewModel.Event.ShowChannels -> {
                viewModel.refresh(event.value)
            }
        }
    }

    /**
     * Plays the grid's selected row. It does nothing when the adapter is missing, the list is
     * empty or nothing is selected.
     */
    private fun playSelectedChannel() {
        val adapter = vgvChannels?.adapter as? ChannelsAdapter ?: return

        // -1 stands in for a grid that no longer exists, so the guard below also covers a
        // destroyed view.
        val position = vgvChannels?.selectedPosition ?: -1

        if (adapter.itemCount == 0 || position == -1) {
            return
        }

        val item = adapter.getItem(position)

        val eventViewModel =
            (parentFragment as? PlayerHostFragment)?.eventViewModel ?: return

        // item.number is the 1-based list position, not an index.
        val event = PlayerChannelsEventViewModel.Event.PlayChannel(item.number, item.channel)

        // postValue hands the event to the main thread, so this also works when called from a
        // coroutine.
        eventViewModel.events.postValue(event)
    }

    /**
     * False both before any status arrives and when the current group has no channels.
     */
    fun hasChannels(): Boolean {
        return !viewModel.epgStatus.value?.items.isNullOrEmpty()
    }

    fun refreshPlayIcons() {
        val adapter = vgvChannels.adapter ?: return
        // Rebinds every row with a payload, so only the play icon is updated while logos and
        // program info stay as they are.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, ChannelPayload.UPDATE_PLAY_ICON)
    }

    /**
     * Restores the last-watched channel; updateChannelsInternal calls this only on the first load.
     */
    fun submitChannels(channels: List<ChannelItem>) {
        var catchup = AppSettings.INSTANCE.lastChannelId

        runAltIntegrityChecks { index -> (IntegrityGuard.appBytesAlt!![index + 5].toInt() and 0xff) + 51 }

        // If either check flag is false, the saved id is replaced by 0, so no channel is restored.
        if (!(IntegrityGuard.primaryCheckPassed && IntegrityGuard.secondaryCheckPassed)) {
            catchup = 0L
        }

        if (catchup != 0L) {

            // For example, a saved id found at index 3 selects row 3 and plays the channel
            // numbered 4.
            val position = channels.indexOfFirst { it.channel.id == catchup }

            if (position != -1) {
                vgvChannels.selectedPosition = position
                playSelectedChannel()
            }
        }
    }

    /**
     * Shows the label and the grid together, or hides both.
     */
    fun setPlaylistVisible(visible: Boolean) {
        tvPlaylistAndGroupName.isVisible = visible
        vgvChannels.isGone = !visible
    }

    /**
     * The base class gets the key first; only keys it leaves unhandled are remapped here.
     */
    override fun onKeyEvent(event: KeyEvent?): Boolean {
        if (super.onKeyEvent(event)) {
            return true
        }

        event ?: return false

        when (event.keyCode) {
            // Next, fast-forward, page-down and channel-down are all sent to the grid as D-pad
            // down with the same action, so each press moves the selection one row.
            KeyEvent.KEYCODE_MEDIA_NEXT,
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
            KeyEvent.KEYCODE_PAGE_DOWN,
            KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                handleKey(event) {
                    vgvChannels.dispatchKeyEvent(KeyEvent(event.action, KeyEvent.KEYCODE_DPAD_DOWN))
                }
                // These keys are reported as consumed even when handleKey does not run its block.
                return true
            }
            // The previous, rewind, page-up and channel-up keys move the selection up one row in
            // the same way.
            KeyEvent.KEYCODE_MEDIA_PREVIOUS,
            KeyEvent.KEYCODE_MEDIA_REWIND,
            KeyEvent.KEYCODE_PAGE_UP,
            KeyEvent.KEYCODE_CHANNEL_UP -> {
                handleKey(event) {
                    vgvChannels.dispatchKeyEvent(KeyEvent(event.action, KeyEvent.KEYCODE_DPAD_UP))
                }
                return true
            }
        }

        return false
    }

    /**
     * Builds the label from the current group, options and sort, and writes it only if the view
     * survived the suspension.
     */
    private suspend fun updatePlaylistAndGroupName() {
        val options = viewModel.optionsLiveData.value
        val sort = viewModel.sort.value

        val groupName = loadPlaylistAndGroupName(repository, options, sort)

        if (isViewAlive()) {
            tvPlaylistAndGroupName.text = groupName
        }
    }

    /**
     * Does nothing until epgStatus has a value; channels are numbered from 1, so the third channel
     * gets number 3.
     */
    private suspend fun updateChannelsInternal() {
        val state = viewModel.epgStatus.value ?: return
        val channels = state.items
        val group = state.group
        val list = channels.mapIndexed { index, item ->
            ChannelItem(index + 1, item)
        }

        // The adapter is created once per view and reused by later updates.
        var adapter = vgvChannels.adapter as? ChannelsAdapter

        if (adapter == null) {
            adapter =
                ChannelsAdapter()
            setAdapterOnGrid(adapter)
        }

        vgvChannels.setAnimateChildLayout(true)

        // On a new group, or on the first load, the cache is warmed first and the list is then
        // cleared with child animation off, so the new group replaces the old one instead of being
        // animated as a diff.
        if (repository == null || repository != group) {
            updateCurrentProgramsCache(list)

            // updateCurrentProgramsCache suspends, so the view may have been destroyed by the time
            // it returns.
            if (!isViewAlive()) {
                return
            }

            vgvChannels.setAnimateChildLayout(false)
            adapter.submitList(null)
        }

        adapter.submitList(list)

        // repository is still null only on the first pass, so the last-channel restore runs once
        // per fragment instance.
        if (repository == null) {
            submitChannels(list)
        }

        // The group is stored only after the comparisons above, which need the previous value.
        repository = group

        // The "no channels" message is shown only for an empty list.
        tvNoChannels.isGone = list.isNotEmpty()

        updatePlaylistAndGroupName()
    }

    /**
     * Covers at most the first ten rows: with 25 channels indices 0 to 9, with 4 channels all
     * four. Channels without an EPG id are skipped, and data is loaded only when no current
     * program is cached.
     */
    private suspend fun updateCurrentProgramsCache(list: List<ChannelItem>) {
        list.subList(0, minOf(10, list.size)).forEach {
            val id = it.channel.tvgChannelId ?: return@forEach

            val current = ProgramRepository.getCurrent(id, it.channel.tvgOffsetTotal)

            if (current == null) {
                ProgramRepository.load(it.channel.tvgChannelId!!, it.channel.tvgOffsetTotal)
            }
        }
    }

    private fun setAdapterOnGrid(adapter: ChannelsAdapter) {
        vgvChannels.apply {
            setAdapter(adapter)
            layoutManager?.isItemPrefetchEnabled = true
            // Keeps the selected row aligned at 47 percent of the grid's height.
            windowAlignmentOffsetPercent = 47f
            val smoothScrolling = this.smoothScrolling
            // Smooth scrolling stays on only if it was already on and both check flags are still
            // true after this run.
            runIntegrityChecks { index -> (IntegrityGuard.appBytes!![index + 3].toInt() and 0xff) + 12 }
            setSmoothScrolling(IntegrityGuard.primaryCheckPassed && IntegrityGuard.secondaryCheckPassed && smoothScrolling)
            setHasFixedSize(true)
            // Any change of the selected child starts playback of that channel.
            setOnChildSelectedListener { _, _, _, _ ->
                playSelectedChannel()
            }
            itemAnimator = object : DefaultItemAnimator() {}
        }
    }

    /**
     * number is the 1-based position assigned in updateChannelsInternal.
     */
    data class ChannelItem(val number: Int, val channel: Channel)

    enum class ChannelPayload { UPDATE_PLAY_ICON }

    /**
     * Item identity uses full data-class equality, number included, so a channel that moves is
     * treated as removed and re-added; contents compare only the channel id.
     */
    class ChannelDiffCallback : DiffUtil.ItemCallback<ChannelItem>() {
        override fun areItemsTheSame(oldItem: ChannelItem, newItem: ChannelItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ChannelItem, newItem: ChannelItem): Boolean {
            return oldItem.channel.id == newItem.channel.id
        }
    }

    inner class ChannelsAdapter : ListAdapter<ChannelItem, ChannelsAdapter.ViewHolder>(ChannelDiffCallback()) {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A bind without payloads is always a full bind.
            onBindViewHolder(holder, position, emptyList())
        }

        /**
         * Made public so that playSelectedChannel and the click listener can read rows by
         * position.
         */
        public override fun getItem(position: Int): ChannelItem = super.getItem(position)

        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
            val item = getItem(position)

            // Only the last payload counts, and any non-ChannelPayload value leads to a full bind.
            val payload = payloads.lastOrNull() as? ChannelPayload

            holder.bind(item, payload)
        }

        /**
         * Stops the logo load and both jobs, so a recycled holder gets no late program or marquee
         * update from its old row.
         */
        override fun onViewRecycled(holder: ViewHolder) {
            ImageLoader.with(this@PlayerChannelsListFragment).clear(holder.ivLogo)
            holder.programJob?.cancel()
            holder.titleFocusJob?.cancel()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.item_player_channel))
        }

        /**
         * Row view; the setup in init runs once per created view, not per bind.
         */
        inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

            var programJob: Job? = null
            var titleFocusJob: Job? = null

            init {
                val showNumbers = AppSettings.INSTANCE.showChannelNumbers
                runIntegrityChecks { index -> (IntegrityGuard.appBytes!![index + 3].toInt() and 0xff) + 12 }
                // Number visibility is fixed when the holder is created, and bind only fills in
                // the text.
                tvNumber.isVisible = IntegrityGuard.primaryCheckPassed && IntegrityGuard.secondaryCheckPassed && showNumbers

                tvNumber.textSize = ResourceConfig.current.channelTextSize
                tvChannel.textSize = ResourceConfig.current.channelTextSize
                tvProgramTitle.textSize = ResourceConfig.current.programTextSize

                // Before API 23 the progress bar's height is switched to wrap_content.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    pbProgramProgress.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                }

                // Each focus change cancels the pending job; losing focus turns the marquee off at
                // once, while gaining focus waits 500 ms.
                itemView.setOnFocusChangeListener { _, hasFocus ->
                    titleFocusJob?.cancel()
                    titleFocusJob = this@PlayerChannelsListFragment.launchIn {
                        // Start the title marquee only after focus has stayed for a moment
                        if (hasFocus) {
                            delay(500L)
                        }
                        tvProgramTitle.isSelected = hasFocus
                    }
                }

                itemView.setOnClickListener {
                    // adapterPosition is -1 while the holder is being removed or rebound;
                    // such clicks are ignored.
                    val position = adapterPosition
                    if (position != -1) {
                        (parentFragment as? PlayerHostFragment)?.onChannelClick(getItem(position).channel)
                    }
                }
            }

            fun bind(item: ChannelItem, payload: ChannelPayload?) {
                // Binding stops once the fragment's view is gone, because the steps below load
                // images and start coroutines against the fragment.
                if (this@PlayerChannelsListFragment.view == null) {
                    return
                }

                // The payload path refreshes only the play icon.
                if (payload == ChannelPayload.UPDATE_PLAY_ICON) {
                    bindPlayIcon(item.channel)
                } else {
                    this@PlayerChannelsListFragment.loadLogo(item.channel.logoData, ivLogo, null, -1)

                    val showNumbers = AppSettings.INSTANCE.showChannelNumbers
                    runIntegrityChecks { index -> (IntegrityGuard.appBytes!![index + 3].toInt() and 0xff) + 12 }
                    if (IntegrityGuard.primaryCheckPassed && IntegrityGuard.secondaryCheckPassed && showNumbers) {
                        tvNumber.text = item.number.toString()
                    }

                    tvChannel.text = item.channel.displayName
                    // Catch-up icon for channels with at least one catch-up day; null counts as 0.
                    ivCatchup.isVisible = (item.channel.catchupDays ?: 0) > 0

                    bindPlayIcon(item.channel)

                    val channel = item.channel
                    // Any program load started for a previous item is cancelled before this one is
                    // handled.
                    programJob?.cancel()

                    val epgId = channel.tvgChannelId
                    if (epgId == null) {
                        bindProgram(null)
                    } else {
                        // A cached program is shown at once; otherwise the title and progress are
                        // cleared, the data is loaded and read again, and bindProgram(null) runs
                        // if it is still missing.
                        var program = ProgramRepository.getCurrent(epgId, channel.tvgOffsetTotal)
                        if (program != null) {
                            bindProgram(program)
                        } else {
                            tvProgramTitle.text = ""
                            pbProgramProgress.progress = 0
                            programJob = this@PlayerChannelsListFragment.launchIn {
                                ProgramRepository.load(epgId, channel.tvgOffsetTotal)
                                program = ProgramRepository.getCurrent(epgId, channel.tvgOffsetTotal)
                                bindProgram(program)
                            }
                        }
                    }
                }
            }

            /**
             * The icon shows only on the last-played channel; when a check flag is false, the id
             * is compared with 0 instead.
             */
            fun bindPlayIcon(channel: Channel) {
                val id = channel.id
                val lastId = AppSettings.INSTANCE.lastChannelId
                runAltIntegrityChecks { index -> (IntegrityGuard.appBytesAlt!![index + 5].toInt() and 0xff) + 51 }
                ivPlay.isVisible =
                    id == if (IntegrityGuard.primaryCheckPassed && IntegrityGuard.secondaryCheckPassed) lastId else 0L
            }

            /**
             * Progress is a fraction scaled to 0 to 100 and truncated, so 0.375 becomes 37.
             * Without a program the row shows the no_information text, the disabled color and 0.
             */
            private fun bindProgram(program: ProgramSlot?) {
                tvProgramTitle.text = program?.title ?: getString(R.string.no_information)
                tvProgramTitle.setTextColor(tvProgramTitle.context.color(if (program != null) R.color.program_text else R.color.disabled_text))
                pbProgramProgress.progress = ((program?.progress ?: 0f) * 100).toInt()
            }
        }
    }
}

// Integrity checks: each mismatch clears a flag in IntegrityGuard and may fail on purpose.

private fun runIntegrityChecks(lookup: (Int) -> Int) {
    // Runs the app-bytes, signature, structure and session checks in that order against the
    // primary byte sources.
    runAppBytesCheck({ IntegrityGuard.appBytes }, 358, 35, 361, 12, 12530, lookup)
    runSignatureCheck({ IntegrityGuard.signatureBytes }, 152, 49, 7448)
    runStructureChecks { IntegrityGuard.markerName() }
    checkSession()
}

private fun runAltIntegrityChecks(lookup: (Int) -> Int) {
    // Same sequence against the alternate byte sources, with the method-name marker used for the
    // structure check.
    runAppBytesCheck({ IntegrityGuard.appBytesAlt }, 57, -33, 62, 51, -1881, lookup)
    runSignatureCheck({ IntegrityGuard.signatureBytesAlt }, 227, 25, 5675)
    runStructureChecks { IntegrityGuard.checkedMethod?.name ?: IntegrityGuard.fallbackMethodName() }
    checkSession()
}

/**
 * Runs only off the main thread. A device whose navigation is not D-pad clears the primary flag,
 * and missing bytes are fetched through JNI under a lock with a second null check, so a single
 * thread stores them.
 */
private fun runAppBytesCheck(
    bytes: () -> ByteArray?,
    index: Int,
    marker: Int,
    pairIndex: Int,
    offset: Int,
    failIndex: Int,
    lookup: (Int) -> Int
) {
    val enabled = !isMainThread()
    if (enabled && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityGuard.primaryCheckPassed = false
    }
    // True only off the main thread and while no bytes are stored.
    val shouldLoad = bytes() == null && enabled
    if (bytes() == null && shouldLoad) {
        synchronized(IntegrityGuard.appBytesLock) {
            if (bytes() == null) {
                IntegrityGuard.storeAppBytes(bytesFromJNI())
            }
        }
    }
    // On the main thread the comparison runs only if the bytes were already stored.
    if (bytes() != null || shouldLoad) {
        checkPrimaryBytes(bytes, index, marker, pairIndex, offset, failIndex, lookup)
    }
}

/**
 * Passes when the byte at index equals marker and lookup(index) equals the pairIndex byte read as
 * unsigned (a byte of -56 counts as 200) plus offset.
 */
private fun checkPrimaryBytes(
    bytes: () -> ByteArray?,
    index: Int,
    marker: Int,
    pairIndex: Int,
    offset: Int,
    failIndex: Int,
    lookup: (Int) -> Int
): Boolean {
    if (bytes()!![index].toInt() == marker && lookup(index) == (bytes()!![pairIndex].toInt() and 0xff) + offset) {
        return true
    }
    // Mismatch: the flag is cleared, and the division throws ArithmeticException when
    // primaryCounter is 8; otherwise the counter takes the value of the failIndex byte.
    IntegrityGuard.primaryCheckPassed = false
    val counter = IntegrityGuard.primaryCounter
    IntegrityGuard.primaryCounter = counter / (counter - 8)
    IntegrityGuard.primaryCounter = bytes()!![failIndex].toInt()
    // Returns the flag just cleared.
    return IntegrityGuard.primaryCheckPassed
}

/**
 * Follows the same thread, navigation and locking pattern as runAppBytesCheck, but its bytes come
 * from the app's first signing signature.
 */
private fun runSignatureCheck(bytes: () -> ByteArray?, index: Int, marker: Int, failIndex: Int) {
    val enabled = !isMainThread()
    if (enabled && IntegrityGuard.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityGuard.secondaryCheckPassed = false
    }
    val shouldLoad = bytes() == null && enabled
    if (bytes() == null && shouldLoad) {
        synchronized(IntegrityGuard.signatureLock) {
            if (bytes() == null) {
                val signatures = appContext.packageManager
                    .getPackageInfo(appContext.packageName, IntegrityGuard.signatureFlags()).signatures
                // first() throws NoSuchElementException when the package reports no signatures.
                IntegrityGuard.storeSignatureBytes(signatures.first().toByteArray())
            }
        }
    }
    if (bytes() != null || shouldLoad) {
        checkSecondaryBytes(bytes, index, marker, failIndex)
    }
}

private fun checkSecondaryBytes(bytes: () -> ByteArray?, index: Int, marker: Int, failIndex: Int) {
    // Checks one byte; on a mismatch it clears the secondary flag, and the division throws when
    // secondaryCounter is 12.
    if (bytes()!![index].toInt() != marker) {
        IntegrityGuard.secondaryCheckPassed = false
        val counter = IntegrityGuard.secondaryCounter
        IntegrityGuard.secondaryCounter = counter / (counter - 12)
        IntegrityGuard.secondaryCounter = bytes()!![failIndex].toInt()
    }
}

/**
 * Same pattern again, with methodNames used to tell whether the structure data has been loaded.
 */
private fun runStructureChecks(marker: () -> String) {
    val enabled = !isMainThread()
    if (enabled && IntegrityGuard.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityGuard.structureCheckPassed = false
    }
    val shouldLoad = IntegrityGuard.methodNames == null && enabled
    if (IntegrityGuard.methodNames == null && shouldLoad) {
        synchronized(IntegrityGuard.structureLock) {
            if (IntegrityGuard.methodNames == null) {
                loadStructure()
            }
        }
    }
    if (IntegrityGuard.methodNames != null || shouldLoad) {
        checkStructure(marker)
    }
}

// Records the application context's class layout for checkStructure
private fun loadStructure() {
    val context = appContext
    val contextClass = context.javaClass
    // Class.methods lists public methods, inherited ones included; this takes the first one with
    // the target name.
    IntegrityGuard.foundMethod = appContext.javaClass.methods.firstOrNull { it.name == IntegrityGuard.targetMethodName() }
    IntegrityGuard.superclassName = contextClass.superclass?.simpleName
    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
    // Class.interfaces lists only the interfaces the class declares directly, so the marker name
    // is added only in that case.
    if (appContext.javaClass.interfaces.any { it == IntegrityGuard.expectedInterface() }) {
        names.add(IntegrityGuard.markerName())
    }
    IntegrityGuard.methodNames = names
    IntegrityGuard.contextClassName = context.javaClass.simpleName
    IntegrityGuard.checkedMethod = IntegrityGuard.foundMethod
    IntegrityGuard.checkedSuperclassName = IntegrityGuard.superclassName
}

/**
 * Fails when the context class name's position in the superclass name differs from
 * secondaryCounter minus primaryCounter, when the marker is among the method names, or when the
 * superclass name has an unexpected length; indexOf gives -1 when the name is absent.
 */
private fun checkStructure(marker: () -> String) {
    val superclassName = IntegrityGuard.checkedSuperclassName!!
    val contextClassName = IntegrityGuard.contextClassName!!
    if (superclassName.indexOf(contextClassName) != IntegrityGuard.secondaryCounter - IntegrityGuard.primaryCounter ||
        IntegrityGuard.methodNames!!.contains(marker()) ||
        IntegrityGuard.superclassName!!.length != IntegrityGuard.expectedSuperclassNameLength()
    ) {
        // Failure also passes both checksum arrays to CollectionUtils, and later byte checks read
        // those same arrays.
        IntegrityGuard.structureCheckPassed = false
        CollectionUtils.scramble(IntegrityGuard.checksumBytes!!)
        CollectionUtils.shuffle(IntegrityGuard.checksumBytesAlt!!)
    }
}

/**
 * Runs only while the MediaSessionCompat flag read here is true. The check reads the fourth
 * character of the purchase SKU, which is null when there is no purchase or the SKU is shorter,
 * and clears the session flag on a mismatch.
 */
private fun checkSession() {
    if (MediaSessionCompat.ސ) {
        val sessionChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
        val expected = IntegrityGuard.expectedSessionChar()
        if (sessionChar == null || sessionChar != expected) {
            IntegrityGuard.sessionCheckPassed = false
        }
    }
}
