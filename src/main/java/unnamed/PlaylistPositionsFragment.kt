/*
 * Lets the user reorder the enabled playlists in a TV grid. Center or enter picks up the focused
 * row, up and down move it, and a second press drops it and saves the new order. Every emission of
 * the view model's playlists live data goes to updatePlaylists. That method runs a chain of
 * integrity and purchase checks to choose a sort mode, then filters, sorts and submits the list to
 * the grid's adapter. Key events from the grid go to onInterceptKeyEvent, which swaps entries in
 * the shared playlists list. setMoving toggles the flashing frame and movingPosition, and hands
 * the list to the view model when the row ended at a different index.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f113
import ar.zalvilin.core.util.f117
import ar.zalvilin.core.util.f123
import ar.zalvilin.core.util.f127
import ar.zalvilin.core.util.f8
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.isGooglePlayInstalled
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.view.FlashingFrameView
import kotlinx.android.extensions.LayoutContainer

/**
 * A preference fragment whose own preference screen carries only a title. The reorderable grid is
 * a separate layout that onViewCreated inflates next to the preference list view.
 */
class PlaylistPositionsFragment: BasePreferenceFragment() {
    // Integrity checks run before the view model is created
    private val viewModel: PlaylistPositionsViewModel by lazy {
        // The fragment is kept as a Fragment reference so both ViewModelProvider calls below can
        // take it as the owner.
        val fragment: Fragment = this
        Integrity.nativeData
        // Each block below runs only when its data holder is non-null. A null holder skips the
        // check and is treated as passing.
        if (Integrity.nativeData != null) {
            // Compares one byte of Integrity.nativeData with a fixed value, and a value from
            // IntegrityValueA with another byte plus an offset. Only a mismatch clears nativeOk
            // and rewrites nativeTrap. The expression on the last line of the block is evaluated
            // but not used.
            if (!(Integrity.nativeData!![184] == 50.toByte() &&
                        (IntegrityValueA.INSTANCE(184) as Number).toInt() == (Integrity.nativeData!![187].toInt() and 0xff) + 32)) {
                Integrity.nativeOk = false
                val counter = Integrity.nativeTrap
                Integrity.nativeTrap = counter / (counter - 8)
                Integrity.nativeTrap = Integrity.nativeData!![9200].toInt()
                Integrity.nativeOk
            }
        }
        Integrity.signatureData
        if (Integrity.signatureData != null) {
            // A single-byte comparison on signatureData. On a mismatch, signatureOk is cleared and
            // signatureTrap is rewritten, first from a division of its old value and then from a
            // byte of signatureData.
            if (Integrity.signatureData!![364] != 123.toByte()) {
                Integrity.signatureOk = false
                val counter = Integrity.signatureTrap
                Integrity.signatureTrap = counter / (counter - 12)
                Integrity.signatureTrap = Integrity.signatureData!![44772].toInt()
                Integrity.signatureOk
            }
        }
        Integrity.methodNames
        if (Integrity.methodNames != null) {
            // All three parts must hold: the token's index in classText equals signatureTrap minus
            // nativeTrap, the method-name set lacks the looked-up or fallback name, and the label
            // has the expected length. If any part fails, contextOk is cleared and both byte
            // arrays are passed to processBytes and clearBytes, so later checks that read them see
            // whatever those calls leave.
            if (!(Integrity.classText!!.indexOf(Integrity.classToken!!) == Integrity.signatureTrap - Integrity.nativeTrap &&
                        !Integrity.methodNames!!.contains(Integrity.lookedUpMethod?.name ?: Integrity.fallbackMethodName()) &&
                        Integrity.classLabel!!.length == Integrity.labelLength())) {
                Integrity.contextOk = false
                ByteUtils.processBytes(Integrity.nativeData!!)
                CollectionUtils.clearBytes(Integrity.signatureData!!)
                Integrity.contextOk
            }
        }
        // Built before the last check so that the branch at the end only has to choose between it
        // and the fragment-as-factory cast.
        val factory = ViewModelProvider.NewInstanceFactory()
        Integrity.nativeData
        val valid: Boolean
        // The same native-data test as above but at other offsets and with IntegrityValueB. Its
        // result, or nativeOk after a failure, decides which factory creates the view model. A
        // null nativeData counts as valid.
        if (Integrity.nativeData != null) {
            if (Integrity.nativeData!![56] == 48.toByte() &&
                    (IntegrityValueB.INSTANCE(56) as Number).toInt() == (Integrity.nativeData!![62].toInt() and 0xff) + 50) {
                valid = true
            } else {
                Integrity.nativeOk = false
                val counter = Integrity.nativeTrap
                Integrity.nativeTrap = counter / (counter - 8)
                Integrity.nativeTrap = Integrity.nativeData!![2688].toInt()
                valid = Integrity.nativeOk
            }
        } else {
            valid = true
        }
        if (valid) {
            // Normal path: NewInstanceFactory builds PlaylistPositionsViewModel with its
            // no-argument constructor, scoped to this fragment.
            ViewModelProvider(fragment, factory).get(PlaylistPositionsViewModel::class.java)
        } else {
            // Failure path: the fragment itself, cast to ViewModelProvider.Factory, is used as the
            // factory.
            ViewModelProvider(fragment, fragment as ViewModelProvider.Factory).get(PlaylistPositionsViewModel::class.java)
        }
    }
    /**
     * Assigned only in updatePlaylists, as a new mutable list on each emission.
     * onInterceptKeyEvent and setMoving read it and swap entries in place. Reading it before the
     * first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var playlists: MutableList<Playlist>
    /**
     * -1 means no row is being moved. Otherwise it is the grid index where move mode started,
     * which setMoving compares against on exit to decide whether to save.
     */
    @JvmField
    var movingPosition: Int = -1
    /**
     * The focused row's background, kept while the row is in move mode and put back when move mode
     * ends. Only one slot exists, so the code assumes a single moving row at a time.
     */
    private var savedBackground: Drawable? = null
    /**
     * Maps layout ids to the views found under the fragment's root view. It is created lazily by
     * findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view hierarchy. Clearing the map makes the next
        // lookup search the new root instead of returning old views.
        viewCache?.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reassigning the params makes the preference list only as tall as its content. Assigning
        // them through the setter requests a new layout.
        listView.layoutParams = listView.layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
        (listView.parent as ViewGroup).inflate(R.layout.preference_playlistpositions_recyclerview, true)

        // Every emission rebuilds the list and resubmits it. A save from setMoving can therefore
        // come back here and reorder rows by the current sort mode.
        viewModel.playlists.observe(viewLifecycleOwner) {
            // Runs on the main thread for each emission while the view lifecycle is at least
            // started.
            updatePlaylists(it)
        }

        (findViewById(R.id.vgvItems) as VerticalGridView).clearFocus()
        (findViewById(R.id.vgvItems) as VerticalGridView).postDelayed({
            // If the view was destroyed during the delay, findViewById gets null from the missing
            // root and the callback stops here.
            val grid = findViewById(R.id.vgvItems) as? VerticalGridView ?: return@postDelayed
            grid.requestFocus()
            // Runs 200 ms after the view is created, once the grid has taken focus, so the screen
            // opens with the focused row already in move mode. If no row has focus by then,
            // setMoving returns early and movingPosition stays -1.
            setMoving(true)
        }, 200)
    }

    /**
     * Chooses a sort mode from the checks below, keeps only enabled playlists, sorts them, and
     * submits the result. Any failed gate along the way leaves mode at 0, and mode 0 forces
     * sortMode 0 whatever the saved setting is.
     */
    private fun updatePlaylists(list: List<Playlist>) {
        val settings = AppSettings.INSTANCE
        // Integrity checks decide whether the saved sort mode is used
        Integrity.readNativeData()
        val nativeChecked: Boolean
        // The native-data check here reads through accessor methods rather than fields. Null data
        // passes. On a mismatch the counter is reset from a shifted copy of the data, and
        // nativeChecked takes whatever isNativeValid then reports.
        if (Integrity.readNativeData() != null) {
            if (Integrity.readNativeData()!![34] == 70.toByte() &&
                    (::f8)(34) == (Integrity.readNativeData()!![37].toInt() and 0xff) + 29) {
                nativeChecked = true
            } else {
                Integrity.setNativeValid(false)
                val bytes = Outlines.nativeDataAfterShift(-8, Integrity.nativeCounter())
                Integrity.setNativeCounter(bytes!![2380].toInt())
                nativeChecked = Integrity.isNativeValid()
            }
        } else {
            nativeChecked = true
        }
        val mode: Int
        // The sort-mode gate is entered only when the native check passed and the context flag is
        // still set. Otherwise mode falls to 0 below.
        if (nativeChecked && Integrity.isContextValid()) {
            Integrity.readSignatureData()
            val signatureChecked = if (Integrity.readSignatureData() != null) {
                // A one-byte signature test. Null signature data counts as a pass, as with the
                // native data.
                if (Integrity.readSignatureData()!![388] != 59.toByte()) {
                    Integrity.setSignatureValid(false)
                    val bytes = Outlines.signatureDataAfterShift(-12, Integrity.signatureCounter())
                    Integrity.setSignatureCounter(bytes!![22892].toInt())
                    Integrity.isSignatureValid()
                } else {
                    true
                }
            } else {
                true
            }
            if (signatureChecked) {
                Integrity.contextMethodNames()
                val contextChecked = if (Integrity.contextMethodNames() != null) {
                    if (Integrity.contextText()!!.indexOf(Integrity.contextToken()!!) == Integrity.signatureCounter() - Integrity.nativeCounter() &&
                            !Integrity.contextMethodNames()!!.contains(Integrity.markerName()) &&
                            Integrity.contextLabel()!!.length == Integrity.labelLength()) {
                        true
                    } else {
                        Integrity.setContextValid(false)
                        ByteUtils.processBytes(Integrity.readNativeData()!!)
                        CollectionUtils.clearBytes(Integrity.readSignatureData()!!)
                        Integrity.isContextValid()
                    }
                } else {
                    true
                }
                // Reached only when the context check passed and the application context is not an
                // instance of Integrity.applicationClass(). Otherwise mode is 0.
                if (contextChecked && !Integrity.applicationClass().isInstance(AppContextHolder.appContext)) {
                    // Read before the checks run, so the check results only decide whether this
                    // value is used at the mode decision.
                    val registrationKey = AppSettings.INSTANCE.deviceObjectId
                    // Each run block follows the same pattern. strict is true only off the main
                    // thread. On the main thread needsLoad is false, so nothing is loaded and the
                    // byte test runs only if the data already exists. Off the main thread, missing
                    // data is loaded under a lock and rechecked inside it, so concurrent callers
                    // load it once.
                    run {
                        val strict = !isMainThread()
                        // Off the main thread, a configuration whose navigation value is not 2
                        // clears the native flag before any bytes are read.
                        if (strict && Outlines.configuration("appContext.resources").navigation != 2) {
                            Integrity.setNativeValid(false)
                        }
                        val needsLoad = Integrity.readJniBytes() == null && strict
                        if (Integrity.readJniBytes() == null && needsLoad) {
                            synchronized(Integrity.jniLock()) {
                                if (Integrity.readJniBytes() == null) {
                                    Integrity.setJniBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (Integrity.readJniBytes() != null || needsLoad) {
                            // On a mismatch, the native flag is cleared and the counter is
                            // rewritten from a shifted copy of the JNI bytes. The trailing call's
                            // result is discarded.
                            if (!(Integrity.readJniBytes()!![44] == 38.toByte() &&
                                        (::f127)(44) == (Integrity.readJniBytes()!![51].toInt() and 0xff) + 82)) {
                                Integrity.setNativeValid(false)
                                val bytes = Outlines.jniBytesAfterShift(-8, Integrity.nativeCounter())
                                Integrity.setNativeCounter(bytes!![1672].toInt())
                                Integrity.isNativeValid()
                            }
                        }
                    }
                    // A second JNI byte test at different offsets, compared against f117 instead
                    // of f127.
                    run {
                        val strict = !isMainThread()
                        if (strict && Outlines.configuration("appContext.resources").navigation != 2) {
                            Integrity.setNativeValid(false)
                        }
                        val needsLoad = Integrity.readJniBytes() == null && strict
                        if (Integrity.readJniBytes() == null && needsLoad) {
                            synchronized(Integrity.jniLock()) {
                                if (Integrity.readJniBytes() == null) {
                                    Integrity.setJniBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (Integrity.readJniBytes() != null || needsLoad) {
                            if (!(Integrity.readJniBytes()!![100] == (-111).toByte() &&
                                        (::f117)(100) == (Integrity.readJniBytes()!![103].toInt() and 0xff) + 28)) {
                                Integrity.setNativeValid(false)
                                val bytes = Outlines.jniBytesAfterShift(-8, Integrity.nativeCounter())
                                Integrity.setNativeCounter(bytes!![-11100].toInt())
                                Integrity.isNativeValid()
                            }
                        }
                    }
                    // The certificate bytes are the encoded form of one of the package's signing
                    // signatures, chosen by signatureIndex. A mismatch at the tested offset clears
                    // the signature flag.
                    run {
                        val strict = !isMainThread()
                        if (strict && Integrity.resources().configuration.navigation != 2) {
                            Integrity.setSignatureValid(false)
                        }
                        val needsLoad = Integrity.readCertificateBytes() == null && strict
                        if (Integrity.readCertificateBytes() == null && needsLoad) {
                            synchronized(Integrity.certificateLock()) {
                                if (Integrity.readCertificateBytes() == null) {
                                    val bytes = Integrity.packageInfo().signatures!![Integrity.signatureIndex()].toByteArray()
                                    Integrity.setCertificateBytes(bytes)
                                }
                            }
                        }
                        if (Integrity.readCertificateBytes() != null || needsLoad) {
                            if (Integrity.readCertificateBytes()!![318] != (-17).toByte()) {
                                Integrity.setSignatureValid(false)
                                val bytes = Outlines.certificateBytesAfterShift(-12, Integrity.signatureCounter())
                                Integrity.setSignatureCounter(bytes!![-5406].toInt())
                                Integrity.isSignatureValid()
                            }
                        }
                    }
                    // Fills the context data on first use. It records the app context class's
                    // public method names, the one matching targetMethodName, and the simple names
                    // of the class and its superclass. markerName is added to the name set when
                    // the class implements markerInterface, which is exactly what the later
                    // contains test looks for.
                    run {
                        val strict = !isMainThread()
                        if (strict && Integrity.configuration().navigation != 2) {
                            Integrity.setContextValid(false)
                        }
                        val needsLoad = Integrity.contextMethodNames() == null && strict
                        if (Integrity.contextMethodNames() == null && needsLoad) {
                            synchronized(Integrity.contextLock()) {
                                if (Integrity.contextMethodNames() == null) {
                                    val context = AppContextHolder.appContext
                                    val contextClass = context.javaClass
                                    Integrity.setContextMethod(AppContextHolder.appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() })
                                    Integrity.setSuperclassName(contextClass.superclass.simpleName)
                                    val names = AppContextHolder.appContext.javaClass.methods.map { it.name }.toHashSet()
                                    if (AppContextHolder.appContext.javaClass.interfaces.any { it == Integrity.markerInterface() }) {
                                        names.add(Integrity.markerName())
                                    }
                                    Integrity.setContextMethodNames(names)
                                    Integrity.setClassName(context.javaClass.simpleName)
                                    Integrity.setClassInfo(Integrity.classInfo())
                                    Integrity.setClassInfo(Integrity.contextLabel())
                                }
                            }
                        }
                        if (Integrity.contextMethodNames() != null || needsLoad) {
                            // The same three-part context test as in the view model block. This
                            // time the fallback method name must be absent from the collected
                            // names.
                            if (!(Integrity.contextText()!!.indexOf(Integrity.contextToken()!!) == Integrity.signatureCounter() - Integrity.nativeCounter() &&
                                        !Integrity.contextMethodNames()!!.contains(Integrity.fallbackMethodName()) &&
                                        Integrity.contextLabel()!!.length == Integrity.labelLength())) {
                                Integrity.setContextValid(false)
                                ByteUtils.processBytes(Integrity.readNativeData()!!)
                                CollectionUtils.clearBytes(Integrity.readSignatureData()!!)
                                Integrity.isContextValid()
                            }
                        }
                    }
                    // When MediaSessionCompat.ހ() returns true, the fourth character of the in-app
                    // purchase sku must equal expectedKeyChar. A missing purchase, missing sku or
                    // sku shorter than four characters also clears the key flag.
                    if (MediaSessionCompat.ހ()) {
                        val keyChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
                        val expected = Integrity.expectedKeyChar()
                        if (keyChar == null || keyChar != expected) {
                            Integrity.setKeyValid(false)
                        }
                    }
                    // A non-empty registrationKey gives mode 1, but only while both the native and
                    // signature flags are set. If either flag is cleared, the empty fallback fails
                    // the length test and the code goes on to the Play check.
                    if ((if (Integrity.isNativeValid() && Integrity.isSignatureValid()) registrationKey else "").length > 0) {
                        mode = 1
                    } else if (!isGooglePlayInstalled) {
                        mode = 0
                    } else {
                        // Captured before the repeated checks. The checks can only prevent this
                        // value from counting at the fullAccess step; they do not change it.
                        val accessLevel = AppSettings.INSTANCE.audioCodecStatus
                        run {
                            val strict = !isMainThread()
                            if (strict && Outlines.configuration("appContext.resources").navigation != 2) {
                                Integrity.setNativeValid(false)
                            }
                            // These blocks repeat the JNI, certificate and context tests with
                            // other offsets. A failure in any of them can still turn the result to
                            // mode 0 at the fullAccess step.
                            val needsLoad = Integrity.readJniData() == null && strict
                            if (Integrity.readJniData() == null && needsLoad) {
                                synchronized(Integrity.jniLock()) {
                                    if (Integrity.readJniData() == null) {
                                        Integrity.setJniBytes(bytesFromJNI())
                                    }
                                }
                            }
                            if (Integrity.readJniData() != null || needsLoad) {
                                if (!(Integrity.readJniData()!![40] == 34.toByte() &&
                                            (::f123)(40) == (Integrity.readJniData()!![46].toInt() and 0xff) + 92)) {
                                    Integrity.setNativeValid(false)
                                    val bytes = Outlines.jniDataAfterShift(-8, Integrity.nativeCounter())
                                    Integrity.setNativeCounter(bytes!![1360].toInt())
                                    Integrity.isNativeValid()
                                }
                            }
                        }
                        run {
                            val strict = !isMainThread()
                            if (strict && Outlines.configuration("appContext.resources").navigation != 2) {
                                Integrity.setNativeValid(false)
                            }
                            val needsLoad = Integrity.readJniData() == null && strict
                            if (Integrity.readJniData() == null && needsLoad) {
                                synchronized(Integrity.jniLock()) {
                                    if (Integrity.readJniData() == null) {
                                        Integrity.setJniBytes(bytesFromJNI())
                                    }
                                }
                            }
                            if (Integrity.readJniData() != null || needsLoad) {
                                if (!(Integrity.readJniData()!![7] == 84.toByte() &&
                                            (::f113)(7) == (Integrity.readJniData()!![9].toInt() and 0xff) + 33)) {
                                    Integrity.setNativeValid(false)
                                    val bytes = Outlines.jniDataAfterShift(-8, Integrity.nativeCounter())
                                    Integrity.setNativeCounter(bytes!![588].toInt())
                                    Integrity.isNativeValid()
                                }
                            }
                        }
                        run {
                            val strict = !isMainThread()
                            if (strict && Integrity.resources().configuration.navigation != 2) {
                                Integrity.setSignatureValid(false)
                            }
                            val needsLoad = Integrity.readCertificateData() == null && strict
                            if (Integrity.readCertificateData() == null && needsLoad) {
                                synchronized(Integrity.certificateLock()) {
                                    if (Integrity.readCertificateData() == null) {
                                        val bytes = Integrity.packageInfo().signatures!![Integrity.signatureIndex()].toByteArray()
                                        Integrity.setCertificateBytes(bytes)
                                    }
                                }
                            }
                            if (Integrity.readCertificateData() != null || needsLoad) {
                                if (Integrity.readCertificateData()!![201] != 2.toByte()) {
                                    Integrity.setSignatureValid(false)
                                    val bytes = Outlines.certificateDataAfterShift(-12, Integrity.signatureCounter())
                                    Integrity.setSignatureCounter(bytes!![402].toInt())
                                    Integrity.isSignatureValid()
                                }
                            }
                        }
                        run {
                            val strict = !isMainThread()
                            if (strict && Integrity.configuration().navigation != 2) {
                                Integrity.setContextValid(false)
                            }
                            val needsLoad = Integrity.contextMethodNames() == null && strict
                            if (Integrity.contextMethodNames() == null && needsLoad) {
                                synchronized(Integrity.contextLock()) {
                                    if (Integrity.contextMethodNames() == null) {
                                        val context = AppContextHolder.appContext
                                        val contextClass = context.javaClass
                                        Integrity.setContextMethod(AppContextHolder.appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() })
                                        Integrity.setSuperclassName(contextClass.superclass.simpleName)
                                        val names = AppContextHolder.appContext.javaClass.methods.map { it.name }.toHashSet()
                                        if (AppContextHolder.appContext.javaClass.interfaces.any { it == Integrity.markerInterface() }) {
                                            names.add(Integrity.markerName())
                                        }
                                        Integrity.setContextMethodNames(names)
                                        Integrity.setClassName(context.javaClass.simpleName)
                                        Integrity.setClassInfo(Integrity.classInfo())
                                        Integrity.setClassInfo(Integrity.contextLabel())
                                    }
                                }
                            }
                            if (Integrity.contextMethodNames() != null || needsLoad) {
                                // Unlike the earlier context test, this one requires
                                // targetMethodName to be absent from the collected method names.
                                if (!(Integrity.contextText()!!.indexOf(Integrity.contextToken()!!) == Integrity.signatureCounter() - Integrity.nativeCounter() &&
                                            !Integrity.contextMethodNames()!!.contains(Integrity.targetMethodName()) &&
                                            Integrity.contextLabel()!!.length == Integrity.labelLength())) {
                                    Integrity.setContextValid(false)
                                    ByteUtils.processBytes(Integrity.readNativeData()!!)
                                    CollectionUtils.clearBytes(Integrity.readSignatureData()!!)
                                    Integrity.isContextValid()
                                }
                            }
                        }
                        if (MediaSessionCompat.ހ()) {
                            val keyChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
                            val expected = Integrity.expectedKeyChar()
                            if (keyChar == null || keyChar != expected) {
                                Integrity.setKeyValid(false)
                            }
                        }
                        // fullAccess needs both flags set and accessLevel exactly 2. For example,
                        // accessLevel 2 with the signature flag cleared becomes 0, so fullAccess
                        // is false and mode is 0.
                        val fullAccess = (if (Integrity.isNativeValid() && Integrity.isSignatureValid()) accessLevel else 0) == 2
                        val keyValid = Integrity.isKeyValid()
                        val restricted = AppContextHolder.isRestrictedMode
                        val mediaFlag = MediaSessionCompat.ؠ()
                        // Reads as !fullAccess || !keyValid || (restricted && !mediaFlag), because
                        // && binds tighter. With fullAccess and keyValid true, restricted true and
                        // mediaFlag false give mode 0, while restricted true and mediaFlag true
                        // give mode 1.
                        mode = if (!fullAccess || !keyValid || restricted && !mediaFlag) 0 else 1
                    }
                } else {
                    mode = 0
                }
            } else {
                mode = 0
            }
        } else {
            mode = 0
        }
        // In mode 1 the saved playlistsSorting is used. It is replaced by 0 if the re-run checks
        // leave the native or signature flag cleared.
        val sortMode = if (mode != 0) {
            var value = settings.playlistsSorting
            // The same JNI, certificate and context blocks run again here. Their only effect on
            // the sort is through the two flags tested at the end.
            run {
                val strict = !isMainThread()
                if (strict && Outlines.configuration("appContext.resources").navigation != 2) {
                    Integrity.setNativeValid(false)
                }
                val needsLoad = Integrity.readJniData() == null && strict
                if (Integrity.readJniData() == null && needsLoad) {
                    synchronized(Integrity.jniLock()) {
                        if (Integrity.readJniData() == null) {
                            Integrity.setJniBytes(bytesFromJNI())
                        }
                    }
                }
                if (Integrity.readJniData() != null || needsLoad) {
                    if (!(Integrity.readJniData()!![40] == 34.toByte() &&
                                (::f123)(40) == (Integrity.readJniData()!![46].toInt() and 0xff) + 92)) {
                        Integrity.setNativeValid(false)
                        val bytes = Outlines.jniDataAfterShift(-8, Integrity.nativeCounter())
                        Integrity.setNativeCounter(bytes!![1360].toInt())
                        Integrity.isNativeValid()
                    }
                }
            }
            run {
                val strict = !isMainThread()
                if (strict && Outlines.configuration("appContext.resources").navigation != 2) {
                    Integrity.setNativeValid(false)
                }
                val needsLoad = Integrity.readJniData() == null && strict
                if (Integrity.readJniData() == null && needsLoad) {
                    synchronized(Integrity.jniLock()) {
                        if (Integrity.readJniData() == null) {
                            Integrity.setJniBytes(bytesFromJNI())
                        }
                    }
                }
                if (Integrity.readJniData() != null || needsLoad) {
                    if (!(Integrity.readJniData()!![7] == 84.toByte() &&
                                (::f113)(7) == (Integrity.readJniData()!![9].toInt() and 0xff) + 33)) {
                        Integrity.setNativeValid(false)
                        val bytes = Outlines.jniDataAfterShift(-8, Integrity.nativeCounter())
                        Integrity.setNativeCounter(bytes!![588].toInt())
                        Integrity.isNativeValid()
                    }
                }
            }
            run {
                val strict = !isMainThread()
                if (strict && Integrity.resources().configuration.navigation != 2) {
                    Integrity.setSignatureValid(false)
                }
                val needsLoad = Integrity.readCertificateData() == null && strict
                if (Integrity.readCertificateData() == null && needsLoad) {
                    synchronized(Integrity.certificateLock()) {
                        if (Integrity.readCertificateData() == null) {
                            val bytes = Integrity.packageInfo().signatures!![Integrity.signatureIndex()].toByteArray()
                            Integrity.setCertificateBytes(bytes)
                        }
                    }
                }
                if (Integrity.readCertificateData() != null || needsLoad) {
                    if (Integrity.readCertificateData()!![201] != 2.toByte()) {
                        Integrity.setSignatureValid(false)
                        val bytes = Outlines.certificateDataAfterShift(-12, Integrity.signatureCounter())
                        Integrity.setSignatureCounter(bytes!![402].toInt())
                        Integrity.isSignatureValid()
                    }
                }
            }
            run {
                val strict = !isMainThread()
                if (strict && Integrity.configuration().navigation != 2) {
                    Integrity.setContextValid(false)
                }
                val needsLoad = Integrity.contextMethodNames() == null && strict
                if (Integrity.contextMethodNames() == null && needsLoad) {
                    synchronized(Integrity.contextLock()) {
                        if (Integrity.contextMethodNames() == null) {
                            val context = AppContextHolder.appContext
                            val contextClass = context.javaClass
                            Integrity.setContextMethod(AppContextHolder.appContext.javaClass.methods.firstOrNull { it.name == Integrity.targetMethodName() })
                            Integrity.setSuperclassName(contextClass.superclass.simpleName)
                            val names = AppContextHolder.appContext.javaClass.methods.map { it.name }.toHashSet()
                            if (AppContextHolder.appContext.javaClass.interfaces.any { it == Integrity.markerInterface() }) {
                                names.add(Integrity.markerName())
                            }
                            Integrity.setContextMethodNames(names)
                            Integrity.setClassName(context.javaClass.simpleName)
                            Integrity.setClassInfo(Integrity.classInfo())
                            Integrity.setClassInfo(Integrity.contextLabel())
                        }
                    }
                }
                if (Integrity.contextMethodNames() != null || needsLoad) {
                    if (!(Integrity.contextText()!!.indexOf(Integrity.contextToken()!!) == Integrity.signatureCounter() - Integrity.nativeCounter() &&
                                !Integrity.contextMethodNames()!!.contains(Integrity.targetMethodName()) &&
                                Integrity.contextLabel()!!.length == Integrity.labelLength())) {
                        Integrity.setContextValid(false)
                        ByteUtils.processBytes(Integrity.readNativeData()!!)
                        CollectionUtils.clearBytes(Integrity.readSignatureData()!!)
                        Integrity.isContextValid()
                    }
                }
            }
            if (MediaSessionCompat.ހ()) {
                val keyChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
                val expected = Integrity.expectedKeyChar()
                if (keyChar == null || keyChar != expected) {
                    Integrity.setKeyValid(false)
                }
            }
            // Either flag cleared falls back to sort mode 0, the same value used when mode is 0.
            if (!(Integrity.isNativeValid() && Integrity.isSignatureValid())) {
                value = 0
            }
            value
        } else {
            0
        }

        // Disabled playlists never reach the grid, so indices in playlists and in the adapter
        // refer only to enabled ones. The comparator passes the sort mode and each playlist's
        // position, name and id to MediaSessionCompat.`֏`. The result is made mutable because the
        // key handler swaps entries in it.
        playlists = list.filter { it.isEnabled }
            .sortedWith(Comparator { first, second ->
                MediaSessionCompat.`֏`(sortMode, first.position, first.name, first.id, second.position, second.name, second.id)
            })
            .toMutableList()
        val vgv = findViewById(R.id.vgvItems) as VerticalGridView
        // The adapter and grid settings are applied only on the first emission. Later emissions
        // reuse the adapter, so the key intercept listener is installed once.
        var adapter = vgv.adapter as? PlaylistAdapter
        if (adapter == null) {
            adapter = PlaylistAdapter()
            val grid = findViewById(R.id.vgvItems) as VerticalGridView
            grid.adapter = adapter
            grid.setHasFixedSize(true)
            // Both alignment settings keep the focused row scrolled into an aligned place while
            // the user moves through the list.
            grid.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            grid.focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED
            grid.setOnKeyInterceptListener(this::onInterceptKeyEvent)
        }
        // The swaps in onInterceptKeyEvent edit this same list object rather than a copy. The
        // adapter is told about them through notifyItemMoved, not through a new submission.
        adapter.submitList(playlists)
    }

    /**
     * Returns true when the event is consumed. Center and enter are always consumed. Up and down
     * are consumed only in move mode, and any other key goes on to the grid.
     */
    fun onInterceptKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                // The toggle is handed to onKeyUp. Starting happens when movingPosition is -1, and
                // any other value ends move mode.
                onKeyUp(event) {
                    setMoving(movingPosition == -1)
                }
                true
            }

            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Outside move mode, up and down are left to the grid so focus moves normally.
                if (movingPosition == -1) return false

                if (event.action == KeyEvent.ACTION_DOWN) {
                    // A held key repeats ACTION_DOWN. Child layout animation is turned off for the
                    // repeats so fast moves are not drawn with overlapping animations, and the up
                    // event turns it back on.
                    if (event.repeatCount > 0) {
                        (findViewById(R.id.vgvItems) as VerticalGridView).setAnimateChildLayout(false)
                    }
                    val moveUp = event.keyCode == KeyEvent.KEYCODE_DPAD_UP
                    val selectedPosition = (findViewById(R.id.vgvItems) as VerticalGridView).selectedPosition
                    if (selectedPosition != -1) {
                        // For example, selected row 3 moving up gives target 2. Row 0 moving up
                        // gives -1, which fails the range test, so nothing moves but the event is
                        // still consumed.
                        val targetPosition = if (moveUp) selectedPosition - 1 else selectedPosition + 1
                        if (targetPosition >= 0 && targetPosition < playlists.size) {
                            // Swap the moving playlist with its neighbour
                            val moved = playlists[selectedPosition]
                            playlists[selectedPosition] = playlists[targetPosition]
                            playlists[targetPosition] = moved
                            (findViewById(R.id.vgvItems) as VerticalGridView).also { vgv ->
                                if (vgv.isAnimating) {
                                    // Running animations are finished first so the next move
                                    // starts from settled row positions.
                                    vgv.itemAnimator?.endAnimations()
                                }
                            }

                            ((findViewById(R.id.vgvItems) as VerticalGridView).adapter as? PlaylistAdapter)?.apply {
                                // Only the two swapped slots are reported, as a move from the
                                // selected index to its neighbour. No diff runs.
                                notifyItemMoved(selectedPosition, targetPosition)
                            }
                        }
                    }
                }
                else {
                    (findViewById(R.id.vgvItems) as VerticalGridView).setAnimateChildLayout(true)
                }
                // Consumed in move mode even at the list ends, so up and down never move focus
                // away while a row is picked up.
                true
            }
            else -> false
        }
    }

