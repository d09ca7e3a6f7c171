package ar.zalvilin.core.data.repositories

import androidx.room.Room
import android.content.Context
import android.content.pm.Signature
import android.support.v4.media.session.MediaSessionCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f129
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.isNetworkConnected
import ar.zalvilin.core.util.okHttpClient
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.UUID
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import okio.source
import unnamed.AppContextHolder
import unnamed.BillingManager
import unnamed.ByteCheck102
import unnamed.ByteCheck13
import unnamed.ByteCheck33
import unnamed.ByteCheck47
import unnamed.ByteCheck52
import unnamed.ByteCheck57
import unnamed.ByteCheck9
import unnamed.ChannelForTvg
import unnamed.ChecksumTableC
import unnamed.ChecksumTableD
import unnamed.FileCleaner
import unnamed.FourthNativeChecksum
import unnamed.IntegrityState
import unnamed.IntegrityValueC
import unnamed.IntegrityValueD
import unnamed.Log
import unnamed.Migrations
import unnamed.PlaylistChannelMatcher
import unnamed.PlaylistForTvGuide
import unnamed.ProgramIdReader
import unnamed.ResourceUtils
import unnamed.AppSettings
import unnamed.SignatureCheck
import unnamed.TvGuideFileFormat
import unnamed.TvGuideFiles
import unnamed.TvGuideIndex
import unnamed.TvGuideNativeCheck
import unnamed.TvGuideRepository
import unnamed.XmltvParser
import unnamed.appContext

/**
 * WorkManager builds a fresh worker for each run, so matchedChannelIds starts empty every time and
 * is shared only by the two passes of that one run. Everything in doWork executes on
 * Dispatchers.Default, so the blocking OkHttp call, the file writes and the DAO calls below all
 * run on that pool rather than on the main thread.
 */
class TvGuideWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * Outcome of one pass or of the whole update. doWork turns SUCCESS and NO_TVG_SOURCE into
     * Result.success(), and FAILURE and STOPPED into Result.failure(). Only SUCCESS and FAILURE
     * write anything to AppSettings. NO_TVG_SOURCE means no url group had both a non-empty url and
     * at least one channel, so nothing was downloaded.
     */
    enum class TvGuideRepositoryResult {
        SUCCESS,
        FAILURE,
        STOPPED,
        NO_TVG_SOURCE
    }

    /**
     * Channels bound by the main sources in this run; the additional sources only fill the others.
     */
    private val matchedChannelIds = HashSet<Long>()

    /**
     * The main sources of the enabled playlists first, then their additional sources: a stop or a
     * failure of either is the run's result, else a success of either.
     */
    private suspend fun updateTvGuide(): TvGuideRepositoryResult {
        // The main pass runs first because channelsForTvg filters the additional pass against
        // matchedChannelIds, which TvGuideIndex receives during parsing. Swapping the two calls
        // would let additional sources bind channels that the main sources also cover.
        val main = updateTvGuideInternal(false)
        // A stop during the main pass ends the run at once: the additional pass is not attempted
        // and the combined result stays STOPPED.
        if (main == TvGuideRepositoryResult.STOPPED) return main
        val additional = updateTvGuideInternal(true)
        // A stop wins over everything, then failure, then success. Traced through the branches:
        // main SUCCESS with additional FAILURE gives FAILURE; main NO_TVG_SOURCE with additional
        // SUCCESS gives SUCCESS; when both are NO_TVG_SOURCE, the else branch returns
        // NO_TVG_SOURCE.
        return when {
            additional == TvGuideRepositoryResult.STOPPED -> additional
            main == TvGuideRepositoryResult.FAILURE || additional == TvGuideRepositoryResult.FAILURE -> TvGuideRepositoryResult.FAILURE
            main == TvGuideRepositoryResult.SUCCESS || additional == TvGuideRepositoryResult.SUCCESS -> TvGuideRepositoryResult.SUCCESS
            else -> TvGuideRepositoryResult.NO_TVG_SOURCE
        }
    }

    /**
     * TvGuideParseCallback asks this between XMLTV elements: parsing ends once the work is stopped.
     */
    fun shouldContinueParsing(): Boolean = !isStopped

    /**
     * Only the key-byte check in updateTvGuideFromUrl calls this, and it passes the index
     * unchanged to f129.
     */
    private fun expectedKeyValue(index: Int): Int = f129(index)

    /**
     * The request's tags decide the path. tv_guide_update is tested first, so a request carrying
     * both tags updates rather than clears. A request with neither tag finishes as a success
     * without doing anything.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        if (!tags.contains("tv_guide_update")) {
            // Clearing path: the integrity blocks below run first and only update flags in
            // IntegrityState; the guide tables are then emptied whatever those flags say.
            if (tags.contains("tv_guide_clear")) {
                Log.tag("TvGuideRepository").debug("Start clearing TV guide")
                // Integrity checks run before the database is opened
                val checkNative = !isMainThread()
                // The native bytes are fetched only off the main thread. On the main thread with
                // nothing cached yet, loadNative is false and the check that follows is skipped
                // entirely.
                val loadNative = IntegrityState.nativeBytes() == null && checkNative
                if (IntegrityState.nativeBytes() == null && loadNative) {
                    // Double-checked locking. The outer test avoids taking the lock once the bytes
                    // exist. The inner test stops two workers that both saw null from each calling
                    // bytesFromJNI and overwriting each other's array.
                    synchronized(IntegrityState.nativeBytesLock()) {
                        if (IntegrityState.nativeBytes() == null) {
                            IntegrityState.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndex = 166
                val nativeExpected: Byte = 18
                // The condition holds when any earlier check, possibly on another thread, already
                // cached the bytes, or when they were just loaded here. The !! that follows relies
                // on that.
                if (IntegrityState.nativeBytes() != null || loadNative) {
                    val bytes = IntegrityState.nativeBytes()!!
                    // The cached array must hold the expected byte at the fixed index. A value
                    // computed by IntegrityValueC for that index must also match
                    // ResourceUtils.combine applied to a second byte, whose position comes from
                    // another combine call. Either mismatch clears the native flag in
                    // IntegrityState.
                    if (bytes[nativeIndex] != nativeExpected ||
                        (IntegrityValueC.INSTANCE.invoke(nativeIndex) as Number).toInt() !=
                        ResourceUtils.combine(59, IntegrityState.nativeBytes()!![ResourceUtils.combine(7, nativeIndex)].toInt() and 0xff)
                    ) {
                        IntegrityState.setNativeCheckPassed(false)
                        val fallback = ResourceUtils.fallbackForNativeBytes(8, IntegrityState.nativeValue())!!
                        IntegrityState.setNativeByte(fallback[nativeIndex * nativeExpected])
                        IntegrityState.isNativeCheckPassed()
                    }
                }
                // This second native check reads the same cached array, so no second JNI call
                // happens when the first check already loaded it.
                val checkNativeAgain = !isMainThread()
                val reloadNative = IntegrityState.nativeBytes() == null && checkNativeAgain
                if (IntegrityState.nativeBytes() == null && reloadNative) {
                    synchronized(IntegrityState.nativeBytesLock()) {
                        if (IntegrityState.nativeBytes() == null) {
                            IntegrityState.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val secondIndex = 170
                val secondExpected: Byte = -16
                if (IntegrityState.nativeBytes() != null || reloadNative) {
                    val bytes = IntegrityState.nativeBytes()!!
                    // Same shape as the first native check, but with a different index, a
                    // different expected byte and IntegrityValueD. Failing either check leaves the
                    // single shared native flag false.
                    if (bytes[secondIndex] != secondExpected ||
                        (IntegrityValueD.INSTANCE.invoke(secondIndex) as Number).toInt() !=
                        ResourceUtils.combine(61, IntegrityState.nativeBytes()!![ResourceUtils.combine(9, secondIndex)].toInt() and 0xff)
                    ) {
                        IntegrityState.setNativeCheckPassed(false)
                        val fallback = ResourceUtils.fallbackForNativeBytes(8, IntegrityState.nativeValue())!!
                        IntegrityState.setNativeByte(fallback[secondIndex * secondExpected])
                        IntegrityState.isNativeCheckPassed()
                    }
                }
                val checkSignature = !isMainThread()
                // The signing certificate comes from PackageManager using the flags that
                // IntegrityState.signatureFlags() supplies. Only the first entry of the signatures
                // array is kept, as the raw bytes from Signature.toByteArray().
                val loadSignature = IntegrityState.signatureBytes() == null && checkSignature
                if (IntegrityState.signatureBytes() == null && loadSignature) {
                    // signatureLock guards only this cache. It is separate from the native and
                    // method locks, so different threads can fill the three caches at the same
                    // time.
                    synchronized(IntegrityState.signatureLock()) {
                        if (IntegrityState.signatureBytes() == null) {
                            val signatures = appContext.packageManager
                                .getPackageInfo(appContext.packageName, IntegrityState.signatureFlags()).signatures
                            IntegrityState.setSignatureBytes(signatures!!.first().toByteArray())
                        }
                    }
                }
                val signatureIndex = 96
                val signatureExpected: Byte = 53
                // With the signature bytes present, the block runs on any thread. With them
                // missing, it runs only if they were just loaded on this worker thread.
                if (IntegrityState.signatureBytes() != null || loadSignature) {
                    val bytes = IntegrityState.signatureBytes()!!
                    // Only one certificate byte is compared. A mismatch clears the signature flag,
                    // which later decides, together with the native flag, whether doWork stores
                    // real values.
                    if (bytes[signatureIndex] != signatureExpected) {
                        IntegrityState.setSignatureCheckPassed(false)
                        val fallback = ResourceUtils.fallbackForSignatureBytes(14, IntegrityState.signatureValue())!!
                        IntegrityState.setSignatureByte(fallback[signatureExpected * signatureIndex])
                        IntegrityState.isSignatureCheckPassed()
                    }
                }
                // The method check collects the names of the public methods of appContext's
                // runtime class, inherited ones included, since Class.methods returns every public
                // member.
                val checkMethods = !isMainThread()
                val collectMethods = IntegrityState.methodNames() == null && checkMethods
                if (IntegrityState.methodNames() == null && collectMethods) {
                    synchronized(IntegrityState.methodNamesLock()) {
                        if (IntegrityState.methodNames() == null) {
                            IntegrityState.setTargetMethod(
                                appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                            )
                            val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                            // When the class implements targetInterface(), interfaceMarkerName()
                            // is added to the set as though it were a method, so the later lookup
                            // also catches the interface.
                            if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                names.add(IntegrityState.interfaceMarkerName())
                            }
                            IntegrityState.setMethodNames(names)
                            IntegrityState.setResolvedMethod(IntegrityState.targetMethod())
                        }
                    }
                }
                // The set may already have been collected by an earlier check that shares
                // methodNames(). In that case the collection step above was skipped, and the
                // cached set and target method are reused.
                if (IntegrityState.methodNames() != null || collectMethods) {
                    val names = IntegrityState.methodNames()!!
                    val name = IntegrityState.targetMethod()?.name ?: IntegrityState.interfaceMarkerName()
                    // A found target method's own name is always in the set built from the same
                    // methods list. So the flag is cleared exactly when the class has a method
                    // named targetMethodName(), or, when it has none, when the marker was added
                    // because the class implements targetInterface().
                    if (names.contains(name)) {
                        IntegrityState.setMethodCheckPassed(false)
                        IntegrityState.isMethodCheckPassed()
                    }
                }
                // The Room database is a process-wide singleton on TvPlayerDatabase, built lazily
                // by whichever code first finds it null. Every builder in this worker locks on
                // TvPlayerDatabase.companion, so within this file only one build can happen.
                if (TvPlayerDatabase.instance == null) {
                    synchronized(TvPlayerDatabase.companion) {
                        if (TvPlayerDatabase.instance == null) {
                            val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                            // The migration steps must form an unbroken chain from 1 to 22. A new
                            // schema version needs its step appended here and again in the success
                            // branch.
                            builder.addMigrations(
                                Migrations.migration1To2(), Migrations.migration2To3(), Migrations.migration3To4(),
                                Migrations.migration4To5(), Migrations.migration5To6(), Migrations.migration6To7(),
                                Migrations.migration7To8(), Migrations.migration8To9(), Migrations.migration9To10(),
                                Migrations.migration10To11(), Migrations.migration11To12(), Migrations.migration12To13(),
                                Migrations.migration13To14(), Migrations.migration14To15(), Migrations.migration15To16(),
                                Migrations.migration16To17(), Migrations.migration17To18(), Migrations.migration18To19(), Migrations.migration19To20(),
                                Migrations.migration20To21(), Migrations.migration21To22()
                            )
                            // build() only prepares the database object. Room opens the file and
                            // runs any needed migrations on first access, which here is the first
                            // DAO call.
                            TvPlayerDatabase.instance = builder.build()
                        }
                    }
                }
                // Non-null here because the block above either found an instance or assigned one
                // while holding the lock.
                val database = TvPlayerDatabase.instance!!
                // The three tables are emptied by separate calls in this order. If one call
                // throws, the exception leaves doWork and the tables after it keep their rows.
                database.tvgProgramDao.deleteAll()
                database.channelTvgBindingDao.deleteAll()
                database.tvgBindingDao.deleteAll()
                Log.tag("TvGuideRepository").debug("Finish clearing TV guide")
                // Clearing writes nothing to AppSettings, so the last update time, channel count
                // and success flag still describe the previous update.
                return@withContext Result.success()
            }
            return@withContext Result.success()
        }
        // Update path: updateTvGuide runs both passes, and only its combined result decides what
        // is recorded below.
        Log.tag("TvGuideRepository").debug("Start updating TV guide")
        when (updateTvGuide()) {
            // Success path: the same native, signature and method checks as on the clearing path
            // run again before the database is used. Then three AppSettings values are each
            // computed inside a run block that repeats the checks through differently named
            // accessors.
            TvGuideRepositoryResult.SUCCESS -> {
                // Integrity checks run before the database is opened
                val checkNative = !isMainThread()
                val loadNative = IntegrityState.nativeBytes() == null && checkNative
                if (IntegrityState.nativeBytes() == null && loadNative) {
                    synchronized(IntegrityState.nativeBytesLock()) {
                        if (IntegrityState.nativeBytes() == null) {
                            IntegrityState.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndex = 166
                val nativeExpected: Byte = 18
                if (IntegrityState.nativeBytes() != null || loadNative) {
                    val bytes = IntegrityState.nativeBytes()!!
                    if (bytes[nativeIndex] != nativeExpected ||
                        (IntegrityValueC.INSTANCE.invoke(nativeIndex) as Number).toInt() !=
                        ResourceUtils.combine(59, IntegrityState.nativeBytes()!![ResourceUtils.combine(7, nativeIndex)].toInt() and 0xff)
                    ) {
                        IntegrityState.setNativeCheckPassed(false)
                        val fallback = ResourceUtils.fallbackForNativeBytes(8, IntegrityState.nativeValue())!!
                        IntegrityState.setNativeByte(fallback[nativeIndex * nativeExpected])
                        IntegrityState.isNativeCheckPassed()
                    }
                }
                val checkNativeAgain = !isMainThread()
                val reloadNative = IntegrityState.nativeBytes() == null && checkNativeAgain
                if (IntegrityState.nativeBytes() == null && reloadNative) {
                    synchronized(IntegrityState.nativeBytesLock()) {
                        if (IntegrityState.nativeBytes() == null) {
                            IntegrityState.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val secondIndex = 170
                val secondExpected: Byte = -16
                if (IntegrityState.nativeBytes() != null || reloadNative) {
                    val bytes = IntegrityState.nativeBytes()!!
                    if (bytes[secondIndex] != secondExpected ||
                        (IntegrityValueD.INSTANCE.invoke(secondIndex) as Number).toInt() !=
                        ResourceUtils.combine(61, IntegrityState.nativeBytes()!![ResourceUtils.combine(9, secondIndex)].toInt() and 0xff)
                    ) {
                        IntegrityState.setNativeCheckPassed(false)
                        val fallback = ResourceUtils.fallbackForNativeBytes(8, IntegrityState.nativeValue())!!
                        IntegrityState.setNativeByte(fallback[secondIndex * secondExpected])
                        IntegrityState.isNativeCheckPassed()
                    }
                }
                val checkSignature = !isMainThread()
                val loadSignature = IntegrityState.signatureBytes() == null && checkSignature
                if (IntegrityState.signatureBytes() == null && loadSignature) {
                    synchronized(IntegrityState.signatureLock()) {
                        if (IntegrityState.signatureBytes() == null) {
                            val signatures = appContext.packageManager
                                .getPackageInfo(appContext.packageName, IntegrityState.signatureFlags()).signatures
                            IntegrityState.setSignatureBytes(signatures!!.first().toByteArray())
                        }
                    }
                }
                val signatureIndex = 96
                val signatureExpected: Byte = 53
                if (IntegrityState.signatureBytes() != null || loadSignature) {
                    val bytes = IntegrityState.signatureBytes()!!
                    if (bytes[signatureIndex] != signatureExpected) {
                        IntegrityState.setSignatureCheckPassed(false)
                        val fallback = ResourceUtils.fallbackForSignatureBytes(14, IntegrityState.signatureValue())!!
                        IntegrityState.setSignatureByte(fallback[signatureExpected * signatureIndex])
                        IntegrityState.isSignatureCheckPassed()
                    }
                }
                val checkMethods = !isMainThread()
                val collectMethods = IntegrityState.methodNames() == null && checkMethods
                if (IntegrityState.methodNames() == null && collectMethods) {
                    synchronized(IntegrityState.methodNamesLock()) {
                        if (IntegrityState.methodNames() == null) {
                            IntegrityState.setTargetMethod(
                                appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                            )
                            val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                            if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                names.add(IntegrityState.interfaceMarkerName())
                            }
                            IntegrityState.setMethodNames(names)
                            IntegrityState.setResolvedMethod(IntegrityState.targetMethod())
                        }
                    }
                }
                if (IntegrityState.methodNames() != null || collectMethods) {
                    val names = IntegrityState.methodNames()!!
                    val name = IntegrityState.targetMethod()?.name ?: IntegrityState.interfaceMarkerName()
                    if (names.contains(name)) {
                        IntegrityState.setMethodCheckPassed(false)
                        IntegrityState.isMethodCheckPassed()
                    }
                }
                if (TvPlayerDatabase.instance == null) {
                    synchronized(TvPlayerDatabase.companion) {
                        if (TvPlayerDatabase.instance == null) {
                            val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                            // This list has to match the one on the clearing path and the
                            // MIGRATION_ lists used by the other methods. Whichever block builds
                            // the database first decides which migrations Room knows about.
                            builder.addMigrations(
                                Migrations.migration1To2(), Migrations.migration2To3(), Migrations.migration3To4(),
                                Migrations.migration4To5(), Migrations.migration5To6(), Migrations.migration6To7(),
                                Migrations.migration7To8(), Migrations.migration8To9(), Migrations.migration9To10(),
                                Migrations.migration10To11(), Migrations.migration11To12(), Migrations.migration12To13(),
                                Migrations.migration13To14(), Migrations.migration14To15(), Migrations.migration15To16(),
                                Migrations.migration16To17(), Migrations.migration17To18(), Migrations.migration18To19(), Migrations.migration19To20(),
                                Migrations.migration20To21(), Migrations.migration21To22()
                            )
                            TvPlayerDatabase.instance = builder.build()
                        }
                    }
                }
                val database = TvPlayerDatabase.instance!!
                // The count is read from the binding table after both passes and their cleanups
                // have run, so it covers channels bound by main and additional sources together.
                val channelCount = database.channelTvgBindingDao.countChannels()
                Log.tag("TvGuideRepository").debug("Updated TV guide for $channelCount channels")
                // Stored values are zeroed when any check has failed
                AppSettings.INSTANCE.lastTvGuideUpdateChannelCount = run {
                    // Inside this run block the checks read nativeBuffer(), but they fill the
                    // cache through setNativeBytes, the same setter the earlier checks use.
                    val checkNative = !isMainThread()
                    val loadNative = IntegrityState.nativeBuffer() == null && checkNative
                    if (IntegrityState.nativeBuffer() == null && loadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeBuffer() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val nativeIndex = 52
                    val nativeExpected: Byte = 52
                    if (IntegrityState.nativeBuffer() != null || loadNative) {
                        val bytes = IntegrityState.nativeBuffer()!!
                        // ByteCheck52 and different combine operands replace the ones used
                        // earlier. A mismatch still clears the one shared native flag.
                        if (bytes[nativeIndex] != nativeExpected ||
                            (ByteCheck52.INSTANCE.invoke(nativeIndex) as Number).toInt() !=
                            ResourceUtils.combine(49, IntegrityState.nativeBuffer()!![ResourceUtils.combine(1, nativeIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            val fallback = ResourceUtils.fallbackForNativeBlock(8, IntegrityState.nativeValue())!!
                            IntegrityState.setNativeByte(fallback[nativeIndex * nativeExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkNativeAgain = !isMainThread()
                    val reloadNative = IntegrityState.nativeBuffer() == null && checkNativeAgain
                    if (IntegrityState.nativeBuffer() == null && reloadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeBuffer() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val secondIndex = 9
                    val secondExpected: Byte = 11
                    // This second native position guarding the channel count is checked against
                    // ByteCheck9, with its own index and expected byte.
                    if (IntegrityState.nativeBuffer() != null || reloadNative) {
                        val bytes = IntegrityState.nativeBuffer()!!
                        if (bytes[secondIndex] != secondExpected ||
                            (ByteCheck9.INSTANCE.invoke(secondIndex) as Number).toInt() !=
                            ResourceUtils.combine(86, IntegrityState.nativeBuffer()!![ResourceUtils.combine(4, secondIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            val fallback = ResourceUtils.fallbackForNativeBlock(8, IntegrityState.nativeValue())!!
                            IntegrityState.setNativeByte(fallback[secondIndex * secondExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkSignature = !isMainThread()
                    // This signature check reads signerBytes(). It obtains the certificate through
                    // IntegrityState.packageInfo() instead of querying PackageManager directly.
                    val loadSignature = IntegrityState.signerBytes() == null && checkSignature
                    if (IntegrityState.signerBytes() == null && loadSignature) {
                        synchronized(IntegrityState.signatureLock()) {
                            if (IntegrityState.signerBytes() == null) {
                                IntegrityState.setSignatureBytes(
                                    IntegrityState.packageInfo().signatures!![0].toByteArray()
                                )
                            }
                        }
                    }
                    val signatureIndex = 211
                    val signatureExpected: Byte = 44
                    if (IntegrityState.signerBytes() != null || loadSignature) {
                        val bytes = IntegrityState.signerBytes()!!
                        // A certificate byte at another index is compared here. The signature flag
                        // it clears is shared with the checks above, and no code in this worker
                        // sets it back to true, so one mismatch marks it false for every later
                        // read.
                        if (bytes[signatureIndex] != signatureExpected) {
                            IntegrityState.setSignatureCheckPassed(false)
                            IntegrityState.setSignatureValue(
                                IntegrityState.signatureValue() / (IntegrityState.signatureValue() - 14)
                            )
                            val fallback = IntegrityState.signerBytes()!!
                            IntegrityState.setSignatureByte(fallback[signatureExpected * signatureIndex])
                            IntegrityState.isSignatureCheckPassed()
                        }
                    }
                    val checkMethods = !isMainThread()
                    val collectMethods = IntegrityState.methodNames() == null && checkMethods
                    if (IntegrityState.methodNames() == null && collectMethods) {
                        synchronized(IntegrityState.methodNamesLock()) {
                            if (IntegrityState.methodNames() == null) {
                                IntegrityState.setTargetMethod(
                                    appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                                )
                                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                                if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                    names.add(IntegrityState.interfaceMarkerName())
                                }
                                IntegrityState.setMethodNames(names)
                                IntegrityState.setResolvedMethod(IntegrityState.targetMethod())
                            }
                        }
                    }
                    if (IntegrityState.methodNames() != null || collectMethods) {
                        val names = IntegrityState.methodNames()!!
                        val name = IntegrityState.targetMethod()?.name ?: IntegrityState.interfaceMarkerName()
                        if (names.contains(name)) {
                            IntegrityState.setMethodCheckPassed(false)
                            IntegrityState.isMethodCheckPassed()
                        }
                    }
                    // When MediaSessionCompat.ހ() returns true, the character at index 8 of the
                    // current in-app purchase sku is compared with IntegrityState.expectedChar().
                    // A missing purchase, a missing sku or a sku shorter than nine characters
                    // gives null, which also counts as a mismatch and clears the character flag.
                    if (MediaSessionCompat.ހ()) {
                        val character = BillingManager.instance.inAppPurchase?.sku?.getOrNull(8)
                        val expectedChar = IntegrityState.expectedChar()
                        if (character == null || character != expectedChar) {
                            IntegrityState.setCharCheckPassed(false)
                        }
                    }
                    // Only the native and signature flags decide the stored count. With 120 bound
                    // channels and both flags true, 120 is saved; if either flag is false, 0 is
                    // saved.
                    if (IntegrityState.isNativeCheckPassed() && IntegrityState.isSignatureCheckPassed()) channelCount else 0
                }
                // The success flag is true only when both the native and signature flags hold
                // after this block's checks. A successful download followed by a failed check is
                // recorded as false.
                AppSettings.INSTANCE.setIsLastTvGuideUpdateSuccess(run {
                    val checkNative = !isMainThread()
                    val loadNative = IntegrityState.nativeData() == null && checkNative
                    if (IntegrityState.nativeData() == null && loadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeData() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    // This block reads nativeData() and compares against ChecksumTableC and
                    // ChecksumTableD. It uses the same index and expected-byte pairs as the
                    // failure path uses for its own success flag.
                    val nativeIndex = 20
                    val nativeExpected: Byte = 21
                    if (IntegrityState.nativeData() != null || loadNative) {
                        val bytes = IntegrityState.nativeData()!!
                        if (bytes[nativeIndex] != nativeExpected ||
                            (ChecksumTableC.INSTANCE.invoke(nativeIndex) as Number).toInt() !=
                            ResourceUtils.combine(86, IntegrityState.nativeData()!![ResourceUtils.combine(2, nativeIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            IntegrityState.setNativeValue(IntegrityState.nativeValue() / (IntegrityState.nativeValue() - 8))
                            val fallback = IntegrityState.nativeData()!!
                            IntegrityState.setNativeByte(fallback[nativeIndex * nativeExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkNativeAgain = !isMainThread()
                    val reloadNative = IntegrityState.nativeData() == null && checkNativeAgain
                    if (IntegrityState.nativeData() == null && reloadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeData() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val secondIndex = 2
                    val secondExpected: Byte = -9
                    if (IntegrityState.nativeData() != null || reloadNative) {
                        val bytes = IntegrityState.nativeData()!!
                        if (bytes[secondIndex] != secondExpected ||
                            (ChecksumTableD.INSTANCE.invoke(secondIndex) as Number).toInt() !=
                            ResourceUtils.combine(67, IntegrityState.nativeData()!![ResourceUtils.combine(4, secondIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            IntegrityState.setNativeValue(IntegrityState.nativeValue() / (IntegrityState.nativeValue() - 8))
                            val fallback = IntegrityState.nativeData()!!
                            IntegrityState.setNativeByte(fallback[secondIndex * secondExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkSignature = !isMainThread()
                    val loadSignature = IntegrityState.certificateBytes() == null && checkSignature
                    if (IntegrityState.certificateBytes() == null && loadSignature) {
                        synchronized(IntegrityState.signatureLock()) {
                            if (IntegrityState.certificateBytes() == null) {
                                val context = appContext
                                IntegrityState.setSignatureBytes(
                                    context.packageManager
                                        .getPackageInfo(context.packageName, IntegrityState.signatureFlags()).signatures!![0]
                                        .toByteArray()
                                )
                            }
                        }
                    }
                    val signatureIndex = 178
                    val signatureExpected: Byte = -97
                    if (IntegrityState.certificateBytes() != null || loadSignature) {
                        val bytes = IntegrityState.certificateBytes()!!
                        if (bytes[signatureIndex] != signatureExpected) {
                            IntegrityState.setSignatureCheckPassed(false)
                            IntegrityState.setSignatureValue(
                                IntegrityState.signatureValue() / (IntegrityState.signatureValue() - 14)
                            )
                            val fallback = IntegrityState.certificateBytes()!!
                            IntegrityState.setSignatureByte(fallback[signatureExpected * signatureIndex])
                            IntegrityState.isSignatureCheckPassed()
                        }
                    }
                    val checkMethods = !isMainThread()
                    val collectMethods = IntegrityState.methodNames() == null && checkMethods
                    if (IntegrityState.methodNames() == null && collectMethods) {
                        synchronized(IntegrityState.methodNamesLock()) {
                            if (IntegrityState.methodNames() == null) {
                                IntegrityState.setTargetMethod(
                                    appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                                )
                                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                                if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                    names.add(IntegrityState.interfaceMarkerName())
                                }
                                IntegrityState.setMethodNames(names)
                                IntegrityState.setResolvedMethod(IntegrityState.targetMethod())
                            }
                        }
                    }
                    if (IntegrityState.methodNames() != null || collectMethods) {
                        val names = IntegrityState.methodNames()!!
                        // Unlike the earlier method checks, this one looks up
                        // IntegrityState.checkedMethodName() directly rather than the name of the
                        // found method.
                        if (names.contains(IntegrityState.checkedMethodName())) {
                            IntegrityState.setMethodCheckPassed(false)
                            IntegrityState.isMethodCheckPassed()
                        }
                    }
                    if (MediaSessionCompat.ހ()) {
                        val character = BillingManager.instance.inAppPurchase?.sku?.getOrNull(8)
                        val expectedChar = IntegrityState.expectedChar()
                        if (character == null || character != expectedChar) {
                            IntegrityState.setCharCheckPassed(false)
                        }
                    }
                    IntegrityState.isNativeCheckPassed() && IntegrityState.isSignatureCheckPassed()
                })
                AppSettings.INSTANCE.lastTvGuideUpdateTime = run {
                    // The time is read before the checks run. The stored value is therefore the
                    // moment this block started, or 0L if either flag is false.
                    val now = System.currentTimeMillis()
                    val checkNative = !isMainThread()
                    val loadNative = IntegrityState.nativeBlob() == null && checkNative
                    if (IntegrityState.nativeBlob() == null && loadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeBlob() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val nativeIndex = 47
                    val nativeExpected: Byte = 36
                    // nativeBlob() backs these two checks, and ByteCheck47 and ByteCheck13 supply
                    // the computed values.
                    if (IntegrityState.nativeBlob() != null || loadNative) {
                        val bytes = IntegrityState.nativeBlob()!!
                        if (bytes[nativeIndex] != nativeExpected ||
                            (ByteCheck47.INSTANCE.invoke(nativeIndex) as Number).toInt() !=
                            ResourceUtils.combine(86, IntegrityState.nativeBlob()!![ResourceUtils.combine(3, nativeIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            val fallback = ResourceUtils.fallbackForNativeTable(8, IntegrityState.nativeValue())!!
                            IntegrityState.setNativeByte(fallback[nativeIndex * nativeExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkNativeAgain = !isMainThread()
                    val reloadNative = IntegrityState.nativeBlob() == null && checkNativeAgain
                    if (IntegrityState.nativeBlob() == null && reloadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeBlob() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val secondIndex = 13
                    val secondExpected: Byte = 6
                    if (IntegrityState.nativeBlob() != null || reloadNative) {
                        val bytes = IntegrityState.nativeBlob()!!
                        if (bytes[secondIndex] != secondExpected ||
                            (ByteCheck13.INSTANCE.invoke(secondIndex) as Number).toInt() !=
                            ResourceUtils.combine(23, IntegrityState.nativeBlob()!![ResourceUtils.combine(7, secondIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            val fallback = ResourceUtils.fallbackForNativeTable(8, IntegrityState.nativeValue())!!
                            IntegrityState.setNativeByte(fallback[secondIndex * secondExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkSignature = !isMainThread()
                    // The certificate bytes are read here through signingData(), at a different
                    // index and with a different expected byte from the count and success checks.
                    val loadSignature = IntegrityState.signingData() == null && checkSignature
                    if (IntegrityState.signingData() == null && loadSignature) {
                        synchronized(IntegrityState.signatureLock()) {
                            if (IntegrityState.signingData() == null) {
                                val context = appContext
                                IntegrityState.setSignatureBytes(
                                    context.packageManager
                                        .getPackageInfo(context.packageName, IntegrityState.signatureFlags()).signatures!![0]
                                        .toByteArray()
                                )
                            }
                        }
                    }
                    val signatureIndex = 234
                    val signatureExpected: Byte = -110
                    if (IntegrityState.signingData() != null || loadSignature) {
                        val bytes = IntegrityState.signingData()!!
                        if (bytes[signatureIndex] != signatureExpected) {
                            IntegrityState.setSignatureCheckPassed(false)
                            IntegrityState.setSignatureValue(
                                IntegrityState.signatureValue() / (IntegrityState.signatureValue() - 14)
                            )
                            val fallback = IntegrityState.signingData()!!
                            IntegrityState.setSignatureByte(fallback[signatureExpected * signatureIndex])
                            IntegrityState.isSignatureCheckPassed()
                        }
                    }
                    val checkMethods = !isMainThread()
                    val collectMethods = IntegrityState.methodNames() == null && checkMethods
                    if (IntegrityState.methodNames() == null && collectMethods) {
                        synchronized(IntegrityState.methodNamesLock()) {
                            if (IntegrityState.methodNames() == null) {
                                IntegrityState.setTargetMethod(
                                    appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                                )
                                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                                if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                    names.add(IntegrityState.interfaceMarkerName())
                                }
                                IntegrityState.setMethodNames(names)
                                IntegrityState.setResolvedMethod(IntegrityState.targetMethod())
                            }
                        }
                    }
                    if (IntegrityState.methodNames() != null || collectMethods) {
                        val names = IntegrityState.methodNames()!!
                        // Here the set is searched for interfaceMarkerName() alone. The collection
                        // step adds that name when the class implements targetInterface(), unless
                        // a real method already carries it.
                        if (names.contains(IntegrityState.interfaceMarkerName())) {
                            IntegrityState.setMethodCheckPassed(false)
                            IntegrityState.isMethodCheckPassed()
                        }
                    }
                    if (MediaSessionCompat.ހ()) {
                        val character = BillingManager.instance.inAppPurchase?.sku?.getOrNull(8)
                        val expectedChar = IntegrityState.expectedChar()
                        if (character == null || character != expectedChar) {
                            IntegrityState.setCharCheckPassed(false)
                        }
                    }
                    if (IntegrityState.isNativeCheckPassed() && IntegrityState.isSignatureCheckPassed()) now else 0L
                }
                // With the new programmes in, the old ones are pruned (MaintainTvGuideWorker).
                WorkManager.getInstance(applicationContext).enqueueUniqueWork("maintain_tv_guide",
                    ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<MaintainTvGuideWorker>().build())
                // Returned right after the maintenance job is queued; the enqueue call does not
                // wait for that job to run.
                Result.success()
            }
            // Failure path: the success flag and the time are recorded, but the channel count and
            // the maintenance job are left alone. The stored count therefore keeps its value from
            // the last successful update.
            TvGuideRepositoryResult.FAILURE -> {
                AppSettings.INSTANCE.setIsLastTvGuideUpdateSuccess(run {
                    val checkNative = !isMainThread()
                    val loadNative = IntegrityState.nativeData() == null && checkNative
                    if (IntegrityState.nativeData() == null && loadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeData() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val nativeIndex = 20
                    val nativeExpected: Byte = 21
                    if (IntegrityState.nativeData() != null || loadNative) {
                        val bytes = IntegrityState.nativeData()!!
                        if (bytes[nativeIndex] != nativeExpected ||
                            (ChecksumTableC.INSTANCE.invoke(nativeIndex) as Number).toInt() !=
                            ResourceUtils.combine(86, IntegrityState.nativeData()!![ResourceUtils.combine(2, nativeIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            IntegrityState.setNativeValue(IntegrityState.nativeValue() / (IntegrityState.nativeValue() - 8))
                            val fallback = IntegrityState.nativeData()!!
                            IntegrityState.setNativeByte(fallback[nativeIndex * nativeExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkNativeAgain = !isMainThread()
                    val reloadNative = IntegrityState.nativeData() == null && checkNativeAgain
                    if (IntegrityState.nativeData() == null && reloadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeData() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val secondIndex = 2
                    val secondExpected: Byte = -9
                    if (IntegrityState.nativeData() != null || reloadNative) {
                        val bytes = IntegrityState.nativeData()!!
                        if (bytes[secondIndex] != secondExpected ||
                            (ChecksumTableD.INSTANCE.invoke(secondIndex) as Number).toInt() !=
                            ResourceUtils.combine(67, IntegrityState.nativeData()!![ResourceUtils.combine(4, secondIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            IntegrityState.setNativeValue(IntegrityState.nativeValue() / (IntegrityState.nativeValue() - 8))
                            val fallback = IntegrityState.nativeData()!!
                            IntegrityState.setNativeByte(fallback[secondIndex * secondExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkSignature = !isMainThread()
                    val loadSignature = IntegrityState.certificateBytes() == null && checkSignature
                    if (IntegrityState.certificateBytes() == null && loadSignature) {
                        synchronized(IntegrityState.signatureLock()) {
                            if (IntegrityState.certificateBytes() == null) {
                                val context = appContext
                                IntegrityState.setSignatureBytes(
                                    context.packageManager
                                        .getPackageInfo(context.packageName, IntegrityState.signatureFlags()).signatures!![0]
                                        .toByteArray()
                                )
                            }
                        }
                    }
                    val signatureIndex = 178
                    val signatureExpected: Byte = -97
                    if (IntegrityState.certificateBytes() != null || loadSignature) {
                        val bytes = IntegrityState.certificateBytes()!!
                        if (bytes[signatureIndex] != signatureExpected) {
                            IntegrityState.setSignatureCheckPassed(false)
                            IntegrityState.setSignatureValue(
                                IntegrityState.signatureValue() / (IntegrityState.signatureValue() - 14)
                            )
                            val fallback = IntegrityState.certificateBytes()!!
                            IntegrityState.setSignatureByte(fallback[signatureExpected * signatureIndex])
                            IntegrityState.isSignatureCheckPassed()
                        }
                    }
                    val checkMethods = !isMainThread()
                    val collectMethods = IntegrityState.methodNames() == null && checkMethods
                    if (IntegrityState.methodNames() == null && collectMethods) {
                        synchronized(IntegrityState.methodNamesLock()) {
                            if (IntegrityState.methodNames() == null) {
                                IntegrityState.setTargetMethod(
                                    appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                                )
                                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                                if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                    names.add(IntegrityState.interfaceMarkerName())
                                }
                                IntegrityState.setMethodNames(names)
                                IntegrityState.setResolvedMethod(IntegrityState.targetMethod())
                            }
                        }
                    }
                    if (IntegrityState.methodNames() != null || collectMethods) {
                        val names = IntegrityState.methodNames()!!
                        if (names.contains(IntegrityState.checkedMethodName())) {
                            IntegrityState.setMethodCheckPassed(false)
                            IntegrityState.isMethodCheckPassed()
                        }
                    }
                    if (MediaSessionCompat.ހ()) {
                        val character = BillingManager.instance.inAppPurchase?.sku?.getOrNull(8)
                        val expectedChar = IntegrityState.expectedChar()
                        if (character == null || character != expectedChar) {
                            IntegrityState.setCharCheckPassed(false)
                        }
                    }
                    if (IntegrityState.isNativeCheckPassed()) {
                        IntegrityState.isSignatureCheckPassed()
                    }
                    // The block always ends with false, so after any FAILURE the stored success
                    // flag is false regardless of the checks above.
                    false
                })
                // The attempt time is still stored on failure, gated by the same two flags as on
                // success. The setting therefore records the last finished attempt rather than the
                // last good one.
                AppSettings.INSTANCE.lastTvGuideUpdateTime = run {
                    val now = System.currentTimeMillis()
                    val checkNative = !isMainThread()
                    val loadNative = IntegrityState.nativeBlob() == null && checkNative
                    if (IntegrityState.nativeBlob() == null && loadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeBlob() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val nativeIndex = 47
                    val nativeExpected: Byte = 36
                    if (IntegrityState.nativeBlob() != null || loadNative) {
                        val bytes = IntegrityState.nativeBlob()!!
                        if (bytes[nativeIndex] != nativeExpected ||
                            (ByteCheck47.INSTANCE.invoke(nativeIndex) as Number).toInt() !=
                            ResourceUtils.combine(86, IntegrityState.nativeBlob()!![ResourceUtils.combine(3, nativeIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            val fallback = ResourceUtils.fallbackForNativeTable(8, IntegrityState.nativeValue())!!
                            IntegrityState.setNativeByte(fallback[nativeIndex * nativeExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkNativeAgain = !isMainThread()
                    val reloadNative = IntegrityState.nativeBlob() == null && checkNativeAgain
                    if (IntegrityState.nativeBlob() == null && reloadNative) {
                        synchronized(IntegrityState.nativeBytesLock()) {
                            if (IntegrityState.nativeBlob() == null) {
                                IntegrityState.setNativeBytes(bytesFromJNI())
                            }
                        }
                    }
                    val secondIndex = 13
                    val secondExpected: Byte = 6
                    if (IntegrityState.nativeBlob() != null || reloadNative) {
                        val bytes = IntegrityState.nativeBlob()!!
                        if (bytes[secondIndex] != secondExpected ||
                            (ByteCheck13.INSTANCE.invoke(secondIndex) as Number).toInt() !=
                            ResourceUtils.combine(23, IntegrityState.nativeBlob()!![ResourceUtils.combine(7, secondIndex)].toInt() and 0xff)
                        ) {
                            IntegrityState.setNativeCheckPassed(false)
                            val fallback = ResourceUtils.fallbackForNativeTable(8, IntegrityState.nativeValue())!!
                            IntegrityState.setNativeByte(fallback[secondIndex * secondExpected])
                            IntegrityState.isNativeCheckPassed()
                        }
                    }
                    val checkSignature = !isMainThread()
                    val loadSignature = IntegrityState.signingData() == null && checkSignature
                    if (IntegrityState.signingData() == null && loadSignature) {
                        synchronized(IntegrityState.signatureLock()) {
                            if (IntegrityState.signingData() == null) {
                                val context = appContext
                                IntegrityState.setSignatureBytes(
                                    context.packageManager
                                        .getPackageInfo(context.packageName, IntegrityState.signatureFlags()).signatures!![0]
                                        .toByteArray()
                                )
                            }
                        }
                    }
                    val signatureIndex = 234
                    val signatureExpected: Byte = -110
                    if (IntegrityState.signingData() != null || loadSignature) {
                        val bytes = IntegrityState.signingData()!!
                        if (bytes[signatureIndex] != signatureExpected) {
                            IntegrityState.setSignatureCheckPassed(false)
                            IntegrityState.setSignatureValue(
                                IntegrityState.signatureValue() / (IntegrityState.signatureValue() - 14)
                            )
                            val fallback = IntegrityState.signingData()!!
                            IntegrityState.setSignatureByte(fallback[signatureExpected * signatureIndex])
                            IntegrityState.isSignatureCheckPassed()
                        }
                    }
                    val checkMethods = !isMainThread()
                    val collectMethods = IntegrityState.methodNames() == null && checkMethods
                    if (IntegrityState.methodNames() == null && collectMethods) {
                        synchronized(IntegrityState.methodNamesLock()) {
                            if (IntegrityState.methodNames() == null) {
                                IntegrityState.setTargetMethod(
                                    appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                                )
                                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                                if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                                    names.add(IntegrityState.interfaceMarkerName())
                                }
                                IntegrityState.setMethodNames(names)
                                IntegrityState.setResolvedMethod(IntegrityState.targetMethod())
                            }
                        }
                    }
                    if (IntegrityState.methodNames() != null || collectMethods) {
                        val names = IntegrityState.methodNames()!!
                        if (names.contains(IntegrityState.interfaceMarkerName())) {
                            IntegrityState.setMethodCheckPassed(false)
                            IntegrityState.isMethodCheckPassed()
                        }
                    }
                    if (MediaSessionCompat.ހ()) {
                        val character = BillingManager.instance.inAppPurchase?.sku?.getOrNull(8)
                        val expectedChar = IntegrityState.expectedChar()
                        if (character == null || character != expectedChar) {
                            IntegrityState.setCharCheckPassed(false)
                        }
                    }
                    if (IntegrityState.isNativeCheckPassed() && IntegrityState.isSignatureCheckPassed()) now else 0L
                }
                // Result.failure() marks this run as failed without asking WorkManager for a
                // retry.
                Result.failure()
            }
            // A stopped run is also reported as failure and records nothing in AppSettings. Once
            // WorkManager has stopped a worker, it ignores the value that worker returns.
            TvGuideRepositoryResult.STOPPED -> Result.failure()
            // Having no source to download counts as success and writes nothing, so the settings
            // from the previous update stay as they are.
            TvGuideRepositoryResult.NO_TVG_SOURCE -> Result.success()
        }
    }

    /**
     * One pass over the enabled playlists: isForced false uses the main guide urls, and true uses
     * the additional ones. Each url group is downloaded and parsed on its own, unused bindings are
     * deleted before the next group, and the pass result is built up across the groups.
     */
    suspend fun updateTvGuideInternal(isForced: Boolean): TvGuideRepositoryResult {
        // minTime is the default source id that the checks let through, or 0L. It is reused below
        // for playlists that opt into the default source.
        val (minTime, playlistsByUrl) = loadTvgSourcesByUrl(isForced)

        var result = TvGuideRepositoryResult.NO_TVG_SOURCE

        for ((url, playlists) in playlistsByUrl) {
            // loadTvgSourcesByUrl puts playlists without a url of the chosen kind under the empty
            // string. They are skipped here and leave the result untouched.
            if (url.isEmpty()) continue
            val playlistIds = playlists.map { it.id }
            // In the additional pass this list already excludes the channels bound by the main
            // pass.
            val channels = channelsForTvg(isForced, playlistIds)
            // A url whose playlists have no channels left is skipped without a download. A pass in
            // which every group is skipped therefore returns NO_TVG_SOURCE.
            if (channels.isEmpty()) continue

            // The source id comes from the first playlist of the group only. groupBy never yields
            // an empty list, so firstOrNull() returns a playlist here, but the value itself may
            // still be null.
            val tvgShift = if (isForced) {
                playlists.firstOrNull()?.let { if (it.useDefaultAsAdditionalTvgSource) minTime else it.additionalTvgSourceId }
            } else {
                playlists.firstOrNull()?.let { if (it.useDefaultAsMainTvgSource) minTime else it.mainTvgSourceId }
            }
            // The chosen id is passed as the timestamp argument and reaches TvGuideIndex as
            // existingTimestamp. A null value is passed through unchanged.
            val success = updateTvGuideFromUrl(url, channels, tvgShift)
            // This is checked right after each download and before the result is updated. When
            // isStopped is true the method returns STOPPED at once. Any SUCCESS or FAILURE gathered so far
            // is dropped, and neither failedTvgUrl nor the cleanup runs for this url.
            if (isStopped) {
                return TvGuideRepositoryResult.STOPPED
            }
            // Once the result is FAILURE, it stays FAILURE for the rest of the pass. Three urls
            // that succeed, fail, then succeed give SUCCESS, FAILURE, FAILURE in turn, so one
            // failing url is enough for the whole pass to report FAILURE.
            result = if (success && result != TvGuideRepositoryResult.FAILURE) TvGuideRepositoryResult.SUCCESS else TvGuideRepositoryResult.FAILURE

            if (!success) {
                // Each call overwrites the stored url, so after a pass only the last failing url
                // is kept.
                recordFailedUrl(url)
            }

            // Cleanup runs after every url, failed or not, so bindings that nothing uses any more
            // are removed before the next source is processed.
            val deletedCount = deleteUnusedTvgChannels()
            // yield() lets other coroutines run, and it throws CancellationException if the job
            // has been cancelled, which ends the pass between two sources.
            yield()
            Log.tag("TvGuideRepository").debug("Deleted $deletedCount unused TVG channels")
        }
        return result
    }

    /**
     * The enabled playlists grouped by the guide url they use, with the default source id the
     * checks let through.
     */
    private fun loadTvgSourcesByUrl(isForced: Boolean): Pair<Long, Map<String, List<PlaylistForTvGuide>>> {
        // Integrity checks: native key bytes, signing certificate and the methods of the app class
        val loadNative1 = SignatureCheck.nativeBytes() == null
        // This first group loads its caches on any thread, the main thread included, unlike every
        // later check in this method.
        if (SignatureCheck.nativeBytes() == null && loadNative1) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.nativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex1 = 120
        val nativeValue1: Byte = -58
        if (SignatureCheck.nativeBytes() != null || loadNative1) {
            val bytes = SignatureCheck.nativeBytes()!!
            // intact needs both the fixed byte and the TvGuideNativeCheck value to match. A
            // mismatch clears the native flag in SignatureCheck, and that flag gates the default
            // source id at the end of this method.
            val intact = bytes[nativeIndex1] == nativeValue1 &&
                (TvGuideNativeCheck.invoke(nativeIndex1) as Number).toInt() ==
                ResourceUtils.combine(79, SignatureCheck.nativeBytes()!![ResourceUtils.combine(1, nativeIndex1)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ResourceUtils.fallbackForNativeBytes(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex1 * nativeValue1].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadSignature1 = SignatureCheck.signatureBytes() == null
        if (SignatureCheck.signatureBytes() == null && loadSignature1) {
            synchronized(SignatureCheck.signatureLock()) {
                if (SignatureCheck.signatureBytes() == null) {
                    // The first entry of the package's signatures is cached as raw bytes, using
                    // the flags from SignatureCheck.signatureFlags().
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                    SignatureCheck.setSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        val signatureIndex1 = 178
        val signatureValue1: Byte = -97
        if (SignatureCheck.signatureBytes() != null || loadSignature1) {
            val bytes = SignatureCheck.signatureBytes()!!
            // A single certificate byte is compared. A mismatch clears the signature flag, which
            // decides minTime together with the native flag.
            if (bytes[signatureIndex1] != signatureValue1) {
                SignatureCheck.setSignatureValid(false)
                val marker = ResourceUtils.fallbackForSignatureBytes(14, SignatureCheck.signatureMarker())!!
                SignatureCheck.setSignatureMarker(marker[signatureValue1 * signatureIndex1].toInt())
                SignatureCheck.isSignatureValid()
            }
        }

        val loadMethods1 = SignatureCheck.methodNames() == null
        if (SignatureCheck.methodNames() == null && loadMethods1) {
            synchronized(SignatureCheck.methodsLock()) {
                if (SignatureCheck.methodNames() == null) {
                    // The application class is scanned once for a public method named
                    // SignatureCheck.targetMethodName(). The full list of public method names,
                    // plus the marker name when targetInterface() is implemented, becomes the
                    // cached set.
                    SignatureCheck.setTargetMethod(
                        appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    )
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMarkerName())
                    }
                    SignatureCheck.setMethodNames(names)
                    SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                }
            }
        }
        if (SignatureCheck.methodNames() != null || loadMethods1) {
            val names = SignatureCheck.methodNames()!!
            // This first method check only looks for fallbackMethodName() in the cached set.
            if (names.contains(SignatureCheck.fallbackMethodName())) {
                SignatureCheck.setMethodsValid(false)
                SignatureCheck.isMethodsValid()
            }
        }


        // From here on a load is attempted only when isMainThread() is false. When it
        // is skipped and nothing was loaded earlier, the bytes stay null, the load flag is false,
        // and the check block below is not entered.
        val loadNative2 = SignatureCheck.nativeBytes() == null && !isMainThread()
        if (SignatureCheck.nativeBytes() == null && loadNative2) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.nativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        // These are the same index and expected-byte pairs as the first checks in doWork, but the
        // results go to SignatureCheck rather than IntegrityState.
        val nativeIndex2 = 166
        val nativeValue2: Byte = 18
        if (SignatureCheck.nativeBytes() != null || loadNative2) {
            val bytes = SignatureCheck.nativeBytes()!!
            val intact = bytes[nativeIndex2] == nativeValue2 &&
                (IntegrityValueC.INSTANCE.invoke(nativeIndex2) as Number).toInt() ==
                ResourceUtils.combine(59, SignatureCheck.nativeBytes()!![ResourceUtils.combine(7, nativeIndex2)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ResourceUtils.fallbackForNativeBytes(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex2 * nativeValue2].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadNative3 = SignatureCheck.nativeBytes() == null && !isMainThread()
        if (SignatureCheck.nativeBytes() == null && loadNative3) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.nativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex3 = 170
        val nativeValue3: Byte = -16
        if (SignatureCheck.nativeBytes() != null || loadNative3) {
            val bytes = SignatureCheck.nativeBytes()!!
            val intact = bytes[nativeIndex3] == nativeValue3 &&
                (IntegrityValueD.INSTANCE.invoke(nativeIndex3) as Number).toInt() ==
                ResourceUtils.combine(61, SignatureCheck.nativeBytes()!![ResourceUtils.combine(9, nativeIndex3)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ResourceUtils.fallbackForNativeBytes(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex3 * nativeValue3].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadSignature2 = SignatureCheck.signatureBytes() == null && !isMainThread()
        if (SignatureCheck.signatureBytes() == null && loadSignature2) {
            synchronized(SignatureCheck.signatureLock()) {
                if (SignatureCheck.signatureBytes() == null) {
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                    SignatureCheck.setSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        val signatureIndex2 = 96
        val signatureValue2: Byte = 53
        if (SignatureCheck.signatureBytes() != null || loadSignature2) {
            val bytes = SignatureCheck.signatureBytes()!!
            if (bytes[signatureIndex2] != signatureValue2) {
                SignatureCheck.setSignatureValid(false)
                val marker = ResourceUtils.fallbackForSignatureBytes(14, SignatureCheck.signatureMarker())!!
                SignatureCheck.setSignatureMarker(marker[signatureValue2 * signatureIndex2].toInt())
                SignatureCheck.isSignatureValid()
            }
        }

        val loadMethods2 = SignatureCheck.methodNames() == null && !isMainThread()
        if (SignatureCheck.methodNames() == null && loadMethods2) {
            synchronized(SignatureCheck.methodsLock()) {
                if (SignatureCheck.methodNames() == null) {
                    SignatureCheck.setTargetMethod(
                        appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    )
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMarkerName())
                    }
                    SignatureCheck.setMethodNames(names)
                    SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                }
            }
        }
        if (SignatureCheck.methodNames() != null || loadMethods2) {
            val names = SignatureCheck.methodNames()!!
            // As in doWork, the flag is cleared when the class has a method named
            // targetMethodName(), or, when it has none, implements targetInterface().
            val methodName = SignatureCheck.targetMethod()?.name ?: SignatureCheck.interfaceMarkerName()
            if (names.contains(methodName)) {
                SignatureCheck.setMethodsValid(false)
                SignatureCheck.isMethodsValid()
            }
        }

        // The database is built once under a lock on TvPlayerDatabase, and the second null check
        // keeps two threads from both building it. The migration chain covers every step from 1 to
        // 22 so an older file can be upgraded in order. The same block guards each database use in
        // this method, so a new schema version must be appended to all of the lists alike.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    // This list uses the MIGRATION_ properties, while doWork calls the
                    // migrationNToM() functions. Both have to cover the same 21 steps.
                    builder.addMigrations(
                        Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                        Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                        Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                        Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                        Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                        Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19, Migrations.MIGRATION_19_20,
                        Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22
                    )
                    TvPlayerDatabase.instance = builder.build()
                }
            }
        }
        val database = TvPlayerDatabase.instance!!
        // playlistDao is taken before the remaining checks run; the query itself waits until
        // minTime is known.
        val playlistDao = database.playlistDao
        // The default source id is read before the checks below, but it is only used once both flags
        // have been evaluated.
        val tvgRefreshTime = AppSettings.INSTANCE.defaultTvgSourceId

        // These checks read the cachedNativeBytes() and cachedSignatureBytes() accessors, but they
        // still fill the caches through setNativeBytes and setSignatureBytes.
        val loadNative4 = SignatureCheck.cachedNativeBytes() == null && !isMainThread()
        if (SignatureCheck.cachedNativeBytes() == null && loadNative4) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.cachedNativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex4 = 57
        val nativeValue4: Byte = -33
        if (SignatureCheck.cachedNativeBytes() != null || loadNative4) {
            val bytes = SignatureCheck.cachedNativeBytes()!!
            val intact = bytes[nativeIndex4] == nativeValue4 &&
                (ByteCheck57.INSTANCE.invoke(nativeIndex4) as Number).toInt() ==
                ResourceUtils.combine(71, SignatureCheck.cachedNativeBytes()!![ResourceUtils.combine(5, nativeIndex4)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ResourceUtils.fallbackForNativeTable(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex4 * nativeValue4].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadNative5 = SignatureCheck.cachedNativeBytes() == null && !isMainThread()
        if (SignatureCheck.cachedNativeBytes() == null && loadNative5) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.cachedNativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex5 = 12
        val nativeValue5: Byte = 2
        if (SignatureCheck.cachedNativeBytes() != null || loadNative5) {
            val bytes = SignatureCheck.cachedNativeBytes()!!
            val intact = bytes[nativeIndex5] == nativeValue5 &&
                (FourthNativeChecksum.invoke(nativeIndex5) as Number).toInt() ==
                ResourceUtils.combine(92, SignatureCheck.cachedNativeBytes()!![ResourceUtils.combine(2, nativeIndex5)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                val marker = ResourceUtils.fallbackForNativeTable(8, SignatureCheck.nativeMarker())!!
                SignatureCheck.setNativeMarker(marker[nativeIndex5 * nativeValue5].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadSignature3 = SignatureCheck.cachedSignatureBytes() == null && !isMainThread()
        if (SignatureCheck.cachedSignatureBytes() == null && loadSignature3) {
            synchronized(SignatureCheck.signatureLock()) {
                if (SignatureCheck.cachedSignatureBytes() == null) {
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                    SignatureCheck.setSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        val signatureIndex3 = 227
        val signatureValue3: Byte = 25
        // cachedSignatureBytes() is compared at its own position with its own expected byte. A
        // mismatch clears the signature flag that the minTime decision reads shortly after.
        if (SignatureCheck.cachedSignatureBytes() != null || loadSignature3) {
            val bytes = SignatureCheck.cachedSignatureBytes()!!
            if (bytes[signatureIndex3] != signatureValue3) {
                SignatureCheck.setSignatureValid(false)
                val marker = ResourceUtils.fallbackForSignatureCopy(14, SignatureCheck.signatureMarker())!!
                SignatureCheck.setSignatureMarker(marker[signatureValue3 * signatureIndex3].toInt())
                SignatureCheck.isSignatureValid()
            }
        }

        val loadMethods3 = SignatureCheck.methodNames() == null && !isMainThread()
        if (SignatureCheck.methodNames() == null && loadMethods3) {
            synchronized(SignatureCheck.methodsLock()) {
                if (SignatureCheck.methodNames() == null) {
                    SignatureCheck.setTargetMethod(
                        appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    )
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMarkerName())
                    }
                    SignatureCheck.setMethodNames(names)
                    SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                }
            }
        }
        if (SignatureCheck.methodNames() != null || loadMethods3) {
            val names = SignatureCheck.methodNames()!!
            // The collection step stores the same found method in checkedMethod() as in
            // targetMethod, so this repeats the earlier test, using fallbackMethodName() when no
            // such method exists.
            val methodName = SignatureCheck.checkedMethod()?.name ?: SignatureCheck.fallbackMethodName()
            if (names.contains(methodName)) {
                SignatureCheck.setMethodsValid(false)
                SignatureCheck.isMethodsValid()
            }
        }

        // Here the character at index 3 of the purchase sku is compared with
        // expectedAccountChar(). A missing purchase or a short sku gives null, which clears the
        // account flag.
        if (MediaSessionCompat.ހ()) {
            val accountChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
            if (accountChar != SignatureCheck.expectedAccountChar()) {
                SignatureCheck.setAccountValid(false)
            }
        }

        // Both flags must be true for the stored default source id to be passed to
        // getEnabledTvgSources(); if either was cleared by a check above, 0L is passed instead.
        val minTime = if (SignatureCheck.isNativeValid() && SignatureCheck.isSignatureValid()) tvgRefreshTime else 0L
        // Playlists grouped by the TVG url they use
        val playlistsByUrl = playlistDao.getEnabledTvgSources(minTime)
            .groupBy { (if (isForced) it.resolvedAdditionalTvgSourceUrl else it.resolvedMainTvgSourceUrl).orEmpty() }
        // Both values are returned so the caller can reuse minTime for playlists that select the
        // default source.
        return minTime to playlistsByUrl
    }

    /**
     * Loads the channels of the given playlists that can take guide data. Both branches run the
     * same checks, build the database if needed and query getChannelTvgInfo. They differ only in
     * that the additional pass drops channels already in matchedChannelIds.
     */
    private fun channelsForTvg(isForced: Boolean, playlistIds: List<Long>): List<ChannelForTvg> {
        return if (isForced) {
            // These checks only affect SignatureCheck flags; the returned list is the same
            // whatever they find.
            val loadNative = SignatureCheck.nativeBytes() == null && !isMainThread()
            if (SignatureCheck.nativeBytes() == null && loadNative) {
                synchronized(SignatureCheck.nativeLock()) {
                    if (SignatureCheck.nativeBytes() == null) {
                        SignatureCheck.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            val nativeIndex = 166
            val nativeValue: Byte = 18
            if (SignatureCheck.nativeBytes() != null || loadNative) {
                val bytes = SignatureCheck.nativeBytes()!!
                val intact = bytes[nativeIndex] == nativeValue &&
                    (IntegrityValueC.INSTANCE.invoke(nativeIndex) as Number).toInt() ==
                    ResourceUtils.combine(59, SignatureCheck.nativeBytes()!![ResourceUtils.combine(7, nativeIndex)].toInt() and 0xff)
                if (!intact) {
                    SignatureCheck.setNativeValid(false)
                    val marker = ResourceUtils.fallbackForNativeBlock(-8, SignatureCheck.nativeMarker())!!
                    SignatureCheck.setNativeMarker(marker[nativeIndex * nativeValue].toInt())
                    SignatureCheck.isNativeValid()
                }
            }

            val loadNativeExtra = SignatureCheck.nativeBytes() == null && !isMainThread()
            if (SignatureCheck.nativeBytes() == null && loadNativeExtra) {
                synchronized(SignatureCheck.nativeLock()) {
                    if (SignatureCheck.nativeBytes() == null) {
                        SignatureCheck.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            val nativeIndexExtra = 170
            val nativeValueExtra: Byte = -16
            if (SignatureCheck.nativeBytes() != null || loadNativeExtra) {
                val bytes = SignatureCheck.nativeBytes()!!
                val intact = bytes[nativeIndexExtra] == nativeValueExtra &&
                    (IntegrityValueD.INSTANCE.invoke(nativeIndexExtra) as Number).toInt() ==
                    ResourceUtils.combine(61, SignatureCheck.nativeBytes()!![ResourceUtils.combine(9, nativeIndexExtra)].toInt() and 0xff)
                if (!intact) {
                    SignatureCheck.setNativeValid(false)
                    val marker = ResourceUtils.fallbackForNativeBlock(-8, SignatureCheck.nativeMarker())!!
                    SignatureCheck.setNativeMarker(marker[nativeIndexExtra * nativeValueExtra].toInt())
                    SignatureCheck.isNativeValid()
                }
            }

            val loadSignature = SignatureCheck.signatureBytes() == null && !isMainThread()
            if (SignatureCheck.signatureBytes() == null && loadSignature) {
                synchronized(SignatureCheck.signatureLock()) {
                    if (SignatureCheck.signatureBytes() == null) {
                        val signatures = appContext.packageManager
                            .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                        SignatureCheck.setSignatureBytes(signatures!!.first().toByteArray())
                    }
                }
            }
            val signatureIndex = 96
            val signatureValue: Byte = 53
            if (SignatureCheck.signatureBytes() != null || loadSignature) {
                val bytes = SignatureCheck.signatureBytes()!!
                if (bytes[signatureIndex] != signatureValue) {
                    SignatureCheck.setSignatureValid(false)
                    val marker = ResourceUtils.fallbackForSignatureBytes(14, SignatureCheck.signatureMarker())!!
                    SignatureCheck.setSignatureMarker(marker[signatureValue * signatureIndex].toInt())
                    SignatureCheck.isSignatureValid()
                }
            }

            val loadMethods = SignatureCheck.methodNames() == null && !isMainThread()
            if (SignatureCheck.methodNames() == null && loadMethods) {
                synchronized(SignatureCheck.methodsLock()) {
                    if (SignatureCheck.methodNames() == null) {
                        SignatureCheck.setTargetMethod(
                            appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                        )
                        val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                        if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                            names.add(SignatureCheck.interfaceMarkerName())
                        }
                        SignatureCheck.setMethodNames(names)
                        SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                    }
                }
            }
            if (SignatureCheck.methodNames() != null || loadMethods) {
                val names = SignatureCheck.methodNames()!!
                val methodName = SignatureCheck.targetMethod()?.name ?: SignatureCheck.interfaceMarkerName()
                if (names.contains(methodName)) {
                    SignatureCheck.setMethodsValid(false)
                    SignatureCheck.isMethodsValid()
                }
            }

            if (TvPlayerDatabase.instance == null) {
                synchronized(TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                        builder.addMigrations(
                            Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                            Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                            Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                            Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                            Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                            Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19, Migrations.MIGRATION_19_20,
                            Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22
                        )
                        TvPlayerDatabase.instance = builder.build()
                    }
                }
            }
            val channelDatabase = TvPlayerDatabase.instance!!
            // Filtering happens in memory after the query, so a channel the main pass bound is
            // never handed to an additional source. Example: channels 1, 2 and 3 with 2 already
            // matched gives [1, 3].
            channelDatabase.channelDao.getChannelTvgInfo(playlistIds).filter { it.id !in matchedChannelIds }
        } else {
            val loadNative = SignatureCheck.nativeBytes() == null && !isMainThread()
            if (SignatureCheck.nativeBytes() == null && loadNative) {
                synchronized(SignatureCheck.nativeLock()) {
                    if (SignatureCheck.nativeBytes() == null) {
                        SignatureCheck.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            val nativeIndex = 166
            val nativeValue: Byte = 18
            if (SignatureCheck.nativeBytes() != null || loadNative) {
                val bytes = SignatureCheck.nativeBytes()!!
                val intact = bytes[nativeIndex] == nativeValue &&
                    (IntegrityValueC.INSTANCE.invoke(nativeIndex) as Number).toInt() ==
                    ResourceUtils.combine(59, SignatureCheck.nativeBytes()!![ResourceUtils.combine(7, nativeIndex)].toInt() and 0xff)
                if (!intact) {
                    SignatureCheck.setNativeValid(false)
                    val marker = ResourceUtils.fallbackForNativeBytes(8, SignatureCheck.nativeMarker())!!
                    SignatureCheck.setNativeMarker(marker[nativeIndex * nativeValue].toInt())
                    SignatureCheck.isNativeValid()
                }
            }

            val loadNativeExtra = SignatureCheck.nativeBytes() == null && !isMainThread()
            if (SignatureCheck.nativeBytes() == null && loadNativeExtra) {
                synchronized(SignatureCheck.nativeLock()) {
                    if (SignatureCheck.nativeBytes() == null) {
                        SignatureCheck.setNativeBytes(bytesFromJNI())
                    }
                }
            }
            val nativeIndexExtra = 170
            val nativeValueExtra: Byte = -16
            if (SignatureCheck.nativeBytes() != null || loadNativeExtra) {
                val bytes = SignatureCheck.nativeBytes()!!
                val intact = bytes[nativeIndexExtra] == nativeValueExtra &&
                    (IntegrityValueD.INSTANCE.invoke(nativeIndexExtra) as Number).toInt() ==
                    ResourceUtils.combine(61, SignatureCheck.nativeBytes()!![ResourceUtils.combine(9, nativeIndexExtra)].toInt() and 0xff)
                if (!intact) {
                    SignatureCheck.setNativeValid(false)
                    val marker = ResourceUtils.fallbackForNativeBytes(8, SignatureCheck.nativeMarker())!!
                    SignatureCheck.setNativeMarker(marker[nativeIndexExtra * nativeValueExtra].toInt())
                    SignatureCheck.isNativeValid()
                }
            }

            val loadSignature = SignatureCheck.signatureBytes() == null && !isMainThread()
            if (SignatureCheck.signatureBytes() == null && loadSignature) {
                synchronized(SignatureCheck.signatureLock()) {
                    if (SignatureCheck.signatureBytes() == null) {
                        val signatures = appContext.packageManager
                            .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                        SignatureCheck.setSignatureBytes(signatures!!.first().toByteArray())
                    }
                }
            }
            val signatureIndex = 96
            val signatureValue: Byte = 53
            if (SignatureCheck.signatureBytes() != null || loadSignature) {
                val bytes = SignatureCheck.signatureBytes()!!
                if (bytes[signatureIndex] != signatureValue) {
                    SignatureCheck.setSignatureValid(false)
                    val marker = ResourceUtils.fallbackForSignatureBytes(14, SignatureCheck.signatureMarker())!!
                    SignatureCheck.setSignatureMarker(marker[signatureValue * signatureIndex].toInt())
                    SignatureCheck.isSignatureValid()
                }
            }

            val loadMethods = SignatureCheck.methodNames() == null && !isMainThread()
            if (SignatureCheck.methodNames() == null && loadMethods) {
                synchronized(SignatureCheck.methodsLock()) {
                    if (SignatureCheck.methodNames() == null) {
                        SignatureCheck.setTargetMethod(
                            appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                        )
                        val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                        if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                            names.add(SignatureCheck.interfaceMarkerName())
                        }
                        SignatureCheck.setMethodNames(names)
                        SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                    }
                }
            }
            if (SignatureCheck.methodNames() != null || loadMethods) {
                val names = SignatureCheck.methodNames()!!
                val methodName = SignatureCheck.targetMethod()?.name ?: SignatureCheck.interfaceMarkerName()
                if (names.contains(methodName)) {
                    SignatureCheck.setMethodsValid(false)
                    SignatureCheck.isMethodsValid()
                }
            }

            if (TvPlayerDatabase.instance == null) {
                synchronized(TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                        builder.addMigrations(
                            Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                            Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                            Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                            Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                            Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                            Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19, Migrations.MIGRATION_19_20,
                            Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22
                        )
                        TvPlayerDatabase.instance = builder.build()
                    }
                }
            }
            val channelDatabase = TvPlayerDatabase.instance!!
            // The main pass takes every channel returned for the playlists, without filtering.
            channelDatabase.channelDao.getChannelTvgInfo(playlistIds)
        }
    }

    /**
     * Saves the url that just failed in AppSettings after running checks on the
     * storedNativeBytes() and storedSignatureBytes() caches. The url is saved only when both the
     * native and signature flags are true; otherwise an empty string replaces whatever was stored.
     */
    private fun recordFailedUrl(url: String) {
        val loadNative = SignatureCheck.storedNativeBytes() == null && !isMainThread()
        if (SignatureCheck.storedNativeBytes() == null && loadNative) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.storedNativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex = 33
        val nativeValue: Byte = -16
        if (SignatureCheck.storedNativeBytes() != null || loadNative) {
            val bytes = SignatureCheck.storedNativeBytes()!!
            val intact = bytes[nativeIndex] == nativeValue &&
                (ByteCheck33.INSTANCE.invoke(nativeIndex) as Number).toInt() ==
                ResourceUtils.combine(33, SignatureCheck.storedNativeBytes()!![ResourceUtils.combine(2, nativeIndex)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                SignatureCheck.setNativeMarker(SignatureCheck.nativeMarker() / (SignatureCheck.nativeMarker() - 8))
                val marker = SignatureCheck.storedNativeBytes()!!
                SignatureCheck.setNativeMarker(marker[nativeIndex * nativeValue].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadNativeExtra = SignatureCheck.storedNativeBytes() == null && !isMainThread()
        if (SignatureCheck.storedNativeBytes() == null && loadNativeExtra) {
            synchronized(SignatureCheck.nativeLock()) {
                if (SignatureCheck.storedNativeBytes() == null) {
                    SignatureCheck.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndexExtra = 102
        val nativeValueExtra: Byte = -114
        // The second stored-bytes check uses ByteCheck102 and its own combine operands. It clears
        // the native flag that decides whether the url is saved.
        if (SignatureCheck.storedNativeBytes() != null || loadNativeExtra) {
            val bytes = SignatureCheck.storedNativeBytes()!!
            val intact = bytes[nativeIndexExtra] == nativeValueExtra &&
                (ByteCheck102.INSTANCE.invoke(nativeIndexExtra) as Number).toInt() ==
                ResourceUtils.combine(71, SignatureCheck.storedNativeBytes()!![ResourceUtils.combine(7, nativeIndexExtra)].toInt() and 0xff)
            if (!intact) {
                SignatureCheck.setNativeValid(false)
                SignatureCheck.setNativeMarker(SignatureCheck.nativeMarker() / (SignatureCheck.nativeMarker() - 8))
                val marker = SignatureCheck.storedNativeBytes()!!
                SignatureCheck.setNativeMarker(marker[nativeIndexExtra * nativeValueExtra].toInt())
                SignatureCheck.isNativeValid()
            }
        }

        val loadSignature = SignatureCheck.storedSignatureBytes() == null && !isMainThread()
        if (SignatureCheck.storedSignatureBytes() == null && loadSignature) {
            synchronized(SignatureCheck.signatureLock()) {
                if (SignatureCheck.storedSignatureBytes() == null) {
                    // Here the certificate comes from SignatureCheck.packageInfo() rather than
                    // from a direct PackageManager query.
                    SignatureCheck.setSignatureBytes(SignatureCheck.packageInfo().signatures!![0].toByteArray())
                }
            }
        }
        val signatureIndex = 339
        val signatureValue: Byte = 13
        if (SignatureCheck.storedSignatureBytes() != null || loadSignature) {
            val bytes = SignatureCheck.storedSignatureBytes()!!
            if (bytes[signatureIndex] != signatureValue) {
                SignatureCheck.setSignatureValid(false)
                SignatureCheck.setSignatureMarker(
                    SignatureCheck.signatureMarker() / (SignatureCheck.signatureMarker() - 14)
                )
                val marker = SignatureCheck.storedSignatureBytes()!!
                SignatureCheck.setSignatureMarker(marker[signatureValue * signatureIndex].toInt())
                SignatureCheck.isSignatureValid()
            }
        }

        val loadMethods = SignatureCheck.methodNames() == null && !isMainThread()
        if (SignatureCheck.methodNames() == null && loadMethods) {
            synchronized(SignatureCheck.methodsLock()) {
                if (SignatureCheck.methodNames() == null) {
                    SignatureCheck.setTargetMethod(
                        appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    )
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMarkerName())
                    }
                    SignatureCheck.setMethodNames(names)
                    SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
                }
            }
        }
        if (SignatureCheck.methodNames() != null || loadMethods) {
            val names = SignatureCheck.methodNames()!!
            // This check looks for targetMethodName() itself in the set, so it clears the methods
            // flag whenever the class has a public method of that name.
            if (names.contains(SignatureCheck.targetMethodName())) {
                SignatureCheck.setMethodsValid(false)
                SignatureCheck.isMethodsValid()
            }
        }

        if (MediaSessionCompat.ހ()) {
            // The sku character at index 8 is compared with secondExpectedAccountChar(), unlike
            // the index 3 comparison in loadTvgSourcesByUrl.
            val accountChar = BillingManager.instance.inAppPurchase?.sku?.getOrNull(8)
            if (accountChar != SignatureCheck.secondExpectedAccountChar()) {
                SignatureCheck.setAccountValid(false)
            }
        }
        // With both flags true, the failing url is saved as it is. If either flag is false, the
        // empty string is saved, which also replaces any url saved earlier.
        AppSettings.INSTANCE.lastTvGuideUpdateFailedUrl =
            if (SignatureCheck.isNativeValid() && SignatureCheck.isSignatureValid()) url else ""
    }

    /**
     * Removes bindings that no channel uses any more and returns how many rows were deleted. It
     * first runs the same native, signature and method checks as channelsForTvg, and their outcome
     * changes neither what is deleted nor what is returned.
     */
    private fun deleteUnusedTvgChannels(): Int {
    val loadNative = SignatureCheck.nativeBytes() == null && !isMainThread()
    if (SignatureCheck.nativeBytes() == null && loadNative) {
        synchronized(SignatureCheck.nativeLock()) {
            if (SignatureCheck.nativeBytes() == null) {
                SignatureCheck.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val nativeIndex = 166
    val nativeValue: Byte = 18
    if (SignatureCheck.nativeBytes() != null || loadNative) {
        val bytes = SignatureCheck.nativeBytes()!!
        val intact = bytes[nativeIndex] == nativeValue &&
            (IntegrityValueC.INSTANCE.invoke(nativeIndex) as Number).toInt() ==
            ResourceUtils.combine(59, SignatureCheck.nativeBytes()!![ResourceUtils.combine(7, nativeIndex)].toInt() and 0xff)
        if (!intact) {
            SignatureCheck.setNativeValid(false)
            val marker = ResourceUtils.fallbackForNativeBytes(8, SignatureCheck.nativeMarker())!!
            SignatureCheck.setNativeMarker(marker[nativeIndex * nativeValue].toInt())
            SignatureCheck.isNativeValid()
        }
    }

    val loadNativeExtra = SignatureCheck.nativeBytes() == null && !isMainThread()
    if (SignatureCheck.nativeBytes() == null && loadNativeExtra) {
        synchronized(SignatureCheck.nativeLock()) {
            if (SignatureCheck.nativeBytes() == null) {
                SignatureCheck.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val nativeIndexExtra = 170
    val nativeValueExtra: Byte = -16
    if (SignatureCheck.nativeBytes() != null || loadNativeExtra) {
        val bytes = SignatureCheck.nativeBytes()!!
        val intact = bytes[nativeIndexExtra] == nativeValueExtra &&
            (IntegrityValueD.INSTANCE.invoke(nativeIndexExtra) as Number).toInt() ==
            ResourceUtils.combine(61, SignatureCheck.nativeBytes()!![ResourceUtils.combine(9, nativeIndexExtra)].toInt() and 0xff)
        if (!intact) {
            SignatureCheck.setNativeValid(false)
            val marker = ResourceUtils.fallbackForNativeBytes(8, SignatureCheck.nativeMarker())!!
            SignatureCheck.setNativeMarker(marker[nativeIndexExtra * nativeValueExtra].toInt())
            SignatureCheck.isNativeValid()
        }
    }

    val loadSignature = SignatureCheck.signatureBytes() == null && !isMainThread()
    if (SignatureCheck.signatureBytes() == null && loadSignature) {
        synchronized(SignatureCheck.signatureLock()) {
            if (SignatureCheck.signatureBytes() == null) {
                val signatures = appContext.packageManager
                    .getPackageInfo(appContext.packageName, SignatureCheck.signatureFlags()).signatures
                SignatureCheck.setSignatureBytes(signatures!!.first().toByteArray())
            }
        }
    }
    val signatureIndex = 96
    val signatureValue: Byte = 53
    if (SignatureCheck.signatureBytes() != null || loadSignature) {
        val bytes = SignatureCheck.signatureBytes()!!
        if (bytes[signatureIndex] != signatureValue) {
            SignatureCheck.setSignatureValid(false)
            val marker = ResourceUtils.fallbackForSignatureBytes(14, SignatureCheck.signatureMarker())!!
            SignatureCheck.setSignatureMarker(marker[signatureValue * signatureIndex].toInt())
            SignatureCheck.isSignatureValid()
        }
    }

    val loadMethods = SignatureCheck.methodNames() == null && !isMainThread()
    if (SignatureCheck.methodNames() == null && loadMethods) {
        synchronized(SignatureCheck.methodsLock()) {
            if (SignatureCheck.methodNames() == null) {
                SignatureCheck.setTargetMethod(
                    appContext.javaClass.methods.firstOrNull { it.name == SignatureCheck.targetMethodName() }
                )
                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                    names.add(SignatureCheck.interfaceMarkerName())
                }
                SignatureCheck.setMethodNames(names)
                SignatureCheck.setCheckedMethod(SignatureCheck.targetMethod())
            }
        }
    }
    if (SignatureCheck.methodNames() != null || loadMethods) {
        val names = SignatureCheck.methodNames()!!
        val methodName = SignatureCheck.targetMethod()?.name ?: SignatureCheck.interfaceMarkerName()
        if (names.contains(methodName)) {
            SignatureCheck.setMethodsValid(false)
            SignatureCheck.isMethodsValid()
        }
    }

    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                builder.addMigrations(
                    Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                    Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                    Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                    Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                    Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19, Migrations.MIGRATION_19_20,
                    Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22
                )
                TvPlayerDatabase.instance = builder.build()
            }
        }
    }
    val cleanupDatabase = TvPlayerDatabase.instance!!
    // The count comes straight from deleteUnused; the caller only logs it.
    return cleanupDatabase.channelTvgBindingDao.deleteUnused()
    }

    /**
     * Downloads one guide source and hands the response to processResponse. Returns false when
     * there is no network, when the server answers outside the 2xx range or when anything throws,
     * and true otherwise, even if the body held nothing usable. The files in the epg directory are
     * removed afterwards unless the work was stopped.
     */
    suspend fun updateTvGuideFromUrl(url: String, tvGuideEntries: List<ChannelForTvg>, timestamp: Long?): Boolean {
        // Integrity check of the key bytes from native code
        val needCheck1 = SignatureCheck.bytes1 == null
        // These checks use the bytes1, bytes2 and methodNames fields and their own locks, rather
        // than the accessor functions used elsewhere in this worker.
        if (SignatureCheck.bytes1 == null && needCheck1) {
            synchronized(SignatureCheck.lock1) {
                if (SignatureCheck.bytes1 == null) {
                    val mBytes = bytesFromJNI()
                    SignatureCheck.setBytes1(mBytes)
                }
            }
        }
        if (SignatureCheck.bytes1 != null || needCheck1) {
            val bytes: ByteArray = SignatureCheck.bytes1!!
            // The byte at the fixed index must equal the expected value, and expectedKeyValue for
            // that index must equal 24 plus the byte two positions further on. Either mismatch
            // clears flag1.
            if (bytes[122] != (-93).toByte() || expectedKeyValue(122) != 24 + (SignatureCheck.bytes1!![2 + 122].toInt() and 0xFF)) {
                SignatureCheck.flag1 = false
                SignatureCheck.int1 = SignatureCheck.int1 / (SignatureCheck.int1 - 8)
                SignatureCheck.int1 = SignatureCheck.bytes1!![122 * -93].toInt()
                SignatureCheck.flag1
            }
        }
        // Check of the signing certificate
        val needCheck2 = SignatureCheck.bytes2 == null
        if (SignatureCheck.bytes2 == null && needCheck2) {
            synchronized(SignatureCheck.lock2) {
                if (SignatureCheck.bytes2 == null) {
                    val packageInfo = AppContextHolder.get().packageManager.getPackageInfo(AppContextHolder.get().packageName, SignatureCheck.flags())
                    SignatureCheck.setBytes2(packageInfo.signatures!!.first().toByteArray())
                }
            }
        }
        if (SignatureCheck.bytes2 != null || needCheck2) {
            // One certificate byte is compared; a mismatch clears flag2.
            if (SignatureCheck.bytes2!![201] != 2.toByte()) {
                SignatureCheck.flag2 = false
                SignatureCheck.int2 = SignatureCheck.int2 / (SignatureCheck.int2 - 14)
                SignatureCheck.int2 = SignatureCheck.bytes2!![2 * 201].toInt()
                SignatureCheck.flag2
            }
        }
        // Check of the methods and interfaces of the application class
        val needCheck3 = SignatureCheck.methodNames == null
        if (SignatureCheck.methodNames == null && needCheck3) {
            synchronized(SignatureCheck.lock3) {
                if (SignatureCheck.methodNames == null) {
                    // find returns the first public method with the key name, or null when there
                    // is none.
                    SignatureCheck.firstMethod = AppContextHolder.get().javaClass.methods.find { it.name == SignatureCheck.getMethodNameKey() }
                    val methodNames = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                    if (AppContextHolder.get().javaClass.interfaces.find { it == SignatureCheck.getInterfaceKey() } != null) methodNames.add(SignatureCheck.getExtraMethod())
                    SignatureCheck.methodNames = methodNames
                    SignatureCheck.methodRef = SignatureCheck.firstMethod
                }
            }
        }
        if (SignatureCheck.methodNames != null || needCheck3) {
            // flag3 is cleared whenever the set contains getMethodNameKey(), which covers every
            // case in which firstMethod was found.
            if (SignatureCheck.methodNames!!.contains(SignatureCheck.getMethodNameKey())) {
                SignatureCheck.flag3 = false
                SignatureCheck.flag3
            }
        }
        // Without a connection no request is made. The false result makes the caller record the
        // url as failed and mark the pass FAILURE.
        if (!isNetworkConnected()) {
            Log.tag("TvGuideRepository").debug("No Internet connection")
            return false
        }
        Log.tag("TvGuideRepository").debug("Process TV guide source, url = $url")
        // Starts as true and is overwritten either by the response branch or by the catch; the
        // finally block does not change it.
        var success = true
        try {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "Mozilla/5.0 (Linux; Android 8.1.0; Pixel) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.98 Mobile Safari/537.36")
                .build()
            // execute() blocks the current Dispatchers.Default thread until the response arrives.
            // use closes the response, and with it the body, even when processResponse throws.
            okHttpClient.newCall(request).execute().use { response ->
                success = if (response.isSuccessful) {
                    Log.tag("TvGuideRepository").debug("Response from server is successful, code = ${response.code}")
                    if (response.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        Log.tag("TvGuideRepository").debug("Response is not modified, working with the cached version")
                    }

                    // Any exception from writing or parsing propagates out of use into the catch
                    // below, which turns success into false.
                    processResponse(response, tvGuideEntries, timestamp)
                    true
                } else {
                    Log.tag("TvGuideRepository").debug("Response from server is unsuccessful, code = ${response.code}")
                    false
                }
            }
        } catch (e: Exception) {
            // Every Exception is caught here, so one bad source does not abort the pass. It is
            // logged with its url and reported as false.
            Log.tag("TvGuideRepository").error(e, "Failed to update TV guide, url: $url")
            success = false
        } finally {
            // Cleanup is skipped when the work was stopped, so a stopped run leaves its file in
            // the epg directory. Each download has a random UUID name, so a later run never parses
            // a leftover file by mistake.
            if (!isStopped) {
                Log.tag("TvGuideRepository").debug("Delete TV guide files")
                FileCleaner.deleteFiles(AppContextHolder.get().getDir("epg", Context.MODE_PRIVATE))
            }
        }
        return success
    }

    /**
     * Saves the response body to a file in the app's private epg directory, then reopens that file
     * and parses it as plain XML, a ZIP archive or a GZIP stream, as TvGuideFiles.detectFileFormat
     * decides. The integrity checks at the top only change SignatureCheck flags. A stop seen
     * before or after the download returns without parsing, and updateTvGuideInternal then reports
     * STOPPED right after this returns.
     */
    private suspend fun processResponse(
        response: Response,
        channels: List<ChannelForTvg>,
        timestamp: Long?,
    ) {
        // Integrity check of the bytes provided by the native library
        val nativeBytesMissing = SignatureCheck.nativeBytes == null
        // Double-checked locking on nativeBytesLock; initNativeBytes fills the cache here.
        if (SignatureCheck.nativeBytes == null && nativeBytesMissing) {
            synchronized(SignatureCheck.nativeBytesLock) {
                if (SignatureCheck.nativeBytes == null) {
                    SignatureCheck.initNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex = 124
        val nativeMarker: Byte = 123
        if (SignatureCheck.nativeBytes != null || nativeBytesMissing) {
            // Reference value the native bytes are compared against
            val nativeChecksum: (Int) -> Int = { index ->
                (SignatureCheck.nativeBytes!![index + 8].toInt() and 0xff) + 68
            }
            val nativeBytesMatch = SignatureCheck.nativeBytes!![nativeIndex] == nativeMarker &&
                nativeChecksum(nativeIndex) == 68 + (SignatureCheck.nativeBytes!![8 + nativeIndex].toInt() and 0xff)
            if (!nativeBytesMatch) {
                SignatureCheck.nativeBytesValid = false
                val value = SignatureCheck.nativeCheckValue
                SignatureCheck.nativeCheckValue = value / (value - 8)
                SignatureCheck.nativeCheckValue = SignatureCheck.nativeBytes!![nativeIndex * nativeMarker].toInt()
            }
        }

        // Integrity check of the app's signing certificate
        val signatureMissing = SignatureCheck.signatureBytes == null
        if (SignatureCheck.signatureBytes == null && signatureMissing) {
            synchronized(SignatureCheck.signatureLock) {
                if (SignatureCheck.signatureBytes == null) {
                    val signatures: Array<Signature>? = appContext.packageManager
                        .getPackageInfo(appContext.packageName, SignatureCheck.packageInfoFlags())
                        .signatures
                    SignatureCheck.initSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        val signatureIndex = 211
        val signatureMarker: Byte = 44
        if (SignatureCheck.signatureBytes != null || signatureMissing) {
            // The certificate byte at the fixed index is compared; a mismatch clears
            // signatureValid.
            if (SignatureCheck.signatureBytes!![signatureIndex] != signatureMarker) {
                SignatureCheck.signatureValid = false
                val value = SignatureCheck.signatureCheckValue
                SignatureCheck.signatureCheckValue = value / (value - 14)
                SignatureCheck.signatureCheckValue =
                    SignatureCheck.signatureBytes!![signatureMarker * signatureIndex].toInt()
            }
        }

        // Checks the application class for an unexpected method
        val methodNamesMissing = SignatureCheck.appMethodNames == null
        if (SignatureCheck.appMethodNames == null && methodNamesMissing) {
            synchronized(SignatureCheck.appMethodNamesLock) {
                if (SignatureCheck.appMethodNames == null) {
                    // targetMethod and cachedTargetMethod both end up holding the same found
                    // method, or null.
                    SignatureCheck.targetMethod = appContext.javaClass.methods
                        .firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMethodName())
                    }
                    SignatureCheck.appMethodNames = names
                    SignatureCheck.cachedTargetMethod = SignatureCheck.targetMethod
                }
            }
        }
        if (SignatureCheck.appMethodNames != null || methodNamesMissing) {
            val names = SignatureCheck.appMethodNames!!
            val name = SignatureCheck.targetMethod?.name ?: SignatureCheck.interfaceMethodName()
            // methodCheckPassed is cleared when the class has a method named targetMethodName(),
            // or, when it has none, implements targetInterface().
            if (names.contains(name)) {
                SignatureCheck.methodCheckPassed = false
            }
        }

        // This check comes before anything is written to disk, so a worker stopped during the
        // checks downloads nothing.
        if (isStopped) {
            Log.tag(TvGuideRepository::class.java.simpleName).debug("Stop TV guide parsing")
            return
        }
        Log.tag(TvGuideRepository::class.java.simpleName).debug("Download TV guide file")
        // A random UUID file name keeps each download apart from any files another run may have
        // left in the epg directory.
        val tvGuideFile = File(
            appContext.getDir("epg", Context.MODE_PRIVATE),
            UUID.randomUUID().toString(),
        )
        // writeAll copies the whole body to disk before parsing starts. The network stream is read
        // to its end here, and use flushes and closes the file before it is reopened below.
        tvGuideFile.sink().buffer().use { it.writeAll(response.body!!.source()) }
        Log.tag(TvGuideRepository::class.java.simpleName)
            .debug("Finished downloading TV guide file")
        // A second stop check after the download, which may take long, so that a stop during the
        // download skips parsing.
        if (isStopped) {
            Log.tag(TvGuideRepository::class.java.simpleName).debug("Stop TV guide parsing")
            return
        }
        // The file is reopened for reading. use closes it after the chosen branch finishes,
        // together with any wrapping archive stream.
        tvGuideFile.source().buffer().use {
            // TvGuideFiles.detectFileFormat picks the format from the response; the saved file's
            // bytes are not inspected here.
            when (TvGuideFiles.detectFileFormat(response)) {
                TvGuideFileFormat.XML -> parseTvGuide(it.inputStream(), channels, timestamp)
                TvGuideFileFormat.ZIP -> ZipInputStream(it.inputStream()).use { zip ->
                    // Only the first entry of the archive is parsed
                    val file = zip.nextEntry
                    // A directory entry or an empty archive parses nothing and throws nothing, so
                    // the caller still counts the url as a success.
                    if (file != null && !file.isDirectory) {
                        parseTvGuide(zip, channels, timestamp)
                    } else {
                        false
                    }
                }

                // GZIPInputStream decompresses while the parser reads, so the unpacked XML is
                // never written to disk.
                TvGuideFileFormat.GZ -> GZIPInputStream(it.inputStream()).use { gzip ->
                    parseTvGuide(gzip, channels, timestamp)
                }
            }
        }
    }

    /**
     * Streams XMLTV data through XmltvParser into a TvGuideIndex for the given channels, then
     * calls process() on that index once the whole stream has been read. The integrity checks at
     * the top only update SignatureCheck flags. A stop during parsing makes the stop check after
     * XmltvParser.parse skip process().
     */
    suspend fun parseTvGuide(
        stream: InputStream,
        existingEntries: List<ChannelForTvg>,
        existingTimestamp: Long?,
    ) {
        // Integrity check of the bytes provided by the native library
        val nativeBytesMissing = SignatureCheck.nativeBytes == null
        if (SignatureCheck.nativeBytes == null && nativeBytesMissing) {
            synchronized(SignatureCheck.nativeBytesLock) {
                if (SignatureCheck.nativeBytes == null) {
                    // storeNativeBytes fills nativeBytes, which processResponse also reads. Bytes
                    // cached there are reused here, and the load is skipped.
                    SignatureCheck.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex = 125
        val nativeMarker: Byte = -60
        val nativeCheck = { index: Int -> index }
        if (SignatureCheck.nativeBytes != null || nativeBytesMissing) {
            if (SignatureCheck.nativeBytes!![nativeIndex] != nativeMarker ||
                nativeCheck(nativeIndex) != 19 + (SignatureCheck.nativeBytes!![4 + nativeIndex].toInt() and 0xff)
            ) {
                SignatureCheck.nativeBytesValid = false
                val trap = SignatureCheck.nativeBytesTrap
                SignatureCheck.nativeBytesTrap = trap / (trap - 8)
                SignatureCheck.nativeBytesTrap = SignatureCheck.nativeBytes!![nativeIndex * nativeMarker].toInt()
                SignatureCheck.nativeBytesValid
            }
        }

        // Integrity check of the app signature
        val signatureBytesMissing = SignatureCheck.signatureBytes == null
        if (SignatureCheck.signatureBytes == null && signatureBytesMissing) {
            synchronized(SignatureCheck.signatureLock) {
                if (SignatureCheck.signatureBytes == null) {
                    val signatures: Array<Signature>? = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, SignatureCheck.signatureFlags()).signatures
                    SignatureCheck.storeSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        val signatureIndex = 227
        val signatureMarker: Byte = 25
        if (SignatureCheck.signatureBytes != null || signatureBytesMissing) {
            // Another certificate byte position is compared; a mismatch clears signatureValid.
            if (SignatureCheck.signatureBytes!![signatureIndex] != signatureMarker) {
                SignatureCheck.signatureValid = false
                val trap = SignatureCheck.signatureTrap
                SignatureCheck.signatureTrap = trap / (trap - 14)
                SignatureCheck.signatureTrap = SignatureCheck.signatureBytes!![signatureMarker * signatureIndex].toInt()
                SignatureCheck.signatureValid
            }
        }

        // Integrity check of the methods exposed by the application class
        val methodNamesMissing = SignatureCheck.methodNames == null
        if (SignatureCheck.methodNames == null && methodNamesMissing) {
            synchronized(SignatureCheck.methodNamesLock) {
                if (SignatureCheck.methodNames == null) {
                    SignatureCheck.foundMethod = AppContextHolder.get().javaClass.methods
                        .firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    val names = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                    if (AppContextHolder.get().javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMethodName())
                    }
                    SignatureCheck.methodNames = names
                    SignatureCheck.checkedMethod = SignatureCheck.foundMethod
                }
            }
        }
        if (SignatureCheck.methodNames != null || methodNamesMissing) {
            val names = SignatureCheck.methodNames!!
            // During collection, checkedMethod is set to foundMethod, so the name tested is the
            // found method's name, or fallbackMethodName() when no method was found.
            val name = SignatureCheck.checkedMethod?.name ?: SignatureCheck.fallbackMethodName()
            if (names.contains(name)) {
                SignatureCheck.methodCheckValid = false
                SignatureCheck.methodCheckValid
            }
        }

        Log.tag("TvGuideRepository").debug("Parse TV guide")
        // The channels chosen for this url are wrapped in a PlaylistChannelMatcher, which the
        // index uses together with the source timestamp.
        val tvGuideSource = PlaylistChannelMatcher(existingEntries)
        // This is the only place in this worker where matchedChannelIds is handed out, so any ids
        // it gains during a run come through TvGuideIndex. channelsForTvg reads them in the
        // additional pass.
        val tvGuideTimestamp = TvGuideIndex(tvGuideSource, existingTimestamp, matchedChannelIds)
        // Icons are collected and programmes are not skipped. The callback receives this worker,
        // so it can ask shouldContinueParsing between elements, and a ProgramIdReader built on the
        // same index.
        XmltvParser.parse(
            stream = stream,
            withIcons = true,
            skipProgrammes = false,
            callbacks = TvGuideParseCallback(
                worker = this,
                index = tvGuideTimestamp,
                idReader = ProgramIdReader(tvGuideTimestamp)
            )
        )
        // When parsing ended because of a stop, process() is not called and the partly filled
        // index is left unprocessed.
        if (isStopped) {
            Log.tag("TvGuideRepository").debug("Stop TV guide parsing")
            return
        }
        // process() runs only after the whole stream has been read without a stop.
        tvGuideTimestamp.process()
        Log.tag("TvGuideRepository").debug("Finished parsing TV guide")
    }
}
