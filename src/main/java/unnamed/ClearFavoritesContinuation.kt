/*
 * Clears favourite channels from the Room database for one of three scopes, chosen from the
 * ChannelGroupData it is given: one group, every playlist when playlistId is 0, or one playlist.
 * Before the database call, each branch runs the same series of checks. These checks lazily load
 * byte blocks, a signature hash and reflection data into AppConfig, compare chosen entries with
 * fixed values, and on a mismatch clear flags and cached data. All shared state lives in AppConfig
 * and the TvPlayerDatabase singleton, each filled at most once under its own lock.
 * ClearFavoritesContinuation is the suspend lambda that forwards its group here.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.bytesFromJNI
import kotlinx.coroutines.CoroutineScope

/**
 * The GROUP type is tested before playlistId, so a GROUP with playlistId 0 still clears only that
 * group and never reaches the all-playlists branch; only non-GROUP data with playlistId 0 clears
 * everything.
 */
internal suspend fun clearFavorites(scope: CoroutineScope, repository: ChannelGroupData) {
    // Native key bytes check
    if (appContext.resources.configuration.navigation != 2) {
        // Clearing flag A does not stop the call; execution always continues to the byte check and
        // the database work.
        AppConfig.setFlagA(false)
    }
    // Unlike the later checks, this one is not gated by isMainThread, so it runs on every
    // call in every branch.
    val load47 = AppConfig.getBlockA() == null
    // The null test is repeated after load47 is captured so that the native bytes are requested
    // only while block A is still empty.
    if (AppConfig.getBlockA() == null && load47) {
        // Double-checked locking: the inner null test keeps two threads that both saw null from
        // each calling bytesFromJNI, so the first one to take the lock fills block A and the other
        // reuses it.
        synchronized(AppConfig.getLockA()) {
            if (AppConfig.getBlockA() == null) {
                AppConfig.setBlockA(bytesFromJNI())
            }
        }
    }
    if (AppConfig.getBlockA() != null || load47) {
        // The check fails if entry 47 differs from the fixed byte, or if
        // ClearFavoritesKeyReference(47) differs from the value ResourceUtils.pick derives from
        // another entry of block A, whose index also comes from pick.
        if (AppConfig.getBlockA()!![47] != 36.toByte() ||
            ClearFavoritesKeyReference(47) != ResourceUtils.pick(
                86,
                AppConfig.getBlockA()!![ResourceUtils.pick(4, 47)].toUByte().toInt()
            )
        ) {
            AppConfig.setFlagA(false)
            // The index into the slice is 47 * 36 = 1692.
            AppConfig.setFailureByteA(ResourceUtils.sliceBytes(8, AppConfig.getUnitShort())!![47 * 36])
            AppConfig.getFlagA()
        }
    }
    // Only this branch passes the group name to the DAO; the other two work from playlistId alone.
    if (repository.type == ChannelListType.GROUP) {
        // Native key bytes check
        val enabled166 = !isMainThread()
        // Unlike the first check, this one and every later check clear their flag and load data
        // only off the main thread, because enabled166 is false when isMainThread() is true.
        if (enabled166 && appContext.resources.configuration.navigation != 2) {
            AppConfig.setFlagA(false)
        }
        // On the main thread load166 is false, so no bytes are fetched there; if block A was
        // already filled by an earlier call, the comparison below still runs.
        val load166 = AppConfig.getBlockA() == null && enabled166
        if (AppConfig.getBlockA() == null && load166) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        if (AppConfig.getBlockA() != null || load166) {
            // Same shape as the first check, with index 166, ByteLookupTableA, and pick arguments
            // 59 and 7.
            if (AppConfig.getBlockA()!![166] != 18.toByte() ||
                ByteLookupTableA(166) != ResourceUtils.pick(
                    59,
                    AppConfig.getBlockA()!![ResourceUtils.pick(7, 166)].toUByte().toInt()
                )
            ) {
                AppConfig.setFlagA(false)
                // The index into the slice is 166 * 18 = 2988.
                AppConfig.setFailureByteA(ResourceUtils.sliceBytes(8, AppConfig.getUnitShort())!![166 * 18])
                AppConfig.getFlagA()
            }
        }
        // A third byte check on block A, with index 170, ByteLookupTableB, and pick arguments 61
        // and 9; it reuses block A if the check above already loaded it.
        val enabled170 = !isMainThread()
        if (enabled170 && appContext.resources.configuration.navigation != 2) {
            AppConfig.setFlagA(false)
        }
        val load170 = AppConfig.getBlockA() == null && enabled170
        if (AppConfig.getBlockA() == null && load170) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        if (AppConfig.getBlockA() != null || load170) {
            if (AppConfig.getBlockA()!![170] != (-16).toByte() ||
                ByteLookupTableB(170) != ResourceUtils.pick(
                    61,
                    AppConfig.getBlockA()!![ResourceUtils.pick(9, 170)].toUByte().toInt()
                )
            ) {
                AppConfig.setFlagA(false)
                AppConfig.setFailureByteA(ResourceUtils.sliceBytes(8, AppConfig.getUnitShort())!![170 * -16])
                AppConfig.getFlagA()
            }
        }
        // Signing certificate check
        val enabled96 = !isMainThread()
        // This check reads resources through AppConfig.getAppResources() rather than appContext,
        // and on the same condition clears flag B instead of flag A.
        if (enabled96 && AppConfig.getAppResources().configuration.navigation != 2) {
            AppConfig.setFlagB(false)
        }
        // Block J is guarded by its own lock, separate from block A, so loading the signature hash
        // never waits on the native bytes.
        val load96 = AppConfig.getBlockJ() == null && enabled96
        if (AppConfig.getBlockJ() == null && load96) {
            synchronized(AppConfig.getLockB()) {
                if (AppConfig.getBlockJ() == null) {
                    // The package info for this app's own package name is requested with flags
                    // taken from AppConfig, and its signatures are hashed by SignatureHasher
                    // before being stored as bytes.
                    val packageInfo =
                        appContext.packageManager.getPackageInfo(
                            appContext.packageName,
                            AppConfig.getPackageFlags()
                        )
                    AppConfig.setBlockGroupB(
                        SignatureHasher.hash(packageInfo.signatures).toByteArray()
                    )
                }
            }
        }
        if (AppConfig.getBlockJ() != null || load96) {
            // Only entry 96 of block J is compared; a mismatch clears flag B, stores a byte from a
            // second slice and resets the signature state.
            if (AppConfig.getBlockJ()!![96] != 53.toByte()) {
                AppConfig.setFlagB(false)
                // The index into this slice is 53 * 96 = 5088.
                AppConfig.setFailureByteJ(ResourceUtils.sliceBytesB(12, AppConfig.getUnitLong())!![53 * 96])
                AppConfig.resetSignatureState()
            }
        }
        // Application class layout check
        val enabledNames = !isMainThread()
        // This check reads its configuration through AppConfig.getConfiguration() and clears flag
        // D.
        if (enabledNames && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setFlagD(false)
        }
        // The reflection data is built once per process, on the first off-main-thread call that
        // finds getAllowedNames() null; getBlockD() serves as its lock.
        val loadNames = AppConfig.getAllowedNames() == null && enabledNames
        if (AppConfig.getAllowedNames() == null && loadNames) {
            synchronized(AppConfig.getBlockD()) {
                if (AppConfig.getAllowedNames() == null) {
                    val context = appContext
                    val classRef = context::class.java
                    // Class.methods lists public methods, inherited ones included, and firstOrNull
                    // yields null when no method has the target name; later code falls back to
                    // getExtraName() in that case.
                    AppConfig.setInvokeMethod(appContext::class.java.methods.firstOrNull { v ->
                        v.name == AppConfig.getTargetMethodName()
                    })
                    // The label is the simple name of the superclass of the context's runtime
                    // class, not of the class itself.
                    AppConfig.setAppLabel(classRef.superclass.simpleName)
                    // Collecting into a HashSet merges overloads that share a name, so each method
                    // name appears once.
                    val names = appContext::class.java.methods.map { it.name }.toHashSet()
                    // Class.interfaces lists only interfaces the class declares directly, so one
                    // implemented through a superclass does not add the extra name.
                    if (appContext::class.java.interfaces.any { v -> v == AppConfig.getInterfaceClass() }) {
                        names.add(AppConfig.getExtraName())
                    }
                    AppConfig.setAllowedNames(names)
                    // The title is the runtime class's own simple name; the summary and the
                    // alternate invoke method are copies of the label and invoke method set above.
                    AppConfig.setAppTitle(context::class.java.simpleName)
                    AppConfig.setInvokeMethodAlt(
                        AppConfig.getInvokeMethod()
                    )
                    AppConfig.setAppSummary(
                        AppConfig.getAppLabel()
                    )
                }
            }
        }
        if (AppConfig.getAllowedNames() != null || loadNames) {
            // Any of three conditions triggers the reset. The first is that the title's position
            // inside the summary differs from getUnitLong() minus getUnitShort(); indexOf gives -1
            // when the class name does not occur in its superclass name. The second is that the
            // name set contains the found method's name, or the extra name when no method was
            // found. The third is that the label length differs from getAppLabelLength().
            if (AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) != AppConfig.getUnitLong() - AppConfig.getUnitShort() || AppConfig.getAllowedNames()!!
                    .contains(
                        AppConfig.getInvokeMethod()?.name ?: AppConfig.getExtraName()
                    ) || AppConfig.getAppLabel()!!.length != AppConfig.getAppLabelLength()
            ) {
                AppConfig.setFlagD(false)
                // A failure here wipes both byte blocks and the cache, not just flag D, so every
                // earlier check is affected.
                ByteUtils.clear(AppConfig.getBlockA()!!)
                CollectionUtils.clearArray(AppConfig.getBlockJ()!!)
                AppConfig.clearCache()
            }
        }
        // TvPlayerDatabase.instance is a process-wide singleton; the second null test inside the
        // companion lock ensures that only one Room database object is built for TvPlayer.db.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    // The migrations form an unbroken chain from 1 to 22, so a database at any
                    // version from 1 to 21 is upgraded step by step when it is opened; a version
                    // outside this chain has no path registered here.
                    builder.addMigrations(
                        DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6,
                        DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                        DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    )
                    // Room's build() returns the database object; the file itself is opened and
                    // migrated on first access, here the DAO call below.
                    TvPlayerDatabase.instance = builder.build()
                }
            }
        }
        // run makes channelDao the receiver, so clearFavoritesInGroup is a DAO method that is
        // scoped by both playlist id and group name.
        TvPlayerDatabase.instance!!.channelDao.run {
            clearFavoritesInGroup(repository.playlistId, repository.groupName)
        }
    } else if (repository.playlistId == 0L
    ) {
        // Native key bytes check
        val enabled166 = !isMainThread()
        // Reached only by non-GROUP data whose playlistId is 0; it runs the same checks as the
        // GROUP branch, then clears favourites with no playlist filter.
        if (enabled166 && appContext.resources.configuration.navigation != 2) {
            AppConfig.setFlagA(false)
        }
        val load166 = AppConfig.getBlockA() == null && enabled166
        if (AppConfig.getBlockA() == null && load166) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        if (AppConfig.getBlockA() != null || load166) {
            if (AppConfig.getBlockA()!![166] != 18.toByte() ||
                ByteLookupTableA(166) != ResourceUtils.pick(
                    59,
                    AppConfig.getBlockA()!![ResourceUtils.pick(7, 166)].toUByte().toInt()
                )
            ) {
                AppConfig.setFlagA(false)
                // Same index as in the GROUP branch: 166 * 18 = 2988.
                AppConfig.setFailureByteA(ResourceUtils.sliceBytes(8, AppConfig.getUnitShort())!![166 * 18])
                AppConfig.getFlagA()
            }
        }
        val enabled170 = !isMainThread()
        if (enabled170 && appContext.resources.configuration.navigation != 2) {
            AppConfig.setFlagA(false)
        }
        val load170 = AppConfig.getBlockA() == null && enabled170
        if (AppConfig.getBlockA() == null && load170) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        if (AppConfig.getBlockA() != null || load170) {
            if (AppConfig.getBlockA()!![170] != (-16).toByte() ||
                ByteLookupTableB(170) != ResourceUtils.pick(
                    61,
                    AppConfig.getBlockA()!![ResourceUtils.pick(9, 170)].toUByte().toInt()
                )
            ) {
                AppConfig.setFlagA(false)
                AppConfig.setFailureByteA(ResourceUtils.sliceBytes(8, AppConfig.getUnitShort())!![170 * -16])
                AppConfig.getFlagA()
            }
        }
        // Signing certificate check
        val enabled96 = !isMainThread()
        if (enabled96 && AppConfig.getAppResources().configuration.navigation != 2) {
            AppConfig.setFlagB(false)
        }
        val load96 = AppConfig.getBlockJ() == null && enabled96
        // The signature hash is computed at most once per process; if another branch already
        // stored it, this block is skipped.
        if (AppConfig.getBlockJ() == null && load96) {
            synchronized(AppConfig.getLockB()) {
                if (AppConfig.getBlockJ() == null) {
                    val packageInfo =
                        appContext.packageManager.getPackageInfo(
                            appContext.packageName,
                            AppConfig.getPackageFlags()
                        )
                    AppConfig.setBlockGroupB(
                        SignatureHasher.hash(packageInfo.signatures).toByteArray()
                    )
                }
            }
        }
        if (AppConfig.getBlockJ() != null || load96) {
            if (AppConfig.getBlockJ()!![96] != 53.toByte()) {
                AppConfig.setFlagB(false)
                // Same index as in the GROUP branch: 53 * 96 = 5088.
                AppConfig.setFailureByteJ(ResourceUtils.sliceBytesB(12, AppConfig.getUnitLong())!![53 * 96])
                AppConfig.resetSignatureState()
            }
        }
        // Application class layout check
        val enabledNames = !isMainThread()
        if (enabledNames && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setFlagD(false)
        }
        val loadNames = AppConfig.getAllowedNames() == null && enabledNames
        // The reflection data is shared with the other branches, so whichever branch runs first
        // off the main thread builds it.
        if (AppConfig.getAllowedNames() == null && loadNames) {
            synchronized(AppConfig.getBlockD()) {
                if (AppConfig.getAllowedNames() == null) {
                    val context = appContext
                    val classRef = context::class.java
                    AppConfig.setInvokeMethod(appContext::class.java.methods.firstOrNull { v ->
                        v.name == AppConfig.getTargetMethodName()
                    })
                    AppConfig.setAppLabel(classRef.superclass.simpleName)
                    val names = appContext::class.java.methods.map { it.name }.toHashSet()
                    if (appContext::class.java.interfaces.any { v -> v == AppConfig.getInterfaceClass() }) {
                        names.add(AppConfig.getExtraName())
                    }
                    AppConfig.setAllowedNames(names)
                    AppConfig.setAppTitle(context::class.java.simpleName)
                    AppConfig.setInvokeMethodAlt(
                        AppConfig.getInvokeMethod()
                    )
                    AppConfig.setAppSummary(
                        AppConfig.getAppLabel()
                    )
                }
            }
        }
        if (AppConfig.getAllowedNames() != null || loadNames) {
            if (AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) != AppConfig.getUnitLong() - AppConfig.getUnitShort() || AppConfig.getAllowedNames()!!
                    .contains(
                        AppConfig.getInvokeMethod()?.name ?: AppConfig.getExtraName()
                    ) || AppConfig.getAppLabel()!!.length != AppConfig.getAppLabelLength()
            ) {
                AppConfig.setFlagD(false)
                ByteUtils.clear(AppConfig.getBlockA()!!)
                CollectionUtils.clearArray(AppConfig.getBlockJ()!!)
                AppConfig.clearCache()
            }
        }
        // The singleton may already exist from another branch or caller, in which case no builder
        // is created.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    builder.addMigrations(
                        DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6,
                        DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                        DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    )
                    TvPlayerDatabase.instance = builder.build()
                }
            }
        }
        TvPlayerDatabase.instance!!.channelDao.run {
            // Takes no arguments, so the DAO call applies to favourites across all playlists.
            clearFavorites()
        }
    } else {
        // Native key bytes check
        val enabled166 = !isMainThread()
        // Reached by non-GROUP data with a non-zero playlistId; it runs the same checks, then
        // clears favourites in that playlist only.
        if (enabled166 && appContext.resources.configuration.navigation != 2) {
            AppConfig.setFlagA(false)
        }
        val load166 = AppConfig.getBlockA() == null && enabled166
        if (AppConfig.getBlockA() == null && load166) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        if (AppConfig.getBlockA() != null || load166) {
            if (AppConfig.getBlockA()!![166] != 18.toByte() ||
                ByteLookupTableA(166) != ResourceUtils.pick(
                    59,
                    AppConfig.getBlockA()!![ResourceUtils.pick(7, 166)].toUByte().toInt()
                )
            ) {
                AppConfig.setFlagA(false)
                // Same index as in the GROUP branch: 166 * 18 = 2988.
                AppConfig.setFailureByteA(ResourceUtils.sliceBytes(8, AppConfig.getUnitShort())!![166 * 18])
                AppConfig.getFlagA()
            }
        }
        val enabled170 = !isMainThread()
        if (enabled170 && appContext.resources.configuration.navigation != 2) {
            AppConfig.setFlagA(false)
        }
        val load170 = AppConfig.getBlockA() == null && enabled170
        if (AppConfig.getBlockA() == null && load170) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        if (AppConfig.getBlockA() != null || load170) {
            if (AppConfig.getBlockA()!![170] != (-16).toByte() ||
                ByteLookupTableB(170) != ResourceUtils.pick(
                    61,
                    AppConfig.getBlockA()!![ResourceUtils.pick(9, 170)].toUByte().toInt()
                )
            ) {
                AppConfig.setFlagA(false)
                AppConfig.setFailureByteA(ResourceUtils.sliceBytes(8, AppConfig.getUnitShort())!![170 * -16])
                AppConfig.getFlagA()
            }
        }
        // Signing certificate check
        val enabled96 = !isMainThread()
        if (enabled96 && AppConfig.getAppResources().configuration.navigation != 2) {
            AppConfig.setFlagB(false)
        }
        val load96 = AppConfig.getBlockJ() == null && enabled96
        if (AppConfig.getBlockJ() == null && load96) {
            synchronized(AppConfig.getLockB()) {
                if (AppConfig.getBlockJ() == null) {
                    val packageInfo =
                        appContext.packageManager.getPackageInfo(
                            appContext.packageName,
                            AppConfig.getPackageFlags()
                        )
                    AppConfig.setBlockGroupB(
                        SignatureHasher.hash(packageInfo.signatures).toByteArray()
                    )
                }
            }
        }
        if (AppConfig.getBlockJ() != null || load96) {
            if (AppConfig.getBlockJ()!![96] != 53.toByte()) {
                AppConfig.setFlagB(false)
                // Same index as in the GROUP branch: 53 * 96 = 5088.
                AppConfig.setFailureByteJ(ResourceUtils.sliceBytesB(12, AppConfig.getUnitLong())!![53 * 96])
                AppConfig.resetSignatureState()
            }
        }
        // Application class layout check
        val enabledNames = !isMainThread()
        if (enabledNames && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setFlagD(false)
        }
        val loadNames = AppConfig.getAllowedNames() == null && enabledNames
        // As in the other branches, the reflection data is built only off the main thread and only
        // while no name set has been stored.
        if (AppConfig.getAllowedNames() == null && loadNames) {
            synchronized(AppConfig.getBlockD()) {
                if (AppConfig.getAllowedNames() == null) {
                    val context = appContext
                    val classRef = context::class.java
                    AppConfig.setInvokeMethod(appContext::class.java.methods.firstOrNull { v ->
                        v.name == AppConfig.getTargetMethodName()
                    })
                    AppConfig.setAppLabel(classRef.superclass.simpleName)
                    val names = appContext::class.java.methods.map { it.name }.toHashSet()
                    if (appContext::class.java.interfaces.any { v -> v == AppConfig.getInterfaceClass() }) {
                        names.add(AppConfig.getExtraName())
                    }
                    AppConfig.setAllowedNames(names)
                    AppConfig.setAppTitle(context::class.java.simpleName)
                    AppConfig.setInvokeMethodAlt(
                        AppConfig.getInvokeMethod()
                    )
                    AppConfig.setAppSummary(
                        AppConfig.getAppLabel()
                    )
                }
            }
        }
        if (AppConfig.getAllowedNames() != null || loadNames) {
            if (AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) != AppConfig.getUnitLong() - AppConfig.getUnitShort() || AppConfig.getAllowedNames()!!
                    .contains(
                        AppConfig.getInvokeMethod()?.name ?: AppConfig.getExtraName()
                    ) || AppConfig.getAppLabel()!!.length != AppConfig.getAppLabelLength()
            ) {
                AppConfig.setFlagD(false)
                ByteUtils.clear(AppConfig.getBlockA()!!)
                CollectionUtils.clearArray(AppConfig.getBlockJ()!!)
                AppConfig.clearCache()
            }
        }
        // The same double-checked creation as in the other branches, with the same file name and
        // migration chain, so every branch shares one database object.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    builder.addMigrations(
                        DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6,
                        DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                        DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    )
                    TvPlayerDatabase.instance = builder.build()
                }
            }
        }
        TvPlayerDatabase.instance!!.channelDao.run {
            // Only playlistId is passed, so favourites in every group of that playlist are
            // cleared.
            clearFavoritesInPlaylist(repository.playlistId)
        }
    }
}

/** The coroutine ChannelGroupViewModel launches: clears the favourites of the group's list. */
class ClearFavoritesContinuation(
    private val group: ChannelGroupData,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope given by the launcher is handed to clearFavorites unchanged, together with the
     * group captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        clearFavorites(scope, group)
    }
}
