/*
 * Drives an on-screen TV playback control bar for an ExoPlayer `VideoPlayer`, with a time bar,
 * position and duration texts and a row of `CircleButton`s. Player events reach the inner
 * `PlayerListener`, which calls updateControls; that method enables buttons per `StreamType`,
 * refreshes the duration and ends in updateProgress, which reposts itself every second while the
 * view is shown and playing. Positions are shifted into a program window set by setProgramTimes,
 * so catch-up playback that began mid-program reports its offset from programStartMs. Buttons and
 * media keys move the time bar through `֏`; the bar's scrub stop reaches seekTo, which either
 * seeks the player inside its buffer or passes the target to onSeekListener. setPlayer must run on
 * the main looper, and each key passes through passesIntegrityCheck before it is accepted.
 */
package ar.zalvilin.tv.ui.view

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.tv.R

import com.google.android.exoplayer2.C as MediaTime
import com.google.android.exoplayer2.Player as VideoPlayer
import com.google.android.exoplayer2.Timeline as PlaybackTimeline
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar as ScrubBar
import com.google.android.exoplayer2.util.Util as MediaUtils

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AppContextHolder
import com.google.android.exoplayer2.util.Assertions as Checks
import unnamed.BillingManager
import unnamed.ByteUtils
import unnamed.CollectionUtils
import unnamed.ResourceUtils as IntegrityBytes
import unnamed.IntegrityState
import unnamed.PlayerSettings
import unnamed.dp
import unnamed.setViewsVisible

/**
 * These mirror ExoPlayer's C.TIME_UNSET, Player.STATE_IDLE and Player.STATE_ENDED values, which
 * are compared against raw player and window values below.
 */
private const val TIME_UNSET = Long.MIN_VALUE + 1
private const val STATE_IDLE = 1
private const val STATE_ENDED = 4

/**
 * The view owns no playback itself: play, pause, previous, next, restart, live and out-of-buffer
 * seeks are all forwarded to the listener properties, and only in-buffer seeks call the player
 * directly.
 */
class CustomPlayerControlView : ConstraintLayout {

    /**
     * Chooses which controls updateControls enables and setControlsVisibility shows; a null type
     * leaves the enabled states as they were.
     */
    enum class StreamType {
        LIVE_WITH_CATCHUP, LIVE_WITHOUT_CATCHUP, CATCHUP, CATCHUP_CURRENT, VOD
    }

    /**
     * Called by seekTo only when a program window is set and the target lies outside the
     * played-to-buffered range.
     */
    var onSeekListener: ((posMs: Long) -> Unit)? = null
    var onScrubMoveListener: ((posMs: Long) -> Unit)? = null
    /**
     * Called on every progress refresh; the second argument is true while the time bar is being
     * scrubbed.
     */
    var onProgressListener: ((posMs: Long, manual: Boolean) -> Unit)? = null
    /**
     * Receives null for a toggle, true for an explicit play key and false for an explicit pause
     * key.
     */
    var onPlayPauseClickListener: ((shouldPlay: Boolean?) -> Unit)? = null
    var onPrevClickListener: (() -> Unit)? = null
    var onNextClickListener: (() -> Unit)? = null
    var onRestartClickListener: (() -> Unit)? = null
    var onLiveClickListener: (() -> Unit)? = null

    private val playerListener = PlayerListener()
    private var player: VideoPlayer? = null
    private var streamType: StreamType? = null
    /**
     * Held in milliseconds, converted from the seconds passed to setProgramTimes.
     */
    var programStartMs = 0L
        private set
    var programStopMs = 0L
        private set
    /**
     * Zero means no program window: duration then comes from the player's timeline, and no
     * catch-up offset is added to positions.
     */
    private var programDurationMs = 0L
    /**
     * Absolute time the catch-up stream started at; set only while null, so later program changes
     * keep the first value.
     */
    private var seekStartMs: Long? = null
    /**
     * First window's start position, cached on the first position read so later windows are
     * measured relative to it.
     */
    private var timelineStartMs: Long? = null
    /**
     * True between onScrubStart and onScrubStop; stops updateProgress from overwriting the
     * position text the scrub callbacks write.
     */
    private var scrubbing = false

    /**
     * Shared buffer and formatter reused by every getStringForTime call, so formatting must stay
     * on one thread.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())
    /**
     * Step for the rewind and fast-forward buttons and media keys; D-pad steps on the time bar
     * itself use one minute.
     */
    private var seekIncrementMs = 10000L

    /**
     * Focus target recorded by handleKeyEvent when focus cannot move yet, consumed once by
     * focusPlayPauseButton.
     */
    private var pendingFocusView: View? = null
    /**
     * While true, updateControls and updateProgress return immediately.
     */
    private var updateSuppressed = false

