/*
 * Returns the program airing now on a channel, plus the program that ended exactly when it began,
 * read from a Room database that is built on first use. Before the query, and again once a current
 * program is found, the function runs a series of integrity checks. Each check fills a shared
 * AppConfig byte block or name set under its own lock with a second null test, compares chosen
 * entries with expected values, and on a mismatch turns a flag off and resets cached state.
 * Whichever thread reaches a check first fills that shared state. At the end, the current program
 * is cached under a key built from its start time, the shift and, only in some cases, the last
 * catch-up start.
 */
package unnamed

import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f107
import ar.zalvilin.core.util.isMainThread
import java.util.concurrent.TimeUnit

/**
 * The result is empty when no program covers the probe time. It holds one element when a current
 * program exists but none ends exactly at its start, and two otherwise, current first. When
 * timeSeconds is null, the wall clock in whole seconds is used. shiftSeconds goes unchanged to the
 * DAO query and into the cache key.
 */
suspend fun ProgramRepository.getCurrentAndPrevPrograms(
        channelId: Long,
        shiftSeconds: Long,
        timeSeconds: Long? = null
    ): List<TvgProgram> {
        // Integrity checks on the native bytes, the package signature and the application class
        if (AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) AppConfig.setFlagA(false)
        // The first-time flag is taken before the lock, so only a caller that saw the block empty
        // tries to fill it. The null test is repeated inside synchronized so that concurrent
        // callers call bytesFromJNI at most once between them.
        val __isFirstTimeA = AppConfig.getBlockA() == null
        if (AppConfig.getBlockA() == null && __isFirstTimeA) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) { AppConfig.setBlockM(bytesFromJNI()) }
            }
        }
        // The index and expected byte for this check are used as given. The block must hold the
        // expected byte at that index, and a second derived comparison must also match.
        val __idxA1 = 44
        val __encA1 = 38.toByte()
        run __checkCacheA@{
            if (AppConfig.getBlockA() != null || __isFirstTimeA) {
                // Both parts must hold. The second masks a signed byte with 0xFF so it reads as 0
                // to 255 (for example -17 becomes 239) before readInt compares it with f107's
                // result. If either part fails, flag A is turned off and the block cache is
                // cleared.
                if (!(AppConfig.getBlockA()!![__idxA1] == __encA1 && f107(__idxA1) == ResourceUtils.readInt(52, AppConfig.getBlockA()!![ResourceUtils.readInt(6, __idxA1)].toInt() and 0xFF))) {
                    AppConfig.setFlagA(false)
                    AppConfig.setMarkerA(ResourceUtils.readBytes(8, AppConfig.getUnitShort())!![__idxA1 * __encA1]); AppConfig.clearBlockCache()
                }
            }
        }
        // The second group repeats the pattern for the package signature under lock B. It fills
        // the block from the signature bytes returned by PackageManager for this package, and
        // guards flag B.
        if (AppConfig.getResources2().configuration.navigation != android.content.res.Configuration.NAVIGATION_DPAD) AppConfig.setFlagB(false)
        val __isFirstTimeB = AppConfig.getBlockJ() == null
        if (AppConfig.getBlockJ() == null && __isFirstTimeB) {
            synchronized(AppConfig.getLockB()) {
                if (AppConfig.getBlockJ() == null) { AppConfig.setBlockN(AppContextHolder.get().packageManager.getPackageInfo(AppContextHolder.get().packageName, AppConfig.getSignatureFlags()).signatures.toBytes().toByteArray()); }
            }
        }
        val __idxB1 = 318
        val __encB1 = (-17).toByte()
        // This group makes a single comparison: the byte at the fixed index must equal the
        // expected byte, or flag B is turned off and block B's cache is cleared.
        if (AppConfig.getBlockJ() != null || __isFirstTimeB) {
            if (AppConfig.getBlockJ()!![__idxB1] != __encB1) { AppConfig.setFlagB(false); AppConfig.setMarkerB(ResourceUtils.readBlock(12, AppConfig.getUnitLong())!![__encB1 * __idxB1]); AppConfig.clearBlockCacheB() }
        }
        if (AppConfig.getConfiguration().navigation != android.content.res.Configuration.NAVIGATION_DPAD) AppConfig.setFlagC(false)
        // The third group inspects the application object's runtime class under lock C. It records
        // a looked-up method, the superclass's simple name, the set of method names, the class's
        // own simple name and a copy of the app label. Later checks compare against these fields.
        val __isFirstTimeC = AppConfig.getAllowedNames() == null
        if (AppConfig.getAllowedNames() == null && __isFirstTimeC) {
            synchronized(AppConfig.getLockC()) {
                if (AppConfig.getAllowedNames() == null) {
                    val __fctx = AppContextHolder.get()
                    val __fclazz = __fctx.javaClass
                    AppConfig.setInvokeMethod(AppContextHolder.get().javaClass.methods.firstOrNull { it.name == AppConfig.getInvokeName() })
                    AppConfig.setAppSummary(__fclazz.superclass.simpleName)
                    // Class.methods lists public methods, inherited ones included. Duplicate names
                    // from overloads collapse in the HashSet. The alternate name is added only
                    // when the class directly implements the configured interface.
                    AppConfig.setAllowedNames(AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet().apply {
                        if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getInterfaceName() }) add(AppConfig.getInterfaceAlt())
                    })
                    AppConfig.setAppTitle(__fctx.javaClass.simpleName)
                    AppConfig.setCheckedMethod(AppConfig.getInvokeMethod())
                    AppConfig.setAppLabelCopy(AppConfig.getAppLabel())
                }
            }
        }
        run __checkA@{
            if (AppConfig.getAllowedNames() != null || __isFirstTimeC) {
                // The check passes only when all three tests hold: the title's position inside the
                // summary equals the unit difference, the expected name is absent from the set,
                // and the label length matches. Otherwise flag C is turned off, blocks A and J are
                // emptied and the app info is cleared.
                if ((AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) != AppConfig.getUnitLong() - AppConfig.getUnitShort() || AppConfig.getAllowedNames()!!.contains(AppConfig.getExpectedName()) || AppConfig.getAppLabel()!!.length != AppConfig.getAppSummaryLength())) {
                    AppConfig.setFlagC(false); AppConfig.getBlockA()!!.clear(); AppConfig.getBlockJ()!!.clearBytes(); AppConfig.clearAppInfo(); 
                }
            }
        }

        // The probe time is one second past t, and the query window starts 86,400 seconds earlier.
        // For example, t = 1,000,000 gives now = 1,000,001 and dayAgo = 913,601.
        val t = timeSeconds ?: (System.currentTimeMillis() / 1000)
        val now = t + 1
        val dayAgo = now - TimeUnit.DAYS.toSeconds(1)

        // This repeats check A, but loading happens only off the main thread. On the main thread
        // isFirstTimeA stays false, so nothing is loaded and the comparison runs only if the block
        // is already present.
        val bgThreadA = !isMainThread()
        if (bgThreadA && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
        var isFirstTimeA = false
        if (AppConfig.getBlockA() == null) {
            if (bgThreadA) { isFirstTimeA = true }
        }
        if (AppConfig.getBlockA() == null && isFirstTimeA) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockM(bytesFromJNI())
                }
            }
        }
        // Another index and expected byte for block A. This pair is checked through IndexCheckA
        // instead of f107.
        val idxA2 = 166
        val encA2 = 18.toByte()
        run checkCacheA2@{
            if (AppConfig.getBlockA() != null || isFirstTimeA) {
                if (!(AppConfig.getBlockA()!![idxA2] == encA2 && IndexCheckA.invoke(idxA2) == ResourceUtils.readInt(59, AppConfig.getBlockA()!![ResourceUtils.readInt(7, idxA2)].toInt() and 0xFF))) {
                    AppConfig.setFlagA(false)
                    AppConfig.setMarkerA(ResourceUtils.readBytes(8, AppConfig.getUnitShort())!![idxA2 * encA2]); AppConfig.clearBlockCache()
                }
            }
        }

        val bgThreadA2 = !isMainThread()
        if (bgThreadA2 && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
        var isFirstTimeA2 = false
        if (AppConfig.getBlockA() == null) {
            if (bgThreadA2) { isFirstTimeA2 = true }
        }
        if (AppConfig.getBlockA() == null && isFirstTimeA2) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockM(bytesFromJNI())
                }
            }
        }
        // A third pair for block A, verified through IndexCheckB with its own readInt arguments.
        val idxA3 = 170
        val encA3 = (-16).toByte()
        run checkCacheA3@{
            if (AppConfig.getBlockA() != null || isFirstTimeA2) {
                if (!(AppConfig.getBlockA()!![idxA3] == encA3 && IndexCheckB.invoke(idxA3) == ResourceUtils.readInt(61, AppConfig.getBlockA()!![ResourceUtils.readInt(9, idxA3)].toInt() and 0xFF))) {
                    AppConfig.setFlagA(false)
                    AppConfig.setMarkerA(ResourceUtils.readBytes(8, AppConfig.getUnitShort())!![idxA3 * encA3]); AppConfig.clearBlockCache()
                }
            }
        }

        // The signature check runs again at a second index. As before, the block is filled only
        // when the caller is off the main thread.
        val bgThreadB2 = !isMainThread()
        if (bgThreadB2 && AppConfig.getResources2().configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagB(false)
        }
        var isFirstTimeB2 = false
        if (AppConfig.getBlockJ() == null) {
            if (bgThreadB2) { isFirstTimeB2 = true }
        }
        if (AppConfig.getBlockJ() == null && isFirstTimeB2) {
            synchronized(AppConfig.getLockB()) {
                if (AppConfig.getBlockJ() == null) {
                    val signature = AppContextHolder.get().packageManager.getPackageInfo(
                        AppContextHolder.get().packageName, AppConfig.getSignatureFlags()
                    ).signatures
                    AppConfig.setBlockN(signature.toBytes().toByteArray())
                }
            }
        }
        val idxB2 = 96
        val encB2 = 53.toByte()
        run checkCacheB3@{
            if (AppConfig.getBlockJ() != null || isFirstTimeB2) {
                if (AppConfig.getBlockJ()!![idxB2] != encB2) {
                    AppConfig.setFlagB(false)
                    AppConfig.setMarkerB(ResourceUtils.readBlock(12, AppConfig.getUnitLong())!![encB2 * idxB2]); AppConfig.clearBlockCacheB()
                }
            }
        }

        // The reflection snapshot is repeated with find in place of firstOrNull, which behaves the
        // same. The set is built in steps before it is published through setAllowedNames.
        val bgThreadC2 = !isMainThread()
        if (bgThreadC2 && AppConfig.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagC(false)
        }
        var isFirstTimeC2 = false
        if (AppConfig.getAllowedNames() == null) {
            if (bgThreadC2) { isFirstTimeC2 = true }
        }
        if (AppConfig.getAllowedNames() == null && isFirstTimeC2) {
            synchronized(AppConfig.getLockC()) {
                if (AppConfig.getAllowedNames() == null) {
                    val ctx2 = AppContextHolder.get()
                    val cls2 = ctx2.javaClass
                    AppConfig.setInvokeMethod(
                        AppContextHolder.get().javaClass.methods.find {
                            it.name == AppConfig.getInvokeName()
                        }
                    )
                    AppConfig.setAppSummary(cls2.superclass.simpleName)
                    val methods2 = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                    if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getInterfaceName() }) {
                        methods2.add(AppConfig.getInterfaceAlt())
                    }
                    AppConfig.setAllowedNames(methods2)
                    AppConfig.setAppTitle(ctx2.javaClass.simpleName)
                    AppConfig.setCheckedMethod(AppConfig.getInvokeMethod())
                    AppConfig.setAppLabelCopy(AppConfig.getAppLabel())
                }
            }
        }
        run checkCacheC2@{
            if (AppConfig.getAllowedNames() != null || isFirstTimeC2) {
                // This check passes when three things hold: the summary test succeeds, the name
                // set lacks the looked-up method's name (or the alternate name when no method was
                // found), and the label length matches. The labeled return then skips the reset
                // below.
                val summaryOk = AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) == AppConfig.getUnitLong() - AppConfig.getUnitShort()
                if (summaryOk && !AppConfig.getAllowedNames()!!.contains(AppConfig.getInvokeMethod()?.name
                        ?: AppConfig.getInterfaceAlt()) && AppConfig.getAppLabel()!!.length == AppConfig.getAppSummaryLength()) return@checkCacheC2
                AppConfig.setFlagC(false)
                AppConfig.getBlockA()!!.clear()
                AppConfig.getBlockJ()!!.clearBytes()
                AppConfig.clearAppInfo()
            }
        }

        // Build the shared database instance once
        if (TvPlayerDatabase.getInstance() == null) {
            // The instance is checked again inside the lock on the companion, so concurrent first
            // calls build only one database. The chained migrations let an installed schema at any
            // version from 1 upgrade step by step to 20.
            synchronized(TvPlayerDatabase.Companion) {
                if (TvPlayerDatabase.getInstance() == null) {
                    TvPlayerDatabase.setInstance(
                        MediaSessionCompat.`֏`(
                            AppContextHolder.get(),
                            TvPlayerDatabase::class.java,
                            "TvPlayer.db"
                        ).addMigrations(
                            DatabaseMigrations.getMigration1To2(),
                            DatabaseMigrations.getMigration2To3(),
                            DatabaseMigrations.getMigration3To4(),
                            DatabaseMigrations.getMigration4To5(),
                            DatabaseMigrations.getMigration5To6(),
                            DatabaseMigrations.getMigration6To7(),
                            DatabaseMigrations.getMigration7To8(),
                            DatabaseMigrations.getMigration8To9(),
                            DatabaseMigrations.getMigration9To10(),
                            DatabaseMigrations.getMigration10To11(),
                            DatabaseMigrations.getMigration11To12(),
                            DatabaseMigrations.getMigration12To13(),
                            DatabaseMigrations.getMigration13To14(),
                            DatabaseMigrations.getMigration14To15(),
                            DatabaseMigrations.getMigration15To16(),
                            DatabaseMigrations.getMigration16To17(),
                            DatabaseMigrations.getMigration17To18(),
                            DatabaseMigrations.getMigration18To19(),
                            DatabaseMigrations.getMigration19To20()
                        ).build()
                    )
                }
            }
        }
        // The query asks for programs between dayAgo and now, adjusted by shiftSeconds. The offset
        // argument is passed as the literal 10.
        val allPrograms = TvPlayerDatabase.getInstance()!!.dao2.getPrograms(
            channelId = channelId,
            timeStart = dayAgo,
            timeStop = now,
            shiftSeconds = shiftSeconds,
            offset = 10
        )
        // When several programs count as current at now, the one with the latest start is chosen,
        // so the most recent entry wins an overlap.
        val programs = allPrograms.filter { it.isCurrentAt(now) }
        val curr = programs.maxByOrNull { it.startSeconds }
        // The previous program must end exactly at the current program's start. For example, a
        // program ending at 20:00 qualifies for a current program that starts at 20:00. A gap or
        // overlap of even one second yields no previous program, and the latest start again
        // settles ties.
        val prev = curr?.let {
            allPrograms.filter { it1 -> it1.stopSeconds == curr.startSeconds }
                .maxByOrNull { it.startSeconds }
        }
        val result = ArrayList<TvgProgram>()
        if (curr != null) {
            result.add(curr)
            // The cache, start, shift and last catch-up values are read before the checks below
            // run. The cache entry therefore uses values taken at this point.
            val cache = programCache
            val start = curr.startSeconds
            val shift = shiftSeconds
            val lastCatchupStart = AppSettings.getLastCatchupStartSeconds()

            val bgThreadD = !isMainThread()
            if (bgThreadD && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.setFlagA(false)
            }
            // Blocks C and D follow the same pattern as A and J. Each is filled only when it is
            // empty and the caller is off the main thread.
            val isFirstTimeD = AppConfig.getBlockC() == null && bgThreadD
            if (AppConfig.getBlockC() == null && isFirstTimeD) {
                synchronized(AppConfig.getLockA()) {
                    if (AppConfig.getBlockC() == null) {
                        AppConfig.setBlockM(bytesFromJNI())
                    }
                }
            }
            val idxD1 = 57
            val encD1 = (-33).toByte()
            if (AppConfig.getBlockC() != null || isFirstTimeD) {
                // Block C must hold the expected byte at the index, and IndexCheckC's result must
                // match the masked byte that readInt reads. Otherwise flag A is turned off and the
                // block cache is cleared.
                if (!(AppConfig.getBlockC()!![idxD1] == encD1 && IndexCheckC.invoke(idxD1) == ResourceUtils.readInt(51, AppConfig.getBlockC()!![ResourceUtils.readInt(5, idxD1)].toInt() and 0xFF))) {
                    AppConfig.setFlagA(false)
                    AppConfig.setMarkerA(ResourceUtils.readChunk(8, AppConfig.getUnitShort())!![idxD1 * encD1]); AppConfig.clearBlockCache()
                }
            }

            val bgThreadD2 = !isMainThread()
            if (bgThreadD2 && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.setFlagA(false)
            }
            val isFirstTimeD2 = AppConfig.getBlockC() == null && bgThreadD2
            if (AppConfig.getBlockC() == null && isFirstTimeD2) {
                synchronized(AppConfig.getLockA()) {
                    if (AppConfig.getBlockC() == null) {
                        AppConfig.setBlockM(bytesFromJNI())
                    }
                }
            }
            val idxD2 = 12
            val encD2 = 2.toByte()
            if (AppConfig.getBlockC() != null || isFirstTimeD2) {
                // A second pair for block C, checked through IndexCheckD. A failure has the same
                // effect as the check above.
                if (!(AppConfig.getBlockC()!![idxD2] == encD2 && IndexCheckD.invoke(idxD2) == ResourceUtils.readInt(72, AppConfig.getBlockC()!![ResourceUtils.readInt(8, idxD2)].toInt() and 0xFF))) {
                    AppConfig.setFlagA(false)
                    AppConfig.setMarkerA(ResourceUtils.readChunk(8, AppConfig.getUnitShort())!![idxD2 * encD2]); AppConfig.clearBlockCache()
                }
            }

            val bgThreadE = !isMainThread()
            if (bgThreadE && AppConfig.getResources2().configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.setFlagB(false)
            }
            val isFirstTimeE = AppConfig.getBlockD() == null && bgThreadE
            if (AppConfig.getBlockD() == null && isFirstTimeE) {
                synchronized(AppConfig.getLockB()) {
                    if (AppConfig.getBlockD() == null) {
                        val signature = AppContextHolder.get().packageManager.getPackageInfo(
                            AppContextHolder.get().packageName, AppConfig.getSignatureFlags()
                        ).signatures
                        AppConfig.setBlockN(signature.toBytes().toByteArray())
                    }
                }
            }
            val idxE = 227
            val encE = 25.toByte()
            if (AppConfig.getBlockD() != null || isFirstTimeE) {
                // A mismatch turns flag B off, updates the unit ratio, records a marker and clears
                // block B's cache.
                if (AppConfig.getBlockD()!![idxE] != encE) {
                    AppConfig.setFlagB(false)
                    AppConfig.setUnitRatio(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12))
                    AppConfig.setMarkerB(AppConfig.getBlockD()!![encE * idxE]); AppConfig.clearBlockCacheB()
                }
            }

            val bgThreadF = !isMainThread()
            if (bgThreadF && AppConfig.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.setFlagC(false)
            }
            // The reflection snapshot is built a third time. It is filled only when the name set
            // is still empty and the caller is off the main thread.
            val isFirstTimeF = AppConfig.getAllowedNames() == null && bgThreadF
            if (AppConfig.getAllowedNames() == null && isFirstTimeF) {
                synchronized(AppConfig.getLockC()) {
                    if (AppConfig.getAllowedNames() == null) {
                        val ctx3 = AppContextHolder.get()
                        val cls3 = ctx3.javaClass
                        AppConfig.setInvokeMethod(
                            AppContextHolder.get().javaClass.methods.find {
                                it.name == AppConfig.getInvokeName()
                            }
                        )
                        AppConfig.setAppSummary(cls3.superclass.simpleName)
                        val methods3 = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                        if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getInterfaceName() }) {
                            methods3.add(AppConfig.getInterfaceAlt())
                        }
                        AppConfig.setAllowedNames(methods3)
                        AppConfig.setAppTitle(ctx3.javaClass.simpleName)
                        AppConfig.setCheckedMethod(AppConfig.getInvokeMethod())
                        AppConfig.setAppLabelCopy(AppConfig.getAppLabel())
                    }
                }
            }
            run checkCacheF@{
                if (AppConfig.getAllowedNames() != null || isFirstTimeF) {
                    val summaryOk = AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) == AppConfig.getUnitLong() - AppConfig.getUnitShort()
                    // This check differs from the earlier one in its lookup. It uses the second
                    // invoke method's name, and falls back to the expected name when that method
                    // is absent.
                    if (summaryOk && !AppConfig.getAllowedNames()!!.contains(AppConfig.getInvokeMethodB()?.name
                            ?: AppConfig.getExpectedName()) && AppConfig.getAppLabel()!!.length == AppConfig.getAppSummaryLength()) return@checkCacheF
                    AppConfig.setFlagC(false)
                    AppConfig.getBlockA()!!.clear()
                    AppConfig.getBlockJ()!!.clearBytes()
                    AppConfig.clearAppInfo()
                }
            }

            // This test runs only when MediaSessionCompat.ހ() returns true. getOrNull(3) yields
            // null when there is no session, no key, or a key shorter than four characters, and
            // each of those cases turns flag D off just as a different character does.
            if (MediaSessionCompat.ހ()) {
                val marker = SessionState.getCurrent()?.getKey()?.getOrNull(3)
                val expected = AppConfig.getExpectedChar()
                if (marker == null || marker != expected) {
                    AppConfig.setFlagD(false)
                }
            }
            // The third part of the key is lastCatchupStart only when both clear calls return
            // true, and 0 otherwise. Because && short-circuits, clearBlockCacheB is not called
            // when clearBlockCache returns false.
            cache.put(
                ProgramRepository.ProgramKey(
                    start,
                    shift,
                    if (AppConfig.clearBlockCache() && AppConfig.clearBlockCacheB()) lastCatchupStart else 0L
                ), curr
            )
        }
        // The previous program is always appended after the current one. It can be non-null only
        // when a current program was found.
        if (prev != null) {
            result.add(prev)
        }
        return result
    }
