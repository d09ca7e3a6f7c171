/*
 * Records a closed-caption track selection for a channel, but first runs five integrity checks
 * that share cached data in AppConfig. Three checks test bytes from bytesFromJNI and clear flagA
 * on a mismatch. One tests a digest of the package signatures and clears flagB. The last uses
 * reflection on the application class and clears flagC. Each cache is filled once through
 * double-checked locking on its own AppConfig lock. No check returns early, so the database write
 * at the end is reached unless some call throws.
 */
package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f41
import ar.zalvilin.core.util.isMainThread
import java.lang.reflect.Method

/**
 * Each check follows the same pattern: an optional configuration check, a lazy cache load, a
 * resolved index from ResourceUtils.resolveId, then a comparison of cached bytes at that index.
 */
suspend fun invokeSuspend(
    channelId: Long,
    selection: TrackSelectionKey
) {
    // Integrity check on the native key bytes
    val nav1 = ResourceUtils.configurationOf("appContext.resources").navigation
    if (nav1 != 2) {
        AppConfig.flagA = false
    }

    // init1 is taken before the lock, so it stays true even after this call fills blockA. That
    // lets the comparison below run on the first call.
    val init1 = AppConfig.blockA == null
    if (AppConfig.blockA == null && init1) {
        // The second null test inside the lock keeps two threads from both calling bytesFromJNI. A
        // thread that waited on lockA finds blockA already set and skips the load.
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                val obj = bytesFromJNI()
                AppConfig.setBlockA(obj)
            }
        }
    }

    val idx3 = ResourceUtils.resolveId(47)
    if (AppConfig.blockA != null || init1) {
        // Both sides must match: the cached byte at idx3 must equal a fixed value, and f41(idx3)
        // must equal mixKey applied to a second cached byte whose position is itself derived by
        // mixKey.
        val expected3 =
            AppConfig.blockA!![idx3] == 36.toByte() &&
                f41(idx3) ==
                ResourceUtils.mixKey(51, AppConfig.blockA!![ResourceUtils.mixKey(3, idx3)].toInt() and 255)

        // On a mismatch, flagA is cleared and unitShort is overwritten twice, first from a
        // division by unitShort minus 8 and then from a blockA entry at a scaled index. The
        // trailing flagA expression has no effect.
        if (!expected3) {
            AppConfig.flagA = false

            val obj7 = AppConfig.unitShort
            val obj6 = AppConfig.unitShort
            AppConfig.unitShort = obj7 / (obj6 - 8)

            val obj4 = AppConfig.blockA
            AppConfig.unitShort = obj4!![idx3 * 36].toInt()

            AppConfig.flagA
        }
    }

    val mainThread2 = isMainThread()

    if (!mainThread2) {
        val nav2 = ResourceUtils.configOf("appContext.resources").navigation
        if (nav2 != 2) {
            AppConfig.flagA = false
        }
    }

    // From here on, the load and the configuration check are gated on not being on the main
    // thread. On the main thread, init2 is false, so an unloaded blockA leaves this check skipped
    // entirely.
    val init2 = AppConfig.blockA == null && !mainThread2
    if (AppConfig.blockA == null && init2) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                val obj8 = bytesFromJNI()
                AppConfig.setBlockA(obj8)
            }
        }
    }

    val idx2 = ResourceUtils.resolveId(166)
    if (AppConfig.blockA != null || init2) {
        // This works like the first check, except the derived side comes from applyFn with
        // CommonUtilsF109Reference.INSTANCE rather than f41.
        val expected2 =
            AppConfig.blockA!![idx2] == 18.toByte() &&
                ResourceUtils.applyFn(idx2, CommonUtilsF109Reference.INSTANCE).toInt() ==
                ResourceUtils.mixKey(59, AppConfig.blockA!![ResourceUtils.mixKey(7, idx2)].toInt() and 255)

        if (!expected2) {
            AppConfig.flagA = false

            val obj10 = AppConfig.unitShort
            val obj9 = AppConfig.unitShort
            AppConfig.unitShort = obj10 / (obj9 - 8)

            val obj11 = AppConfig.blockA
            AppConfig.unitShort = obj11!![idx2 * 18].toInt()

            AppConfig.flagA
        }
    }

    val mainThread3 = isMainThread()

    if (!mainThread3) {
        val nav = ResourceUtils.configOf("appContext.resources").navigation
        if (nav != 2) {
            AppConfig.flagA = false
        }
    }

    val init3 = AppConfig.blockA == null && !mainThread3
    if (AppConfig.blockA == null && init3) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                val obj13 = bytesFromJNI()
                AppConfig.setBlockA(obj13)
            }
        }
    }

    val idx = ResourceUtils.resolveId(170)
    if (AppConfig.blockA != null || init3) {
        // Here applyFn uses ByteLookupTableB, and the mixKey arguments differ from the two earlier
        // checks.
        val expected =
            AppConfig.blockA!![idx] == (-16).toByte() &&
                ResourceUtils.applyFn(idx, ByteLookupTableB).toInt() ==
                ResourceUtils.mixKey(61, AppConfig.blockA!![ResourceUtils.mixKey(9, idx)].toInt() and 255)

        if (!expected) {
            AppConfig.flagA = false

            val obj15 = AppConfig.unitShort
            val obj14 = AppConfig.unitShort
            AppConfig.unitShort = obj15 / (obj14 - 8)

            val obj16 = AppConfig.blockA
            AppConfig.unitShort = obj16!![idx * (-16)].toInt()

            AppConfig.flagA
        }
    }

    // Integrity check on the app signature
    val mainThread = isMainThread()

    if (!mainThread) {
        val config4 = AppConfig.resources.configuration
        val sizeLayout = config4.navigation
        if (sizeLayout != 2) {
            AppConfig.flagB = false
        }
    }

    // The signature cache blockJ is separate from blockA and is guarded by lockB, so it loads
    // independently of the native bytes.
    val init4 = AppConfig.blockJ == null && !mainThread
    if (AppConfig.blockJ == null && init4) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                val manager3 = AppContextHolder.appContext
                    .packageManager
                val packageName = AppContextHolder.appContext.packageName
                val flags = AppConfig.getPackageFlags()
                @Suppress("DEPRECATION")
                val packageInfo = manager3.getPackageInfo(packageName, flags)
                val signatures = packageInfo.signatures
                // The digest of all signatures is stored through setBlockGroupB, and blockJ is
                // then read as the cached result.
                val obj16 = ByteUtils.digest(signatures)
                val bytesList = obj16.toByteArray()
                AppConfig.setBlockGroupB(bytesList)
            }
        }
    }

    val idx4 = ResourceUtils.resolveId(96)
    if (AppConfig.blockJ != null || init4) {
        // Only one byte of the digest, at idx4, is compared.
        val expected4 =
            AppConfig.blockJ!![idx4] == 53.toByte()

        if (!expected4) {
            AppConfig.flagB = false

            val obj33 = AppConfig.unitLong
            val obj32 = AppConfig.unitLong
            AppConfig.unitLong = obj33 / (obj32 - 12)

            val obj30 = AppConfig.blockJ
            AppConfig.unitLong = obj30!![53 * idx4].toInt()

            AppConfig.flagB
        }
    }

    // Integrity check on the application context class
    val mainThread5 = isMainThread()

    if (!mainThread5) {
        val config5 = AppConfig.configuration
        val sizeLayout2 = config5.navigation
        if (sizeLayout2 != 2) {
            AppConfig.flagC = false
        }
    }

    // This block gathers reflection facts about the application object once and caches them in
    // AppConfig under lockC.
    val init5 = AppConfig.allowedNames == null && !mainThread5
    if (AppConfig.allowedNames == null && init5) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val contextClass = AppContextHolder.appContext
                val cls5 = contextClass.javaClass
                // Class.methods lists public methods, inherited ones included. The loop keeps the
                // first whose name equals getMethodName, and invokeMethod stays null if there is
                // none.
                val declaredMethods = AppContextHolder.appContext
                    .javaClass
                    .methods

                var method2: Method? = null
                val length3 = declaredMethods.size
                var i3 = 0
                while (i3 < length3) {
                    val method = declaredMethods[i3]
                    if (method.name == AppConfig.getMethodName()) {
                        method2 = method
                        break
                    }
                    i3++
                }

                AppConfig.invokeMethod = method2

                val superCls = cls5.superclass
                val cls6 = superCls.simpleName
                AppConfig.appLabel = cls6

                val methods2 = AppContextHolder.appContext
                    .javaClass
                    .methods

                val list4 = ArrayList<String>(methods2.size)

                // allowedNames holds every public method name, so any method found above is always
                // in it.
                for (item in methods2) {
                    val name = item.name
                    list4.add(name)
                }

                val set = CollectionUtils.toHashSet(list4)

                val interfaces = AppContextHolder.appContext
                    .javaClass
                    .interfaces

                var containsInterface = false
                val length2 = interfaces.size
                var i2 = 0

                while (i2 < length2) {
                    val cls3 = interfaces[i2]
                    if (cls3 == AppConfig.getInterfaceClass()) {
                        containsInterface = true
                        break
                    }
                    i2++
                }

                // When the class implements getInterfaceClass, the fallback name from
                // getDefaultName is added as well.
                if (containsInterface) {
                    set.add(AppConfig.getDefaultName())
                }

                AppConfig.allowedNames = set

                // appTitle is the class's own simple name, while appSummary is copied from
                // appLabel, the superclass's simple name.
                val methods = contextClass.javaClass
                val simpleName = methods.simpleName
                AppConfig.appTitle = simpleName

                val method = AppConfig.invokeMethod
                AppConfig.invokeMethodAlt = method

                val label = AppConfig.appLabel
                AppConfig.appSummary = label
            }
        }
    }

    // Because invokeMethod's name is always in allowedNames when it was found, the contains test
    // can pass only when no such method exists and the interface is absent. The same goes for the
    // !contains condition in expected5.
    if (AppConfig.allowedNames != null || init5) {
        val summary = AppConfig.appSummary!!
        val title = AppConfig.appTitle!!

        // indexOf returns -1 when the title is absent. For example, summary "BaseApp" with title
        // "App" gives 4, which must equal unitLong minus unitShort.
        val idx5 = summary.indexOf(
            title,
            startIndex = 0,
            ignoreCase = false
        )

        val expected5 =
            idx5 == AppConfig.unitLong - AppConfig.unitShort &&
                !AppConfig.allowedNames!!.contains(
                    AppConfig
                        .invokeMethod
                        ?.name ?: AppConfig.getDefaultName()
                ) &&
                AppConfig.appLabel!!.length ==
                AppConfig.getLabelLength()

        // A failure here wipes both cached arrays. The !! operators throw if either array was
        // never loaded.
        if (!expected5) {
            AppConfig.flagC = false
            val obj78 = AppConfig.blockA
            ByteUtils.clear(obj78!!)
            val bytes2 = AppConfig.blockJ
            CollectionUtils.clearBytes(bytes2!!)
            AppConfig.flagC
        }
    }
    // The selection is stored whatever the flags now hold, so the checks only affect AppConfig
    // state.
    TvPlayerDatabase.getInstance(AppContextHolder.appContext)
        .channelDao
        .setClosedCaptionsSelection(channelId, selection)
}
