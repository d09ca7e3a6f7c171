/*
 * Loads a channel's program slots for a time window from the Room database and stores them in the
 * program list cache. It then fills the title cache for slots in a 150-minute window that starts
 * at the given timeline start. Around the query, repeated blocks check integrity. Each block
 * lazily loads native bytes, signing-certificate bytes or a reflection snapshot of the application
 * class into IntegrityState under its matching lock, compares selected entries with expected
 * values, and clears a validity flag on mismatch. The database singleton is built with
 * double-checked locking and migrations 1→2 through 19→20 before each use. The guide update time
 * serves as the version in both cache keys, and it becomes zero once the native or signature flag
 * is cleared.
 */
package unnamed

import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The DAO receives channelId, maxDisplayMilliseconds, totalTimelineMilliseconds and maxDisplay in
 * that order. totalTimelineStartInclusive never reaches the query; it only sets where the title
 * prefetch scan starts.
 */
suspend fun getProgramsInInterval(
    channelId: Long,
    maxDisplayMilliseconds: Long,
    totalTimelineMilliseconds: Long,
    maxDisplay: Long,
    totalTimelineStartInclusive: Long
): List<ProgramTimeSlot> {
    // Native data check at index 166
    val notMainThread1 = !isMainThread()
    // Off the main thread, a navigation mode other than DPAD in the configuration from
    // GuardUtils.appConfiguration clears the native flag before any bytes are compared. On the
    // main thread this step and the load below are both skipped.
    if (notMainThread1 &&
        GuardUtils.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityState.setNativeValid(false)
    }
    // True only when no bytes are cached yet and the call runs off the main thread, so
    // bytesFromJNI is never reached from the main thread.
    val loadNative1 = IntegrityState.nativeBytes() == null && notMainThread1
    if (IntegrityState.nativeBytes() == null && loadNative1) {
        // Double-checked locking: the outer null test avoids the lock once bytes are cached, and
        // the inner test under nativeLock stops two threads from both calling bytesFromJNI.
        synchronized(IntegrityState.nativeLock()) {
            if (IntegrityState.nativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val nativeIndex1 = 166
    val nativeMarker1: Byte = 18
    // Entered when bytes are cached or this call just requested them.
    if (IntegrityState.nativeBytes() != null || loadNative1) {
        // Either condition clears the flag. One is that the byte at 166 is not 18. The other is
        // that FirstNativeKey(166) differs from GuardUtils.mix(59, v), where v is the unsigned
        // byte at index GuardUtils.mix(7, 166). The "and 0xff" turns a signed byte such as -16
        // into 240 before mixing.
        if (IntegrityState.nativeBytes()!![nativeIndex1] != nativeMarker1 ||
            FirstNativeKey(nativeIndex1) !=
            GuardUtils.mix(59, IntegrityState.nativeBytes()!![GuardUtils.mix(7, nativeIndex1)].toInt() and 0xff)
        ) {
            IntegrityState.setNativeValid(false)
            // The stored marker comes from GuardUtils.nativeTable at position nativeIndex1 *
            // nativeMarker1, which is 166 * 18 = 2988.
            IntegrityState.setNativeMarker(
                GuardUtils.nativeTable(8, IntegrityState.firstOffset())!![nativeIndex1 * nativeMarker1]
            )
            IntegrityState.isNativeValid()
        }
    }
    // Native data check at index 170
    val notMainThread2 = !isMainThread()
    if (notMainThread2 &&
        GuardUtils.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityState.setNativeValid(false)
    }
    val loadNative2 = IntegrityState.nativeBytes() == null && notMainThread2
    if (IntegrityState.nativeBytes() == null && loadNative2) {
        synchronized(IntegrityState.nativeLock()) {
            if (IntegrityState.nativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val nativeIndex2 = 170
    val nativeMarker2: Byte = -16
    if (IntegrityState.nativeBytes() != null || loadNative2) {
        // Same two-part test as above, with index 170, expected byte -16, key SecondNativeKey and
        // mix seeds 61 and 9.
        if (IntegrityState.nativeBytes()!![nativeIndex2] != nativeMarker2 ||
            SecondNativeKey(nativeIndex2) !=
            GuardUtils.mix(61, IntegrityState.nativeBytes()!![GuardUtils.mix(9, nativeIndex2)].toInt() and 0xff)
        ) {
            IntegrityState.setNativeValid(false)
            IntegrityState.setNativeMarker(
                GuardUtils.nativeTable(8, IntegrityState.firstOffset())!![nativeIndex2 * nativeMarker2]
            )
            IntegrityState.isNativeValid()
        }
    }
    // Signing certificate check at index 96
    val notMainThread3 = !isMainThread()
    // This gate reads IntegrityState.resources().configuration instead of
    // GuardUtils.appConfiguration, and it clears the signature flag, not the native one.
    if (notMainThread3 &&
        IntegrityState.resources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityState.setSignatureValid(false)
    }
    val loadSignature3 = IntegrityState.signatureBytes() == null && notMainThread3
    if (IntegrityState.signatureBytes() == null && loadSignature3) {
        // Guarded by signatureLock so the package manager is queried at most once while the bytes
        // stay cached.
        synchronized(IntegrityState.signatureLock()) {
            if (IntegrityState.signatureBytes() == null) {
                val signatures = appContext.packageManager.getPackageInfo(
                    appContext.packageName,
                    IntegrityState.signatureFlags()
                ).signatures
                // Only the first signature in the array is kept. Kotlin's first() throws
                // NoSuchElementException if the array is empty.
                IntegrityState.setSignatureBytes(signatures.first().toByteArray())
            }
        }
    }
    val signatureIndex3 = 96
    val signatureMarker3: Byte = 53
    if (IntegrityState.signatureBytes() != null || loadSignature3) {
        // Unlike the native checks, this is a single byte comparison, with no key or mix term.
        if (IntegrityState.signatureBytes()!![signatureIndex3] != signatureMarker3) {
            IntegrityState.setSignatureValid(false)
            // Table position is signatureMarker3 * signatureIndex3, which is 53 * 96 = 5088.
            IntegrityState.setSignatureMarker(
                GuardUtils.signatureTable(12, IntegrityState.secondOffset())!![signatureMarker3 * signatureIndex3]
            )
            IntegrityState.isSignatureValid()
        }
    }
    // Application class inspection
    val notMainThread4 = !isMainThread()
    // Clears the environment flag under the same off-main-thread, non-DPAD condition used by the
    // other gates.
    if (notMainThread4 && IntegrityState.configuration().navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityState.setEnvironmentValid(false)
    }
    // The reflection snapshot is taken once, while methodNames is still null, and only off the
    // main thread.
    val inspectContext4 = IntegrityState.methodNames() == null && notMainThread4
    if (IntegrityState.methodNames() == null && inspectContext4) {
        synchronized(IntegrityState.environmentLock()) {
            if (IntegrityState.methodNames() == null) {
                val context = appContext
                val jc = context.javaClass
                // Class.methods lists public methods, including inherited ones, so the target can
                // match a method declared on a superclass. If no name matches, null is stored.
                IntegrityState.setTargetMethod(
                    appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                )
                IntegrityState.setSuperclassName(jc.superclass.simpleName)
                val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                // Class.interfaces lists only interfaces the class itself declares, so an
                // interface reached through a superclass does not add the fallback name.
                if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                    methodNames.add(IntegrityState.fallbackMethodName())
                }
                // methodNames is the null guard tested above and outside the lock, so setting it
                // marks the snapshot as taken for later blocks.
                IntegrityState.setMethodNames(methodNames)
                IntegrityState.setClassName(context.javaClass.simpleName)
                IntegrityState.setCheckedMethod(IntegrityState.targetMethod())
                IntegrityState.setCheckedClassName(IntegrityState.className())
            }
        }
    }
    if (IntegrityState.methodNames() != null || inspectContext4) {
        val referenceName = IntegrityState.referenceName()!!
        val referencePart = IntegrityState.referencePart()!!
        // Three failure conditions are OR-ed. The first: indexOf returns -1 when referencePart is
        // absent, so it must sit exactly at secondOffset - firstOffset; with offsets 3 and 10 it
        // must be found at 7. The second: the name set must not contain the target method's name,
        // or the fallback name when no target was found. The third: the class name length must
        // equal classNameLength.
        if (referenceName.indexOf(referencePart) != IntegrityState.secondOffset() - IntegrityState.firstOffset() ||
            IntegrityState.methodNames()!!.contains(
                IntegrityState.targetMethod()?.name ?: IntegrityState.fallbackMethodName()
            ) ||
            IntegrityState.className()!!.length != IntegrityState.classNameLength()
        ) {
            IntegrityState.setEnvironmentValid(false)
            // Both cached arrays go to the reorder helpers after the flag is cleared. These are
            // the same arrays that later native and signature blocks index into.
            ArrayOps.reorder(IntegrityState.nativeBytes()!!)
            CollectionOps.reorder(IntegrityState.signatureBytes()!!)
            IntegrityState.isEnvironmentValid()
        }
    }
    // The builder comes from the call below and is named "TvPlayer.db". Room needs a migration
    // path from the installed schema version to the current one, so a new version means adding its
    // migration both here and in the copy inside the title branch.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase) {
            if (TvPlayerDatabase.instance == null) {
                TvPlayerDatabase.instance = MediaSessionCompat.`֏`(
                        appContext, TvPlayerDatabase::class.java, "TvPlayer.db"
                    )
                    .addMigrations(
                        getMigration1To2(),
                        getMigration2To3(),
                        getMigration3To4(),
                        getMigration4To5(),
                        getMigration5To6(),
                        getMigration6To7(),
                        getMigration7To8(),
                        getMigration8To9(),
                        getMigration9To10(),
                        getMigration10To11(),
                        getMigration11To12(),
                        getMigration12To13(),
                        getMigration13To14(),
                        getMigration14To15(),
                        getMigration15To16(),
                        getMigration16To17(),
                        getMigration17To18(),
                        getMigration18To19(),
                        getMigration19To20(),
                    )
                    .build()
            }
        }
    }
    // This list is what the function returns. It is cached below and scanned for the title
    // prefetch; neither step changes it.
    val result = TvPlayerDatabase.instance!!
            .getDao8()
            .getProgramsInInterval(channelId, maxDisplayMilliseconds, totalTimelineMilliseconds, maxDisplay)
    // Used as the version part of both cache keys, so after a newer guide update the old entries
    // no longer match any key built here.
    var guideSnapshotVersion = GuideUpdates.getLastTvGuideUpdateTime()
    // Native data check at index 57
    val notMainThread5 = !isMainThread()
    if (notMainThread5 &&
        GuardUtils.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityState.setNativeValid(false)
    }
    // Checks 57 and 12 test and index secondaryNativeBytes and read their marker from
    // secondaryNativeTable, but they share nativeLock and the native flag with the earlier checks.
    val loadNative5 = IntegrityState.secondaryNativeBytes() == null && notMainThread5
    if (IntegrityState.secondaryNativeBytes() == null && loadNative5) {
        synchronized(IntegrityState.nativeLock()) {
            if (IntegrityState.secondaryNativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val nativeIndex5 = 57
    val nativeMarker5: Byte = -33
    if (IntegrityState.secondaryNativeBytes() != null || loadNative5) {
        // Expected byte at 57 is -33, tested against ThirdNativeKey with mix seeds 51 and 5.
        if (IntegrityState.secondaryNativeBytes()!![nativeIndex5] != nativeMarker5 ||
            ThirdNativeKey(nativeIndex5) !=
            GuardUtils.mix(51, IntegrityState.secondaryNativeBytes()!![GuardUtils.mix(5, nativeIndex5)].toInt() and 0xff)
        ) {
            IntegrityState.setNativeValid(false)
            IntegrityState.setNativeMarker(
                GuardUtils.secondaryNativeTable(8, IntegrityState.firstOffset())!![nativeIndex5 * nativeMarker5]
            )
            IntegrityState.isNativeValid()
        }
    }
    // Native data check at index 12
    val notMainThread6 = !isMainThread()
    if (notMainThread6 &&
        GuardUtils.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityState.setNativeValid(false)
    }
    val loadNative6 = IntegrityState.secondaryNativeBytes() == null && notMainThread6
    if (IntegrityState.secondaryNativeBytes() == null && loadNative6) {
        synchronized(IntegrityState.nativeLock()) {
            if (IntegrityState.secondaryNativeBytes() == null) {
                IntegrityState.setNativeBytes(bytesFromJNI())
            }
        }
    }
    val nativeIndex6 = 12
    val nativeMarker6: Byte = 2
    if (IntegrityState.secondaryNativeBytes() != null || loadNative6) {
        // Expected byte at 12 is 2, tested against FourthNativeKey with mix seeds 72 and 8.
        if (IntegrityState.secondaryNativeBytes()!![nativeIndex6] != nativeMarker6 ||
            FourthNativeKey(nativeIndex6) !=
            GuardUtils.mix(72, IntegrityState.secondaryNativeBytes()!![GuardUtils.mix(8, nativeIndex6)].toInt() and 0xff)
        ) {
            IntegrityState.setNativeValid(false)
            // Table position here is 12 * 2 = 24.
            IntegrityState.setNativeMarker(
                GuardUtils.secondaryNativeTable(8, IntegrityState.firstOffset())!![nativeIndex6 * nativeMarker6]
            )
            IntegrityState.isNativeValid()
        }
    }
    // Signing certificate check at index 227
    val notMainThread7 = !isMainThread()
    if (notMainThread7 &&
        IntegrityState.resources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityState.setSignatureValid(false)
    }
    val loadSignature7 = IntegrityState.secondarySignatureBytes() == null && notMainThread7
    if (IntegrityState.secondarySignatureBytes() == null && loadSignature7) {
        synchronized(IntegrityState.signatureLock()) {
            if (IntegrityState.secondarySignatureBytes() == null) {
                val signatures = appContext.packageManager.getPackageInfo(
                    appContext.packageName,
                    IntegrityState.signatureFlags()
                ).signatures
                IntegrityState.setSignatureBytes(signatures.first().toByteArray())
            }
        }
    }
    val signatureIndex7 = 227
    val signatureMarker7: Byte = 25
    if (IntegrityState.secondarySignatureBytes() != null || loadSignature7) {
        // Compares the byte at 227 in secondarySignatureBytes with 25.
        if (IntegrityState.secondarySignatureBytes()!![signatureIndex7] != signatureMarker7) {
            IntegrityState.setSignatureValid(false)
            // Table position is 25 * 227 = 5675 in secondarySignatureTable.
            IntegrityState.setSignatureMarker(
                GuardUtils.secondarySignatureTable(12, IntegrityState.secondOffset())!![signatureMarker7 * signatureIndex7]
            )
            IntegrityState.isSignatureValid()
        }
    }
    // Application class inspection against the secondary method
    val notMainThread8 = !isMainThread()
    if (notMainThread8 && IntegrityState.configuration().navigation != Configuration.NAVIGATION_DPAD) {
        IntegrityState.setEnvironmentValid(false)
    }
    // Once an earlier block has set methodNames, this reflection step is skipped and only the
    // comparison below runs.
    val inspectContext8 = IntegrityState.methodNames() == null && notMainThread8
    if (IntegrityState.methodNames() == null && inspectContext8) {
        synchronized(IntegrityState.environmentLock()) {
            if (IntegrityState.methodNames() == null) {
                val context = appContext
                val jc = context.javaClass
                IntegrityState.setTargetMethod(
                    appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                )
                IntegrityState.setSuperclassName(jc.superclass.simpleName)
                val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                    methodNames.add(IntegrityState.fallbackMethodName())
                }
                IntegrityState.setMethodNames(methodNames)
                IntegrityState.setClassName(context.javaClass.simpleName)
                IntegrityState.setCheckedMethod(IntegrityState.targetMethod())
                IntegrityState.setCheckedClassName(IntegrityState.className())
            }
        }
    }
    if (IntegrityState.methodNames() != null || inspectContext8) {
        val referenceName = IntegrityState.referenceName()!!
        val referencePart = IntegrityState.referencePart()!!
        // Same three conditions as the first inspection, except that the name looked up is
        // secondaryMethod's name, or secondaryFallbackName when secondaryMethod is null.
        if (referenceName.indexOf(referencePart) != IntegrityState.secondOffset() - IntegrityState.firstOffset() ||
            IntegrityState.methodNames()!!.contains(
                IntegrityState.secondaryMethod()?.name ?: IntegrityState.secondaryFallbackName()
            ) ||
            IntegrityState.className()!!.length != IntegrityState.classNameLength()
        ) {
            IntegrityState.setEnvironmentValid(false)
            ArrayOps.reorder(IntegrityState.nativeBytes()!!)
            CollectionOps.reorder(IntegrityState.signatureBytes()!!)
            IntegrityState.isEnvironmentValid()
        }
    }
    // When the call above returns true, the character at index 3 of the billing record key must
    // equal buildMarker. A missing record or key, a key shorter than four characters (getOrNull
    // returns null) or a different character clears the build flag.
    if (MediaSessionCompat.`ހ`()) {
        val recordChar = BillingManager.instance.getRecord()?.getKey()?.getOrNull(3)
        val buildMarker = IntegrityState.buildMarker()
        if (recordChar == null || recordChar != buildMarker) {
            IntegrityState.setBuildValid(false)
        }
    }
    // Only the native and signature flags affect the version. Example: with a guide time of
    // 1700000 and a cleared signature flag, both cache keys are built with 0 instead.
    if (!(IntegrityState.isNativeValid() && IntegrityState.isSignatureValid())) {
        guideSnapshotVersion = 0L
    }
    // The interval arguments are not part of the key. A later call with the same channel,
    // maxDisplay and version replaces this entry even if it asked for a different window.
    val cacheKey = ProgramRepository.ProgramForListKey(channelId, maxDisplay, guideSnapshotVersion)
    ProgramRepository.programsCache.put(cacheKey, result)
    val requestedTitles = ArrayList<Long>()
    val searchStart = totalTimelineStartInclusive
    // The start is compared with getStartSeconds, so it is in seconds. 150 minutes adds 9000, and
    // the window is [start, start + 9000).
    val searchEnd = TimeUnit.MINUTES.toSeconds(150) + searchStart
    // A negative index means no slot starts at or after the window start, and the whole scan is
    // skipped.
    var slotIndex = ProgramRepository.findIndexAtOrAfter(result, totalTimelineStartInclusive)
    if (slotIndex >= 0) {
        while (slotIndex < result.size) {
            val slot = result[slotIndex]
            // The scan stops at the first slot starting at or after searchEnd, so it relies on
            // result being ordered by start time.
            if (slot.getStartSeconds() >= searchEnd) break
            val titleKey = ProgramRepository.ProgramTitleKey(slot.getChannelId(), guideSnapshotVersion)
            // Titles are keyed by channel id and version. Each slot with a missing title appends
            // its channel id, and repeats are not removed.
            if (ProgramRepository.programTitlesCache.get(titleKey) == null) {
                requestedTitles.add(slot.getChannelId())
            }
            slotIndex++
        }
    }
    // The integrity blocks and the database setup run again only when at least one title is
    // missing. When every title is cached, the function returns straight after the scan.
    if (requestedTitles.isNotEmpty()) {
        // Native data check at index 166
        val notMainThread9 = !isMainThread()
        if (notMainThread9 &&
            GuardUtils.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.setNativeValid(false)
        }
        val loadNative9 = IntegrityState.nativeBytes() == null && notMainThread9
        if (IntegrityState.nativeBytes() == null && loadNative9) {
            synchronized(IntegrityState.nativeLock()) {
                if (IntegrityState.nativeBytes() == null) {
                    IntegrityState.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex9 = 166
        val nativeMarker9: Byte = 18
        if (IntegrityState.nativeBytes() != null || loadNative9) {
            if (IntegrityState.nativeBytes()!![nativeIndex9] != nativeMarker9 ||
                FirstNativeKey(nativeIndex9) !=
                GuardUtils.mix(59, IntegrityState.nativeBytes()!![GuardUtils.mix(7, nativeIndex9)].toInt() and 0xff)
            ) {
                IntegrityState.setNativeValid(false)
                IntegrityState.setNativeMarker(
                    GuardUtils.nativeTable(8, IntegrityState.firstOffset())!![nativeIndex9 * nativeMarker9]
                )
                IntegrityState.isNativeValid()
            }
        }
        // Native data check at index 170
        val notMainThread10 = !isMainThread()
        if (notMainThread10 &&
            GuardUtils.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.setNativeValid(false)
        }
        val loadNative10 = IntegrityState.nativeBytes() == null && notMainThread10
        if (IntegrityState.nativeBytes() == null && loadNative10) {
            synchronized(IntegrityState.nativeLock()) {
                if (IntegrityState.nativeBytes() == null) {
                    IntegrityState.setNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex10 = 170
        val nativeMarker10: Byte = -16
        if (IntegrityState.nativeBytes() != null || loadNative10) {
            if (IntegrityState.nativeBytes()!![nativeIndex10] != nativeMarker10 ||
                SecondNativeKey(nativeIndex10) !=
                GuardUtils.mix(61, IntegrityState.nativeBytes()!![GuardUtils.mix(9, nativeIndex10)].toInt() and 0xff)
            ) {
                IntegrityState.setNativeValid(false)
                IntegrityState.setNativeMarker(
                    GuardUtils.nativeTable(8, IntegrityState.firstOffset())!![nativeIndex10 * nativeMarker10]
                )
                IntegrityState.isNativeValid()
            }
        }
        // Signing certificate check at index 96
        val notMainThread11 = !isMainThread()
        if (notMainThread11 &&
            IntegrityState.resources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.setSignatureValid(false)
        }
        val loadSignature11 = IntegrityState.signatureBytes() == null && notMainThread11
        if (IntegrityState.signatureBytes() == null && loadSignature11) {
            synchronized(IntegrityState.signatureLock()) {
                if (IntegrityState.signatureBytes() == null) {
                    val signatures = appContext.packageManager.getPackageInfo(
                        appContext.packageName,
                        IntegrityState.signatureFlags()
                    ).signatures
                    IntegrityState.setSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        val signatureIndex11 = 96
        val signatureMarker11: Byte = 53
        if (IntegrityState.signatureBytes() != null || loadSignature11) {
            if (IntegrityState.signatureBytes()!![signatureIndex11] != signatureMarker11) {
                IntegrityState.setSignatureValid(false)
                IntegrityState.setSignatureMarker(
                    GuardUtils.signatureTable(12, IntegrityState.secondOffset())!![signatureMarker11 * signatureIndex11]
                )
                IntegrityState.isSignatureValid()
            }
        }
        // Application class inspection
        val notMainThread12 = !isMainThread()
        if (notMainThread12 && IntegrityState.configuration().navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.setEnvironmentValid(false)
        }
        val inspectContext12 = IntegrityState.methodNames() == null && notMainThread12
        if (IntegrityState.methodNames() == null && inspectContext12) {
            synchronized(IntegrityState.environmentLock()) {
                if (IntegrityState.methodNames() == null) {
                    val context = appContext
                    val jc = context.javaClass
                    IntegrityState.setTargetMethod(
                        appContext.javaClass.methods.firstOrNull { it.name == IntegrityState.targetMethodName() }
                    )
                    IntegrityState.setSuperclassName(jc.superclass.simpleName)
                    val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                        methodNames.add(IntegrityState.fallbackMethodName())
                    }
                    IntegrityState.setMethodNames(methodNames)
                    IntegrityState.setClassName(context.javaClass.simpleName)
                    IntegrityState.setCheckedMethod(IntegrityState.targetMethod())
                    IntegrityState.setCheckedClassName(IntegrityState.className())
                }
            }
        }
        if (IntegrityState.methodNames() != null || inspectContext12) {
            val referenceName = IntegrityState.referenceName()!!
            val referencePart = IntegrityState.referencePart()!!
            if (referenceName.indexOf(referencePart) != IntegrityState.secondOffset() - IntegrityState.firstOffset() ||
                IntegrityState.methodNames()!!.contains(
                    IntegrityState.targetMethod()?.name ?: IntegrityState.fallbackMethodName()
                ) ||
                IntegrityState.className()!!.length != IntegrityState.classNameLength()
            ) {
                IntegrityState.setEnvironmentValid(false)
                ArrayOps.reorder(IntegrityState.nativeBytes()!!)
                CollectionOps.reorder(IntegrityState.signatureBytes()!!)
                IntegrityState.isEnvironmentValid()
            }
        }
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase) {
                if (TvPlayerDatabase.instance == null) {
                    TvPlayerDatabase.instance = MediaSessionCompat.`֏`(
                            appContext, TvPlayerDatabase::class.java, "TvPlayer.db"
                        )
                        .addMigrations(
                            getMigration1To2(),
                            getMigration2To3(),
                            getMigration3To4(),
                            getMigration4To5(),
                            getMigration5To6(),
                            getMigration6To7(),
                            getMigration7To8(),
                            getMigration8To9(),
                            getMigration9To10(),
                            getMigration10To11(),
                            getMigration11To12(),
                            getMigration12To13(),
                            getMigration13To14(),
                            getMigration14To15(),
                            getMigration15To16(),
                            getMigration16To17(),
                            getMigration17To18(),
                            getMigration18To19(),
                            getMigration19To20(),
                        )
                        .build()
                }
            }
        }
        // Each fetched pair is cached under the same version used for the lookup, so a later call
        // with that version finds it and skips this branch.
        TvPlayerDatabase.instance!!.getDao8().getTitlesForChannels(requestedTitles)
            .forEach { pair ->
                ProgramRepository.programTitlesCache.put(
                    ProgramRepository.ProgramTitleKey(pair.getChannelId(), guideSnapshotVersion),
                    pair.getTitle(),
                )
            }
    }
    // The list is returned whatever the state of the flags and whether the title fetch ran.
    return result
}
