/*
 * Clears Glide's memory and disk caches and the URI resolver cache in a coroutine that starts on
 * the main dispatcher. It then runs a series of checks on the IO dispatcher and rewrites a stored
 * counter. The checks compare single bytes of natively loaded blocks and of the package signing
 * data against fixed values, inspect the application context class through reflection, and read
 * characters of an in-app purchase name. Each failed check clears one of the shared AppConfig
 * flags flagA, flagB, flagC or flagD. Most blocks are loaded lazily, under a per-group lock with a
 * second null test inside it. The old counter is written back plus one only when flagA and flagB
 * hold both midway and at the end; otherwise it becomes zero.
 */
package unnamed

import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Clears the logo caches (Glide's memory and disk caches, the logos folder index) in the
 * background, on the main dispatcher as Glide's memory clear needs; forceDelay waits first.
 */
fun clearLogosCache(forceDelay: Boolean) {
    // GlobalScope ties the job to no lifecycle, so it runs on after the caller is gone. The main
    // dispatcher is required because Glide's clearMemory must be called on the main thread.
    GlobalScope.launch(Dispatchers.Main) { clearLogosCacheJob(this, forceDelay) }
}

/**
 * Очистка кэша логотипов, может выполняться с задержкой.
 */
private suspend fun clearLogosCacheJob(scope: CoroutineScope, forceDelay: Boolean) {
    // Задержка перед очисткой
    if (forceDelay) {
        // delay suspends without blocking the main thread; with forceDelay false the memory cache
        // is cleared at once.
        delay(300L)
    }

    // This runs before the dispatcher switch, while still on the main thread that clearMemory
    // requires.
    Glide.get(AppContextHolder.appContext).clearMemory()

    // Glide's clearDiskCache must not run on the main thread, hence the IO dispatcher; every later
    // step runs there too.
    withContext(Dispatchers.IO) {
        Glide.get(AppContextHolder.appContext).clearDiskCache()
        UriResolver.INSTANCE.clearCache()
        // The old counter is read before any check, so its value feeds cacheFlag3 further down.
        val cacheFlag = AppSettings.INSTANCE.clearLogosCacheCounter

        // Проверка байтов нативного блока; при несовпадении сбрасывается флаг
        val checkEnabled1 = !isMainThread()
        // Any configuration whose navigation is not NAVIGATION_DPAD clears flagA here, whatever
        // the byte comparisons below find.
        if (checkEnabled1 && ByteCheckSource.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val needsLoad1 = AppConfig.blockF == null && checkEnabled1
        // The outer null test skips taking lockA once blockF is set; the inner test under the lock
        // keeps two concurrent jobs from both calling bytesFromJNI.
        if (AppConfig.blockF == null && needsLoad1) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockF == null) {
                    AppConfig.blockF = bytesFromJNI()
                }
            }
        }
        val index0 = 57
        val expected0: Byte = -33
        // When needsLoad1 is true but blockF is still null after the load, the elvis throws
        // NullPointerException out of withContext, and the counter is never written.
        if (AppConfig.blockF != null || needsLoad1) {
            // Two tests must both pass. The byte at index0 must equal expected0, and
            // ByteLookupTableC(index0) must equal mixA(51, b). Here b is the byte at position
            // mixA(5, index0), widened to 0..255 by and 0xff; a stored -1, for example, becomes
            // 255. Either mismatch clears flagA.
            if ((AppConfig.blockF ?: throw NullPointerException())[index0] != expected0 || ByteLookupTableC(index0) != ByteCheckSource.mixA(
                    51,
                    AppConfig.blockF!![
                            ByteCheckSource.mixA(
                                5,
                                index0
                            )
                    ].toInt() and 0xff
                )
            ) {
                AppConfig.flagA = false
                // The !! throws if fetchA returns null; otherwise one byte of its result is stored
                // in checkByteA.
                AppConfig.checkByteA = ByteCheckSource.fetchA(8, AppConfig.unitShort)!![index0 * expected0]
                AppConfig.flagA
            }
        }

        // The second pass repeats the first with index3, ByteLookupTableD and mixA arguments 72
        // and 8, again clearing flagA on any mismatch.
        val checkEnabled2 = !isMainThread()
        if (checkEnabled2 && ByteCheckSource.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val needsLoad2 = AppConfig.blockF == null && checkEnabled2
        if (AppConfig.blockF == null && needsLoad2) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockF == null) {
                    AppConfig.blockF = bytesFromJNI()
                }
            }
        }
        val index3 = 12
        val expected3: Byte = 2
        if (AppConfig.blockF != null || needsLoad2) {
            if ((AppConfig.blockF ?: throw NullPointerException())[index3] != expected3 || ByteLookupTableD(index3) != ByteCheckSource.mixA(
                    72,
                    AppConfig.blockF!![
                            ByteCheckSource.mixA(
                                8,
                                index3
                            )
                    ].toInt() and 0xff
                )
            ) {
                AppConfig.flagA = false
                AppConfig.checkByteA = ByteCheckSource.fetchA(8, AppConfig.unitShort)!![index3 * expected3]
                AppConfig.flagA
            }
        }

        // Проверка подписи пакета
        val checkEnabled3 = !isMainThread()
        // This group reads resources2's configuration rather than configurationFor, and a non-DPAD
        // navigation clears flagB instead of flagA.
        if (checkEnabled3 && AppConfig.resources2.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        val needsLoad3 = AppConfig.blockA == null && checkEnabled3
        if (AppConfig.blockA == null && needsLoad3) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockA == null) {
                    // Under lockB, the signatures from getPackageInfo, fetched with
                    // packageInfoFlags, are hashed with ByteUtils.hash and the bytes are stored in
                    // blockG.
                    AppConfig.blockG =
                        ByteUtils.hash(
                            AppContextHolder.appContext.packageManager.getPackageInfo(
                                AppContextHolder.appContext.packageName,
                                AppConfig.packageInfoFlags
                            ).signatures
                        ).toByteArray()
                }
            }
        }
        val index5 = 227
        val expected5: Byte = 25
        if (AppConfig.blockA != null || needsLoad3) {
            // Only the single byte at position 227 is compared; a mismatch clears flagB.
            if ((AppConfig.blockA ?: throw NullPointerException())[index5] != expected5) {
                AppConfig.flagB = false
                AppConfig.checkByteB = ByteCheckSource.fetchB(12, AppConfig.unitLong)!![expected5 * index5]
                AppConfig.flagB
            }
        }

        // Проверка класса контекста приложения через рефлексию
        val checkEnabled4 = !isMainThread()
        // AppConfig.configuration is tested here, and a non-DPAD navigation clears flagC.
        if (checkEnabled4 && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }
        val needsLoad4 = AppConfig.allowedNames == null && checkEnabled4
        if (AppConfig.allowedNames == null && needsLoad4) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val context = AppContextHolder.appContext
                    val clazz = context.javaClass
                    // Class.methods includes inherited public methods, so this finds the first
                    // public method named methodNameCheck anywhere in the hierarchy, or null.
                    AppConfig.invokeMethodAlt = AppContextHolder.appContext.javaClass.methods.firstOrNull {
                        it.name == AppConfig.methodNameCheck
                    }
                    AppConfig.appSummary = clazz.superclass.simpleName
                    // The set holds every public method name of the context class.
                    // Class.interfaces lists only directly implemented interfaces, so extraName is
                    // added only when the class itself declares interfaceCheck.
                    val names = AppContextHolder.appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (AppContextHolder.appContext.javaClass.interfaces.any {
                            it == AppConfig.interfaceCheck
                        }) {
                        names.add(AppConfig.extraName)
                    }
                    AppConfig.allowedNames = names
                    AppConfig.appLabel = context.javaClass.simpleName
                    AppConfig.appTitle = AppConfig.invokeMethod?.name
                    // The final value of appTitle is appLabel, the context class's simple name.
                    AppConfig.appTitle = AppConfig.appLabel
                }
            }
        }
        if (AppConfig.allowedNames != null || needsLoad4) {
            // The check fails, clearing flagC and resetting blockM, blockJ and the cache, if any
            // one of three conditions holds. The first is that appTitle is not found in appSummary
            // at index unitLong - unitShort; with appSummary "BaseApp" and appTitle "App", for
            // example, indexOf gives 4. The second is that allowedNames contains the found
            // method's name, or fallbackName when no method was found. The third is that
            // appLabel's length differs from lengthCheck.
            if ((AppConfig.appSummary
                    ?: throw NullPointerException()).indexOf(
                    AppConfig.appTitle ?: throw NullPointerException(),
                    startIndex = 0,
                    ignoreCase = false
                ) != AppConfig.unitLong - AppConfig.unitShort || (AppConfig.allowedNames
                    ?: throw NullPointerException()).contains(
                    AppConfig.invokeMethodAlt?.name ?: AppConfig.fallbackName
                ) || ((AppConfig.appLabel
                    ?: throw NullPointerException()).length != AppConfig.lengthCheck)
            ) {
                AppConfig.flagC = false
                ByteUtils.reset(AppConfig.blockM ?: throw NullPointerException())
                CollectionUtils.clear(AppConfig.blockJ ?: throw NullPointerException())
                AppConfig.clearCache()
            }
        }
        // Only when this call returns true, the character at index 3 of the purchase name must
        // equal charCheckA. A missing purchase, a null name or a name under four characters also
        // clears flagD.
        if (MediaSessionCompat.ހ()) {
            val firstChar = BillingManager.instance.getInAppPurchase()
                ?.name?.getOrNull(3)
            if (firstChar == null || firstChar != AppConfig.charCheckA) {
                AppConfig.flagD = false
            }
        }
        // The counter plus one if flagA and flagB both still hold, else 1. For example, a stored 4
        // gives 5, and any earlier failure gives 1.
        val cacheFlag3 = (if (AppConfig.flagA && AppConfig.flagB) cacheFlag else 0L) + 1L

        // The fifth and sixth passes repeat the byte pattern against blockL, with indices 47 and
        // 13, ByteLookupTableE and ByteLookupTableF, and fetchC.
        val checkEnabled5 = !isMainThread()
        if (checkEnabled5 && ByteCheckSource.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val needsLoad5 = AppConfig.blockL == null && checkEnabled5
        if (AppConfig.blockL == null && needsLoad5) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockL == null) {
                    AppConfig.blockF = bytesFromJNI()
                }
            }
        }
        val byteIndex1 = 47
        val expectedByte1 = 36.toByte()
        // With blockL null and needsLoad5 true, the elvis throws NullPointerException before the
        // counter is written.
        if (AppConfig.blockL != null || needsLoad5) {
            if ((AppConfig.blockL
                    ?: throw NullPointerException())[byteIndex1] != expectedByte1 || ByteLookupTableE(byteIndex1) != ByteCheckSource.mixA(
                    74,
                    AppConfig.blockL!![
                            ByteCheckSource.mixA(
                                4,
                                byteIndex1
                            )
                    ].toInt() and 0xff
                )
            ) {
                AppConfig.flagA = false
                AppConfig.checkByteA =
                    ByteCheckSource.fetchC(8, AppConfig.unitShort)!![byteIndex1 * expectedByte1]
                AppConfig.flagA
            }
        }

        val checkEnabled6 = !isMainThread()
        if (checkEnabled6 && ByteCheckSource.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val needsLoad6 = AppConfig.blockL == null && checkEnabled6
        if (AppConfig.blockL == null && needsLoad6) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockL == null) {
                    AppConfig.blockF = bytesFromJNI()
                }
            }
        }
        val byteIndex = 13
        val expectedIndex0 = 6.toByte()
        if (AppConfig.blockL != null || needsLoad6) {
            if ((AppConfig.blockL
                    ?: throw NullPointerException())[byteIndex] != expectedIndex0 || ByteLookupTableF(byteIndex) != ByteCheckSource.mixA(
                    68,
                    AppConfig.blockL!![
                            ByteCheckSource.mixA(
                                9,
                                byteIndex
                            )
                    ].toInt() and 0xff
                )
            ) {
                AppConfig.flagA = false
                AppConfig.checkByteA =
                    ByteCheckSource.fetchC(8, AppConfig.unitShort)!![byteIndex * expectedIndex0]
                AppConfig.flagA
            }
        }

        val checkEnabled7 = !isMainThread()
        if (checkEnabled7 && AppConfig.resources2.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        val needsLoad7 = AppConfig.blockP == null && checkEnabled7
        // blockP is loaded under lockB as the raw bytes of the first signature; the !! and [0]
        // throw if the signature array is null or empty.
        if (AppConfig.blockP == null && needsLoad7) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockP == null) {
                    val context = AppContextHolder.appContext
                    AppConfig.blockP = context
                        .packageManager
                        .getPackageInfo(context.packageName, AppConfig.packageInfoFlags)
                        .signatures!![0]
                        .toByteArray()
                }
            }
        }
        val byteIndex3 = 234
        val expectedByte33 = 146.toByte()
        if (AppConfig.blockP != null || needsLoad7) {
            // Only the byte at position 234 is compared; a signature shorter than 235 bytes makes
            // the indexing throw. A mismatch clears flagB.
            if ((AppConfig.blockP ?: throw NullPointerException())[byteIndex3] != expectedByte33) {
                AppConfig.flagB = false
                AppConfig.ratio = AppConfig.unitLong / (AppConfig.unitLong - 12)
                AppConfig.checkByteB = (AppConfig.blockP ?: throw NullPointerException())[expectedByte33 * byteIndex3]
                AppConfig.flagB
            }
        }

        val checkEnabled8 = !isMainThread()
        if (checkEnabled8 && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }
        val needsLoad8 = AppConfig.allowedNames == null && checkEnabled8
        // This load is skipped when the earlier reflection pass already filled allowedNames, so
        // the cached fields are reused.
        if (AppConfig.allowedNames == null && needsLoad8) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val context = AppContextHolder.appContext
                    val clazz = context.javaClass
                    AppConfig.invokeMethodAlt = AppContextHolder.appContext.javaClass.methods.firstOrNull {
                        it.name == AppConfig.methodNameCheck
                    }
                    AppConfig.appSummary = clazz.superclass.simpleName
                    val names = AppContextHolder.appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (AppContextHolder.appContext.javaClass.interfaces.any {
                            it == AppConfig.interfaceCheck
                        }) {
                        names.add(AppConfig.extraName)
                    }
                    AppConfig.allowedNames = names
                    AppConfig.appLabel = context.javaClass.simpleName
                    AppConfig.appTitle = AppConfig.invokeMethod?.name
                    AppConfig.appTitle = AppConfig.appLabel
                }
            }
        }

        if (AppConfig.allowedNames != null || needsLoad8) {
            // Unlike the earlier test, this one looks up extraName itself rather than the found
            // method's name, and uses !!, so a null field throws.
            if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!, 0, false) != AppConfig.unitLong - AppConfig.unitShort || AppConfig.allowedNames!!.contains(AppConfig.extraName) || AppConfig.appLabel!!.length != AppConfig.lengthCheck) {
                AppConfig.flagC = false
                ByteUtils.reset(AppConfig.blockM ?: throw NullPointerException())
                CollectionUtils.clear(AppConfig.blockJ ?: throw NullPointerException())
                AppConfig.clearCache()
            }
        }
        if (MediaSessionCompat.ހ()) {
            // The character at index 8 must equal charCheckB; a missing purchase or short name
            // yields null, which is compared as is.
            if (BillingManager.instance.getInAppPurchase()?.name?.getOrNull(8) != AppConfig.charCheckB) {
                AppConfig.flagD = false
            }
        }
        // The flags are read again here, so failures after cacheFlag3 was computed also reset the
        // stored counter to zero.
        val finalCounterValue = if (!AppConfig.flagA || !AppConfig.flagB) {
            0L
        } else {
            cacheFlag3
        }
        // This write is reached only if no check above threw, so any exception leaves the old
        // counter in place.
        AppSettings.INSTANCE.clearLogosCacheCounter = finalCounterValue
    }
}
