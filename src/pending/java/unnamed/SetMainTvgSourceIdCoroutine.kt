package unnamed

import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

/**
 * Runs three byte checks and a reflection check on the app context before writing the main TVG
 * source for the playlist.
 */
suspend fun setMainTvgSourceIdCoroutine(playlistId: Long, tvgSourceId: Long?, isMain: Boolean) {
    // Integrity check of the bytes provided by the native library
    val offMainA = !isMainThread()
    // Off the main thread, a navigation mode other than D-pad clears flagA before the byte check
    // runs.
    if (offMainA && resourcesConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        BucketUnit4.flagA = false
    }
    // Native bytes are loaded at most once, under lockA, with a second null check inside the lock.
    // They are only loaded off the main thread.
    val loadA = BucketUnit4.blockA == null && offMainA
    if (BucketUnit4.blockA == null && loadA) {
        synchronized(BucketUnit4.lockA) {
            if (BucketUnit4.blockA == null) BucketUnit4.blockA = bytesFromJNI()
        }
    }
    val indexA = getIndex(0x00A6)
    val expectedA: Byte = 0x12
    // If the check runs on the main thread before anything is loaded, blockA is null, loadA is
    // false, and the check is skipped.
    if (BucketUnit4.blockA != null || loadA) {
        if (BucketUnit4.blockA!![indexA] != expectedA || (decode(indexA, FirstIndexKey) as Number).toInt() != mix(0x3B, BucketUnit4.blockA!![mix(0x07, indexA)].toInt() and 0xFF)) {
            BucketUnit4.flagA = false
            BucketUnit4.unitInt /= BucketUnit4.unitInt - 8
            BucketUnit4.unitInt = BucketUnit4.blockA!![indexA * expectedA].toInt()
            BucketUnit4.flagA
        }
    }

    // Second check of the native bytes at another position
    val offMainB = !isMainThread()
    if (offMainB && resourcesConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        BucketUnit4.flagA = false
    }
    val loadB = BucketUnit4.blockA == null && offMainB
    if (BucketUnit4.blockA == null && loadB) {
        synchronized(BucketUnit4.lockA) {
            if (BucketUnit4.blockA == null) BucketUnit4.blockA = bytesFromJNI()
        }
    }
    val indexB = getIndex(0x00AA)
    val expectedB: Byte = -16
    if (BucketUnit4.blockA != null || loadB) {
        if (BucketUnit4.blockA!![indexB] != expectedB || (decode(indexB, SecondIndexKey) as Number).toInt() != mix(0x3D, BucketUnit4.blockA!![mix(0x09, indexB)].toInt() and 0xFF)) {
            BucketUnit4.flagA = false
            BucketUnit4.unitInt /= BucketUnit4.unitInt - 8
            BucketUnit4.unitInt = BucketUnit4.blockA!![indexB * expectedB].toInt()
            BucketUnit4.flagA
        }
    }

    // Check of the app's signing certificate
    val offMainC = !isMainThread()
    if (offMainC && BucketUnit4.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        BucketUnit4.flagB = false
    }
    // The signature bytes follow the same load-once pattern, guarded by lockB and cached in
    // blockJ.
    val loadC = BucketUnit4.blockJ == null && offMainC
    if (BucketUnit4.blockJ == null && loadC) {
        synchronized(BucketUnit4.lockB) {
            if (BucketUnit4.blockJ == null) {
                val signatures = AppContextHolder.getContext().packageManager.getPackageInfo(AppContextHolder.getContext().packageName, BucketUnit4.signatureFlags()).signatures
                BucketUnit4.blockJ = ub30.`֏`(signatures).toByteArray()
            }
        }
    }
    val indexC = getIndex(0x0060)
    val expectedC: Byte = 0x35
    if (BucketUnit4.blockJ != null || loadC) {
        if (BucketUnit4.blockJ!![indexC] != expectedC) {
            BucketUnit4.flagB = false
            BucketUnit4.unitInt2 /= BucketUnit4.unitInt2 - 12
            BucketUnit4.unitInt2 = BucketUnit4.blockJ!![expectedC * indexC].toInt()
            BucketUnit4.flagB
        }
    }

    // Check of the application context class via reflection
    val offMainD = !isMainThread()
    if (offMainD && BucketUnit4.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        BucketUnit4.flagC = false
    }
    val loadD = BucketUnit4.allowedNames == null && offMainD
    if (BucketUnit4.allowedNames == null && loadD) {
        synchronized(BucketUnit4.lockC) {
            if (BucketUnit4.allowedNames == null) {
                val context = AppContextHolder.getContext()
                val contextClass = context.javaClass
                BucketUnit4.invokeMethod = AppContextHolder.getContext().javaClass.methods.firstOrNull { it.name == BucketUnit4.getInvokeMethodName() }
                BucketUnit4.appLabel = contextClass.superclass.simpleName
                // Holds every public method name of the context class. The fallback name is added
                // when that class implements interfaceClass.
                BucketUnit4.allowedNames = AppContextHolder.getContext().javaClass.methods.map { it.name }.toHashSet().apply { if (AppContextHolder.getContext().javaClass.interfaces.any { it == BucketUnit4.interfaceClass }) add(BucketUnit4.getFallbackName()) }
                BucketUnit4.appTitle = context.javaClass.simpleName
                BucketUnit4.invokeMethodAlt = BucketUnit4.invokeMethod
                BucketUnit4.appSummary = BucketUnit4.appLabel
            }
        }
    }
    if (BucketUnit4.allowedNames != null || loadD) {
        // Any one of three results clears flagC: a position mismatch, a name found in
        // allowedNames, or a label length mismatch.
        if (BucketUnit4.appSummary!!.indexOf(BucketUnit4.appTitle!!) != BucketUnit4.unitInt2 - BucketUnit4.unitInt || BucketUnit4.allowedNames!!.contains(BucketUnit4.invokeMethod?.name ?: BucketUnit4.getFallbackName()) || BucketUnit4.appLabel!!.length != BucketUnit4.getAppLabelLength()) {
            BucketUnit4.flagC = false
            ub30.`ؠ`(BucketUnit4.blockA!!)
            c30.`֏`(BucketUnit4.blockJ!!)
            BucketUnit4.flagC
        }
    }

    // The database is built once, with double-checked locking on the TvPlayerDatabase object. Each
    // migration steps up one schema version, so a database at any version from 1 can reach 20.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase) {
            if (TvPlayerDatabase.instance == null) {
                TvPlayerDatabase.instance = MediaSessionCompat.`֏`(
                    AppContextHolder.getContext(),
                    TvPlayerDatabase::class.java, "TvPlayer.db"
                ).addMigrations(
                    MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                    MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                    MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                    MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
                    MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20
                ).build()
            }
        }
    }
    // The write runs whatever the flags hold.
    TvPlayerDatabase.instance!!.playlistDao().setMainTvgSourceIdCoroutine(playlistId, tvgSourceId, isMain)
}
