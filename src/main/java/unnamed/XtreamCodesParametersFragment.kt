/*
 * Lets the user edit the server address, username, password and output format of an Xtream Codes
 * playlist, starting from values parsed out of the playlist URL in the fragment args. Each field
 * is kept twice: once as the initial parsed value and once as the current edited value. Both sets
 * survive recreation through the saved-state bundle, and Apply changes is enabled only while some
 * current value differs from its initial one. Text fields read and write the current values
 * through an inner PreferenceDataStore, while the output format is chosen on a child screen and
 * picked up from DrawableResolver.selectedKey when the view is created. Applying builds a new
 * playlist URL and publishes it through the view model; a successful event moves the derived TV
 * guide source URL if it changed and pops this screen.
 */
package unnamed

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceDataStore
import ar.zalvilin.core.util.getArgs
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.core.util.toLowerCaseDefault
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XtreamCodesParametersFragment : BasePreferenceFragment() {
    @Parcelize
    data class Args(
        val playlistId: Long,
        val playlistUrl: String,
        val includeVod: Boolean
    ) : Parcelable

    private val args by lazy { getArgs<Args>() }

    /**
     * Values parsed from the playlist URL; they are the baseline that decides whether Apply
     * changes is enabled.
     */
    private var initialServerAddress = ""
    private var initialUsername = ""
    private var initialPassword = ""
    private var initialOutput = ""

    /**
     * Values being edited; the data store and the output screen write here.
     */
    private var serverAddress = ""
    private var username = ""
    private var password = ""
    private var output = ""

    private var progressDialog: Dialog? = null

    /**
     * The view model's events report the result of publish in onPreferenceTreeClick.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ModelFactory2()).get(PlaylistUpdatePublisher::class.java)
    }

    /**
     * On first creation the fields come from parsing args.playlistUrl, and on recreation they come
     * from the saved bundle. They are assigned before super.onCreate so they are ready when the
     * preferences are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val playlistUrl = args.playlistUrl

            val usernamePrefixIndex = playlistUrl.indexOf("/get.php?username=")
            val passwordPrefixIndex = playlistUrl.indexOf("&password=")
            val typePrefixIndex = playlistUrl.indexOf("&type=")
            val outputPrefixIndex = playlistUrl.indexOf("&output=")
            // Parsing proceeds only when all four markers exist in the order username, password,
            // type, output; otherwise every field stays empty.
            if (
                usernamePrefixIndex != -1 &&
                passwordPrefixIndex != -1 &&
                typePrefixIndex != -1 &&
                outputPrefixIndex != -1 &&
                usernamePrefixIndex < passwordPrefixIndex &&
                passwordPrefixIndex < typePrefixIndex &&
                typePrefixIndex < outputPrefixIndex
            ) {
                initialServerAddress = playlistUrl.substring(0, usernamePrefixIndex)

                // Adding 18 skips the length of "/get.php?username=", and the value is
                // URL-decoded, giving "a b" in the example above.
                initialUsername = Uri.decode(playlistUrl.substring(
                    usernamePrefixIndex + 18,
                    passwordPrefixIndex
                ))

                // Adding 10 skips "&password=", and the value ends at "&type=", so the type value
                // itself is discarded.
                initialPassword = Uri.decode(playlistUrl.substring(
                    passwordPrefixIndex + 10,
                    typePrefixIndex
                ))

                // Adding 8 skips "&output=", and the rest of the URL after toLowerCaseDefault is
                // matched. Only m3u8 or hls map to HLS; "ts" and anything unrecognized map to
                // MPEG-TS.
                initialOutput = when (playlistUrl.substring(outputPrefixIndex + 8).toLowerCaseDefault()) {
                    "m3u8", "hls" -> "HLS"
                    else -> "MPEG-TS"
                }

                // Current values start equal to the initial ones, so Apply changes starts
                // disabled.
                serverAddress = initialServerAddress
                username = initialUsername
                password = initialPassword
                output = initialOutput
            }
        } else {
            // These are non-null because onSaveInstanceState always writes all of these keys.
            initialServerAddress = savedInstanceState.getString(KEY_INITIAL_SERVER_ADDRESS)!!
            initialUsername = savedInstanceState.getString(KEY_INITIAL_USERNAME)!!
            initialPassword = savedInstanceState.getString(KEY_INITIAL_PASSWORD)!!
            initialOutput = savedInstanceState.getString(KEY_INITIAL_OUTPUT)!!
            serverAddress = savedInstanceState.getString(KEY_SERVER_ADDRESS)!!
            username = savedInstanceState.getString(KEY_USERNAME)!!
            password = savedInstanceState.getString(KEY_PASSWORD)!!
            output = savedInstanceState.getString(KEY_OUTPUT)!!
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Dismisses a progress dialog that is still showing, because the observer that would close it
     * is tied to viewLifecycleOwner and stops with the view.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    /**
     * All eight keys are written unconditionally, which the non-null assertions in onCreate rely
     * on.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(KEY_SERVER_ADDRESS, serverAddress)
        outState.putString(KEY_USERNAME, username)
        outState.putString(KEY_PASSWORD, password)
        outState.putString(KEY_OUTPUT, output)
        outState.putString(KEY_INITIAL_SERVER_ADDRESS, initialServerAddress)
        outState.putString(KEY_INITIAL_USERNAME, initialUsername)
        outState.putString(KEY_INITIAL_PASSWORD, initialPassword)
        outState.putString(KEY_INITIAL_OUTPUT, initialOutput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every event, success or failure, closes the dialog opened by applyChanges.
        viewModel.events.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
            progressDialog = null

            if (it.success) {
                // The TV guide source URL is derived from the playlist URL
                val oldTvgSourceUrl = args.playlistUrl.substringBefore("&type=")
                    .replace("get.php?", "xmltv.php?")

                val newTvgSourceUrl = it.playlistUrl.substringBefore("&type=")
                    .replace("get.php?", "xmltv.php?")

                if (oldTvgSourceUrl != newTvgSourceUrl) {
                    // The update runs in GlobalScope on the IO dispatcher, so it is not cancelled
                    // when this screen is popped just below.
                    GlobalScope.launch(Dispatchers.IO) {
                        updateXtreamCodesTvgSourceUrl(oldTvgSourceUrl, newTvgSourceUrl)
                    }
                }

                // Success leaves this screen by popping the parent's child back stack.
                parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.settings_failed_to_update_playlist),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // A selection left in DrawableResolver.selectedKey becomes the new output. Clearing it
        // afterwards keeps a later view creation from applying it again.
        DrawableResolver.selectedKey?.let {
            output = it

            findPreference<Preference>("output")?.summary = output

            updateApplyChangesEnabled()

            DrawableResolver.selectedKey = null
        }
    }

    /**
     * Enabled when any of the four current values differs from its initial value.
     */
    private fun updateApplyChangesEnabled() {
        findPreference<Preference>("applyChanges")?.isEnabled = serverAddress != initialServerAddress ||
        username != initialUsername ||
        password != initialPassword ||
        output != initialOutput
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "applyChanges" -> {
                // A non-cancelable dialog blocks further input until an event arrives from the
                // view model.
                progressDialog = showProgress(
                    requireActivity(),
                    true,
                    requireActivity().getString(R.string.loading),
                    null,
                    null
                )
                progressDialog!!.setCancelable(false)

                // The output label maps back to the URL value: HLS to m3u8 and MPEG-TS to ts.
                val playlistUrl = PlaylistRepository.buildPlaylistUrl(
                    serverAddress,
                    username,
                    password,
                    when (output) {
                        "HLS" -> "m3u8"
                        "MPEG-TS" -> "ts"
                        else -> ""
                    }
                )

                // Republishes under the same playlistId; the result comes back through
                // viewModel.events in onViewCreated.
                viewModel.publish(args.playlistId, playlistUrl, false)

                return true
            }

            "output" -> {
                (parentFragment as? BasePreferenceFragment2)?.startPreferenceFragment(XtreamCodesOutputFragment().apply {
                    // The child screen is given the current output so it can show which format is
                    // selected.
                    arguments = bundleOf("args" to XtreamCodesOutputFragment.Args(
                        output
                    ))
                })

                return true
            }
        }

        return super.onPreferenceTreeClick(preference)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
            title = getString(R.string.parameters)
        }

        // One store shared by the three text preferences routes their reads and writes to the
        // fields of this fragment.
        val dataStore = ParametersDataStore()

        addPreference("serverAddress", getString(R.string.server_address), dataStore)
        addPreference("username", getString(R.string.username), dataStore)
        addPreference("password", getString(R.string.password), dataStore)
        // Output takes the current value directly instead of the data store, because it changes
        // only through its child screen.
        addPreference("output", getString(R.string.settings_output_format), output)
        addPreference("applyChanges", getString(R.string.apply_changes))

        // Runs after applyChanges is added, because before that findPreference would return null
        // and nothing would be set.
        updateApplyChangesEnabled()
    }

    /**
     * Bundle keys for the saved state; each key is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private companion object {
        const val KEY_SERVER_ADDRESS = "server_address"
        const val KEY_USERNAME = "username"
        const val KEY_PASSWORD = "password"
        const val KEY_OUTPUT = "output"
        const val KEY_INITIAL_SERVER_ADDRESS = "initial_server_address"
        const val KEY_INITIAL_USERNAME = "initial_username"
        const val KEY_INITIAL_PASSWORD = "initial_password"
        const val KEY_INITIAL_OUTPUT = "initial_output"
    }

    private inner class ParametersDataStore : PreferenceDataStore() {
        /**
         * Keys other than the three text fields fall back to defValue.
         */
        override fun getString(key: String, defValue: String?): String? =
            when (key) {
                "serverAddress" -> serverAddress
                "username" -> username
                "password" -> password
                else -> defValue
            }

        override fun putString(key: String, value: String?) {
            // A null value is ignored, leaving the field unchanged.
            value ?: return

            when (key) {
                "serverAddress" -> serverAddress = value
                "username" -> username = value
                "password" -> password = value
            }

            // Every accepted write re-evaluates Apply changes, so it turns on or off as the user
            // edits.
            updateApplyChangesEnabled()
        }
    }
}