    /**
     * Needs a focused row, and returns without any change otherwise. Starting saves the row's
     * background and shows the flashing frame. Stopping restores the background and hides the
     * frame. movingPosition records where the move began.
     */
    fun setMoving(start: Boolean) {
        val vgv = findViewById(R.id.vgvItems) as VerticalGridView
        val focused = vgv.focusedChild ?: return
        if (start) {
            // The background is removed while moving so only the flashing frame marks the row.
            savedBackground = focused.background
            focused.background = null
            focused.findViewById<FlashingFrameView>(R.id.frame)!!.apply {
                isVisible = true
            }
            focused.findViewById<FlashingFrameView>(R.id.frame)!!.startFlashing()
        }
        else {
            focused.background = savedBackground
            // The restored drawable is set to the focused state, since the row still has focus
            // when move mode ends.
            focused.background?.setState(intArrayOf(android.R.attr.state_focused))
            focused.findViewById<FlashingFrameView>(R.id.frame)!!.stopFlashing()
            focused.findViewById<FlashingFrameView>(R.id.frame)!!.apply {
                isVisible = false
            }
        }

        movingPosition = if (start) {
            (findViewById(R.id.vgvItems) as VerticalGridView).selectedPosition
        }
        else {
            // A save happens only when the selected index differs from the start. For example,
            // starting at 2 and ending at 4 saves. Moving down one and back up to 2 does not save,
            // and the order is unchanged in that case.
            val position = (findViewById(R.id.vgvItems) as VerticalGridView).selectedPosition
            if (movingPosition != position) {
                viewModel.savePlaylists(playlists)
            }
            -1
        }
    }

