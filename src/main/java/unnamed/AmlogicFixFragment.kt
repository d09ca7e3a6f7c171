/*
 * Shows a three-choice preference screen that sets a channel's amlogic fix to default (null), on
 * or off. The view model's lazy initializer first compares bytes of AppConfig's shared blocks with
 * expected values and clears AppConfig flags on a mismatch, then obtains the view model. The
 * observed channel decides which choice carries the selected icon. Clicking a choice writes it
 * through the view model and pops the parent fragment's child back stack.
 */
package unnamed

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.ui.channeloptions.ChannelOptionsActivity
import unnamed.Channel3 as Channel

class AmlogicFixFragment : BasePreferenceFragment() {

    /**
     * Assumes the host activity is a ChannelOptionsActivity; the channel id used for writes comes
     * from its args.
     */
    private val args: ChannelOptionsActivity.Args by lazy {
        (activity as ChannelOptionsActivity).args
    }
    /**
     * Runs once, on first access from onViewCreated or a click, so the checks below happen at that
     * moment rather than when the fragment is constructed.
     */
    private val viewModel: AmlogicFixViewModel by lazy {
        // Integrity check of the native data block
        if (AppConfig.blockA != null) {
            if (AppConfig.blockA!![184] != 50.toByte() ||
                (IntegrityValueA.INSTANCE(184) as Number).toInt() != (AppConfig.blockA!![187].toInt() and 0xff) + 32
            ) {
                AppConfig.flagA = false
                val unit = AppConfig.unitShort
                // This is integer division, so it throws ArithmeticException when unitShort is 8;
                // otherwise the next line overwrites the result.
                AppConfig.unitShort = unit / (unit - 8)
                AppConfig.unitShort = AppConfig.blockA!![9200].toInt()
            }
        }
        // Check of the app signature
        if (AppConfig.blockJ != null) {
            if (AppConfig.blockJ!![364] != 123.toByte()) {
                AppConfig.flagB = false
                val unit = AppConfig.unitLong
                // Integer division that throws ArithmeticException when unitLong is 12; otherwise
                // the next line overwrites the value.
                AppConfig.unitLong = unit / (unit - 12)
                AppConfig.unitLong = AppConfig.blockJ!![44772].toInt()
            }
        }
        // Check of the application class
        if (AppConfig.allowedNames != null) {
            // All three tests must hold: the title's index in the summary equals unitLong minus
            // unitShort, the method name (or the default name) is absent from allowedNames, and
            // the label has the expected length.
            val passed = AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                    !AppConfig.allowedNames!!.contains(AppConfig.invokeMethodAlt?.name ?: AppConfig.defaultMethodName()) &&
                    AppConfig.appLabel!!.length == AppConfig.expectedLabelLength()
            if (!passed) {
                AppConfig.flagC = false
                SignatureHasher.consumeBytes(AppConfig.blockA!!)
                CollectionUtils.consumeBytes(AppConfig.blockJ!!)
            }
        }
        val factory = AmlogicFixViewModelFactory(this)
        // A null blockA counts as passed; on a mismatch the result is flagA, which was just set to
        // false, so the else branch below is taken.
        val checkPassed = if (AppConfig.blockA != null) {
            if (AppConfig.blockA!![56] == 48.toByte() &&
                (IntegrityValueB.INSTANCE(56) as Number).toInt() == (AppConfig.blockA!![62].toInt() and 0xff) + 50
            ) {
                true
            } else {
                AppConfig.flagA = false
                val unit = AppConfig.unitShort
                AppConfig.unitShort = unit / (unit - 8)
                AppConfig.unitShort = AppConfig.blockA!![2688].toInt()
                AppConfig.flagA
            }
        } else {
            true
        }
        if (checkPassed) {
            ViewModelProvider(this, factory).get(AmlogicFixViewModel::class.java)
        } else {
            ViewModelProvider(this, this as ViewModelProvider.Factory).get(AmlogicFixViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission of the channel refreshes the icons; a null channel closes the screen
        // instead.
        viewModel.liveData.observe(viewLifecycleOwner, ::updatePreferences)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.amlogic_fix, rootKey)
        MediaSessionCompat.`֏`(this, false)
    }

    override fun onPreferenceTreeClick(pref: Preference): Boolean {
        if (super.onPreferenceTreeClick(pref)) return true

        // Maps each key to the tri-state setting, where null means the default rather than off;
        // any other key is treated as a programming error.
        val flag = when (pref.key) {
            "amlogicFixDefault" -> null
            "amlogicFixOn" -> true
            "amlogicFixOff" -> false
            else -> throw IllegalStateException("Unhandled preference, key: ${pref.key}")
        }

        viewModel.setAmlogicFix(args.channelId, flag)
        // Closes this screen right after saving, so the new choice is not redrawn here.
        parentFragment?.childFragmentManager?.let { fm ->
            fm.popBackStackImmediateSafe()
        }
        return true
    }

    private fun updatePreferences(channel: Channel?) {
        if (channel == null) {
            parentFragment?.childFragmentManager?.let { fm ->
                fm.popBackStackImmediateSafe()
            }
            return
        }

        MediaSessionCompat.`֏`(this, true)

        val amlogicFix = channel.isAmlogicFixEnabled
        val offIcon = DrawableResolver.resolve(this, false, 1)
        val onIcon =
            DrawableResolver.resolveAlt(this)

        // Pairs each key with its value. For example, with amlogicFix == true only amlogicFixOn
        // gets onIcon and is scrolled to, while the other two get offIcon.
        listOf("amlogicFixDefault", "amlogicFixOn", "amlogicFixOff").zip(
            listOf(
                null,
                true,
                false
            )
        ) { prefKey, flag ->
            if (amlogicFix == flag) {
                findPreference<Preference>(prefKey)?.icon = onIcon
                scrollToPreference(prefKey)
            } else {
                findPreference<Preference>(prefKey)?.icon = offIcon
            }
        }

        // Refreshes the default choice's summary on each update, separately from the icons.
        preferenceManager
            ?.findPreference<Preference>("amlogicFixDefault")
            ?.summary = DrawableResolver.getAmlogicSummary(this)
    }

}
