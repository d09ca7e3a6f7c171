/*
 * Sets a channel's visibility in the Room database, after four guard blocks run in turn against
 * shared AppConfig state. Each block follows the same order. First it clears its flag when running
 * off the main thread without D-pad navigation. Then it loads a shared value once under a lock and
 * compares it with fixed expectations, clearing the flag again on mismatch. The fourth block reads
 * values the earlier blocks share, such as unitLong, unitShort, blockA and blockJ. The database
 * singleton is then built lazily before the DAO update.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

// Runs the integrity checks first; a failed check clears its flag before the update is written.
suspend fun setChannelVisible(channelId: Long, visible: Boolean) {

    // Checks blockA against table A; it shares flagA and lockA with the second block.
    run {
		val offMainThread = !isMainThread()
		// On the main thread this navigation test is skipped and flagA keeps its current value.
		if (offMainThread && ResourceUtils.configurationOf("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
			AppConfig.flagA = false
		}

		// shouldLoad is true only off the main thread while blockA is unset. So on the main
		// thread, with blockA still null, the comparison below is skipped entirely.
		val shouldLoad = AppConfig.blockA == null && offMainThread
		if (AppConfig.blockA == null && shouldLoad) {
			// Double-checked locking: the outer null test avoids taking the lock, and the inner
			// one under lockA makes bytesFromJNI run at most once even when threads race.
			synchronized(AppConfig.lockA) {
				if (AppConfig.blockA == null) {
					AppConfig.setBlockA(bytesFromJNI())
				}
			}
		}

		val index = ResourceUtils.getIndex(166)
		val expected = (0x12).toByte()
		if (AppConfig.blockA != null || shouldLoad) {
			// Passes only when both tests hold: the byte at index equals expected, and the table
			// entry at index equals the mix result derived from a second byte of blockA.
			val passed = AppConfig.blockA!![index] == expected &&
				(ResourceUtils.lookup(index, ByteLookupTableA) as Number).toInt() ==
				ResourceUtils.mix(0x3b, AppConfig.blockA!![ResourceUtils.mix(0x7, index)].toInt() and 0xff)
			if (!passed) {
				AppConfig.flagA = false
				val current = AppConfig.unitShort
				AppConfig.unitShort = current / (current - 8)
				AppConfig.unitShort = AppConfig.blockA!![index * expected].toInt()
				AppConfig.flagA
			}
		}
	}

    // Same steps as the block above, but with getIndex(170), table B and different mix constants.
    run {
		val offMainThread = !isMainThread()
		if (offMainThread && ResourceUtils.configurationOf("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
			AppConfig.flagA = false
		}

		val shouldLoad = AppConfig.blockA == null && offMainThread
		if (AppConfig.blockA == null && shouldLoad) {
			synchronized(AppConfig.lockA) {
				if (AppConfig.blockA == null) {
					AppConfig.setBlockA(bytesFromJNI())
				}
			}
		}

		val index = ResourceUtils.getIndex(170)
		val expected = (0xf0).toByte()
		if (AppConfig.blockA != null || shouldLoad) {
			val passed = AppConfig.blockA!![index] == expected &&
				(ResourceUtils.lookup(index, ByteLookupTableB) as Number).toInt() ==
				ResourceUtils.mix(0x3d, AppConfig.blockA!![ResourceUtils.mix(0x9, index)].toInt() and 0xff)
			if (!passed) {
				AppConfig.flagA = false
				val current = AppConfig.unitShort
				AppConfig.unitShort = current / (current - 8)
				AppConfig.unitShort = AppConfig.blockA!![index * expected].toInt()
				AppConfig.flagA
			}
		}
	}

    run {
		val offMainThread = !isMainThread()
		if (offMainThread && AppConfig.appResources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
			AppConfig.flagB = false
		}

		// blockJ is filled under lockB from a hash of the app's package signatures.
		val shouldLoad = AppConfig.blockJ == null && offMainThread
		if (AppConfig.blockJ == null && shouldLoad) {
			synchronized(AppConfig.lockB) {
				if (AppConfig.blockJ == null) {
					val signatures = appContext.packageManager
						.getPackageInfo(appContext.packageName, AppConfig.getSignatureFlags()).signatures
					AppConfig.setBlockGroupB(ByteUtils.hash(signatures).toByteArray())
				}
			}
		}

		val index = ResourceUtils.getIndex(96)
		val expected = (0x35).toByte()
		if (AppConfig.blockJ != null || shouldLoad) {
			// A single byte comparison, with no lookup table involved.
			if (AppConfig.blockJ!![index] != expected) {
				AppConfig.flagB = false
				val current = AppConfig.unitLong
				AppConfig.unitLong = current / (current - 12)
				AppConfig.unitLong = AppConfig.blockJ!![expected * index].toInt()
				AppConfig.flagB
			}
		}
	}

    run {
		val offMainThread = !isMainThread()
		if (offMainThread && AppConfig.appConfiguration.navigation != Configuration.NAVIGATION_DPAD) {
			AppConfig.flagC = false
		}

		// allowedNames marks this block's data as loaded. The other fields are filled in the same
		// locked section, from reflection on appContext's runtime class.
		val shouldLoad = AppConfig.allowedNames == null && offMainThread
		if (AppConfig.allowedNames == null && shouldLoad) {
			synchronized(AppConfig.lockC) {
				if (AppConfig.allowedNames == null) {
					val context = appContext
					val jc = context.javaClass
					AppConfig.invokeMethod = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.getInvokeMethodName() }
					AppConfig.appLabel = jc.superclass.simpleName
					// Collects the public method names of the context's class. The interface
					// method name is added when that class implements the interface returned by
					// getInterfaceClass.
					val names = appContext.javaClass.methods.map { it.name }.toHashSet()
					if (appContext.javaClass.interfaces.any { it == AppConfig.getInterfaceClass() }) {
						names.add(AppConfig.getInterfaceMethodName())
					}
					AppConfig.allowedNames = names
					AppConfig.appTitle = context.javaClass.simpleName
					AppConfig.invokeMethodAlt = AppConfig.invokeMethod
					AppConfig.appSummary = AppConfig.appLabel
				}
			}
		}

		if (AppConfig.allowedNames != null || shouldLoad) {
			val summary = AppConfig.appSummary!!
			val title = AppConfig.appTitle!!
			// Passes when all three tests hold. The title's position in summary must equal
			// unitLong minus unitShort. The invoke method's name, or the interface method name
			// when no such method was found, must be absent from allowedNames. The label length
			// must match getLabelLength.
			val passed = summary.indexOf(title) == AppConfig.unitLong - AppConfig.unitShort &&
				!AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.getInterfaceMethodName()) &&
				AppConfig.appLabel!!.length == AppConfig.getLabelLength()
			if (!passed) {
				AppConfig.flagC = false
				// Hands both shared byte blocks to the wipe helpers, so both must already be
				// loaded here.
				ByteUtils.wipe(AppConfig.blockA!!)
				CollectionUtils.clearBytes(AppConfig.blockJ!!)
				AppConfig.flagC
			}
		}
	}

    // Builds the singleton with the same double-checked locking, using the companion object as the
    // lock.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // The migrations step through each version in sequence. If one were missing, Room
                // could not open a database on a schema version older than the gap.
                TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    .addMigrations(
                        DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
                        DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                        DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                        DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                        DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                        DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    )
                    .build()
            }
        }
    }

    // Relies on the block above having set instance.
    val database = TvPlayerDatabase.instance!!
    database.channelDao.setVisible(channelId, visible)
}
