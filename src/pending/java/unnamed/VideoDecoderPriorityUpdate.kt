/*
 * Runs four guarded checks, on bytes from the native library (twice), on the app's signing
 * certificate and on the application context's class, and clears status flags in BillingManager
 * when one fails; it then writes a channel's decoder priority to the database. Each check fills a
 * BillingManager cache lazily under a lock and then compares values read from it. The class check
 * reads nativeMarker and signatureMarker as left by the earlier checks, so the steps must stay in
 * this order. The database is opened lazily with the same locking pattern before the update runs
 * in a transaction.
 */
package unnamed

import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

/**
 * A null priority is written as SQL NULL to the first statement parameter, and channelId is bound
 * to the second.
 */
private suspend fun setVideoDecoderPriority(channelId: Long, priority: Int?) {
    // First check of the bytes returned by the native library
    val aspectRatio = !isMainThread()

    // 2 = Configuration.NAVIGATION_DPAD
    if (aspectRatio && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
        // Flags are only ever cleared here; nothing in this function sets them back to true.
        BillingManager.nativeCheckOk = false
    }

    // True only off the main thread with an empty cache, so a call on the main thread never fills
    // the cache and skips the comparison below while the cache is still null.
    val updatedOverview = BillingManager.aspectRatio == null && aspectRatio

    // Double-checked locking: the outer test avoids taking the lock once the cache is set, and the
    // inner test makes sure only one thread calls bytesFromJNI even if several passed the outer
    // test.
    if (updatedOverview && BillingManager.aspectRatio == null) {
        synchronized(BillingManager.navigationController) {
            if (BillingManager.aspectRatio == null) {
                val customMarker = bytesFromJNI()
                BillingManager.aspectRatio = customMarker
            }
        }
    }
    val updatedOverview1 = ResourceUtils.decodeIndex(166)

    // Entered when the cache is set or was just filled on this call.
    if (BillingManager.aspectRatio != null || updatedOverview) {
        // The check fails if either the fixed byte comparison or the lookup/combine comparison
        // does not match.
        if (BillingManager.aspectRatio!![updatedOverview1] != 18.toByte() ||
            (ResourceUtils.lookup(updatedOverview1, PrimaryIndexFunction.INSTANCE) as Number).toInt() !=
            ResourceUtils.combine(
                59,
                BillingManager.aspectRatio!![ResourceUtils.combine(7, updatedOverview1)].toInt() and 0xff
            )
        ) {
            BillingManager.nativeCheckOk = false

            val marker = BillingManager.nativeMarker
            BillingManager.nativeMarker = marker / (marker - 8)

            // nativeMarker ends up holding a cached byte, and the class check later subtracts it
            // from signatureMarker.
            BillingManager.nativeMarker = BillingManager.aspectRatio!![updatedOverview1 * 18].toInt()
        }
    }

    // Second check of the bytes returned by the native library
    val updatedCryptography = !isMainThread()

    // Same steps as the first check, but with a different decoded index, constants and lookup
    // function.
    if (updatedCryptography && ResourceUtils.appConfiguration("appContext.resources").navigation != 2) {
        BillingManager.nativeCheckOk = false
    }

    val updatedOverview3 = BillingManager.aspectRatio == null && updatedCryptography

    if (updatedOverview3 && BillingManager.aspectRatio == null) {
        synchronized(BillingManager.navigationController) {
            if (BillingManager.aspectRatio == null) {
                val customMarker1 = bytesFromJNI()
                BillingManager.aspectRatio = customMarker1
            }
        }
    }
    val updatedOverview4 = ResourceUtils.decodeIndex(170)

    if (BillingManager.aspectRatio != null || updatedOverview3) {
        if (BillingManager.aspectRatio!![updatedOverview4] != (-16).toByte() ||
            (ResourceUtils.lookup(updatedOverview4, SecondaryIndexFunction.INSTANCE) as Number).toInt() !=
            ResourceUtils.combine(
                61,
                BillingManager.aspectRatio!![ResourceUtils.combine(9, updatedOverview4)].toInt() and 0xff
            )
        ) {
            BillingManager.nativeCheckOk = false

            val marker = BillingManager.nativeMarker
            BillingManager.nativeMarker = marker / (marker - 8)

            // This overwrites whatever the first check left in nativeMarker.
            BillingManager.nativeMarker = BillingManager.aspectRatio!![updatedOverview4 * -16].toInt()
        }
    }

    // Check of the app's signing certificate
    val updatedOverview7 = !isMainThread()

    // This check reads navigation from BillingManager.resources and clears signatureCheckOk
    // instead.
    if (updatedOverview7 && BillingManager.resources.configuration.navigation != 2) {
        BillingManager.signatureCheckOk = false
    }

    val updatedOverview8 = BillingManager.showScrollbars == null && updatedOverview7

    if (updatedOverview8 && BillingManager.showScrollbars == null) {
        synchronized(BillingManager.navigationMarkers) {
            if (BillingManager.showScrollbars == null) {
                // Fetches the package's signatures using the flags from signatureFlags(); one
                // element is turned into bytes and cached in showScrollbars.
                val pageBackground = appContext.packageManager
                    .getPackageInfo(
                        appContext.packageName,
                        BillingManager.signatureFlags()
                    )
                    .signatures

                val keytoolExe = KotlinHelpers.elementOf(pageBackground).toByteArray()
                BillingManager.showScrollbars = keytoolExe
            }
        }
    }
    val updatedOverview9 = ResourceUtils.decodeIndex(96)

    if (BillingManager.showScrollbars != null || updatedOverview8) {
        // A single byte comparison at the decoded index decides this check.
        if (BillingManager.showScrollbars!![updatedOverview9] != 53.toByte()) {
            BillingManager.signatureCheckOk = false

            val marker = BillingManager.signatureMarker
            BillingManager.signatureMarker = marker / (marker - 12)

            BillingManager.signatureMarker = BillingManager.showScrollbars!![53 * updatedOverview9].toInt()
        }
    }

    // Check of the application context class
    val aspectRatioMarker = !isMainThread()

    // This check clears classCheckOk, and its result also depends on the markers set by the
    // earlier checks.
    if (aspectRatioMarker && BillingManager.configuration.navigation != 2) {
        BillingManager.classCheckOk = false
    }

    val unsafeValue = BillingManager.specialEffects == null && aspectRatioMarker

    if (unsafeValue && BillingManager.specialEffects == null) {
        synchronized(BillingManager.stackItems) {
            if (BillingManager.specialEffects == null) {
                val context = appContext
                val frameParameters = context.javaClass

                // Holds the first public method whose name equals modulePin(), or null if there is
                // none.
                val customMarker2 = appContext.javaClass.methods.firstOrNull {
                    it.name == BillingManager.modulePin()
                }
                BillingManager.clearHandlers = customMarker2

                BillingManager.superclassName = frameParameters.superclass.simpleName

                // Collects the names of all public methods, plus lookAttribute() when the class
                // implements the interface from getManifestPredicate().
                val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()

                val updatedOverview14 = appContext.javaClass.interfaces.any {
                    it == BillingManager.getManifestPredicate()
                }

                if (updatedOverview14) {
                    methodNames.add(BillingManager.lookAttribute())
                }

                BillingManager.specialEffects = methodNames
                BillingManager.contextClassName = context.javaClass.simpleName
                BillingManager.checkedMethod = BillingManager.clearHandlers
                BillingManager.checkedSuperclassName = BillingManager.superclassName
            }
        }
    }

    if (BillingManager.specialEffects != null || unsafeValue) {
        // These fields are set in the same locked block that fills specialEffects.
        val checkedName = BillingManager.checkedSuperclassName!!
        val contextName = BillingManager.contextClassName!!

        // indexOf gives -1 when contextName does not occur in the superclass name. For example,
        // with "BaseApp" and "App" the result is 4, so signatureMarker minus nativeMarker must
        // equal 4 to go on.
        val passed = if (checkedName.indexOf(contextName) ==
            BillingManager.signatureMarker - BillingManager.nativeMarker
        ) {
            val names = BillingManager.specialEffects!!
            val name = BillingManager.clearHandlers?.name ?: BillingManager.lookAttribute()

            !names.contains(name) &&
                    BillingManager.superclassName!!.length == BillingManager.expectedSuperclassNameLength()
        } else {
            false
        }

        if (!passed) {
            BillingManager.classCheckOk = false
            // On failure both cached byte arrays are passed to the alter helpers, which changes
            // the data that later checks read.
            KotlinHelpers.alterBytes(BillingManager.aspectRatio!!)
            CollectionHelpers.alterByteArray(BillingManager.showScrollbars!!)
        }
    }

    // Lazily create the database
    if (TvPlayerDatabase.instance == null) {
        // The lock is the TvPlayerDatabase object itself, and the inner null test keeps the
        // database from being built twice.
        synchronized(TvPlayerDatabase) {
            if (TvPlayerDatabase.instance == null) {
                val builder = MediaSessionCompat.`֏`(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                // The migrations are registered so that a database file with an older schema is
                // upgraded instead of failing to open.
                builder.addMigrations(
                    Migrations.MIGRATION_1, Migrations.MIGRATION_2, Migrations.MIGRATION_3,
                    Migrations.MIGRATION_4, Migrations.MIGRATION_5, Migrations.MIGRATION_6,
                    Migrations.MIGRATION_7, Migrations.MIGRATION_8, Migrations.MIGRATION_9,
                    Migrations.MIGRATION_10, Migrations.MIGRATION_11, Migrations.MIGRATION_12,
                    Migrations.MIGRATION_13, Migrations.MIGRATION_14, Migrations.MIGRATION_15,
                    Migrations.MIGRATION_16, Migrations.MIGRATION_17, Migrations.MIGRATION_18,
                    Migrations.MIGRATION_19
                )
                TvPlayerDatabase.instance = builder.build() as TvPlayerDatabase
            }
        }
    }

    // The block above has just made sure the instance is set.
    val database = TvPlayerDatabase.instance!!
    val channelDao = database.channelDao() as ChannelDaoImpl

    // Update the channel's decoder priority
    channelDao.database.assertNotSuspendingTransaction()
    // The shared statement is acquired here and released in the finally block below, whether or
    // not the update throws.
    val statement = channelDao.setVideoDecoderPriorityStatement.acquire()
    if (priority == null) {
        statement.bindNull(1)
    } else {
        statement.bindLong(1, priority.toLong())
    }
    statement.bindLong(2, channelId)
    channelDao.database.beginTransaction()
    val updateStatement = statement as SqliteStatementImpl
    try {
        updateStatement.executeUpdateDelete()
        // This is reached only if executeUpdateDelete does not throw; otherwise endTransaction
        // ends the transaction without it being marked successful.
        channelDao.database.setTransactionSuccessful()
    } finally {
        channelDao.database.endTransaction()
        val sharedStatement = channelDao.setVideoDecoderPriorityStatement
        // The shared lock is released only when the acquired statement is the cached one.
        if (statement === sharedStatement.cachedStatement) {
            sharedStatement.lock.set(false)
        }
    }
}
