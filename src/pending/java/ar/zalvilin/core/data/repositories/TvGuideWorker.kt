package ar.zalvilin.core.data.repositories

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BillingManager
import unnamed.ByteCheck13
import unnamed.ByteCheck47
import unnamed.ByteCheck52
import unnamed.ByteCheck9
import unnamed.IntegrityState
import unnamed.Log
import unnamed.Migrations
import unnamed.NativeBytesDigest
import unnamed.NativeBytesHash
import unnamed.NativeDataDigest
import unnamed.NativeDataHash
import unnamed.ResourceUtils
import unnamed.AppSettings
import unnamed.appContext

class TvGuideWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * These are the outcomes of one update attempt. The when in doWork is exhaustive over them, so
     * a new value needs its own branch there.
     */
    enum class TvGuideRepositoryResult {
        SUCCESS,
        FAILURE,
        STOPPED,
        NO_TVG_SOURCE
    }

    /**
     * All work runs on Dispatchers.Default, including the database deletes and the blocking
     * package-manager and reflection calls.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        // The update takes precedence. Clearing runs only when "tv_guide_update" is absent and
        // "tv_guide_clear" is present. With neither, the worker returns without opening the
        // database.
        if (!tags.contains("tv_guide_update")) {
            if (tags.contains("tv_guide_clear")) {
                Log.tag("TvGuideRepository").debug("Start clearing TV guide")
                // Integrity checks run before the database is opened
                val checkNative = !isMainThread()
                // This is true only when nothing is cached yet and checks are enabled. It also
                // decides whether the comparison below runs with a freshly loaded array.
                val loadNative = IntegrityState.nativeBytes() == null && checkNative
                // Double-checked loading: the outer test skips the lock once bytes are cached. The
                // inner test stops a second thread from overwriting bytes another thread stored
                // while it waited.
                if (IntegrityState.nativeBytes() == null && loadNative) {
                    synchronized(IntegrityState.nativeBytesLock()) {
                        if (IntegrityState.nativeBytes() == null) {
                            IntegrityState.setNativeBytes(bytesFromJNI())
                        }
                    }
                }
                val nativeIndex = 166
                val nativeExpected: Byte = 18
                // Checks being disabled only stops the bytes from being loaded. If another path
                // cached them earlier, this comparison still runs.
                if (IntegrityState.nativeBytes() != null || loadNative) {
                    // When loading was attempted, bytesFromJNI must have returned a non-null
                    // array, or the !! throws here. The array must also hold at least 167 bytes
                    // for index 166.
                    val bytes = IntegrityState.nativeBytes()!!
                    // Both conditions must hold to pass. The cached byte at this index must equal
                    // the expected value, and the hash result must match the combined value.
                    // Because || short-circuits, the hash is only invoked when the byte already
                    // matches.
                    if (bytes[nativeIndex] != nativeExpected ||
                        (NativeBytesHash.instance.invoke(nativeIndex) as Number).toInt() !=
                        ResourceUtils.combine(59, IntegrityState.nativeBytes()!![ResourceUtils.combine(7, nativeIndex)].toInt() and 0xff)
                    ) {
                        IntegrityState.setNativeCheckPassed(false)
                        val fallback = ResourceUtils.fallbackForNativeBytes(8, IntegrityState.nativeValue())!!
                        IntegrityState.setNativeByte(fallback[nativeIndex * nativeExpected])
                        IntegrityState.isNativeCheckPassed()
                    }
                }
                // This is a second load attempt for the next comparison. It is a no-op when the
                // first attempt or an earlier path already cached the bytes.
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
                // Byte literals are signed in Kotlin, so -16 here matches a stored 0xF0. The and
                // 0xff below maps such bytes into 0..255 before combining.
                val secondExpected: Byte = -16
                if (IntegrityState.nativeBytes() != null || reloadNative) {
                    val bytes = IntegrityState.nativeBytes()!!
                    // This uses the same two-part rule as the first comparison, with a different
                    // index, hash and combine inputs. The array must hold at least 171 bytes.
                    if (bytes[secondIndex] != secondExpected ||
                        (NativeBytesDigest.instance.invoke(secondIndex) as Number).toInt() !=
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
                            // Only the first signer is kept. first() throws NoSuchElementException
                            // if the package reports no signatures.
                            IntegrityState.setSignatureBytes(signatures!!.first().toByteArray())
                        }
                    }
                }
                val signatureIndex = 96
                val signatureExpected: Byte = 53
                if (IntegrityState.signatureBytes() != null || loadSignature) {
                    val bytes = IntegrityState.signatureBytes()!!
                    // Only a single byte of the first signature is compared. The signature must be
                    // at least 97 bytes long.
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
                            // Class.methods lists public methods, including inherited ones. So the
                            // name set covers everything callable on the application context's
                            // class.
                            val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                            // The marker name is added only when the context's class implements
                            // the target interface. This lets the containment test below flag
                            // either a method or an interface.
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
                    // If the target method is absent, the check falls back to the marker name. It
                    // then fails only when the class implements the target interface.
                    val name = IntegrityState.targetMethod()?.name ?: IntegrityState.interfaceMarkerName()
                    // A match is a failure: the check passes only when the name is not present.
                    if (names.contains(name)) {
                        IntegrityState.setMethodCheckPassed(false)
                        IntegrityState.isMethodCheckPassed()
                    }
                }
                // The database is a lazily built process-wide singleton, locked on the
                // TvPlayerDatabase object with the same double-checked pattern. The integrity
                // checks above always finish before this first build.
                if (TvPlayerDatabase.instance == null) {
                    synchronized(TvPlayerDatabase) {
                        if (TvPlayerDatabase.instance == null) {
                            val builder = MediaSessionCompat.`֏`(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                            // The migration steps must form an unbroken chain from 1 to 19. A new
                            // schema version needs its step appended here and again in the success
                            // branch.
                            builder.addMigrations(
                                Migrations.migration1To2(), Migrations.migration2To3(), Migrations.migration3To4(),
                                Migrations.migration4To5(), Migrations.migration5To6(), Migrations.migration6To7(),
                                Migrations.migration7To8(), Migrations.migration8To9(), Migrations.migration9To10(),
                                Migrations.migration10To11(), Migrations.migration11To12(), Migrations.migration12To13(),
                                Migrations.migration13To14(), Migrations.migration14To15(), Migrations.migration15To16(),
                                Migrations.migration16To17(), Migrations.migration17To18(), Migrations.migration18To19()
                            )
                            TvPlayerDatabase.instance = builder.build()
                        }
                    }
                }
                val database = TvPlayerDatabase.instance!!
                // Programs, channels and guide data are all deleted. No row count is checked, so
                // clearing an already empty guide completes the same way.
                database.guideProgramDao().deleteAll()
                database.guideChannelDao().deleteAll()
                database.guideDataDao().deleteAll()
                Log.tag("TvGuideRepository").debug("Finish clearing TV guide")
                return@withContext Result.success()
            }
            return@withContext Result.success()
        }
        Log.tag("TvGuideRepository").debug("Start updating TV guide")
        // Only SUCCESS and FAILURE write settings. STOPPED and NO_TVG_SOURCE return without
        // touching the stored count, flag or time.
        when (updateTvGuide()) {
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
                        (NativeBytesHash.instance.invoke(nativeIndex) as Number).toInt() !=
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
                        (NativeBytesDigest.instance.invoke(secondIndex) as Number).toInt() !=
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
                    synchronized(TvPlayerDatabase) {
                        if (TvPlayerDatabase.instance == null) {
                            val builder = MediaSessionCompat.`֏`(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                            builder.addMigrations(
                                Migrations.migration1To2(), Migrations.migration2To3(), Migrations.migration3To4(),
                                Migrations.migration4To5(), Migrations.migration5To6(), Migrations.migration6To7(),
                                Migrations.migration7To8(), Migrations.migration8To9(), Migrations.migration9To10(),
                                Migrations.migration10To11(), Migrations.migration11To12(), Migrations.migration12To13(),
                                Migrations.migration13To14(), Migrations.migration14To15(), Migrations.migration15To16(),
                                Migrations.migration16To17(), Migrations.migration17To18(), Migrations.migration18To19()
                            )
                            TvPlayerDatabase.instance = builder.build()
                        }
                    }
                }
                val database = TvPlayerDatabase.instance!!
                // The count is read after the update completed, so it reflects the rows just
                // written.
                val channelCount = database.guideChannelDao().countChannels()
                Log.tag("TvGuideRepository").debug("Updated TV guide for $channelCount channels")
                // Stored values are zeroed when any check has failed
                AppSettings.INSTANCE.lastTvGuideUpdateChannelCount = run {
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
                        // This is the same two-part rule, applied to the buffer with its own index
                        // and hash. The buffer must hold at least 53 bytes.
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
                    if (IntegrityState.nativeBuffer() != null || reloadNative) {
                        val bytes = IntegrityState.nativeBuffer()!!
                        // This is the second buffer comparison. Index 9 requires at least 10
                        // bytes.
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
                        // Only one byte of the signer data is compared. It must be at least 212
                        // bytes long.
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
                    if (MediaSessionCompat.ހ()) {
                        // getOrNull(8) yields null for a missing entry, a missing value or a value
                        // shorter than nine characters. Any of these counts as a failed character
                        // check.
                        val character = BillingManager.instance.inAppPurchase?.sku?.getOrNull(8)
                        val expectedChar = IntegrityState.expectedChar()
                        if (character == null || character != expectedChar) {
                            IntegrityState.setCharCheckPassed(false)
                        }
                    }
                    // Only the native and signature flags gate the stored count. A failed method
                    // or character check sets its own flag but still lets the real count through.
                    // The flags are sticky: nothing here sets them back to true, so one failure
                    // zeroes every later store in this process.
                    if (IntegrityState.isNativeCheckPassed() && IntegrityState.isSignatureCheckPassed()) channelCount else 0
                }
                Settings.tvGuideUpdateSucceeded = run {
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
                        // For this comparison, the data array must hold at least 21 bytes.
                        if (bytes[nativeIndex] != nativeExpected ||
                            (NativeDataHash.instance.invoke(nativeIndex) as Number).toInt() !=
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
                            (NativeDataDigest.instance.invoke(secondIndex) as Number).toInt() !=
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
                        // The certificate bytes must be at least 179 long for this comparison.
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
                        // Unlike the count block, this round tests checkedMethodName rather than
                        // the target method or marker name.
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
                    // The success flag is true only when both the native and signature flags are
                    // still set. A failed earlier round therefore forces false even on this
                    // success path.
                    IntegrityState.isNativeCheckPassed() && IntegrityState.isSignatureCheckPassed()
                }
                AppSettings.INSTANCE.lastTvGuideUpdateTime = run {
                    // The time is captured before the checks run, so the stored value marks when
                    // this block started, not when the checks finished.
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
                        // For this comparison, the blob must hold at least 48 bytes.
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
                        // For this comparison, the signing data must be at least 235 bytes long.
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
                        // This round tests only the marker name. It fails exactly when the
                        // context's class implements the target interface.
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
                    // A stored time of 0L means at least one native or signature check has failed
                    // at some point in this process, not that no update happened.
                    if (IntegrityState.isNativeCheckPassed() && IntegrityState.isSignatureCheckPassed()) now else 0L
                }
                Result.success()
            }
            // On the failure path the stored success flag is always false, because the block's
            // last expression is the literal false. The integrity checks inside still run for
            // their side effects on the shared flags, and the final if has no effect on the value
            // stored.
            TvGuideRepositoryResult.FAILURE -> {
                Settings.tvGuideUpdateSucceeded = run {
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
                            (NativeDataHash.instance.invoke(nativeIndex) as Number).toInt() !=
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
                            (NativeDataDigest.instance.invoke(secondIndex) as Number).toInt() !=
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
                    false
                }
                // The last-update time is recorded even when the update failed. It is gated the
                // same way as on the success path: the start time if the native and signature
                // checks passed, otherwise 0L.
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
                // The failure path and STOPPED return the same result. A failed update is never
                // reported the same way as a successful one.
                Result.failure()
            }
            TvGuideRepositoryResult.STOPPED -> Result.failure()
            // A missing guide source returns the same result as a completed update, with no
            // settings changed.
            TvGuideRepositoryResult.NO_TVG_SOURCE -> Result.success()
        }
    }


}
