/*
 * Shows a channel's program guide in the player. It has a vertical grid of programs with date
 * headers and "no information" gap rows between them, and a row of dates that follows the program
 * selection. Each view model state goes through updateProgramsInternal: ProgramItemsBuilder builds
 * the rows, a start position is picked by time, titles near that position are fetched, and then
 * both adapters are filled. setSelectedProgram and onDateSelected keep the two grids in step, and
 * selectProgram reports the chosen program to the host's event view model. currentChannel,
 * isActiveMode and lastSelectedProgramId are shared with the view holders, and some display
 * settings and catchup playback depend on flags kept in AppInfoChecker.
 */
package ar.zalvilin.tv.ui.player.channels

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.core.util.isGooglePlayInstalled
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.launchIn as launchSafely
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.tv.R
import android.support.v4.media.session.MediaSessionCompat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_player_programs.*
import kotlinx.android.synthetic.main.item_player_program.*
import kotlinx.android.synthetic.main.item_player_program_date.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as ViewModelFactory
import unnamed.AppContextHolder
import unnamed.AppInfoChecker
import unnamed.AppSettings
import unnamed.BaseFragment
import unnamed.BillingManager
import unnamed.ByteUtils
import unnamed.CatchupInfo as ProgramSlot
import unnamed.ChannelForList as Channel
import unnamed.PlayerChannelsEventViewModel
import unnamed.PlayerHostFragment as PlayerChannelsFragmentHost
import unnamed.FragmentHelper
import unnamed.PlayerProgramsViewModel
import unnamed.ProgramRepository as ProgramTitleRepository
import unnamed.ProgramTimeSlot as Program
import unnamed.PurchaseManager as LicenseManager
import unnamed.ResourceConfig
import unnamed.appContext
import unnamed.dp
import unnamed.inflate
import unnamed.isCatchupAvailable
import unnamed.loadLogo
import unnamed.onKeyDown
import unnamed.setTextOrHide as setTextOrGone

/**
 * Expects its parent fragment to be a PlayerChannelsFragmentHost. Without that parent, events are
 * neither observed nor sent, and programs can't be opened from a click.
 */
class PlayerProgramsFragment : BaseFragment(R.layout.fragment_player_programs) {

    /**
     * Built on first access. Before the view model is fetched, byte comparisons on AppInfoChecker
     * data can clear apkValid or signatureValid. The result of the second package check decides
     * which provider factory is used.
     */
    private val viewModel by lazy {
        if (AppInfoChecker.packageBytes != null) {
            val byteAt: (Int) -> Number = { index -> AppInfoChecker.packageBytes!![index] }
            // Compares packageBytes at fixed offsets. A mismatch clears apkValid and overwrites
            // apkCheckCounter.
            if (!(AppInfoChecker.packageBytes!![184].toInt() == 50 &&
                        byteAt(184).toInt() == (AppInfoChecker.packageBytes!![187].toInt() and 0xff) + 32)
            ) {
                AppInfoChecker.apkValid = false
                val counter = AppInfoChecker.apkCheckCounter
                AppInfoChecker.apkCheckCounter = counter / (counter - 8)
                AppInfoChecker.apkCheckCounter = AppInfoChecker.packageBytes!![9200].toInt()
            }
        }
        // Same kind of fixed-offset comparison on resourceBytes. A mismatch clears signatureValid
        // and overwrites signatureCheckCounter.
        if (AppInfoChecker.resourceBytes != null && AppInfoChecker.resourceBytes!![364].toInt() != 123) {
            AppInfoChecker.signatureValid = false
            val counter = AppInfoChecker.signatureCheckCounter
            AppInfoChecker.signatureCheckCounter = counter / (counter - 12)
            AppInfoChecker.signatureCheckCounter = AppInfoChecker.resourceBytes!![44772].toInt()
        }
        // Not required here, so it returns true right away when the application class data hasn't
        // been loaded yet.
        verifyAppEnvironment(false) {
            AppInfoChecker.resolvedMethod?.name ?: AppInfoChecker.fallbackMethodName()
        }
        val factory = ViewModelFactory()
        // Evaluates to true when there are no package bytes or the comparison holds. Otherwise it
        // evaluates to apkValid after clearing it.
        val packageValid = if (AppInfoChecker.packageBytes != null) {
            val byteAt: (Int) -> Number = { index -> AppInfoChecker.packageBytes!![index] }
            if (AppInfoChecker.packageBytes!![56].toInt() == 48 &&
                byteAt(56).toInt() == (AppInfoChecker.packageBytes!![62].toInt() and 0xff) + 50
            ) {
                true
            } else {
                AppInfoChecker.apkValid = false
                val counter = AppInfoChecker.apkCheckCounter
                AppInfoChecker.apkCheckCounter = counter / (counter - 8)
                AppInfoChecker.apkCheckCounter = AppInfoChecker.packageBytes!![2688].toInt()
                AppInfoChecker.apkValid
            }
        } else {
            true
        }
        // A passing check uses the plain NewInstanceFactory. Otherwise the fragment itself is
        // passed as the factory.
        if (packageValid) {
            ViewModelProvider(this, factory).get(PlayerProgramsViewModel::class.java)
        } else {
            ViewModelProvider(this, this as ViewModelProvider.Factory).get(PlayerProgramsViewModel::class.java)
        }
    }

    /**
     * Channel whose programs are shown; it stays null until the first state has been applied. It
     * is compared by id to decide whether to jump to the current time, and the view holders read
     * it for catchup days and on click.
     */
    private var currentChannel: Channel? = null
    /**
     * Last program id given to selectProgram. An event is sent again for the same id only when the
     * call is forced.
     */
    private var lastSelectedProgramId: Long? = null
    /**
     * Coroutine running updateProgramsInternal. It is cancelled before each new state, so only the
     * latest state reaches the adapters.
     */
    private var updateJob: Job? = null
    /**
     * True shows the full guide: header, date row, progress bars, catchup icons and stretched
     * titles. False shows a compact layout with fixed widths and fading edges.
     */
    private var isActiveMode = true
    /**
     * Cleared only by the first state that has programs. An empty first state leaves it set, so
     * the player's catchup position is still used once programs arrive.
     */
    private var isFirstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission restarts the update. Cancelling the old job stops it at the title fetch,
        // and the isActive check that follows keeps stale items from being applied.
        viewModel.state.observe(viewLifecycleOwner, Observer<PlayerProgramsViewModel.State> {
            updateJob?.cancel()
            updateJob = launchSafely { updateProgramsInternal() }
        })

