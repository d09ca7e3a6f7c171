package unnamed

import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true only if no Exception was thrown before the catch, and the insert is only queued by
 * addPostOpenTask, so true does not mean the row is written yet.
 */
suspend fun addPlaylist(playlistName: String, playlistSource: String, playlistTag: String, isEnabled: Boolean, playlistParams: M3uPlaylist, onResult: (Boolean) -> Unit) {
    val result = try {
        // First check on the native data block
        val shouldFetch = !isMainThread()

        // On the main thread nothing is loaded here, and the blocks below run only if primaryData
        // was already set.
        if (shouldFetch) {
            val localConfig = AppContextHolder.context.resources.configuration

            if (localConfig.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false
            }
        }

        val fetchPrimary = AppConfig.primaryData == null && shouldFetch

        // The null test is repeated under lockA so that concurrent callers run bytesFromJNI at
        // most once.
        if (AppConfig.primaryData == null && fetchPrimary) {
            val lock = AppConfig.lockA
            synchronized(lock) {
                if (AppConfig.primaryData == null) {
                    val data = bytesFromJNI()
                    AppConfig.setPrimaryData(data)
                }
            }
        }

        if (AppConfig.primaryData != null || fetchPrimary) {
            // The !! throws NullPointerException if primaryData is still null, and the catch turns
            // that into a false result.
            val primary = AppConfig.primaryData!!

            val isFirstOk = primary[166] == 18.toByte()
            val isSecondValid = if (isFirstOk) {
                PrimaryIndexCheck.invoke(166) == (59 + (AppConfig.primaryData!![7 + 166].toInt() and 255))
            } else true

            if (!isFirstOk || !isSecondValid) {
                AppConfig.flagA = false
                // This throws ArithmeticException when zeroVal is 8, since 8 / (8 - 8) divides by
                // zero.
                AppConfig.zeroVal = AppConfig.zeroVal / (AppConfig.zeroVal - 8)
                // The index is 166 * 18 = 2988, which throws ArrayIndexOutOfBoundsException on a
                // shorter array.
                AppConfig.zeroVal = AppConfig.primaryData!![166 * 18].toInt()
            }
        }

        // Second check on the native data block
        val checkThread = !isMainThread()

        if (checkThread) {
            val configuration = AppContextHolder.context.resources.configuration

            if (configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false
            }
        }

        val fetchAgain = AppConfig.primaryData == null && checkThread

        if (AppConfig.primaryData == null && fetchAgain) {
            val bufferLock = AppConfig.lockA
            synchronized(bufferLock) {
                if (AppConfig.primaryData == null) {
                    val chunk = bytesFromJNI()
                    AppConfig.setPrimaryData(chunk)
                }
            }
        }

        if (AppConfig.primaryData != null || fetchAgain) {
            val primary = AppConfig.primaryData!!

            if (primary[170] != (-16).toByte() || SecondaryIndexCheck.invoke(170) != (61 + (AppConfig.primaryData!![9 + 170].toInt() and 255))) {
                AppConfig.flagA = false
                // This throws ArithmeticException when zeroVal is 8.
                AppConfig.zeroVal = AppConfig.zeroVal / (AppConfig.zeroVal - 8)
                // The index is 170 * (-16) = -2720, which is negative, so reaching this line
                // always throws ArrayIndexOutOfBoundsException.
                AppConfig.zeroVal = AppConfig.primaryData!![170 * (-16)].toInt()
            }
        }

        // Check on the app signature bytes
        val threadCheck = !isMainThread()

        if (threadCheck && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }

        val fetchSecondary = AppConfig.secondaryData == null && threadCheck

        if (AppConfig.secondaryData == null && fetchSecondary) {
            val lock = AppConfig.lockB
            synchronized(lock) {
                if (AppConfig.secondaryData == null) {
                    val packageInfo = AppContextHolder.context.packageManager.getPackageInfo(AppContextHolder.context.packageName, AppConfig.getPkgFlag())
                    val signatures = packageInfo.signatures
                    val byteArray = ByteUtils.toBytes(signatures)
                    val fallbackData = byteArray.toByteArray()
                    AppConfig.setSecondaryData(fallbackData)
                }
            }
        }

        if (AppConfig.secondaryData != null || fetchSecondary) {
            val secondary = AppConfig.secondaryData!!

            if (secondary[96] != 53.toByte()) {
                AppConfig.flagB = false
                // This throws ArithmeticException when magicVal is 12.
                AppConfig.magicVal = AppConfig.magicVal / (AppConfig.magicVal - 12)

                val value = AppConfig.secondaryData!!

                // The index is 53 * 96 = 5088.
                AppConfig.magicVal = value[53 * 96].toInt()
            }
        }

        // Check on the application context class
        val shouldCheckConfig = !isMainThread()

        if (shouldCheckConfig && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }

        val configIntegrityCheck = AppConfig.allowedNames == null && shouldCheckConfig

        if (AppConfig.allowedNames == null && configIntegrityCheck) {
            val tertiaryLock = AppConfig.lockC
            synchronized(tertiaryLock) {
                // allowedNames, interfaceVersion, revision, flavor and buildType are all assigned
                // inside this one block under lockC, so the !! reads below depend on it having run
                // once.
                if (AppConfig.allowedNames == null) {
                    val ctx = AppContextHolder.context
                    val clsRef = ctx.javaClass

                    val methodsArray = AppContextHolder.context.javaClass.methods
                    val invokeTgt = methodsArray.firstOrNull {
                        it.name == AppConfig.getInvokeHashCode()
                    }
                    AppConfig.interfaceVersion = invokeTgt

                    val parent = clsRef.superclass
                    AppConfig.revision = parent.simpleName

                    val arrClasses = AppContextHolder.context.javaClass.methods
                    val collectedMethods = arrClasses.map { it.name }
                    val uniqueSet = collectedMethods.toHashSet()
                    val hasBaseInterface = AppContextHolder.context.javaClass.interfaces.any {
                        it == AppConfig.getTertiaryInterface()
                    }

                    // When the context implements the tertiary interface, the name from
                    // getEqualsHashCode is added, which makes the contains test below true for it.
                    if (hasBaseInterface) {
                        uniqueSet.add(AppConfig.getEqualsHashCode())
                    }

                    AppConfig.allowedNames = uniqueSet
                    AppConfig.flavor = ctx.javaClass.simpleName
                    AppConfig.tertiarySignatures = AppConfig.interfaceVersion
                    AppConfig.buildType = AppConfig.revision
                }
            }
        }

        val integrityCheckRequired = AppConfig.allowedNames != null || configIntegrityCheck

        // The check passes only if all three conditions hold. If any one fails, flagC is cleared
        // and both buffers are wiped.
        val needsClear = integrityCheckRequired && !(
            AppConfig.buildType!!.indexOf(AppConfig.flavor!!) == AppConfig.magicVal - AppConfig.zeroVal &&
                !AppConfig.allowedNames!!.contains(
                    AppConfig.interfaceVersion?.name ?: AppConfig.getEqualsHashCode()
                ) &&
                AppConfig.revision!!.length == AppConfig.getClassSigExtended()
            )

        if (needsClear) {
            AppConfig.flagC = false
            // These !! throw if either buffer was never loaded, and the catch reports that as
            // false.
            ByteUtils.clear(AppConfig.primaryData!!)
            CollectionUtils.clear(AppConfig.secondaryData!!)
        }

        // Create the database once
        if (TvPlayerDatabase.instance == null) {
            // The instance is checked again under the TvPlayerDatabase monitor so that only one
            // Room database is ever built.
            synchronized(TvPlayerDatabase) {
                if (TvPlayerDatabase.instance == null) {
                    // Room needs a chain of steps from the stored version to the current one. If a
                    // step is missing, opening the database fails with no fallback set.
                    val roomDb = MediaSessionCompat.`֏`(AppContextHolder.context, TvPlayerDatabase::class.java, "TvPlayer.db")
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
                            MIGRATION_20_21
                        )
                        .build()
                    TvPlayerDatabase.instance = roomDb
                }
            }
        }

        val database = TvPlayerDatabase.instance
        if (database == null) {
            throw NullPointerException()
        } else {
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

        // This runs before the queued insert has necessarily happened.
        TvGuideRepository.enqueueUpdateWork()

        true
    } catch (e: Exception) {
        Logger.get("PlaylistRepository").e(e, "Failed to add the playlist")
        false
    }

    // The callback always runs on the main dispatcher, whether the result is true or false.
    withContext(Dispatchers.Main) {
        onResult(result)
    }
}
