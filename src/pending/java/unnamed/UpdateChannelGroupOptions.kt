/*
 * Runs a series of integrity checks and then writes a channel group options record through the
 * Room database's dao2. Each check fills a shared cache in AppConfig once: a byte block from
 * native code, bytes built from the package signatures, or reflection data about the application
 * context class. The fill happens under its own lock with a second null test. Each check then
 * compares chosen entries with expected values, and a mismatch clears one AppConfig flag and
 * stores a derived value. The later repeats fill their cache only off the main thread, and the
 * insert at the end runs whatever the flags hold.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f102
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the native data, the package signature and the application context class
 * before storing the channel group options in the database.
 */
suspend fun CoroutineScope.updateChannelGroupOptions(group: ChannelGroupOptions) {
    // Any navigation mode other than D-pad clears flagA before the native byte check runs.
    if (AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    run {
        // This is captured before the lock, so it is true only when blockA was empty on entry, and
        // it lets the comparison below run for the call that does the filling.
        val createdResult = AppConfig.blockA == null
        if (AppConfig.blockA == null && createdResult) {
            // Testing again inside lockA keeps a thread that waited on the lock from refilling
            // blockA after another thread has already filled it.
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null)
                    AppConfig.blockA = bytesFromJNI()
            }
        }
        if (AppConfig.blockA != null || createdResult) {
            // There are two tests: the byte at index 20 against a fixed value, and f102(20)
            // against mix(86, ...) of the byte at index mix(2, 20). The byte is masked with 255 so
            // it is read as 0..255, so a stored -1 becomes 255.
            if (AppConfig.blockA!![20] != 21.toByte() ||
                (::f102)(20) != ResourceUtils.mix(86, AppConfig.blockA!![ResourceUtils.mix(2, 20)].toInt() and 255)) {
                AppConfig.flagA = false
                // On a mismatch, checkByte takes the entry of unpackBytes(8, unitShort) at index
                // 20 * 21 = 420.
                AppConfig.checkByte = ResourceUtils.unpackBytes(8, AppConfig.unitShort)!![20 * 21]
                AppConfig.flagA
            }
        }
    }

    // This navigation test reads AppConfig.resources instead of the context's resources, and it
    // clears flagB, which belongs to the signature check.
    if (AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }

    run {
        val createdResult = AppConfig.blockJ == null
        if (AppConfig.blockJ == null && createdResult) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    val packageManager = AppContextHolder.context.packageManager
                    // blockJ holds the signatures from this package's own PackageInfo, fetched
                    // with signatureFlags and flattened by ByteUtils.toBytes.
                    AppConfig.blockJ = ByteUtils.toBytes(
                        packageManager.getPackageInfo(
                            AppContextHolder.context.packageName,
                            AppConfig.signatureFlags
                        ).signatures
                    ).toByteArray()
                }
            }
        }

        if (AppConfig.blockJ != null || createdResult) {
            // Only one signature byte, at index 178, is compared here.
            if (AppConfig.blockJ!![178] != (-97).toByte()) {
                AppConfig.flagB = false
                AppConfig.checkByteAlt = ResourceUtils.decodeBytes(12, AppConfig.unitLong)!![178 * -97]
                AppConfig.flagD
            }
        }
    }

    // This navigation test uses AppConfig.configuration and clears flagC, which belongs to the
    // context class check.
    if (AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }

    run {
        val createdResult = AppConfig.allowedNames == null
        if (AppConfig.allowedNames == null && createdResult) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val appContext: Context = AppContextHolder.context
                    // invokeMethod is the first public method, inherited ones included, whose name
                    // equals methodName, or null when none matches.
                    AppConfig.invokeMethod =
                        appContext.javaClass.methods.firstOrNull { it.name == AppConfig.methodName }
                    AppConfig.superName = appContext.javaClass.superclass.simpleName
                    AppConfig.allowedNames = CollectionUtils.toHashSet(
                        appContext.javaClass.methods.map { it.name }
                    ).apply {
                        // Class.interfaces lists only the interfaces the context class declares
                        // directly, so one inherited from a superclass does not add fallbackName.
                        if (appContext.javaClass.interfaces.any { it == AppConfig.interfaceName })
                            add(AppConfig.fallbackName)
                    }
                    AppConfig.appTitle = appContext.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    // appSummary starts as a copy of appLabel, so the indexOf test below searches
                    // the label for the class's simple name.
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }

        if (AppConfig.allowedNames != null || createdResult) {
            // The check fails if any one of three holds: appTitle is not at position unitLong -
            // unitShort in appSummary (indexOf gives -1 when absent), allowedNames contains
            // lookupName, or appLabel's length differs from appLabelLength.
            if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort ||
                AppConfig.allowedNames!!.contains(AppConfig.lookupName) ||
                AppConfig.appLabel!!.length != AppConfig.appLabelLength) {
                AppConfig.flagC = false
                // On failure, after flagC is cleared, both byte caches are passed to their clear
                // helpers, so blockA and blockJ must already be filled at this point.
                ByteUtils.clear(AppConfig.blockA!!)
                CollectionUtils.clear(AppConfig.blockJ!!)
                AppConfig.flagC
            }
        }
    }

    // The checks repeat from here with other indices. On the main thread createdResult is false,
    // so an empty cache is not filled there, but a cache that is already filled is still compared.
    val notMainThread = !isMainThread()
    if (notMainThread && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    run {
        val createdResult = AppConfig.blockA == null && notMainThread
        if (AppConfig.blockA == null && createdResult) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null)
                    AppConfig.blockA = bytesFromJNI()
            }
        }

        if (AppConfig.blockA != null || createdResult) {
            // This is the same form as the first native check, at index 166 with expected byte 18,
            // using ChecksumReference and the mix keys 59 and 7.
            if (AppConfig.blockA!![166] != 18.toByte() ||
                ChecksumReference.invoke(166) != ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, 166)].toInt() and 255)) {
                AppConfig.flagA = false
                // The replacement index is 166 * 18 = 2988.
                AppConfig.checkByte = ResourceUtils.unpackBytes(8, AppConfig.unitShort)!![166 * 18]
                AppConfig.flagA
            }
        }
    }

    val contextNotMainThread = !isMainThread()
    if (contextNotMainThread && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    run {
        val createdResult = AppConfig.blockA == null && contextNotMainThread
        if (AppConfig.blockA == null && createdResult) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null)
                    AppConfig.blockA = bytesFromJNI()
            }
        }

        if (AppConfig.blockA != null || createdResult) {
            // This is the third native check, at index 170 with expected byte -16, using
            // ByteLookupTableB and the mix keys 61 and 9.
            if (AppConfig.blockA!![170] != (-16).toByte() ||
                ByteLookupTableB.invoke(170) != ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, 170)].toInt() and 255)) {
                AppConfig.flagA = false
                AppConfig.checkByte = ResourceUtils.unpackBytes(8, AppConfig.unitShort)!![170 * -16]
                AppConfig.flagA
            }
        }
    }

    val notMainThread2 = !isMainThread()
    if (notMainThread2 && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    run {
        val createdResult = AppConfig.blockJ == null && notMainThread2
        if (AppConfig.blockJ == null && createdResult) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    val packageInfo = AppContextHolder.context.packageManager.getPackageInfo(
                        AppContextHolder.context.packageName,
                        AppConfig.signatureFlags
                    )
                    AppConfig.blockJ =
                        ByteUtils.toBytes(packageInfo.signatures).toByteArray()
                }
            }
        }

        if (AppConfig.blockJ != null || createdResult) {
            // The second signature check compares the byte at index 96 with 53.
            if (AppConfig.blockJ!![96] != 53.toByte()) {
                AppConfig.flagB = false
                // On a mismatch, checkByteAlt takes the entry of decodeBytes(12, unitLong) at
                // index 96 * 53 = 5088.
                AppConfig.checkByteAlt = ResourceUtils.decodeBytes(12, AppConfig.unitLong)!![96 * 53]
                AppConfig.flagD
            }
        }
    }

    val notMainThread3 = !isMainThread()
    if (notMainThread3 && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    run {
        val createdResult = AppConfig.allowedNames == null && notMainThread3
        if (AppConfig.allowedNames == null && createdResult) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val contextClass: Class<out Context> =
                        AppContextHolder.context.javaClass
                    AppConfig.invokeMethod =
                        contextClass.methods.find { it.name == AppConfig.methodName }
                    AppConfig.superName = contextClass.superclass.simpleName
                    AppConfig.allowedNames =
                        CollectionUtils.toHashSet(contextClass.methods.map { it.name })
                            .apply {
                                val interfaces = AppContextHolder.context.javaClass.interfaces
                                if (interfaces.any { it == AppConfig.interfaceName })
                                    add(AppConfig.fallbackName)
                            }
                    AppConfig.appTitle = contextClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }

        if (AppConfig.allowedNames != null || createdResult) {
            // Unlike the first context check, this one looks up invokeMethod's own name, or
            // fallbackName when no method named methodName was found.
            if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort ||
                AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.fallbackName) ||
                AppConfig.appLabel!!.length != AppConfig.appLabelLength) {
                AppConfig.flagC = false
                ByteUtils.clear(AppConfig.blockA!!)
                CollectionUtils.clear(AppConfig.blockJ!!)
                AppConfig.flagC
            }
        }
    }

    // The database instance is obtained with the application context from AppContextHolder, and
    // group is inserted after every check has run.
    val instance = TvPlayerDatabase.getInstance(AppContextHolder.context)
    instance.dao2.insert(group)
}
