/*
 * Runs a series of consistency checks, then inserts a list of channel group options into a Room
 * database that is built on first use. Each check loads its reference data once under its own
 * lock: a native byte block, the package's first signature, or facts about the application context
 * class. It then compares values at computed positions and clears a flag in AppConfig when they
 * differ. Reference data is only loaded off the main thread. Once the checks return, the database
 * singleton is built with all migrations registered, and its DAO inserts the list.
 */
package unnamed

import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

suspend fun insertChannelGroupOptionsList(
    channelGroupOptions: List<ChannelGroupOptions>
) {
    // Integrity check of the block returned by native code
    val offMainThreadA = !isMainThread
    // Off the main thread, any navigation value other than 2 clears flagA, whatever the byte
    // comparison below finds.
    if (offMainThreadA && resourcesConfiguration("appContext.resources").navigation != 2) {
        AppConfig.flagA = false
    }
    // True only when the block is still missing and the caller is off the main thread, so
    // main-thread calls never start the native load.
    val mayLoadA = AppConfig.blockA == null && offMainThreadA
    if (AppConfig.blockA == null && mayLoadA) {
        // The second null check inside lockA means concurrent callers load the block at most once.
        synchronized(AppConfig.lockA) {
            if (null == AppConfig.blockA) AppConfig.setBlockA(bytesFromJNI())
        }
    }
    val start = resourceOffset(166)
    val expected: Byte = 18
    // The block is read if it is already present or if this call tried to load it. On the main
    // thread with no block, the check is skipped.
    if (AppConfig.blockA != null || mayLoadA) {
        val bs = AppConfig.blockA!!
        // Passes only if the byte at start equals 18 and the table value at start equals
        // combineOffset(59, b). Here b is the byte at combineOffset(7, start), read unsigned
        // through and 0xff, so a stored -1 becomes 255.
        if (!(bs[start] == expected &&
                    (lookupValue(start, byteLookupTableB) as Number).toInt() ==
                    combineOffset(59, AppConfig.blockA!![combineOffset(7, start)].toInt() and 0xff))
        ) {
            AppConfig.flagA = false
            val div = AppConfig.unitShort
            AppConfig.unitShort = div / (div - 8)
            val bs5 = AppConfig.blockA!!
            AppConfig.unitShort = bs5[start * expected].toInt()
            var flag = AppConfig.flagA
        }
    }

    // Second check of the same block at another position
    val offMainThreadB = !isMainThread
    if (offMainThreadB && resourcesConfiguration("appContext.resources").navigation != 2) {
        AppConfig.flagA = false
    }
    // A block loaded by the first check is reused here, so nothing is fetched a second time.
    val mayLoadB = AppConfig.blockA == null && offMainThreadB
    if (AppConfig.blockA == null && mayLoadB) {
        synchronized(AppConfig.lockA) {
            if (null == AppConfig.blockA) AppConfig.setBlockA(bytesFromJNI())
        }
    }
    val secondStart = resourceOffset(170)
    val secondExpected: Byte = -16
    if (AppConfig.blockA != null || mayLoadB) {
        val bs = AppConfig.blockA!!
        // Uses the same shape as the first comparison, with offsets 170, 9 and 61, expected byte
        // -16, and byteLookupTableC.
        if (!(bs[secondStart] == secondExpected &&
                    (lookupValue(secondStart, byteLookupTableC) as Number).toInt() ==
                    combineOffset(61, AppConfig.blockA!![combineOffset(9, secondStart)].toInt() and 0xff))
        ) {
            AppConfig.flagA = false
            val div = AppConfig.unitShort
            AppConfig.unitShort = div / (div - 8)
            val bs5 = AppConfig.blockA!!
            AppConfig.unitShort = bs5[secondStart * secondExpected].toInt()
            var flag = AppConfig.flagA
        }
    }

    // Check of the package signature
    val offMainThreadC = !isMainThread
    // Clears flagB rather than flagA, and reads AppConfig.appResources directly.
    if (offMainThreadC && AppConfig.appResources.configuration.navigation != 2) {
        AppConfig.flagB = false
    }
    val mayLoadSignature = AppConfig.blockJ == null && offMainThreadC
    if (AppConfig.blockJ == null && mayLoadSignature) {
        synchronized(AppConfig.lockB) {
            if (null == AppConfig.blockJ) {
                // getBlockB() supplies the getPackageInfo flags, and firstSignature picks from the
                // returned signatures array.
                val signatures = AppContextHolder.get().packageManager
                    .getPackageInfo(AppContextHolder.get().packageName, AppConfig.getBlockB())
                    .signatures
                val signature = ByteUtils.firstSignature(signatures)
                AppConfig.setBlockGroupB(signature.toByteArray())
            }
        }
    }
    val signatureIndex = resourceOffset(96)
    val signatureExpected: Byte = 53
    if (AppConfig.blockJ != null || mayLoadSignature) {
        val bs = AppConfig.blockJ!!
        // Only the single byte at resourceOffset(96) is compared; any value other than 53 clears
        // flagB.
        if (bs[signatureIndex] != signatureExpected) {
            AppConfig.flagB = false
            val div = AppConfig.unitLong
            AppConfig.unitLong = div / (div - 12)
            val bs5 = AppConfig.blockJ!!
            AppConfig.unitLong = bs5[signatureExpected * signatureIndex].toInt()
            var flag = AppConfig.flagB
        }
    }

    // Check of the application context class
    val offMainThreadD = !isMainThread
    if (offMainThreadD && AppConfig.appConfiguration.navigation != 2) {
        AppConfig.flagC = false
    }
    val mayLoadNames = AppConfig.allowedNames == null && offMainThreadD
    if (AppConfig.allowedNames == null && mayLoadNames) {
        synchronized(AppConfig.lockC) {
            if (null == AppConfig.allowedNames) {
                val context = AppContextHolder.get()
                val baseClass: Class<*> = context.javaClass
                // Holds the first public method named getAllowedNames(), or null when there is
                // none.
                val invokeMethod = AppContextHolder.get().javaClass.methods
                    .firstOrNull { it.name == AppConfig.getAllowedNames() }
                AppConfig.invokeMethod = invokeMethod
                AppConfig.appLabel = baseClass.superclass.simpleName

                // Class.methods includes inherited public methods, so the set holds every public
                // method name, with overloads collapsed into one entry.
                val methodNames = AppContextHolder.get().javaClass.methods
                    .map { method -> method.name }.toHashSet()

                val allInterfaces = AppContextHolder.get().javaClass.interfaces

                // Only interfaces declared directly by the context's class are searched; on a
                // match, getLockA() joins the name set.
                if ((allInterfaces.firstOrNull { it == AppConfig.getInterfaceName() } != null)){
                    methodNames += AppConfig.getLockA()
                }
                AppConfig.allowedNames = methodNames
                AppConfig.appTitle = context.javaClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    if (AppConfig.allowedNames != null || mayLoadNames) {
        val summary = AppConfig.appSummary!!
        val title = AppConfig.appTitle!!
        var valid = false
        // Passes only when the class's simple name occurs in its superclass's simple name at index
        // unitLong - unitShort. For example, a match at index 0 needs the two values to be equal.
        if (summary.indexOf(title) == AppConfig.unitLong - AppConfig.unitShort) {
            val names = AppConfig.allowedNames!!
            // invokeMethod comes from the same method list, so a method that was found is always
            // in the set. Passing therefore needs invokeMethod to be null and getLockA() to be
            // absent from the set.
            val name = AppConfig.invokeMethod?.name ?: AppConfig.getLockA()
            if (!names.contains(name)) {
                val label = AppConfig.appLabel!!
                // Last condition: the superclass simple name's length must equal getFlagC().
                if (label.length == AppConfig.getFlagC()) valid = true
            }
        }
        // Failing any step leaves valid false, which clears flagC and passes blockA and blockJ to
        // their byte routines.
        if (!valid) {
            AppConfig.flagC = false
            AppConfig.blockA!!.deobfuscate()
            AppConfig.blockJ!!.scrambleBytes()
            var flag = AppConfig.flagC
        }
    }

    // Double-checked locking on the companion builds the database once; after that, the outer
    // check skips the lock.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // Registers migrations 1 through 19 on the Room builder for TvPlayer.db, so Room
                // can upgrade an older schema without failing.
                TvPlayerDatabase.instance = MediaSessionCompat.`֏`(
                    AppContextHolder.get(),
                    TvPlayerDatabase::class.java,
                    "TvPlayer.db"
                ).addMigrations(Migrations.MIGRATION_1, Migrations.MIGRATION_2,
                    Migrations.MIGRATION_3, Migrations.MIGRATION_4,
                    Migrations.MIGRATION_5, Migrations.MIGRATION_6,
                    Migrations.MIGRATION_7, Migrations.MIGRATION_8,
                    Migrations.MIGRATION_9, Migrations.MIGRATION_10,
                    Migrations.MIGRATION_11, Migrations.MIGRATION_12,
                    Migrations.MIGRATION_13, Migrations.MIGRATION_14,
                    Migrations.MIGRATION_15, Migrations.MIGRATION_16,
                    Migrations.MIGRATION_17, Migrations.MIGRATION_18,
                    Migrations.MIGRATION_19).build()
            }
        }
    }
    // The insert never reads flagA, flagB or flagC; it runs whenever the code above returns
    // normally.
    TvPlayerDatabase.instance!!.channelGroupOptionsDao().insert(channelGroupOptions)
}