    /**
     * A new array on each access; its order is the left-to-right order findNextFocus walks.
     */
    private val buttons: Array<CircleButton>
        get() = arrayOf(
            findViewById(R.id.btnPrev),
            findViewById(R.id.btnRewind),
            findViewById(R.id.btnPlayPause),
            findViewById(R.id.btnFastForward),
            findViewById(R.id.btnNext),
            findViewById(R.id.btnRestart),
            findViewById(R.id.btnLive)
        )

    /**
     * With a program window the program length wins; otherwise the current window's duration is
     * used, 0 when the window reports it as unset. For example, setProgramTimes(3600, 7200, …)
     * gives 3,600,000 ms regardless of the stream.
     */
    val durationMs: Long
        get() {
            if (programDurationMs != 0L) {
                return programDurationMs
            }
            // Dereferences the player, so without a program window this must only be read while a
            // player is set.
            val timeline = player!!.getCurrentTimeline()
            if (!timeline.isEmpty()) {
                val window = PlaybackTimeline.Window()
                timeline.getWindow(player!!.getCurrentWindowIndex(), window)
                val timelineDuration = if (window.durationUs != TIME_UNSET) window.durationUs else 0L
                return MediaTime.usToMs(timelineDuration)
            }
            return MediaTime.usToMs(0L)
        }

    /**
     * Played position is player position plus the window's offset from the first cached window
     * plus the catch-up start offset. Example: programStartMs 3,600,000, seekStartMs 4,200,000,
     * same window, player at 5,000 gives 605,000 played; buffered 25,000 gives 625,000.
     */
    private val playedAndBufferedPositionsMs: Pair<Long?, Long?>
        get() {
            val mediaItemStartOffset: Long
            // No player yields a pair of nulls, which callers treat as "nothing to show".
            if (player == null) {
                return Pair(null, null)
            }

            val timeline = player!!.getCurrentTimeline()
            if (!timeline.isEmpty()) {
                val window = PlaybackTimeline.Window()
                timeline.getWindow(player!!.getCurrentWindowIndex(), window)
                if (timelineStartMs == null) {
                    val startTimeMs = window.getPositionInFirstPeriodMs()
                    timelineStartMs = if (startTimeMs != TIME_UNSET) startTimeMs else 0L
                }
                mediaItemStartOffset = MediaTime.usToMs(window.positionInFirstPeriodUs) - timelineStartMs!!
            } else {
                mediaItemStartOffset = 0L
            }
            val catchupStartOffset = if (programDurationMs != 0L && seekStartMs != null) seekStartMs!! - programStartMs else 0L
            val posMs = player!!.getCurrentPosition() + mediaItemStartOffset + catchupStartOffset
            val bufferedPosMs = player!!.getBufferedPosition() + mediaItemStartOffset + catchupStartOffset

            // Only the played position is clamped to 0..durationMs; the buffered one is returned
            // as computed.
            return Pair(MediaUtils.constrainValue(posMs, 0, durationMs), bufferedPosMs)
        }

    /**
     * Entry point for callers that want to give the bar focus.
     */
    val viewToFocus: View
        get() = findViewById(R.id.btnPlayPause)

    val playedPositionMs: Long?
        get() = playedAndBufferedPositionsMs.first

    /**
     * Kept in a field so the same instance can be removed and reposted without stacking
     * duplicates.
     */
    private val progressUpdateTask = Runnable { updateProgress() }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {

        // Attaches the layout to this view, so all later findViewById calls resolve into it.
        LayoutInflater.from(context).inflate(R.layout.view_custom_player_control, this, true)
        // One-minute D-pad step, the same value `֏` restores after each programmatic step.
        findViewById<DefaultTimeBar>(R.id.timeBar).setKeyTimeIncrement(TimeUnit.MINUTES.toMillis(1))
        // The same listener object serves both player events and time-bar scrub events.
        findViewById<DefaultTimeBar>(R.id.timeBar).addListener(playerListener)

        // Every button routes through handleClick so clicks and key handling share one dispatch.
        findViewById<CircleButton>(R.id.btnPlayPause).setOnClickListener { handleClick(R.id.btnPlayPause) }
        findViewById<CircleButton>(R.id.btnFastForward).setOnClickListener { handleClick(R.id.btnFastForward) }
        findViewById<CircleButton>(R.id.btnRewind).setOnClickListener { handleClick(R.id.btnRewind) }
        findViewById<CircleButton>(R.id.btnPrev).setOnClickListener { handleClick(R.id.btnPrev) }
        findViewById<CircleButton>(R.id.btnNext).setOnClickListener { handleClick(R.id.btnNext) }
        findViewById<CircleButton>(R.id.btnRestart).setOnClickListener { handleClick(R.id.btnRestart) }
        findViewById<CircleButton>(R.id.btnLive).setOnClickListener { handleClick(R.id.btnLive) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the one-second refresh loop so it does not keep reposting after the view leaves
        // the window.
        removeCallbacks(progressUpdateTask)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // Refreshing here also restarts the progress loop, which only reposts while the view
            // is shown.
            updateControls()
        }
    }

