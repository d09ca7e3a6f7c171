/*
 * Shows a message dialog with a "don't show again" checkbox. Confirming it runs a series of checks
 * on AppConfig data: two native data blocks, the app's own package signature and the application
 * context class, each of which can clear a CHECK_FLAG. Each check first fills its shared AppConfig
 * state under its own lock with a double-checked null test, then compares, so loading must come
 * before reading. The flags and the checkbox then decide AppSettings.INSTANCE.showFullScanDialog,
 * and a parent fragment that implements FragmentCallback is asked to refresh.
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

class DontShowAgainDialogFragment : BaseDialogFragment() {

    /**
     * Not written by this class; onDestroyView clears it only when something has set it.
     */
    var cache: HashMap<*, *>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        cache?.clear()
    }

    override fun onStart() {
        // This runs after super.onStart has shown the dialog, so the AlertDialog's buttons exist
        // and the positive one can take the initial focus.
        super.onStart()

        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The parent is null because the view is handed to the AlertDialog through setView, which
        // is also why InflateParams is suppressed.
        val dialogView = layoutInflater.inflate(2131492902, null)

        val tvMessage: TextView = dialogView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.setText(2131755072)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setPositiveButton(2131755071) { _, _ ->
                val cbDontShowAgain: CheckBox = dialogView.findViewById<CheckBox>(R.id.cbDontShowAgain)
                // Inverted: a checked box means the dialog should not appear again.
                val showAgain = !cbDontShowAgain.isChecked

                // First check of the native data block
                val notMainThread1 = !isMainThread()
                if (notMainThread1 && ResourceHelper.resourceConfig("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
                    AppConfig.CHECK_FLAG_A = false
                }
                // A load is attempted only when the block is missing and the call is off the main
                // thread. On the main thread with no block loaded, the comparison below is skipped
                // entirely.
                val loadNative1 = AppConfig.blockC == null && notMainThread1
                if (AppConfig.blockC == null && loadNative1) {
                    // A second thread that waited on lockA finds blockC already set and does not
                    // load it again.
                    synchronized(AppConfig.lockA) {
                        if (AppConfig.blockC == null) {
                            AppConfig.initBlockC(bytesFromJNI())
                        }
                    }
                }
                if (AppConfig.blockC != null || loadNative1) {
                    // Both conditions must hold. The byte at index 21 is masked with 0xff, so a
                    // byte of -1 reads as 255, and adding 37 gives 292 for f122(20) to match.
                    val passed = AppConfig.blockC!![20].toInt() == 21 &&
                            f122(20) == (AppConfig.blockC!![21].toInt() and 0xff) + 37
                    if (!passed) {
                        AppConfig.CHECK_FLAG_A = false
                        val unitShort = AppConfig.unitShort
                        AppConfig.unitShort = unitShort / (unitShort - 8)
                        AppConfig.unitShort = AppConfig.blockC!![420].toInt()
                    }
                }

                // Second check of the native data block
                val notMainThread2 = !isMainThread()
                if (notMainThread2 && ResourceHelper.resourceConfig("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
                    AppConfig.CHECK_FLAG_A = false
                }
                val loadNative2 = AppConfig.blockC == null && notMainThread2
                if (AppConfig.blockC == null && loadNative2) {
                    synchronized(AppConfig.lockA) {
                        if (AppConfig.blockC == null) {
                            AppConfig.initBlockC(bytesFromJNI())
                        }
                    }
                }
                // This check follows the same pattern on indices 2 and 8 with f112, and it also
                // clears CHECK_FLAG_A, so either native check failing is enough to turn off the
                // full-scan dialog.
                if (AppConfig.blockC != null || loadNative2) {
                    val passed = AppConfig.blockC!![2].toInt() == -9 &&
                            f112(2) == (AppConfig.blockC!![8].toInt() and 0xff) + 17
                    if (!passed) {
                        AppConfig.CHECK_FLAG_A = false
                        val unitShort = AppConfig.unitShort
                        AppConfig.unitShort = unitShort / (unitShort - 8)
                        AppConfig.unitShort = AppConfig.blockC!![-18].toInt()
                    }
                }

                // Check of the first package signature
                val notMainThread3 = !isMainThread()
                if (notMainThread3 && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    AppConfig.CHECK_FLAG_B = false
                }
                val loadSignature = AppConfig.blockL == null && notMainThread3
                if (AppConfig.blockL == null && loadSignature) {
                    synchronized(AppConfig.lockB) {
                        if (AppConfig.blockL == null) {
                            // The first signature entry of this app's own package, fetched with
                            // AppConfig.signatureFlags(), is handed to initBlockL as bytes.
                            val appCtx = appContext
                            val signature = appCtx.packageManager
                                .getPackageInfo(appCtx.packageName, AppConfig.signatureFlags())
                                .signatures[0]
                                .toByteArray()
                            AppConfig.initBlockL(signature)
                        }
                    }
                }
                if (AppConfig.blockL != null || loadSignature) {
                    // Only the byte at index 178 is compared, so blockL must hold at least 179
                    // entries or this line throws.
                    if (AppConfig.blockL!![178].toInt() != -97) {
                        AppConfig.CHECK_FLAG_B = false
                        val unitLong = AppConfig.unitLong
                        AppConfig.unitLong = unitLong / (unitLong - 12)
                        AppConfig.unitLong = AppConfig.blockL!![-17266].toInt()
                    }
                }

                // Check of the application context class
                val notMainThread4 = !isMainThread()
                if (notMainThread4 && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    AppConfig.CHECK_FLAG_C = false
                }
                val loadNames = AppConfig.allowedNames == null && notMainThread4
                if (AppConfig.allowedNames == null && loadNames) {
                    synchronized(AppConfig.lockC) {
                        if (AppConfig.allowedNames == null) {
                            val appCtx = appContext
                            val contextClass = appCtx.javaClass
                            // Null when no public method of the context class carries the name
                            // returned by invokeMethodName().
                            AppConfig.invokeMethod = appContext.javaClass.methods
                                .firstOrNull { it.name == AppConfig.invokeMethodName() }
                            AppConfig.superclassName = contextClass.superclass.simpleName

                            // Public method names, inherited ones included, are collected into a
                            // set, so overloads collapse to a single entry.
                            val names = appContext.javaClass.methods
                                .map { it.name }
                                .toHashSet()
                            if (appContext.javaClass.interfaces.any { it == AppConfig.proxyInterface() }) {
                                names.add(AppConfig.extraMethodName())
                            }
                            AppConfig.allowedNames = names

                            AppConfig.appTitle = appCtx.javaClass.simpleName
                            AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                            AppConfig.appSummary = AppConfig.superclassName
                        }
                    }
                }
                if (AppConfig.allowedNames != null || loadNames) {
                    val summary = AppConfig.appSummary!!
                    val title = AppConfig.appTitle!!
                    // The check fails in three cases: the superclass name does not contain the
                    // class name at offset unitLong - unitShort (indexOf gives -1 when it is
                    // absent), checkedName() is among the method names, or the superclass name has
                    // a length other than superclassNameLength().
                    if (summary.indexOf(title) != AppConfig.unitLong - AppConfig.unitShort ||
                        AppConfig.allowedNames!!.contains(AppConfig.checkedName()) ||
                        AppConfig.superclassName!!.length != AppConfig.superclassNameLength()
                    ) {
                        AppConfig.CHECK_FLAG_C = false
                        // Both blocks must be non-null here, or the !! throws before anything is
                        // wiped.
                        ByteUtils.wipe(AppConfig.blockA!!)
                        CollectionUtils.wipe(AppConfig.blockJ!!)
                    }
                }

                // Compare a character of the purchase's channel name
                if (MediaSessionCompat.ސ) {
                    // The result is null when there is no purchase, no channel name or a name
                    // shorter than nine characters, and a null result passes only if
                    // expectedChar() also returns null.
                    val channelChar = BillingManager.instance.inAppPurchase?.channelName?.getOrNull(8)
                    val expectedChar = AppConfig.expectedChar()
                    if (channelChar != expectedChar) {
                        AppConfig.CHECK_FLAG_D = false
                    }
                }

                // Only flags A and B gate the dialog here. C and D are set above but are not
                // combined into this value.
                AppSettings.INSTANCE.showFullScanDialog = AppConfig.CHECK_FLAG_A && AppConfig.CHECK_FLAG_B && showAgain

                (parentFragment as? FragmentCallback)?.refresh()
            }
            .setNegativeButton(2131755044, null)
            .create()

        dialog.window?.apply {
            setBackgroundDrawableResource(2131034178)
            attributes?.windowAnimations = 2131820549
        }

        return dialog
    }
}
