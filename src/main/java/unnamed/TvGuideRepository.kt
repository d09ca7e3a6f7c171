package unnamed

import android.content.Context
import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import ar.zalvilin.core.data.repositories.LoadXmltvChannelsWorker
import ar.zalvilin.core.data.repositories.TvGuideWorker
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isGooglePlayInstalled
import ar.zalvilin.core.util.isMainThread
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Entry point for TV guide background work. Every request goes through the WorkManager instance
 * obtained from appContext.
 */
object TvGuideRepository {

    /**
     * Created on first access and shared between threads. ConcurrentHashMap guards only its own
     * entries; the MutableList values have no protection of their own against concurrent changes.
     */
    val xmltvChannelsMap: ConcurrentHashMap<String, MutableList<XmltvChannel>> by lazy {
        ConcurrentHashMap<String, MutableList<XmltvChannel>>()
    }

    /**
     * Despite its name, this enqueues nothing. It only cancels whatever unique work is registered
     * under workName.
     */
    fun enqueueClearWork(workName: String) {
        WorkManager.getInstance(appContext).cancelUniqueWork(workName)
    }

    /**
     * The list emitted is empty while nothing has been enqueued under workName.
     */
    fun observeWorkInfo(workName: String) : LiveData<List<WorkInfo>> {
        return WorkManager
            .getInstance(appContext)
            .getWorkInfosForUniqueWorkLiveData(workName)
    }


