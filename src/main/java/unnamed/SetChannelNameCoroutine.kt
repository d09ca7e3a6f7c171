/*
 * Renames a channel in the local Room database, after first running a series of integrity checks
 * on shared process state. setChannelName runs blocks that each load a cached value into AppConfig
 * under a lock on first use. That value is native bytes from bytesFromJNI, the package's signing
 * signatures, or reflection data about the application context class. Each block compares fixed
 * positions against expected values and, on mismatch, clears a flag in AppConfig and calls
 * fallback helpers. It then builds the TvPlayerDatabase singleton with double-checked locking and
 * hands the id and name to the channel DAO. SetChannelNameCoroutine is the suspend function object
 * that calls setChannelName with its stored arguments.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f104
import ar.zalvilin.core.util.isMainThread
import androidx.room.Room
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * None of the check blocks returns early, so their outcomes only change AppConfig flags and cached
 * data. The database update at the end is reached whenever no call in the blocks throws.
 */
internal fun setChannelName(channelId: Long, channelName: String) {
    // Integrity checks on the native data, the package signature and the application class run before the update.
    run {
        val config: Configuration = ResourceUtils.requireResources(Unit, "appContext.resources")
        // On a device whose navigation is not NAVIGATION_DPAD, flag A is cleared before any byte
        // is compared, whatever the comparison below finds.
        if (config.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
        // wasMissing is captured before loading. Together with the `|| wasMissing` test below,
        // this makes the comparison run on the call that performs the load.
        val wasMissing = AppConfig.blockA == null
        if (AppConfig.blockA == null && wasMissing) {
            // The outer null test avoids taking lockA once the bytes are cached. The inner test
            // stops two threads that both saw null from calling bytesFromJNI twice.
            kotlin.synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        // idxX is used both as the index into blockA and as the argument to f104. markerX is the
        // byte expected at that index.
        val idxX = 52
        val markerX: Byte = 52
        if (AppConfig.blockA != null || wasMissing) {
            // Both conditions must hold to pass: blockA[52] must equal 52, and f104(52) must equal
            // mix(49, …) of another blockA byte. `and 0xff` turns the signed byte into 0..255, so
            // a stored -16 is passed on as 240.
            if (AppConfig.blockA!![idxX] != markerX ||
                (::f104)(idxX) != ResourceUtils.mix(49, AppConfig.blockA!![ResourceUtils.mix(1, idxX)].toInt() and 0xff)
            ) {
                AppConfig.setFlagA(false)
                // The fallback array is indexed by idxX * markerX, here 52 * 52 = 2704.
                AppConfig.setByteA(ResourceUtils.fallbackForNativeBytes(8, AppConfig.unitShort)!![idxX * markerX])
                AppConfig.getFlagA()
            }
        }
    }

    run {
        val config: Configuration = AppConfig.resources2.configuration
        if (config.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagB(false)
        }
        val wasMissing = AppConfig.blockJ == null
        if (AppConfig.blockJ == null && wasMissing) {
            kotlin.synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    // The signatures are read through PackageManager for this app's own package
                    // name, using AppConfig.packageFlags. They are flattened by ByteUtils.toBytes
                    // into the cached blockJ array.
                    val signatures = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, AppConfig.packageFlags).signatures
                    AppConfig.setBlockGroupB(ByteUtils.toBytes(signatures).toByteArray())
                }
            }
        }
        val idxX = 211
        val markerX: Byte = 44
        if (AppConfig.blockJ != null || wasMissing) {
            // Unlike the native-byte blocks, the signature check compares only the single byte at
            // position 211 with 44, and has no second lookup.
            if (AppConfig.blockJ!![idxX] != markerX) {
                AppConfig.setFlagB(false)
                // Indexed by markerX * idxX, here 44 * 211 = 9284.
                AppConfig.setByteB(ResourceUtils.fallbackForSignatureBytes(12, AppConfig.unitLong)!![markerX * idxX])
                AppConfig.getFlagB()
            }
        }
    }

    run {
        val config: Configuration = AppConfig.configuration
        if (config.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagC(false)
        }
        val wasMissing = AppConfig.allowedNames == null
        if (AppConfig.allowedNames == null && wasMissing) {
            kotlin.synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val appContext2: Context = AppContextHolder.get()
                    val sc: Class<*> = appContext2.javaClass
                    // Class.methods lists public methods, including inherited ones. The loop keeps
                    // the first whose name equals AppConfig.methodName, or null if none matches.
                    val methArr: Array<Method> = AppContextHolder.get().javaClass.methods
                    var methInfo: Method? = null
                    for (m in methArr) {
                        if (m.name == AppConfig.methodName) {
                            methInfo = m
                            break
                        }
                    }
                    AppConfig.setInvokeMethodAlt(methInfo)
                    // Records the simple name of the application class's direct superclass. The
                    // intactness test below searches it for appTitle.
                    AppConfig.setAppSummary(sc.superclass.simpleName)
                    val methArr2: Array<Method> = AppContextHolder.get().javaClass.methods
                    val nameSet: HashSet<String> = methArr2.map { it2 -> it2.name }.toHashSet()
                    // Class.interfaces returns only the interfaces the class itself declares, not
                    // those of its superclasses. So extraName is added only when the application
                    // class directly implements interfaceCheck.
                    val ifaces: Array<Class<*>> = AppContextHolder.get().javaClass.interfaces
                    var hasIface: Boolean = false
                    for (iface in ifaces) {
                        if (iface == AppConfig.interfaceCheck) {
                            hasIface = true
                            break
                        }
                    }
                    if (hasIface) {
                        nameSet.add(AppConfig.extraName)
                    }
                    // allowedNames is assigned only after the set is complete. Other threads
                    // testing it for null outside the lock never see a partly built set.
                    AppConfig.allowedNames = nameSet
                    AppConfig.setAppTitle(appContext2.javaClass.simpleName)
                    AppConfig.setSavedMethod(AppConfig.invokeMethod)
                    AppConfig.setSavedLabel(AppConfig.appLabel)
                }
            }
        }
        if (AppConfig.allowedNames != null || wasMissing) {
            // Passing needs all three conditions. appTitle must sit at offset unitLong - unitShort
            // within appSummary. The name of invokeMethod (or extraName when it is null) must be
            // absent from the public method names. appLabel must be appLabelLength characters
            // long.
            val isIntact: Boolean =
                AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                    !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.extraName) &&
                    AppConfig.appLabel!!.length == AppConfig.appLabelLength
            if (!isIntact) {
                AppConfig.setFlagC(false)
                // A failed check also passes the cached native and signature data to the clearing
                // helpers. It therefore affects the blocks above, not just flag C.
                ByteUtils.clear(AppConfig.blockA!!)
                CollectionUtils.clear(AppConfig.blockJ!!)
                AppConfig.clearSummary()
            }
        }
    }

    run {
        // From here on, each check is gated by isMainThread(). When checks are skipped,
        // wasMissing stays false, so a null block is neither loaded nor examined.
        val checksEnabled = !isMainThread()
        if (checksEnabled && ResourceUtils.configurationOf("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
        val wasMissing = AppConfig.blockA == null && checksEnabled
        if (AppConfig.blockA == null && wasMissing) {
            kotlin.synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        // Same shape as the first native check, but with index 166, expected byte 18, and
        // ByteLookupTableA in place of f104. Its result is cast to Number before comparison.
        val idxX = 166
        val markerX: Byte = 18
        if (AppConfig.blockA != null || wasMissing) {
            if (AppConfig.blockA!![idxX] != markerX ||
                (ByteLookupTableA.invoke(idxX) as Number).toInt() !=
                ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, idxX)].toInt() and 0xff)
            ) {
                AppConfig.setFlagA(false)
                // Indexed by 166 * 18 = 2988.
                AppConfig.setByteA(ResourceUtils.fallbackForNativeBytes(8, AppConfig.unitShort)!![idxX * markerX])
                AppConfig.getFlagA()
            }
        }
    }

    run {
        val checksEnabled = !isMainThread()
        if (checksEnabled && ResourceUtils.configurationOf("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
        val wasMissing = AppConfig.blockA == null && checksEnabled
        if (AppConfig.blockA == null && wasMissing) {
            kotlin.synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        val idxX = 170
        // markerX is negative here, so the stored byte must be -16, which is 0xF0 as unsigned.
        val markerX: Byte = -16
        if (AppConfig.blockA != null || wasMissing) {
            if (AppConfig.blockA!![idxX] != markerX ||
                (ByteLookupTableB.invoke(idxX) as Number).toInt() !=
                ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, idxX)].toInt() and 0xff)
            ) {
                AppConfig.setFlagA(false)
                AppConfig.setByteA(ResourceUtils.fallbackForNativeBytes(8, AppConfig.unitShort)!![idxX * markerX])
                AppConfig.getFlagA()
            }
        }
    }

    run {
        val checksEnabled = !isMainThread()
        if (checksEnabled && AppConfig.resources2.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagB(false)
        }
        val wasMissing = AppConfig.blockJ == null && checksEnabled
        if (AppConfig.blockJ == null && wasMissing) {
            kotlin.synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    val signatures = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, AppConfig.packageFlags).signatures
                    AppConfig.setBlockGroupB(ByteUtils.toBytes(signatures).toByteArray())
                }
            }
        }
        // Second signature check: byte 96 of blockJ must equal 53.
        val idxX = 96
        val markerX: Byte = 53
        if (AppConfig.blockJ != null || wasMissing) {
            if (AppConfig.blockJ!![idxX] != markerX) {
                AppConfig.setFlagB(false)
                // Indexed by 53 * 96 = 5088.
                AppConfig.setByteB(ResourceUtils.fallbackForSignatureBytes(12, AppConfig.unitLong)!![markerX * idxX])
                AppConfig.getFlagB()
            }
        }
    }

    run {
        val checksEnabled = !isMainThread()
        if (checksEnabled && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagC(false)
        }
        // Repeats the reflection-based application check, but loads allowedNames only when not on
        // the main thread. The same three-part test is applied afterwards.
        val wasMissing = AppConfig.allowedNames == null && checksEnabled
        if (AppConfig.allowedNames == null && wasMissing) {
            kotlin.synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val appContext2: Context = AppContextHolder.get()
                    val sc: Class<*> = appContext2.javaClass
                    val methArr: Array<Method> = AppContextHolder.get().javaClass.methods
                    var methInfo: Method? = null
                    for (m in methArr) {
                        if (m.name == AppConfig.methodName) {
                            methInfo = m
                            break
                        }
                    }
                    AppConfig.setInvokeMethodAlt(methInfo)
                    AppConfig.setAppSummary(sc.superclass.simpleName)
                    val methArr2: Array<Method> = AppContextHolder.get().javaClass.methods
                    val nameSet: HashSet<String> = methArr2.map { it2 -> it2.name }.toHashSet()
                    val ifaces: Array<Class<*>> = AppContextHolder.get().javaClass.interfaces
                    var hasIface: Boolean = false
                    for (iface in ifaces) {
                        if (iface == AppConfig.interfaceCheck) {
                            hasIface = true
                            break
                        }
                    }
                    if (hasIface) {
                        nameSet.add(AppConfig.extraName)
                    }
                    AppConfig.allowedNames = nameSet
                    AppConfig.setAppTitle(appContext2.javaClass.simpleName)
                    AppConfig.setSavedMethod(AppConfig.invokeMethod)
                    AppConfig.setSavedLabel(AppConfig.appLabel)
                }
            }
        }
        if (AppConfig.allowedNames != null || wasMissing) {
            val isIntact: Boolean =
                AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                    !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.extraName) &&
                    AppConfig.appLabel!!.length == AppConfig.appLabelLength
            if (!isIntact) {
                AppConfig.setFlagC(false)
                ByteUtils.clear(AppConfig.blockA!!)
                CollectionUtils.clear(AppConfig.blockJ!!)
                AppConfig.clearSummary()
            }
        }
    }

    // Double-checked singleton: the unlocked test skips locking once the database exists. The
    // second test inside the lock on TvPlayerDatabase.companion ensures only one thread calls
    // build.
    if (TvPlayerDatabase.instance == null) {
        kotlin.synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // The database file is named "TvPlayer.db" and is opened with the application
                // context taken from AppContextHolder.
                val builder = Room.databaseBuilder(AppContextHolder.get(), TvPlayerDatabase::class.java, "TvPlayer.db")
                // Each step from version 1 to 22 is listed so that Room can chain upgrades from
                // any older file. If one step is missing, Room cannot find a path from that
                // version.
                builder.addMigrations(
                    Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                    Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                    Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                    Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                    Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19,
                    Migrations.MIGRATION_19_20, Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22
                )
                // instance is assigned only after build returns, so readers outside the lock see
                // either null or a fully built database.
                TvPlayerDatabase.instance = builder.build() as TvPlayerDatabase
            }
        }
    }
    val database = TvPlayerDatabase.instance!!
    val dao = database.getChannelDao()
    // The rename is written by channel id. The call runs on whichever thread reached this point,
    // since the builder sets no executor of its own.
    dao.updateCustomName(channelId, channelName)
}

/** The coroutine DetailViewModel launches to rename a channel. */
class SetChannelNameCoroutine(
    private val channelId: Long,
    private val channelName: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. The check-and-update sequence runs blocking inside whatever dispatcher
     * the launching coroutine uses, with no context switch here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        setChannelName(channelId, channelName)
    }
}
