/*
 * Runs the same four self-checks on shared AppConfig state, then reads the URL stored for one
 * source from the Room database. Each check loads its data only once, under double-checked locking
 * on its own lock, and compares selected bytes or reflected names with expected values. A mismatch
 * clears flagA, flagB or flagC and can overwrite unitShort and unitLong, which later checks read.
 * The reflection check uses those two values to work out its expected index, so the block order
 * matters. Last, the database singleton is built if needed and the DAO query's result is returned.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import java.lang.reflect.Method

class TvgSourceUrlCoroutine(private val sourceId: Long) {

    /**
     * Blocking throughout: the checks, the optional database build and the query all run on the
     * caller's thread, and the nullable DAO result is returned unchanged.
     */
    fun invokeSuspend(): String? {

        // Passo 1: verificar índice 166
        run {
            // Only a caller off the main thread may do the one-time loads in this block.
            val isBackground = !isMainThread()

            // A non-D-pad navigation mode seen from a background thread clears flagA before any
            // byte is compared.
            if (isBackground && ResourceUtils.currentConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false
            }

            // The first test avoids taking lockA once blockA exists. The repeat inside the lock
            // stops two background callers from both calling bytesFromJNI.
            val loadAllowed = AppConfig.blockA == null && isBackground
            if (AppConfig.blockA == null && loadAllowed) {
                synchronized(AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockA(bytesFromJNI())
                    }
                }
            }

            val indexA = ResourceUtils.lookupIndex(166)
            // True when blockA already exists or this call was allowed to load it; a main-thread
            // call before any load skips the comparison.
            val needCheck = AppConfig.blockA != null || loadAllowed
            if (needCheck) {
                val a = AppConfig.blockA!![indexA]
                // Needs an exact byte at indexA plus a match between table A at indexA and
                // combine(0x3B, …) of the unsigned byte at combine(0x07, indexA). The mask maps a
                // byte of -1 to 255, for example.
                if (a != 18.toByte() || (ResourceUtils.lookupByIndex(indexA, ByteLookupTableA) as Number).toInt() != ResourceUtils.combine(
                        0x3B,
                        AppConfig.blockA!![
                            ResourceUtils.combine(0x07, indexA)
                        ].toInt() and 0xFF
                    )) {
                    // On a mismatch flagA is cleared and unitShort is replaced, which shifts the
                    // unitLong - unitShort target in step 4.
                    AppConfig.flagA = false
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                    AppConfig.unitShort = AppConfig.blockA!![indexA * 18].toInt()
                }
            }
        }

        // Passo 2: verificar índice 170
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

            // Same procedure as step 1, but with key 170, table B and constants 0x3D and 0x09. A
            // failure clears the same flagA.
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

        // Passo 3: verificar assinaturas do app
        run {
            val isBackground = !isMainThread()

            // Step 3 reads AppConfig.resources directly, and this step clears flagB.
            if (isBackground && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagB = false
            }

            // blockJ is built once under lockB from the hashed signing signatures that
            // getPackageInfo reports with getPackageFlags().
            val needCheck = AppConfig.blockJ == null && isBackground
            if (AppConfig.blockJ == null && needCheck) {
                synchronized(AppConfig.lockB) {
                    if (AppConfig.blockJ == null) {
                        AppConfig.setBlockGroupB(
                            ByteUtils.hashSignatures(
                                appContext.packageManager
                                    .getPackageInfo(
                                        appContext.packageName,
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
                // A single byte is compared; on a mismatch flagB is cleared and unitLong is
                // replaced.
                if (c != 53.toByte()) {
                    AppConfig.flagB = false
                    AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
                    AppConfig.unitLong = AppConfig.blockJ!![53 * indexC].toInt()
                }
            }
        }

        // Passo 4: verificar reflexão do app
        run {
            val isBackground = !isMainThread()

            if (isBackground && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagC = false
            }

            // While allowedNames is null, a background caller fills every reflection field inside
            // lockC in one pass.
            val needCheck = AppConfig.allowedNames == null && isBackground
            if (AppConfig.allowedNames == null && needCheck) {
                synchronized(AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        // 3.1 obter método de invocação
                        val context = appContext
                        val appClass = context.javaClass
                        var method: Method? = null
                        // javaClass.methods includes inherited public methods; the loop stops at
                        // the first name match and leaves null if nothing matches.
                        for (m in appContext.javaClass.methods) {
                            if (m.name == AppConfig.getInvokeMethodName()) {
                                method = m
                                break
                            }
                        }
                        AppConfig.invokeMethod = method

                        // 3.2 obter nome da superclasse
                        AppConfig.appLabel = appClass.superclass.simpleName

                        // 3.3 gerar conjunto de métodos e adicionar hidden name se implementar a interface
                        val allowedSet = appContext.javaClass.methods
                            .map { it.name }
                            .toHashSet()
                        var implementsInterface = false
                        // Only interfaces declared directly on the runtime class are scanned; one
                        // inherited from a superclass does not add the hidden name.
                        for (iface in appContext.javaClass.interfaces) {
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

                        // 3.4 armazenar string de resumo e método alternativo
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                        // appSummary equals appLabel, the superclass simple name, so step 4
                        // searches for the class's own simple name inside its superclass's name.
                        AppConfig.appSummary = AppConfig.appLabel
                    }
                }
            }

            // Verificação após obter reflexões
            if (AppConfig.allowedNames != null || needCheck) {
                // All three conditions must hold. If the class is "App" and its superclass
                // "Application", indexOf gives 0, so unitLong - unitShort must be 0 too. The label
                // length must also match getAppLabelLength().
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
                    // This relies on steps 1 and 3 having filled blockA and blockJ; both are
                    // cleared through the utilities.
                    ByteUtils.clear(AppConfig.blockA!!)
                    CollectionUtils.clear(AppConfig.blockJ!!)
                }
            }
        }

        // Lazy singleton guarded by double-checked locking on the companion, so concurrent first
        // callers share one instance.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    // The migrations link every version from 1 to 22. A missing step would make
                    // Room throw IllegalStateException on open for installs at that version,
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

        // Returns the DAO's nullable result as is; no check failure above stops this query from
        // running.
        return database.tvgSourceDao.getUrlById(sourceId)

    }
}
