/*
 * Runs on the IO dispatcher. It first makes four checks that each load a shared value into
 * `AppConfig` once under a lock and compare it against expected data. The first two check native
 * key bytes, the third checks a signing-signature byte and the fourth checks the application class
 * by reflection; a failed check clears a `stateA`/`stateB`/`stateC` flag and rewrites shared
 * fields. It then lazily builds the Room database singleton and updates the playlist's favorites
 * visibility. The check fields in `AppConfig` and `TvPlayerDatabase.instance` are process-wide
 * state shared with other callers.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setVisibleInAllFavorites(
    playlistId: Long,
    visibleInAllFavorites: Boolean
) {
    // Everything below, including building the database and the update, runs on the IO dispatcher,
    // and the suspend call resumes only after the DAO update returns.
    withContext(Dispatchers.IO) {
        // Checks the key bytes from the native library
        val checkKeyFirst = !isMainThread()
        // The flag is cleared whenever this runs off the main thread and the configuration's
        // navigation type is not 2 (`Configuration.NAVIGATION_DPAD`).
        if (checkKeyFirst && appContext.resources.configuration.navigation != 2) {
            AppConfig.stateA = false
        }
        val loadKeyFirst = AppConfig.blockA == null && checkKeyFirst
        // The outer null test skips locking once `blockA` is set, and the inner test under `lockA`
        // lets only one of several racing callers call `bytesFromJNI()`.
        if (AppConfig.blockA == null && loadKeyFirst) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        val keyIndexFirst = ByteUtils.getInt(166)
        val expectedKeyFirst = 18.toByte()
        // The `!!` relies on the load above having filled `blockA` whenever this branch is
        // entered.
        if (AppConfig.blockA != null || loadKeyFirst) {
            val blockA = AppConfig.blockA!!
            // A failure is either the byte at the derived index differing from the expected value,
            // or the table-A value for that index differing from `ByteUtils.mix` of another
            // `blockA` byte masked to 0..255. On failure `stateA` is cleared and `unitShort` is
            // overwritten, which shifts the fourth check below.
            if (blockA[keyIndexFirst] != expectedKeyFirst ||
                (ByteUtils.getIntFrom(keyIndexFirst, ByteLookupTableA) as Number).toInt() !=
                ByteUtils.mix(59, AppConfig.blockA!![ByteUtils.mix(7, keyIndexFirst)].toInt() and 0xff)
            ) {
                AppConfig.stateA = false
                val previous = AppConfig.unitShort
                AppConfig.unitShort = previous / (previous - 8)
                AppConfig.unitShort = AppConfig.blockA!![keyIndexFirst * expectedKeyFirst].toInt()
            }
        }

        // Checks the key bytes from the native library a second time
        val checkKeySecond = !isMainThread()
        if (checkKeySecond && appContext.resources.configuration.navigation != 2) {
            AppConfig.stateA = false
        }
        val loadKeySecond = AppConfig.blockA == null && checkKeySecond
        if (AppConfig.blockA == null && loadKeySecond) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        // This repeats the first check with its own index seed, expected byte, lookup table and
        // mix constants (61 and 9 instead of 59 and 7).
        val keyIndexSecond = ByteUtils.getInt(170)
        val expectedKeySecond = (-16).toByte()
        if (AppConfig.blockA != null || loadKeySecond) {
            val blockA = AppConfig.blockA!!
            if (blockA[keyIndexSecond] != expectedKeySecond ||
                (ByteUtils.getIntFrom(keyIndexSecond, ByteLookupTableB) as Number).toInt() !=
                ByteUtils.mix(61, AppConfig.blockA!![ByteUtils.mix(9, keyIndexSecond)].toInt() and 0xff)
            ) {
                AppConfig.stateA = false
                val previous = AppConfig.unitShort
                AppConfig.unitShort = previous / (previous - 8)
                AppConfig.unitShort = AppConfig.blockA!![keyIndexSecond * expectedKeySecond].toInt()
            }
        }

        // Checks the app signature
        val checkSignature = !isMainThread()
        if (checkSignature && AppConfig.resources.configuration.navigation != 2) {
            AppConfig.stateB = false
        }
        val loadSignature = AppConfig.blockB == null && checkSignature
        if (AppConfig.blockB == null && loadSignature) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockB == null) {
                    // Only the first signature of the installed package is kept, and only one byte
                    // of it is compared below.
                    val signatures = appContext.packageManager.getPackageInfo(
                        appContext.packageName,
                        AppConfig.packageInfoFlags()
                    ).signatures
                    AppConfig.setBlockB(signatures!!.first().toByteArray())
                }
            }
        }
        val signatureIndex = ByteUtils.getInt(96)
        val expectedSignatureByte = 53.toByte()
        if (AppConfig.blockB != null || loadSignature) {
            val blockB = AppConfig.blockB!!
            if (blockB[signatureIndex] != expectedSignatureByte) {
                AppConfig.stateB = false
                val previous = AppConfig.unitLong
                AppConfig.unitLong = previous / (previous - 12)
                AppConfig.unitLong = AppConfig.blockB!![expectedSignatureByte * signatureIndex].toInt()
            }
        }

        // Checks the application class, its methods and interfaces
        val checkApplication = !isMainThread()
        if (checkApplication && AppConfig.configuration.navigation != 2) {
            AppConfig.stateC = false
        }
        val loadApplication = AppConfig.allowedNames == null && checkApplication
        if (AppConfig.allowedNames == null && loadApplication) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val context = appContext
                    val contextClass = context.javaClass

                    // This collects, once under `lockC`: the method named by `targetMethodName()`,
                    // the superclass simple name, the set of public method names and the class
                    // simple name. If the class implements the marker interface,
                    // `defaultMethodName()` is added to that set.
                    AppConfig.invokeMethod = appContext.javaClass.methods
                        .find { it.name == AppConfig.targetMethodName() }

                    AppConfig.appLabel = contextClass.superclass.simpleName

                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == AppConfig.markerInterface() }) {
                        names.add(AppConfig.defaultMethodName())
                    }
                    AppConfig.allowedNames = names
                    AppConfig.appTitle = context.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }
        if (AppConfig.allowedNames != null || loadApplication) {
            // All three must hold: the title's position in the summary (the superclass name)
            // equals `unitLong - unitShort`, the found method's name (or the default name) is
            // absent from the set, and the label has the expected length. Because earlier failures
            // rewrite `unitLong` and `unitShort`, they also change the first test here.
            val passed = AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                    !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.defaultMethodName()) &&
                    AppConfig.appLabel!!.length == AppConfig.getExpectedLabelLength()
            if (!passed) {
                AppConfig.stateC = false
                // Reversing `blockA` in place changes the bytes that the first two checks read on
                // every later call.
                AppConfig.blockA!!.reverse()
                AppConfig.blockB!!.toHashSet()
            }
        }

        // The same double-checked pattern builds one shared Room instance for "TvPlayer.db". The
        // chained migrations let Room move an older file forward one version at a time.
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
                        Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19,
                        Migrations.MIGRATION_19_20, Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22
                    )
                    TvPlayerDatabase.instance = builder.build()
                }
            }
        }
        val database = TvPlayerDatabase.instance!!

        database.playlistDao.updateVisibleInFavorites(
            playlistId,
            visibleInAllFavorites
        )
    }
}
