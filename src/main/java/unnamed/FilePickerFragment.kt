/*
 * Lists folders and files as leanback guided-action rows and hands the chosen path back to the
 * hosting activity as a file Uri. The view model delivers each listing through LiveData.
 * navigateTo asks it for a new folder, and updateActions rebuilds the rows when the list arrives.
 * The navigating flag blocks further moves between those two steps. currentFolderPath and
 * folderPathToFocus are kept in the saved state, so the folder and the row to focus survive
 * recreation.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.tv.ui.filepicker.FilePickerActivity
import java.io.File
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.leanback.widget.OnChildViewHolderSelectedListener

class FilePickerFragment : GuidedActionFragment() {
    /**
     * The cast requires the host to be a FilePickerActivity; any other host throws on first use of
     * args.
     */
    private val args by lazy { (activity as FilePickerActivity).getArgs() }
    private val viewModel by lazy { ViewModelProvider(this, FolderViewModelFactory(this)).get(FilePickerViewModel::class.java) }

    /**
     * Listing row ids start here and only grow, so no row id ever collides with the button ids 0
     * and 1. onGuidedActionClicked relies on this to tell rows from buttons.
     */
    private var nextActionId = 100L
    private var navigating: Boolean = false

    lateinit var currentFolderPath: String

    // used for back navigation so it's focused
    private var folderPathToFocus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation this falls back to the external storage root; after recreation the
        // saved folder wins.
        currentFolderPath = savedInstanceState?.getString(KEY_CURRENT_FOLDER_PATH)
                ?: Environment.getExternalStorageDirectory().absolutePath
        folderPathToFocus = savedInstanceState?.getString(KEY_FOLDER_PATH_TO_FOCUS)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CURRENT_FOLDER_PATH, currentFolderPath)
        outState.putString(KEY_FOLDER_PATH_TO_FOCUS, folderPathToFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        guidedActionsStylist.actionsGridView.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {

            private var selectedViewHolder: RecyclerView.ViewHolder? = null

            // Starts the marquee on the newly selected title and stops it on the previously
            // selected one, so only one row scrolls at a time.
            override fun onChildViewHolderSelected(parent: RecyclerView, holder: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                (holder as? GuidedActionsStylist.ViewHolder)?.titleView?.apply {
                    // setting to null causes ellipsize to be applied to editText
                    keyListener = null
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    isSelected = true
                }

                (selectedViewHolder as? GuidedActionsStylist.ViewHolder)?.titleView?.apply {
                    // setting false causes MARQUEE in editText to be removed
                    isSelected = false
                }

                // Remembered so that the next selection can stop this row's marquee.
                selectedViewHolder = holder
            }
        })

        // Each listing the view model emits replaces all rows; observing on the view lifecycle
        // stops updates once the view is destroyed.
        viewModel.getFiles().observe(viewLifecycleOwner, Observer { updateActions(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object : GuidedActionsStylist() {
            override fun onProvideItemLayoutId(): Int = R.layout.guidedaction_row
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
                getFolderTitle(),
                args.prompt,
                null,
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_file_folder)
        )
    }

    // Buttons, not rows: updateActions replaces the rows with each folder's listing.
    override fun onCreateButtonActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The button that picks the current folder appears only in folder-selection mode.
        if (args.isFolderSelection) {
            actions.add(
                    GuidedAction.Builder(context)
                            .id(ACTION_CHOOSE_FOLDER)
                            .title(R.string.file_picker_choose_folder)
                            .build()
            )
        }

        actions.add(
                GuidedAction.Builder(context)
                        .id(ACTION_CANCEL)
                        .title(2131755044)
                        .build()
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        if (action.id >= ACTION_FOLDER_FIRST) {
            // Row position equals list position because updateActions builds exactly one row per
            // file, in order. The empty-listing placeholder also has an id of 100 or more, but
            // with an empty list getOrNull yields null and the click does nothing.
            val index = actions.indexOf(action)
            val file = (viewModel.getFiles().value ?: emptyList()).getOrNull(index) ?: return

            if (file.isFolder) {
                navigateTo(file.path, false)
            } else {
                returnResult(file.path)
            }
        } else when (action.id) {
            ACTION_CHOOSE_FOLDER -> {
                returnResult(currentFolderPath)
            }

            else -> super.onGuidedActionClicked(action)
        }
    }

    private fun updateActions(files: List<FileItem>) {
        // A listing has arrived, so navigateTo may run again.
        navigating = false

        var currentIndex = 0
        var desiredFocusPos = 0

        actions = if (files.isEmpty()) {
            val stringId = if (args.isFolderSelection) {
                R.string.file_picker_empty_folder
            } else {
                R.string.file_picker_empty
            }

            mutableListOf(
                    GuidedAction.Builder(context)
                            .id(nextActionId++)
                            .title(stringId)
                            .editable(false)
                            .build()
            )
        } else {
            // If the parent listing is [Movies, Music, Photos] and folderPathToFocus is the Music
            // path, desiredFocusPos ends as 1 and that row gets focus. With no match, focus stays
            // on row 0.
            files.mapTo(ArrayList()) { file ->
                if (file.path == folderPathToFocus) {
                    desiredFocusPos = currentIndex
                }

                currentIndex += 1

                GuidedAction.Builder(context)
                        .id(nextActionId++)
                        .icon(if (file.isFolder) R.drawable.ic_file_folder else R.drawable.ic_file)
                        .title(file.name)
                        .build()
            }
        }

        setSelectedPositionWithDelay(guidedActionsStylist, desiredFocusPos)
    }

    private fun getFolderTitle(): String {
        // This is an exact string match, so only the storage root itself gets the storage title. A
        // path such as /storage/emulated/0/Music gets the title "Music".
        return if (currentFolderPath == Environment.getExternalStorageDirectory().absolutePath) {
            getString(R.string.file_picker_storage)
        } else {
            currentFolderPath.substringAfterLast('/')
        }
    }

    fun navigateTo(folderPath: String, returnToParent: Boolean) {
        // This drops repeated clicks until updateActions receives the new listing and clears the
        // flag.
        if (navigating) {
            return
        }

        navigating = true

        // set to current so it's focused on when navigating back to here
        folderPathToFocus = if (returnToParent) {
            // Going up makes the folder being left the focus target, so its row is selected in the
            // parent listing.
            currentFolderPath
        } else {
            null
        }
        currentFolderPath = folderPath

        // fade the title out, then show the new one
        val titleView = guidanceStylist.titleView
        // The title is read after currentFolderPath changes, so it names the target folder. It is
        // applied only when the fade-out ends.
        val title = getFolderTitle()
        titleView.animate().alpha(0f).setDuration(100L).withEndAction {
            titleView.text = title
            titleView.animate().alpha(1f)
        }

        // The view model's result comes back through the observer set in onViewCreated, which then
        // calls updateActions.
        viewModel.listFiles(folderPath, args.isFolderSelection, args.fileExts)
    }

    private fun returnResult(filePath: String) {
        // If the fragment is no longer attached, no result is set and nothing happens.
        activity?.let { activity ->
            activity.setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(filePath))))
            activity.finish()
        }
    }

    companion object {
        private const val KEY_CURRENT_FOLDER_PATH = "current_folder_path"
        private const val KEY_FOLDER_PATH_TO_FOCUS = "folder_path_to_focus"

        private const val ACTION_CHOOSE_FOLDER = 0L
        private const val ACTION_CANCEL = 1L
        private const val ACTION_FOLDER_FIRST = 100L
    }
}
