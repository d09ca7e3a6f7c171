/*
 * Builds the suspend body that deletes one playlist. It removes the playlist row, then the channel
 * group options stored under that id, then passes the id to PlaylistCleanup. Both deletions go
 * through one Room database that is built lazily and kept in TvPlayerDatabase.instance. Before,
 * between and after these steps it runs repeated checks whose loaded bytes, reflected method
 * names, seeds and pass flags all live in IntegrityState, so data loaded by an earlier check is
 * read again by later ones. Each check has the same shape: a thread and navigation test, a
 * double-checked lazy load under its own lock, then a comparison that clears a pass flag on
 * mismatch. At the end, two of those flags decide whether the deleted id is matched against the
 * stored last group playlist id.
 */
package unnamed

import androidx.room.Room
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the playlist deletion: removes the playlist and its groups from the database.
 * The deletion steps are interleaved with integrity checks of the native key bytes, the app
 * signature and the runtime environment.
 */
fun deletePlaylist(playlistId: Long): suspend CoroutineScope.() -> Unit = {
    // Native key bytes, first check
    val offMain1 = !isMainThread()
    if (offMain1 && appContext.resources.configuration.navigation != 2) {
        // Off the main thread, any navigation value other than 2 clears the native pass flag
        // before a byte is compared. On the main thread this test is skipped entirely.
        IntegrityState.setNativeCheckPassed(false)
    }
    val loadNative1 = IntegrityState.getNativeBytes() == null && offMain1
    if (IntegrityState.getNativeBytes() == null && loadNative1) {
        // Double-checked load: the outer test avoids the lock once bytes exist, and the inner test
        // under getNativeLock stops two coroutines that both saw null from calling bytesFromJNI
        // twice. On the main thread loadNative1 is false, so nothing is loaded there.
        synchronized(IntegrityState.getNativeLock()) {
            if (IntegrityState.getNativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val index1 = 166
    val expected1: Byte = 18
    if (IntegrityState.getNativeBytes() != null || loadNative1) {
        // The check passes only if the byte at 166 equals 18 and FirstNativeChecksum(166) equals
        // ResourceUtils.mix(59, b), where b is the byte at index mix(7, 166) widened to 0..255 by
        // and 0xff. If the load above left the bytes null, the !! throws a NullPointerException
        // out of the coroutine.
        val passed = IntegrityState.getNativeBytes()!![index1] == expected1 &&
            FirstNativeChecksum(index1) == ResourceUtils.mix(59, IntegrityState.getNativeBytes()!![ResourceUtils.mix(7, index1)].toInt() and 0xff)
        if (!passed) {
            IntegrityState.setNativeCheckPassed(false)
            // On failure the marker takes one entry of the array from fallbackForNativeBytes with
            // key 8 and the native seed, at index 166 * 18 = 2988.
            IntegrityState.setNativeMarker(ResourceUtils.fallbackForNativeBytes(8, IntegrityState.getNativeSeed())!![index1 * expected1])
            IntegrityState.isNativeCheckPassed()
        }
    }

    // Native key bytes, second check
    val offMain2 = !isMainThread()
    if (offMain2 && appContext.resources.configuration.navigation != 2) {
        // This second native check uses the same rules as the first, with index 170, expected byte
        // -16 (0xF0 unsigned), SecondNativeChecksum and mix keys 61 and 9.
        IntegrityState.setNativeCheckPassed(false)
    }
    val loadNative2 = IntegrityState.getNativeBytes() == null && offMain2
    if (IntegrityState.getNativeBytes() == null && loadNative2) {
        // The lock is only reached when the first check loaded nothing, for instance because it
        // ran on the main thread; otherwise the cached bytes are reused.
        synchronized(IntegrityState.getNativeLock()) {
            if (IntegrityState.getNativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val index2 = 170
    val expected2: Byte = -16
    if (IntegrityState.getNativeBytes() != null || loadNative2) {
        // The comparison is identical in form to the first check: byte 170 must be -16 and the
        // checksum must match the mixed value of the unsigned byte at mix(9, 170).
        val passed = IntegrityState.getNativeBytes()!![index2] == expected2 &&
            SecondNativeChecksum(index2) == ResourceUtils.mix(61, IntegrityState.getNativeBytes()!![ResourceUtils.mix(9, index2)].toInt() and 0xff)
        if (!passed) {
            IntegrityState.setNativeCheckPassed(false)
            IntegrityState.setNativeMarker(ResourceUtils.fallbackForNativeBytes(8, IntegrityState.getNativeSeed())!![index2 * expected2])
            IntegrityState.isNativeCheckPassed()
        }
    }

    // App signature check
    val offMain3 = !isMainThread()
    if (offMain3 && IntegrityState.getAppResources().configuration.navigation != 2) {
        // The signature check reads navigation through getAppResources rather than appContext. On
        // mismatch it clears the signature pass flag, not the native one.
        IntegrityState.setSignatureCheckPassed(false)
    }
    val loadSignature3 = IntegrityState.getSignatureBytes() == null && offMain3
    if (IntegrityState.getSignatureBytes() == null && loadSignature3) {
        synchronized(IntegrityState.getSignatureLock()) {
            if (IntegrityState.getSignatureBytes() == null) {
                // Loads the first signature from this package's PackageInfo, fetched with the
                // flags from getSignatureFlags. The !! throws if the signatures array is null, and
                // first() throws if it is empty.
                val signatures = appContext.packageManager
                    .getPackageInfo(appContext.packageName, IntegrityState.getSignatureFlags()).signatures
                IntegrityState.setSignatureBytes(signatures!!.first().toByteArray())
            }
        }
    }
    val index3 = 96
    val expected3: Byte = 53
    if (IntegrityState.getSignatureBytes() != null || loadSignature3) {
        // Only one byte is compared: position 96 must hold 53. A signature shorter than 97 bytes
        // makes this index throw.
        if (IntegrityState.getSignatureBytes()!![index3] != expected3) {
            IntegrityState.setSignatureCheckPassed(false)
            // The marker index is 53 * 96 = 5088, into the array from fallbackForSignatureBytes
            // with key 12 and the signature seed.
            IntegrityState.setSignatureMarker(ResourceUtils.fallbackForSignatureBytes(12, IntegrityState.getSignatureSeed())!![expected3 * index3])
            IntegrityState.isSignatureCheckPassed()
        }
    }

    // Runtime environment check (application class, its methods and interfaces)
    val offMain4 = !isMainThread()
    if (offMain4 && IntegrityState.getAppConfiguration().navigation != 2) {
        // The environment check applies the same thread and navigation rule to its own pass flag,
        // reading navigation from getAppConfiguration.
        IntegrityState.setEnvironmentCheckPassed(false)
    }
    val loadEnvironment4 = IntegrityState.getMethodNames() == null && offMain4
    if (IntegrityState.getMethodNames() == null && loadEnvironment4) {
        synchronized(IntegrityState.getEnvironmentLock()) {
            if (IntegrityState.getMethodNames() == null) {
                val context = appContext
                val jc = context.javaClass
                // Class.methods lists public methods, including inherited ones. The first one
                // whose name equals getTargetMethodName is stored, or null when none matches.
                IntegrityState.setFoundMethod(appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.getTargetMethodName() })
                IntegrityState.setSuperclassName(jc.superclass.simpleName)
                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                // getInterfaces lists only the interfaces the class itself declares. If the target
                // interface is among them, the fallback name joins the set, so the contains test
                // below can match it when no target method was found.
                if (appContext.javaClass.interfaces.any { it == IntegrityState.getTargetInterface() }) {
                    names.add(IntegrityState.getFallbackMethodName())
                }
                // getMethodNames is the null guard of this block, so the reflection runs once per
                // process, and later checks reuse these stored fields.
                IntegrityState.setMethodNames(names)
                IntegrityState.setContextClassName(context.javaClass.simpleName)
                // setCheckedName copies the same simple class name that setContextClassName
                // stored, so checkedName.indexOf(contextClassName) below is 0 when both come from
                // this block.
                IntegrityState.setCheckedMethod(IntegrityState.getFoundMethod())
                IntegrityState.setCheckedName(IntegrityState.getContextClassName())
            }
        }
    }
    if (IntegrityState.getMethodNames() != null || loadEnvironment4) {
        // Three conditions must all hold. First, the index of the class name in checkedName must
        // equal the signature seed minus the native seed; that index is 0 when both names were set
        // here. Second, the method name set must not contain the found method's name, or the
        // fallback name if none was found. Third, the class name length must equal
        // getExpectedNameLength.
        val passed = IntegrityState.checkedName!!.indexOf(IntegrityState.getContextClassName()!!) == IntegrityState.getSignatureSeed() - IntegrityState.getNativeSeed() &&
            !IntegrityState.getMethodNames()!!.contains(IntegrityState.getFoundMethod()?.name ?: IntegrityState.getFallbackMethodName()) &&
            IntegrityState.getContextClassName()!!.length == IntegrityState.getExpectedNameLength()
        if (!passed) {
            IntegrityState.setEnvironmentCheckPassed(false)
            // On failure both cached arrays are handed to the invalidate helpers, so later checks
            // read whatever those helpers leave in them. The !! throws if either array was never
            // loaded.
            ByteUtils.invalidate(IntegrityState.getNativeBytes()!!)
            CollectionUtils.invalidate(IntegrityState.getSignatureBytes()!!)
            IntegrityState.isEnvironmentCheckPassed()
        }
    }

    if (TvPlayerDatabase.instance == null) {
        // This is a double-checked singleton locked on TvPlayerDatabase.companion, so only one
        // builder runs. It opens TvPlayer.db and registers one migration per version step from 1
        // to 22, which lets Room upgrade a file from any of those versions step by step.
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    .addMigrations(
                        Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5,
                        Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7, Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9,
                        Migrations.MIGRATION_9_10, Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                        Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16, Migrations.MIGRATION_16_17,
                        Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19, Migrations.MIGRATION_19_20, Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22
                    )
                    .build()
            }
        }
    }
    val database = TvPlayerDatabase.instance!!
    database.playlistDao.delete(playlistId)

    // Native key bytes, first check
    val offMain5 = !isMainThread()
    if (offMain5 && appContext.resources.configuration.navigation != 2) {
        // A second round of the native, signature and environment checks follows the playlist row
        // deletion. With the data already cached, each check skips its load and only compares.
        IntegrityState.setNativeCheckPassed(false)
    }
    val loadNative5 = IntegrityState.getNativeBytes() == null && offMain5
    if (IntegrityState.getNativeBytes() == null && loadNative5) {
        synchronized(IntegrityState.getNativeLock()) {
            if (IntegrityState.getNativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val index5 = 166
    val expected5: Byte = 18
    if (IntegrityState.getNativeBytes() != null || loadNative5) {
        // Same rule as the first native check: byte 166 must be 18 and FirstNativeChecksum must
        // match mix(59, b) for the byte at mix(7, 166).
        val passed = IntegrityState.getNativeBytes()!![index5] == expected5 &&
            FirstNativeChecksum(index5) == ResourceUtils.mix(59, IntegrityState.getNativeBytes()!![ResourceUtils.mix(7, index5)].toInt() and 0xff)
        if (!passed) {
            IntegrityState.setNativeCheckPassed(false)
            // The marker index is again 166 * 18 = 2988.
            IntegrityState.setNativeMarker(ResourceUtils.fallbackForNativeBytes(8, IntegrityState.getNativeSeed())!![index5 * expected5])
            IntegrityState.isNativeCheckPassed()
        }
    }

    // Native key bytes, second check
    val offMain6 = !isMainThread()
    if (offMain6 && appContext.resources.configuration.navigation != 2) {
        IntegrityState.setNativeCheckPassed(false)
    }
    val loadNative6 = IntegrityState.getNativeBytes() == null && offMain6
    if (IntegrityState.getNativeBytes() == null && loadNative6) {
        synchronized(IntegrityState.getNativeLock()) {
            if (IntegrityState.getNativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val index6 = 170
    val expected6: Byte = -16
    if (IntegrityState.getNativeBytes() != null || loadNative6) {
        // Same rule as the earlier second native check: byte 170 must be -16 and the
        // SecondNativeChecksum comparison must hold.
        val passed = IntegrityState.getNativeBytes()!![index6] == expected6 &&
            SecondNativeChecksum(index6) == ResourceUtils.mix(61, IntegrityState.getNativeBytes()!![ResourceUtils.mix(9, index6)].toInt() and 0xff)
        if (!passed) {
            IntegrityState.setNativeCheckPassed(false)
            IntegrityState.setNativeMarker(ResourceUtils.fallbackForNativeBytes(8, IntegrityState.getNativeSeed())!![index6 * expected6])
            IntegrityState.isNativeCheckPassed()
        }
    }

    // App signature check
    val offMain7 = !isMainThread()
    if (offMain7 && IntegrityState.getAppResources().configuration.navigation != 2) {
        IntegrityState.setSignatureCheckPassed(false)
    }
    val loadSignature7 = IntegrityState.getSignatureBytes() == null && offMain7
    if (IntegrityState.getSignatureBytes() == null && loadSignature7) {
        synchronized(IntegrityState.getSignatureLock()) {
            if (IntegrityState.getSignatureBytes() == null) {
                val signatures = appContext.packageManager
                    .getPackageInfo(appContext.packageName, IntegrityState.getSignatureFlags()).signatures
                IntegrityState.setSignatureBytes(signatures!!.first().toByteArray())
            }
        }
    }
    val index7 = 96
    val expected7: Byte = 53
    if (IntegrityState.getSignatureBytes() != null || loadSignature7) {
        // As before, only byte 96 of the signature is tested against 53.
        if (IntegrityState.getSignatureBytes()!![index7] != expected7) {
            IntegrityState.setSignatureCheckPassed(false)
            // The marker index is 53 * 96 = 5088, as in the first signature check.
            IntegrityState.setSignatureMarker(ResourceUtils.fallbackForSignatureBytes(12, IntegrityState.getSignatureSeed())!![expected7 * index7])
            IntegrityState.isSignatureCheckPassed()
        }
    }

    // Runtime environment check (application class, its methods and interfaces)
    val offMain8 = !isMainThread()
    if (offMain8 && IntegrityState.getAppConfiguration().navigation != 2) {
        IntegrityState.setEnvironmentCheckPassed(false)
    }
    val loadEnvironment8 = IntegrityState.getMethodNames() == null && offMain8
    if (IntegrityState.getMethodNames() == null && loadEnvironment8) {
        synchronized(IntegrityState.getEnvironmentLock()) {
            if (IntegrityState.getMethodNames() == null) {
                val context = appContext
                val jc = context.javaClass
                IntegrityState.setFoundMethod(appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.getTargetMethodName() })
                IntegrityState.setSuperclassName(jc.superclass.simpleName)
                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                if (appContext.javaClass.interfaces.any { it == IntegrityState.getTargetInterface() }) {
                    names.add(IntegrityState.getFallbackMethodName())
                }
                IntegrityState.setMethodNames(names)
                IntegrityState.setContextClassName(context.javaClass.simpleName)
                IntegrityState.setCheckedMethod(IntegrityState.getFoundMethod())
                IntegrityState.setCheckedName(IntegrityState.getContextClassName())
            }
        }
    }
    if (IntegrityState.getMethodNames() != null || loadEnvironment8) {
        // The same three conditions are tested as in the first environment check, against the same
        // stored class name, method set and seeds.
        val passed = IntegrityState.checkedName!!.indexOf(IntegrityState.getContextClassName()!!) == IntegrityState.getSignatureSeed() - IntegrityState.getNativeSeed() &&
            !IntegrityState.getMethodNames()!!.contains(IntegrityState.getFoundMethod()?.name ?: IntegrityState.getFallbackMethodName()) &&
            IntegrityState.getContextClassName()!!.length == IntegrityState.getExpectedNameLength()
        if (!passed) {
            IntegrityState.setEnvironmentCheckPassed(false)
            ByteUtils.invalidate(IntegrityState.getNativeBytes()!!)
            CollectionUtils.invalidate(IntegrityState.getSignatureBytes()!!)
            IntegrityState.isEnvironmentCheckPassed()
        }
    }

    if (TvPlayerDatabase.instance == null) {
        // The instance built before the playlist deletion is normally reused here. After this
        // lookup, the playlist's channel group options are deleted first, and only then is
        // PlaylistCleanup told about the id.
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    .addMigrations(
                        Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5,
                        Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7, Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9,
                        Migrations.MIGRATION_9_10, Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                        Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16, Migrations.MIGRATION_16_17,
                        Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19, Migrations.MIGRATION_19_20, Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22
                    )
                    .build()
            }
        }
    }
    val database2 = TvPlayerDatabase.instance!!
    database2.channelGroupOptionsDao.deleteByPlaylistId(playlistId)
    PlaylistCleanup.onPlaylistDeleted(playlistId)

    val lastPlaylistId = AppSettings.INSTANCE.lastGroupPlaylistId

    // Secondary native key bytes, first check
    val offMain9 = !isMainThread()
    if (offMain9 && appContext.resources.configuration.navigation != 2) {
        // lastGroupPlaylistId was read from AppSettings just before this point, and the final step
        // compares it with the deleted id. This check and the next one test the secondary native
        // bytes.
        IntegrityState.setNativeCheckPassed(false)
    }
    val loadNative9 = IntegrityState.getSecondaryNativeBytes() == null && offMain9
    if (IntegrityState.getSecondaryNativeBytes() == null && loadNative9) {
        synchronized(IntegrityState.getNativeLock()) {
            if (IntegrityState.getSecondaryNativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val index9 = 57
    val expected9: Byte = -33
    if (IntegrityState.getSecondaryNativeBytes() != null || loadNative9) {
        // Byte 57 must be -33 (0xDF unsigned), and ThirdNativeChecksum(57) must equal mix(51, b),
        // where b is the unsigned byte at index mix(5, 57).
        val passed = IntegrityState.getSecondaryNativeBytes()!![index9] == expected9 &&
            ThirdNativeChecksum(index9) == ResourceUtils.mix(51, IntegrityState.getSecondaryNativeBytes()!![ResourceUtils.mix(5, index9)].toInt() and 0xff)
        if (!passed) {
            IntegrityState.setNativeCheckPassed(false)
            IntegrityState.setNativeMarker(ResourceUtils.fallbackForNativeBytes(8, IntegrityState.getNativeSeed())!![index9 * expected9])
            IntegrityState.isNativeCheckPassed()
        }
    }

    // Secondary native key bytes, second check
    val offMain10 = !isMainThread()
    if (offMain10 && appContext.resources.configuration.navigation != 2) {
        IntegrityState.setNativeCheckPassed(false)
    }
    val loadNative10 = IntegrityState.getSecondaryNativeBytes() == null && offMain10
    if (IntegrityState.getSecondaryNativeBytes() == null && loadNative10) {
        synchronized(IntegrityState.getNativeLock()) {
            if (IntegrityState.getSecondaryNativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val index10 = 12
    val expected10: Byte = 2
    if (IntegrityState.getSecondaryNativeBytes() != null || loadNative10) {
        // Byte 12 must be 2, and FourthNativeChecksum(12) must equal mix(72, b), where b is the
        // unsigned byte at index mix(8, 12).
        val passed = IntegrityState.getSecondaryNativeBytes()!![index10] == expected10 &&
            FourthNativeChecksum(index10) == ResourceUtils.mix(72, IntegrityState.getSecondaryNativeBytes()!![ResourceUtils.mix(8, index10)].toInt() and 0xff)
        if (!passed) {
            IntegrityState.setNativeCheckPassed(false)
            // The marker index is 12 * 2 = 24.
            IntegrityState.setNativeMarker(ResourceUtils.fallbackForNativeBytes(8, IntegrityState.getNativeSeed())!![index10 * expected10])
            IntegrityState.isNativeCheckPassed()
        }
    }

    // Secondary app signature check
    val offMain11 = !isMainThread()
    if (offMain11 && IntegrityState.getAppResources().configuration.navigation != 2) {
        // The secondary signature check shares the signature lock and pass flag with the earlier
        // signature checks.
        IntegrityState.setSignatureCheckPassed(false)
    }
    val loadSignature11 = IntegrityState.getSecondarySignatureBytes() == null && offMain11
    if (IntegrityState.getSecondarySignatureBytes() == null && loadSignature11) {
        synchronized(IntegrityState.getSignatureLock()) {
            if (IntegrityState.getSecondarySignatureBytes() == null) {
                val signatures = appContext.packageManager
                    .getPackageInfo(appContext.packageName, IntegrityState.getSignatureFlags()).signatures
                IntegrityState.setSignatureBytes(signatures!!.first().toByteArray())
            }
        }
    }
    val index11 = 227
    val expected11: Byte = 25
    if (IntegrityState.getSecondarySignatureBytes() != null || loadSignature11) {
        // Position 227 of the secondary signature bytes must hold 25, so those bytes need at least
        // 228 entries.
        if (IntegrityState.getSecondarySignatureBytes()!![index11] != expected11) {
            IntegrityState.setSignatureCheckPassed(false)
            // The marker index is 25 * 227 = 5675.
            IntegrityState.setSignatureMarker(ResourceUtils.fallbackForSignatureBytes(12, IntegrityState.getSignatureSeed())!![expected11 * index11])
            IntegrityState.isSignatureCheckPassed()
        }
    }

    // Runtime environment check against the secondary method
    val offMain12 = !isMainThread()
    if (offMain12 && IntegrityState.getAppConfiguration().navigation != 2) {
        IntegrityState.setEnvironmentCheckPassed(false)
    }
    val loadEnvironment12 = IntegrityState.getMethodNames() == null && offMain12
    if (IntegrityState.getMethodNames() == null && loadEnvironment12) {
        synchronized(IntegrityState.getEnvironmentLock()) {
            if (IntegrityState.getMethodNames() == null) {
                val context = appContext
                val jc = context.javaClass
                IntegrityState.setFoundMethod(appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.getTargetMethodName() })
                IntegrityState.setSuperclassName(jc.superclass.simpleName)
                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                if (appContext.javaClass.interfaces.any { it == IntegrityState.getTargetInterface() }) {
                    names.add(IntegrityState.getFallbackMethodName())
                }
                IntegrityState.setMethodNames(names)
                IntegrityState.setContextClassName(context.javaClass.simpleName)
                IntegrityState.setCheckedMethod(IntegrityState.getFoundMethod())
                IntegrityState.setCheckedName(IntegrityState.getContextClassName())
            }
        }
    }
    if (IntegrityState.getMethodNames() != null || loadEnvironment12) {
        // This check differs from the earlier environment checks only in the middle condition. It
        // looks up the name of getSecondaryFoundMethod, or getSecondaryFallbackMethodName when
        // that method is null, in the same method name set.
        val passed = IntegrityState.checkedName!!.indexOf(IntegrityState.getContextClassName()!!) == IntegrityState.getSignatureSeed() - IntegrityState.getNativeSeed() &&
            !IntegrityState.getMethodNames()!!.contains(IntegrityState.getSecondaryFoundMethod()?.name ?: IntegrityState.getSecondaryFallbackMethodName()) &&
            IntegrityState.getContextClassName()!!.length == IntegrityState.getExpectedNameLength()
        if (!passed) {
            IntegrityState.setEnvironmentCheckPassed(false)
            ByteUtils.invalidate(IntegrityState.getNativeBytes()!!)
            CollectionUtils.invalidate(IntegrityState.getSignatureBytes()!!)
            IntegrityState.isEnvironmentCheckPassed()
        }
    }

    // The fourth character of the current entry's value must match the expected one
    if (MediaSessionCompat.`ހ`()) {
        // Runs only when MediaSessionCompat.`ހ`() returns true. It takes index 3 of the in-app
        // purchase name. getOrNull gives null for names shorter than four characters, and a
        // missing purchase or name also yields null.
        val character = BillingManager.instance.inAppPurchase?.name?.getOrNull(3)
        val expectedChar = IntegrityState.getExpectedChar()
        // A null character always clears the character pass flag, as does any character that
        // differs from the expected one.
        if (character == null || character != expectedChar) {
            IntegrityState.setCharCheckPassed(false)
        }
    }

    // The last playlist id only counts when the native and signature checks passed
    if ((if (IntegrityState.isNativeCheckPassed() && IntegrityState.isSignatureCheckPassed()) lastPlaylistId else 0L) == playlistId) {
        // With both the native and signature flags set, the deleted id is compared with
        // lastPlaylistId; otherwise it is compared with 0. Example: if the last id is 7 and both
        // flags are set, deleting playlist 7 makes this call, but with either flag cleared it does
        // not. The environment and character flags play no part here.
        MediaSessionCompat.`ށ`()
    }
}
