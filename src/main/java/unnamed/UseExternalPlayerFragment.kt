/*
 * Shows a preference screen for one channel with three choices for the external player: default,
 * on and off. The view model is created lazily through a factory that passes the channel id from
 * the host ChannelOptionsActivity. That first access also runs checks on the shared AppConfig
 * state. The observed channel drives which option is marked. A click stores the choice and pops
 * this screen off the parent's back stack.
 */
package unnamed

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.ui.channeloptions.ChannelOptionsActivity
import unnamed.Channel3 as Channel

class UseExternalPlayerFragment : BasePreferenceFragment() {
    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity. It is
     * evaluated on first use, after attachment.
     */
    private val args: ChannelOptionsActivity.Args by lazy {
        (activity as ChannelOptionsActivity).args
    }

    /**
     * The body runs once, on the first access from onViewCreated or from a click. Unlike
     * autoUpdateCoroutine, it never loads blockA or blockJ and only checks them when they are
     * already present.
     */
    private val viewModel: UseExternalPlayerViewModel by lazy {
        // Integrity check of the native byte block
        if (AppConfig.blockA != null) {
            // Fixed positions 184 and 187 are used with an offset of 32. For example, a byte of
            // -16 at 187 must match a lookup value of 240 + 32 = 272.
            if (!(AppConfig.blockA!![184] == 50.toByte() &&
                        (IntegrityValueA.INSTANCE.invoke(184) as Number).toInt() ==
                        (AppConfig.blockA!![187].toInt() and 0xff) + 32)
            ) {
                AppConfig.flagA = false
                AppConfig.unitShort /= AppConfig.unitShort - 8
                AppConfig.unitShort = AppConfig.blockA!![9200].toInt()
            }
        }

        // Integrity check of the signature bytes
        if (AppConfig.blockJ != null) {
            if (AppConfig.blockJ!![364] != 123.toByte()) {
                AppConfig.flagB = false
                AppConfig.unitLong /= AppConfig.unitLong - 12
                AppConfig.unitLong = AppConfig.blockJ!![44772].toInt()
            }
        }

        // Integrity check of the application class
        if (AppConfig.allowedNames != null) {
            // Same three-part test as in autoUpdateCoroutine, but using invokeMethod with
            // fallbackMethodName() as the default.
            if (!(AppConfig.appTitleSnapshot!!.indexOf(AppConfig.appSummary!!) == AppConfig.unitLong - AppConfig.unitShort &&
                        !AppConfig.allowedNames!!.contains(
                            AppConfig.invokeMethod?.name ?: AppConfig.fallbackMethodName()
                        ) &&
                        AppConfig.appTitle!!.length == AppConfig.appLabelLength())
            ) {
                AppConfig.flagC = false
                ByteUtils.clear(AppConfig.blockA!!)
                CollectionUtils.wipe(AppConfig.blockJ!!)
            }
        }

        // The factory ignores modelClass and always builds UseExternalPlayerViewModel for
        // args.channelId, so it serves only that class.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UseExternalPlayerViewModel(args.channelId) as T
        }

        // This is true when blockA is absent or the check passes. On failure it yields flagA,
        // which was just set to false.
        val integrityOk = if (AppConfig.blockA != null) {
            if (AppConfig.blockA!![56] == 48.toByte() &&
                (IntegrityValueB.INSTANCE.invoke(56) as Number).toInt() ==
                (AppConfig.blockA!![62].toInt() and 0xff) + 50
            ) {
                true
            } else {
                AppConfig.flagA = false
                AppConfig.unitShort /= AppConfig.unitShort - 8
                AppConfig.unitShort = AppConfig.blockA!![2688].toInt()
                AppConfig.flagA
            }
        } else {
            true
        }

        if (integrityOk) {
            ViewModelProvider(this, factory).get(UseExternalPlayerViewModel::class.java)
        } else {
            // Reached only after a failed check; the cast does not succeed
            ViewModelProvider(this, this as ViewModelProvider.Factory).get(UseExternalPlayerViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Every
        // channel emission redraws the three option icons.
        viewModel.channel.observe(viewLifecycleOwner) { channel ->
            updatePreferences(channel)
        }
        findPreference<Preference>("useExternalPlayerDefault")?.summary = DrawableResolver.getExternalPlayerSummary(this)
    }

    // 2132017152 is the XML resource of this preference screen
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) =
        setPreferencesFromResource(2132017152, rootKey).also {
            // Passes false right after the screen is inflated. updatePreferences passes true once
            // a channel arrives.
            MediaSessionCompat.`֏`(this, false)
        }

    override fun onPreferenceTreeClick(pref: Preference): Boolean {
        // Clicks handled by the base class are consumed before the key mapping below.
        if (super.onPreferenceTreeClick(pref)) return true

        // Maps the key to a three-state value, where null means the default. Any key not listed
        // throws, so a new preference in the XML needs a branch here.
        val useExternalPlayer = when (pref.key) {
            "useExternalPlayerDefault" -> null
            "useExternalPlayerOn" -> true
            "useExternalPlayerOff" -> false
            else -> throw IllegalStateException("Unhandled preference, key: ${pref.key}")
        }

        viewModel.setUseExternalPlayer(args.channelId, useExternalPlayer)

        // The screen closes right after the choice is stored.
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()

        return true
    }

    private fun updatePreferences(channel: Channel?) {
        if (channel == null) {
            // A null channel closes the screen instead of drawing options.
            parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
            return
        }

        MediaSessionCompat.`֏`(this, true)

        val useExternalPlayer = channel.useExternalPlayer

        // The option matching the channel's value receives defaultIcon, and the other two receive
        // checkedIcon.
        val checkedIcon = DrawableResolver.resolve(this, false, 1)
        val defaultIcon = DrawableResolver.resolveAlt(this)

        val keys = arrayOf("useExternalPlayerDefault", "useExternalPlayerOn", "useExternalPlayerOff")
        // These values pair with keys by index, so reordering one array requires reordering the
        // other.
        val useExternalPlayerOptions = arrayOf<Boolean?>(null, true, false)

        for ((index, checkedKey) in keys.withIndex()) {
            // The comparison treats null as a value, so a channel with null marks
            // useExternalPlayerDefault. Since null, true and false cover every Boolean? value,
            // exactly one key matches and is scrolled into view.
            if (useExternalPlayer == useExternalPlayerOptions[index]) {
                findPreference<Preference>(checkedKey)?.icon = defaultIcon
                scrollToPreference(checkedKey)
            } else {
                findPreference<Preference>(checkedKey)?.icon = checkedIcon
            }
        }
    }
}