        (parentFragment as? PlayerChannelsFragmentHost)?.eventViewModel?.events
            ?.observe(viewLifecycleOwner, Observer(::processEvent))
    }

    /**
     * Toggles only the header background and the date row. The divider and isActiveMode are not
     * touched.
     */
    fun setHeaderVisible(visible: Boolean) {
        headerBackground.isVisible = visible
        vgvDates.isVisible = visible
    }

    /**
     * Reads the current state value rather than the emitted one, so a job started for an older
     * emission still applies the newest data. Returns quietly while the state is null.
     */
    suspend fun updateProgramsInternal() {
        val state = viewModel.state.value ?: return
        val number = state.number
        val channel = state.channel
        val programs = state.programs
        // The header is refreshed even when the channel has no programs.
        setChannelInfo(number, channel)
        // Shows the "no programs" message only for an empty list.
        tvNoPrograms.isVisible = programs.isEmpty()

        // The adapters and grid settings are set up on the first update only. Later updates find
        // the attached adapters and reuse them.
        val programsAdapter = vgvPrograms.adapter as? ProgramsAdapter ?: ProgramsAdapter().also { newAdapter ->
            vgvPrograms.apply {
                adapter = newAdapter
                layoutManager?.isItemPrefetchEnabled = true
                // Holds the selected program at 45% of the grid's length, just ahead of the
                // middle.
                windowAlignmentOffsetPercent = 45f
                setCyclingEnabled(false)
                setHasFixedSize(true)
                itemAnimator = null
                // Every child selection syncs the date row and reports the program without
                // forcing, then prefetches titles around the new position.
                setOnChildSelectedListener { _, _, position, _ ->
                    setSelectedProgram(false)
                    launchSafely { loadProgramTitles(position) }
                }
                // Date header rows report themselves as not selectable, so selection can't rest on
                // them.
                setOnItemSelectableListener { position -> newAdapter.getItem(position as Int).type != ProgramType.DATE }
            }
        }
        val datesAdapter = vgvDates.adapter as? DatesAdapter ?: DatesAdapter().also { newAdapter ->
            vgvDates.apply {
                adapter = newAdapter
                layoutManager?.isItemPrefetchEnabled = true
                setWindowAlignment(0)
                windowAlignmentOffsetPercent = 44.6f
                setFastScrollingEnabled(false)
                setCyclingEnabled(false)
                setHasFixedSize(true)
                itemAnimator = null
                // Moving through the date row may jump the program grid to that day; see
                // onDateSelected.
                setOnChildSelectedListener { _, _, _, _ -> onDateSelected() }
            }
        }

        // An empty list clears both adapters and reports program id 0 without forcing. It still
        // records the channel, so the next non-empty state of the same channel does not jump to
        // the current time.
        if (programs.isEmpty()) {
            currentChannel = channel
            datesAdapter.dates = emptyList()
            datesAdapter.notifyDataSetChanged()
            programsAdapter.items = emptyList()
            programsAdapter.notifyDataSetChanged()
            selectProgram(0L, false)
            return
        }

        // Prepare programs and dates
        val programItemsBuilder = ProgramItemsBuilder(programs)
        // The builder does all of its work in its constructor, so items and dates are complete
        // once it returns.
        val items = programItemsBuilder.items
        val dates = programItemsBuilder.dates

        var selectTime: Long? = null
        if (isFirstLoad) {
            isFirstLoad = false
            // On the first load, start at the catchup program being played
            val playerFragment = (parentFragment as? PlayerChannelsFragmentHost)?.parentFragment as? FragmentHelper
            // The player is reached as the host's parent. When it isn't a FragmentHelper or has no
            // catchup, selectTime stays null and the rules below apply.
            selectTime = playerFragment?.catchup?.startSeconds
        }
        // Without a catchup time, a first or different channel starts at the current time. A
        // repeat state for the same channel leaves selectTime null, so the grid keeps its position
        // and nothing is reselected.
        if (selectTime == null) {
            val previousChannel = currentChannel
            if (previousChannel == null || previousChannel.id != channel.id) {
                // Program times are epoch seconds, so milliseconds are divided down.
                selectTime = System.currentTimeMillis() / 1000
            }
        }
        currentChannel = channel

        // Copied to a val so the comparator lambda sees a stable, non-null time.
        val time = selectTime
        val selectedPosition = if (time != null) {
            // 0 for the program running at the given time
            val index = items.binarySearch { item ->
                if (item.program.startSeconds <= time && item.program.stopSeconds > time) 0
                else if (item.program.startSeconds < time) -1 else 1
            }
            // The binary search relies on ascending starts, which the builder guarantees by
            // dropping programs that start before the previous end. A date row has start equal to
            // stop, so it never matches. For example, rows 100–200 and 200–300 with time 250 give
            // index 1. A time that falls outside every row, before the first or after the last,
            // selects the last row.
            if (index < 0) {
                if (items.isNotEmpty()) items.size - 1 else -1
            } else {
                index
            }
        } else {
            -1
        }

        // Titles around the chosen position are fetched before the adapters change. If the job was
        // cancelled during the fetch, a newer state has taken over, and this one returns without
        // touching the adapters.
        if (selectedPosition != -1) {
            loadProgramTitles(selectedPosition, items)
            if (!coroutineContext.isActive) return
        }

        // Update adapters
        datesAdapter.dates = dates
        datesAdapter.notifyDataSetChanged()
        programsAdapter.items = items
        programsAdapter.notifyDataSetChanged()

        // Set selected program
        if (selectedPosition != -1) {
            // The selection is forced, so the event goes out even when the id equals
            // lastSelectedProgramId.
            vgvPrograms.selectedPosition = selectedPosition
            selectProgram(items[selectedPosition].program.id, true)
        }
    }

    /**
     * Returns when the mode is unchanged, so the layout changes and the full-range rebind happen
     * only on a real switch.
     */
    fun setActiveMode(active: Boolean) {
        if (isActiveMode == active) return

        // Set before setTitleWidth and the rebind below, because both read isActiveMode.
        isActiveMode = active
        headerBackground.isInvisible = !active

        // Adjust title width based on mode
        val channelView = tvChannel
        val showNumbers = AppSettings.INSTANCE.showChannelNumbers
        // The channel title is narrower when numbers are shown, leaving room for the number.
        // checkIntegrity runs first, and a failed check gives the wider title whatever the setting
        // says.
        val channelTitleWidth = if (checkIntegrity() && showNumbers) dp(120) else dp(140)
        setTitleWidth(channelView, channelTitleWidth)
        setTitleWidth(tvPlaylistAndGroupName, dp(140))

        vgvDates.isInvisible = !active
        dividerDates.isInvisible = !active

        // Rows rebind with the ACTIVE_MODE_CHANGED payload. That refreshes progress, the catchup
        // icon and the title layout, but not text or style.
        vgvPrograms.adapter?.let {
            it.notifyItemRangeChanged(0, it.itemCount, ProgramChange.ACTIVE_MODE_CHANGED)
        }
    }

    /**
     * Collects the program id at position plus the ids of program rows up to ten places on each
     * side, and sends them to the repository in one call. It reads the given list, or the adapter
     * when none is given, and positions outside the list give null. Date and gap rows are skipped
     * but still use up places, so position 30 looks at 20 through 40 in the order 30, 31, 29, 32,
     * 28 and so on.
     */
    suspend fun loadProgramTitles(position: Int, items: List<ProgramItem>? = null) {
        val ids = ArrayList<Long>()

        // The adapter path uses a safe call on vgvPrograms and yields null once the view is gone.
        fun itemAt(index: Int): ProgramItem? =
            if (items != null) {
                items.getOrNull(index)
            } else {
                (vgvPrograms?.adapter as? ProgramsAdapter)?.let { adapter ->
                    if (index >= 0 && adapter.itemCount > index) adapter.items[index] else null
                }
            }

        val item = itemAt(position)
        if (item != null && item.type == ProgramType.PROGRAM) {
            ids.add(item.program.id)
        }
        // Titles of up to ten programs on each side of the position
        repeat(10) { offset ->
            val next = itemAt(position + offset + 1)
            if (next != null && next.type == ProgramType.PROGRAM) {
                ids.add(next.program.id)
            }
            val previous = itemAt(position - offset - 1)
            if (previous != null && previous.type == ProgramType.PROGRAM) {
                ids.add(previous.program.id)
            }
        }
        ProgramTitleRepository.fetchProgramTitles(ids)
    }

    /**
     * Moves the date row to the selected program's local day, then reports the program through
     * selectProgram. Does nothing when the grid is empty or nothing is selected.
     */
    fun setSelectedProgram(force: Boolean) {
        val programsAdapter = vgvPrograms?.adapter as? ProgramsAdapter ?: return
        val selectedPosition = vgvPrograms?.selectedPosition ?: -1
        if (programsAdapter.itemCount != 0 && selectedPosition != -1) {
            val selectedItem = programsAdapter.getItem(selectedPosition)
            // Uses the device zone, the same zone the builder used for the date list, so the day
            // compares equal to an entry in dates.
            val date = LocalDateTime.ofInstant(
                Instant.ofEpochSecond(selectedItem.program.startSeconds),
                ZoneId.systemDefault()
            ).toLocalDate()

            // Select the date of the program
            val datesAdapter = vgvDates?.adapter as? DatesAdapter
            if (datesAdapter != null) {
                for (i in 0 until datesAdapter.itemCount) {
                    if (datesAdapter.dates[i] == date) {
                        // Scrolls the date row and recolors every date only when the row actually
                        // moves. The loop stops at the first matching date either way.
                        if (vgvDates.selectedPosition != i) {
                            vgvDates.setSelectedPositionSmooth(i)
                            datesAdapter.notifyItemRangeChanged(
                                0,
                                datesAdapter.itemCount,
                                SelectionChange.SELECTION_CHANGED
                            )
                        }
                        break
                    }
                }
            }
            // force is passed through. The child-selection listener passes false, so moving across
            // rows sends at most one event per new program id.
            selectProgram(selectedItem.program.id, force)
        }
    }

    /**
     * Sends ProgramSelected to the host's event view model only when a channel is known and the id
     * differs from the last one or force is set. lastSelectedProgramId is updated even when no
     * event could be sent.
     */
    fun selectProgram(programId: Long, force: Boolean) {
        val lastId = lastSelectedProgramId
        if ((lastId == null || lastId != programId || force) && currentChannel != null) {
            val eventViewModel = (parentFragment as? PlayerChannelsFragmentHost)?.eventViewModel
            if (eventViewModel != null) {
                // In compact mode, when checkIntegrity passes and the current-program-only setting
                // is on, -1 is sent in place of the id.
                val selectedId = if (!isActiveMode) {
                    val currentProgramOnly = AppSettings.INSTANCE.showCurrentProgramOnly
                    if (checkIntegrity() && currentProgramOnly) -1L else programId
                } else {
                    programId
                }
                val channel = currentChannel!!
                // The third argument is true only for an unforced selection in active mode.
                eventViewModel.events.value = PlayerChannelsEventViewModel.Event.ProgramSelected(
                    selectedId,
                    channel,
                    isActiveMode && !force
                )
            }
        }
        lastSelectedProgramId = programId
    }

    /**
     * Recolors the date row, then jumps the program grid when the selected program lies on another
     * day. Returns while the date grid is computing layout, because RecyclerView does not allow
     * adapter notifications during layout.
     */
    private fun onDateSelected() {
        val datesAdapter = vgvDates?.adapter as? DatesAdapter ?: return
        val selectedPosition = vgvDates?.selectedPosition ?: -1
        if (datesAdapter.itemCount == 0 || selectedPosition == -1 || vgvDates.isComputingLayout) return

        datesAdapter.notifyItemRangeChanged(0, datesAdapter.itemCount, SelectionChange.SELECTION_CHANGED)

        // With no program selected there is nothing to compare against, so the program grid is
        // left alone.
        val selectedProgramPosition = vgvPrograms.selectedPosition
        if (selectedProgramPosition == -1) return
        val programsAdapter = vgvPrograms.adapter as? ProgramsAdapter ?: return
        val program = programsAdapter.getItem(selectedProgramPosition).program
        val programDate = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(program.startSeconds),
            ZoneId.systemDefault()
        ).toLocalDate()
        val date = datesAdapter.dates[selectedPosition]
        if (programDate != date) {
            // Jump to the first program of the selected date
            val dateStart = date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
            val adapter = vgvPrograms?.adapter as? ProgramsAdapter ?: return
            for (i in 0 until adapter.itemCount) {
                val item = adapter.getItem(i)
                if (item.type != ProgramType.DATE && item.program.startSeconds >= dateStart) {
                    // The titles are fetched before the smooth scroll, so the move waits for the
                    // fetch to finish.
                    launchSafely {
                        loadProgramTitles(i)
                        vgvPrograms.setSelectedPositionSmooth(i)
                    }
                    // Stops at the first match. If no row starts on or after that day, the grid
                    // stays where it is.
                    return
                }
            }
        }
    }

    /**
     * Acts only on PlayChannel, and only for a channel whose id differs from the one the view
     * model holds. The previous load is cancelled, and the new one runs in GlobalScope on
     * Dispatchers.Main.immediate, so it is not bound to this fragment's lifecycle and starts at
     * once when already on the main thread.
     */
    private fun processEvent(event: PlayerChannelsEventViewModel.Event) {
        if (event is PlayerChannelsEventViewModel.Event.PlayChannel) {
            val viewModel = viewModel
            val number = event.number
            val channel = event.channel
            val previousChannel = viewModel.channel
            if (previousChannel == null || previousChannel.id != channel.id) {
                viewModel.channel = channel
                viewModel.loadJob?.cancel()
                viewModel.loadJob = GlobalScope.launch(Dispatchers.Main.immediate) {
                    viewModel.loadPrograms(number, channel)
                }
            }
        }
    }

    /**
     * In active mode the view stretches to the parent's end and is cut with an ellipsis. In
     * compact mode it gets the given fixed width with no end constraint and a 40dp fading edge
     * instead of an ellipsis.
     */
    fun setTitleWidth(view: TextView, width: Int) {
        if (isActiveMode) {
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = 0
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            view.ellipsize = TextUtils.TruncateAt.END
            view.isHorizontalFadingEdgeEnabled = false
            view.setFadingEdgeLength(0)
        } else { // use regular width
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = width
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            view.ellipsize = null
            view.isHorizontalFadingEdgeEnabled = true
            view.setFadingEdgeLength(dp(40))
        }
    }

    /**
     * Paging keys are handled only while focus is inside the program grid, and only after the base
     * fragment declined the event. The four down-style keys pass 0 and the four up-style keys pass
     * 1 to ScrollGridKeyAction, and all eight return true.
     */
    override fun onKeyEvent(event: KeyEvent?): Boolean {
        if (super.onKeyEvent(event)) return true

        if (event != null && vgvPrograms.findFocus() != null) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_PAGE_DOWN,
                KeyEvent.KEYCODE_CHANNEL_DOWN,
                KeyEvent.KEYCODE_MEDIA_NEXT,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onKeyDown(event, action = ScrollGridKeyAction(0, this, event))
                KeyEvent.KEYCODE_PAGE_UP,
                KeyEvent.KEYCODE_CHANNEL_UP,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                KeyEvent.KEYCODE_MEDIA_REWIND -> onKeyDown(event, action = ScrollGridKeyAction(1, this, event))
                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * Fills the header. The number view gets an empty string unless checkIntegrity passes and
     * channel numbers are enabled.
     */
    fun setChannelInfo(number: Int, channel: Channel) {
        loadLogo(channel.logoData, ivLogo, null, -1)

        val numberView = tvNumber
        val showNumbers = AppSettings.INSTANCE.showChannelNumbers
        numberView.setTextOrGone(if (checkIntegrity() && showNumbers) number.toString() else "")
        tvNumber.textSize = ResourceConfig.current.channelTextSize

        tvChannel.text = channel.displayName
        tvChannel.textSize = ResourceConfig.current.channelTextSize

        // The playlist and group name are loaded in a coroutine and written when the result
        // arrives.
        launchSafely { tvPlaylistAndGroupName.text = viewModel.getPlaylistAndGroupName(channel) }
    }

    // Runs the APK, signature and environment checks; true when the APK and signature checks passed
    private fun checkIntegrity(): Boolean {
        // This check runs only off the main thread. There, a navigation configuration other than
        // DPAD clears apkValid.
        val apkCheckEnabled = !isMainThread()
        if (apkCheckEnabled && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppInfoChecker.apkValid = false
        }
        // The APK data is loaded at most once: the null check is repeated under apkLock before
        // loading.
        val loadApk = AppInfoChecker.apkHeader == null && apkCheckEnabled
        if (AppInfoChecker.apkHeader == null && loadApk) {
            synchronized(AppInfoChecker.apkLock) {
                if (AppInfoChecker.apkHeader == null) {
                    AppInfoChecker.loadApkData(bytesFromJNI())
                }
            }
        }
        // Compares the header at fixed offsets. A mismatch clears apkValid and overwrites
        // apkCheckCounter.
        if (AppInfoChecker.apkHeader != null || loadApk) {
            val byteAt: (Int) -> Number = { index -> AppInfoChecker.apkHeader!![index] }
            if (!(AppInfoChecker.apkHeader!![358].toInt() == 35 &&
                        byteAt(358).toInt() == (AppInfoChecker.apkHeader!![361].toInt() and 0xff) + 12)
            ) {
                AppInfoChecker.apkValid = false
                val counter = AppInfoChecker.apkCheckCounter
                AppInfoChecker.apkCheckCounter = counter / (counter - 8)
                AppInfoChecker.apkCheckCounter = AppInfoChecker.apkHeader!![12530].toInt()
            }
        }

        // The signature follows the same pattern: it runs off the main thread only and is loaded
        // once under signatureLock from the first signing certificate of this package.
        val signatureCheckEnabled = !isMainThread()
        if (signatureCheckEnabled &&
            AppInfoChecker.resources.configuration.navigation != Configuration.NAVIGATION_DPAD
        ) {
            AppInfoChecker.signatureValid = false
        }
        val loadSignature = AppInfoChecker.signatureBytes == null && signatureCheckEnabled
        if (AppInfoChecker.signatureBytes == null && loadSignature) {
            synchronized(AppInfoChecker.signatureLock) {
                if (AppInfoChecker.signatureBytes == null) {
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, AppInfoChecker.signatureFlags()).signatures
                    AppInfoChecker.loadSignatureData(signatures.first().toByteArray())
                }
            }
        }
        // A mismatch at a fixed offset clears signatureValid and overwrites signatureCheckCounter.
        if (AppInfoChecker.signatureBytes != null || loadSignature) {
            if (AppInfoChecker.signatureBytes!![152].toInt() != 49) {
                AppInfoChecker.signatureValid = false
                val counter = AppInfoChecker.signatureCheckCounter
                AppInfoChecker.signatureCheckCounter = counter / (counter - 12)
                AppInfoChecker.signatureCheckCounter = AppInfoChecker.signatureBytes!![7448].toInt()
            }
        }

        // The environment step loads the application class data once, then checks it against the
        // hook method name.
        val environmentCheckEnabled = !isMainThread()
        if (environmentCheckEnabled && AppInfoChecker.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppInfoChecker.environmentValid = false
        }
        val loadEnvironment = AppInfoChecker.appMethodNames == null && environmentCheckEnabled
        if (AppInfoChecker.appMethodNames == null && loadEnvironment) {
            loadAppEnvironment()
        }
        verifyAppEnvironment(loadEnvironment) { AppInfoChecker.hookMethodName() }

        verifyCertificate()

        // The result covers only the APK and signature flags. environmentValid and
        // certificateValid are read separately, in isCatchupAllowed.
        return AppInfoChecker.apkValid && AppInfoChecker.signatureValid
    }

    /**
     * Records reflection data about the application context's class once, under environmentLock:
     * the lookup method, the superclass simple name, every public method name and the class name.
     * The hook method name is added to the set when the class implements the hook interface.
     * resolvedMethod and expectedSuperclassName copy the values just found.
     */
    private fun loadAppEnvironment() {
        synchronized(AppInfoChecker.environmentLock) {
            if (AppInfoChecker.appMethodNames == null) {
                val context = appContext
                val contextClass = context.javaClass
                AppInfoChecker.lookupMethod = appContext.javaClass.methods.firstOrNull {
                    it.name == AppInfoChecker.lookupMethodName()
                }
                AppInfoChecker.appSuperclassName = contextClass.superclass?.simpleName
                val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                if (appContext.javaClass.interfaces.any { it == AppInfoChecker.hookInterface() }) {
                    methodNames.add(AppInfoChecker.hookMethodName())
                }
                AppInfoChecker.appMethodNames = methodNames
                AppInfoChecker.appClassName = context.javaClass.simpleName
                AppInfoChecker.resolvedMethod = AppInfoChecker.lookupMethod
                AppInfoChecker.expectedSuperclassName = AppInfoChecker.appSuperclassName
            }
        }
    }

    // Checks the application class; true when passed or when there is nothing to check
    private fun verifyAppEnvironment(required: Boolean, methodName: () -> String): Boolean {
        // Passes when nothing has been loaded and no load was requested.
        if (AppInfoChecker.appMethodNames == null && !required) return true
        // Passes only when all three conditions hold. Otherwise it clears environmentValid,
        // rearranges packageBytes and resourceBytes in place, and returns the cleared flag.
        if (AppInfoChecker.expectedSuperclassName!!.indexOf(AppInfoChecker.appClassName!!) ==
            AppInfoChecker.signatureCheckCounter - AppInfoChecker.apkCheckCounter &&
            !AppInfoChecker.appMethodNames!!.contains(methodName()) &&
            AppInfoChecker.appSuperclassName!!.length == AppInfoChecker.expectedSuperclassNameLength()
        ) {
            return true
        }
        AppInfoChecker.environmentValid = false
        AppInfoChecker.packageBytes!!.sort()
        AppInfoChecker.resourceBytes!!.reverse()
        return AppInfoChecker.environmentValid
    }

    /**
     * Runs only while the flag on MediaSessionCompat is set. A missing purchase, a missing fourth
     * sku character or a different character clears certificateValid, and nothing here sets it
     * back.
     */
    private fun verifyCertificate() {
        if (MediaSessionCompat.`ސ`) {
            val certificateChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
            val expectedChar = AppInfoChecker.expectedCertificateChar()
            if (certificateChar == null || certificateChar != expectedChar) {
                AppInfoChecker.certificateValid = false
            }
        }
    }

    /**
     * Turns a program list into grid rows. It puts a DATE row before the first row of each new
     * day, a NO_INFORMATION row in every gap between programs, and then the programs themselves;
     * dates collects each day that got a header. Example: 10:00–11:00 and 11:30–12:00 on one day
     * give DATE, PROGRAM, NO_INFORMATION 11:00–11:30, PROGRAM.
     */
    class ProgramItemsBuilder(programs: List<Program>) {

        /**
         * Epoch second of the midnight of the last header. Starting at 0 gives the first row a
         * header for any start at least a day after the epoch.
         */
        private var lastDateStart = 0L
        /**
         * Rows in display order; their starts ascend, which the binary search in
         * updateProgramsInternal relies on.
         */
        val items = ArrayList<ProgramItem>()
        val dates = ArrayList<LocalDate>()
        /**
         * System zone read once, so every row of one build uses the same day boundaries.
         */
        private val zone = ZoneId.systemDefault()
        private val day = TimeUnit.DAYS.toSeconds(1L)
        /**
         * End of the last kept program. 0 means none yet, so no gap row goes before the first
         * program.
         */
        private var lastEnd = 0L

        init {
            for (program in programs) {
                val end = lastEnd
                // Add 'no information' if programs has gap
                if (end != 0L) {
                    // Skip duplicates
                    if (program.startSeconds < end) continue
                    // Add 'no information'
                    if (program.startSeconds > end) {
                        // A gap row has id 0 and spans from the previous end to this start. It
                        // gets its own header when it begins a new day.
                        val gap = Program(0L, end, program.startSeconds)
                        addDate(gap)
                        items.add(ProgramItem(ProgramType.NO_INFORMATION, gap))
                    }
                }

                // Add date
                addDate(program)

                // Add actual program
                items.add(ProgramItem(ProgramType.PROGRAM, program))

                // Set last program end time
                lastEnd = program.stopSeconds
            }
        }

        /**
         * Adds a header when a row starts at least 24 hours after the last header's midnight. With
         * last midnight M, a row at M+86400 gets a header and one at M+86399 does not. The header
         * row has id 0, and its start equals its stop at the local midnight.
         */
        fun addDate(program: Program) {
            val start = program.startSeconds
            if (start - lastDateStart >= day) {
                val date = LocalDateTime.ofInstant(Instant.ofEpochSecond(start), zone).toLocalDate()
                val dateStart = date.atStartOfDay(zone).toEpochSecond()
                items.add(ProgramItem(ProgramType.DATE, Program(0L, dateStart, dateStart)))
                dates.add(date)
                lastDateStart = dateStart
            }
        }
    }

    /**
     * Row kinds. Only PROGRAM rows carry a program id from the source list; the builder gives the
     * other two id 0.
     */
    enum class ProgramType {
        PROGRAM,
        NO_INFORMATION,
        DATE
    }

    /**
     * One grid row. Date and gap rows carry a synthetic Program that holds only their times.
     */
    data class ProgramItem(
        val type: ProgramType,
        val program: Program
    )

    /**
     * Payload for a partial rebind after setActiveMode.
     */
    enum class ProgramChange {
        ACTIVE_MODE_CHANGED
    }

    /**
     * Payload that only recolors date rows after the selection moves.
     */
    enum class SelectionChange {
        SELECTION_CHANGED
    }

    /**
     * A full bind sets text, style and enabled state by row type. An ACTIVE_MODE_CHANGED payload
     * only refreshes progress, the catchup icon and the title layout. It reads isActiveMode and
     * currentChannel from the fragment.
     */
    inner class ProgramsAdapter : RecyclerView.Adapter<ProgramsAdapter.ProgramViewHolder>() {

        var items: List<ProgramItem> = emptyList()
        /**
         * Date header text uses a locale pattern with the full month, day and weekday.
         */
        val dateFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMd EEEE"))

        override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
            // Full binds go through the payload overload with no payloads.
            onBindViewHolder(holder, position, emptyList())
        }

        /**
         * Cancels the pending title and marquee jobs, so a recycled holder isn't written by work
         * started for its old row.
         */
        override fun onViewRecycled(holder: ProgramViewHolder) {
            holder.titleJob?.cancel()
            holder.focusJob?.cancel()
        }

        fun getItem(position: Int) = items[position]

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
            return ProgramViewHolder(parent.inflate(R.layout.item_player_program))
        }

        /**
         * Only the first payload is looked at. Binding stops once the fragment's view is gone.
         */
        override fun onBindViewHolder(holder: ProgramViewHolder, position: Int, payloads: List<Any>) {
            val item = items[position]
            val change = payloads.firstOrNull() as? ProgramChange
            if (view == null) return

            if (change == ProgramChange.ACTIVE_MODE_CHANGED) {
                holder.apply {
                    bindProgress(item)
                    bindCatchup(item)
                    updateTitleLayout(item)
                }
                return
            }

            when (item.type) {
                ProgramType.PROGRAM -> {
                    holder.apply {
                        // The time is always bold. Live titles are bold and use accent_light, past
                        // programs use program_text, and future ones use main_text.
                        setTextStyle(
                            Typeface.DEFAULT_BOLD,
                            if (item.program.isLive()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT,
                            when {
                                item.program.isLive() -> R.color.accent_light
                                item.program.isPast() -> R.color.program_text
                                else -> R.color.main_text
                            },
                            ResourceConfig.current.channelTextSize
                        )
                        bindTime(item.program)
                        bindTitle(item.program, null)
                        setEnabledState(true)
                    }
                }
                ProgramType.NO_INFORMATION -> {
                    holder.apply {
                        setTextStyle(Typeface.DEFAULT_BOLD, Typeface.DEFAULT, R.color.disabled_text, ResourceConfig.current.channelTextSize)
                        bindTime(item.program)
                        // A gap row shows a fixed string instead of a looked-up title.
                        bindTitle(item.program, getString(R.string.no_information))
                        setEnabledState(true)
                    }
                }
                ProgramType.DATE -> {
                    holder.apply {
                        // Headers use the program text size in the accent color, and
                        // setEnabledState(false) keeps them from taking focus.
                        setTextStyle(Typeface.DEFAULT_BOLD, Typeface.DEFAULT_BOLD, R.color.accent, ResourceConfig.current.programTextSize)
                        bindTime(null)
                        val date = LocalDateTime.ofInstant(
                            Instant.ofEpochSecond(item.program.startSeconds),
                            ZoneId.systemDefault()
                        ).toLocalDate()
                        // The header's start is a local midnight, so converting it back gives the
                        // date the builder added.
                        bindTitle(item.program, dateFormatter.format(date))
                        setEnabledState(false)
                    }
                }
            }

            holder.apply {
                // Bind additional data
                bindProgress(item)
                bindCatchup(item)
                updateTitleLayout(item)
            }
        }

        /**
         * Holds two jobs that bind and focus handling cancel and replace, plus the title layout
         * mode it last applied.
         */
        inner class ProgramViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

            /**
             * Pending async title fetch; replaced on each bind so only the latest program's title
             * is written.
             */
            var titleJob: Job? = null
            /**
             * Delayed marquee toggle from the last focus change.
             */
            var focusJob: Job? = null

            // Active mode the title layout was last adjusted for
            private var lastActiveMode = true

            init {
                // Below API 23 the progress bar's height is switched to wrap content.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    pbProgramProgress.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                // Losing focus cancels a pending start and stops the marquee at once. Gaining
                // focus waits 500 ms first.
                itemView.setOnFocusChangeListener { _, hasFocus ->
                    focusJob?.cancel()
                    focusJob = launchSafely {
                        // Start the title marquee only after the focus stays for a while
                        if (hasFocus) delay(500L)
                        tvProgramTitle.isSelected = hasFocus
                    }
                }

                itemView.setOnClickListener { onProgramClick() }
            }

            /**
             * The time and the title share one color and one text size; only the typefaces differ.
             */
            fun setTextStyle(timeTypeface: Typeface, titleTypeface: Typeface, @ColorRes color: Int, textSize: Float) {
                // Time styling
                tvProgramTime.typeface = timeTypeface
                tvProgramTime.setTextColor(ContextCompat.getColor(tvProgramTime.context, color))
                tvProgramTime.textSize = textSize
                // Title styling
                tvProgramTitle.typeface = titleTypeface
                tvProgramTitle.setTextColor(ContextCompat.getColor(tvProgramTitle.context, color))
                tvProgramTitle.textSize = textSize
            }

            /**
             * In active mode, non-date rows whose times fall in the channel's catchup window show
             * the icon, and gap rows are checked too. A null currentChannel counts as 0 days. In
             * compact mode the icon is INVISIBLE, so it keeps its space.
             */
            fun bindCatchup(item: ProgramItem) {
                if (isActiveMode) {
                    val visible = if (item.type == ProgramType.DATE) {
                        false
                    } else {
                        val catchupDays = currentChannel?.effectiveCatchupDays ?: 0
                        isCatchupAvailable(item.program.startSeconds, item.program.stopSeconds, catchupDays)
                    }
                    ivCatchup.isVisible = visible
                } else {
                    ivCatchup.visibility = View.INVISIBLE
                }
            }

            /**
             * Example: start 1000, stop 2000 and now 1250 give 25. Now at or before start gives 0,
             * and at or after stop gives 100. Rows that aren't live hide the bar, and compact mode
             * makes it INVISIBLE.
             */
            fun bindProgress(item: ProgramItem) {
                if (isActiveMode) {
                    val progressBar = pbProgramProgress
                    // Progress visible only on live program
                    val isLive = item.type == ProgramType.PROGRAM && item.program.isLive()
                    if (isLive) {
                        val now = System.currentTimeMillis() / 1000
                        val start = item.program.startSeconds
                        pbProgramProgress.progress = if (now <= start) {
                            0
                        } else {
                            val end = item.program.stopSeconds
                            if (now >= end) 100 else ((now - start) * 100f / (end - start)).roundToInt()
                        }
                    }
                    progressBar.isVisible = isLive
                } else {
                    pbProgramProgress.visibility = View.INVISIBLE
                }
            }

            /**
             * Date headers pass null and get an empty string.
             */
            fun bindTime(program: Program?) {
                tvProgramTime.setTextOrGone(if (program != null) MediaSessionCompat.`֏`(program.startSeconds, false, 2) else "")
            }

            /**
             * A given text always wins. Otherwise a known title shows at once. If there is none,
             * the row is blanked and filled by a fetch, which writes only if the job wasn't
             * cancelled by a rebind or recycle.
             */
            fun bindTitle(program: Program, text: String?) {
                titleJob?.cancel()
                if (text != null) {
                    tvProgramTitle.text = text
                    return
                }

                var title = ProgramTitleRepository.getProgramTitle(program.id)
                if (title != null) {
                    tvProgramTitle.text = title
                } else {
                    tvProgramTitle.text = ""
                    titleJob = launchSafely {
                        title = ProgramTitleRepository.fetchProgramTitle(program.id)
                        if (isActive) {
                            tvProgramTitle.text = title
                        }
                    }
                }
            }

            /**
             * Disabling also removes focusability in both modes, which is how date rows are kept
             * out of the focus path.
             */
            fun setEnabledState(enabled: Boolean) {
                itemView.isEnabled = enabled
                itemView.isFocusable = enabled
                itemView.isFocusableInTouchMode = enabled
            }

            /**
             * lastActiveMode starts true like the fragment, so fresh holders in active mode skip
             * this. Afterwards the layout changes only on a mode switch. In compact mode, header
             * titles get 200dp and other rows 160dp.
             */
            fun updateTitleLayout(item: ProgramItem) {
                // Do not update unless mode is changed
                val activeMode = isActiveMode
                if (lastActiveMode == activeMode) return
                lastActiveMode = activeMode

                // Active mode lets the title take the remaining width and scroll as a marquee
                // while the row is selected.
                if (activeMode) {
                    tvProgramTitle.updateLayoutParams<LinearLayout.LayoutParams> {
                        width = 0
                        weight = 1.0f
                    }
                    tvProgramTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                    tvProgramTitle.isHorizontalFadingEdgeEnabled = false
                    tvProgramTitle.setFadingEdgeLength(0)
                } else {
                    tvProgramTitle.updateLayoutParams<LinearLayout.LayoutParams> {
                        width = dp(if (item.type == ProgramType.DATE) 200 else 160)
                        weight = 0f
                    }
                    tvProgramTitle.ellipsize = null
                    tvProgramTitle.isHorizontalFadingEdgeEnabled = true
                    tvProgramTitle.setFadingEdgeLength(dp(40))
                }
            }

            /**
             * Future programs can't be played. A past program needs a catchup window on the
             * channel and must pass isCatchupAllowed, otherwise a toast or the premium screen is
             * shown. A current program opens live with a null slot.
             */
            fun onProgramClick() {
                val channel = currentChannel ?: return

                // Get item by position or ignore
                val position = adapterPosition
                // -1 is RecyclerView's NO_POSITION: the holder no longer maps to an adapter row.
                if (position == -1) return
                val program = items[position].program

                if (program.isFuture()) {
                    // Unable to play program in future
                    Toast.makeText(context, R.string.channels_cant_play_future_program, Toast.LENGTH_SHORT).show()
                    return
                }

                val catchupSlot = if (program.isPast()) {
                    // Unable to play catchup if channel doesn't contain catchup for a program
                    if (!program.hasCatchup(channel.effectiveCatchupDays)) {
                        Toast.makeText(context, R.string.channels_no_catchup_available, Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (!isCatchupAllowed()) {
                        ByteUtils.showPremium(this@PlayerProgramsFragment)
                        return
                    }
                    // The slot copies the program's start and stop seconds.
                    ProgramSlot(program.startSeconds, program.stopSeconds, 0L)
                } else {
                    null
                }

                // Request to open program
                (parentFragment as? PlayerChannelsFragmentHost)?.openProgram(channel, catchupSlot)
            }

            // Integrity and license checks that gate catchup playback
            private fun isCatchupAllowed(): Boolean {
                // Compares packageBytes at fixed offsets. A mismatch clears apkValid and yields
                // its current value.
                val packageValid = if (AppInfoChecker.packageBytes != null) {
                    val byteAt: (Int) -> Number = { index -> AppInfoChecker.packageBytes!![index] }
                    if (AppInfoChecker.packageBytes!![34].toInt() == 70 &&
                        byteAt(34).toInt() == (AppInfoChecker.packageBytes!![37].toInt() and 0xff) + 29
                    ) {
                        true
                    } else {
                        AppInfoChecker.apkValid = false
                        val counter = AppInfoChecker.apkCheckCounter
                        AppInfoChecker.apkCheckCounter = counter / (counter - 8)
                        AppInfoChecker.apkCheckCounter = AppInfoChecker.packageBytes!![2380].toInt()
                        AppInfoChecker.apkValid
                    }
                } else {
                    true
                }
                // Each of the first steps returns false as soon as it fails.
                if (!packageValid || !AppInfoChecker.environmentValid) return false

                // Compares resourceBytes at a fixed offset. A mismatch clears signatureValid and
                // yields it.
                val resourcesValid = if (AppInfoChecker.resourceBytes != null &&
                    AppInfoChecker.resourceBytes!![388].toInt() != 59
                ) {
                    AppInfoChecker.signatureValid = false
                    val counter = AppInfoChecker.signatureCheckCounter
                    AppInfoChecker.signatureCheckCounter = counter / (counter - 12)
                    AppInfoChecker.signatureCheckCounter = AppInfoChecker.resourceBytes!![22892].toInt()
                    AppInfoChecker.signatureValid
                } else {
                    true
                }
                if (!resourcesValid) return false

                // Also refused when the application context is an instance of the forbidden class.
                if (!verifyAppEnvironment(false) { AppInfoChecker.hookMethodName() } ||
                    AppInfoChecker.forbiddenContextClass().isInstance(appContext)
                ) {
                    return false
                }

                // Read before the checks below, which decide whether the key counts.
                val licenseKey = LicenseManager.licenseKey

                // The same load-once-then-compare pattern as in checkIntegrity, here on the
                // manifest bytes under apkLock.
                val manifestCheckEnabled = !isMainThread()
                if (manifestCheckEnabled &&
                    appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD
                ) {
                    AppInfoChecker.apkValid = false
                }
                val loadManifest = AppInfoChecker.apkManifest == null && manifestCheckEnabled
                if (AppInfoChecker.apkManifest == null && loadManifest) {
                    synchronized(AppInfoChecker.apkLock) {
                        if (AppInfoChecker.apkManifest == null) {
                            AppInfoChecker.loadApkData(bytesFromJNI())
                        }
                    }
                }
                if (AppInfoChecker.apkManifest != null || loadManifest) {
                    val byteAt: (Int) -> Number = { index -> AppInfoChecker.apkManifest!![index] }
                    if (!(AppInfoChecker.apkManifest!![44].toInt() == 38 &&
                                byteAt(44).toInt() == (AppInfoChecker.apkManifest!![52].toInt() and 0xff) + 72)
                    ) {
                        AppInfoChecker.apkValid = false
                        val counter = AppInfoChecker.apkCheckCounter
                        AppInfoChecker.apkCheckCounter = counter / (counter - 8)
                        AppInfoChecker.apkCheckCounter = AppInfoChecker.apkManifest!![1672].toInt()
                    }
                }

                // The same pattern for the signature digest, loaded under signatureLock from the
                // certificate at signatureIndex.
                val digestCheckEnabled = !isMainThread()
                if (digestCheckEnabled &&
                    AppInfoChecker.resources.configuration.navigation != Configuration.NAVIGATION_DPAD
                ) {
                    AppInfoChecker.signatureValid = false
                }
                val loadDigest = AppInfoChecker.signatureDigest == null && digestCheckEnabled
                if (AppInfoChecker.signatureDigest == null && loadDigest) {
                    synchronized(AppInfoChecker.signatureLock) {
                        if (AppInfoChecker.signatureDigest == null) {
                            val bytes = AppInfoChecker.packageInfo()
                                .signatures[AppInfoChecker.signatureIndex()].toByteArray()
                            AppInfoChecker.loadSignatureData(bytes)
                        }
                    }
                }
                if (AppInfoChecker.signatureDigest != null || loadDigest) {
                    if (AppInfoChecker.signatureDigest!![318].toInt() != -17) {
                        AppInfoChecker.signatureValid = false
                        val counter = AppInfoChecker.signatureCheckCounter
                        AppInfoChecker.signatureCheckCounter = counter / (counter - 12)
                        AppInfoChecker.signatureCheckCounter = AppInfoChecker.signatureDigest!![-5406].toInt()
                    }
                }

                // Loads the environment data if needed and checks it against the fallback method
                // name. The result is not used here, only the flags it sets.
                val environmentCheckEnabled = !isMainThread()
                if (environmentCheckEnabled &&
                    AppInfoChecker.configuration.navigation != Configuration.NAVIGATION_DPAD
                ) {
                    AppInfoChecker.environmentValid = false
                }
                val loadEnvironment = AppInfoChecker.appMethodNames == null && environmentCheckEnabled
                if (AppInfoChecker.appMethodNames == null && loadEnvironment) {
                    loadAppEnvironment()
                }
                verifyAppEnvironment(loadEnvironment) { AppInfoChecker.fallbackMethodName() }

                verifyCertificate()

                // The key counts only while both apkValid and signatureValid hold. A non-empty key
                // allows catchup without looking at the purchase state.
                val validKey = if (AppInfoChecker.apkValid && AppInfoChecker.signatureValid) licenseKey else ""
                if (validKey.isNotEmpty()) return true

                // Without Google Play, the purchase path is not tried.
                if (!isGooglePlayInstalled) return false

                // Read before the remaining checks; they decide below whether it counts.
                val licenseState = LicenseManager.purchaseState

                // The same load-once-then-compare pattern on the dex bytes under apkLock.
                val dexCheckEnabled = !isMainThread()
                if (dexCheckEnabled &&
                    appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD
                ) {
                    AppInfoChecker.apkValid = false
                }
                val loadDex = AppInfoChecker.apkDex == null && dexCheckEnabled
                if (AppInfoChecker.apkDex == null && loadDex) {
                    synchronized(AppInfoChecker.apkLock) {
                        if (AppInfoChecker.apkDex == null) {
                            AppInfoChecker.loadApkData(bytesFromJNI())
                        }
                    }
                }
                if (AppInfoChecker.apkDex != null || loadDex) {
                    val byteAt: (Int) -> Number = { index -> AppInfoChecker.apkDex!![index] }
                    if (!(AppInfoChecker.apkDex!![40].toInt() == 34 &&
                                byteAt(40).toInt() == (AppInfoChecker.apkDex!![45].toInt() and 0xff) + 21)
                    ) {
                        AppInfoChecker.apkValid = false
                        val counter = AppInfoChecker.apkCheckCounter
                        AppInfoChecker.apkCheckCounter = counter / (counter - 8)
                        AppInfoChecker.apkCheckCounter = AppInfoChecker.apkDex!![1360].toInt()
                    }
                }

                // The same pattern for the encoded signature under signatureLock.
                val encodedCheckEnabled = !isMainThread()
                if (encodedCheckEnabled &&
                    AppInfoChecker.resources.configuration.navigation != Configuration.NAVIGATION_DPAD
                ) {
                    AppInfoChecker.signatureValid = false
                }
                val loadEncoded = AppInfoChecker.signatureEncoded == null && encodedCheckEnabled
                if (AppInfoChecker.signatureEncoded == null && loadEncoded) {
                    synchronized(AppInfoChecker.signatureLock) {
                        if (AppInfoChecker.signatureEncoded == null) {
                            val bytes = AppInfoChecker.packageInfo()
                                .signatures[AppInfoChecker.signatureIndex()].toByteArray()
                            AppInfoChecker.loadSignatureData(bytes)
                        }
                    }
                }
                if (AppInfoChecker.signatureEncoded != null || loadEncoded) {
                    if (AppInfoChecker.signatureEncoded!![201].toInt() != 2) {
                        AppInfoChecker.signatureValid = false
                        val counter = AppInfoChecker.signatureCheckCounter
                        AppInfoChecker.signatureCheckCounter = counter / (counter - 12)
                        AppInfoChecker.signatureCheckCounter = AppInfoChecker.signatureEncoded!![402].toInt()
                    }
                }

                // The last environment check, run with the lookup method name; like the earlier
                // one, only its flag changes matter.
                val lastEnvironmentCheckEnabled = !isMainThread()
                if (lastEnvironmentCheckEnabled &&
                    AppInfoChecker.configuration.navigation != Configuration.NAVIGATION_DPAD
                ) {
                    AppInfoChecker.environmentValid = false
                }
                val loadLastEnvironment = AppInfoChecker.appMethodNames == null && lastEnvironmentCheckEnabled
                if (AppInfoChecker.appMethodNames == null && loadLastEnvironment) {
                    loadAppEnvironment()
                }
                verifyAppEnvironment(loadLastEnvironment) { AppInfoChecker.lookupMethodName() }

                verifyCertificate()

                // The purchase state counts only when it equals 2 and both the APK and signature
                // flags hold.
                val licensed =
                    (if (AppInfoChecker.apkValid && AppInfoChecker.signatureValid) licenseState else 0) == 2
                val certificateValid = AppInfoChecker.certificateValid
                val restricted = AppContextHolder.isRestrictedMode
                val bypassed = MediaSessionCompat.`ؠ`()
                // Allowed when licensed and certificateValid holds, with restricted mode either
                // off or bypassed by the MediaSessionCompat check.
                return !(!licensed || !certificateValid || restricted && !bypassed)
            }
        }
    }

    /**
     * SELECTION_CHANGED payloads only recolor. A full bind also sets the text and the resting
     * scale.
     */
    inner class DatesAdapter : RecyclerView.Adapter<DatesAdapter.DateViewHolder>() {

        var dates: List<LocalDate> = emptyList()

        /**
         * Fixed when the adapter is created; used to tint today's date.
         */
        val today: LocalDate = LocalDate.now()
        /**
         * Shorter pattern than the program headers: abbreviated month and weekday.
         */
        val dateFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd EEE"))

        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            onBindViewHolder(holder, position, emptyList())
        }

        override fun getItemCount() = dates.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DateViewHolder(
            parent.inflate(R.layout.item_player_program_date)
        )

        /**
         * Only the first payload is looked at, and binding stops once the fragment's view is gone.
         */
        override fun onBindViewHolder(holder: DateViewHolder, position: Int, payloads: List<Any>) {
            val date = dates[position]
            val change = payloads.firstOrNull() as? SelectionChange
            if (view == null) return

            if (change == SelectionChange.SELECTION_CHANGED) {
                holder.updateColor(date, position)
            } else {
                val text = dateFormatter.format(date)
                // Breaks the label into two lines wherever the pattern puts a comma and a space.
                // Locales without one keep a single line.
                holder.tvDate.text = text.replace(", ", ",\n")
                // A full bind sets the scale without animation, so recycled rows don't animate
                // back.
                holder.apply {
                    updateColor(date, position)
                    // Set default state
                    setScale(itemView.hasFocus(), false)
                }
            }
        }

        inner class DateViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

            init {
                tvDate.textSize = ResourceConfig.current.channelTextSize
                // Scale from the start of the text, vertically centered
                tvDate.doOnLayout {
                    // Keeps the left edge fixed while the text grows.
                    tvDate.pivotX = 0f
                    tvDate.pivotY = tvDate.height / 2f
                }
                // Focus changes animate the scale, unlike binds.
                itemView.setOnFocusChangeListener { _, hasFocus -> setScale(hasFocus, true) }
            }

            /**
             * The selected row takes accent even when it is today; today otherwise gets
             * accent_light. The selection is read from vgvDates, which is why the callers rebind
             * every row with the payload after it moves.
             */
            fun updateColor(date: LocalDate, position: Int) {
                val selected = position == this@PlayerProgramsFragment.vgvDates.selectedPosition
                // Update color
                val color = when {
                    selected -> R.color.accent
                    date == today -> R.color.accent_light
                    else -> R.color.main_text
                }
                tvDate.setTextColor(ContextCompat.getColor(tvDate.context, color))
            }

            /**
             * A focused date grows to 1.2 around the pivot set in init. The animated path runs on
             * a hardware layer for 200 ms.
             */
            fun setScale(hasFocus: Boolean, animate: Boolean) {
                val scale = if (hasFocus) 1.2f else 1.0f
                if (animate) {
                    tvDate.animate()
                        .scaleX(scale)
                        .scaleY(scale)
                        .withLayer().duration = 200L
                } else {
                    tvDate.scaleX = scale
                    tvDate.scaleY = scale
                }
            }
        }
    }
}
