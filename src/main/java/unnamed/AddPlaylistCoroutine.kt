/*
 * Adds a playlist through the Room database after a chain of checks on shared AppConfig state,
 * then reports success or failure on the main dispatcher. Four checks run first. Off the main
 * thread, each one fills a shared field once, under its own lock with a second null test inside:
 * blockA from bytesFromJNI, blockJ from a hash of the package signatures, and allowedNames with
 * related strings from reflection on the application context. Each check then compares chosen
 * bytes or names and, on mismatch, clears a flag and rewrites unitShort or unitLong. The database
 * singleton is then built once, the insert is queued as a post-open task and guide update work is
 * enqueued.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Migrations.*

suspend fun addPlaylist(playlistName: String, playlistSource: String, playlistTag: String, isEnabled: Boolean, playlistParams: M3uPlaylist, onResult: (Boolean) -> Unit) {
    // result is true only when every step through enqueueUpdateWork finishes without throwing; the
    // catch handles Exception only, so an Error still escapes the function.
    val result = try {
        // First check on the native data block
        val shouldFetch = !isMainThread()

        // On the main thread nothing is loaded here, and the blocks below run only if blockA
        // was already set.
        if (shouldFetch) {
            val localConfig = AppContextHolder.context.resources.configuration

            // Any navigation mode other than DPAD clears flagA, but execution continues.
            if (localConfig.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false
            }
        }

        // This is true only off the main thread while blockA is still null.
        val fetchPrimary = AppConfig.blockA == null && shouldFetch

        // The outer null test skips the lock in the common case; the inner test under lockA keeps
        // racing callers from calling bytesFromJNI more than once.
        if (AppConfig.blockA == null && fetchPrimary) {
            val lock = AppConfig.lockA
            synchronized(lock) {
                if (AppConfig.blockA == null) {
                    val data = bytesFromJNI()
                    AppConfig.setBlockGroupA(data)
                }
            }
        }

        // fetchPrimary implies a fetch was just attempted, so this block runs whenever blockA was,
        // or should now be, filled.
        if (AppConfig.blockA != null || fetchPrimary) {
            // The !! throws NullPointerException if blockA is still null, and the catch turns
            // that into a false result.
            val primary = AppConfig.blockA!!

            // If byte 166 is not 18, the table test is skipped and treated as passing, so the
            // mismatch branch runs on the first test alone.
            val isFirstOk = primary[166] == 18.toByte()
            val isSecondValid = if (isFirstOk) {
                // The byte at 173 is read unsigned through and 255, so a stored -1 counts as 255
                // and the expected table value becomes 59 + 255 = 314.
                ByteLookupTableA.invoke(166) == (59 + (AppConfig.blockA!![7 + 166].toInt() and 255))
            } else true

            if (!isFirstOk || !isSecondValid) {
                AppConfig.flagA = false
                // This throws ArithmeticException when unitShort is 8, since 8 / (8 - 8) divides by
                // zero.
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                // The index is 166 * 18 = 2988. If blockA is shorter, this throws
                // ArrayIndexOutOfBoundsException, and the catch turns that into a false result.
                AppConfig.unitShort = AppConfig.blockA!![166 * 18].toInt()
            }
        }

        // Second check on the native data block
        val checkThread = !isMainThread()

        // The second check repeats the first pattern, with offset 170, table B and base 61.
        if (checkThread) {
            val configuration = AppContextHolder.context.resources.configuration

            if (configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false
            }
        }

        val fetchAgain = AppConfig.blockA == null && checkThread

        if (AppConfig.blockA == null && fetchAgain) {
            val bufferLock = AppConfig.lockA
            synchronized(bufferLock) {
                if (AppConfig.blockA == null) {
                    val chunk = bytesFromJNI()
                    AppConfig.setBlockGroupA(chunk)
                }
            }
        }

        if (AppConfig.blockA != null || fetchAgain) {
            val primary = AppConfig.blockA!!

            // The || short-circuits, so ByteLookupTableB is only consulted when byte 170 equals
            // -16. Its value is compared with 61 plus the unsigned byte at 179.
            if (primary[170] != (-16).toByte() || ByteLookupTableB.invoke(170) != (61 + (AppConfig.blockA!![9 + 170].toInt() and 255))) {
                AppConfig.flagA = false
                // This throws ArithmeticException when unitShort is 8.
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![170 * (-16)].toInt()
            }
        }

        // Check on the app signature bytes
        val threadCheck = !isMainThread()

        // This check reads navigation from AppConfig.appResources rather than the context's
        // resources, and it clears flagB instead of flagA.
        if (threadCheck && AppConfig.appResources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }

        val fetchSecondary = AppConfig.blockJ == null && threadCheck

        if (AppConfig.blockJ == null && fetchSecondary) {
            val lock = AppConfig.lockB
            synchronized(lock) {
                if (AppConfig.blockJ == null) {
                    // getPackageInfo can throw NameNotFoundException; as an Exception, it ends in
                    // a false result.
                    val packageInfo = AppContextHolder.context.packageManager.getPackageInfo(AppContextHolder.context.packageName, AppConfig.getSignatureFlags())
                    val signatures = packageInfo.signatures
                    // blockJ holds the hash of the package signatures, converted with toByteArray
                    // and stored through setBlockGroupB under lockB.
                    val byteArray = ByteUtils.hash(signatures)
                    val fallbackData = byteArray.toByteArray()
                    AppConfig.setBlockGroupB(fallbackData)
                }
            }
        }

        if (AppConfig.blockJ != null || fetchSecondary) {
            val secondary = AppConfig.blockJ!!

            // Only byte 96 is compared, against 53.
            if (secondary[96] != 53.toByte()) {
                AppConfig.flagB = false
                // This throws ArithmeticException when unitLong is 12.
                AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)

                val value = AppConfig.blockJ!!

                // The index is 53 * 96 = 5088.
                AppConfig.unitLong = value[53 * 96].toInt()
            }
        }

        // Check on the application context class
        val shouldCheckConfig = !isMainThread()

        if (shouldCheckConfig && AppConfig.appConfiguration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }

        val configIntegrityCheck = AppConfig.allowedNames == null && shouldCheckConfig

        if (AppConfig.allowedNames == null && configIntegrityCheck) {
            val tertiaryLock = AppConfig.lockC
            synchronized(tertiaryLock) {
                // allowedNames, invokeMethod, appLabel, appTitle and appSummary are all assigned
                // inside this one block under lockC, so the !! reads below depend on it having run
                // once.
                if (AppConfig.allowedNames == null) {
                    val ctx = AppContextHolder.context
                    val clsRef = ctx.javaClass

                    // Class.methods lists public methods, including inherited ones. invokeMethod
                    // is the first whose name matches, or null if none does.
                    val methodsArray = AppContextHolder.context.javaClass.methods
                    val invokeTgt = methodsArray.firstOrNull {
                        it.name == AppConfig.getInvokeMethodName()
                    }
                    AppConfig.invokeMethod = invokeTgt

                    val parent = clsRef.superclass
                    // appLabel is the simple name of the context's direct superclass.
                    AppConfig.appLabel = parent.simpleName

                    val arrClasses = AppContextHolder.context.javaClass.methods
                    // Overloaded methods share a name, so the set keeps one entry per name.
                    val collectedMethods = arrClasses.map { it.name }
                    val uniqueSet = collectedMethods.toHashSet()
                    // Class.interfaces lists only interfaces declared directly by the context's
                    // class, not those of its superclasses.
                    val hasBaseInterface = AppContextHolder.context.javaClass.interfaces.any {
                        it == AppConfig.getInterfaceClass()
                    }

                    // When the context implements the tertiary interface, the name from
                    // getInterfaceMethodName is added, which makes the contains test below true for it.
                    if (hasBaseInterface) {
                        uniqueSet.add(AppConfig.getInterfaceMethodName())
                    }

                    AppConfig.allowedNames = uniqueSet
                    AppConfig.appTitle = ctx.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }

        val integrityCheckRequired = AppConfig.allowedNames != null || configIntegrityCheck

        // needsClear is false only when all three hold: the index of appTitle in appSummary equals
        // unitLong - unitShort, the looked-up method name is absent from allowedNames, and
        // appLabel has the expected length. indexOf returns -1 when the title is missing, so
        // unitLong 3 and unitShort 4 would match that case.
        val needsClear = integrityCheckRequired && !(
            AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                !AppConfig.allowedNames!!.contains(
                    AppConfig.invokeMethod?.name ?: AppConfig.getInterfaceMethodName()
                ) &&
                AppConfig.appLabel!!.length == AppConfig.getLabelLength()
            )

        if (needsClear) {
            AppConfig.flagC = false
            // If either block is still null, the !! throws and the result becomes false.
            ByteUtils.wipe(AppConfig.blockA!!)
            CollectionUtils.clearBytes(AppConfig.blockJ!!)
        }

        // Create the database once
        if (TvPlayerDatabase.instance == null) {
            // The check is double-checked on the companion object, so only one caller builds the
            // database.
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    val roomDb = Room.databaseBuilder(AppContextHolder.context, TvPlayerDatabase::class.java, "TvPlayer.db")
                        .addMigrations(
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                            MIGRATION_6_7,
                            MIGRATION_7_8,
                            MIGRATION_8_9,
                            MIGRATION_9_10,
                            MIGRATION_10_11,
                            MIGRATION_11_12,
                            MIGRATION_12_13,
                            MIGRATION_13_14,
                            MIGRATION_14_15,
                            MIGRATION_15_16,
                            MIGRATION_16_17,
                            MIGRATION_17_18,
                            MIGRATION_18_19,
                            MIGRATION_19_20,
                            MIGRATION_20_21,
                            MIGRATION_21_22
                        )
                        .build()
                    TvPlayerDatabase.instance = roomDb
                }
            }
        }

        val database = TvPlayerDatabase.instance
        // A null instance here throws, and the catch turns that into false.
        if (database == null) {
            throw NullPointerException()
        } else {
            // The insert runs as a post-open task, so a true result means it was queued, not that
            // the row was written.
            database.addPostOpenTask {
                PlaylistRepository.insertPlaylist(
                    playlistName,
                    playlistSource,
                    playlistTag,
                    isEnabled,
                    playlistParams,
                )
            }
        }

        TvGuideRepository.enqueueUpdateWork()

        true
    } catch (e: Exception) {
        // The failure is logged under the PlaylistRepository tag before false is returned.
        Logger.getLogger().error("PlaylistRepository", "Failed to add the playlist", e)
        false
    }

    // onResult is outside the try, so an exception thrown by the callback is not caught here.
    withContext(Dispatchers.Main) {
        onResult(result)
    }
}