    /**
     * This uses the same unique name, "tv_guide_work", as enqueueUpdateWork. Because of REPLACE, a
     * clear cancels a pending or running update, and an update cancels a pending clear. The two
     * requests run the same worker class and differ only in their tag. There is no network
     * constraint, so a clear can run offline.
     */
    fun clearTvGuide() {

        val tvGuideWorkerRequest =  OneTimeWorkRequestBuilder<TvGuideWorker>()
            .addTag("tv_guide_clear")
            .build()

        // The Operation result is read but never awaited, so this returns as soon as the request
        // is handed to WorkManager.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                "tv_guide_work",
                ExistingWorkPolicy.REPLACE, tvGuideWorkerRequest
            )
            .result

    }

    /**
     * The request waits in WorkManager until a network connection is available.
     */
    fun enqueueUpdateWork() {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val tvGuideWorkerRequest =  OneTimeWorkRequestBuilder<TvGuideWorker>()
            .setConstraints(constraints)
            .addTag("tv_guide_update")
            .build()

        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                "tv_guide_work",
                ExistingWorkPolicy.REPLACE, tvGuideWorkerRequest
            )
            .result

    }


    /**
     * Calling again with the same workName replaces the earlier load. The keys "tvg_url" and
     * "is_full_scan" are the input names and must match the ones LoadXmltvChannelsWorker reads.
     */
    fun  enqueueLoadXmltvChannels(workName: String, tvgUrl: String, isFullScan: Boolean) {
        val inputData  = workDataOf("tvg_url" to tvgUrl, "is_full_scan" to isFullScan)
        val loadXmltvChannelsWorkerRequest =  OneTimeWorkRequestBuilder<LoadXmltvChannelsWorker>()
            .setInputData(inputData)
            .build()
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, loadXmltvChannelsWorkerRequest)
            .result
    }


    fun enqueueUpdateChannelWork(channelId: Long, userTvgId: String,tvgUrl: String, tvgSourceId: Long?) {
        // Work Data cannot store a null Long, so a missing tvgSourceId is sent as 0L. A source id
        // of 0 therefore looks the same as having no source.
        val inputData  = workDataOf("channel_id" to
                channelId, "user_tvg_id" to
                userTvgId, "tvg_url" to
                tvgUrl, "tvg_source_id" to (tvgSourceId ?: 0L)
        )

        val updateTvGuideForChannelWorkerRequest =  OneTimeWorkRequest.Builder(Class.forName("ar.zalvilin.core.data.repositories.UpdateTvGuideForChannelWorker").asSubclass(ListenableWorker::class.java))
            .setInputData(inputData)
            .build()

        // A fresh random UUID is used as the unique name, so REPLACE never finds an existing
        // chain. Every call enqueues its own request, and repeated calls for the same channel all
        // run.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                UUID.randomUUID().toString(),
                ExistingWorkPolicy.REPLACE, updateTvGuideForChannelWorkerRequest
            )
            .result

    }


    /**
     * Decides at most once per cache cycle whether a scheduled guide update is due. Once
     * AppContextHolder.isInitialized is true it returns at once, and the flag is set only after an update has
     * been enqueued.
     */
    fun scheduleTvGuideUpdate() {

        if (AppContextHolder.isInitialized) {
            return
        }

        // This is a var because failed native or signature checks reset it to 0 further down.
        var lastUpdateTimeMillis = AppSettings.INSTANCE.lastTvGuideUpdateTime

        // Integrity checks against native data, the signing certificate and the application class
        val checkNativeA1 = !isMainThread()
        if (checkNativeA1 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.setNativeCheckPassed(false)
        }
        val loadNativeA1 = AppIntegrity.nativeBytesA() == null && checkNativeA1
        if (AppIntegrity.nativeBytesA() == null && loadNativeA1) {
            // The null test is repeated inside the lock so that concurrent callers load the bytes
            // only once.
            synchronized(AppIntegrity.nativeLock()) {
                if (AppIntegrity.nativeBytesA() == null) {
                    AppIntegrity.setNativeBytes(bytesFromJNI())
                }
            }
        }
        run nativeA1@{
            if (AppIntegrity.nativeBytesA() != null || loadNativeA1) {
                if (AppIntegrity.nativeBytesA()!![57] == (-33).toByte()) {
                    if ((ByteCheck57.INSTANCE.invoke(57) as Number).toInt() == (AppIntegrity.nativeBytesA()!![62].toInt() and 0xff) + 51) {
                        return@nativeA1
                    }
                }
                AppIntegrity.setNativeCheckPassed(false)
                AppIntegrity.setNativeByte(ResourceUtils.keyTable(-8, AppIntegrity.nativeSeed())!![-1881])
                AppIntegrity.nativeCheckPassed()
            }
        }

        val checkNativeA2 = !isMainThread()
        if (checkNativeA2 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.setNativeCheckPassed(false)
        }
        val loadNativeA2 = AppIntegrity.nativeBytesA() == null && checkNativeA2
        if (AppIntegrity.nativeBytesA() == null && loadNativeA2) {
            synchronized(AppIntegrity.nativeLock()) {
                if (AppIntegrity.nativeBytesA() == null) {
                    AppIntegrity.setNativeBytes(bytesFromJNI())
                }
            }
        }
        run nativeA2@{
            if (AppIntegrity.nativeBytesA() != null || loadNativeA2) {
                if (AppIntegrity.nativeBytesA()!![12] == 2.toByte()) {
                    if ((ByteCheck12.INSTANCE.invoke(12) as Number).toInt() == (AppIntegrity.nativeBytesA()!![20].toInt() and 0xff) + 72) {
                        return@nativeA2
                    }
                }
                AppIntegrity.setNativeCheckPassed(false)
                AppIntegrity.setNativeByte(ResourceUtils.keyTable(-8, AppIntegrity.nativeSeed())!![24])
                AppIntegrity.nativeCheckPassed()
            }
        }

        val checkSignatureA = !isMainThread()
        if (checkSignatureA && AppIntegrity.resources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.setSignatureCheckPassed(false)
        }
        val loadSignatureA = AppIntegrity.signatureBytesA() == null && checkSignatureA
        if (AppIntegrity.signatureBytesA() == null && loadSignatureA) {
            synchronized(AppIntegrity.signatureLock()) {
                if (AppIntegrity.signatureBytesA() == null) {
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, AppIntegrity.packageInfoFlags()).signatures
                    // The first entry of the signatures array is used. An empty array would throw
                    // here.
                    AppIntegrity.setSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        if (AppIntegrity.signatureBytesA() != null || loadSignatureA) {
            if (AppIntegrity.signatureBytesA()!![227] != 25.toByte()) {
                AppIntegrity.setSignatureCheckPassed(false)
                AppIntegrity.setSignatureByte(ResourceUtils.decodeForSignatureBlockB(12, AppIntegrity.signatureSeed())!![5675])
                AppIntegrity.signatureCheckPassed()
            }
        }

        val checkClassA = !isMainThread()
        if (checkClassA && AppIntegrity.configuration().navigation != Configuration.NAVIGATION_DPAD) {
            AppIntegrity.setClassCheckPassed(false)
        }
        val loadClassA = AppIntegrity.appMethodNames() == null && checkClassA
        if (AppIntegrity.appMethodNames() == null && loadClassA) {
            synchronized(AppIntegrity.classLock()) {
                if (AppIntegrity.appMethodNames() == null) {
                    val context = appContext
                    val jc = context.javaClass
                    AppIntegrity.setTargetMethod(appContext.javaClass.methods.firstOrNull { it.name == AppIntegrity.targetMethodName() })
                    AppIntegrity.setSuperclassName(jc.superclass.simpleName)
                    val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == AppIntegrity.targetInterface() }) {
                        methodNames.add(AppIntegrity.interfaceMarker())
                    }
                    AppIntegrity.setAppMethodNames(methodNames)
                    AppIntegrity.setAppClassName(context.javaClass.simpleName)
                    AppIntegrity.setComparedName(AppIntegrity.defaultComparedName())
                    AppIntegrity.setComparedName(AppIntegrity.appClassName())
                }
            }
        }
        run classA@{
            if (AppIntegrity.appMethodNames() != null || loadClassA) {
                if (AppIntegrity.checkedName()!!.indexOf(AppIntegrity.expectedNamePart()!!) == AppIntegrity.signatureSeed() - AppIntegrity.nativeSeed()) {
                    val names = AppIntegrity.appMethodNames()!!
                    if (!names.contains(AppIntegrity.targetMethod()?.name ?: AppIntegrity.fallbackMethodName())) {
                        if (AppIntegrity.appClassName()!!.length == AppIntegrity.expectedClassNameLength()) {
                            return@classA
                        }
                    }
                }
                AppIntegrity.setClassCheckPassed(false)
                ByteUtils.scramble(AppConfig.getBlockA()!!)
                CollectionUtils.shuffle(AppConfig.getBlockJ()!!)
                AppIntegrity.classCheckPassed()
            }
        }

        // The fourth character of the current license code is compared only while
        // MediaSessionCompat.ހ() returns true. A missing license or a code shorter than four
        // characters counts as a mismatch.
        if (MediaSessionCompat.ހ()) {
            val codeChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
            val expectedChar = AppIntegrity.expectedChar()
            if (codeChar == null || codeChar != expectedChar) {
                AppIntegrity.setCharCheckPassed(false)
            }
        }

        // If the native or signature check has failed, the last update time becomes the epoch.
        // That makes daysSinceLastUpdate very large, so the update counts as due. Days are counted
        // as whole local calendar days, not 24-hour spans: an update at 23:50 yesterday with the
        // clock now at 00:10 gives 1.
        if (!(AppIntegrity.nativeCheckPassed() && AppIntegrity.signatureCheckPassed())) {
            lastUpdateTimeMillis = 0L
        }

        // Whole calendar days since the last update; a time in the future is treated as the epoch
        val daysSinceLastUpdate = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(if (lastUpdateTimeMillis > System.currentTimeMillis()) 0L else lastUpdateTimeMillis),
            ZoneId.systemDefault()
        ).toLocalDate().until(LocalDate.now(), ChronoUnit.DAYS)

        val bytesAOk = if (AppConfig.getBlockA() != null) {
            run bytesA@{
                if (AppConfig.getBlockA()!![34] == 70.toByte()) {
                    if ((ByteCheck34.INSTANCE.invoke(34) as Number).toInt() == (AppConfig.getBlockA()!![37].toInt() and 0xff) + 29) {
                        return@bytesA true
                    }
                }
                AppIntegrity.setNativeCheckPassed(false)
                AppIntegrity.setNativeByte(ResourceUtils.readSegmentA(-8, AppIntegrity.nativeSeed())!![2380])
                AppIntegrity.nativeCheckPassed()
            }
        } else {
            true
        }

        // Set on every path below. It is true when a guide source URL is configured. Otherwise it
        // needs auto update enabled, update mode 2, the extra check passed, and either a
        // non-restricted app or the MediaSessionCompat.ؠ() flag. Any failed gate on the way makes
        // it false.
        val scheduleEnabled: Boolean
        if (bytesAOk && AppIntegrity.classCheckPassed()) {
            val bytesBOk = if (AppConfig.getBlockJ() != null) {
                if (AppConfig.getBlockJ()!![388] != 59.toByte()) {
                    AppIntegrity.setSignatureCheckPassed(false)
                    AppIntegrity.setSignatureByte(ResourceUtils.readSegmentD(12, AppIntegrity.signatureSeed())!![22892])
                    AppIntegrity.signatureCheckPassed()
                } else {
                    true
                }
            } else {
                true
            }
            if (bytesBOk) {
                val classOk = if (AppIntegrity.appMethodNames() != null) {
                    run classCheck@{
                        if (AppIntegrity.checkedName()!!.indexOf(AppIntegrity.expectedNamePart()!!) == AppIntegrity.signatureSeed() - AppIntegrity.nativeSeed()) {
                            val names = AppIntegrity.appMethodNames()!!
                            if (!names.contains(AppIntegrity.interfaceMarker())) {
                                if (AppIntegrity.appClassName()!!.length == AppIntegrity.expectedClassNameLength()) {
                                    return@classCheck true
                                }
                            }
                        }
                        AppIntegrity.setClassCheckPassed(false)
                        ByteUtils.scramble(AppConfig.getBlockA()!!)
                        CollectionUtils.shuffle(AppConfig.getBlockJ()!!)
                        AppIntegrity.classCheckPassed()
                    }
                } else {
                    true
                }
                // Scheduling is disabled outright when appContext is an instance of
                // excludedAppClass.
                if (classOk && !AppIntegrity.excludedAppClass().isInstance(appContext)) {
                    val tvGuideSourceUrl = AppSettings.INSTANCE.deviceObjectId

                    val checkNativeB1 = !isMainThread()
                    if (checkNativeB1 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                        AppIntegrity.setNativeCheckPassed(false)
                    }
                    val loadNativeB1 = AppIntegrity.nativeBytesB() == null && checkNativeB1
                    if (AppIntegrity.nativeBytesB() == null && loadNativeB1) {
                        synchronized(AppIntegrity.nativeLock()) {
                            if (AppIntegrity.nativeBytesB() == null) {
                                AppIntegrity.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    run nativeB1@{
                        if (AppIntegrity.nativeBytesB() != null || loadNativeB1) {
                            if (AppIntegrity.nativeBytesB()!![44] == 38.toByte()) {
                                if ((ByteCheck44.INSTANCE.invoke(44) as Number).toInt() == (AppIntegrity.nativeBytesB()!![51].toInt() and 0xff) + 82) {
                                    return@nativeB1
                                }
                            }
                            AppIntegrity.setNativeCheckPassed(false)
                            AppIntegrity.setNativeByte(ResourceUtils.readSegmentB(-8, AppIntegrity.nativeSeed())!![1672])
                            AppIntegrity.nativeCheckPassed()
                        }
                    }

                    val checkNativeB2 = !isMainThread()
                    if (checkNativeB2 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                        AppIntegrity.setNativeCheckPassed(false)
                    }
                    val loadNativeB2 = AppIntegrity.nativeBytesB() == null && checkNativeB2
                    if (AppIntegrity.nativeBytesB() == null && loadNativeB2) {
                        synchronized(AppIntegrity.nativeLock()) {
                            if (AppIntegrity.nativeBytesB() == null) {
                                AppIntegrity.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    run nativeB2@{
                        if (AppIntegrity.nativeBytesB() != null || loadNativeB2) {
                            if (AppIntegrity.nativeBytesB()!![100] == (-111).toByte()) {
                                if ((ByteCheck100.INSTANCE.invoke(100) as Number).toInt() == (AppIntegrity.nativeBytesB()!![103].toInt() and 0xff) + 28) {
                                    return@nativeB2
                                }
                            }
                            AppIntegrity.setNativeCheckPassed(false)
                            AppIntegrity.setNativeByte(ResourceUtils.readSegmentB(-8, AppIntegrity.nativeSeed())!![-11100])
                            AppIntegrity.nativeCheckPassed()
                        }
                    }

                    val checkSignatureB = !isMainThread()
                    if (checkSignatureB && AppIntegrity.resources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
                        AppIntegrity.setSignatureCheckPassed(false)
                    }
                    val loadSignatureB = AppConfig.getSignatureBytesB() == null && checkSignatureB
                    if (AppConfig.getSignatureBytesB() == null && loadSignatureB) {
                        synchronized(AppIntegrity.signatureLock()) {
                            if (AppConfig.getSignatureBytesB() == null) {
                                AppIntegrity.setSignatureBytes(
                                    AppIntegrity.packageInfo().signatures!![AppIntegrity.signatureIndex()].toByteArray()
                                )
                            }
                        }
                    }
                    if (AppConfig.getSignatureBytesB() != null || loadSignatureB) {
                        if (AppConfig.getSignatureBytesB()!![318] != (-17).toByte()) {
                            AppIntegrity.setSignatureCheckPassed(false)
                            AppIntegrity.setSignatureValue(AppIntegrity.signatureSeed() / (AppIntegrity.signatureSeed() - 12))
                            AppIntegrity.setSignatureByte(AppConfig.getSignatureBytesB()!![-5406])
                            AppIntegrity.signatureCheckPassed()
                        }
                    }

                    val checkClassB = !isMainThread()
                    if (checkClassB && AppIntegrity.configuration().navigation != Configuration.NAVIGATION_DPAD) {
                        AppIntegrity.setClassCheckPassed(false)
                    }
                    val loadClassB = AppIntegrity.appMethodNames() == null && checkClassB
                    if (AppIntegrity.appMethodNames() == null && loadClassB) {
                        synchronized(AppIntegrity.classLock()) {
                            if (AppIntegrity.appMethodNames() == null) {
                                val context = appContext
                                val jc = context.javaClass
                                AppIntegrity.setTargetMethod(appContext.javaClass.methods.firstOrNull { it.name == AppIntegrity.targetMethodName() })
                                AppIntegrity.setSuperclassName(jc.superclass.simpleName)
                                val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                                if (appContext.javaClass.interfaces.any { it == AppIntegrity.targetInterface() }) {
                                    methodNames.add(AppIntegrity.interfaceMarker())
                                }
                                AppIntegrity.setAppMethodNames(methodNames)
                                AppIntegrity.setAppClassName(context.javaClass.simpleName)
                                AppIntegrity.setComparedName(AppIntegrity.defaultComparedName())
                                AppIntegrity.setComparedName(AppIntegrity.appClassName())
                            }
                        }
                    }
                    run classB@{
                        if (AppIntegrity.appMethodNames() != null || loadClassB) {
                            if (AppIntegrity.checkedName()!!.indexOf(AppIntegrity.expectedNamePart()!!) == AppIntegrity.signatureSeed() - AppIntegrity.nativeSeed()) {
                                val names = AppIntegrity.appMethodNames()!!
                                if (!names.contains(AppIntegrity.fallbackMethodName())) {
                                    if (AppIntegrity.appClassName()!!.length == AppIntegrity.expectedClassNameLength()) {
                                        return@classB
                                    }
                                }
                            }
                            AppIntegrity.setClassCheckPassed(false)
                            ByteUtils.scramble(AppConfig.getBlockA()!!)
                            CollectionUtils.shuffle(AppConfig.getBlockJ()!!)
                            AppIntegrity.classCheckPassed()
                        }
                    }

                    if (MediaSessionCompat.ހ()) {
                        val codeChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
                        val expectedChar = AppIntegrity.expectedChar()
                        if (codeChar == null || codeChar != expectedChar) {
                            AppIntegrity.setCharCheckPassed(false)
                        }
                    }

                    // A non-empty source URL enables the schedule no matter what the auto-update
                    // setting says. When the native or signature check has failed, an empty string
                    // is used instead of the URL, so the length test fails and the decision falls
                    // through to the auto-update branch.
                    scheduleEnabled = if ((if (!(AppIntegrity.nativeCheckPassed() && AppIntegrity.signatureCheckPassed())) "" else tvGuideSourceUrl).length > 0) {
                        true
                    } else if (!isGooglePlayInstalled) {
                        false
                    } else {
                        val updateMode = AppSettings.INSTANCE.audioCodecStatus

                        val checkNativeC1 = !isMainThread()
                        if (checkNativeC1 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                            AppIntegrity.setNativeCheckPassed(false)
                        }
                        val loadNativeC1 = AppIntegrity.nativeBytesC() == null && checkNativeC1
                        if (AppIntegrity.nativeBytesC() == null && loadNativeC1) {
                            synchronized(AppIntegrity.nativeLock()) {
                                if (AppIntegrity.nativeBytesC() == null) {
                                    AppIntegrity.setNativeBytes(bytesFromJNI())
                                }
                            }
                        }
                        run nativeC1@{
                            if (AppIntegrity.nativeBytesC() != null || loadNativeC1) {
                                if (AppIntegrity.nativeBytesC()!![40] == 34.toByte()) {
                                    if ((ByteCheck40.INSTANCE.invoke(40) as Number).toInt() == (AppIntegrity.nativeBytesC()!![46].toInt() and 0xff) + 92) {
                                        return@nativeC1
                                    }
                                }
                                AppIntegrity.setNativeCheckPassed(false)
                                AppIntegrity.setNativeByte(ResourceUtils.decodeBytesC(-8, AppIntegrity.nativeSeed())!![1360])
                                AppIntegrity.nativeCheckPassed()
                            }
                        }

                        val checkNativeC2 = !isMainThread()
                        if (checkNativeC2 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                            AppIntegrity.setNativeCheckPassed(false)
                        }
                        val loadNativeC2 = AppIntegrity.nativeBytesC() == null && checkNativeC2
                        if (AppIntegrity.nativeBytesC() == null && loadNativeC2) {
                            synchronized(AppIntegrity.nativeLock()) {
                                if (AppIntegrity.nativeBytesC() == null) {
                                    AppIntegrity.setNativeBytes(bytesFromJNI())
                                }
                            }
                        }
                        run nativeC2@{
                            if (AppIntegrity.nativeBytesC() != null || loadNativeC2) {
                                if (AppIntegrity.nativeBytesC()!![7] == 84.toByte()) {
                                    if ((ByteCheck7.INSTANCE.invoke(7) as Number).toInt() == (AppIntegrity.nativeBytesC()!![9].toInt() and 0xff) + 33) {
                                        return@nativeC2
                                    }
                                }
                                AppIntegrity.setNativeCheckPassed(false)
                                AppIntegrity.setNativeByte(ResourceUtils.decodeBytesC(-8, AppIntegrity.nativeSeed())!![588])
                                AppIntegrity.nativeCheckPassed()
                            }
                        }

                        val checkSignatureC = !isMainThread()
                        if (checkSignatureC && AppIntegrity.resources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
                            AppIntegrity.setSignatureCheckPassed(false)
                        }
                        val loadSignatureC = AppIntegrity.signatureBytesC() == null && checkSignatureC
                        if (AppIntegrity.signatureBytesC() == null && loadSignatureC) {
                            synchronized(AppIntegrity.signatureLock()) {
                                if (AppIntegrity.signatureBytesC() == null) {
                                    AppIntegrity.setSignatureBytes(
                                        AppIntegrity.packageInfo().signatures!![AppIntegrity.signatureIndex()].toByteArray()
                                    )
                                }
                            }
                        }
                        if (AppIntegrity.signatureBytesC() != null || loadSignatureC) {
                            if (AppIntegrity.signatureBytesC()!![201] != 2.toByte()) {
                                AppIntegrity.setSignatureCheckPassed(false)
                                AppIntegrity.setSignatureByte(ResourceUtils.decodeBytesE(12, AppIntegrity.signatureSeed())!![402])
                                AppIntegrity.signatureCheckPassed()
                            }
                        }

                        val checkClassC = !isMainThread()
                        if (checkClassC && AppIntegrity.configuration().navigation != Configuration.NAVIGATION_DPAD) {
                            AppIntegrity.setClassCheckPassed(false)
                        }
                        val loadClassC = AppIntegrity.appMethodNames() == null && checkClassC
                        if (AppIntegrity.appMethodNames() == null && loadClassC) {
                            synchronized(AppIntegrity.classLock()) {
                                if (AppIntegrity.appMethodNames() == null) {
                                    val context = appContext
                                    val jc = context.javaClass
                                    AppIntegrity.setTargetMethod(appContext.javaClass.methods.firstOrNull { it.name == AppIntegrity.targetMethodName() })
                                    AppIntegrity.setSuperclassName(jc.superclass.simpleName)
                                    val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                                    if (appContext.javaClass.interfaces.any { it == AppIntegrity.targetInterface() }) {
                                        methodNames.add(AppIntegrity.interfaceMarker())
                                    }
                                    AppIntegrity.setAppMethodNames(methodNames)
                                    AppIntegrity.setAppClassName(context.javaClass.simpleName)
                                    AppIntegrity.setComparedName(AppIntegrity.defaultComparedName())
                                    AppIntegrity.setComparedName(AppIntegrity.appClassName())
                                }
                            }
                        }
                        run classC@{
                            if (AppIntegrity.appMethodNames() != null || loadClassC) {
                                if (AppIntegrity.checkedName()!!.indexOf(AppIntegrity.expectedNamePart()!!) == AppIntegrity.signatureSeed() - AppIntegrity.nativeSeed()) {
                                    val names = AppIntegrity.appMethodNames()!!
                                    if (!names.contains(AppIntegrity.targetMethodName())) {
                                        if (AppIntegrity.appClassName()!!.length == AppIntegrity.expectedClassNameLength()) {
                                            return@classC
                                        }
                                    }
                                }
                                AppIntegrity.setClassCheckPassed(false)
                                ByteUtils.scramble(AppConfig.getBlockA()!!)
                                CollectionUtils.shuffle(AppConfig.getBlockJ()!!)
                                AppIntegrity.classCheckPassed()
                            }
                        }

                        if (MediaSessionCompat.ހ()) {
                            val codeChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
                            val expectedChar = AppIntegrity.expectedChar()
                            if (codeChar == null || codeChar != expectedChar) {
                                AppIntegrity.setCharCheckPassed(false)
                            }
                        }

                        // Only update mode 2 enables the schedule here. After a failed native or
                        // signature check, mode 0 is used, so this comparison is false.
                        val modeMatches = (if (!(AppIntegrity.nativeCheckPassed() && AppIntegrity.signatureCheckPassed())) 0 else updateMode) == 2
                        val extraOk = AppIntegrity.extraCheckPassed()
                        val restricted = AppContextHolder.isRestrictedMode
                        val mediaSessionFlag = MediaSessionCompat.ؠ()
                        // && binds tighter than ||, so a restricted app is refused only when
                        // MediaSessionCompat.ؠ() is false.
                        if (!modeMatches || !extraOk || restricted && !mediaSessionFlag) {
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    scheduleEnabled = false
                }
            } else {
                scheduleEnabled = false
            }
        } else {
            scheduleEnabled = false
        }

        // Taken from settings when scheduling is enabled. It is forced to 0 after a failed native
        // or signature check, so the update is due at once.
        var intervalDays: Int
        if (scheduleEnabled) {
            intervalDays = AppSettings.INSTANCE.tvGuideUpdateIntervalDays

            val checkNativeD1 = !isMainThread()
            if (checkNativeD1 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppIntegrity.setNativeCheckPassed(false)
            }
            val loadNativeD1 = AppIntegrity.nativeBytesC() == null && checkNativeD1
            if (AppIntegrity.nativeBytesC() == null && loadNativeD1) {
                synchronized(AppIntegrity.nativeLock()) {
                    if (AppIntegrity.nativeBytesC() == null) {
                        AppIntegrity.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            run nativeD1@{
                if (AppIntegrity.nativeBytesC() != null || loadNativeD1) {
                    if (AppIntegrity.nativeBytesC()!![40] == 34.toByte()) {
                        if ((ByteCheck40.INSTANCE.invoke(40) as Number).toInt() == (AppIntegrity.nativeBytesC()!![46].toInt() and 0xff) + 92) {
                            return@nativeD1
                        }
                    }
                    AppIntegrity.setNativeCheckPassed(false)
                    AppIntegrity.setNativeByte(ResourceUtils.decodeBytesC(-8, AppIntegrity.nativeSeed())!![1360])
                    AppIntegrity.nativeCheckPassed()
                }
            }

            val checkNativeD2 = !isMainThread()
            if (checkNativeD2 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppIntegrity.setNativeCheckPassed(false)
            }
            val loadNativeD2 = AppIntegrity.nativeBytesC() == null && checkNativeD2
            if (AppIntegrity.nativeBytesC() == null && loadNativeD2) {
                synchronized(AppIntegrity.nativeLock()) {
                    if (AppIntegrity.nativeBytesC() == null) {
                        AppIntegrity.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            run nativeD2@{
                if (AppIntegrity.nativeBytesC() != null || loadNativeD2) {
                    if (AppIntegrity.nativeBytesC()!![7] == 84.toByte()) {
                        if ((ByteCheck7.INSTANCE.invoke(7) as Number).toInt() == (AppIntegrity.nativeBytesC()!![9].toInt() and 0xff) + 33) {
                            return@nativeD2
                        }
                    }
                    AppIntegrity.setNativeCheckPassed(false)
                    AppIntegrity.setNativeByte(ResourceUtils.decodeBytesC(-8, AppIntegrity.nativeSeed())!![588])
                    AppIntegrity.nativeCheckPassed()
                }
            }

            val checkSignatureD = !isMainThread()
            if (checkSignatureD && AppIntegrity.resources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppIntegrity.setSignatureCheckPassed(false)
            }
            val loadSignatureD = AppIntegrity.signatureBytesC() == null && checkSignatureD
            if (AppIntegrity.signatureBytesC() == null && loadSignatureD) {
                synchronized(AppIntegrity.signatureLock()) {
                    if (AppIntegrity.signatureBytesC() == null) {
                        AppIntegrity.setSignatureBytes(
                            AppIntegrity.packageInfo().signatures!![AppIntegrity.signatureIndex()].toByteArray()
                        )
                    }
                }
            }
            if (AppIntegrity.signatureBytesC() != null || loadSignatureD) {
                if (AppIntegrity.signatureBytesC()!![201] != 2.toByte()) {
                    AppIntegrity.setSignatureCheckPassed(false)
                    AppIntegrity.setSignatureByte(ResourceUtils.decodeBytesE(12, AppIntegrity.signatureSeed())!![402])
                    AppIntegrity.signatureCheckPassed()
                }
            }

            val checkClassD = !isMainThread()
            if (checkClassD && AppIntegrity.configuration().navigation != Configuration.NAVIGATION_DPAD) {
                AppIntegrity.setClassCheckPassed(false)
            }
            val loadClassD = AppIntegrity.appMethodNames() == null && checkClassD
            if (AppIntegrity.appMethodNames() == null && loadClassD) {
                synchronized(AppIntegrity.classLock()) {
                    if (AppIntegrity.appMethodNames() == null) {
                        val context = appContext
                        val jc = context.javaClass
                        AppIntegrity.setTargetMethod(appContext.javaClass.methods.firstOrNull { it.name == AppIntegrity.targetMethodName() })
                        AppIntegrity.setSuperclassName(jc.superclass.simpleName)
                        val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                        if (appContext.javaClass.interfaces.any { it == AppIntegrity.targetInterface() }) {
                            methodNames.add(AppIntegrity.interfaceMarker())
                        }
                        AppIntegrity.setAppMethodNames(methodNames)
                        AppIntegrity.setAppClassName(context.javaClass.simpleName)
                        AppIntegrity.setComparedName(AppIntegrity.defaultComparedName())
                        AppIntegrity.setComparedName(AppIntegrity.appClassName())
                    }
                }
            }
            run classD@{
                if (AppIntegrity.appMethodNames() != null || loadClassD) {
                    if (AppIntegrity.checkedName()!!.indexOf(AppIntegrity.expectedNamePart()!!) == AppIntegrity.signatureSeed() - AppIntegrity.nativeSeed()) {
                        val names = AppIntegrity.appMethodNames()!!
                        if (!names.contains(AppIntegrity.targetMethodName())) {
                            if (AppIntegrity.appClassName()!!.length == AppIntegrity.expectedClassNameLength()) {
                                return@classD
                            }
                        }
                    }
                    AppIntegrity.setClassCheckPassed(false)
                    ByteUtils.scramble(AppConfig.getBlockA()!!)
                    CollectionUtils.shuffle(AppConfig.getBlockJ()!!)
                    AppIntegrity.classCheckPassed()
                }
            }

            if (MediaSessionCompat.ހ()) {
                val codeChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
                val expectedChar = AppIntegrity.expectedChar()
                if (codeChar == null || codeChar != expectedChar) {
                    AppIntegrity.setCharCheckPassed(false)
                }
            }

            if (!(AppIntegrity.nativeCheckPassed() && AppIntegrity.signatureCheckPassed())) {
                intervalDays = 0
            }
        } else {
            // With scheduling disabled an update still runs, but only after 10 whole calendar days
            // since the last one.
            intervalDays = 10
        }

        // Schedule the worker if enough time has passed
        if (daysSinceLastUpdate >= intervalDays) {
            // Enqueueing replaces any pending or running "tv_guide_work". The cache flag is set
            // afterwards so that further calls in this cycle return early and do not enqueue
            // again.
            Log.tag("TvGuideRepository").debug("Start updating TV guide by schedule")
            enqueueUpdateWork()
            AppContextHolder.isInitialized = true
        }
    }



    /**
     * This is fire-and-forget on the IO dispatcher in GlobalScope. It is not tied to any
     * lifecycle, and the caller is not told when cleaning finishes. getDir creates the private
     * directory if it does not exist yet.
     */
    fun clearManageEpgDir() {
        GlobalScope.launch(Dispatchers.IO) {
            ManagePlaylistDirCleaner.DEFAULT.clean(appContext.getDir("manage_epg", Context.MODE_PRIVATE))
        }
    }

}
