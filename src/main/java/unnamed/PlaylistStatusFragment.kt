/*
 * Shows a leanback guided step that reports on a playlist being loaded, then lets the user update
 * an existing playlist, add an Xtream Codes one, or go on to name a new one. The activity-scoped
 * view model sends the loaded playlist to onPlaylistLoaded, which sets loadingState and calls
 * refreshGuidance; that method rebuilds the title, description, icon animation and the checked
 * state of each action from loadingState and playlistId. Update or add clicks pass the playlist to
 * the fragment-scoped view model, whose events reach processEvent, which closes the activity. A
 * playlistId of 0 selects the new-playlist layout everywhere, and each view model's lazy
 * initializer first runs checks against the shared IntegrityGuard state.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ar.zalvilin.core.util.getArgs
import ar.zalvilin.core.util.removeDotWithSpace
import ar.zalvilin.tv.ui.settings.playlists.PlaylistActivity
import kotlinx.android.parcel.Parcelize
import unnamed.PlaylistStatusFragment.PlaylistLoadState.*
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.ViewModelProvider
import ar.zalvilin.tv.R

class PlaylistStatusFragment : GuidedActionFragment() {

    /**
     * Moves from PLAYLIST_LOADING to LOADING_SUCCESS or LOADING_FAILURE in onPlaylistLoaded, and
     * from LOADING_SUCCESS to PLAYLIST_UPDATING or PLAYLIST_ADDING when update or add is clicked.
     */
    enum class PlaylistLoadState {
        PLAYLIST_LOADING, LOADING_SUCCESS, LOADING_FAILURE, PLAYLIST_UPDATING, PLAYLIST_ADDING
    }

    @Parcelize
    data class Args(val playlistUrl: String, val includeVod: Boolean, val isXtreamCodesLogin: Boolean) : Parcelable


    /**
     * Stays null until onPlaylistLoaded delivers a playlist, so update and add clicks do nothing
     * before that.
     */
    private var playlist: M3uPlaylist? = null

    /**
     * NONE skips locking, which holds because these lazies are first read from lifecycle and click
     * callbacks on the main thread.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) { getArgs<Args>() }
    /**
     * The instance belongs to the activity's ViewModelStore and outlives this fragment's view; the
     * checks run once, on first access in onViewCreated.
     */
    private val activityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val activity = requireActivity()
        verifyPrimaryImage(348, 81, 351, 73, 28188) { ActivityModelGuard.table(it) }
        verifyPrimaryImage(412, 118, 413, 21, 48616) { ActivityStoreGuard.table(it) }
        verifySecondaryImage(342, 42, 14364)
        // Uses the name of the cached method when there is one, otherwise the name from
        // firstMethodName().
        verifyMethodNames { IntegrityGuard.firstCheckedMethod?.name ?: IntegrityGuard.firstMethodName() }
        ViewModelProvider(activity, PlaylistViewModelFactory(this)).get(PlaylistViewModel::class.java)
    }
    /**
     * The factory passed to the provider depends on the Boolean that the last check returns.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        val fragment: Fragment = this
        verifyPrimaryImage(184, 50, 187, 32, 9200) { IntegrityValueA.INSTANCE.invoke(it) }
        verifySecondaryImage(364, 123, 44772)
        verifyMethodNames { IntegrityGuard.secondCheckedMethod?.name ?: IntegrityGuard.secondMethodName() }
        val factory = ViewModelFactory9()
        if (verifyPrimaryImage(56, 48, 62, 50, 2688) { IntegrityValueB.INSTANCE.invoke(it) }) {
            ViewModelProvider(fragment, factory).get(PlaylistViewModel2::class.java)
        } else {
            ViewModelProvider(fragment, fragment as ViewModelProvider.Factory).get(PlaylistViewModel2::class.java)
        }
    }
    /**
     * Requires the host to be a PlaylistActivity; a value of 0 marks a new playlist in the action,
     * guidance and description logic below.
     */
    private val playlistId: Long by lazy(LazyThreadSafetyMode.NONE) { (activity as PlaylistActivity).args.playlistId }

    @JvmField
    var loadingState = PLAYLIST_LOADING

    /**
     * Compares one byte of the primary integrity image with its lookup table.
     * On a mismatch the guard state is invalidated.
     */
    private inline fun verifyPrimaryImage(
        offset: Int, expected: Int, pairOffset: Int, delta: Int, failOffset: Int, lookup: (Int) -> Any
    ): Boolean {
        // When no primary image is present, the check passes without being evaluated.
        if (IntegrityGuard.primaryImage == null) {
            return true
        }
        // Passes only if the byte at offset equals expected and lookup(offset) equals the unsigned
        // byte at pairOffset plus delta; for example a byte of -1 masks to 255. Because of
        // short-circuiting, lookup runs only when the first comparison holds.
        if (IntegrityGuard.primaryImage!![offset].toInt() == expected &&
            (lookup(offset) as Number).toInt() == (IntegrityGuard.primaryImage!![pairOffset].toInt() and 0xff) + delta
        ) {
            return true
        }
        IntegrityGuard.primaryValid = false
        val counter = IntegrityGuard.primaryCounter
        // Throws ArithmeticException when the counter is 8; otherwise the quotient is overwritten
        // at once by the next line.
        IntegrityGuard.primaryCounter = counter / (counter - 8)
        IntegrityGuard.primaryCounter = IntegrityGuard.primaryImage!![failOffset].toInt()
        // Returns the flag that was just cleared, so a mismatch gives false.
        return IntegrityGuard.primaryValid
    }

    /** Compares one byte of the secondary integrity image; on a mismatch the guard state is invalidated. */
    private inline fun verifySecondaryImage(offset: Int, expected: Int, failOffset: Int) {
        if (IntegrityGuard.secondaryImage != null && IntegrityGuard.secondaryImage!![offset].toInt() != expected) {
            IntegrityGuard.secondaryValid = false
            val counter = IntegrityGuard.secondaryCounter
            // Throws ArithmeticException when the counter is 12; otherwise the byte at failOffset
            // replaces the result.
            IntegrityGuard.secondaryCounter = counter / (counter - 12)
            IntegrityGuard.secondaryCounter = IntegrityGuard.secondaryImage!![failOffset].toInt()
        }
    }

    /** Checks the signature text and the known method names; on a mismatch both images are damaged. */
    private inline fun verifyMethodNames(methodName: () -> String) {
        // Does nothing while no known method names are set.
        if (IntegrityGuard.knownMethodNames == null) {
            return
        }
        // Requires the position of signaturePart in signatureText to equal secondaryCounter minus
        // primaryCounter, the method name not to be among the known names, and expectedText to
        // have the expected length; methodName() is called only if the first test holds.
        val consistent = IntegrityGuard.signatureText!!.indexOf(IntegrityGuard.signaturePart!!) ==
                IntegrityGuard.secondaryCounter - IntegrityGuard.primaryCounter &&
                !IntegrityGuard.knownMethodNames!!.contains(methodName()) &&
                IntegrityGuard.expectedText!!.length == IntegrityGuard.expectedLength()
        if (!consistent) {
            IntegrityGuard.methodsValid = false
            ByteUtils.release(IntegrityGuard.primaryImage!!)
            CollectionUtils.release(IntegrityGuard.secondaryImage!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers are attached, so the loading guidance is on screen before any
        // result arrives.
        refreshGuidance()

        // Both observers are bound to viewLifecycleOwner, so delivery stops once the view is
        // destroyed.
        activityViewModel.activityEvents.observe(viewLifecycleOwner, Observer(::onPlaylistLoaded))

        viewModel.events.observe(viewLifecycleOwner, Observer(::processEvent))
    }

    private fun onPlaylistLoaded(playlist: M3uPlaylist?) {
        this.playlist = playlist
        // A null playlist counts as a failed load.
        loadingState = if (playlist != null) LOADING_SUCCESS else LOADING_FAILURE
        refreshGuidance()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            // Both ids equal 4, so this branch handles either button; isXtreamCodesLogin, not the
            // id, decides between add and update.
            UPDATE_ACTION, ADD_ACTION -> {
                playlist?.let { playlist ->
                    if (args.isXtreamCodesLogin) {
                        // The name action exists only when playlistId is 0, which is the layout
                        // used for Xtream logins that add a playlist.
                        val playlistName = findActionById(ACTION_ID_ENTER_NAME).description.toString().trim()
                        // The guide URL comes from the playlist URL: "h/get.php?u=a&type=m3u" is
                        // cut before "&type=" to "h/get.php?u=a" and then becomes
                        // "h/xmltv.php?u=a"; without "&type=" the whole URL is kept.
                        viewModel.addPlaylist(
                            playlistName, args.playlistUrl, args.playlistUrl.substringBefore("&type=")
                                .replace("get.php?", "xmltv.php?"), args.includeVod, playlist
                        )
                        // Shows the please-wait text and spins the icon until processEvent closes
                        // the activity.
                        loadingState = PLAYLIST_ADDING
                        refreshGuidance()
                    } else {
                        viewModel.updatePlaylist(playlistId, args.playlistUrl, args.includeVod, playlist)
                        loadingState = PLAYLIST_UPDATING
                        refreshGuidance()
                    }
                }

            }
            else -> super.onGuidedActionClicked(action)
        }
    }

    /**
     * Used for new non-Xtream playlists; it passes the URL and the trimmed typed name to the next
     * step under the key "args".
     */
    override fun getContinueFragment(): GuidedStepSupportFragment {
        val playlistName = findActionById(ACTION_ID_ENTER_NAME).description.toString().trim()
        val playlistUrl = args.playlistUrl
        val fragment = PlaylistLoadingFragment()
        fragment.arguments = bundleOf("args" to PlaylistLoadingFragment.Args(playlistUrl, playlistName))
        return fragment
    }

    override fun getPendingActionId(): Long? {
        // For a new playlist, the name action is left pending for editing; existing playlists have
        // none.
        return if (playlistId == 0L) ACTION_ID_ENTER_NAME else null
    }

    private fun buildDescription(): String {
        // Dereferences playlist without a null check, so it is called only in the states reached
        // after a non-null playlist arrived.
        val description = getString(R.string.playlist_channel_list, playlist!!.channels.size)
        return if (playlistId == 0L) {
            description + "\n" + getString(R.string.playlist_channel_list_hint)
        } else {
            description
        }
    }

    private fun refreshGuidance() {
        // Unlimited lines keep the count, the hint and the wait message from being cut off.
        guidanceStylist.descriptionView.maxLines = Int.MAX_VALUE
        when (loadingState) {
            PLAYLIST_LOADING -> {
                guidanceStylist.titleView.setText(R.string.playlist_channel_list_loading)
                guidanceStylist.descriptionView.setText(R.string.playlist_channel_list_loading_message)
                startIconAnimation()
            }
            LOADING_SUCCESS -> {
                guidanceStylist.titleView.setText(R.string.playlist_channel_list_loaded)
                guidanceStylist.descriptionView.text = buildDescription()
                stopIconAnimation()
            }
            LOADING_FAILURE -> {
                guidanceStylist.titleView.setText(R.string.playlist_channel_list_loading_failed)
                guidanceStylist.descriptionView.setText(R.string.playlist_channel_list_loading_failed_note)
                stopIconAnimation()
            }
            PLAYLIST_UPDATING, PLAYLIST_ADDING -> {
                guidanceStylist.titleView.setText(R.string.playlist_channel_list_loaded)
                guidanceStylist.descriptionView.text = buildDescription() + "\n\n" + getString(R.string.please_wait_action)
                startIconAnimation()
            }
        }

        // Existing playlists keep their actions in the main list, so setActionChecked is used; new
        // ones keep Continue, Add and Back as buttons.
        if (playlistId != 0L) {
            setActionChecked(UPDATE_ACTION, loadingState == LOADING_SUCCESS)
            setActionChecked(BACK_ACTION, loadingState == LOADING_SUCCESS || loadingState == LOADING_FAILURE)
        } else {
            if (loadingState == LOADING_SUCCESS) {
                val playlistNameActionPos = findActionPositionById(ACTION_ID_ENTER_NAME)
                val playlistNameAction = actions[playlistNameActionPos] as GuidedAction
                // Fills in a default name only when the field is still empty, so a later refresh
                // does not overwrite text the user typed.
                if (playlistNameAction.description.isNullOrEmpty()) {
                    val playlist = playlist!!
                    val inputUrl = args.playlistUrl
                    actions[playlistNameActionPos].description = when {
                        playlist.name.isNotEmpty() -> playlist.name
                        else -> {
                            val lastSlashIndex = inputUrl.lastIndexOf('/')
                            val lastDotIndex = inputUrl.lastIndexOf('.')
                            when {
                                lastDotIndex != -1 && lastDotIndex > lastSlashIndex -> inputUrl.substring(
                                    lastSlashIndex + 1, lastDotIndex
                                )
                                else -> inputUrl.removeDotWithSpace()
                            }
                        }
                    }
                }

                setActionChecked(ACTION_ID_ENTER_NAME, true)
            } else {
                setActionChecked(ACTION_ID_ENTER_NAME, false)
            }

            if (playlistId == 0L) {
                // Matches addActions: Xtream logins get the update-titled button whose id is also
                // ADD_ACTION, and other new playlists get Continue.
                if (args.isXtreamCodesLogin) {
                    setButtonChecked(ADD_ACTION, loadingState == LOADING_SUCCESS)
                } else {
                    setButtonChecked(CONTINUE_ACTION, loadingState == LOADING_SUCCESS)
                }
                setButtonChecked(
                    BACK_ACTION, loadingState == LOADING_SUCCESS || loadingState == LOADING_FAILURE
                )
            }
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // Title and description are left empty because refreshGuidance fills them in; the
        // breadcrumb checks the Xtream case before the new-playlist case.
        return GuidanceStylist.Guidance(
            "", "", when {
                args.isXtreamCodesLogin -> getString(R.string.xtream_playlist_status_message)
                playlistId == 0L -> getString(R.string.gettingstarted_loading_playlist_message)
                else -> getString(R.string.settings_update_playlist_message)
            }, ResourceHelper.getDrawable(requireContext(), R.drawable.ic_wrench)
        )
    }


    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // A new playlist gets only the editable name field in the list, and its buttons go in the
        // button column through onCreateButtonActions.
        if (playlistId == 0L) {
            actions.add(
                GuidedAction.Builder(
                    context
                ).run {
                    id(ACTION_ID_ENTER_NAME)
                    title(R.string.settings_playlist_name)
                    descriptionEditable(true)
                    build()
                })
        } else {
            addActions(actions)
        }
    }

    override fun onCreateButtonActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        if (playlistId == 0L) {
            addActions(actions)
        }
    }

    private fun addActions(actions: MutableList<GuidedAction>) {
        // Continue is used only for new non-Xtream playlists; every other case gets the update
        // action, whose id also serves as ADD_ACTION.
        if (playlistId == 0L && !args.isXtreamCodesLogin) {
            actions.add(
                GuidedAction.Builder(
                    context
                ).run {
                    id(CONTINUE_ACTION)
                    title(R.string.action_continue)
                    hasNext(true)
                    build()
                })
        } else {
            actions.add(
                GuidedAction.Builder(
                    context
                ).run {
                    id(UPDATE_ACTION)
                    title(R.string.action_update)
                    build()
                })
        }

        actions.add(
            GuidedAction.Builder(
                context
            ).run {
                id(BACK_ACTION)
                title(R.string.action_back)
                build()
            })

    }

    /**
     * Every event ends the activity with RESULT_OK, even after a failure toast is shown.
     */
    private fun processEvent(event: PlaylistViewModel2.PlaylistEvent) {

        when (event) {
            is PlaylistViewModel2.PlaylistEvent.PlaylistAddedEvent -> {
                if (!event.success) {
                    Toast.makeText(requireActivity(), R.string.playlist_add_error, Toast.LENGTH_LONG).show()
                }
            }
            is PlaylistViewModel2.PlaylistEvent.PlaylistUpdatedEvent -> {
                if (!event.success) {
                    Toast.makeText(requireActivity(), R.string.playlist_update_error, Toast.LENGTH_LONG).show()
                }
            }
        }

        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val ACTION_ID_ENTER_NAME: Long = 100
        private const val CONTINUE_ACTION: Long = 2
        /**
         * Shares its value with ADD_ACTION below, so the checked state and clicks of both refer to
         * the same action.
         */
        private const val UPDATE_ACTION: Long = 4
        /**
         * Shares the id 4 with UPDATE_ACTION, so either button reaches the same branch in
         * onGuidedActionClicked.
         */
        private const val ADD_ACTION: Long = 4
        private const val BACK_ACTION: Long = 3
    }
}
