/*
 * Runs four self-checks against shared AppConfig state, then resets the last-channel record for
 * one channel in the Room database. Each check loads its data into AppConfig only once, using
 * double-checked locking on its own lock object. It then compares selected bytes or reflected
 * names with expected values and clears flagA, flagB or flagC when they differ. The checks share
 * blockA, blockJ, unitShort and unitLong, so the reflection check at the end depends on what the
 * earlier blocks leave behind. After the checks, the database singleton is created on first use
 * and the DAO update runs.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import java.lang.reflect.Method

class ResetLastChannelCoroutine(private val channelId: Long) {

    /**
     * Every step, including the Room write, runs directly on the calling thread. On the main
     * thread the one-time loads in each check are skipped, and a check only runs if an earlier
     * background call already filled its data.
     */
    fun invokeSuspend() {


    // Variável do valor de verificação A
      run {
        // Worked out again in each block; only a background caller may do the one-time loads
        // below.
        val isBackground = !isMainThread()

        // On a background thread, any navigation mode other than a D-pad clears flagA, whatever
        // the byte check below finds.
        if (isBackground && ResourceUtils.currentConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }

        // The null test outside and again inside synchronized(lockA) means concurrent callers load
        // blockA at most once, and a caller that loses the race sees the other caller's result.
        val loadAllowed = AppConfig.blockA == null && isBackground
        if (AppConfig.blockA == null && loadAllowed) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }

        val indexA = ResourceUtils.lookupIndex(166)
        // The check is skipped only when blockA is still null and this caller is on the main
        // thread.
        val needCheck = AppConfig.blockA != null || loadAllowed
        if (needCheck) {
            val a = AppConfig.blockA!![indexA]
            // Passing needs the byte at indexA to equal the constant, and the table entry at
            // indexA to equal combine(0x3B, …) of the unsigned byte at combine(0x07, indexA). The
            // and 0xFF turns a stored byte of -16 into 240 before it is combined.
            if (a != 18.toByte() || (ResourceUtils.lookupByIndex(indexA, ByteLookupTableA) as Number).toInt() != ResourceUtils.combine(
                    0x3B,
                    AppConfig.blockA!![
                        ResourceUtils.combine(0x07, indexA)
                    ].toInt() and 0xFF
                )) {
                // On a mismatch flagA is cleared and unitShort is overwritten, which changes the
                // unitLong - unitShort target in the reflection check.
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![indexA * 18].toInt()
            }
        }
    }

    // Variável de verificação B
      run {
        val isBackground = !isMainThread()

        if (isBackground && ResourceUtils.currentConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }

        val loadAllowed = AppConfig.blockA == null && isBackground
        if (AppConfig.blockA == null && loadAllowed) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }

        // Same steps as the block above, with lookup key 170, table B and other constants. flagA
        // is shared, so a failure here cannot be told apart from one in the first block.
        val indexB = ResourceUtils.lookupIndex(170)
        val needCheck = AppConfig.blockA != null || loadAllowed
        if (needCheck) {
            val a = AppConfig.blockA!![indexB]
            if (a != 240.toByte() || (ResourceUtils.lookupByIndex(indexB, ByteLookupTableB) as Number).toInt() != ResourceUtils.combine(
                    0x3D,
                    AppConfig.blockA!![
                        ResourceUtils.combine(0x09, indexB)
                    ].toInt() and 0xFF
                )) {
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![indexB * -16].toInt()
            }
        }
    }

    // Assinaturas do app
      run {
        val isBackground = !isMainThread()

        // This block reads AppConfig.resources directly and clears flagB instead of flagA.
        if (isBackground && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }

        // blockJ is filled once, under lockB, with the hashed package signatures fetched with
        // getPackageFlags().
        val needCheck = AppConfig.blockJ == null && isBackground
        if (AppConfig.blockJ == null && needCheck) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    AppConfig.setBlockGroupB(
                        ByteUtils.hashSignatures(
                            AppContextHolder.appContext.packageManager
                                .getPackageInfo(
                                    AppContextHolder.appContext.packageName,
                                    AppConfig.getPackageFlags()
                                ).signatures
                        ).toByteArray()
                    )
                }
            }
        }

        val indexC = ResourceUtils.lookupIndex(96)
        val needVerify = AppConfig.blockJ != null || needCheck
        if (needVerify) {
            val c = AppConfig.blockJ!![indexC]
            // Only the single byte at indexC is compared. On a mismatch flagB is cleared and
            // unitLong is overwritten.
            if (c != 53.toByte()) {
                AppConfig.flagB = false
                AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
                AppConfig.unitLong = AppConfig.blockJ!![53 * indexC].toInt()
            }
        }
    }

    // Reflexão do app
    run {
        val isBackground = !isMainThread()

        if (isBackground && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }

        // allowedNames marks this block as done; while it is null, a background caller takes lockC
        // and fills all of the reflection fields.
        val needCheck = AppConfig.allowedNames == null && isBackground
        if (AppConfig.allowedNames == null && needCheck) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    // 3.1 obter método de invocação
                    val context = AppContextHolder.appContext
                    val appClass = context.javaClass
                    var method: Method? = null
                    // Keeps the first public method, inherited ones included, whose name matches;
                    // invokeMethod stays null when none does.
                    for (m in AppContextHolder.appContext.javaClass.methods) {
                        if (m.name == AppConfig.getInvokeMethodName()) {
                            method = m
                            break
                        }
                    }
                    AppConfig.invokeMethod = method

                    // 3.2 obter nome da superclasse
                    AppConfig.appLabel = appClass.superclass.simpleName

                    // 3.3 gerar conjunto de métodos e hidden name
                    val allowedSet = AppContextHolder.appContext.javaClass.methods
                        .map { it.name }
                        .toHashSet()
                    var implementsInterface = false
                    // Class.interfaces lists only the interfaces declared directly on the runtime
                    // class, so one implemented through a superclass does not add the hidden name.
                    for (iface in AppContextHolder.appContext.javaClass.interfaces) {
                        if (iface == AppConfig.getInterfaceClass()) {
                            implementsInterface = true
                            break
                        }
                    }
                    if (implementsInterface) {
                        allowedSet.add(AppConfig.getHiddenName())
                    }
                    AppConfig.allowedNames = allowedSet
                    AppConfig.appTitle = context.javaClass.simpleName

                    // 3.4 armazenar strings de resumo e alt method
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    // appSummary is a copy of appLabel, the superclass simple name, so the later
                    // indexOf looks for the class's own simple name inside its superclass's name.
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }

        // Verificação após reflexões
        if (AppConfig.allowedNames != null || needCheck) {
            // All three conditions must hold. For example, with superclass name "Application" and
            // class name "App", indexOf returns 0, so unitLong - unitShort must also be 0. When
            // invokeMethod is null, the hidden name is looked up instead.
            val idx = AppConfig.appSummary!!
                .indexOf(AppConfig.appTitle!!) ==
                    AppConfig.unitLong - AppConfig.unitShort &&
                    !AppConfig.allowedNames!!
                        .contains(
                            (AppConfig.invokeMethod?.name) ?: AppConfig.getHiddenName()
                        ) &&
                    AppConfig.appLabel!!.length == AppConfig.getAppLabelLength()
            if (!idx) {
                AppConfig.flagC = false
                // The !! here relies on the earlier blocks having filled blockA and blockJ.
                ByteUtils.clear(AppConfig.blockA!!)
                CollectionUtils.clear(AppConfig.blockJ!!)
            }
        }
    }

    // Builds the shared TvPlayerDatabase lazily with double-checked locking on the companion, so
    // concurrent callers create at most one instance.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                val builder = Room.databaseBuilder(AppContextHolder.appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                // The chain covers every step from version 1 to 22. Room needs a path for each
                // step from the installed version, or opening fails with an IllegalStateException
                // unless destructive fallback is enabled.
                builder.addMigrations(
                    DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
                    DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                    DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                    DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                    DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                    DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                    DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                )
                TvPlayerDatabase.instance = builder.build()
            }
        }
    }
    val database = TvPlayerDatabase.instance!!

    // The update runs synchronously on the calling thread.
    database.channelDao.resetLastChannelTurnOn(channelId)
  }
}
