/*
 * Records a channel's last turn-on in the Room database, but first runs a series of integrity
 * checks against state shared in AppConfig. Each check fills a cached value on first use with
 * double-checked locking under its own lock: a byte block from the native library, the app's first
 * signing certificate bytes, or the public method names of the application class. It then compares
 * selected bytes or names with expected values. On a mismatch it clears a flag and calls an
 * AppConfig tamper callback. In the repeated checks, the flag clearing and lazy loading happen
 * only off the main thread. Finally it creates the database singleton if needed and writes the
 * update through the channel DAO.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f106
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor values are passed unchanged to setLastTurnOn. Because the class implements a
 * suspend function type taking a CoroutineScope, an instance can be run wherever such a function
 * is expected.
 */
class ChannelTurnOnUpdate(
    private val channelId: Long,
    private val timeMillis: Long,
    private val sourceIndex: Int,
    private val turnOnTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Native byte block check
        if (appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            // flagA is cleared whenever the configuration does not report D-pad navigation,
            // regardless of the byte comparison below.
            AppConfig.flagA = false
        }
        val nativeMissing = AppConfig.blockA == null
        if (AppConfig.blockA == null && nativeMissing) {
            // The test outside the lock avoids locking once the block is cached. The test inside
            // it makes concurrent callers fetch the native bytes only once.
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
        }
        val nativeIndex = 47
        val nativeMarker: Byte = 36
        if (AppConfig.blockA != null || nativeMissing) {
            // A mismatch occurs if the byte at index 47 is not 36, or if f106(47) differs from
            // mix(86, …) applied to the unsigned value of the byte at index mix(3, 47). The `and
            // 0xff` turns a signed byte such as -1 into 255.
            if (AppConfig.blockA!![nativeIndex] != nativeMarker ||
                (::f106)(nativeIndex) != CheckHelpers.mix(86, AppConfig.blockA!![CheckHelpers.mix(3, nativeIndex)].toInt() and 0xff)
            ) {
                // On a mismatch the flag is cleared and the probe stored before the callback runs,
                // so the callback sees both.
                AppConfig.flagA = false
                AppConfig.nativeProbe = CheckHelpers.fillerBytes(8, AppConfig.inCount)!![nativeIndex * nativeMarker]
                AppConfig.onNativeTampered()
            }
        }

        // Signature block check
        if (AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        val signatureMissing = AppConfig.blockB == null
        if (AppConfig.blockB == null && signatureMissing) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockB == null) {
                    // Reads the signatures using AppConfig.signatureFlags. Only the first
                    // certificate's bytes are cached, and first() throws if the array is empty.
                    val b = appContext.packageManager
                        .getPackageInfo(appContext.packageName, AppConfig.signatureFlags).signatures
                    val c = b.first()
                    AppConfig.blockB = c.toByteArray()
                }
            }
        }
        val signatureIndex = 234
        val signatureMarker: Byte = -110
        if (AppConfig.blockB != null || signatureMissing) {
            // Unlike the native check, the signature check compares only one byte and makes no
            // native call.
            if (AppConfig.blockB!![signatureIndex] != signatureMarker) {
                AppConfig.flagB = false
                AppConfig.signatureProbe = CheckHelpers.paddingBytes(12, AppConfig.outCount)!![signatureMarker * signatureIndex]
                AppConfig.onSignatureTampered()
            }
        }

        // Application class check
        if (AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagD = false
        }
        val namesMissing = AppConfig.allowedNames == null
        if (AppConfig.allowedNames == null && namesMissing) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val context = appContext
                    val jc = context.javaClass
                    // Class.methods includes inherited public methods, so the lookup also finds a
                    // matching method declared on a superclass.
                    AppConfig.invokeMethodAlt = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.targetMethodName }
                    AppConfig.appSummary = jc.superclass.simpleName
                    // The name set holds every public method name. The marker name is added when
                    // the class implements targetInterface, so the contains check below fails
                    // either when that interface is present or when a method already has that
                    // name.
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == AppConfig.targetInterface }) {
                        names.add(AppConfig.markerName)
                    }
                    AppConfig.allowedNames = names
                    AppConfig.appTitle = context.javaClass.simpleName
                    AppConfig.savedMethod = AppConfig.invokeMethod
                    AppConfig.savedLabel = AppConfig.appLabel
                }
            }
        }
        if (AppConfig.allowedNames != null || namesMissing) {
            // A mismatch occurs when the application class's simple name is not found at offset
            // outCount - inCount in its superclass's simple name, when the marker name is in the
            // set, or when appLabel's length differs from expectedLength.
            if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.outCount - AppConfig.inCount ||
                AppConfig.allowedNames!!.contains(AppConfig.markerName) ||
                AppConfig.appLabel!!.length != AppConfig.expectedLength
            ) {
                AppConfig.flagD = false
                // Relies on the earlier sections having loaded both blocks. After they are
                // shuffled and wiped, the native and signature comparisons later in this same run
                // read the altered contents.
                ArrayTools.shuffleBytes(AppConfig.blockA!!)
                CollectionTools.wipeBytes(AppConfig.blockB!!)
                AppConfig.onEnvironmentTampered()
            }
        }

        // Second native byte block check
        val secondNativeEnabled = !isMainThread()
        if (secondNativeEnabled && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val secondNativeMissing = AppConfig.blockA == null && secondNativeEnabled
        if (AppConfig.blockA == null && secondNativeMissing) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
        }
        val secondNativeIndex = 166
        val secondNativeMarker: Byte = 18
        if (AppConfig.blockA != null || secondNativeMissing) {
            // Same shape as the first native check, with index 166, marker 18, mix constants 59
            // and 7, and SecondaryNativeCheck as the native side.
            if (AppConfig.blockA!![secondNativeIndex] != secondNativeMarker ||
                (SecondaryNativeCheck.INSTANCE(secondNativeIndex) as Number).toInt() !=
                CheckHelpers.mix(59, AppConfig.blockA!![CheckHelpers.mix(7, secondNativeIndex)].toInt() and 0xff)
            ) {
                AppConfig.flagA = false
                AppConfig.nativeProbe = CheckHelpers.fillerBytes(8, AppConfig.inCount)!![secondNativeIndex * secondNativeMarker]
                AppConfig.onNativeTampered()
            }
        }

        // Third native byte block check
        val thirdNativeEnabled = !isMainThread()
        if (thirdNativeEnabled && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val thirdNativeMissing = AppConfig.blockA == null && thirdNativeEnabled
        if (AppConfig.blockA == null && thirdNativeMissing) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
        }
        val thirdNativeIndex = 170
        val thirdNativeMarker: Byte = -16
        if (AppConfig.blockA != null || thirdNativeMissing) {
            // Same shape again, with index 170, marker -16, mix constants 61 and 9, and
            // TertiaryNativeCheck.
            if (AppConfig.blockA!![thirdNativeIndex] != thirdNativeMarker ||
                (TertiaryNativeCheck.INSTANCE(thirdNativeIndex) as Number).toInt() !=
                CheckHelpers.mix(61, AppConfig.blockA!![CheckHelpers.mix(9, thirdNativeIndex)].toInt() and 0xff)
            ) {
                AppConfig.flagA = false
                AppConfig.nativeProbe = CheckHelpers.fillerBytes(8, AppConfig.inCount)!![thirdNativeIndex * thirdNativeMarker]
                AppConfig.onNativeTampered()
            }
        }

        // Second signature block check
        val secondSignatureEnabled = !isMainThread()
        if (secondSignatureEnabled && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        val secondSignatureMissing = AppConfig.blockB == null && secondSignatureEnabled
        if (AppConfig.blockB == null && secondSignatureMissing) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockB == null) {
                    val b = appContext.packageManager
                        .getPackageInfo(appContext.packageName, AppConfig.signatureFlags).signatures
                    val c = b.first()
                    AppConfig.blockB = c.toByteArray()
                }
            }
        }
        val secondSignatureIndex = 96
        val secondSignatureMarker: Byte = 53
        if (AppConfig.blockB != null || secondSignatureMissing) {
            // Repeats the single-byte signature test at index 96 against marker 53.
            if (AppConfig.blockB!![secondSignatureIndex] != secondSignatureMarker) {
                AppConfig.flagB = false
                AppConfig.signatureProbe = CheckHelpers.paddingBytes(12, AppConfig.outCount)!![secondSignatureMarker * secondSignatureIndex]
                AppConfig.onSignatureTampered()
            }
        }

        // Second application class check
        val secondNamesEnabled = !isMainThread()
        if (secondNamesEnabled && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagD = false
        }
        val secondNamesMissing = AppConfig.allowedNames == null && secondNamesEnabled
        if (AppConfig.allowedNames == null && secondNamesMissing) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val context = appContext
                    val jc = context.javaClass
                    AppConfig.invokeMethodAlt = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.targetMethodName }
                    AppConfig.appSummary = jc.superclass.simpleName
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == AppConfig.targetInterface }) {
                        names.add(AppConfig.markerName)
                    }
                    AppConfig.allowedNames = names
                    AppConfig.appTitle = context.javaClass.simpleName
                    AppConfig.savedMethod = AppConfig.invokeMethod
                    AppConfig.savedLabel = AppConfig.appLabel
                }
            }
        }
        if (AppConfig.allowedNames != null || secondNamesMissing) {
            // Differs from the first names check by looking up invokeMethod's name when it is set,
            // and falling back to the marker name otherwise.
            if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.outCount - AppConfig.inCount ||
                AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.markerName) ||
                AppConfig.appLabel!!.length != AppConfig.expectedLength
            ) {
                AppConfig.flagD = false
                ArrayTools.shuffleBytes(AppConfig.blockA!!)
                CollectionTools.wipeBytes(AppConfig.blockB!!)
                AppConfig.onEnvironmentTampered()
            }
        }

        // The database singleton uses the same double-checked locking, here on the companion
        // object.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    // The migrations chain versions 1 to 20 one step at a time. Room throws when
                    // it opens a file whose version has no migration path, so each step must stay
                    // in the list.
                    TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                        .addMigrations(
                            MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                            MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11,
                            MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16,
                            MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20
                        )
                        .build()
                }
            }
        }
        val database = TvPlayerDatabase.instance!!
        // Writes the four constructor values in their declared order.
        database.channelDao
            .setLastTurnOn(channelId, timeMillis, sourceIndex, turnOnTime)
    }
}
