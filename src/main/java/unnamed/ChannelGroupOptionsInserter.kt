/*
 * Runs three groups of integrity checks and then inserts a channel group options row through the
 * Room DAO. The groups cover a byte block returned by bytesFromJNI, a hash of the package
 * signatures, and reflection data about the application class. Each result is cached lazily in
 * AppConfig under its own lock. A failed check clears one of AppConfig's flags, stores a marker
 * value and calls a reset routine. The suspend-lambda class exists so that a coroutine builder can
 * run the top-level function.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f101
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The suspend function runs the check groups once unconditionally, then repeats them (some with
 * other byte offsets) only off the main thread. Then it builds the database singleton if needed
 * and inserts the row.
 */
internal suspend fun ChannelGroupOptionsInserter(scope: CoroutineScope, options: ChannelGroupOptions) {
    // Native key block check
    if (ResourceUtils.requireResources(Unit, "appContext.resources").navigation != android.content.res.Configuration.NAVIGATION_DPAD) {
        AppConfig.setFlagA(false)
    }
    // flag0 is true only when block A was unset on entry to this function, which marks the call
    // that may have to fetch it.
    var flag0 = false
    if (AppConfig.getBlockA() == null) {
        flag0 = true
    }
    if (AppConfig.getBlockA() == null && flag0) {
        synchronized(AppConfig.getLockA()) {
            // The second null test inside the lock lets only the first of several racing threads
            // fetch and store the block.
            if (AppConfig.getBlockA() == null) {
                AppConfig.setBlockA((bytesFromJNI()))
            }
        }
    }
    if (AppConfig.getBlockA() != null || flag0) {
        // The indexed byte must equal 0x23, and f101(358) must match combine(42, …) of another
        // byte read unsigned. The `and 0xff` step lifts a stored byte such as -1 to 255 before
        // combine sees it.
        if (AppConfig.getBlockA()!![358] != 0x23.toByte() || f101(358) != ResourceUtils.combine(42, AppConfig.getBlockA()!![ResourceUtils.combine(8, 358)].toInt() and 0xff)) {
            AppConfig.setFlagA(false)
            // The index is 358 * 0x23, which is 12530 as an Int.
            AppConfig.setMarkerA(ResourceUtils.readBlock(8, AppConfig.getUnitShort())!![358 * 0x23.toByte()])
            AppConfig.resetLockB()
        }
    }
    // Package signature check
    if (AppConfig.getResources2().configuration.navigation != android.content.res.Configuration.NAVIGATION_DPAD) {
        AppConfig.setFlagB(false)
    }
    var flag1 = false
    if (AppConfig.getBlockJ() == null) {
        flag1 = true
    }
    if (AppConfig.getBlockJ() == null && flag1) {
        synchronized(AppConfig.getLockB()) {
            if (AppConfig.getBlockJ() == null) {
                // Block J holds the byte form of ByteUtils.hash over the signatures that
                // getPackageInfo returns for this package, using the flags from getPackageFlags.
                AppConfig.setBlockJ(ByteUtils.hash((AppContextHolder.appContext().packageManager.getPackageInfo(AppContextHolder.appContext().packageName, AppConfig.getPackageFlags()).signatures)).toByteArray())
            }
        }
    }
    if (AppConfig.getBlockJ() != null || flag1) {
        // Unlike block A, block J is checked with a single byte comparison and no second lookup.
        if (AppConfig.getBlockJ()!![152] != 0x31.toByte()) {
            AppConfig.setFlagB(false)
            // Index 152 * 0x31 is 7448.
            AppConfig.setMarkerB(ResourceUtils.readBlockAlt(12, AppConfig.getUnitLong())!![152 * 0x31.toByte()])
            AppConfig.resetFlagB()
        }
    }
    // Application class check
    if (AppConfig.getConfiguration().navigation != android.content.res.Configuration.NAVIGATION_DPAD) {
        AppConfig.setFlagC(false)
    }
    var flag2 = false
    if (AppConfig.getAllowedNames() == null) {
        flag2 = true
    }
    if (AppConfig.getAllowedNames() == null && flag2) {
        synchronized(AppConfig.getLockC()) {
            if (AppConfig.getAllowedNames() == null) {
                val context = AppContextHolder.appContext()
                // This stores the first public method, own or inherited, whose name equals
                // getMethodName(). It is null if no such method exists.
                AppConfig.setInvokeMethod(AppContextHolder.appContext().javaClass.methods.firstOrNull { m -> m.name == AppConfig.getMethodName() })
                AppConfig.setSuperName(context.javaClass.superclass.simpleName)
                // The name set holds every public method name of the application class.
                // getCallbackName() is added when the class directly implements
                // getInterfaceClass(), so that implementation by itself makes the later contains
                // test true.
                AppConfig.setAllowedNames((AppContextHolder.appContext().javaClass.methods.map { m -> m.name }.toHashSet()).also { if (AppContextHolder.appContext().javaClass.interfaces.any { c -> c == AppConfig.getInterfaceClass() }) { it.add(AppConfig.getCallbackName()) } })
                AppConfig.setAppTitle(context.javaClass.simpleName)
                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod())
                AppConfig.setAppSummary(AppConfig.getAppLabel())
            }
        }
    }
    if (AppConfig.getAllowedNames() != null || flag2) {
        // Any one of three conditions triggers the branch: the title is at another offset or
        // absent (indexOf gives -1), the callback name is in the set, or the label length differs
        // from getAppLabelLength().
        if (AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) != AppConfig.getUnitLong() - AppConfig.getUnitShort() || AppConfig.getAllowedNames()!!.contains(AppConfig.getCallbackName()) || AppConfig.getAppLabel()!!.length != AppConfig.getAppLabelLength()) {
            AppConfig.setFlagC(false)
            // Both `!!` need blocks A and J to be set, which the sections above do on this path.
            ByteUtils.clear(AppConfig.getBlockA()!!)
            CollectionUtils.clearArray(AppConfig.getBlockJ()!!)
            AppConfig.resetFlagC()
        }
    }
    val builder = TvPlayerDatabase.companion
    // Each repeated section computes isMainThread afresh. On the main thread with a block still
    // unset, both the fetch and the comparison are skipped.
    val notMainThread3 = !isMainThread()
    if (notMainThread3) {
        if (ResourceUtils.requireConfiguration("appContext.resources").navigation != android.content.res.Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
    }
    var flag3 = false
    if (AppConfig.getBlockA() == null && notMainThread3) {
        flag3 = true
    }
    if (AppConfig.getBlockA() == null && flag3) {
        synchronized(AppConfig.getLockA()) {
            if (AppConfig.getBlockA() == null) {
                AppConfig.setBlockA((bytesFromJNI()))
            }
        }
    }
    if (AppConfig.getBlockA() != null || flag3) {
        if (AppConfig.getBlockA()!![166] != 0x12.toByte() || (ByteLookupTableA.invoke(166) as Number).toInt() != ResourceUtils.combine(59, AppConfig.getBlockA()!![ResourceUtils.combine(7, 166)].toInt() and 0xff)) {
            AppConfig.setFlagA(false)
            AppConfig.setMarkerA(ResourceUtils.readBlock(8, AppConfig.getUnitShort())!![166 * 0x12.toByte()])
            AppConfig.resetLockB()
        }
    }
    val notMainThread4 = !isMainThread()
    if (notMainThread4) {
        if (ResourceUtils.requireConfiguration("appContext.resources").navigation != android.content.res.Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
    }
    var flag4 = false
    if (AppConfig.getBlockA() == null && notMainThread4) {
        flag4 = true
    }
    if (AppConfig.getBlockA() == null && flag4) {
        synchronized(AppConfig.getLockA()) {
            if (AppConfig.getBlockA() == null) {
                AppConfig.setBlockA((bytesFromJNI()))
            }
        }
    }
    if (AppConfig.getBlockA() != null || flag4) {
        // 0xF0.toByte() is -16, so the stored byte must be signed -16 to pass the first test.
        if (AppConfig.getBlockA()!![170] != 0xF0.toByte() || (ByteLookupTableB.invoke(170) as Number).toInt() != ResourceUtils.combine(61, AppConfig.getBlockA()!![ResourceUtils.combine(9, 170)].toInt() and 0xff)) {
            AppConfig.setFlagA(false)
            AppConfig.setMarkerA(ResourceUtils.readBlock(8, AppConfig.getUnitShort())!![170 * 0xF0.toByte()])
            AppConfig.resetLockB()
        }
    }
    val notMainThread5 = !isMainThread()
    if (notMainThread5) {
        if (AppConfig.getResources2().configuration.navigation != android.content.res.Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagB(false)
        }
    }
    var flag5 = false
    if (AppConfig.getBlockJ() == null && notMainThread5) {
        flag5 = true
    }
    if (AppConfig.getBlockJ() == null && flag5) {
        synchronized(AppConfig.getLockB()) {
            if (AppConfig.getBlockJ() == null) {
                AppConfig.setBlockJ(ByteUtils.hash((AppContextHolder.appContext().packageManager.getPackageInfo(AppContextHolder.appContext().packageName, AppConfig.getPackageFlags()).signatures)).toByteArray())
            }
        }
    }
    if (AppConfig.getBlockJ() != null || flag5) {
        // The marker index here is 96 * 0x35, which is 5088.
        if (AppConfig.getBlockJ()!![96] != 0x35.toByte()) {
            AppConfig.setFlagB(false)
            AppConfig.setMarkerB(ResourceUtils.readBlockAlt(12, AppConfig.getUnitLong())!![96 * 0x35.toByte()])
            AppConfig.resetFlagB()
        }
    }
    val notMainThread6 = !isMainThread()
    if (notMainThread6) {
        if (AppConfig.getConfiguration().navigation != android.content.res.Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagC(false)
        }
    }
    var flag6 = false
    if (AppConfig.getAllowedNames() == null && notMainThread6) {
        flag6 = true
    }
    if (AppConfig.getAllowedNames() == null && flag6) {
        synchronized(AppConfig.getLockC()) {
            if (AppConfig.getAllowedNames() == null) {
                val context = AppContextHolder.appContext()
                AppConfig.setInvokeMethod(AppContextHolder.appContext().javaClass.methods.firstOrNull { m -> m.name == AppConfig.getMethodName() })
                AppConfig.setSuperName(context.javaClass.superclass.simpleName)
                AppConfig.setAllowedNames((AppContextHolder.appContext().javaClass.methods.map { m -> m.name }.toHashSet()).also { if ((AppContextHolder.appContext().javaClass.interfaces.any { c -> c == AppConfig.getInterfaceClass() })) { it.add(AppConfig.getCallbackName()) } })
                AppConfig.setAppTitle(context.javaClass.simpleName)
                AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod())
                AppConfig.setAppSummary(AppConfig.getAppLabel())
            }
        }
    }
    if (AppConfig.getAllowedNames() != null || flag6) {
        // The name test here looks up the found method's name, or the callback name when none was
        // found. A found method came from the same public method list, so its name is always in
        // the set.
        if (AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) != AppConfig.getUnitLong() - AppConfig.getUnitShort() || AppConfig.getAllowedNames()!!.contains(AppConfig.getInvokeMethod()?.name ?: AppConfig.getCallbackName()) || AppConfig.getAppLabel()!!.length != AppConfig.getAppLabelLength()) {
            AppConfig.setFlagC(false)
            ByteUtils.clear(AppConfig.getBlockA()!!)
            CollectionUtils.clearArray(AppConfig.getBlockJ()!!)
            AppConfig.resetFlagC()
        }
    }
    if (TvPlayerDatabase.instance == null) {
        // Double-checked locking on the companion object keeps concurrent callers from building
        // two database instances.
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // Room needs a migration for every step between the stored schema version and the
                // current one. The chain here runs 1→2 through 21→22, so any new schema version
                // needs the next migration appended to this list.
                TvPlayerDatabase.instance = (Room.databaseBuilder(AppContextHolder.appContext(), TvPlayerDatabase::class.java, "TvPlayer.db")).addMigrations(DatabaseMigrations.getMigration1To2(), DatabaseMigrations.getMigration2To3(), DatabaseMigrations.getMigration3To4(), DatabaseMigrations.getMigration4To5(), DatabaseMigrations.getMigration5To6(), DatabaseMigrations.getMigration6To7(), DatabaseMigrations.getMigration7To8(), DatabaseMigrations.getMigration8To9(), DatabaseMigrations.getMigration9To10(), DatabaseMigrations.getMigration10To11(), DatabaseMigrations.getMigration11To12(), DatabaseMigrations.getMigration12To13(), DatabaseMigrations.getMigration13To14(), DatabaseMigrations.getMigration14To15(), DatabaseMigrations.getMigration15To16(), DatabaseMigrations.getMigration16To17(), DatabaseMigrations.getMigration17To18(), DatabaseMigrations.getMigration18To19(), DatabaseMigrations.getMigration19To20(), DatabaseMigrations.getMigration20To21(), DatabaseMigrations.getMigration21To22()).build()
            }
        }
    }
    val database = TvPlayerDatabase.instance
    // The instance is non-null here because the block above assigned it under the lock whenever it
    // was missing.
    database!!.channelGroupOptionsDao.insert(options)
}

/** The coroutine the group view models launch: inserts the group's options row. */
class ChannelGroupOptionsInserter(
    private val options: ChannelGroupOptions,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The call resolves to the top-level suspend function, not the constructor, because its
     * arguments are (CoroutineScope, ChannelGroupOptions). It passes along the options captured at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ChannelGroupOptionsInserter(scope, options)
    }
}
