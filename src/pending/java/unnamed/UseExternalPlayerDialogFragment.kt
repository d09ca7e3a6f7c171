/*
 * Builds a dialog from an inflated layout with a checkbox, and its positive button runs a chain of
 * checks before saving whether the dialog should show again. Each check follows one pattern on
 * IntegrityGuard state. It loads data once under double-checked locking: bytes from native code,
 * the app's signing certificate, or reflected facts about the application context class. It then
 * compares chosen entries and clears a pass flag on mismatch. The saved showHideGroupDialog value
 * combines the native and signature flags with the inverted checkbox, and a ChannelOptionsFragment
 * parent is then refreshed.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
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

class UseExternalPlayerDialogFragment : BaseDialogFragment() {

    /**
     * Runs after super.onStart(), which shows the dialog, so getButton can return the positive
     * button to focus; a missing dialog or button skips this.
     */
    override fun onStart() {
        super.onStart()
        val alertDialog = dialog as? AlertDialog
        val positiveButton = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton?.requestFocus()
    }

    /**
     * The layout is inflated with a null parent because setView attaches it to the AlertDialog,
     * which is why the InflateParams lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val dialogView = inflater.inflate(2131492902, null)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.setText(2131755079)
        
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(2131755080)
            .setView(dialogView)
            .setPositiveButton(2131755078) { _, _ ->
                val cbDontShowAgain = dialogView.findViewById<CheckBox>(R.id.cbDontShowAgain)
                val dontShowAgain = cbDontShowAgain.isChecked
                // A ticked checkbox means the dialog should not appear again, so its state is
                // inverted.
                val showAgain = !dontShowAgain

                // Each check below clears its flag when it fails
                val checkNative = !isMainThread()
                // Off the main thread, any navigation type other than D-pad clears the flag before
                // any bytes are compared.
                if (checkNative && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    IntegrityGuard.nativeCheckPassed = false
                }
                // Loading happens only when nothing is cached and the code is off the main thread;
                // on the main thread with nothing cached, the condition below is also false and
                // the comparison is skipped.
                val loadNative = IntegrityGuard.nativeBytes == null && checkNative
                if (IntegrityGuard.nativeBytes == null && loadNative) {
                    synchronized(IntegrityGuard.nativeBytesLock) {
                        // Re-tested under the lock so that concurrent callers store the native
                        // bytes only once.
                        if (IntegrityGuard.nativeBytes == null) {
                            IntegrityGuard.storeNativeBytes(bytesFromJNI())
                        }
                    }
                }
                if (IntegrityGuard.nativeBytes != null || loadNative) {
                    // Passes only when entry 20 equals 21 and f122(20) equals entry 21, read as
                    // unsigned, plus 37; an entry 21 of -1 reads as 255, so f122(20) must return
                    // 292.
                    if (!(IntegrityGuard.nativeBytes!![20] == 21.toByte() &&
                                f122(20) == (IntegrityGuard.nativeBytes!![21].toInt() and 0xff) + 37)
                    ) {
                        IntegrityGuard.nativeCheckPassed = false
                        val counter = IntegrityGuard.nativeCounter
                        IntegrityGuard.nativeCounter = counter / (counter - 8)
                        IntegrityGuard.nativeCounter = IntegrityGuard.nativeBytes!![420].toInt()
                    }
                }

                // Same pattern on the native bytes with other entries; bytes cached by the first
                // check are reused.
                val checkNativeAgain = !isMainThread()
                if (checkNativeAgain && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    IntegrityGuard.nativeCheckPassed = false
                }
                val loadNativeAgain = IntegrityGuard.nativeBytes == null && checkNativeAgain
                if (IntegrityGuard.nativeBytes == null && loadNativeAgain) {
                    synchronized(IntegrityGuard.nativeBytesLock) {
                        if (IntegrityGuard.nativeBytes == null) {
                            IntegrityGuard.storeNativeBytes(bytesFromJNI())
                        }
                    }
                }
                if (IntegrityGuard.nativeBytes != null || loadNativeAgain) {
                    // Here entry 2 must be -9 and f112(2) must equal entry 8 unsigned plus 17, for
                    // example 145 when entry 8 is -128.
                    if (!(IntegrityGuard.nativeBytes!![2] == (-9).toByte() &&
                                f112(2) == (IntegrityGuard.nativeBytes!![8].toInt() and 0xff) + 17)
                    ) {
                        IntegrityGuard.nativeCheckPassed = false
                        val counter = IntegrityGuard.nativeCounter
                        IntegrityGuard.nativeCounter = counter / (counter - 8)
                        IntegrityGuard.nativeCounter = IntegrityGuard.nativeBytes!![-18].toInt()
                    }
                }

                val checkSignature = !isMainThread()
                if (checkSignature && IntegrityGuard.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    IntegrityGuard.signatureCheckPassed = false
                }
                val loadSignature = IntegrityGuard.signatureBytes == null && checkSignature
                if (IntegrityGuard.signatureBytes == null && loadSignature) {
                    synchronized(IntegrityGuard.signatureLock) {
                        if (IntegrityGuard.signatureBytes == null) {
                            val context = appContext
                            // The first signing certificate, fetched with the flags from
                            // signatureFlags(), is cached as its encoded bytes.
                            val signature = context.packageManager
                                .getPackageInfo(context.packageName, IntegrityGuard.signatureFlags()).signatures[0]
                                .toByteArray()
                            IntegrityGuard.storeSignatureBytes(signature)
                        }
                    }
                }
                if (IntegrityGuard.signatureBytes != null || loadSignature) {
                    // The signature check passes only when byte 178 of that encoding is -97.
                    if (IntegrityGuard.signatureBytes!![178] != (-97).toByte()) {
                        IntegrityGuard.signatureCheckPassed = false
                        val counter = IntegrityGuard.signatureCounter
                        IntegrityGuard.signatureCounter = counter / (counter - 12)
                        IntegrityGuard.signatureCounter = IntegrityGuard.signatureBytes!![-17266].toInt()
                    }
                }

                val checkContext = !isMainThread()
                if (checkContext && IntegrityGuard.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    IntegrityGuard.contextCheckPassed = false
                }
                val loadContextInfo = IntegrityGuard.contextMethodNames == null && checkContext
                if (IntegrityGuard.contextMethodNames == null && loadContextInfo) {
                    synchronized(IntegrityGuard.contextLock) {
                        if (IntegrityGuard.contextMethodNames == null) {
                            val context = appContext
                            val contextClass = context.javaClass
                            // Class.methods lists public methods including inherited ones, so the
                            // match may come from a superclass; it stays null when no name
                            // matches.
                            IntegrityGuard.targetMethod = appContext.javaClass.methods.firstOrNull {
                                it.name == IntegrityGuard.targetMethodName()
                            }
                            IntegrityGuard.contextSuperclassName = contextClass.superclass.simpleName
                            val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                            // Class.interfaces lists only interfaces the class itself declares, so
                            // the marker name is added only for a direct implementation.
                            if (appContext.javaClass.interfaces.any { it == IntegrityGuard.watchedInterface() }) {
                                methodNames.add(IntegrityGuard.interfaceMarkerName())
                            }
                            IntegrityGuard.contextMethodNames = methodNames
                            IntegrityGuard.contextClassName = context.javaClass.simpleName
                            IntegrityGuard.targetMethodCopy = IntegrityGuard.targetMethod
                            IntegrityGuard.contextSuperclassNameCopy = IntegrityGuard.contextSuperclassName
                        }
                    }
                }
                if (IntegrityGuard.contextMethodNames != null || loadContextInfo) {
                    val superclassName = IntegrityGuard.contextSuperclassNameCopy!!
                    val className = IntegrityGuard.contextClassName!!
                    // All three must hold. The index of the class's simple name inside its
                    // superclass's simple name must equal signatureCounter minus nativeCounter.
                    // The method set must lack forbiddenMethodName(), and the superclass name must
                    // have the expected length. A class App extending Application gives index 0,
                    // so the counters must be equal; an unrelated name gives -1. Failed earlier
                    // checks reassign those counters, so this result depends on them.
                    if (!(superclassName.indexOf(className) == IntegrityGuard.signatureCounter - IntegrityGuard.nativeCounter &&
                                !IntegrityGuard.contextMethodNames!!.contains(IntegrityGuard.forbiddenMethodName()) &&
                                IntegrityGuard.contextSuperclassName!!.length == IntegrityGuard.expectedSuperclassNameLength())
                    ) {
                        IntegrityGuard.contextCheckPassed = false
                        ub30.ؠ(IntegrityGuard.primaryBuffer!!)
                        c30.`֏`(IntegrityGuard.secondaryBuffer!!)
                    }
                }

                if (MediaSessionCompat.ސ) {
                    // getOrNull(8) takes the ninth element of the current token's value; a missing
                    // token or value, or one shorter than nine, gives null and clears the marker
                    // flag.
                    val marker = TokenStore.instance.currentToken()?.value()?.getOrNull(8)
                    val expectedMarker = IntegrityGuard.expectedMarkerChar()
                    if (marker == null || marker != expectedMarker) {
                        IntegrityGuard.markerCheckPassed = false
                    }
                }

                // Only the native and signature flags gate this setting; the context and marker
                // flags are not read here.
                AppSettings.showHideGroupDialog =
                    IntegrityGuard.nativeCheckPassed && IntegrityGuard.signatureCheckPassed && showAgain
                val parent = parentFragment
                // With any other parent the dialog only closes; a ChannelOptionsFragment parent
                // has its presenter refreshed and its activity finished with its exit transition.
                if (parent is ChannelOptionsFragment) {
                    val presenter = parent.presenter
                    presenter.refresh()
                    val activity = parent.activity
                    activity?.finishAfterTransition()
                }
            }
            .setNegativeButton(2131755044, null)
            .create()
        
        // Styling is applied after create(), once the window exists; a null window skips both the
        // background and the animation style.
        val window = dialog.window
        window?.setBackgroundDrawableResource(2131034178)
        val attributes = window?.attributes
        attributes?.windowAnimations = 2131820549
        
        return dialog
    }
}
