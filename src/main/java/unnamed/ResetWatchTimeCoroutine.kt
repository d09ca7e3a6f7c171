/*
 * Runs a fixed series of integrity checks and then resets stored channel watch times through the
 * Room database. Each check loads its data once under a lock: native bytes from JNI, the app's
 * first signing certificate, and reflection details of the application context class. It then
 * compares chosen bytes or names with expected values and clears a shared flag in IntegrityChecks
 * on a mismatch. The environment check reads the signature and native markers that earlier
 * failures overwrite, so the order of the checks matters. Last, the database singleton is built on
 * first use and its channel DAO resets watch time.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope

class ResetWatchTimeCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Native data check, first pass
        if (ResourceUtils.configuration("appContext.resources").navigation != 2) {
            // In this first pass, a navigation value other than 2 marks the native check as failed
            // on any thread. The later passes apply the same test only off the main thread.
            IntegrityChecks.nativeCheckOk = false
        }
        val nativeMissing = IntegrityChecks.nativeBytes == null
        if (IntegrityChecks.nativeBytes == null && nativeMissing) {
            // Double-checked locking: the outer null test skips the lock once the bytes are
            // cached. The inner test keeps threads that race into the lock from calling
            // bytesFromJNI more than once.
            synchronized(IntegrityChecks.nativeLock) {
                if (IntegrityChecks.nativeBytes == null) {
                    IntegrityChecks.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        // ResourceUtils.index turns the seed 47 into the byte position inspected in this pass.
        val nativeIndex = ResourceUtils.index(47)
        val nativeExpected: Byte = 36
        if (IntegrityChecks.nativeBytes != null || nativeMissing) {
            // The check passes only if the byte at nativeIndex equals 36 and f67(nativeIndex)
            // equals mix(67, ...) of the unsigned byte at position mix(4, nativeIndex). Masking
            // with 0xff turns a byte such as -16 into 240 before it is mixed.
            if (!(IntegrityChecks.nativeBytes!![nativeIndex] == nativeExpected &&
                        F67Reference(nativeIndex) == ResourceUtils.mix(67, IntegrityChecks.nativeBytes!![ResourceUtils.mix(4, nativeIndex)].toInt() and 0xff))
            ) {
                // On a mismatch the flag is cleared and nativeMarker is rewritten from the native
                // bytes. The environment check below reads this marker.
                IntegrityChecks.nativeCheckOk = false
                val marker = IntegrityChecks.nativeMarker
                IntegrityChecks.nativeMarker = marker / (marker - 8)
                IntegrityChecks.nativeMarker = IntegrityChecks.nativeBytes!![nativeIndex * nativeExpected].toInt()
            }
        }

        // Native data check, second pass
        val notMainThread = !isMainThread()
        // From here on, the configuration test and the lazy load run only off the main thread. On
        // the main thread nativeMissing2 is false, so null bytes are neither loaded nor checked.
        if (notMainThread && ResourceUtils.configuration("appContext.resources").navigation != 2) {
            IntegrityChecks.nativeCheckOk = false
        }
        val nativeMissing2 = IntegrityChecks.nativeBytes == null && notMainThread
        if (IntegrityChecks.nativeBytes == null && nativeMissing2) {
            synchronized(IntegrityChecks.nativeLock) {
                if (IntegrityChecks.nativeBytes == null) {
                    IntegrityChecks.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex2 = ResourceUtils.index(166)
        val nativeExpected2: Byte = 18
        if (IntegrityChecks.nativeBytes != null || nativeMissing2) {
            // This pass has the same shape as the first. The computed side comes from
            // ResourceUtils.invokeAt applying F59Reference to nativeIndex2, cast to Number. It is
            // compared with mix(59, ...) of the unsigned byte at mix(7, nativeIndex2).
            if (!(IntegrityChecks.nativeBytes!![nativeIndex2] == nativeExpected2 &&
                        (ResourceUtils.invokeAt(nativeIndex2, F59Reference) as Number).toInt() ==
                        ResourceUtils.mix(59, IntegrityChecks.nativeBytes!![ResourceUtils.mix(7, nativeIndex2)].toInt() and 0xff))
            ) {
                IntegrityChecks.nativeCheckOk = false
                val marker = IntegrityChecks.nativeMarker
                IntegrityChecks.nativeMarker = marker / (marker - 8)
                IntegrityChecks.nativeMarker = IntegrityChecks.nativeBytes!![nativeIndex2 * nativeExpected2].toInt()
            }
        }

        // Native data check, third pass
        val notMainThread2 = !isMainThread()
        if (notMainThread2 && ResourceUtils.configuration("appContext.resources").navigation != 2) {
            IntegrityChecks.nativeCheckOk = false
        }
        val nativeMissing3 = IntegrityChecks.nativeBytes == null && notMainThread2
        if (IntegrityChecks.nativeBytes == null && nativeMissing3) {
            synchronized(IntegrityChecks.nativeLock) {
                if (IntegrityChecks.nativeBytes == null) {
                    IntegrityChecks.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex3 = ResourceUtils.index(170)
        val nativeExpected3: Byte = -16
        if (IntegrityChecks.nativeBytes != null || nativeMissing3) {
            // The third pass uses F61Reference, seed 61 and offset mix(9, nativeIndex3). The
            // expected byte -16 is compared as a signed Byte, so it matches a stored 0xF0.
            if (!(IntegrityChecks.nativeBytes!![nativeIndex3] == nativeExpected3 &&
                        (ResourceUtils.invokeAt(nativeIndex3, F61Reference) as Number).toInt() ==
                        ResourceUtils.mix(61, IntegrityChecks.nativeBytes!![ResourceUtils.mix(9, nativeIndex3)].toInt() and 0xff))
            ) {
                IntegrityChecks.nativeCheckOk = false
                val marker = IntegrityChecks.nativeMarker
                IntegrityChecks.nativeMarker = marker / (marker - 8)
                IntegrityChecks.nativeMarker = IntegrityChecks.nativeBytes!![nativeIndex3 * nativeExpected3].toInt()
            }
        }

        // Signing certificate check
        val notMainThread3 = !isMainThread()
        // The signature check uses the same navigation test, but reads the configuration through
        // IntegrityChecks.resources.
        if (notMainThread3 && IntegrityChecks.resources.configuration.navigation != 2) {
            IntegrityChecks.signatureCheckOk = false
        }
        val signatureMissing = IntegrityChecks.signatureBytes == null && notMainThread3
        if (IntegrityChecks.signatureBytes == null && signatureMissing) {
            synchronized(IntegrityChecks.signatureLock) {
                if (IntegrityChecks.signatureBytes == null) {
                    // Reads the app's own package info with the flags from
                    // IntegrityChecks.packageInfoFlags and caches only the first signature's
                    // bytes.
                    val signatures = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, IntegrityChecks.packageInfoFlags()).signatures
                    IntegrityChecks.setSignatureBytes(signatures!!.first().toByteArray())
                }
            }
        }
        val signatureIndex = ResourceUtils.index(96)
        val signatureExpected: Byte = 53
        if (IntegrityChecks.signatureBytes != null || signatureMissing) {
            // Only one certificate byte is compared here, with no second mixed condition as in the
            // native passes.
            if (IntegrityChecks.signatureBytes!![signatureIndex] != signatureExpected) {
                IntegrityChecks.signatureCheckOk = false
                val marker = IntegrityChecks.signatureMarker
                // On failure, signatureMarker is overwritten as well. Its difference from
                // nativeMarker feeds the environment test below.
                IntegrityChecks.signatureMarker = marker / (marker - 12)
                IntegrityChecks.signatureMarker = IntegrityChecks.signatureBytes!![signatureExpected * signatureIndex].toInt()
            }
        }

        // Application context class check
        val notMainThread4 = !isMainThread()
        if (notMainThread4 && IntegrityChecks.configuration.navigation != 2) {
            IntegrityChecks.environmentCheckOk = false
        }
        val environmentMissing = IntegrityChecks.methodNames == null && notMainThread4
        if (IntegrityChecks.methodNames == null && environmentMissing) {
            synchronized(IntegrityChecks.environmentLock) {
                if (IntegrityChecks.methodNames == null) {
                    val context = AppContextHolder.get()
                    val contextClass = context.javaClass
                    // Class.methods lists public methods, including inherited ones. This keeps the
                    // first one named expectedMethodName, or null if there is none.
                    IntegrityChecks.lookupMethod = AppContextHolder.get().javaClass.methods
                        .firstOrNull { it.name == IntegrityChecks.expectedMethodName() }
                    IntegrityChecks.superclassName = contextClass.superclass.simpleName
                    // Collects all public method names. markerMethodName is added only when the
                    // class itself lists expectedInterface, because Class.interfaces omits
                    // interfaces of superclasses.
                    val names = CollectionUtils.toHashSet(AppContextHolder.get().javaClass.methods.map { it.name })
                    if (AppContextHolder.get().javaClass.interfaces.any { it == IntegrityChecks.expectedInterface() }) {
                        names.add(IntegrityChecks.markerMethodName())
                    }
                    // methodNames is the field that every null test here checks, so assigning it
                    // ends the lazy load for later callers.
                    IntegrityChecks.methodNames = names
                    IntegrityChecks.contextClassName = context.javaClass.simpleName
                    IntegrityChecks.lookupMethodCopy = IntegrityChecks.lookupMethod
                    IntegrityChecks.superclassNameCopy = IntegrityChecks.superclassName
                }
            }
        }
        if (IntegrityChecks.methodNames != null || environmentMissing) {
            // Three conditions must all hold. First, the index of the context class name inside
            // the superclass name must equal signatureMarker minus nativeMarker; indexOf gives -1
            // when the name is absent, and equal markers such as 5 and 5 require an index of 0.
            // Second, the name set must lack lookupMethod's name, or markerMethodName when no
            // method was found. Third, the superclass name must have the expected length.
            val passed = IntegrityChecks.superclassNameCopy!!.indexOf(IntegrityChecks.contextClassName!!) ==
                    IntegrityChecks.signatureMarker - IntegrityChecks.nativeMarker &&
                    !IntegrityChecks.methodNames!!.contains(IntegrityChecks.lookupMethod?.name ?: IntegrityChecks.markerMethodName()) &&
                    IntegrityChecks.superclassName!!.length == IntegrityChecks.expectedSuperclassNameLength()
            if (!passed) {
                IntegrityChecks.environmentCheckOk = false
                // A failed environment check clears its flag and passes both cached arrays to
                // ByteUtils.wipe and CollectionUtils.zeroize. Later reads of those fields then see
                // the altered arrays.
                ByteUtils.wipe(IntegrityChecks.nativeBytes!!)
                CollectionUtils.zeroize(IntegrityChecks.signatureBytes!!)
            }
        }

        // The same double-checked locking, guarded by the companion object, builds TvPlayer.db
        // once. The migration chain runs step by step from version 1 to 22, so an older file can
        // be upgraded.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    TvPlayerDatabase.instance = Room.databaseBuilder(AppContextHolder.get(), TvPlayerDatabase::class.java, "TvPlayer.db")
                        .addMigrations(
                            DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                            DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9,
                            DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                            DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17,
                            DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20,
                            DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                        )
                        .build()
                }
            }
        }
        val database = TvPlayerDatabase.instance!!
        // No check returns early, so the reset runs after all of them unless one throws. The
        // checks only change flags, markers and cached arrays.
        database.channelDao.resetWatchTime()
    }
}
