/*
 * Runs four checks and then writes a playlist's guide source choice through Room. The first two
 * checks compare bytes from the native library, which are loaded once into AppConfig.blockA under
 * lockA, against expected values at decoded positions. The third compares one byte of the selected
 * signing certificate, which is cached in blockJ. The fourth compares class and method names of
 * the application context, gathered by reflection. A failed check clears AppConfig.flagA, flagB or
 * flagC, and the last check also hands both cached blocks to release calls.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import unnamed.DatabaseMigrations.*
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

suspend fun setMainTvgSourceIdCoroutine(playlistId: Long, tvgSourceId: Long?, isMain: Boolean) {
    // Integrity check of the bytes provided by the native library
    val offMainA = !isMainThread()
    // Off the main thread, a navigation mode other than D-pad clears flagA before any byte is
    // read.
    if (offMainA && ResourceUtils.getResourceValue("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    // loadA is true only when the block is still unloaded and the call is off the main thread, so
    // the native load is never started from the main thread.
    val loadA = AppConfig.blockA == null && offMainA
    if (AppConfig.blockA == null && loadA) {
        synchronized(AppConfig.lockA) {
            // The block is checked again inside the lock so that concurrent callers load the
            // native bytes only once.
            if (AppConfig.blockA == null) AppConfig.blockA = bytesFromJNI()
        }
    }
    val indexA = ResourceUtils.decodeIndex(0x00A6)
    val expectedA: Byte = 0x12
    if (AppConfig.blockA != null || loadA) {
        // The check fails in two cases: the byte at indexA differs from 0x12, or the lookup-table
        // value at indexA differs from mix applied to another block byte read as unsigned, in the
        // range 0..255.
        if (AppConfig.blockA!![indexA] != expectedA || (ResourceUtils.resolveValue(indexA, ByteLookupTableA) as Number).toInt() != ResourceUtils.mix(0x3B, AppConfig.blockA!![ResourceUtils.mix(0x07, indexA)].toInt() and 0xFF)) {
            AppConfig.flagA = false
            AppConfig.unitShort /= AppConfig.unitShort - 8
            AppConfig.unitShort = AppConfig.blockA!![indexA * expectedA].toInt()
            AppConfig.flagA
        }
    }

    // Second check of the native bytes at another position
    val offMainB = !isMainThread()
    if (offMainB && ResourceUtils.getResourceValue("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val loadB = AppConfig.blockA == null && offMainB
    if (AppConfig.blockA == null && loadB) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) AppConfig.blockA = bytesFromJNI()
        }
    }
    // This follows the same pattern as the first check, with its own index, expected byte, lookup
    // table and mix constants.
    val indexB = ResourceUtils.decodeIndex(0x00AA)
    val expectedB: Byte = -16
    if (AppConfig.blockA != null || loadB) {
        if (AppConfig.blockA!![indexB] != expectedB || (ResourceUtils.resolveValue(indexB, ByteLookupTableB) as Number).toInt() != ResourceUtils.mix(0x3D, AppConfig.blockA!![ResourceUtils.mix(0x09, indexB)].toInt() and 0xFF)) {
            AppConfig.flagA = false
            AppConfig.unitShort /= AppConfig.unitShort - 8
            AppConfig.unitShort = AppConfig.blockA!![indexB * expectedB].toInt()
            AppConfig.flagA
        }
    }

    // Check of the app's signing certificate
    val offMainC = !isMainThread()
    if (offMainC && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    val loadC = AppConfig.blockJ == null && offMainC
    if (AppConfig.blockJ == null && loadC) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                // Reads the package's own signatures using flags from AppConfig; selectSignature
                // picks one, and its bytes are cached in blockJ.
                val signatures = AppContextHolder.getContext().packageManager.getPackageInfo(AppContextHolder.getContext().packageName, AppConfig.signatureFlags()).signatures
                AppConfig.blockJ = ByteUtils.selectSignature(signatures).toByteArray()
            }
        }
    }
    val indexC = ResourceUtils.decodeIndex(0x0060)
    val expectedC: Byte = 0x35
    if (AppConfig.blockJ != null || loadC) {
        // Only a single certificate byte is compared here, with no second lookup-table test.
        if (AppConfig.blockJ!![indexC] != expectedC) {
            AppConfig.flagB = false
            AppConfig.unitLong /= AppConfig.unitLong - 12
            AppConfig.unitLong = AppConfig.blockJ!![expectedC * indexC].toInt()
            AppConfig.flagB
        }
    }

    // Check of the application context class via reflection
    val offMainD = !isMainThread()
    if (offMainD && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    val loadD = AppConfig.allowedNames == null && offMainD
    if (AppConfig.allowedNames == null && loadD) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val context = AppContextHolder.getContext()
                val contextClass = context.javaClass
                // Under lockC, this step runs once and collects the context class's public method
                // names, its simple name, its superclass simple name and a method matched by name.
                // The fallback name is added to the set only when the class implements
                // interfaceClass.
                AppConfig.invokeMethod = AppContextHolder.getContext().javaClass.methods.firstOrNull { it.name == AppConfig.getInvokeMethodName() }
                AppConfig.appLabel = contextClass.superclass.simpleName
                AppConfig.allowedNames = AppContextHolder.getContext().javaClass.methods.map { it.name }.toHashSet().apply { if (AppContextHolder.getContext().javaClass.interfaces.any { it == AppConfig.interfaceClass }) add(AppConfig.getFallbackName()) }
                AppConfig.appTitle = context.javaClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    if (AppConfig.allowedNames != null || loadD) {
        // The check fails when the title's position in the summary (the superclass name) is not
        // unitLong minus unitShort. It also fails when the set holds the invoke method's name, or
        // the fallback name if no method was found, or when the label length differs from the
        // expected length.
        if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort || AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.getFallbackName()) || AppConfig.appLabel!!.length != AppConfig.getAppLabelLength()) {
            AppConfig.flagC = false
            ByteUtils.release(AppConfig.blockA!!)
            CollectionUtils.release(AppConfig.blockJ!!)
            AppConfig.flagC
        }
    }

    // Double-checked locking on the companion builds the database once, with consecutive
    // migrations from 1 to 22 so that older database files upgrade in place.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                TvPlayerDatabase.instance = Room.databaseBuilder(
                    AppContextHolder.getContext(),
                    TvPlayerDatabase::class.java, "TvPlayer.db"
                ).addMigrations(
                    MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                    MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                    MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                    MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
                    MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22
                ).build()
            }
        }
    }
    // The write runs whatever the flags hold. isMain is true for "default" and for a chosen
    // source, false for "none": only "default" (no source id) is stored as use-default.
    TvPlayerDatabase.instance!!.playlistDao.updateTvgSource(playlistId, tvgSourceId, isMain && tvgSourceId == null)
}
