/*
 * Builds a confirmation dialog with a message and a don't-show-again checkbox. Confirming runs a
 * series of checks against AppConfig and then saves the card-style setting. The saved value is
 * true only when flagA, flagB and an unchecked box all hold. After saving, the dialog closes the
 * parent settings screen if there is one. Each check loads its data once under a lock, compares
 * chosen values, and clears one of AppConfig's flags on a mismatch.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f112
import ar.zalvilin.core.util.f122
import ar.zalvilin.core.util.isMainThread

class DontShowAgainDialogFragment2: BaseDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog is AlertDialog) {
            // Auto-focus the positive button
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // getButton may return null, so the focus request is skipped in that case.
            button?.requestFocus()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent because the AlertDialog attaches it through
        // setView.
        val dialogView = inflater.inflate(R.layout.dialog_checkbox, null)
        val message = dialogView.findViewById<TextView>(ViewIds.tvMessage)
        message.setText(R.string.dialog_message_allow_non_premium)

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_allow_non_premium)
            .setView(dialogView)
            .setPositiveButton(R.string.dialog_whatever) {_, _ ->
                val checkboxer = dialogView.findViewById<CheckBox>(ViewIds.cbDontShowAgain)
                // flag is true when the box is left unchecked.
                var flag = !checkboxer.isChecked

                // Integrity checks: each block clears its AppConfig flag when the stored data doesn't match
                if (!isMainThread() && AppContextHolder.getAppContext().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagA = false

                // Double-checked loading: the unlocked test skips the lock once blockC is set, and
                // the repeat under lockA stops concurrent callers from loading the native bytes
                // twice. Loading happens only when isMainThread() is false.
                if (AppConfig.blockC == null && !isMainThread()) synchronized(AppConfig.lockA) {
                    if (AppConfig.blockC == null) AppConfig.setBlockGroupB(bytesFromJNI())
                }
                if (AppConfig.blockC != null || !isMainThread()) AppConfig.run {
                    // Compares one byte of blockC and the result of f122 with fixed expected
                    // values; any mismatch clears flagA.
                    if (blockC!![20] != 21.toByte() || f122(20) != 37 + (blockC!![21].toInt() and 255)) {
                        flagA = false
                        unitShort /= (unitShort - 8)
                        unitShort = blockC!![420].toInt()
                    }
                }

                if (!isMainThread() && AppContextHolder.getAppContext().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagA = false

                // Repeats the lazy load so that the second comparison has data even if the first
                // block was skipped.
                if (AppConfig.blockC == null && !isMainThread()) synchronized(AppConfig.lockA) {
                    if (AppConfig.blockC == null) AppConfig.setBlockGroupB(bytesFromJNI())
                }
                if (AppConfig.blockC != null || !isMainThread()) AppConfig.run {
                    // A second blockC check, this time using f112 and different offsets; a
                    // mismatch also clears flagA.
                    if (blockC!![2] != 247.toByte() || f112(2) != 17 + (blockC!![8].toInt() and 255)) {
                        flagA = false
                        unitShort /= (unitShort - 8)
                        unitShort = blockC!![-18].toInt()
                    }
                }

                // This navigation test clears flagB instead of flagA.
                if (!isMainThread() && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagB = false

                if (AppConfig.blockD == null && !isMainThread()) synchronized(AppConfig.lockB) {
                    if (AppConfig.blockD == null) {
                        val appContext = AppContextHolder.getAppContext()
                        // blockD holds the bytes of the first signature in the package info, read
                        // with the flags stored in invokeMethodAlt.
                        AppConfig.setSignatureBytes(appContext.packageManager.getPackageInfo(appContext.packageName, AppConfig.invokeMethodAlt).signatures[0].toByteArray())
                    }
                }
                if (AppConfig.blockD != null || !isMainThread()) AppConfig.run {
                    // Only a single byte of the signature is compared.
                    if (blockD!![178] != 159.toByte()) {
                        flagB = false
                        unitLong /= (unitLong - 12)
                        unitLong = blockD!![-17266].toInt()
                    }
                }

                if (!isMainThread() && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagC = false

                // Loaded once under lockC by reflection on the runtime class of the application
                // context. It records a public method named lookupMethodName, the simple names of
                // the class and its superclass, and the set of all public method names. blockB is
                // added to that set when the class implements blockE.
                if (AppConfig.allowedNames == null && !isMainThread()) synchronized(AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        val appContext = AppContextHolder.getAppContext()
                        AppConfig.invokeMethod = appContext::class.java.methods.find { it.name == AppConfig.lookupMethodName }
                        AppConfig.appLabel = appContext::class.java.superclass.simpleName
                        AppConfig.allowedNames = AppContextHolder.getAppContext()::class.java.methods.map { it.name }.toHashSet().also {
                            if (AppContextHolder.getAppContext()::class.java.interfaces.any {
                                    it == AppConfig.blockE
                                }) it.add(AppConfig.blockB)
                        }
                        AppConfig.appTitle = appContext::class.java.simpleName
                        AppConfig.appSummary = AppConfig.invokeMethod
                        AppConfig.savedAppLabel = AppConfig.appLabel
                    }
                }
                if (AppConfig.allowedNames != null || !isMainThread()) AppConfig.run {
                    // flagC is cleared unless all of these hold: the class's simple name appears
                    // in the superclass name at index unitLong - unitShort, excludedName is not a
                    // public method name, and the superclass name has length expectedLabelLength.
                    if (savedAppLabel!!.indexOf(appTitle!!) != unitLong - unitShort
                        || AppConfig.allowedNames!!.contains(excludedName)
                        || appLabel!!.length != expectedLabelLength) {
                        flagC = false
                        ub30.ؠ(blockG!!)
                        c30.`֏`(blockF!!)
                    }
                }

                // A missing trial period, or a name shorter than nine characters, yields null from
                // the safe calls, which then counts as a mismatch against a non-null
                // expectedKeyChar.
                if (MediaSessionCompat.ސ && BillingManager.instance.trialPeriod?.name()?.getOrNull(8) != AppConfig.expectedKeyChar) AppConfig.flagD = false

                // flagC and flagD do not affect the saved value.
                AppSettings.setIsInfoPanelCardStyleEnabled(AppConfig.flagA && AppConfig.flagB && flag)

                (parentFragment as? RootSettingsFragment)?.apply {
                    // This runs only when the dialog is hosted by a RootSettingsFragment: it
                    // closes that fragment's controller, then finishes its activity with the exit
                    // transition.
                    controller.close()
                    activity?.finishAfterTransition()
                }
            }
            .setNegativeButton(R.string.dialog_cancel_2, null)
            .create()

        // The window is styled after create() so that a window exists to receive the background
        // and animation.
        dialog.window?.setBackgroundDrawableResource(R.drawable.simple_dialog_background)
        dialog.window?.attributes?.windowAnimations = R.style.ScaleDialogAnimation

        return dialog
    }

}
