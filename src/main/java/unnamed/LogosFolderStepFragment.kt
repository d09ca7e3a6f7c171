/*
 * Lets the user pick a logos folder on a TV guided-step screen and saves the result to
 * AppSettings.INSTANCE.logosFolder. Row 101 and the permission callback lead to
 * requestStoragePermission, which either asks for READ_EXTERNAL_STORAGE or opens a folder chooser.
 * The chosen path comes back through onActivityResult into the description of row 100, and
 * Continue (id 0) saves that description. Before saving and before showing the stored value, a
 * series of checks reads and writes shared flags, counters and cached arrays on AppConfig. A
 * failed native or signature check makes the screen save and show an empty string instead of the
 * path.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.content.res.AppCompatResources
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f117
import ar.zalvilin.core.util.f118
import ar.zalvilin.core.util.f127
import ar.zalvilin.core.util.f128
import ar.zalvilin.core.util.hasStoragePermission
import ar.zalvilin.core.util.isMainThread
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

/**
 * Guided step for choosing the logos folder. It asks for storage permission, opens a folder
 * chooser, and saves the trimmed path to AppSettings.INSTANCE.logosFolder. Integrity checks decide whether
 * the real path or an empty string is saved and shown.
 */
class LogosFolderStepFragment :
    GuidedActionFragment() {

    /**
     * Request code 0 is the last argument passed to showFileChooser in requestStoragePermission.
     * Only a RESULT_OK result is used, and it writes the returned URI's path into row 100's
     * description. A null Intent or URI leaves the description null through the safe calls. The
     * row and the Continue button are then redrawn so the new path is visible before the user
     * saves it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            val actionIndex = findActionPositionById(100)
            val externalDirectoryAction = (actions[actionIndex])
            externalDirectoryAction.description = data?.data?.path
            notifyActionChanged(actionIndex)
            notifyButtonActionChanged(findButtonActionPositionById(0))
        }
    }

    /**
     * Request code 1 matches the requestPermissions call in requestStoragePermission. The method
     * calls requestStoragePermission again only when the first grant result is PERMISSION_GRANTED,
     * and in that case the folder chooser should open. A denial, or an empty result array from a
     * cancelled request, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val isRequestCodeEqualToOne = ((requestCode == 1))
        if (isRequestCodeEqualToOne) {
            val grantResultsIsNotEmpty = ((grantResults.isNotEmpty()))
            if (grantResultsIsNotEmpty) {
                val firstItemInGrantResultsIsEqualToPermissionGranted = ((grantResults[0] == PERMISSION_GRANTED))
                if (firstItemInGrantResultsIsEqualToPermissionGranted) {
                    requestStoragePermission()
                }
            }
        }
    }

    /**
     * The header always uses the permission-not-granted title and description, whatever the
     * current permission state. It has an empty breadcrumb and the folder icon.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val context = requireContext()
        val title = getString(R.string.permission_not_granted_title)
        val description = getString(R.string.permission_not_granted_description)
        val breadcrumb = ""
        val icon = AppCompatResources.getDrawable(context, R.drawable.outline_folder_24)
        return GuidanceStylist.Guidance(title, description, breadcrumb, icon)
    }

    /**
     * Adds two buttons. Id 0 (Continue) runs the check-and-save branch in onGuidedActionClicked.
     * Id 1 (Cancel) has no case there, so the base class handles it.
     */
    override fun onCreateButtonActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        GuidedAction.Builder(context)
            .apply {
                id(0)
                title(R.string.continue_)
            }
            .build()
            .let(actions::add)
        GuidedAction.Builder(context)
            .apply {
                id(1)
                title(R.string.cancel)
            }
            .build()
            .let(actions::add)
    }

    /**
     * Clicks are dispatched by id: 101 goes to the permission and chooser flow, 0 saves the
     * folder, and every other id goes to the base class.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            101L -> requestStoragePermission()
            0L -> {
                // Id 0 is reached both from the button and from action 100, through
                // onGuidedActionEditedAndProceed.
                val externalDirectoryPath = findActionById(100).description.toString()
                // Surrounding whitespace is removed before saving, so a path typed as "
                // /sdcard/logos " is stored as "/sdcard/logos".
                val trimmedExternalDirectoryPath = externalDirectoryPath.trim()

                // Integrity checks; the entered path is only stored while they pass.
                run {
                    // Checks run only off the main thread. On the main thread, loadNeeded is
                    // false, so nothing is loaded, and the block is skipped entirely unless
                    // jniBytes was already cached earlier.
                    val checksEnabled = !isMainThread()
                    // Configuration.navigation value 2 is NAVIGATION_DPAD. A device reporting any
                    // other navigation type clears nativeCheckPassed, even if the byte test below
                    // passes.
                    if (checksEnabled && appContext.resources.configuration.navigation != 2) {
                        AppConfig.nativeCheckPassed = false
                    }
                    val loadNeeded = AppConfig.jniBytes == null && checksEnabled
                    if (AppConfig.jniBytes == null && loadNeeded) {
                        // This is double-checked loading. The second null test inside jniLock
                        // stops two threads from both calling bytesFromJNI and overwriting each
                        // other's result.
                        synchronized(AppConfig.jniLock) {
                            if (AppConfig.jniBytes == null) {
                                AppConfig.setJniBytes(bytesFromJNI())
                            }
                        }
                    }
                    // The block is entered once bytes are cached or a load was just attempted. If
                    // bytesFromJNI produced no array, the !! below throws NullPointerException.
                    if (AppConfig.jniBytes != null || loadNeeded) {
                        // Both conditions must hold for an early return, which leaves the flags as
                        // they are: the byte at index 33 must equal the constant, and f128(33)
                        // must equal the unsigned byte at index 35 plus 15. For example, if that
                        // byte is 0xF0, its unsigned value is 240, so f128(33) must return 255.
                        if (AppConfig.jniBytes!![33].toInt() == -16 &&
                            (::f128)(33) == (AppConfig.jniBytes!![35].toInt() and 0xff) + 15
                        ) {
                            return@run
                        }
                        // Any mismatch clears nativeCheckPassed before the lines below throw. The
                        // flag is therefore already false when the exception leaves this method.
                        AppConfig.nativeCheckPassed = false
                        val counter = AppConfig.jniCounter
                        // When jniCounter is 8, the divisor is zero and this line throws
                        // ArithmeticException before the negative index is reached.
                        AppConfig.jniCounter = counter / (counter - 8)
                        // The negative index throws on purpose.
                        AppConfig.jniCounter = AppConfig.jniBytes!![-528].toInt()
                    }
                }

                // This is a second native check in the same form, using indices 102 and 107,
                // offset 91 and f118.
                run {
                    val checksEnabled = !isMainThread()
                    if (checksEnabled && appContext.resources.configuration.navigation != 2) {
                        AppConfig.nativeCheckPassed = false
                    }
                    val loadNeeded = AppConfig.jniBytes == null && checksEnabled
                    if (AppConfig.jniBytes == null && loadNeeded) {
                        synchronized(AppConfig.jniLock) {
                            if (AppConfig.jniBytes == null) {
                                AppConfig.setJniBytes(bytesFromJNI())
                            }
                        }
                    }
                    if (AppConfig.jniBytes != null || loadNeeded) {
                        if (AppConfig.jniBytes!![102].toInt() == -114 &&
                            (::f118)(102) == (AppConfig.jniBytes!![107].toInt() and 0xff) + 91
                        ) {
                            return@run
                        }
                        AppConfig.nativeCheckPassed = false
                        val counter = AppConfig.jniCounter
                        AppConfig.jniCounter = counter / (counter - 8)
                        // The negative index throws on purpose.
                        AppConfig.jniCounter = AppConfig.jniBytes!![-11628].toInt()
                    }
                }

                // The signature check caches the bytes of the package's first signing certificate
                // under signatureLock. It uses the same main-thread and D-pad gating as the blocks
                // above.
                run {
                    val checksEnabled = !isMainThread()
                    if (checksEnabled && AppConfig.resources.configuration.navigation != 2) {
                        AppConfig.signatureCheckPassed = false
                    }
                    val loadNeeded = AppConfig.signatureBytes == null && checksEnabled
                    if (AppConfig.signatureBytes == null && loadNeeded) {
                        synchronized(AppConfig.signatureLock) {
                            if (AppConfig.signatureBytes == null) {
                                val bytes = AppConfig.packageInfo().signatures!![0].toByteArray()
                                AppConfig.setSignatureBytes(bytes)
                            }
                        }
                    }
                    if (AppConfig.signatureBytes != null || loadNeeded) {
                        // Only the byte at index 339 is compared. Any other value clears
                        // signatureCheckPassed and changes signatureCounter, which the context
                        // check below reads.
                        if (AppConfig.signatureBytes!![339].toInt() != 13) {
                            AppConfig.signatureCheckPassed = false
                            val counter = AppConfig.signatureCounter
                            // When signatureCounter is 12, this divides by zero and throws
                            // ArithmeticException.
                            AppConfig.signatureCounter = counter / (counter - 12)
                            AppConfig.signatureCounter = AppConfig.signatureBytes!![4407].toInt()
                        }
                    }
                }

                // The context check records, through reflection on appContext's class, its public
                // method names, its simple name and its superclass's simple name. It also adds one
                // extra name when the class implements hookInterface. All of this is cached once
                // under contextLock.
                run {
                    val checksEnabled = !isMainThread()
                    if (checksEnabled && AppConfig.configuration.navigation != 2) {
                        AppConfig.contextCheckPassed = false
                    }
                    val loadNeeded = AppConfig.contextMethodNames == null && checksEnabled
                    if (AppConfig.contextMethodNames == null && loadNeeded) {
                        synchronized(AppConfig.contextLock) {
                            if (AppConfig.contextMethodNames == null) {
                                val context = appContext
                                val jc = context.javaClass
                                AppConfig.hookMethod = appContext.javaClass.methods.firstOrNull {
                                    it.name == AppConfig.hookMethodName()
                                }
                                AppConfig.superclassName = jc.superclass.simpleName
                                val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                                if (appContext.javaClass.interfaces.any { it == AppConfig.hookInterface() }) {
                                    methodNames.add(AppConfig.extraMethodName())
                                }
                                AppConfig.contextMethodNames = methodNames
                                AppConfig.contextClassName = context.javaClass.simpleName
                                // The copies are taken from the fields just set in the same locked
                                // section, so the later comparisons read consistent values.
                                AppConfig.hookMethodCopy = AppConfig.hookMethod
                                AppConfig.superclassNameCopy = AppConfig.superclassName
                            }
                        }
                    }
                    if (AppConfig.contextMethodNames != null || loadNeeded) {
                        val superclassNameCopy = AppConfig.superclassNameCopy!!
                        val contextClassName = AppConfig.contextClassName!!
                        // indexOf returns -1 when the class's simple name does not occur in the
                        // superclass's simple name. The difference signatureCounter - jniCounter
                        // must equal that position, which ties this check to the counters that the
                        // earlier failures change.
                        if (superclassNameCopy.indexOf(contextClassName) == AppConfig.signatureCounter - AppConfig.jniCounter) {
                            if (!AppConfig.contextMethodNames!!.contains(AppConfig.hookMethodName())) {
                                if (AppConfig.superclassName!!.length == AppConfig.expectedSuperclassNameLength()) {
                                    return@run
                                }
                            }
                        }
                        // On failure, the guarded arrays are scrambled and contextCheckPassed is
                        // cleared. That flag does not affect what this method saves.
                        AppConfig.contextCheckPassed = false
                        ByteUtils.scramble(AppConfig.guardedBytes!!)
                        CollectionUtils.scramble(AppConfig.guardedBytesCopy!!)
                    }
                }

                // Only when MediaSessionCompat.ހ() returns true does this read the character at
                // index 8 of the in-app purchase's channel name. A missing purchase, a missing
                // name or a name shorter than 9 characters gives null, which fails the comparison
                // unless the key is also null.
                if (MediaSessionCompat.ހ()) {
                    val purchase = BillingManager.instance
                    val channelInfo = purchase.getInAppPurchase()
                    val letter = channelInfo?.channelName?.getOrNull(8)
                    val key = AppConfig.purchaseKeyChar()

                    if (letter != key) {
                        AppConfig.purchaseCheckPassed = false
                    }
                }
                // Only the native and signature flags decide what is saved. None of the code here
                // sets any flag back to true, so after one failure, every later save stores an
                // empty string.
                val folder = if ((!(AppConfig.nativeCheckPassed)) || (!(AppConfig.signatureCheckPassed))) {
                    ""
                } else {
                    trimmedExternalDirectoryPath
                }
                AppSettings.INSTANCE.logosFolder = folder
                // The base class runs only after the setting has been written, so whatever it does
                // next, the new value is already stored.
                super.onGuidedActionClicked(action)
            }
            else -> super.onGuidedActionClicked(action)
        }
    }

    /**
     * Finishing an edit on row 100 returns 0, the id of Continue, so a typed path is saved the
     * same way as a chosen one. Other rows use the base behaviour.
     */
    override fun onGuidedActionEditedAndProceed(action: GuidedAction): Long {
        val result = when(action.id) {
            100L -> 0L
            else -> super.onGuidedActionEditedAndProceed(action)
        }
        return result
    }

    /**
     * Without permission, this asks for READ_EXTERNAL_STORAGE with request code 1 and waits for
     * onRequestPermissionsResult. With permission, it opens the chooser at once with the
     * logos-folder prompt.
     */
    fun requestStoragePermission() {
        if (!hasStoragePermission()) {
            requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 1)
        } else {
            val prompt = getString(R.string.settings_logos_folder_prompt)
            showFileChooser(this, prompt, true, emptyList(), 0)
        }
    }

    /**
     * Builds row 100 from the stored folder and runs the same kinds of checks as the save branch,
     * this time against the cached copy arrays. It then adds the permission row.
     */
    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val builder = GuidedAction.Builder(context)
            .apply {
                id(100)
                title(R.string.settings_logos_folder)
            }
        val logosFolder = AppSettings.INSTANCE.logosFolder

        // Integrity checks; the stored path is only shown while they pass.
        run {
            // The gating is the same as in the save branch: the checks run only off the main
            // thread, and a non-D-pad device clears nativeCheckPassed.
            val checksEnabled = !isMainThread()
            if (checksEnabled && appContext.resources.configuration.navigation != 2) {
                AppConfig.nativeCheckPassed = false
            }
            val loadNeeded = AppConfig.jniBytesCopy == null && checksEnabled
            if (AppConfig.jniBytesCopy == null && loadNeeded) {
                synchronized(AppConfig.jniLock) {
                    if (AppConfig.jniBytesCopy == null) {
                        AppConfig.setJniBytes(bytesFromJNI())
                    }
                }
            }
            if (AppConfig.jniBytesCopy != null || loadNeeded) {
                // The early return needs the byte at index 44 to equal the constant and f127(44)
                // to equal the unsigned byte at index 51 plus 82.
                if (AppConfig.jniBytesCopy!![44].toInt() == 38 &&
                    (::f127)(44) == (AppConfig.jniBytesCopy!![51].toInt() and 0xff) + 82
                ) {
                    return@run
                }
                AppConfig.nativeCheckPassed = false
                val counter = AppConfig.jniCounter
                // When jniCounter is 8, the divisor is zero and this line throws
                // ArithmeticException.
                AppConfig.jniCounter = counter / (counter - 8)
                AppConfig.jniCounter = AppConfig.jniBytesCopy!![1672].toInt()
            }
        }

        run {
            val checksEnabled = !isMainThread()
            if (checksEnabled && appContext.resources.configuration.navigation != 2) {
                AppConfig.nativeCheckPassed = false
            }
            val loadNeeded = AppConfig.jniBytesCopy == null && checksEnabled
            if (AppConfig.jniBytesCopy == null && loadNeeded) {
                synchronized(AppConfig.jniLock) {
                    if (AppConfig.jniBytesCopy == null) {
                        AppConfig.setJniBytes(bytesFromJNI())
                    }
                }
            }
            if (AppConfig.jniBytesCopy != null || loadNeeded) {
                // The second check on the copy array uses indices 100 and 103, offset 28 and f117.
                if (AppConfig.jniBytesCopy!![100].toInt() == -111 &&
                    (::f117)(100) == (AppConfig.jniBytesCopy!![103].toInt() and 0xff) + 28
                ) {
                    return@run
                }
                AppConfig.nativeCheckPassed = false
                val counter = AppConfig.jniCounter
                AppConfig.jniCounter = counter / (counter - 8)
                // The negative index throws on purpose.
                AppConfig.jniCounter = AppConfig.jniBytesCopy!![-11100].toInt()
            }
        }

        run {
            val checksEnabled = !isMainThread()
            if (checksEnabled && AppConfig.resources.configuration.navigation != 2) {
                AppConfig.signatureCheckPassed = false
            }
            val loadNeeded = AppConfig.signatureBytesCopy == null && checksEnabled
            if (AppConfig.signatureBytesCopy == null && loadNeeded) {
                synchronized(AppConfig.signatureLock) {
                    if (AppConfig.signatureBytesCopy == null) {
                        // Unlike the save branch, which always takes the first signature, this one
                        // picks the certificate at AppConfig.signatureIndex().
                        val bytes = AppConfig.packageInfo().signatures!![AppConfig.signatureIndex()].toByteArray()
                        AppConfig.setSignatureBytes(bytes)
                    }
                }
            }
            if (AppConfig.signatureBytesCopy != null || loadNeeded) {
                // Only the byte at index 318 is compared. A mismatch clears signatureCheckPassed
                // and changes signatureCounter before throwing.
                if (AppConfig.signatureBytesCopy!![318].toInt() != -17) {
                    AppConfig.signatureCheckPassed = false
                    val counter = AppConfig.signatureCounter
                    AppConfig.signatureCounter = counter / (counter - 12)
                    // The negative index throws on purpose.
                    AppConfig.signatureCounter = AppConfig.signatureBytesCopy!![-5406].toInt()
                }
            }
        }

        run {
            val checksEnabled = !isMainThread()
            if (checksEnabled && AppConfig.configuration.navigation != 2) {
                AppConfig.contextCheckPassed = false
            }
            // The reflection cache is shared with the save branch. Whichever method runs first off
            // the main thread fills it, and the other reuses it.
            val loadNeeded = AppConfig.contextMethodNames == null && checksEnabled
            if (AppConfig.contextMethodNames == null && loadNeeded) {
                synchronized(AppConfig.contextLock) {
                    if (AppConfig.contextMethodNames == null) {
                        val context = appContext
                        val jc = context.javaClass
                        AppConfig.hookMethod = appContext.javaClass.methods.firstOrNull {
                            it.name == AppConfig.hookMethodName()
                        }
                        AppConfig.superclassName = jc.superclass.simpleName
                        val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                        if (appContext.javaClass.interfaces.any { it == AppConfig.hookInterface() }) {
                            methodNames.add(AppConfig.extraMethodName())
                        }
                        AppConfig.contextMethodNames = methodNames
                        AppConfig.contextClassName = context.javaClass.simpleName
                        AppConfig.hookMethodCopy = AppConfig.hookMethod
                        AppConfig.superclassNameCopy = AppConfig.superclassName
                    }
                }
            }
            if (AppConfig.contextMethodNames != null || loadNeeded) {
                val superclassNameCopy = AppConfig.superclassNameCopy!!
                val contextClassName = AppConfig.contextClassName!!
                if (superclassNameCopy.indexOf(contextClassName) == AppConfig.signatureCounter - AppConfig.jniCounter) {
                    // Unlike the matching check in onGuidedActionClicked, this one tests altMethodName
                    // rather than hookMethodName.
                    if (!AppConfig.contextMethodNames!!.contains(AppConfig.altMethodName())) {
                        if (AppConfig.superclassName!!.length == AppConfig.expectedSuperclassNameLength()) {
                            return@run
                        }
                    }
                }
                // On failure, the guarded arrays are scrambled and contextCheckPassed is cleared.
                // That flag does not affect what this screen shows.
                AppConfig.contextCheckPassed = false
                ByteUtils.scramble(AppConfig.guardedBytes!!)
                CollectionUtils.scramble(AppConfig.guardedBytesCopy!!)
            }
        }

        // This uses the character at index 3 of the channel name and the alternate key. A name
        // shorter than 4 characters gives null.
        if (MediaSessionCompat.ހ()) {
            val purchase = BillingManager.instance
            val channelInfo = purchase.getInAppPurchase()
            val letter = channelInfo?.channelName?.getOrNull(3)
            val key = AppConfig.purchaseKeyCharAlt()

            if (letter != key) {
                AppConfig.purchaseCheckPassed = false
            }
        }

        // The stored path is shown only while both the native and signature flags are true.
        // Otherwise the row starts empty, and pressing Continue would save that empty text.
        builder.description(if (AppConfig.nativeCheckPassed && AppConfig.signatureCheckPassed) logosFolder else "")
        // The row is editable so the path can be typed directly. The edit ends up in the save
        // branch through onGuidedActionEditedAndProceed.
        builder.descriptionEditable(true)
        builder.build()
            .let { actions.add(it) }

        // Row 101 lets the user ask for storage permission again. Clicking it calls
        // requestStoragePermission.
        GuidedAction.Builder(context)
            .apply {
                id(101)
                title(R.string.request_permission)
            }
            .build()
            .let { actions.add(it) }
    }
}
