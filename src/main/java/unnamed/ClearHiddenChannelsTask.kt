/*
 * Applies one of three updates to the channel table for a playlist, chosen by the group's type,
 * after a run of self-checks that read and cache shared state in AppConfig. Each check fills a
 * static cache only once, using double-checked locking on its own lock. The caches are a byte
 * block from native code, a hash of the signing certificates, and names read from the application
 * class by reflection. Each check then compares a byte or a derived value against a fixed
 * expectation; on a mismatch it clears a flag and calls a handler on AppConfig. The Room database
 * singleton is built the same way, on first use, and ClearHiddenChannelsTask is the coroutine body
 * that runs the whole function for one group.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f71
import ar.zalvilin.core.util.isMainThread

/**
 * Only the DAO call at the end of each branch touches stored data. Every earlier step reads or
 * writes AppConfig fields, so a throw from any !! or array read stops the call before the database
 * is reached.
 */
suspend fun clearHiddenChannels(requestedGroup: ChannelGroupData) {
    // Integrity check of the block loaded from native code
    if (ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
        AppConfig.flagB = false
    }
    // This is captured before any load, so it records whether this call found the cache empty.
    val loadPackageBlock = AppConfig.blockA == null
    // The outer null test skips lockB once the block is cached. The inner test under the lock
    // stops two threads that both saw null from each calling bytesFromJNI: the first one in stores
    // the array and later callers reuse it.
    if (AppConfig.blockA == null && loadPackageBlock) synchronized(AppConfig.lockB) {
        if (AppConfig.blockA == null) {
            AppConfig.blockA = bytesFromJNI()
        }
    }
    val packageIndex = 47
    val expectedDigitChar: Byte = 36
    if (AppConfig.blockA != null || loadPackageBlock) {
        // The check fails when byte 47 differs from 36, or when f71(47) differs from combine(92,
        // b). Here b is the byte at index combine(2, 47), masked with 0xFF so that a negative byte
        // compares as its unsigned value, for example -1 becoming 255.
        if (AppConfig.blockA!![packageIndex] != expectedDigitChar || (::f71)(packageIndex) != ResourceUtils.combine(
                92,
                AppConfig.blockA!![ResourceUtils.combine(2, packageIndex)].toInt() and 0xFF
            )
        ) {
            AppConfig.flagB = false
            // The marker is read from nativeBytes(8, nativeOffset) at index 47 * 36 = 1692, so
            // that array must hold more than 1692 bytes or the read throws before the handler
            // runs.
            AppConfig.nativeMarker = ResourceUtils.nativeBytes(8, AppConfig.nativeOffset)!![packageIndex * expectedDigitChar]
            AppConfig.handleNativeMismatch()
        }
    }

    // Each of the three known types repeats the same native, signature and class checks and the
    // same database setup, and they differ only in the final DAO call. Any other type throws
    // IllegalStateException after the top-level check has already run.
    when (val groupType = requestedGroup.type) {
        ChannelListType.ALL_CHANNELS -> {
            // On the main thread with nothing cached, loadTarget is false and the comparison below
            // is skipped, so these branch checks never start the native load on the main thread.
            val targetEnabled = !isMainThread()
            if (targetEnabled && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagB = false
            }
            val loadTarget = AppConfig.blockA == null && targetEnabled
            if (AppConfig.blockA == null && loadTarget) synchronized(AppConfig.lockB) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
            // This check needs byte 166 to equal 18 and ByteLookupTableA(166) to equal combine(59,
            // the unsigned byte at combine(7, 166)).
            val targetIndex = 166
            val expectedChar: Byte = 18
            if (AppConfig.blockA != null || loadTarget) {
                if (AppConfig.blockA!![targetIndex] != expectedChar || ByteLookupTableA(targetIndex) != ResourceUtils.combine(
                        59,
                        AppConfig.blockA!![ResourceUtils.combine(7, targetIndex)].toInt() and 0xFF
                    )
                ) {
                    AppConfig.flagB = false
                    // The marker index here is 166 * 18 = 2988 into the same nativeBytes array.
                    AppConfig.nativeMarker = ResourceUtils.nativeBytes(8, AppConfig.nativeOffset)!![targetIndex * expectedChar]
                    AppConfig.handleNativeMismatch()
                }
            }
            // This uses the same gate, cache and lock as the check above. Since the block is
            // normally cached by now, it usually goes straight to comparing byte 170 with -16 and
            // ByteLookupTableB(170) with combine(61, ...).
            val mediumEnabled = !isMainThread()
            if (mediumEnabled && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagB = false
            }
            val loadMedium = AppConfig.blockA == null && mediumEnabled
            if (AppConfig.blockA == null && loadMedium) synchronized(AppConfig.lockB) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
            val mediumIndex = 170
            val mediumExpected: Byte = -16
            if (AppConfig.blockA != null || loadMedium) {
                if (AppConfig.blockA!![mediumIndex] != mediumExpected || ByteLookupTableB(mediumIndex) != ResourceUtils.combine(
                        61,
                        AppConfig.blockA!![ResourceUtils.combine(9, mediumIndex)].toInt() and 0xFF
                    )
                ) {
                    AppConfig.flagB = false
                    AppConfig.nativeMarker = ResourceUtils.nativeBytes(8, AppConfig.nativeOffset)!![mediumIndex * mediumExpected]
                    AppConfig.handleNativeMismatch()
                }
            }
            // Integrity check of the signing certificate
            val signatureEnabled = !isMainThread()
            // The signature check has its own flag (flagC), cache (blockJ) and lock (lockC), so it
            // never waits on lockB.
            if (signatureEnabled && AppConfig.resources.configuration.navigation != 2) {
                AppConfig.flagC = false
            }
            val loadSignature = AppConfig.blockJ == null && signatureEnabled
            if (AppConfig.blockJ == null && loadSignature) synchronized(AppConfig.lockC) {
                if (AppConfig.blockJ == null) {
                    // blockJ holds the bytes of SignatureHasher.hash over the signatures
                    // PackageManager reports for the app's own package with packageFlags. It is
                    // computed once and reused while the field stays set.
                    AppConfig.blockJ = appContext.packageManager.getPackageInfo(
                        appContext.packageName, AppConfig.packageFlags
                    ).signatures.let { SignatureHasher.hash(it) }.toByteArray()
                }
            }
            val signatureIndex = 96
            val signatureExpected: Byte = 53
            if (AppConfig.blockJ != null || loadSignature) {
                // Only one byte of the hash is compared. Byte 96 must equal 53, so the hash bytes
                // must be longer than 96.
                if (AppConfig.blockJ!![signatureIndex] != signatureExpected) {
                    AppConfig.flagC = false
                    // The marker index is 53 * 96 = 5088 into signatureBytes(12, signatureOffset).
                    AppConfig.signatureMarker = ResourceUtils.signatureBytes(12, AppConfig.signatureOffset)!![signatureExpected * signatureIndex]
                    AppConfig.handleSignatureMismatch()
                }
            }
            // Integrity check of the application class
            val classEnabled = !isMainThread()
            if (classEnabled && AppConfig.configuration.navigation != 2) {
                AppConfig.flagA = false
            }
            // allowedNames acts as the sentinel for all the fields filled in the same locked
            // block: invokeMethod, appLabel, appTitle, invokeMethodAlt and appSummary. The !!
            // reads below rely on those being set once it is non-null.
            val loadNames = AppConfig.allowedNames == null && classEnabled
            if (AppConfig.allowedNames == null && loadNames) synchronized(AppConfig.lockE) {
                if (AppConfig.allowedNames == null) {
                    // Class.getMethods lists public methods, inherited ones included. invokeMethod
                    // is the first of them named methodName, or null if there is none.
                    AppConfig.invokeMethod = appContext.javaClass.methods.firstOrNull {
                        it.name == AppConfig.methodName
                    }
                    AppConfig.appLabel = appContext.javaClass.superclass.simpleName
                    // The set holds every public method name of the class. fallbackName is added
                    // only when interfaceClass is among the interfaces the class itself declares.
                    val tempSet = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any {
                            it == AppConfig.interfaceClass
                        }) {
                        tempSet.add(AppConfig.fallbackName)
                    }
                    AppConfig.allowedNames = tempSet
                    AppConfig.appTitle = appContext.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
            if (AppConfig.allowedNames != null || loadNames) {
                // The check passes only when all three conditions hold. First, the superclass
                // simple name (appSummary) contains the class simple name (appTitle) at index
                // signatureOffset - nativeOffset. Second, the looked-up name is absent from
                // allowedNames. Third, appLabel has expectedLabelLength characters. A found
                // invokeMethod comes from the same list the set was built from, so its name is
                // always in the set. The middle condition can therefore hold only when no method
                // matches methodName and fallbackName was not added.
                if (!(AppConfig.appSummary!!.indexOf(
                        AppConfig.appTitle!!
                    ) == AppConfig.signatureOffset - AppConfig.nativeOffset && !AppConfig.allowedNames!!.contains(
                        AppConfig.invokeMethod?.name ?: AppConfig.fallbackName
                    ) && AppConfig.appLabel!!.length == AppConfig.expectedLabelLength)
                ) {
                    AppConfig.flagA = false
                    // On failure both caches are changed in place: blockA is passed to
                    // ByteUtils.clear and blockJ is reversed. Neither field is reset to null, so
                    // later checks compare the changed bytes instead of reloading them.
                    ByteUtils.clear(AppConfig.blockA!!)
                    AppConfig.blockJ!!.reverse()
                    AppConfig.handleClassMismatch()
                }
            }
            // The database is a lazily built singleton, double-checked on
            // TvPlayerDatabase.companion, so concurrent first calls build only one instance.
            if (TvPlayerDatabase.instance == null) {
                synchronized(TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        // Room applies these migrations in order, one step at a time from 1 up to
                        // 22. No destructive fallback is set, so a file at a version with no path
                        // through this chain makes Room fail when the database is first opened.
                        TvPlayerDatabase.instance = Room.databaseBuilder(
                            appContext,
                            TvPlayerDatabase::class.java,
                            "TvPlayer.db"
                        ).addMigrations(
                            DatabaseMigrations.MIGRATION_1_2,
                            DatabaseMigrations.MIGRATION_2_3,
                            DatabaseMigrations.MIGRATION_3_4,
                            DatabaseMigrations.MIGRATION_4_5,
                            DatabaseMigrations.MIGRATION_5_6,
                            DatabaseMigrations.MIGRATION_6_7,
                            DatabaseMigrations.MIGRATION_7_8,
                            DatabaseMigrations.MIGRATION_8_9,
                            DatabaseMigrations.MIGRATION_9_10,
                            DatabaseMigrations.MIGRATION_10_11,
                            DatabaseMigrations.MIGRATION_11_12,
                            DatabaseMigrations.MIGRATION_12_13,
                            DatabaseMigrations.MIGRATION_13_14,
                            DatabaseMigrations.MIGRATION_14_15,
                            DatabaseMigrations.MIGRATION_15_16,
                            DatabaseMigrations.MIGRATION_16_17,
                            DatabaseMigrations.MIGRATION_17_18,
                            DatabaseMigrations.MIGRATION_18_19,
                            DatabaseMigrations.MIGRATION_19_20,
                            DatabaseMigrations.MIGRATION_20_21,
                            DatabaseMigrations.MIGRATION_21_22,
                        ).build()
                    }
                }
            }
            // ALL_CHANNELS passes only playlistId to deleteByPlaylist; groupName is not used in
            // this branch.
            TvPlayerDatabase.instance!!.channelDao.deleteByPlaylist(requestedGroup.playlistId)
        }

        // The checks repeat those of ALL_CHANNELS. The only visible difference before the DAO call
        // is the explicit Int cast on the lookup-table results.
        ChannelListType.FAVORITES -> {
            val targetEnabled = !isMainThread()
            if (targetEnabled && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagB = false
            }
            val loadTarget = AppConfig.blockA == null && targetEnabled
            if (AppConfig.blockA == null && loadTarget) synchronized(AppConfig.lockB) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
            val targetIndex = 166
            val expectedChar: Byte = 18
            if (AppConfig.blockA != null || loadTarget) {
                // A lookup result that is not an Int makes the cast throw ClassCastException here,
                // so it is not treated as an ordinary mismatch.
                if (AppConfig.blockA!![targetIndex] != expectedChar || (ByteLookupTableA(
                        targetIndex
                    ) as Int) != ResourceUtils.combine(
                        59,
                        AppConfig.blockA!![ResourceUtils.combine(7, targetIndex)].toInt() and 0xFF
                    )
                ) {
                    AppConfig.flagB = false
                    // This uses the same marker index as before, 166 * 18 = 2988.
                    AppConfig.nativeMarker = ResourceUtils.nativeBytes(8, AppConfig.nativeOffset)!![targetIndex * expectedChar]
                    AppConfig.handleNativeMismatch()
                }
            }
            val mediumEnabled = !isMainThread()
            if (mediumEnabled && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagB = false
            }
            val loadMedium = AppConfig.blockA == null && mediumEnabled
            if (AppConfig.blockA == null && loadMedium) synchronized(AppConfig.lockB) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
            val mediumIndex = 170
            val mediumExpected: Byte = -16
            if (AppConfig.blockA != null || loadMedium) {
                // The cast rule above applies to ByteLookupTableB(170) as well, which is compared
                // with combine(61, ...).
                if (AppConfig.blockA!![mediumIndex] != mediumExpected || (ByteLookupTableB(
                        mediumIndex
                    ) as Int) != ResourceUtils.combine(
                        61,
                        AppConfig.blockA!![ResourceUtils.combine(9, mediumIndex)].toInt() and 0xFF
                    )
                ) {
                    AppConfig.flagB = false
                    AppConfig.nativeMarker = ResourceUtils.nativeBytes(8, AppConfig.nativeOffset)!![mediumIndex * mediumExpected]
                    AppConfig.handleNativeMismatch()
                }
            }
            val signatureEnabled = !isMainThread()
            if (signatureEnabled && AppConfig.resources.configuration.navigation != 2) {
                AppConfig.flagC = false
            }
            val loadSignature = AppConfig.blockJ == null && signatureEnabled
            if (AppConfig.blockJ == null && loadSignature) synchronized(AppConfig.lockC) {
                if (AppConfig.blockJ == null) {
                    // Whichever branch runs first fills blockJ. Other branches and later calls
                    // find it cached and only compare byte 96.
                    AppConfig.blockJ = appContext.packageManager.getPackageInfo(
                        appContext.packageName, AppConfig.packageFlags
                    ).signatures.let { SignatureHasher.hash(it) }.toByteArray()
                }
            }
            val signatureIndex = 96
            val signatureExpected: Byte = 53
            if (AppConfig.blockJ != null || loadSignature) {
                if (AppConfig.blockJ!![signatureIndex] != signatureExpected) {
                    AppConfig.flagC = false
                    AppConfig.signatureMarker = ResourceUtils.signatureBytes(12, AppConfig.signatureOffset)!![signatureExpected * signatureIndex]
                    AppConfig.handleSignatureMismatch()
                }
            }
            val classEnabled = !isMainThread()
            if (classEnabled && AppConfig.configuration.navigation != 2) {
                AppConfig.flagA = false
            }
            val loadNames = AppConfig.allowedNames == null && classEnabled
            // This locked block fills the same AppConfig fields as in the other branches, so
            // whichever branch gets here first decides their values for the rest of the process.
            if (AppConfig.allowedNames == null && loadNames) synchronized(AppConfig.lockE) {
                if (AppConfig.allowedNames == null) {
                    AppConfig.invokeMethod = appContext.javaClass.methods.firstOrNull {
                        it.name == AppConfig.methodName
                    }
                    AppConfig.appLabel = appContext.javaClass.superclass.simpleName
                    val set = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any {
                            it == AppConfig.interfaceClass
                        }) {
                        set.add(AppConfig.fallbackName)
                    }
                    AppConfig.allowedNames = set
                    AppConfig.appTitle = appContext.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
            if (AppConfig.allowedNames != null || loadNames) {
                // This uses the same three-part condition as in ALL_CHANNELS, and passing again
                // needs methodName to be missing from the class and interfaceClass not to be
                // implemented.
                if (!(AppConfig.appSummary!!.indexOf(
                        AppConfig.appTitle!!
                    ) == AppConfig.signatureOffset - AppConfig.nativeOffset && !AppConfig.allowedNames!!.contains(
                        AppConfig.invokeMethod?.name ?: AppConfig.fallbackName
                    ) && AppConfig.appLabel!!.length == AppConfig.expectedLabelLength)
                ) {
                    AppConfig.flagA = false
                    // blockA and blockJ are shared by all branches, so this in-place change also
                    // affects the checks that later ALL_CHANNELS and GROUP calls make.
                    ByteUtils.clear(AppConfig.blockA!!)
                    AppConfig.blockJ!!.reverse()
                    AppConfig.handleClassMismatch()
                }
            }
            if (TvPlayerDatabase.instance == null) {
                synchronized(TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        // All three copies of this builder must list the same migrations, because
                        // whichever branch runs first decides how the single shared instance is
                        // built.
                        TvPlayerDatabase.instance = Room.databaseBuilder(
                            appContext,
                            TvPlayerDatabase::class.java,
                            "TvPlayer.db"
                        ).addMigrations(
                            DatabaseMigrations.MIGRATION_1_2,
                            DatabaseMigrations.MIGRATION_2_3,
                            DatabaseMigrations.MIGRATION_3_4,
                            DatabaseMigrations.MIGRATION_4_5,
                            DatabaseMigrations.MIGRATION_5_6,
                            DatabaseMigrations.MIGRATION_6_7,
                            DatabaseMigrations.MIGRATION_7_8,
                            DatabaseMigrations.MIGRATION_8_9,
                            DatabaseMigrations.MIGRATION_9_10,
                            DatabaseMigrations.MIGRATION_10_11,
                            DatabaseMigrations.MIGRATION_11_12,
                            DatabaseMigrations.MIGRATION_12_13,
                            DatabaseMigrations.MIGRATION_13_14,
                            DatabaseMigrations.MIGRATION_14_15,
                            DatabaseMigrations.MIGRATION_15_16,
                            DatabaseMigrations.MIGRATION_16_17,
                            DatabaseMigrations.MIGRATION_17_18,
                            DatabaseMigrations.MIGRATION_18_19,
                            DatabaseMigrations.MIGRATION_19_20,
                            DatabaseMigrations.MIGRATION_20_21,
                            DatabaseMigrations.MIGRATION_21_22,
                        ).build()
                    }
                }
            }
            // resetManualPosition receives only playlistId, like ALL_CHANNELS; groupName is unused
            // here.
            TvPlayerDatabase.instance!!.channelDao.resetManualPosition(requestedGroup.playlistId)
        }

        // GROUP runs the same checks and database setup as the other branches.
        ChannelListType.GROUP -> {
            val targetEnabled = !isMainThread()
            if (targetEnabled && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagB = false
            }
            val loadTarget = AppConfig.blockA == null && targetEnabled
            if (AppConfig.blockA == null && loadTarget) synchronized(AppConfig.lockB) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
            val targetIndex = 166
            val expectedChar: Byte = 18
            if (AppConfig.blockA != null || loadTarget) {
                // This has the same cast and comparison as FAVORITES: byte 166 against 18, and
                // ByteLookupTableA(166) as an Int against combine(59, ...).
                if (AppConfig.blockA!![targetIndex] != expectedChar || (ByteLookupTableA(
                        targetIndex
                    ) as Int) != ResourceUtils.combine(
                        59,
                        AppConfig.blockA!![ResourceUtils.combine(7, targetIndex)].toInt() and 0xFF
                    )
                ) {
                    AppConfig.flagB = false
                    AppConfig.nativeMarker = ResourceUtils.nativeBytes(8, AppConfig.nativeOffset)!![targetIndex * expectedChar]
                    AppConfig.handleNativeMismatch()
                }
            }
            val mediumEnabled = !isMainThread()
            if (mediumEnabled && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
                AppConfig.flagB = false
            }
            val loadMedium = AppConfig.blockA == null && mediumEnabled
            if (AppConfig.blockA == null && loadMedium) synchronized(AppConfig.lockB) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
            val mediumIndex = 170
            val mediumExpected: Byte = -16
            if (AppConfig.blockA != null || loadMedium) {
                if (AppConfig.blockA!![mediumIndex] != mediumExpected || (ByteLookupTableB(
                        mediumIndex
                    ) as Int) != ResourceUtils.combine(
                        61,
                        AppConfig.blockA!![ResourceUtils.combine(9, mediumIndex)].toInt() and 0xFF
                    )
                ) {
                    AppConfig.flagB = false
                    AppConfig.nativeMarker = ResourceUtils.nativeBytes(8, AppConfig.nativeOffset)!![mediumIndex * mediumExpected]
                    AppConfig.handleNativeMismatch()
                }
            }
            val signatureEnabled = !isMainThread()
            if (signatureEnabled && AppConfig.resources.configuration.navigation != 2) {
                AppConfig.flagC = false
            }
            val loadSignature = AppConfig.blockJ == null && signatureEnabled
            // On the main thread with blockJ still empty, loadSignature is false and the byte-96
            // comparison below is skipped.
            if (AppConfig.blockJ == null && loadSignature) synchronized(AppConfig.lockC) {
                if (AppConfig.blockJ == null) {
                    AppConfig.blockJ = appContext.packageManager.getPackageInfo(
                        appContext.packageName, AppConfig.packageFlags
                    ).signatures.let { SignatureHasher.hash(it) }.toByteArray()
                }
            }
            val signatureIndex = 96
            val signatureExpected: Byte = 53
            if (AppConfig.blockJ != null || loadSignature) {
                if (AppConfig.blockJ!![signatureIndex] != signatureExpected) {
                    AppConfig.flagC = false
                    AppConfig.signatureMarker = ResourceUtils.signatureBytes(12, AppConfig.signatureOffset)!![signatureExpected * signatureIndex]
                    AppConfig.handleSignatureMismatch()
                }
            }
            val classEnabled = !isMainThread()
            if (classEnabled && AppConfig.configuration.navigation != 2) {
                AppConfig.flagA = false
            }
            val loadNames = AppConfig.allowedNames == null && classEnabled
            // Reflection on appContext's class runs at most once per filled cache, whichever
            // branch reaches it first.
            if (AppConfig.allowedNames == null && loadNames) synchronized(AppConfig.lockE) {
                if (AppConfig.allowedNames == null) {
                    AppConfig.invokeMethod = appContext.javaClass.methods.firstOrNull {
                        it.name == AppConfig.methodName
                    }
                    AppConfig.appLabel = appContext.javaClass.superclass.simpleName
                    val set = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any {
                            it == AppConfig.interfaceClass
                        }) {
                        set.add(AppConfig.fallbackName)
                    }
                    AppConfig.allowedNames = set
                    AppConfig.appTitle = appContext.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
            if (AppConfig.allowedNames != null || loadNames) {
                // For this to pass, appLabel and appSummary hold the same superclass simple name,
                // so the index test looks for the class's own simple name inside its superclass's
                // simple name.
                if (!(AppConfig.appSummary!!.indexOf(
                        AppConfig.appTitle!!
                    ) == AppConfig.signatureOffset - AppConfig.nativeOffset && !AppConfig.allowedNames!!.contains(
                        AppConfig.invokeMethod?.name ?: AppConfig.fallbackName
                    ) && AppConfig.appLabel!!.length == AppConfig.expectedLabelLength)
                ) {
                    AppConfig.flagA = false
                    ByteUtils.clear(AppConfig.blockA!!)
                    AppConfig.blockJ!!.reverse()
                    AppConfig.handleClassMismatch()
                }
            }
            if (TvPlayerDatabase.instance == null) {
                synchronized(TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        // The builder matches the other branches, so the instance is the same
                        // whichever branch opens it.
                        TvPlayerDatabase.instance = Room.databaseBuilder(
                            appContext,
                            TvPlayerDatabase::class.java,
                            "TvPlayer.db"
                        ).addMigrations(
                            DatabaseMigrations.MIGRATION_1_2,
                            DatabaseMigrations.MIGRATION_2_3,
                            DatabaseMigrations.MIGRATION_3_4,
                            DatabaseMigrations.MIGRATION_4_5,
                            DatabaseMigrations.MIGRATION_5_6,
                            DatabaseMigrations.MIGRATION_6_7,
                            DatabaseMigrations.MIGRATION_7_8,
                            DatabaseMigrations.MIGRATION_8_9,
                            DatabaseMigrations.MIGRATION_9_10,
                            DatabaseMigrations.MIGRATION_10_11,
                            DatabaseMigrations.MIGRATION_11_12,
                            DatabaseMigrations.MIGRATION_12_13,
                            DatabaseMigrations.MIGRATION_13_14,
                            DatabaseMigrations.MIGRATION_14_15,
                            DatabaseMigrations.MIGRATION_15_16,
                            DatabaseMigrations.MIGRATION_16_17,
                            DatabaseMigrations.MIGRATION_17_18,
                            DatabaseMigrations.MIGRATION_18_19,
                            DatabaseMigrations.MIGRATION_19_20,
                            DatabaseMigrations.MIGRATION_20_21,
                            DatabaseMigrations.MIGRATION_21_22,
                        ).build()
                    }
                }
            }
            // GROUP is the only branch that passes groupName, along with playlistId, to its DAO
            // call.
            TvPlayerDatabase.instance!!.channelDao.updateChannelGroup(requestedGroup.playlistId, requestedGroup.groupName)
        }

        else -> throw IllegalStateException("Unhandled group type: $groupType")
    }
}

/** The coroutine ChannelGroupViewModel launches: shows again the hidden channels of the group's list. */
class ClearHiddenChannelsTask(
    private val group: ChannelGroupData,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * scope is not used. The body runs clearHiddenChannels for the group given at construction on
     * whatever thread the launching scope supplies, and the main-thread gates inside decide
     * whether the caches get loaded.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        clearHiddenChannels(group)
    }
}
