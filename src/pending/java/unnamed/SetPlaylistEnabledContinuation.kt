package unnamed

import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The whole body runs on Dispatchers.IO, off the main thread, so the database work and the JNI and
 * package manager loads never block the UI.
 */
suspend fun setPlaylistEnabled(playlistId: Long, enabled: Boolean): Unit = withContext(Dispatchers.IO) {
    // Integrity check of the native key bytes
    val firstCheckAllowed = !isMainThread()
    // Unless the configuration reports D-pad navigation, the native check flag is cleared before
    // any bytes are examined.
    if (firstCheckAllowed && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        BytesUtils.setNativeCheckPassed(false)
    }
    val firstLoadNeeded = BytesUtils.getNativeBytes() == null && firstCheckAllowed
    if (BytesUtils.getNativeBytes() == null && firstLoadNeeded) {
        // Double-checked loading: the outer null test skips the lock once the bytes exist, and the
        // inner test stops a second thread from loading them again.
        synchronized(BytesUtils.getNativeLock()) {
            if (BytesUtils.getNativeBytes() == null) {
                BytesUtils.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val firstIndex = 166
    val firstExpected: Byte = 18
    if (BytesUtils.getNativeBytes() != null || firstLoadNeeded) {
        val firstCheckPassed = BytesUtils.getNativeBytes()!![firstIndex] == firstExpected &&
            (FirstNativeChecksum(firstIndex) == CheckUtils.combine(59, BytesUtils.getNativeBytes()!![CheckUtils.combine(7, firstIndex)].toInt() and 0xff))
        if (firstCheckPassed.not()) {
            BytesUtils.setNativeCheckPassed(false)
            // The fallback lookup index is the product of index and expected value; here that is
            // 166 * 18 = 2988.
            BytesUtils.setNativeByte(CheckUtils.nativeFallbackBytes(8, BytesUtils.getUnitShort())!![firstIndex * firstExpected])
            BytesUtils.checkNativeState()
        }
    }
    val secondCheckAllowed = !isMainThread()
    if (secondCheckAllowed && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        BytesUtils.setNativeCheckPassed(false)
    }
    val secondLoadNeeded = BytesUtils.getNativeBytes() == null && secondCheckAllowed
    if (BytesUtils.getNativeBytes() == null && secondLoadNeeded) {
        synchronized(BytesUtils.getNativeLock()) {
            if (BytesUtils.getNativeBytes() == null) {
                BytesUtils.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val secondIndex = 170
    val secondExpected: Byte = -16
    if (BytesUtils.getNativeBytes() != null || secondLoadNeeded) {
        val secondCheckPassed = BytesUtils.getNativeBytes()!![secondIndex] == secondExpected &&
            (SecondNativeChecksum(secondIndex) == CheckUtils.combine(61, BytesUtils.getNativeBytes()!![CheckUtils.combine(9, secondIndex)].toInt() and 0xff))
        if (secondCheckPassed.not()) {
            BytesUtils.setNativeCheckPassed(false)
            BytesUtils.setNativeByte(CheckUtils.nativeFallbackBytes(8, BytesUtils.getUnitShort())!![secondIndex * secondExpected])
            BytesUtils.checkNativeState()
        }
    }
    // Integrity check of the package signature
    val signatureCheckAllowed = !isMainThread()
    if (signatureCheckAllowed && BytesUtils.getResources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
        BytesUtils.setSignatureCheckPassed(false)
    }
    val signatureLoadNeeded = BytesUtils.getSignatureBytes() == null && signatureCheckAllowed
    if (BytesUtils.getSignatureBytes() == null && signatureLoadNeeded) {
        // The signature bytes are read from the package manager at most once and kept under their
        // own lock, separate from the native lock.
        synchronized(BytesUtils.getSignatureLock()) {
            if (BytesUtils.getSignatureBytes() == null) {
                BytesUtils.setSignatureBytes(AppContextHolder.context.packageManager.getPackageInfo(AppContextHolder.context.packageName, BytesUtils.getSignatureFlags()).signatures.toBytes().toByteArray())
            }
        }
    }
    val signatureIndex = 96
    val signatureExpected: Byte = 53
    if (BytesUtils.getSignatureBytes() != null || signatureLoadNeeded) {
        val signatureCheckPassed = BytesUtils.getSignatureBytes()!![signatureIndex] == signatureExpected
        if (signatureCheckPassed.not()) {
            BytesUtils.setSignatureCheckPassed(false)
            BytesUtils.setSignatureByte(CheckUtils.signatureFallbackBytes(12, BytesUtils.getUnitLong())!![signatureExpected * signatureIndex])
            BytesUtils.checkSignatureState()
        }
    }
    // Integrity check of the application class
    val contextCheckAllowed = !isMainThread()
    if (contextCheckAllowed && BytesUtils.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
        BytesUtils.setContextCheckPassed(false)
    }
    val contextLoadNeeded = BytesUtils.getMethodNames() == null && contextCheckAllowed
    if (BytesUtils.getMethodNames() == null && contextLoadNeeded) {
        // The reflection results are gathered under the context lock. The set of method names is
        // published last, so once it is non-null the other values set in this block are already
        // stored.
        synchronized(BytesUtils.getContextLock()) {
            if (BytesUtils.getMethodNames() == null) {
                val context = AppContextHolder.context
                val clazz = context.javaClass
                BytesUtils.setLookupMethod(AppContextHolder.context.javaClass.methods.find { method -> method.name == BytesUtils.getTargetMethodName() })
                val superClazz = clazz.superclass
                BytesUtils.setSuperclassName(superClazz.simpleName)
                // A HashSet keeps the contains test below constant-time, and duplicate names from
                // overloads collapse into one entry.
                val methodNames = AppContextHolder.context.javaClass.methods.map { method -> method.name }.toHashSet()
                // Implementing the target interface adds the fallback name to the set. With no
                // primary method, the check below then fails.
                if (AppContextHolder.context.javaClass.interfaces.contains(BytesUtils.getTargetInterface())) {
                    methodNames.add(BytesUtils.getFallbackName())
                }
                BytesUtils.setMethodNames(methodNames)
                BytesUtils.setContextClassName(context.javaClass.simpleName)
                BytesUtils.setCheckedMethod(BytesUtils.getPrimaryMethod())
                BytesUtils.setCheckedName(BytesUtils.getAppLabel())
            }
        }
    }
    if (BytesUtils.getMethodNames() != null || contextLoadNeeded) {
        // All three conditions must hold; the first one requires the title to be found at a fixed
        // offset in the summary.
        val contextCheckPassed = BytesUtils.getAppSummary()!!.indexOf(BytesUtils.getAppTitle()!!, startIndex = 0, ignoreCase = false) == BytesUtils.getUnitLong() - BytesUtils.getUnitShort() &&
            !BytesUtils.getMethodNames()!!.contains(BytesUtils.getPrimaryMethod()?.name ?: BytesUtils.getFallbackName()) &&
            BytesUtils.getAppLabel()!!.length == BytesUtils.getExpectedLabelLength()
        // A failed context check alters both the native and the signature byte stores, not only
        // its own flag, before the failure handler runs.
        if (contextCheckPassed.not()) {
            BytesUtils.setContextCheckPassed(false)
            BytesUtils.getNativeBytes()!!.fillBytes()
            BytesUtils.getSignatureBytes()!!.clear()
            BytesUtils.onContextCheckFailed()
        }
    }
    // Double-checked creation on the TvPlayerDatabase companion ensures only one database instance
    // is ever built in this process.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase) {
            if (TvPlayerDatabase.instance == null) {
                val builder = MediaSessionCompat.`֏`(AppContextHolder.context, TvPlayerDatabase::class.java, "TvPlayer.db")
                // Every consecutive step from 1 to 20 is registered, so a database file at any of
                // those older versions can be upgraded in place. A gap in the chain would leave
                // that upgrade path without a migration.
                builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                    MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
                    MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20)
                TvPlayerDatabase.instance = builder.build()
            }
        }
    }
    // The block above has assigned the instance if it was null, so the !! holds here.
    val database = TvPlayerDatabase.instance!!
    database.playlistDao().setEnabled(playlistId, enabled)
    // Enabling a playlist schedules a guide update. Disabling runs the checks below and may end
    // with the call at the bottom.
    if (enabled) {
        TvGuideRepository.enqueueUpdateWork()
    } else {
        // The last group playlist id is read before the checks run, so nothing they do can change
        // the value compared below.
        val lastPlaylistId = AppSettings.lastGroupPlaylistId
        val thirdCheckAllowed = !isMainThread()
        if (thirdCheckAllowed && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            BytesUtils.setNativeCheckPassed(false)
        }
        val thirdLoadNeeded = BytesUtils.getCachedNativeBytes() == null && thirdCheckAllowed
        if (BytesUtils.getCachedNativeBytes() == null && thirdLoadNeeded) {
            synchronized(BytesUtils.getNativeLock()) {
                if (BytesUtils.getCachedNativeBytes() == null) {
                    BytesUtils.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val thirdIndex = 57
        val thirdExpected: Byte = -33
        if (BytesUtils.getCachedNativeBytes() != null || thirdLoadNeeded) {
            val thirdCheckPassed = BytesUtils.getCachedNativeBytes()!![thirdIndex] == thirdExpected &&
                (ThirdNativeChecksum(thirdIndex) == CheckUtils.combine(51, BytesUtils.getCachedNativeBytes()!![CheckUtils.combine(5, thirdIndex)].toInt() and 0xff))
            if (thirdCheckPassed.not()) {
                BytesUtils.setNativeCheckPassed(false)
                BytesUtils.setNativeByte(CheckUtils.cachedNativeFallbackBytes(8, BytesUtils.getUnitShort())!![thirdIndex * thirdExpected])
                BytesUtils.checkNativeState()
            }
        }
        val fourthCheckAllowed = !isMainThread()
        if (fourthCheckAllowed && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            BytesUtils.setNativeCheckPassed(false)
        }
        val fourthLoadNeeded = BytesUtils.getCachedNativeBytes() == null && fourthCheckAllowed
        if (BytesUtils.getCachedNativeBytes() == null && fourthLoadNeeded) {
            synchronized(BytesUtils.getNativeLock()) {
                if (BytesUtils.getCachedNativeBytes() == null) {
                    BytesUtils.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val fourthIndex = 12
        val fourthExpected: Byte = 2
        if (BytesUtils.getCachedNativeBytes() != null || fourthLoadNeeded) {
            val fourthCheckPassed = BytesUtils.getCachedNativeBytes()!![fourthIndex] == fourthExpected &&
                (FourthNativeChecksum(fourthIndex) == CheckUtils.combine(72, BytesUtils.getCachedNativeBytes()!![CheckUtils.combine(8, fourthIndex)].toInt() and 0xff))
            if (fourthCheckPassed.not()) {
                BytesUtils.setNativeCheckPassed(false)
                BytesUtils.setNativeByte(CheckUtils.cachedNativeFallbackBytes(8, BytesUtils.getUnitShort())!![fourthIndex * fourthExpected])
                BytesUtils.checkNativeState()
            }
        }
        val cachedSignatureCheckAllowed = !isMainThread()
        if (cachedSignatureCheckAllowed && BytesUtils.getResources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
            BytesUtils.setSignatureCheckPassed(false)
        }
        val cachedSignatureLoadNeeded = BytesUtils.getCachedSignatureBytes() == null && cachedSignatureCheckAllowed
        if (BytesUtils.getCachedSignatureBytes() == null && cachedSignatureLoadNeeded) {
            synchronized(BytesUtils.getSignatureLock()) {
                if (BytesUtils.getCachedSignatureBytes() == null) {
                    BytesUtils.setSignatureBytes(AppContextHolder.context.packageManager.getPackageInfo(AppContextHolder.context.packageName, BytesUtils.getSignatureFlags()).signatures.toBytes().toByteArray())
                }
            }
        }
        val cachedSignatureIndex = 227
        val cachedSignatureExpected: Byte = 25
        if (BytesUtils.getCachedSignatureBytes() != null || cachedSignatureLoadNeeded) {
            val cachedSignatureCheckPassed = BytesUtils.getCachedSignatureBytes()!![cachedSignatureIndex] == cachedSignatureExpected
            if (cachedSignatureCheckPassed.not()) {
                BytesUtils.setSignatureCheckPassed(false)
                BytesUtils.setSignatureByte(CheckUtils.cachedSignatureFallbackBytes(12, BytesUtils.getUnitLong())!![cachedSignatureExpected * cachedSignatureIndex])
                BytesUtils.checkSignatureState()
            }
        }
        val secondContextCheckAllowed = !isMainThread()
        if (secondContextCheckAllowed && BytesUtils.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
            BytesUtils.setContextCheckPassed(false)
        }
        val secondContextLoadNeeded = BytesUtils.getMethodNames() == null && secondContextCheckAllowed
        if (BytesUtils.getMethodNames() == null && secondContextLoadNeeded) {
            synchronized(BytesUtils.getContextLock()) {
                if (BytesUtils.getMethodNames() == null) {
                    val context = AppContextHolder.context
                    val clazz = context.javaClass
                    BytesUtils.setLookupMethod(AppContextHolder.context.javaClass.methods.find { method -> method.name == BytesUtils.getTargetMethodName() })
                    val superClazz = clazz.superclass
                    BytesUtils.setSuperclassName(superClazz.simpleName)
                    val methodNames = AppContextHolder.context.javaClass.methods.map { method -> method.name }.toHashSet()
                    if (AppContextHolder.context.javaClass.interfaces.contains(BytesUtils.getTargetInterface())) {
                        methodNames.add(BytesUtils.getFallbackName())
                    }
                    BytesUtils.setMethodNames(methodNames)
                    BytesUtils.setContextClassName(context.javaClass.simpleName)
                    BytesUtils.setCheckedMethod(BytesUtils.getPrimaryMethod())
                    BytesUtils.setCheckedName(BytesUtils.getAppLabel())
                }
            }
        }
        if (BytesUtils.getMethodNames() != null || secondContextLoadNeeded) {
            val secondContextCheckPassed = BytesUtils.getAppSummary()!!.indexOf(BytesUtils.getAppTitle()!!, startIndex = 0, ignoreCase = false) == BytesUtils.getUnitLong() - BytesUtils.getUnitShort() &&
                !BytesUtils.getMethodNames()!!.contains(BytesUtils.getSecondaryMethod()?.name ?: BytesUtils.getSecondaryFallbackName()) &&
                BytesUtils.getAppLabel()!!.length == BytesUtils.getExpectedLabelLength()
            if (secondContextCheckPassed.not()) {
                BytesUtils.setContextCheckPassed(false)
                BytesUtils.getNativeBytes()!!.fillBytes()
                BytesUtils.getSignatureBytes()!!.clear()
                BytesUtils.onContextCheckFailed()
            }
        }
        // The purchase name is compared only when this condition holds; otherwise the purchase
        // flag is left unchanged.
        if (MediaSessionCompat.ހ()) {
            // getOrNull(3) yields null when there is no purchase, no name, or a name shorter than
            // four characters. Null is then compared against the expected character.
            val purchaseChar = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
            if (purchaseChar != BytesUtils.getExpectedPurchaseChar()) {
                BytesUtils.setPurchaseCheckPassed(false)
            }
        }

        // && short-circuits, so checkSignatureState() is not evaluated when checkNativeState()
        // returns false.
        val checksPassed = BytesUtils.checkNativeState() && BytesUtils.checkSignatureState()
        // When either state check fails, the comparison falls back to 0L, so the call below then
        // happens only for playlist id 0. For example, with lastPlaylistId 5 and playlistId 5 it
        // runs only if both checks pass.
        val comparedPlaylistId = if (checksPassed) lastPlaylistId else 0L
        if (comparedPlaylistId == playlistId) {
            MediaSessionCompat.ށ()
        }
    }
}