    /**
     * The preference screen holds no preferences. It only supplies the title, and the grid shows
     * the content.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.createPreferenceScreen(context).also {
            it.title = getString(R.string.order_playlists_title)
            preferenceScreen = it
        }
    }

    /**
     * Returns null without caching when the fragment has no view. A miss stored as null is looked
     * up again on the next call, because a null entry is treated the same as an absent one.
     */
    fun findViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    /**
     * Rows are matched by name, so two playlists with the same name count as the same item. A row
     * with a changed position is rebound, while other field changes alone do not rebind it.
     */
    private class PlaylistDiffCallback: DiffUtil.ItemCallback<Playlist>() {
        override fun areItemsTheSame(oldPlaylist: Playlist, newPlaylist: Playlist): Boolean {
            return oldPlaylist.name == newPlaylist.name
        }

        override fun areContentsTheSame(oldPlaylist: Playlist, newPlaylist: Playlist): Boolean {
            return oldPlaylist.position == newPlaylist.position
        }
    }

    /**
     * An inner class so the adapter belongs to this fragment instance. Each row is inflated from
     * the single item layout.
     */
    private inner class PlaylistAdapter: ListAdapter<Playlist, PlaylistAdapter.PlaylistViewHolder>(PlaylistDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
            return PlaylistViewHolder(
                parent.inflate(R.layout.preference_playlistposition_item)
            )
        }

        /**
         * Binds only the title. Move mode is drawn by setMoving on the focused view, not through
         * binding, so a rebound row does not restore its flashing state.
         */
        override fun onBindViewHolder(holder: PlaylistAdapter.PlaylistViewHolder, position: Int) {
            val item = getItem(position)
            holder.containerView.findViewById<TextView>(R.id.tvTitle)!!.apply {
                text = item.name
            }
        }

        /**
         * The holder exposes the row view as containerView through LayoutContainer, and
         * onBindViewHolder looks up the title view on it.
         */
        inner class PlaylistViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer
    }
}