    fun getPlayer(): VideoPlayer? = player

    /**
     * Moves the listener from the old player to the new one and refreshes; both checks throw
     * unless called on the main looper with a main-looper player.
     */
    fun setPlayer(player: VideoPlayer?) {
        Checks.checkState(Looper.myLooper() == Looper.getMainLooper())
        Checks.checkArgument(player == null || player.getApplicationLooper() == Looper.getMainLooper())

        // Returning early keeps the listener from being added twice to the same player.
        if (this.player == player) {
            return
        }

        this.player?.removeListener(playerListener)
        this.player = player
        player?.addListener(playerListener)
        updateControls()
    }

    // DefaultTimeBar 2.14.2 has no setScrubPosition: the bar steps from the played position to posMs.
    fun setScrubPosition(posMs: Long) {
        // Returns without effect when there is no player. The bar is first reset to the played
        // position, then stepped by the difference, e.g. played 120,000 and target 150,000 steps
        // +30,000.
        val fromMs = playedPositionMs ?: return
        updateProgressBarPosition()
        findViewById<DefaultTimeBar>(R.id.timeBar).`֏`(posMs - fromMs)
    }

    fun getStreamType(): StreamType? = streamType

    /**
     * Setting the same type again is a no-op; a change refreshes which controls are enabled.
     */
    fun setStreamType(streamType: StreamType) {
        if (this.streamType == streamType) {
            return
        }

        this.streamType = streamType
        updateControls()
    }

