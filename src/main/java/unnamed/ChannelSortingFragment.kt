/*
 * Shows the channel sorting choices of a channel group as preferences, marks the current one and
 * stores a new sort order when the user picks one. The view model is built lazily from the host
 * activity's args, after integrity checks that read and clear flags in the shared AppIntegrity
 * object. checkPremium runs further rounds of those checks and decides whether manual sorting is
 * enabled and which premium entries are shown. onCreatePreferences must load the XML before
 * onViewCreated's observers call updatePreferences, which looks preferences up by key and skips
 * any key it cannot find.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isGooglePlayInstalled
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.tv.ui.groupoptions.GroupOptionsActivity

class ChannelSortingFragment : BasePreferenceFragment() {
    /**
     * Casts the host activity, so this fragment only works inside a GroupOptionsActivity; the args
     * are read on first use, not at construction.
     */
    private val args: GroupOptionsActivity.Args by lazy { (activity as GroupOptionsActivity).args }
    /**
     * The first access happens in onViewCreated, so these checks run once per fragment instance at
     * that point, not at construction.
     */
    private val viewModel: ChannelsSortingViewModel by lazy {
        // Native library integrity check
        if (AppIntegrity.nativeBytes != null) {
            // One byte of nativeBytes must equal a fixed value, and the IntegrityValueA result
            // must equal another byte read as unsigned (and 0xff maps -1 to 255) plus an offset;
            // if either fails, nativeValid is cleared and nativeCheck is rewritten from the
            // buffer.
            if (!(AppIntegrity.nativeBytes!![184].toInt() == 50 &&
                    (IntegrityValueA.INSTANCE.invoke(184) as Number).toInt() == (AppIntegrity.nativeBytes!![187].toInt() and 0xff) + 32)
            ) {
                AppIntegrity.nativeValid = false
                AppIntegrity.nativeCheck = AppIntegrity.nativeCheck / (AppIntegrity.nativeCheck - 8)
                AppIntegrity.nativeCheck = AppIntegrity.nativeBytes!![9200].toInt()
            }
        }
        // Signing certificate integrity check
        if (AppIntegrity.signatureBytes != null) {
            // The signature test runs the other way round: any value other than the constant at
            // that offset fails and clears signatureValid.
            if (AppIntegrity.signatureBytes!![364].toInt() != 123) {
                AppIntegrity.signatureValid = false
                AppIntegrity.signatureCheck = AppIntegrity.signatureCheck / (AppIntegrity.signatureCheck - 12)
                AppIntegrity.signatureCheck = AppIntegrity.signatureBytes!![44772].toInt()
            }
        }
        // Application class integrity check
        if (AppIntegrity.methodNames != null) {
            // This block assigns none of the class fields, so it only runs once checkPremium has
            // filled methodNames. It needs superClassName at offset signatureCheck - nativeCheck
            // in className, the method name to be absent and contextClassName to have
            // expectedNameLength characters.
            if (!(AppIntegrity.className!!.indexOf(AppIntegrity.superClassName!!) ==
                        AppIntegrity.signatureCheck - AppIntegrity.nativeCheck &&
                        !AppIntegrity.methodNames!!.contains(
                            AppIntegrity.foundMethod?.name ?: AppIntegrity.fallbackMethodName
                        ) &&
                        AppIntegrity.contextClassName!!.length == AppIntegrity.expectedNameLength)
            ) {
                // A failure also hands both byte buffers to ByteUtils.zeroize and
                // CollectionUtils.wipe, which later byte checks then read.
                AppIntegrity.classesValid = false
                ByteUtils.zeroize(AppIntegrity.nativeBytes!!)
                CollectionUtils.wipe(AppIntegrity.signatureBytes!!)
            }
        }
        // The unchecked cast holds because the provider below asks for
        // ChannelsSortingViewModel::class.java; the factory is only consulted when this fragment's
        // store holds no instance yet.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChannelsSortingViewModel(args.channelGroupData) as T
        }
        // nativeOk is true when no bytes are loaded or the check passes; on failure it takes
        // nativeValid, which was just set to false.
        val nativeOk = if (AppIntegrity.nativeBytes != null) {
            if (AppIntegrity.nativeBytes!![56].toInt() == 48 &&
                (IntegrityValueB.INSTANCE.invoke(56) as Number).toInt() == (AppIntegrity.nativeBytes!![62].toInt() and 0xff) + 50
            ) {
                true
            } else {
                AppIntegrity.nativeValid = false
                AppIntegrity.nativeCheck = AppIntegrity.nativeCheck / (AppIntegrity.nativeCheck - 8)
                AppIntegrity.nativeCheck = AppIntegrity.nativeBytes!![2688].toInt()
                AppIntegrity.nativeValid
            }
        } else {
            true
        }
        if (nativeOk) {
            ViewModelProvider(this, factory).get(ChannelsSortingViewModel::class.java)
        } else {
            // A tampered build gets no usable factory
            ViewModelProvider(this, this as ViewModelProvider.Factory).get(ChannelsSortingViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers end in updatePreferences, so a change to either the group data or the
        // sort order redraws the same five entries.
        viewModel.channelGroupData.observe(viewLifecycleOwner) { channelGroup ->
            updatePreferences(channelGroup)
        }
        // The sort order value itself is ignored; the current group value is passed on and may be
        // null before the first emission.
        viewModel.sortOrder.observe(viewLifecycleOwner) { _ ->
            updatePreferences(viewModel.channelGroupData.value)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before updatePreferences, whose findPreference calls return null for keys not
        // yet inflated.
        setPreferencesFromResource(R.xml.channels_sorting, rootKey)
        MediaSessionCompat.`֏`(this, false)
    }

    private fun updatePreferences(channelGroup: ChannelGroupOptions?) {
        MediaSessionCompat.`֏`(this, true)
        // This value is what gets matched against prefOrder below; null group data is passed
        // through unchanged.
        val order = MediaSessionCompat.`ؠ`(channelGroup)
        val iconDefault = DrawableResolver.resolve(this, false, 1)
        val iconSelected = DrawableResolver.resolveAlt(this)
        val prefsList =
            arrayOf("sortingDefault", "sortingByPlaylistOrder", "sortingByName", "sortingByWatchTime", "sortingManual")
        // prefOrder is matched to prefsList by index. For BY_NAME, index 2 matches, so
        // "sortingByName" gets iconSelected and is scrolled to, and the other four get
        // iconDefault. A new option must go into both arrays at the same position.
        val prefOrder = arrayOf(
            ChannelSortOrder.DEFAULT,
            ChannelSortOrder.BY_PLAYLIST_ORDER,
            ChannelSortOrder.BY_NAME,
            ChannelSortOrder.BY_WATCH_TIME,
            ChannelSortOrder.MANUAL
        )
        // If order matches no entry, all five options keep iconDefault and scrollToPreference is never
        // called.
        prefsList.forEachIndexed { index, key ->
            if (order == prefOrder[index]) {
                findPreference<Preference>(key)?.icon = iconSelected
                // Brings the selected entry into view each time the preferences are redrawn.
                scrollToPreference(key)
            } else {
                findPreference<Preference>(key)?.icon = iconDefault
            }
        }
        findPreference<Preference?>("sortingDefault")?.summary = DrawableResolver.getSortingSummary(this)
        // The grouping switch is shown only when args.channelGroupData.playlistId is 0L.
        findPreference<SwitchPreference?>("shouldGroupChannelsByPlaylists")?.isVisible =
            args.channelGroupData.playlistId == 0L
        // This call runs checkPremium once and the two blocks below run it again, so one redraw
        // repeats every integrity round three times.
        updateSortingManualPreference()
        findPreference<Preference?>("manualSortingPremiumOptions")?.apply {
            // Premium entries are hidden once checkPremium passes and shown again whenever it
            // fails on a later redraw.
            isVisible = checkPremium().not()
        }
        findPreference<Preference?>("manualSortingUnlockPremium")?.apply {
            isVisible = checkPremium().not()
            icon = DrawableResolver.createPremiumClickListener(this@ChannelSortingFragment)
        }
    }

    /**
     * Returns true through one of two paths. The first is a nonempty licenseKey while nativeValid
     * and signatureValid still hold. The second needs isGooglePlayInstalled, purchaseState
     * equal to 2, accountKeyValid, and on TV devices also `ؠ`(). This method only ever clears
     * those flags. A failure in an earlier round therefore also blocks every later path in the
     * same call.
     */
    private fun checkPremium(): Boolean {
        // Native library integrity check
        val nativeOk = if (AppIntegrity.nativeBytes != null) {
            // First native round; it only reads bytes that are already loaded and does not load
            // them.
            if (AppIntegrity.nativeBytes!![34].toInt() == 70 &&
                (ByteCheck34.INSTANCE.invoke(34) as Number).toInt() == (AppIntegrity.nativeBytes!![37].toInt() and 0xff) + 29
            ) {
                true
            } else {
                AppIntegrity.nativeValid = false
                AppIntegrity.nativeCheck = AppIntegrity.nativeCheck / (AppIntegrity.nativeCheck - 8)
                AppIntegrity.nativeCheck = AppIntegrity.nativeBytes!![2380].toInt()
                AppIntegrity.nativeValid
            }
        } else {
            true
        }
        // classesValid is shared state, so a class check that failed in any earlier call,
        // including the lazy view model block, ends this call here.
        if (!nativeOk || !AppIntegrity.classesValid) {
            return false
        }
        // Signing certificate integrity check
        val signatureOk = if (AppIntegrity.signatureBytes != null) {
            if (AppIntegrity.signatureBytes!![388].toInt() != 59) {
                AppIntegrity.signatureValid = false
                AppIntegrity.signatureCheck = AppIntegrity.signatureCheck / (AppIntegrity.signatureCheck - 12)
                AppIntegrity.signatureCheck = AppIntegrity.signatureBytes!![22892].toInt()
                AppIntegrity.signatureValid
            } else {
                true
            }
        } else {
            true
        }
        if (!signatureOk) {
            return false
        }
        // Application class integrity check
        val classesOk = if (AppIntegrity.methodNames != null) {
            // This variant tests foundMethodName, while the later rounds test fallbackMethodName
            // and lookupMethodName.
            if (AppIntegrity.className!!.indexOf(AppIntegrity.superClassName!!) ==
                AppIntegrity.signatureCheck - AppIntegrity.nativeCheck &&
                !AppIntegrity.methodNames!!.contains(AppIntegrity.foundMethodName) &&
                AppIntegrity.contextClassName!!.length == AppIntegrity.expectedNameLength
            ) {
                true
            } else {
                AppIntegrity.classesValid = false
                ByteUtils.zeroize(AppIntegrity.nativeBytes!!)
                CollectionUtils.wipe(AppIntegrity.signatureBytes!!)
                AppIntegrity.classesValid
            }
        } else {
            true
        }
        // Also fails when the application context is an instance of excludedAppClass.
        if (!classesOk || AppIntegrity.excludedAppClass.isInstance(appContext)) {
            return false
        }
        // Read before the rounds below, which can still clear the flags that decide at the end
        // whether this key counts.
        val licenseKey = PurchaseManager.licenseKey

        val strictNative1 = !isMainThread()
        // Unless isMainThread() is true, a configuration whose navigation is not
        // NAVIGATION_DPAD clears nativeValid. That also makes the licenseKey path fail.
        if (strictNative1 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.nativeValid = false
        }
        // Each round follows one pattern. Off the main thread a non-DPAD navigation clears the
        // flag, missing data is loaded, and then the check runs. On the main thread with nothing
        // loaded, the round neither loads nor checks.
        val loadNative1 = AppIntegrity.nativeBytes == null && strictNative1
        if (AppIntegrity.nativeBytes == null && loadNative1) {
            // Double-checked locking on nativeLock, so two threads calling at once fill
            // nativeBytes only once.
            synchronized(AppIntegrity.nativeLock) {
                if (AppIntegrity.nativeBytes == null) {
                    AppIntegrity.nativeBytes = bytesFromJNI()
                }
            }
        }
        // loadNative1 being true means the load above has just run, so the check proceeds on the
        // newly loaded bytes.
        if (AppIntegrity.nativeBytes != null || loadNative1) {
            if (!(AppIntegrity.nativeBytes!![44].toInt() == 38 &&
                    (ByteCheck44.INSTANCE.invoke(44) as Number).toInt() == (AppIntegrity.nativeBytes!![51].toInt() and 0xff) + 82)
            ) {
                AppIntegrity.nativeValid = false
                AppIntegrity.nativeCheck = AppIntegrity.nativeCheck / (AppIntegrity.nativeCheck - 8)
                AppIntegrity.nativeCheck = AppIntegrity.nativeBytes!![1672].toInt()
            }
        }

        val strictNative2 = !isMainThread()
        if (strictNative2 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.nativeValid = false
        }
        val loadNative2 = AppIntegrity.nativeBytes == null && strictNative2
        if (AppIntegrity.nativeBytes == null && loadNative2) {
            synchronized(AppIntegrity.nativeLock) {
                if (AppIntegrity.nativeBytes == null) {
                    AppIntegrity.nativeBytes = bytesFromJNI()
                }
            }
        }
        if (AppIntegrity.nativeBytes != null || loadNative2) {
            if (!(AppIntegrity.nativeBytes!![100].toInt() == -111 &&
                    (ByteCheck100.INSTANCE.invoke(100) as Number).toInt() == (AppIntegrity.nativeBytes!![103].toInt() and 0xff) + 28)
            ) {
                AppIntegrity.nativeValid = false
                AppIntegrity.nativeCheck = AppIntegrity.nativeCheck / (AppIntegrity.nativeCheck - 8)
                AppIntegrity.nativeCheck = AppIntegrity.nativeBytes!![-11100].toInt()
            }
        }

        val strictSignature1 = !isMainThread()
        if (strictSignature1 &&
            AppIntegrity.resources.configuration.navigation != Configuration.NAVIGATION_DPAD
        ) {
            AppIntegrity.signatureValid = false
        }
        val loadSignature1 = AppIntegrity.signatureBytes == null && strictSignature1
        if (AppIntegrity.signatureBytes == null && loadSignature1) {
            synchronized(AppIntegrity.signatureLock) {
                if (AppIntegrity.signatureBytes == null) {
                    // Takes the signature at signatureIndex from packageInfo() and stores its raw
                    // encoding through Signature.toByteArray.
                    val j = AppIntegrity.packageInfo().signatures!![AppIntegrity.signatureIndex]
                    AppIntegrity.signatureBytes = j.toByteArray()
                }
            }
        }
        if (AppIntegrity.signatureBytes != null || loadSignature1) {
            if (AppIntegrity.signatureBytes!![318].toInt() != -17) {
                AppIntegrity.signatureValid = false
                AppIntegrity.signatureCheck = AppIntegrity.signatureCheck / (AppIntegrity.signatureCheck - 12)
                AppIntegrity.signatureCheck = AppIntegrity.signatureBytes!![-5406].toInt()
            }
        }

        // Reads navigation from AppIntegrity.configuration rather than from appContext, unlike the
        // native rounds.
        val strictClasses1 = !isMainThread()
        if (strictClasses1 && AppIntegrity.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.classesValid = false
        }
        val loadClasses1 = AppIntegrity.methodNames == null && strictClasses1
        if (AppIntegrity.methodNames == null && loadClasses1) {
            synchronized(AppIntegrity.classLock) {
                if (AppIntegrity.methodNames == null) {
                    val context = appContext
                    val jc = context.javaClass
                    // Class.methods lists public methods, inherited ones included; foundMethod
                    // stays null when no method has lookupMethodName.
                    AppIntegrity.foundMethod =
                        appContext.javaClass.methods.firstOrNull { it.name == AppIntegrity.lookupMethodName }
                    AppIntegrity.superClassName = jc.superclass.simpleName
                    // getInterfaces lists only interfaces the class declares directly. If
                    // expectedInterface is among them, foundMethodName joins the set, which makes
                    // the "not contains" test for that name fail.
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == AppIntegrity.expectedInterface }) {
                        names.add(AppIntegrity.foundMethodName)
                    }
                    AppIntegrity.methodNames = names
                    AppIntegrity.contextClassName = context.javaClass.simpleName
                    AppIntegrity.className = AppIntegrity.defaultClassName
                    AppIntegrity.className = AppIntegrity.contextClassName
                }
            }
        }
        // This variant requires fallbackMethodName to be absent from the collected names.
        if (AppIntegrity.methodNames != null || loadClasses1) {
            if (!(AppIntegrity.className!!.indexOf(AppIntegrity.superClassName!!) ==
                        AppIntegrity.signatureCheck - AppIntegrity.nativeCheck &&
                        !AppIntegrity.methodNames!!.contains(AppIntegrity.fallbackMethodName) &&
                        AppIntegrity.contextClassName!!.length == AppIntegrity.expectedNameLength)
            ) {
                AppIntegrity.classesValid = false
                ByteUtils.zeroize(AppIntegrity.nativeBytes!!)
                CollectionUtils.wipe(AppIntegrity.signatureBytes!!)
            }
        }

        // Account key check
        if (MediaSessionCompat.`ހ`()) {
            // getOrNull(3) gives the fourth character, or null when the name has fewer than four;
            // a missing purchase, a missing name or a mismatch all clear accountKeyValid.
            val keyChar = BillingManager.instance.inAppPurchase?.channelName?.getOrNull(3)
            val expectedChar = AppIntegrity.expectedKeyChar
            if (keyChar == null || keyChar != expectedChar) {
                AppIntegrity.accountKeyValid = false
            }
        }

        // With either flag cleared, the key is swapped for an empty string, so even a nonempty
        // licenseKey fails this path.
        if ((if (AppIntegrity.nativeValid && AppIntegrity.signatureValid) licenseKey else "").isNotEmpty()) {
            return true
        }
        // The purchase path below is only tried when Google Play is installed.
        if (!isGooglePlayInstalled) {
            return false
        }
        // Read before the second batch of rounds, which repeats the first with other offsets and
        // can still clear flags.
        val purchaseState = PurchaseManager.purchaseState

        val strictNative3 = !isMainThread()
        if (strictNative3 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.nativeValid = false
        }
        val loadNative3 = AppIntegrity.nativeBytes == null && strictNative3
        if (AppIntegrity.nativeBytes == null && loadNative3) {
            synchronized(AppIntegrity.nativeLock) {
                if (AppIntegrity.nativeBytes == null) {
                    AppIntegrity.nativeBytes = bytesFromJNI()
                }
            }
        }
        if (AppIntegrity.nativeBytes != null || loadNative3) {
            if (!(AppIntegrity.nativeBytes!![40].toInt() == 34 &&
                    (ByteCheck40.INSTANCE.invoke(40) as Number).toInt() == (AppIntegrity.nativeBytes!![46].toInt() and 0xff) + 92)
            ) {
                AppIntegrity.nativeValid = false
                AppIntegrity.nativeCheck = AppIntegrity.nativeCheck / (AppIntegrity.nativeCheck - 8)
                AppIntegrity.nativeCheck = AppIntegrity.nativeBytes!![1360].toInt()
            }
        }

        val strictNative4 = !isMainThread()
        if (strictNative4 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.nativeValid = false
        }
        val loadNative4 = AppIntegrity.nativeBytes == null && strictNative4
        if (AppIntegrity.nativeBytes == null && loadNative4) {
            synchronized(AppIntegrity.nativeLock) {
                if (AppIntegrity.nativeBytes == null) {
                    AppIntegrity.nativeBytes = bytesFromJNI()
                }
            }
        }
        if (AppIntegrity.nativeBytes != null || loadNative4) {
            if (!(AppIntegrity.nativeBytes!![7].toInt() == 84 &&
                    (ByteCheck7.INSTANCE.invoke(7) as Number).toInt() == (AppIntegrity.nativeBytes!![9].toInt() and 0xff) + 33)
            ) {
                AppIntegrity.nativeValid = false
                AppIntegrity.nativeCheck = AppIntegrity.nativeCheck / (AppIntegrity.nativeCheck - 8)
                AppIntegrity.nativeCheck = AppIntegrity.nativeBytes!![588].toInt()
            }
        }

        val strictSignature2 = !isMainThread()
        if (strictSignature2 &&
            AppIntegrity.resources.configuration.navigation != Configuration.NAVIGATION_DPAD
        ) {
            AppIntegrity.signatureValid = false
        }
        val loadSignature2 = AppIntegrity.signatureBytes == null && strictSignature2
        if (AppIntegrity.signatureBytes == null && loadSignature2) {
            synchronized(AppIntegrity.signatureLock) {
                if (AppIntegrity.signatureBytes == null) {
                    val j = AppIntegrity.packageInfo().signatures!![AppIntegrity.signatureIndex]
                    AppIntegrity.signatureBytes = j.toByteArray()
                }
            }
        }
        if (AppIntegrity.signatureBytes != null || loadSignature2) {
            if (AppIntegrity.signatureBytes!![201].toInt() != 2) {
                AppIntegrity.signatureValid = false
                AppIntegrity.signatureCheck = AppIntegrity.signatureCheck / (AppIntegrity.signatureCheck - 12)
                AppIntegrity.signatureCheck = AppIntegrity.signatureBytes!![402].toInt()
            }
        }

        // Second class round; on failure it hands the buffers to the same two helpers as the
        // earlier class checks.
        val strictClasses2 = !isMainThread()
        if (strictClasses2 && AppIntegrity.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.classesValid = false
        }
        val loadClasses2 = AppIntegrity.methodNames == null && strictClasses2
        if (AppIntegrity.methodNames == null && loadClasses2) {
            synchronized(AppIntegrity.classLock) {
                if (AppIntegrity.methodNames == null) {
                    val context = appContext
                    val jc = context.javaClass
                    AppIntegrity.foundMethod =
                        appContext.javaClass.methods.firstOrNull { it.name == AppIntegrity.lookupMethodName }
                    AppIntegrity.superClassName = jc.superclass.simpleName
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == AppIntegrity.expectedInterface }) {
                        names.add(AppIntegrity.foundMethodName)
                    }
                    AppIntegrity.methodNames = names
                    AppIntegrity.contextClassName = context.javaClass.simpleName
                    AppIntegrity.className = AppIntegrity.defaultClassName
                    AppIntegrity.className = AppIntegrity.contextClassName
                }
            }
        }
        // This variant requires lookupMethodName to be absent from the collected names.
        if (AppIntegrity.methodNames != null || loadClasses2) {
            if (!(AppIntegrity.className!!.indexOf(AppIntegrity.superClassName!!) ==
                        AppIntegrity.signatureCheck - AppIntegrity.nativeCheck &&
                        !AppIntegrity.methodNames!!.contains(AppIntegrity.lookupMethodName) &&
                        AppIntegrity.contextClassName!!.length == AppIntegrity.expectedNameLength)
            ) {
                AppIntegrity.classesValid = false
                ByteUtils.zeroize(AppIntegrity.nativeBytes!!)
                CollectionUtils.wipe(AppIntegrity.signatureBytes!!)
            }
        }

        // Account key check
        if (MediaSessionCompat.`ހ`()) {
            val keyChar = BillingManager.instance.inAppPurchase?.channelName?.getOrNull(3)
            val expectedChar = AppIntegrity.expectedKeyChar
            if (keyChar == null || keyChar != expectedChar) {
                AppIntegrity.accountKeyValid = false
            }
        }

        // With both flags true and purchaseState 2, purchased is true. If either flag is false, 0
        // is compared instead, so purchased is false whatever the stored state.
        val purchased = (if (AppIntegrity.nativeValid && AppIntegrity.signatureValid) purchaseState else 0) == 2
        val keyValid = AppIntegrity.accountKeyValid
        // When isRestrictedMode is false, the value of `ؠ`() does not affect the result, although
        // it is still called.
        val tvDevice = AppContextHolder.isRestrictedMode
        val activated = MediaSessionCompat.`ؠ`()
        return purchased && keyValid && (!tvDevice || activated)
    }


    /**
     * Only ever disables manual sorting. Nothing in this fragment sets isEnabled back to true, so
     * a later successful check leaves the entry disabled on this preference object.
     */
    private fun updateSortingManualPreference() {
        if (!checkPremium()) {
            findPreference<Preference>("sortingManual")?.apply {
                icon = DrawableResolver.resolve(this@ChannelSortingFragment, false, 0)
                isEnabled = false
            }
        }
    }


    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Lets the base class consume the click first; if it does, no sort order is applied.
        if (super.onPreferenceTreeClick(preference)) {
            return true
        }
        when (preference.key) {
            "manualSortingUnlockPremium" -> {
                // Opens the premium screen through ByteUtils.showPremium and leaves the sort order
                // unchanged.
                ByteUtils.showPremium(this)
                return true
            }

            "shouldGroupChannelsByPlaylists" -> {
                // Consumed here with no further action, so switching it does not change the sort
                // order or close the screen.
                return true
            }

            else -> {
                // Every other key must map to a sort order. An unmapped key in the preference XML
                // throws IllegalStateException, so new entries need a branch here or above.
                val sortOrder: ChannelSortOrder = when (preference.key) {
                    "sortingDefault" -> ChannelSortOrder.DEFAULT
                    "sortingByPlaylistOrder" -> ChannelSortOrder.BY_PLAYLIST_ORDER
                    "sortingByName" -> ChannelSortOrder.BY_NAME
                    "sortingByWatchTime" -> ChannelSortOrder.BY_WATCH_TIME
                    "sortingManual" -> ChannelSortOrder.MANUAL
                    else -> throw IllegalStateException("Unhandled preference, key: ${preference.key}")
                }
                // Stores the choice and then pops the parent's child back stack. If there is no
                // parent fragment, the safe calls skip the pop and the screen stays open.
                viewModel.setSortOrder(sortOrder)
                parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
                return true
            }
        }
    }
}
