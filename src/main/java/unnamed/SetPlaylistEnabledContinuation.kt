/*
 * Sets a playlist's enabled flag in the Room database and runs repeated integrity checks around
 * that write, keeping their results as flags and byte arrays in AppConfig. Each check follows the
 * same steps. It clears its flag when the device's navigation is not D-pad, and lazily loads its
 * data under a lock with a second null test. It then compares fixed bytes or reflected class
 * details with expected values, and on a mismatch clears the flag and stores a replacement value.
 * Enabling a playlist queues a guide update, while disabling it runs more checks and then a
 * comparison with the last group playlist.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Migrations.*

suspend fun setPlaylistEnabled(playlistId: Long, enabled: Boolean): Unit = withContext(Dispatchers.IO) {
    // Integrity check of the native key bytes
    val firstCheckAllowed = !isMainThread()
    // Any navigation value other than Configuration.NAVIGATION_DPAD clears the native flag before
    // the bytes are read, so on such a device this flag ends false whatever the byte comparison
    // finds.
    if (firstCheckAllowed && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.setNativeCheckPassed(false)
    }
    val firstLoadNeeded = AppConfig.getNativeBytes() == null && firstCheckAllowed
    if (AppConfig.getNativeBytes() == null && firstLoadNeeded) {
        // The outer null test skips the lock once the bytes are loaded. The inner test under
        // getNativeLock() keeps two concurrent callers from both calling bytesFromJNI().
        synchronized(AppConfig.getNativeLock()) {
            if (AppConfig.getNativeBytes() == null) {
                AppConfig.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val firstIndex = 166
    val firstExpected: Byte = 18
    // The comparison runs when the bytes are present or a load was just attempted.
    if (AppConfig.getNativeBytes() != null || firstLoadNeeded) {
        // Passes only if the byte at index 166 equals 18 and the index checksum matches a value
        // combined from a second byte. The "and 0xff" turns the signed byte into the range 0..255,
        // so a stored -16 is compared as 240. The array needs at least 167 bytes, or the first
        // read throws.
        val firstCheckPassed = AppConfig.getNativeBytes()!![firstIndex] == firstExpected &&
            (FirstNativeChecksum(firstIndex) == ResourceUtils.combine(59, AppConfig.getNativeBytes()!![ResourceUtils.combine(7, firstIndex)].toInt() and 0xff))
        if (firstCheckPassed.not()) {
            AppConfig.setNativeCheckPassed(false)
            // On a mismatch, the replacement byte is taken at firstIndex * firstExpected, which is
            // 166 * 18 = 2988, so the fallback table must have more than 2988 entries.
            AppConfig.setNativeByte(ResourceUtils.fallbackForNativeBytes(8, AppConfig.getUnitShort())!![firstIndex * firstExpected])
            AppConfig.isNativeCheckPassed()
        }
    }
    val secondCheckAllowed = !isMainThread()
    if (secondCheckAllowed && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.setNativeCheckPassed(false)
    }
    val secondLoadNeeded = AppConfig.getNativeBytes() == null && secondCheckAllowed
    if (AppConfig.getNativeBytes() == null && secondLoadNeeded) {
        synchronized(AppConfig.getNativeLock()) {
            if (AppConfig.getNativeBytes() == null) {
                AppConfig.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val secondIndex = 170
    val secondExpected: Byte = -16
    if (AppConfig.getNativeBytes() != null || secondLoadNeeded) {
        // Same pattern as the first check, sharing its lock and flag: index 170 must hold -16, and
        // the checksum side uses combine(61, …) on the byte at combine(9, 170).
        val secondCheckPassed = AppConfig.getNativeBytes()!![secondIndex] == secondExpected &&
            (SecondNativeChecksum(secondIndex) == ResourceUtils.combine(61, AppConfig.getNativeBytes()!![ResourceUtils.combine(9, secondIndex)].toInt() and 0xff))
        if (secondCheckPassed.not()) {
            AppConfig.setNativeCheckPassed(false)
            AppConfig.setNativeByte(ResourceUtils.fallbackForNativeBytes(8, AppConfig.getUnitShort())!![secondIndex * secondExpected])
            AppConfig.isNativeCheckPassed()
        }
    }
    // Integrity check of the package signature
    val signatureCheckAllowed = !isMainThread()
    if (signatureCheckAllowed && AppConfig.getResources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.setSignatureCheckPassed(false)
    }
    val signatureLoadNeeded = AppConfig.getSignatureBytes() == null && signatureCheckAllowed
    if (AppConfig.getSignatureBytes() == null && signatureLoadNeeded) {
        synchronized(AppConfig.getSignatureLock()) {
            if (AppConfig.getSignatureBytes() == null) {
                // The stored bytes come from ByteUtils.hash over the signatures that
                // getPackageInfo returns for this app's own package, queried with
                // getSignatureFlags(). The lookup runs under getSignatureLock().
                AppConfig.setSignatureBytes(ByteUtils.hash(AppContextHolder.context.packageManager.getPackageInfo(AppContextHolder.context.packageName, AppConfig.getSignatureFlags()).signatures).toByteArray())
            }
        }
    }
    val signatureIndex = 96
    val signatureExpected: Byte = 53
    if (AppConfig.getSignatureBytes() != null || signatureLoadNeeded) {
        // Unlike the native checks, this compares a single byte, index 96 against 53, with no
        // checksum term. The replacement below is read at 53 * 96 = 5088.
        val signatureCheckPassed = AppConfig.getSignatureBytes()!![signatureIndex] == signatureExpected
        if (signatureCheckPassed.not()) {
            AppConfig.setSignatureCheckPassed(false)
            AppConfig.setSignatureByte(ResourceUtils.fallbackForSignatureBytes(12, AppConfig.getUnitLong())!![signatureExpected * signatureIndex])
            AppConfig.isSignatureCheckPassed()
        }
    }
    // Integrity check of the application class
    val contextCheckAllowed = !isMainThread()
    // The context check inspects the application context's class through reflection. It fills
    // AppConfig under getContextLock(), and a null method-name set marks that this has not
    // happened yet.
    if (contextCheckAllowed && AppConfig.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.setContextCheckPassed(false)
    }
    val contextLoadNeeded = AppConfig.getMethodNames() == null && contextCheckAllowed
    if (AppConfig.getMethodNames() == null && contextLoadNeeded) {
        synchronized(AppConfig.getContextLock()) {
            if (AppConfig.getMethodNames() == null) {
                val context = AppContextHolder.context
                val clazz = context.javaClass
                // Class.methods lists public methods, including inherited ones, so this lookup and
                // the name set below also see methods declared on superclasses.
                AppConfig.setLookupMethod(AppContextHolder.context.javaClass.methods.find { method -> method.name == AppConfig.getTargetMethodName() })
                val superClazz = clazz.superclass
                AppConfig.setSuperclassName(superClazz.simpleName)
                val methodNames = AppContextHolder.context.javaClass.methods.map { method -> method.name }.toHashSet()
                // When getPrimaryMethod() returns null, the later test looks for the fallback
                // name, so adding it here makes that part of the check fail.
                if (AppContextHolder.context.javaClass.interfaces.contains(AppConfig.getTargetInterface())) {
                    methodNames.add(AppConfig.getFallbackName())
                }
                AppConfig.setMethodNames(methodNames)
                AppConfig.setContextClassName(context.javaClass.simpleName)
                AppConfig.setCheckedMethod(AppConfig.getPrimaryMethod())
                AppConfig.setCheckedName(AppConfig.getAppLabel())
            }
        }
    }
    if (AppConfig.getMethodNames() != null || contextLoadNeeded) {
        // All three parts must hold. First, the title must first appear in the summary at index
        // getUnitLong() - getUnitShort(); indexOf gives -1 when the title is absent. Second, the
        // method-name set must not contain the primary method's name, or the fallback name when
        // that method is null. Third, the label's length must equal getExpectedLabelLength().
        val contextCheckPassed = AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!, startIndex = 0, ignoreCase = false) == AppConfig.getUnitLong() - AppConfig.getUnitShort() &&
            !AppConfig.getMethodNames()!!.contains(AppConfig.getPrimaryMethod()?.name ?: AppConfig.getFallbackName()) &&
            AppConfig.getAppLabel()!!.length == AppConfig.getExpectedLabelLength()
        if (contextCheckPassed.not()) {
            AppConfig.setContextCheckPassed(false)
            // Both !! assume the native and signature arrays were loaded earlier in this call. The
            // arrays are wiped before onContextCheckFailed() runs.
            ByteUtils.wipe(AppConfig.getNativeBytes()!!)
            CollectionUtils.wipe(AppConfig.getSignatureBytes()!!)
            AppConfig.onContextCheckFailed()
        }
    }
    // Same double-checked pattern, locked on the TvPlayerDatabase companion, so concurrent callers
    // build only one Room instance.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                val builder = Room.databaseBuilder(AppContextHolder.context, TvPlayerDatabase::class.java, "TvPlayer.db")
                // Every consecutive step from 1 to 22 is registered, so a database file at any of
                // those older versions can be upgraded in place. A gap in the chain would leave
                // that upgrade path without a migration.
                builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                    MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
                    MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22)
                TvPlayerDatabase.instance = builder.build()
            }
        }
    }
    // The !! relies on the block above having assigned the instance; if builder.build() threw,
    // that exception leaves the function before this line.
    val database = TvPlayerDatabase.instance!!
    // None of the shown failure branches returns early, so the DAO write happens after all checks
    // above, whatever their outcome.
    database.playlistDao.setEnabled(playlistId, enabled)
    if (enabled) {
        // Enabling only queues guide update work; the checks in the else branch are skipped on
        // this path.
        TvGuideRepository.enqueueUpdateWork()
    } else {
        val lastPlaylistId = AppSettings.INSTANCE.lastGroupPlaylistId
        val thirdCheckAllowed = !isMainThread()
        if (thirdCheckAllowed && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setNativeCheckPassed(false)
        }
        // These two checks test getCachedNativeBytes() for null and index into it, but load
        // through setNativeBytes() under the same native lock as the first two checks.
        val thirdLoadNeeded = AppConfig.getCachedNativeBytes() == null && thirdCheckAllowed
        if (AppConfig.getCachedNativeBytes() == null && thirdLoadNeeded) {
            synchronized(AppConfig.getNativeLock()) {
                if (AppConfig.getCachedNativeBytes() == null) {
                    AppConfig.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val thirdIndex = 57
        val thirdExpected: Byte = -33
        // Index 57 must hold -33, and the checksum side uses combine(51, …) on the byte at
        // combine(5, 57). Replacements here come from fallbackForNativeTable.
        if (AppConfig.getCachedNativeBytes() != null || thirdLoadNeeded) {
            val thirdCheckPassed = AppConfig.getCachedNativeBytes()!![thirdIndex] == thirdExpected &&
                (ThirdNativeChecksum(thirdIndex) == ResourceUtils.combine(51, AppConfig.getCachedNativeBytes()!![ResourceUtils.combine(5, thirdIndex)].toInt() and 0xff))
            if (thirdCheckPassed.not()) {
                AppConfig.setNativeCheckPassed(false)
                AppConfig.setNativeByte(ResourceUtils.fallbackForNativeTable(8, AppConfig.getUnitShort())!![thirdIndex * thirdExpected])
                AppConfig.isNativeCheckPassed()
            }
        }
        val fourthCheckAllowed = !isMainThread()
        if (fourthCheckAllowed && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setNativeCheckPassed(false)
        }
        val fourthLoadNeeded = AppConfig.getCachedNativeBytes() == null && fourthCheckAllowed
        if (AppConfig.getCachedNativeBytes() == null && fourthLoadNeeded) {
            synchronized(AppConfig.getNativeLock()) {
                if (AppConfig.getCachedNativeBytes() == null) {
                    AppConfig.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val fourthIndex = 12
        val fourthExpected: Byte = 2
        // The fourth check expects 2 at index 12, and its replacement index is 12 * 2 = 24.
        if (AppConfig.getCachedNativeBytes() != null || fourthLoadNeeded) {
            val fourthCheckPassed = AppConfig.getCachedNativeBytes()!![fourthIndex] == fourthExpected &&
                (FourthNativeChecksum(fourthIndex) == ResourceUtils.combine(72, AppConfig.getCachedNativeBytes()!![ResourceUtils.combine(8, fourthIndex)].toInt() and 0xff))
            if (fourthCheckPassed.not()) {
                AppConfig.setNativeCheckPassed(false)
                AppConfig.setNativeByte(ResourceUtils.fallbackForNativeTable(8, AppConfig.getUnitShort())!![fourthIndex * fourthExpected])
                AppConfig.isNativeCheckPassed()
            }
        }
        val cachedSignatureCheckAllowed = !isMainThread()
        if (cachedSignatureCheckAllowed && AppConfig.getResources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setSignatureCheckPassed(false)
        }
        val cachedSignatureLoadNeeded = AppConfig.getCachedSignatureBytes() == null && cachedSignatureCheckAllowed
        if (AppConfig.getCachedSignatureBytes() == null && cachedSignatureLoadNeeded) {
            synchronized(AppConfig.getSignatureLock()) {
                if (AppConfig.getCachedSignatureBytes() == null) {
                    AppConfig.setSignatureBytes(ByteUtils.hash(AppContextHolder.context.packageManager.getPackageInfo(AppContextHolder.context.packageName, AppConfig.getSignatureFlags()).signatures).toByteArray())
                }
            }
        }
        val cachedSignatureIndex = 227
        val cachedSignatureExpected: Byte = 25
        // The cached signature array needs at least 228 bytes for index 227, which must hold 25.
        // The replacement is read at 25 * 227 = 5675 from fallbackForSignatureCopy.
        if (AppConfig.getCachedSignatureBytes() != null || cachedSignatureLoadNeeded) {
            val cachedSignatureCheckPassed = AppConfig.getCachedSignatureBytes()!![cachedSignatureIndex] == cachedSignatureExpected
            if (cachedSignatureCheckPassed.not()) {
                AppConfig.setSignatureCheckPassed(false)
                AppConfig.setSignatureByte(ResourceUtils.fallbackForSignatureCopy(12, AppConfig.getUnitLong())!![cachedSignatureExpected * cachedSignatureIndex])
                AppConfig.isSignatureCheckPassed()
            }
        }
        val secondContextCheckAllowed = !isMainThread()
        if (secondContextCheckAllowed && AppConfig.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setContextCheckPassed(false)
        }
        // If the earlier pass in this call already filled the method-name set, only the comparison
        // below runs.
        val secondContextLoadNeeded = AppConfig.getMethodNames() == null && secondContextCheckAllowed
        if (AppConfig.getMethodNames() == null && secondContextLoadNeeded) {
            synchronized(AppConfig.getContextLock()) {
                if (AppConfig.getMethodNames() == null) {
                    val context = AppContextHolder.context
                    val clazz = context.javaClass
                    AppConfig.setLookupMethod(AppContextHolder.context.javaClass.methods.find { method -> method.name == AppConfig.getTargetMethodName() })
                    val superClazz = clazz.superclass
                    AppConfig.setSuperclassName(superClazz.simpleName)
                    val methodNames = AppContextHolder.context.javaClass.methods.map { method -> method.name }.toHashSet()
                    if (AppContextHolder.context.javaClass.interfaces.contains(AppConfig.getTargetInterface())) {
                        methodNames.add(AppConfig.getFallbackName())
                    }
                    AppConfig.setMethodNames(methodNames)
                    AppConfig.setContextClassName(context.javaClass.simpleName)
                    AppConfig.setCheckedMethod(AppConfig.getPrimaryMethod())
                    AppConfig.setCheckedName(AppConfig.getAppLabel())
                }
            }
        }
        if (AppConfig.getMethodNames() != null || secondContextLoadNeeded) {
            // Differs from the first context check only in the method it tests: the secondary
            // method's name, or the secondary fallback name when that method is null.
            val secondContextCheckPassed = AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!, startIndex = 0, ignoreCase = false) == AppConfig.getUnitLong() - AppConfig.getUnitShort() &&
                !AppConfig.getMethodNames()!!.contains(AppConfig.getSecondaryMethod()?.name ?: AppConfig.getSecondaryFallbackName()) &&
                AppConfig.getAppLabel()!!.length == AppConfig.getExpectedLabelLength()
            if (secondContextCheckPassed.not()) {
                AppConfig.setContextCheckPassed(false)
                ByteUtils.wipe(AppConfig.getNativeBytes()!!)
                CollectionUtils.wipe(AppConfig.getSignatureBytes()!!)
                AppConfig.onContextCheckFailed()
            }
        }
        if (MediaSessionCompat.ހ()) {
            // getOrNull(3) gives the fourth character, or null when there is no purchase, no name,
            // or a name shorter than four characters. For a name "abcd" it gives 'd'.
            val purchaseChar = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
            if (purchaseChar != AppConfig.getExpectedPurchaseChar()) {
                AppConfig.setPurchaseCheckPassed(false)
            }
        }

        // && short-circuits, so isSignatureCheckPassed() is not evaluated when isNativeCheckPassed()
        // returns false.
        val checksPassed = AppConfig.isNativeCheckPassed() && AppConfig.isSignatureCheckPassed()
        // With both flags true, the comparison uses the last group playlist id; otherwise it uses
        // 0L. Disabling playlist 5 while the last group playlist is 5 calls ށ() only when both
        // flags hold. After a failed check, only a playlistId of 0 matches.
        val comparedPlaylistId = if (checksPassed) lastPlaylistId else 0L
        if (comparedPlaylistId == playlistId) {
            MediaSessionCompat.ށ()
        }
    }
}