    /**
     * Decides whether handleKeyEvent consumes a key: the matching button must be enabled, the
     * stream type must allow it and the setting must pass passesIntegrityCheck; every other key
     * returns false.
     */
    fun isSupportedKey(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT ->
                findViewById<CircleButton>(R.id.btnRewind).isEnabled && canRewindWithDpad()
            KeyEvent.KEYCODE_DPAD_RIGHT ->
                findViewById<CircleButton>(R.id.btnFastForward).isEnabled && canFastForward() &&
                        passesIntegrityCheck(PlayerSettings.isDpadSeekEnabled())
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE ->
                passesIntegrityCheck(PlayerSettings.areMediaKeysEnabled())
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ->
                findViewById<CircleButton>(R.id.btnFastForward).isEnabled &&
                        passesIntegrityCheck(PlayerSettings.areMediaKeysEnabled())
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_REWIND ->
                findViewById<CircleButton>(R.id.btnRewind).isEnabled && handleRewindKey()
            else -> false
        }
    }

    /**
     * True only with a player that is neither idle nor ended and has playWhenReady set, so
     * buffering with playWhenReady counts as playing.
     */
    fun isPlaying(): Boolean {
        return (player != null &&
                player!!.getPlaybackState() != STATE_ENDED &&
                player!!.getPlaybackState() != STATE_IDLE &&
                player!!.getPlayWhenReady())
    }

    /**
     * Live with catch-up needs both the live media-key rewind setting and the media-key setting;
     * catch-up and VOD need only the media-key setting; other types and null refuse.
     */
    fun handleRewindKey(): Boolean {
        return when (streamType) {
            StreamType.LIVE_WITH_CATCHUP ->
                passesIntegrityCheck(PlayerSettings.isLiveMediaKeyRewindEnabled()) &&
                        passesIntegrityCheck(PlayerSettings.areMediaKeysEnabled())
            StreamType.CATCHUP, StreamType.CATCHUP_CURRENT, StreamType.VOD ->
                passesIntegrityCheck(PlayerSettings.areMediaKeysEnabled())
            else -> false
        }
    }

    /**
     * Same shape as handleRewindKey, but for D-pad seeking settings.
     */
    fun canRewindWithDpad(): Boolean {
        return when (streamType) {
            StreamType.LIVE_WITH_CATCHUP ->
                passesIntegrityCheck(PlayerSettings.isLiveDpadRewindEnabled()) &&
                        passesIntegrityCheck(PlayerSettings.isDpadSeekEnabled())
            StreamType.CATCHUP, StreamType.CATCHUP_CURRENT, StreamType.VOD ->
                passesIntegrityCheck(PlayerSettings.isDpadSeekEnabled())
            else -> false
        }
    }

    /**
     * Only catch-up and VOD streams allow fast forward; live types and a null type refuse.
     */
    fun canFastForward(): Boolean {
        val streamType = this.streamType ?: return false
        return when (streamType) {
            StreamType.CATCHUP, StreamType.CATCHUP_CURRENT, StreamType.VOD -> true
            else -> false
        }
    }

    // Runs the app integrity checks and combines their outcome with the given setting
    private fun passesIntegrityCheck(settingEnabled: Boolean): Boolean {
        // Each of the three blocks below follows one pattern: off the main thread it re-checks the
        // navigation type, lazily loads its reference bytes or names, then compares them and marks
        // its state invalid on mismatch. On the main thread nothing is loaded and the comparison
        // runs only if something is already cached.
        val checkData = !isMainThread()
        if (checkData && IntegrityBytes.getConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.setDataValid(false)
        }
        // Double-checked load: the null test is repeated inside the lock so concurrent callers
        // load the bytes only once.
        val loadData = IntegrityState.getDataBytes() == null && checkData
        if (IntegrityState.getDataBytes() == null && loadData) {
            synchronized(IntegrityState.getDataLock()) {
                if (IntegrityState.getDataBytes() == null) {
                    IntegrityState.setDataBytes(bytesFromJNI())
                }
            }
        }
        if (IntegrityState.getDataBytes() != null || loadData) {
            val data = IntegrityState.getDataBytes()!!
            // expected checksum for an offset of the integrity data
            val checksumAt = { offset: Int -> IntegrityState.getDataBytes()!![offset + 1].toInt() and 0xff }
            // On either mismatch the data state is marked invalid, a marker taken from fallback
            // bytes is stored, and checkDataState is called.
            if (data[358] != 35.toByte() || checksumAt(358) != (IntegrityState.getDataBytes()!![361].toInt() and 0xff) + 12) {
                IntegrityState.setDataValid(false)
                val decoded = IntegrityBytes.fallbackForNativeBytes(-8, IntegrityState.getDataSeed())!!
                IntegrityState.setDataMarker(decoded[12530])
                IntegrityState.checkDataState()
            }
        }

        val checkSignature = !isMainThread()
        if (checkSignature && IntegrityState.getResources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.setSignatureValid(false)
        }
        val loadSignature = IntegrityState.getSignatureBytes() == null && checkSignature
        if (IntegrityState.getSignatureBytes() == null && loadSignature) {
            synchronized(IntegrityState.getSignatureLock()) {
                if (IntegrityState.getSignatureBytes() == null) {
                    // Reads the first signing signature of this package with the flags from
                    // IntegrityState; first() throws when the array is empty.
                    val signatures = AppContextHolder.getAppContext().packageManager
                        .getPackageInfo(AppContextHolder.getAppContext().packageName, IntegrityState.getSignatureFlags()).signatures
                    IntegrityState.setSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        if (IntegrityState.getSignatureBytes() != null || loadSignature) {
            val signature = IntegrityState.getSignatureBytes()!!
            // A mismatch marks the signature invalid, stores a marker from fallback bytes and
            // calls checkSignatureState.
            if (signature[152] != 49.toByte()) {
                IntegrityState.setSignatureValid(false)
                val decoded = IntegrityBytes.fallbackForSignatureBytes(-12, IntegrityState.getSignatureSeed())!!
                IntegrityState.setSignatureMarker(decoded[7448])
                IntegrityState.checkSignatureState()
            }
        }

        val checkEnvironment = !isMainThread()
        if (checkEnvironment && IntegrityState.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.setEnvironmentValid(false)
        }
        val loadEnvironment = IntegrityState.getMethodNames() == null && checkEnvironment
        if (IntegrityState.getMethodNames() == null && loadEnvironment) {
            synchronized(IntegrityState.getEnvironmentLock()) {
                if (IntegrityState.getMethodNames() == null) {
                    // Gathers the app context class's simple name, its superclass's simple name
                    // and the names of its public methods, adding the interface marker when the
                    // class implements the target interface.
                    val context = AppContextHolder.getAppContext()
                    val contextClass = context.javaClass
                    IntegrityState.setTargetMethod(
                        AppContextHolder.getAppContext().javaClass.methods
                            .firstOrNull { it.name == IntegrityState.getTargetMethodName() }
                    )
                    IntegrityState.setSuperclassName(contextClass.superclass?.simpleName)
                    val methodNames = AppContextHolder.getAppContext().javaClass.methods.map { it.name }.toHashSet()
                    if (AppContextHolder.getAppContext().javaClass.interfaces.any { it == IntegrityState.getTargetInterface() }) {
                        methodNames.add(IntegrityState.getInterfaceMarker())
                    }
                    IntegrityState.setMethodNames(methodNames)
                    IntegrityState.setClassName(context.javaClass.simpleName)
                    IntegrityState.recordName(IntegrityState.getSuperclassName())
                    IntegrityState.recordName(IntegrityState.getClassName())
                }
            }
        }
        if (IntegrityState.getMethodNames() != null || loadEnvironment) {
            val fingerprint = IntegrityState.checkedName()!!
            val expectedFingerprint = IntegrityState.expectedFragment()!!
            // Any one of three conditions fails the environment: where the expected fragment sits
            // in the checked name, the presence of the interface marker, or the class name's
            // length. Failing wipes both buffers through ByteUtils and CollectionUtils.
            if (fingerprint.indexOf(expectedFingerprint) != IntegrityState.getSignatureSeed() - IntegrityState.getDataSeed() ||
                IntegrityState.getMethodNames()!!.contains(IntegrityState.getInterfaceMarker()) ||
                IntegrityState.getClassName()!!.length != IntegrityState.getExpectedClassNameLength()) {
                IntegrityState.setEnvironmentValid(false)
                ByteUtils.wipe(IntegrityState.getDataBuffer()!!)
                CollectionUtils.wipe(IntegrityState.getSignatureBuffer()!!)
                IntegrityState.checkEnvironmentState()
            }
        }

        // When MediaSessionCompat.ހ() returns true, the fourth character of the purchase name, or
        // null if it is shorter or absent, is compared with the expected character.
        if (MediaSessionCompat.ހ()) {
            val codeChar = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
            if (codeChar != IntegrityState.getExpectedCodeChar()) {
                IntegrityState.setCodeValid(false)
            }
        }

        // Only the data and signature states plus the caller's setting feed the result; the
        // environment and code states are written to IntegrityState but not read here.
        return IntegrityState.checkDataState() && IntegrityState.checkSignatureState() && settingEnabled
    }

    /**
     * Resetting the bar to the played position first makes the step start from where playback
     * actually is rather than a stale bar position.
     */
    fun rewind() {
        if (player != null) {
            updateProgressBarPosition()
            findViewById<DefaultTimeBar>(R.id.timeBar).`֏`(-seekIncrementMs)
        }
    }

    /**
     * Refreshes the play/pause icon, button enablement, duration and progress in that order; the
     * final updateProgress also restarts the refresh loop.
     */
    fun updateControls() {
        if (updateSuppressed) {
            return
        }

        if (player != null) {
            findViewById<CircleButton>(R.id.btnPlayPause).setIcon(
                if (isPlaying()) R.drawable.ic_pause_white
                else R.drawable.ic_play_white
            )
        }

        if (player != null) {
            val currentFocus = findFocus()

            // Per-type enablement of the time bar and buttons; restart, live and play/pause are
            // never disabled here.
            when (streamType) {
                StreamType.LIVE_WITH_CATCHUP -> {
                    findViewById<DefaultTimeBar>(R.id.timeBar).isEnabled = true
                    findViewById<CircleButton>(R.id.btnRewind).isEnabled = true
                    findViewById<CircleButton>(R.id.btnFastForward).isEnabled = false
                    findViewById<CircleButton>(R.id.btnPrev).isEnabled = true
                    findViewById<CircleButton>(R.id.btnNext).isEnabled = false
                }

                StreamType.LIVE_WITHOUT_CATCHUP -> {
                    findViewById<DefaultTimeBar>(R.id.timeBar).isEnabled = false
                    findViewById<CircleButton>(R.id.btnRewind).isEnabled = false
                    findViewById<CircleButton>(R.id.btnFastForward).isEnabled = false
                    findViewById<CircleButton>(R.id.btnPrev).isEnabled = false
                    findViewById<CircleButton>(R.id.btnNext).isEnabled = false
                }

                StreamType.CATCHUP, StreamType.CATCHUP_CURRENT -> {
                    findViewById<DefaultTimeBar>(R.id.timeBar).isEnabled = true
                    findViewById<CircleButton>(R.id.btnRewind).isEnabled = true
                    findViewById<CircleButton>(R.id.btnFastForward).isEnabled = true
                    findViewById<CircleButton>(R.id.btnPrev).isEnabled = true
                    // Next is enabled for past catch-up but not for the program currently airing.
                    findViewById<CircleButton>(R.id.btnNext).isEnabled = streamType == StreamType.CATCHUP
                }

                // VOD seeking follows the current window's isSeekable flag; an empty timeline
                // disables the time bar, rewind and fast forward.
                StreamType.VOD -> {
                    val timeline = player!!.getCurrentTimeline()

                    val isSeekable: Boolean
                    var isRewindEnabled = false
                    var isFastForwardEnabled = false

                    if (!timeline.isEmpty()) {
                        val window = PlaybackTimeline.Window()
                        timeline.getWindow(player!!.getCurrentWindowIndex(), window)
                        isSeekable = window.isSeekable
                        isRewindEnabled = isSeekable
                        isFastForwardEnabled = isSeekable
                    } else {
                        isSeekable = false
                    }

                    findViewById<DefaultTimeBar>(R.id.timeBar).isEnabled =
                        isSeekable && streamType != StreamType.LIVE_WITHOUT_CATCHUP
                    findViewById<CircleButton>(R.id.btnRewind).isEnabled = isRewindEnabled
                    findViewById<CircleButton>(R.id.btnFastForward).isEnabled = isFastForwardEnabled
                    findViewById<CircleButton>(R.id.btnPrev).isEnabled = true
                    findViewById<CircleButton>(R.id.btnNext).isEnabled = true
                }

                else -> {}
            }

            // If enablement just disabled the focused view, focus moves to the pending target or
            // the play/pause button so it isn't left on a dead control.
            if (currentFocus != null && !currentFocus.isEnabled) {
                focusPlayPauseButton()
            }
        }

        if (player != null) {
            // The property is read once into a local so the text and the bar get the same value.
            val durationMs = durationMs

            findViewById<TextView>(R.id.tvDuration).text = MediaUtils.getStringForTime(formatBuilder, formatter, durationMs)

            val timeBar = findViewById<DefaultTimeBar>(R.id.timeBar)
            timeBar.setDuration(durationMs)
        }

        updateProgress()
    }


    /**
     * Writes the played position to the bar and text, notifies onProgressListener, and schedules
     * the next refresh.
     */
    fun updateProgress() {
        if (player == null || updateSuppressed) {
            return
        }

        // Live without catch-up and without a program window has no meaningful position, so the
        // bar is zeroed and all three texts are blanked.
        if (streamType == StreamType.LIVE_WITHOUT_CATCHUP && programDurationMs == 0L) {
            findViewById<DefaultTimeBar>(R.id.timeBar).setPosition(0L)
            findViewById<TextView>(R.id.tvPosition).text = ""
            findViewById<TextView>(R.id.tvDuration).text = ""
            findViewById<TextView>(R.id.tvSlash).text = ""

        } else {
            playedPositionMs?.let { posMs ->
                if (scrubbing) {
                    // do not set the text view
                } else {
                    findViewById<TextView>(R.id.tvPosition).text = MediaUtils.getStringForTime(formatBuilder, formatter, posMs)
                }

                findViewById<DefaultTimeBar>(R.id.timeBar).setPosition(posMs)
                findViewById<TextView>(R.id.tvSlash).text = " / "

                onProgressListener?.invoke(posMs, scrubbing)

                // Removing before reposting keeps at most one refresh pending.
                removeCallbacks(progressUpdateTask)

                // The loop continues only while shown and playing; once paused or hidden it stops
                // until the next updateControls or updateProgress call.
                if (isShown && isPlaying()) {
                    postDelayed(progressUpdateTask,
                        1000L)
                }
            }
        }
    }

    /**
     * Does nothing when no position is available; used before every `֏` step so the step starts
     * from real playback.
     */
    fun updateProgressBarPosition() {
        playedPositionMs?.also { posMs ->
            findViewById<DefaultTimeBar>(R.id.timeBar).setPosition(posMs)
        }
    }

    /**
     * Converts the program bounds from seconds to milliseconds. Example: (3600, 7200, 600,000)
     * gives start 3,600,000, stop 7,200,000, duration 3,600,000 and, on first use, seekStartMs
     * 4,200,000.
     */
    fun setProgramTimes(startSec: Long, stopSec: Long, seekOffsetMs: Long) {
        val startMs = startSec * 1000
        val stopMs = stopSec * 1000

        // Identical bounds return early, so a new seekOffsetMs alone has no effect.
        if (programStartMs == startMs && programStopMs == stopMs) {
            return
        }

        programStartMs = startMs
        programStopMs = stopMs
        programDurationMs = stopMs - startMs

        // A zero-length program never sets seekStartMs, so positions then get no catch-up offset.
        if (seekStartMs == null && programDurationMs != 0L) {
            seekStartMs = startMs + seekOffsetMs
        }

        updateControls()
    }

    /**
     * Pauses all refreshes for 500 ms on the main dispatcher, then lifts the suppression and runs
     * updateProgress, which reposts the loop if still playing.
     */
    fun disableUpdateTemporarily() {
        updateSuppressed = true
        removeCallbacks(progressUpdateTask)
        GlobalScope.launch(Dispatchers.Main.immediate) {
            delay(500)
            updateSuppressed = false
            updateProgress()
        }
    }

    /**
     * Audio files hide the texts and transport buttons; the time bar's visibility depends only on
     * isPlayerInvoked.
     */
    fun setControlsVisibility(isAudioFile: Boolean, isPlayerInvoked: Boolean = true) {
        val visibility = !isAudioFile

        setViewsVisible(
            arrayOf<View>(
                findViewById(R.id.tvPosition),
                findViewById(R.id.tvSlash),
                findViewById(R.id.tvDuration),
                findViewById(R.id.btnPrev),
                findViewById(R.id.btnRewind),
                findViewById(R.id.btnPlayPause),
                findViewById(R.id.btnFastForward),
                findViewById(R.id.btnNext),
                findViewById(R.id.btnRestart)
            ),
            visibility,
            false
        )

        findViewById<DefaultTimeBar>(R.id.timeBar).visibility =
            if (isPlayerInvoked) View.VISIBLE else View.INVISIBLE

        // For audio, restart and live become invisible but still hold space; otherwise they are
        // GONE for stream types that cannot use them.
        when {
            isAudioFile -> {
                findViewById<CircleButton>(R.id.btnRestart).visibility = View.INVISIBLE
                findViewById<CircleButton>(R.id.btnLive).visibility = View.INVISIBLE
            }

            else -> {
                findViewById<CircleButton>(R.id.btnRestart).visibility =
                    if (streamType == StreamType.LIVE_WITHOUT_CATCHUP) View.GONE
                    else View.VISIBLE

                findViewById<CircleButton>(R.id.btnLive).visibility =
                    if (streamType == StreamType.VOD) View.GONE
                    else View.VISIBLE
            }
        }

        // Moves the restart guideline so the layout closes the gap left by the live button: dp(56)
        // for VOD, dp(114) for every other type.
        val guidelineRestart = findViewById<Guideline>(R.id.guidelineRestart)
        val params = guidelineRestart.layoutParams as ConstraintLayout.LayoutParams
        params.guideBegin = dp(
            if (streamType == StreamType.VOD) 56 else 114)
        guidelineRestart.layoutParams = params
    }

    /**
     * Only forwards to onPlayPauseClickListener, and only when a player is set; the player's state
     * is not changed here.
     */
    fun dispatchPlayPause(shouldPlay: Boolean? = null) {
        if (player != null) {
            onPlayPauseClickListener?.invoke(shouldPlay)
        }
    }

    /**
     * Fast forward mirrors rewind with a positive step; the other buttons just forward to their
     * listeners.
     */
    private fun handleClick(itemId: Int) {
        when (itemId) {
            R.id.btnPlayPause -> dispatchPlayPause(null)
            R.id.btnFastForward -> if (player != null) {
                updateProgressBarPosition()
                findViewById<DefaultTimeBar>(R.id.timeBar).`֏`(seekIncrementMs)
            }
            R.id.btnRewind -> rewind()
            R.id.btnPrev -> onPrevClickListener?.invoke()
            R.id.btnNext -> onNextClickListener?.invoke()
            R.id.btnRestart -> onRestartClickListener?.invoke()
            R.id.btnLive -> onLiveClickListener?.invoke()
            else -> {}
        }
    }

    /**
     * Clamps the target to 0..duration. Example: program duration 3,600,000, target 4,000,000
     * becomes 3,600,000, and -5,000 becomes 0. Without a program, an unset player duration skips
     * the upper clamp.
     */
    fun seekTo(positionMs: Long) {
        if (player == null) {
            return
        }

        var durationMs = programDurationMs
        if (durationMs == 0L) {
            durationMs = player!!.getDuration()
        }
        var seekPosMs =
            if (durationMs != TIME_UNSET) min(positionMs, durationMs) else positionMs
        seekPosMs = max(seekPosMs, 0L)

        // Without a program window the position maps directly onto the player.
        if (programDurationMs == 0L) {
            player!!.seekTo(seekPosMs)

        } else {
            val playedAndBufferedPositions = playedAndBufferedPositionsMs
            // Inside the buffered range the player seeks by the difference: played 300,000,
            // buffered 320,000, target 310,000, player at 5,000 seeks to 15,000; anything else
            // goes to onSeekListener.
            if (playedAndBufferedPositions.first != null &&
                playedAndBufferedPositions.second != null &&
                seekPosMs >= playedAndBufferedPositions.first!! &&
                seekPosMs <= playedAndBufferedPositions.second!!) {
                // seek within what is already buffered
                player!!.seekTo(player!!.getCurrentPosition() + (seekPosMs - playedAndBufferedPositions.first!!))
            } else {
                onSeekListener?.invoke(seekPosMs)
            }
        }
    }

    /**
     * Custom focus search. From the time bar, down goes to play/pause and other directions stay
     * put. From a button, up goes to the enabled time bar, down returns null, and left or right
     * skip invisible or disabled buttons, staying put past either end; any other view returns
     * null.
     */
    fun findNextFocus(focused: View, direction: Int): View? {
        var nextFocus: View? = focused
        if (nextFocus == findViewById<DefaultTimeBar>(R.id.timeBar)) {
            if (direction == View.FOCUS_DOWN) {
                nextFocus = findViewById(R.id.btnPlayPause)
            }
        } else if (buttons.contains(nextFocus)) {
            when (direction) {
                View.FOCUS_UP -> {
                    nextFocus =
                        if (findViewById<DefaultTimeBar>(R.id.timeBar).isEnabled) {
                            findViewById(R.id.timeBar)
                        } else {
                            focused
                        }
                }
                View.FOCUS_DOWN -> nextFocus = null
                else -> {
                    val index = buttons.indexOf(nextFocus)
                    var next = if (direction == View.FOCUS_RIGHT) index + 1 else index - 1
                    // Example: from play/pause moving right with fast forward disabled, the loop
                    // skips it and lands on next.
                    while (next in buttons.indices && (buttons[next].visibility != View.VISIBLE || !buttons[next].isEnabled)) {
                        next = if (direction == View.FOCUS_RIGHT) next + 1 else next - 1
                    }
                    if (next !in buttons.indices) {
                        nextFocus = focused
                    } else {
                        nextFocus = buttons[next]
                    }
                }
            }
        } else {
            nextFocus = null
        }

        return nextFocus
    }

    /**
     * Returns false when there is no player or the key is unsupported; key-up and other non-down
     * events of supported keys are consumed without action.
     */
    fun handleKeyEvent(event: KeyEvent, focusOnTimeBar: Boolean): Boolean {
        val keyCode = event.keyCode
        if (player == null || !isSupportedKey(keyCode)) {
            return false
        }
        if (event.action != KeyEvent.ACTION_DOWN) {
            return true
        }
        var viewToFocus: View? = null
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                viewToFocus = findViewById(R.id.timeBar)
            }
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                // Media next and fast forward only step when the time bar already has focus;
                // otherwise the press just moves focus there.
                if (focusOnTimeBar && player != null) {
                    updateProgressBarPosition()
                    findViewById<DefaultTimeBar>(R.id.timeBar).`֏`(seekIncrementMs)
                }
                viewToFocus = findViewById(R.id.timeBar)
            }
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_REWIND -> {
                if (focusOnTimeBar) {
                    rewind()
                }
                viewToFocus = findViewById(R.id.timeBar)
            }
            else -> {
                // Play and pause keys act only on the first press, so auto-repeats are consumed
                // without toggling again.
                if (event.repeatCount == 0) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> dispatchPlayPause(null)
                        KeyEvent.KEYCODE_MEDIA_PLAY -> dispatchPlayPause(true)
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> dispatchPlayPause(false)
                        else -> {}
                    }

                    viewToFocus = findViewById(R.id.btnPlayPause)
                }
            }
        }

        // With focus on the time bar the target is focused now; otherwise it is saved for
        // focusPlayPauseButton.
        if (viewToFocus != null) {
            if (focusOnTimeBar) {
                viewToFocus.requestFocus()
            } else {
                pendingFocusView = viewToFocus
            }
        }

        return true
    }

    /**
     * Focuses the saved target from handleKeyEvent if one exists, else the play/pause button, and
     * clears the saved target so it applies once.
     */
    fun focusPlayPauseButton() {
        val viewToFocus = pendingFocusView ?: findViewById(R.id.btnPlayPause)
        pendingFocusView = null

        if (viewToFocus == findViewById<CircleButton>(R.id.btnPlayPause)) {
            // focus the button without its animation
            findViewById<CircleButton>(R.id.btnPlayPause).disableAnimationOneTime = true
        }
        viewToFocus?.requestFocus()
    }

    /**
     * Every player event handled here triggers a full updateControls; scrub events update the
     * position text and may seek.
     */
    inner class PlayerListener : VideoPlayer.EventListener, ScrubBar.OnScrubListener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            updateControls()
        }

        override fun onTimelineChanged(timeline: PlaybackTimeline, manifest: Any?, reason: Int) {
            updateControls()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updateControls()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            updateControls()
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            updateControls()
        }

        override fun onScrubStart(timeBar: ScrubBar, position: Long) {
            // Setting scrubbing first stops updateProgress from overwriting the text written next.
            scrubbing = true
            findViewById<TextView>(R.id.tvPosition).text = MediaUtils.getStringForTime(formatBuilder, formatter, position)
        }

        override fun onScrubStop(timeBar: ScrubBar, position: Long, fromUser: Boolean) {
            scrubbing = false
            // seekTo runs only when the stop's boolean argument is false; otherwise the scrub ends
            // with no seek.
            if (!fromUser) {
                seekTo(position)
            }
        }

        override fun onScrubMove(timeBar: ScrubBar, position: Long) {
            findViewById<TextView>(R.id.tvPosition).text = MediaUtils.getStringForTime(formatBuilder, formatter, position)
            // Scrub moves update the text and notify onScrubMoveListener but do not seek.
            onScrubMoveListener?.invoke(position)
        }
    }

}

/**
 * The time bar's step scrub by deltaMs, through its public D-pad handling (DefaultTimeBar 2.14.2
 * keeps its own private): the step starts a scrub, and the bar stops it after a pause, which
 * seeks (onScrubStop). The step of the D-pad keys is set back to 1 minute.
 */
private fun DefaultTimeBar.`֏`(deltaMs: Long) {
    // A zero step would still start a scrub, so it is skipped.
    if (deltaMs == 0L) {
        return
    }
    // The sign only picks the key: -10,000 sets an increment of 10,000 and sends a left key.
    setKeyTimeIncrement(abs(deltaMs))
    val keyCode = if (deltaMs < 0) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_RIGHT
    onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    setKeyTimeIncrement(TimeUnit.MINUTES.toMillis(1))
}
