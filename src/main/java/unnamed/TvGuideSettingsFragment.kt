/*
 * Drives the TV guide part of the settings screen. It loads the preference rows from XML, turns
 * clicks into sub-screens, calls on TvGuideRepository or other actions, and keeps the rows in step
 * with background work and stored settings. Work state arrives through the view model's
 * workStatusList and sets the enabled state and progress icons of the update and clear rows.
 * AppSettings changes reach the fragment through the SharedPreferences listener it registers in
 * onCreate and removes in onDestroy. refreshGuideStatus builds the last-update summary from
 * AppSettings, running blocks of checks on shared IntegrityState flags that can blank or strip
 * that summary.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.graphics.drawable.Animatable
import android.support.v4.media.session.MediaSessionCompat
import androidx.preference.Preference
import java.text.SimpleDateFormat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.RUNNING
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.tv.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Acts as its own SharedPreferences listener, so this instance must be both registered with
 * AppSettings and unregistered from it. The registration spans the fragment's life rather than its
 * view's, which is why callbacks must cope with no attached view.
 */
class TvGuideSettingsFragment : BasePreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Holds the TvGuideRepository object itself, so the update and clear rows call straight into
     * it rather than going through the view model.
     */
    val tvGuideManager = TvGuideRepository

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Inflates the rows from tv_guide_preferences under rootKey. Any key missing from that XML
        // makes findPreference return null, and every caller in this class skips the row in that
        // case.
        setPreferencesFromResource(R.xml.tv_guide_preferences, rootKey)
        // Fills the status and interval summaries at once, because the listener and the view model
        // observers only update them on later changes.
        updatePreferenceStates()
    }

    /**
     * Only the first WorkInfo in the list is read, and an empty list leaves both rows as they
     * were. Example: a first item that is RUNNING and tagged tv_guide_update disables both rows,
     * puts a spinner on updateTvGuide and leaves no icon on clearTvGuide. Any state other than
     * RUNNING enables both rows and clears both icons.
     */
    fun updateWorkStatus(workInfos: List<WorkInfo>) {
        val firstOrNull = workInfos.firstOrNull()

        if (firstOrNull != null) {
            // Despite its name, this flag is true when the work is not running, and it is passed
            // as the enabled value, so both rows are disabled while any work runs.
            val running = firstOrNull.state != RUNNING
            // The spinner shows only on the row whose tag the running work carries; both rows are
            // disabled either way.
            updatePreference(
                "updateTvGuide", running,
                !running && firstOrNull.tags.contains("tv_guide_update")
            )
            updatePreference(
                "clearTvGuide", running,
                !running && firstOrNull.tags.contains("tv_guide_clear")
            )
        }
    }

    /**
     * A key with no matching row is ignored. Each call replaces the icon, so a later call with
     * animateIcon false removes a spinner set earlier.
     */
    fun updatePreference(preferenceKey: String, enabled: Boolean, animateIcon: Boolean) {
        val updateTvGuide = findPreference<Preference>(preferenceKey)
        if (updateTvGuide != null) {
            updateTvGuide.isEnabled = enabled
            updateTvGuide.icon = if (animateIcon) {
                // A fresh drawable is loaded and started on each call. progress_anim must resolve
                // and must implement Animatable, or the !! or the cast throws.
                ContextCompat.getDrawable(requireContext(), R.drawable.progress_anim)!!.apply {
                    (this as Animatable).start()
                }
            } else {
                null
            }
        }
    }

    /**
     * Builds the text from the locale's date for the instant in the device time zone, a space,
     * then whatever MediaSessionCompat.getDuration returns for the same millis.
     */
    fun formatDateTime(millis: Long): String {
        return StringBuilder().apply {
            val instant = Instant.ofEpochMilli(millis)
            // The zone is read on every call, so a change of device time zone shows on the next
            // refresh.
            val zoneId = ZoneId.systemDefault()
            val date = LocalDateTime.ofInstant(instant, zoneId)
            // The date pattern is taken once from the device's locale settings and cached
            if (MediaSessionCompat.dateFormatter == null) {
                // The pattern is read only while the shared formatter is unset, so a locale change
                // later in the same process keeps the old pattern. The cast requires Android to
                // hand back a SimpleDateFormat here.
                val sdf = android.text.format.DateFormat.getDateFormat(AppContextHolder.getContext()) as SimpleDateFormat
                MediaSessionCompat.dateFormatter = DateTimeFormatter.ofPattern(sdf.toPattern())
            }
            // The formatter lives in a field on MediaSessionCompat, so every caller of this method
            // shares it.
            append(MediaSessionCompat.dateFormatter!!.format(date))
            append(' ')
            // The date and the getDuration text both come from the same millis value, so they
            // always describe one instant.
            append(MediaSessionCompat.getDuration(millis, false))
        }.toString()
    }

    /**
     * super gets the first chance at the click; when it reports the click as handled, none of the
     * keys below are acted on.
     */
    override fun onPreferenceTreeClick(pref: Preference): Boolean {
        if (super.onPreferenceTreeClick(pref)) {
            return true
        }
        // The two sub-screens open only when the parent fragment is a BasePreferenceFragment2;
        // with any other parent, the safe cast yields null and the click does nothing.
        when (pref.key) {
            "tvGuideSources" -> {
                (parentFragment as? BasePreferenceFragment2)?.startPreferenceFragment(TvGuideSourcesFragment())
            }

            "updateTvGuide" -> {
                // Only enqueues the work. The row's enabled state and spinner then follow from the
                // WorkInfo updates observed in onViewCreated.
                tvGuideManager.enqueueUpdateWork()
            }

            "clearTvGuide" -> {
                // Called directly from the click, with no result checked. The fragment reacts to
                // its effects only through the work status and settings callbacks.
                tvGuideManager.clearTvGuide()
            }

            "tvGuideUpdateIntervalDays" -> {
                (parentFragment as? BasePreferenceFragment2)?.startPreferenceFragment(TvGuideUpdateIntervalFragment())
            }

            "tvGuideUnlockPremium" -> {
                // Passes this fragment to ByteUtils.showPremium; nothing later in this method
                // depends on what that call does.
                ByteUtils.showPremium(this)
            }
        }
        // Returns true for every key, including keys not listed above and clicks whose sub-screen
        // could not open, so no click falls through to default handling.
        return true
    }

    /**
     * Built on first access, which onViewCreated triggers. Because lazy caches the result, the
     * checks below run once per fragment instance. When primaryBlock is null, the later check is
     * skipped, integrityOk is true and the view model comes from NewInstanceFactory.
     */
    val viewModel: TvGuideSettingsViewModel by lazy {
        val fragment: Fragment = this
        // Integrity checks on the protected data blocks; a failed check marks the state as broken
        if (AppConfig.primaryBlock != null) {
            if (!(AppConfig.primaryBlock!![184].toInt() == 50 &&
                    (IntegrityValueA.INSTANCE.invoke(184) as Number).toInt() ==
                    (AppConfig.primaryBlock!![187].toInt() and 0xff) + 32)
            ) {
                AppConfig.primaryValid = false
                AppConfig.primaryCounter = AppConfig.primaryCounter / (AppConfig.primaryCounter - 8)
                AppConfig.primaryCounter = AppConfig.primaryBlock!![9200].toInt()
            }
        }
        // Covers the secondary block the same way; its outcome only touches the secondary fields
        // and does not feed integrityOk.
        if (AppConfig.secondaryBlock != null) {
            if (AppConfig.secondaryBlock!![364].toInt() != 123) {
                AppConfig.secondaryValid = false
                AppConfig.secondaryCounter = AppConfig.secondaryCounter / (AppConfig.secondaryCounter - 12)
                AppConfig.secondaryCounter = AppConfig.secondaryBlock!![44772].toInt()
            }
        }
        // Runs only once contextMethodNames has been filled. On failure it sets reflectionValid to
        // false and hands both blocks to ByteUtils.mutateArray and CollectionUtils.clearArray,
        // which needs both arrays to be non-null at that point.
        if (AppConfig.contextMethodNames != null) {
            // All three must hold: the context class name sits in the superclass snapshot at an
            // index equal to secondaryCounter minus primaryCounter; the method name set lacks the
            // looked-up method's name (or defaultMethodName when no method was found); and the
            // superclass name has the expected length.
            val passed = AppConfig.superclassNameSnapshot!!.indexOf(AppConfig.contextClassName!!) ==
                AppConfig.secondaryCounter - AppConfig.primaryCounter &&
                !AppConfig.contextMethodNames!!.contains(
                    AppConfig.lookedUpMethodSnapshot?.name ?: AppConfig.defaultMethodName()
                ) &&
                AppConfig.superclassName!!.length == AppConfig.expectedSuperclassNameLength()
            if (!passed) {
                AppConfig.reflectionValid = false
                ByteUtils.mutateArray(AppConfig.primaryBlock!!)
                CollectionUtils.clearArray(AppConfig.secondaryBlock!!)
            }
        }
        val factory = NewInstanceFactory()
        // integrityOk is true when the primary block is absent or passes. On failure, it takes the
        // value of primaryValid just after that field was set to false.
        val integrityOk = if (AppConfig.primaryBlock != null) {
            if (AppConfig.primaryBlock!![56].toInt() == 48 &&
                (IntegrityValueB.INSTANCE.invoke(56) as Number).toInt() ==
                (AppConfig.primaryBlock!![62].toInt() and 0xff) + 50
            ) {
                true
            } else {
                AppConfig.primaryValid = false
                AppConfig.primaryCounter = AppConfig.primaryCounter / (AppConfig.primaryCounter - 8)
                AppConfig.primaryCounter = AppConfig.primaryBlock!![2688].toInt()
                AppConfig.primaryValid
            }
        } else {
            true
        }
        // The outcome only changes which factory the ViewModelProvider uses; both branches scope
        // the view model to this fragment.
        if (integrityOk) {
            ViewModelProvider(fragment, factory).get(TvGuideSettingsViewModel::class.java)
        } else {
            ViewModelProvider(fragment, fragment as ViewModelProvider.Factory).get(TvGuideSettingsViewModel::class.java)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered in onCreate rather than onViewCreated, so onSharedPreferenceChanged can
        // arrive while no view exists.
        AppSettings.INSTANCE.registerListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; without this call, the fragment would stay
        // registered after it is destroyed.
        AppSettings.INSTANCE.unregisterListener(this)
    }

    /**
     * Only two keys matter. A null key matches neither branch and is ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        when (key) {
            "lastTvGuideUpdateTime" -> {
                // The activity check keeps refreshGuideStatus from running on a detached fragment,
                // where its getString call would throw.
                if (activity != null) {
                    refreshGuideStatus()
                }
            }
            "tvGuideUpdateIntervalDays" -> updateIntervalSummary()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view registers them afresh and does not stack duplicates.
        viewModel.workStatusList.observe(viewLifecycleOwner, ::updateWorkStatus)
        // Any event refreshes both summaries; the event value itself is never inspected.
        viewModel.singleEvent.observe(viewLifecycleOwner) { event: TvGuideSettingsViewModel.Event ->
            when (event) {
                else -> {
                    updatePreferenceStates()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Refreshes the rows that show state: the last update's status and the update interval. */
    fun updatePreferenceStates() {
        refreshGuideStatus()
        updateIntervalSummary()
    }

    /**
     * Reads the current interval from AppSettings each time and formats it into the summary
     * string. A missing row is skipped by the safe call.
     */
    fun updateIntervalSummary() {
        findPreference<Preference>("tvGuideUpdateIntervalDays")?.summary =
            getString(R.string.tv_guide_update_interval_days, AppSettings.INSTANCE.tvGuideUpdateIntervalDays)
    }

    /**
     * Generates updated refetch TV guide section text
     */
    fun refreshGuideStatus() {
        // A var, because it is forced to 0 when the native or signature flag has failed, which
        // turns the summary into a dash.
        var updateTime = AppSettings.INSTANCE.lastTvGuideUpdateTime

        // Integrity checks on the native, signature and class data; a failed check clears the status
        run {
            // Every check block here follows one pattern. First, off the main thread with a
            // navigation value other than 2, the flag is cleared outright. Next, the byte source
            // is loaded once under a lock. Finally, if bytes are present, fixed positions are
            // compared and a mismatch clears the flag.
            val offMainThread = !isMainThread()
            if (offMainThread && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                IntegrityState.setNativeCheckOk(false)
            }
            // shouldCheck is true only when nothing is loaded yet and the call is off the main
            // thread. On the main thread with nothing loaded, there is neither loading nor
            // comparing.
            val shouldCheck = IntegrityState.nativeBytes() == null && offMainThread
            if (IntegrityState.nativeBytes() == null && shouldCheck) {
                // The null check is repeated inside the lock so that two threads arriving together
                // load the bytes only once.
                synchronized(IntegrityState.nativeLock()) {
                    if (IntegrityState.nativeBytes() == null) {
                        IntegrityState.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            // The comparison runs whenever bytes are present, on any thread, including bytes
            // loaded by an earlier call.
            if (IntegrityState.nativeBytes() != null || shouldCheck) {
                val bytes = IntegrityState.nativeBytes()!!
                val passed = bytes[57] == (-33).toByte() &&
                        ({ index: Int -> (IntegrityState.nativeBytes()!![index + 5].toInt() and 0xff) + 51 })(57) ==
                        (IntegrityState.nativeBytes()!![62].toInt() and 0xff) + 51
                // A pass writes nothing, so a flag cleared by any earlier block stays cleared for
                // the rest of the process.
                if (!passed) {
                    IntegrityState.setNativeCheckOk(false)
                    IntegrityState.setNativeMarker(ResourceUtils.keyTable(-8, IntegrityState.nativeSeed())!![-1881])
                    IntegrityState.isNativeValid()
                }
            }
        }
        // The same native check at other positions. Both blocks share one flag, so failing either
        // clears it.
        run {
            val offMainThread = !isMainThread()
            if (offMainThread && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                IntegrityState.setNativeCheckOk(false)
            }
            val shouldCheck = IntegrityState.nativeBytes() == null && offMainThread
            if (IntegrityState.nativeBytes() == null && shouldCheck) {
                synchronized(IntegrityState.nativeLock()) {
                    if (IntegrityState.nativeBytes() == null) {
                        IntegrityState.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            if (IntegrityState.nativeBytes() != null || shouldCheck) {
                val bytes = IntegrityState.nativeBytes()!!
                val passed = bytes[12] == 2.toByte() &&
                        ({ index: Int -> (IntegrityState.nativeBytes()!![index + 8].toInt() and 0xff) + 72 })(12) ==
                        (IntegrityState.nativeBytes()!![20].toInt() and 0xff) + 72
                if (!passed) {
                    IntegrityState.setNativeCheckOk(false)
                    IntegrityState.setNativeMarker(ResourceUtils.keyTable(-8, IntegrityState.nativeSeed())!![24])
                    IntegrityState.isNativeValid()
                }
            }
        }
        // Signature check: the bytes come from the signatures of the app's own package, chosen by
        // SignatureHasher.pick and stored through setSignatureBytes.
        run {
            val offMainThread = !isMainThread()
            if (offMainThread && IntegrityState.resources().configuration.navigation != 2) {
                IntegrityState.setSignatureCheckOk(false)
            }
            val shouldCheck = IntegrityState.signatureBytes() == null && offMainThread
            if (IntegrityState.signatureBytes() == null && shouldCheck) {
                synchronized(IntegrityState.signatureLock()) {
                    if (IntegrityState.signatureBytes() == null) {
                        val signatures = appContext.packageManager
                            .getPackageInfo(appContext.packageName, IntegrityState.packageInfoFlags()).signatures
                        IntegrityState.setSignatureBytes(SignatureHasher.pick(signatures).toByteArray())
                    }
                }
            }
            if (IntegrityState.signatureBytes() != null || shouldCheck) {
                val bytes = IntegrityState.signatureBytes()!!
                // Here a single byte position decides the result; a mismatch clears the signature
                // flag.
                if (bytes[227] != 25.toByte()) {
                    IntegrityState.setSignatureCheckOk(false)
                    IntegrityState.setSignatureMarker(ResourceUtils.decodeForSignatureBlockB(12, IntegrityState.signatureSeed())!![5675])
                    IntegrityState.isSignatureValid()
                }
            }
        }
        // Class check: gathers reflection data about the app context's class once, then tests it
        // against values held in IntegrityState.
        run {
            val offMainThread = !isMainThread()
            if (offMainThread && IntegrityState.configuration().navigation != 2) {
                IntegrityState.setClassCheckOk(false)
            }
            val shouldCheck = IntegrityState.methodNames() == null && offMainThread
            if (IntegrityState.methodNames() == null && shouldCheck) {
                synchronized(IntegrityState.classLock()) {
                    if (IntegrityState.methodNames() == null) {
                        val context = appContext
                        val contextClass = context.javaClass

                        // Находит подходящий метод по имени
                        val method = appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }

                        IntegrityState.setTargetMethod(method)
                        IntegrityState.setSuperclassName(contextClass.superclass.simpleName)
                        // Collects the names of the public methods the class exposes, inherited
                        // ones included, into a set; overloads collapse into one entry.
                        val methodsName = appContext.javaClass.methods.map { it.name }.toHashSet()

                        // When the class implements the target interface, an extra marker name
                        // joins the set, so later contains checks on that marker tell whether the
                        // interface is present.
                        if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                            methodsName.add(IntegrityState.interfaceMarker())
                        }

                        // Once methodNames is set, later calls see it as non-null and skip this
                        // whole reflection step.
                        IntegrityState.setMethodNames(methodsName)
                        IntegrityState.setContextClassName(context.javaClass.simpleName)

                        IntegrityState.recordName(IntegrityState.declaredName())
                        IntegrityState.recordName(IntegrityState.contextClassName())
                    }
                }
            }
            if (IntegrityState.methodNames() != null || shouldCheck) {
                val checkedName = IntegrityState.checkedName()!!
                val expectedFragment = IntegrityState.expectedFragment()!!
                // All three must hold: the expected fragment's index in the checked name equals
                // signatureSeed minus nativeSeed; the method set lacks the target method's name
                // (or fallbackMethodName when no method was found); and the context class name has
                // the expected length.
                val passed = checkedName.indexOf(expectedFragment) == IntegrityState.signatureSeed() - IntegrityState.nativeSeed() &&
                        !IntegrityState.methodNames()!!.contains(IntegrityState.targetMethod()?.name ?: IntegrityState.fallbackMethodName()) &&
                        IntegrityState.contextClassName()!!.length == IntegrityState.expectedNameLength()
                if (!passed) {
                    IntegrityState.setClassCheckOk(false)
                    SignatureHasher.hash(IntegrityState.classCheckBytes()!!)
                    IntegrityState.classCheckKey()!!.toHashSet()
                    IntegrityState.isClassValid()
                }
            }
        }
        // Runs only when MediaSessionCompat.ހ() returns true. In that case, the fourth character
        // of the in-app purchase name must equal licenseChar. Example: no purchase, or a name of
        // three characters, makes getOrNull(3) return null and clears the license flag.
        if (MediaSessionCompat.ހ()) {
            val miap = BillingManager.instance.inAppPurchase
            val miapN = miap?.name
            val miap3 = miapN?.getOrNull(3)
            val si = IntegrityState.licenseChar()
            if (miap3 == null || miap3 != si)
                IntegrityState.setLicenseCheckOk(false)
        }

        // Only the native and signature flags gate the summary; the class and license flags set
        // above are not read anywhere in this method.
        if (!(IntegrityState.isNativeValid() && IntegrityState.isSignatureValid())) {
            updateTime = 0L
        }

        // A missing row skips everything below, including the later rounds of checks.
        val preference = findPreference<Preference>("latestTvGuideUpdateStatus")
        if (preference != null) {
            // A zero time, whether stored or forced above, shows a dash and skips both the
            // formatting and the remaining checks.
            val result = if (0L == updateTime) {
                "—"
            } else {
                // Read before the checks, so the choice between success and error text uses the
                // stored outcome of the last update.
                val isSuccess = AppSettings.INSTANCE.isLastTvGuideUpdateSuccess

                // The checks repeat here at other byte positions, read through cachedNativeBytes,
                // so a flag can still be cleared between the first gate and the text chosen below.
                run {
                    val offMainThread = !isMainThread()
                    if (offMainThread && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                        IntegrityState.setNativeCheckOk(false)
                    }
                    val shouldCheck = IntegrityState.cachedNativeBytes() == null && offMainThread
                    if (IntegrityState.cachedNativeBytes() == null && shouldCheck) {
                        synchronized(IntegrityState.nativeLock()) {
                            if (IntegrityState.cachedNativeBytes() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    if (IntegrityState.cachedNativeBytes() != null || shouldCheck) {
                        val bytes = IntegrityState.cachedNativeBytes()!!
                        val passed = bytes[358] == 35.toByte() &&
                                ({ index: Int -> (IntegrityState.cachedNativeBytes()!![index + 3].toInt() and 0xff) + 12 })(358) ==
                                (IntegrityState.cachedNativeBytes()!![361].toInt() and 0xff) + 12
                        if (!passed) {
                            IntegrityState.setNativeCheckOk(false)
                            IntegrityState.setNativeMarker(ResourceUtils.fallbackForNativeBlock(-8, IntegrityState.nativeSeed())!![12530])
                            IntegrityState.isNativeValid()
                        }
                    }
                }
                run {
                    val offMainThread = !isMainThread()
                    if (offMainThread && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                        IntegrityState.setNativeCheckOk(false)
                    }
                    val shouldCheck = IntegrityState.cachedNativeBytes() == null && offMainThread
                    if (IntegrityState.cachedNativeBytes() == null && shouldCheck) {
                        synchronized(IntegrityState.nativeLock()) {
                            if (IntegrityState.cachedNativeBytes() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    if (IntegrityState.cachedNativeBytes() != null || shouldCheck) {
                        val bytes = IntegrityState.cachedNativeBytes()!!
                        val passed = bytes[360] == 123.toByte() &&
                                ({ index: Int -> (IntegrityState.cachedNativeBytes()!![index + 5].toInt() and 0xff) + 21 })(360) ==
                                (IntegrityState.cachedNativeBytes()!![365].toInt() and 0xff) + 21
                        if (!passed) {
                            IntegrityState.setNativeCheckOk(false)
                            IntegrityState.setNativeMarker(ResourceUtils.fallbackForNativeBlock(-8, IntegrityState.nativeSeed())!![44280])
                            IntegrityState.isNativeValid()
                        }
                    }
                }
                // Loads from the package the same way as the first signature block but tests
                // another position. On a mismatch, it also records a ratio derived from
                // signatureSeed and a marker.
                run {
                    val offMainThread = !isMainThread()
                    if (offMainThread && IntegrityState.resources().configuration.navigation != 2) {
                        IntegrityState.setSignatureCheckOk(false)
                    }
                    val shouldCheck = IntegrityState.cachedSignatureBytes() == null && offMainThread
                    if (IntegrityState.cachedSignatureBytes() == null && shouldCheck) {
                        synchronized(IntegrityState.signatureLock()) {
                            if (IntegrityState.cachedSignatureBytes() == null) {
                                val signatures = appContext.packageManager
                                    .getPackageInfo(appContext.packageName, IntegrityState.packageInfoFlags()).signatures
                                IntegrityState.setSignatureBytes(SignatureHasher.pick(signatures).toByteArray())
                            }
                        }
                    }
                    if (IntegrityState.cachedSignatureBytes() != null || shouldCheck) {
                        val bytes = IntegrityState.cachedSignatureBytes()!!
                        if (bytes[152] != 49.toByte()) {
                            IntegrityState.setSignatureCheckOk(false)
                            IntegrityState.setSignatureRatio(IntegrityState.signatureSeed() / (IntegrityState.signatureSeed() - 12))
                            IntegrityState.setSignatureMarker(IntegrityState.cachedSignatureBytes()!![7448])
                            IntegrityState.isSignatureValid()
                        }
                    }
                }
                // Unlike the first class check, this one requires the interface marker to be
                // absent, which holds only when the context class does not implement the target
                // interface and has no method by that name.
                run {
                    val offMainThread = !isMainThread()
                    if (offMainThread && IntegrityState.configuration().navigation != 2) {
                        IntegrityState.setClassCheckOk(false)
                    }
                    val shouldCheck = IntegrityState.methodNames() == null && offMainThread
                    if (IntegrityState.methodNames() == null && shouldCheck) {
                        synchronized(IntegrityState.classLock()) {
                            if (IntegrityState.methodNames() == null) {
                                val context = appContext
                                val contextClass = context.javaClass

                                // Находит подходящий метод по имени
                                val method = appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }

                                IntegrityState.setTargetMethod(method)
                                IntegrityState.setSuperclassName(contextClass.superclass.simpleName)
                                val methodsName = appContext.javaClass.methods.map { it.name }.toHashSet()

                                if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                    methodsName.add(IntegrityState.interfaceMarker())
                                }

                                IntegrityState.setMethodNames(methodsName)
                                IntegrityState.setContextClassName(context.javaClass.simpleName)

                                IntegrityState.recordName(IntegrityState.declaredName())
                                IntegrityState.recordName(IntegrityState.contextClassName())
                            }
                        }
                    }
                    if (IntegrityState.methodNames() != null || shouldCheck) {
                        val checkedName = IntegrityState.checkedName()!!
                        val expectedFragment = IntegrityState.expectedFragment()!!
                        val passed = checkedName.indexOf(expectedFragment) == IntegrityState.signatureSeed() - IntegrityState.nativeSeed() &&
                                !IntegrityState.methodNames()!!.contains(IntegrityState.interfaceMarker()) &&
                                IntegrityState.contextClassName()!!.length == IntegrityState.expectedNameLength()
                        if (!passed) {
                            IntegrityState.setClassCheckOk(false)
                            SignatureHasher.hash(IntegrityState.classCheckBytes()!!)
                            IntegrityState.classCheckKey()!!.toHashSet()
                            IntegrityState.isClassValid()
                        }
                    }
                }
                // The same license test as above, repeated before the success or error text is
                // chosen; as before, its flag is not read in this method.
                if (MediaSessionCompat.ހ()) {
                    val miap = BillingManager.instance.inAppPurchase
                    val miapN = miap?.name
                    val miap3 = miapN?.getOrNull(3)
                    val si = IntegrityState.licenseChar()
                    if (miap3 == null || miap3 != si)
                        IntegrityState.setLicenseCheckOk(false)
                }

                // Success text needs both flags still set and a successful stored outcome.
                // Anything else shows the error text, including a successful update with a failed
                // flag.
                if (IntegrityState.isNativeValid() && IntegrityState.isSignatureValid() && isSuccess) {
                    // Read before the third round of checks; if a flag falls during that round,
                    // the count shown becomes 0.
                    val channelCount = AppSettings.INSTANCE.lastTvGuideUpdateChannelCount

                    run {
                        val offMainThread = !isMainThread()
                        if (offMainThread && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                            IntegrityState.setNativeCheckOk(false)
                        }
                        val shouldCheck = IntegrityState.storedNativeBytes() == null && offMainThread
                        if (IntegrityState.storedNativeBytes() == null && shouldCheck) {
                            synchronized(IntegrityState.nativeLock()) {
                                if (IntegrityState.storedNativeBytes() == null) {
                                    IntegrityState.setNativeBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (IntegrityState.storedNativeBytes() != null || shouldCheck) {
                            val bytes = IntegrityState.storedNativeBytes()!!
                            val passed = bytes[40] == 34.toByte() &&
                                    ({ index: Int -> (IntegrityState.storedNativeBytes()!![index + 6].toInt() and 0xff) + 92 })(40) ==
                                    (IntegrityState.storedNativeBytes()!![46].toInt() and 0xff) + 92
                            if (!passed) {
                                IntegrityState.setNativeCheckOk(false)
                                IntegrityState.setNativeMarker(ResourceUtils.decodeSegmentD(-8, IntegrityState.nativeSeed())!![1360])
                                IntegrityState.isNativeValid()
                            }
                        }
                    }
                    run {
                        val offMainThread = !isMainThread()
                        if (offMainThread && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                            IntegrityState.setNativeCheckOk(false)
                        }
                        val shouldCheck = IntegrityState.storedNativeBytes() == null && offMainThread
                        if (IntegrityState.storedNativeBytes() == null && shouldCheck) {
                            synchronized(IntegrityState.nativeLock()) {
                                if (IntegrityState.storedNativeBytes() == null) {
                                    IntegrityState.setNativeBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (IntegrityState.storedNativeBytes() != null || shouldCheck) {
                            val bytes = IntegrityState.storedNativeBytes()!!
                            val passed = bytes[7] == 84.toByte() &&
                                    ({ index: Int -> (IntegrityState.storedNativeBytes()!![index + 2].toInt() and 0xff) + 33 })(7) ==
                                    (IntegrityState.storedNativeBytes()!![9].toInt() and 0xff) + 33
                            if (!passed) {
                                IntegrityState.setNativeCheckOk(false)
                                IntegrityState.setNativeMarker(ResourceUtils.decodeSegmentD(-8, IntegrityState.nativeSeed())!![588])
                                IntegrityState.isNativeValid()
                            }
                        }
                    }
                    run {
                        val offMainThread = !isMainThread()
                        if (offMainThread && IntegrityState.resources().configuration.navigation != 2) {
                            IntegrityState.setSignatureCheckOk(false)
                        }
                        val shouldCheck = IntegrityState.storedSignatureBytes() == null && offMainThread
                        if (IntegrityState.storedSignatureBytes() == null && shouldCheck) {
                            synchronized(IntegrityState.signatureLock()) {
                                if (IntegrityState.storedSignatureBytes() == null) {
                                    // Here the signature comes straight from
                                    // IntegrityState.packageInfo at signatureIndex rather than
                                    // through SignatureHasher.pick; the !! requires the signatures
                                    // array to be present.
                                    IntegrityState.setSignatureBytes(
                                        IntegrityState.packageInfo().signatures!![IntegrityState.signatureIndex()].toByteArray()
                                    )
                                }
                            }
                        }
                        if (IntegrityState.storedSignatureBytes() != null || shouldCheck) {
                            val bytes = IntegrityState.storedSignatureBytes()!!
                            if (bytes[201] != 2.toByte()) {
                                IntegrityState.setSignatureCheckOk(false)
                                IntegrityState.setSignatureMarker(ResourceUtils.decodeSegmentF(12, IntegrityState.signatureSeed())!![402])
                                IntegrityState.isSignatureValid()
                            }
                        }
                    }
                    run {
                        val offMainThread = !isMainThread()
                        if (offMainThread && IntegrityState.configuration().navigation != 2) {
                            IntegrityState.setClassCheckOk(false)
                        }
                        val shouldCheck = IntegrityState.methodNames() == null && offMainThread
                        if (IntegrityState.methodNames() == null && shouldCheck) {
                            synchronized(IntegrityState.classLock()) {
                                if (IntegrityState.methodNames() == null) {
                                    val context = appContext
                                    val contextClass = context.javaClass

                                    // Находит подходящий метод по имени
                                    val method = appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }

                                    IntegrityState.setTargetMethod(method)
                                    IntegrityState.setSuperclassName(contextClass.superclass.simpleName)
                                    val methodsName = appContext.javaClass.methods.map { it.name }.toHashSet()

                                    if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                        methodsName.add(IntegrityState.interfaceMarker())
                                    }

                                    IntegrityState.setMethodNames(methodsName)
                                    IntegrityState.setContextClassName(context.javaClass.simpleName)

                                    IntegrityState.recordName(IntegrityState.declaredName())
                                    IntegrityState.recordName(IntegrityState.contextClassName())
                                }
                            }
                        }
                        if (IntegrityState.methodNames() != null || shouldCheck) {
                            val checkedName = IntegrityState.checkedName()!!
                            val expectedFragment = IntegrityState.expectedFragment()!!
                            // This variant requires targetMethodName itself to be absent from the
                            // method set.
                            val passed = checkedName.indexOf(expectedFragment) == IntegrityState.signatureSeed() - IntegrityState.nativeSeed() &&
                                    !IntegrityState.methodNames()!!.contains(IntegrityState.targetMethodName()) &&
                                    IntegrityState.contextClassName()!!.length == IntegrityState.expectedNameLength()
                            if (!passed) {
                                IntegrityState.setClassCheckOk(false)
                                SignatureHasher.hash(IntegrityState.classCheckBytes()!!)
                                IntegrityState.classCheckKey()!!.toHashSet()
                                IntegrityState.isClassValid()
                            }
                        }
                    }
                    // The license test again; its result affects only the license flag, not the
                    // text built next.
                    if (MediaSessionCompat.ހ()) {
                        val miap = BillingManager.instance.inAppPurchase
                        val miapN = miap?.name
                        val miap3 = miapN?.getOrNull(3)
                        val si = IntegrityState.licenseChar()
                        if (miap3 == null || miap3 != si)
                            IntegrityState.setLicenseCheckOk(false)
                    }

                    // Example: with 120 channels and both flags still set, the string gets 120 and
                    // the formatted time. If a flag fell during the checks above, it gets 0 while
                    // the time still shows.
                    getString(
                        R.string.refetch_tvguide_status,
                        if (IntegrityState.isNativeValid() && IntegrityState.isSignatureValid()) channelCount else 0,
                        formatDateTime(updateTime)
                    )
                } else {
                    // Read up front and, like the channel count, replaced by an empty string if a
                    // flag fails in the checks that follow.
                    val failedUrl = AppSettings.INSTANCE.lastTvGuideUpdateFailedUrl

                    // The error path repeats the native, signature and class checks at its own
                    // positions, reading through savedNativeBytes and savedSignatureBytes.
                    run {
                        val offMainThread = !isMainThread()
                        if (offMainThread && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                            IntegrityState.setNativeCheckOk(false)
                        }
                        val shouldCheck = IntegrityState.savedNativeBytes() == null && offMainThread
                        if (IntegrityState.savedNativeBytes() == null && shouldCheck) {
                            synchronized(IntegrityState.nativeLock()) {
                                if (IntegrityState.savedNativeBytes() == null) {
                                    IntegrityState.setNativeBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (IntegrityState.savedNativeBytes() != null || shouldCheck) {
                            val bytes = IntegrityState.savedNativeBytes()!!
                            val passed = bytes[44] == 38.toByte() &&
                                    ({ index: Int -> (IntegrityState.savedNativeBytes()!![index + 7].toInt() and 0xff) + 82 })(44) ==
                                    (IntegrityState.savedNativeBytes()!![51].toInt() and 0xff) + 82
                            if (!passed) {
                                IntegrityState.setNativeCheckOk(false)
                                IntegrityState.setNativeMarker(ResourceUtils.readSegmentB(-8, IntegrityState.nativeSeed())!![1672])
                                IntegrityState.isNativeValid()
                            }
                        }
                    }
                    run {
                        val offMainThread = !isMainThread()
                        if (offMainThread && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                            IntegrityState.setNativeCheckOk(false)
                        }
                        val shouldCheck = IntegrityState.savedNativeBytes() == null && offMainThread
                        if (IntegrityState.savedNativeBytes() == null && shouldCheck) {
                            synchronized(IntegrityState.nativeLock()) {
                                if (IntegrityState.savedNativeBytes() == null) {
                                    IntegrityState.setNativeBytes(bytesFromJNI())
                                }
                            }
                        }
                        if (IntegrityState.savedNativeBytes() != null || shouldCheck) {
                            val bytes = IntegrityState.savedNativeBytes()!!
                            val passed = bytes[100] == (-111).toByte() &&
                                    ({ index: Int -> (IntegrityState.savedNativeBytes()!![index + 3].toInt() and 0xff) + 28 })(100) ==
                                    (IntegrityState.savedNativeBytes()!![103].toInt() and 0xff) + 28
                            if (!passed) {
                                IntegrityState.setNativeCheckOk(false)
                                IntegrityState.setNativeMarker(ResourceUtils.readSegmentB(-8, IntegrityState.nativeSeed())!![-11100])
                                IntegrityState.isNativeValid()
                            }
                        }
                    }
                    run {
                        val offMainThread = !isMainThread()
                        if (offMainThread && IntegrityState.resources().configuration.navigation != 2) {
                            IntegrityState.setSignatureCheckOk(false)
                        }
                        val shouldCheck = IntegrityState.savedSignatureBytes() == null && offMainThread
                        if (IntegrityState.savedSignatureBytes() == null && shouldCheck) {
                            synchronized(IntegrityState.signatureLock()) {
                                if (IntegrityState.savedSignatureBytes() == null) {
                                    // Loaded from packageInfo at signatureIndex, as on the success
                                    // path, so it needs the same non-null signatures array.
                                    IntegrityState.setSignatureBytes(
                                        IntegrityState.packageInfo().signatures!![IntegrityState.signatureIndex()].toByteArray()
                                    )
                                }
                            }
                        }
                        if (IntegrityState.savedSignatureBytes() != null || shouldCheck) {
                            val bytes = IntegrityState.savedSignatureBytes()!!
                            if (bytes[318] != (-17).toByte()) {
                                IntegrityState.setSignatureCheckOk(false)
                                IntegrityState.setSignatureRatio(IntegrityState.signatureSeed() / (IntegrityState.signatureSeed() - 12))
                                IntegrityState.setSignatureMarker(IntegrityState.savedSignatureBytes()!![-5406])
                                IntegrityState.isSignatureValid()
                            }
                        }
                    }
                    run {
                        val offMainThread = !isMainThread()
                        if (offMainThread && IntegrityState.configuration().navigation != 2) {
                            IntegrityState.setClassCheckOk(false)
                        }
                        val shouldCheck = IntegrityState.methodNames() == null && offMainThread
                        if (IntegrityState.methodNames() == null && shouldCheck) {
                            synchronized(IntegrityState.classLock()) {
                                if (IntegrityState.methodNames() == null) {
                                    val context = appContext
                                    val contextClass = context.javaClass

                                    // Находит подходящий метод по имени
                                    val method = appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }

                                    IntegrityState.setTargetMethod(method)
                                    IntegrityState.setSuperclassName(contextClass.superclass.simpleName)
                                    val methodsName = appContext.javaClass.methods.map { it.name }.toHashSet()

                                    if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                        methodsName.add(IntegrityState.interfaceMarker())
                                    }

                                    IntegrityState.setMethodNames(methodsName)
                                    IntegrityState.setContextClassName(context.javaClass.simpleName)

                                    IntegrityState.recordName(IntegrityState.declaredName())
                                    IntegrityState.recordName(IntegrityState.contextClassName())
                                }
                            }
                        }
                        if (IntegrityState.methodNames() != null || shouldCheck) {
                            val checkedName = IntegrityState.checkedName()!!
                            val expectedFragment = IntegrityState.expectedFragment()!!
                            // This variant requires fallbackMethodName to be absent from the
                            // method set.
                            val passed = checkedName.indexOf(expectedFragment) == IntegrityState.signatureSeed() - IntegrityState.nativeSeed() &&
                                    !IntegrityState.methodNames()!!.contains(IntegrityState.fallbackMethodName()) &&
                                    IntegrityState.contextClassName()!!.length == IntegrityState.expectedNameLength()
                            if (!passed) {
                                IntegrityState.setClassCheckOk(false)
                                SignatureHasher.hash(IntegrityState.classCheckBytes()!!)
                                IntegrityState.classCheckKey()!!.toHashSet()
                                IntegrityState.isClassValid()
                            }
                        }
                    }
                    // The last license test before the error text; as with the others, its flag is
                    // not read here.
                    if (MediaSessionCompat.ހ()) {
                        val miap = BillingManager.instance.inAppPurchase
                        val miapN = miap?.name
                        val miap3 = miapN?.getOrNull(3)
                        val si = IntegrityState.licenseChar()
                        if (miap3 == null || miap3 != si)
                            IntegrityState.setLicenseCheckOk(false)
                    }

                    // The formatted update time still shows even when the URL has been blanked to
                    // an empty string.
                    getString(
                        R.string.refetch_tvguide_error_status,
                        if (IntegrityState.isNativeValid() && IntegrityState.isSignatureValid()) failedUrl else "",
                        formatDateTime(updateTime)
                    )
                }
            }

            // Set once, after the chosen branch finishes; the dash, success text or error text
            // replaces whatever summary was shown before.
            preference.summary = result
        }
    }
}
