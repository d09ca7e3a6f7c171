/*
 * Returns up to two programs for one channel: the one airing at a reference time and the one that
 * follows it, both read from a Room database that is built on first use. Before the query and
 * again inside the branch that handles a found program, repeated integrity checks compare bytes
 * from bytesFromJNI, the first package signature, and reflected facts about the application
 * context class against fixed index and marker pairs. On a mismatch they clear validity flags kept
 * in AppConfig and call its state hooks. Each check fills its AppConfig field lazily, under a
 * shared lock with double null tests, so concurrent callers reuse one stored value. The current
 * program is also put into ProgramRepository.programCache, and the list holds the current program
 * first, then the next.
 */
package unnamed

import android.arch.persistence.room.Room
import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f107
import ar.zalvilin.core.util.isMainThread
import java.util.concurrent.TimeUnit

/**
 * Loads the current program and the next one from the database; the current one is also cached.
 */
private suspend fun currentAndNextPrograms(initialTime: Long?, pos: Long, tvgId: Long) : List<TvgProgram>{
    // Integrity check of the native bytes
    if (AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD)
        // When the device's navigation type is not D-pad, flagA is cleared before the byte check
        // even runs, and nothing below sets it back to true.
        AppConfig.setFlagA(false)
    // nativeMissing is captured once, before any lock is taken, while the conditions around it
    // re-read the live field so that a value filled in by another thread is still seen.
    val nativeMissing = AppConfig.getNativeBytes() == null
    if (AppConfig.getNativeBytes() == null && nativeMissing) {
        // Double-checked locking: the inner null test skips the JNI call when another thread
        // stored the bytes while this one waited for the lock, so waiting callers do not each
        // overwrite the field.
        synchronized(AppConfig.getNativeLock()) {
            if (AppConfig.getNativeBytes() == null)
                AppConfig.setNativeBytes(bytesFromJNI())
        }
    }
    val nativeIndex = 44
    val nativeMarker: Byte = 38
    if (AppConfig.getNativeBytes() != null || nativeMissing) {
        // A mismatch is either a wrong byte at index 44 or f107(44) disagreeing with
        // CheckUtils.combine(52, b). Here b is the byte at index CheckUtils.combine(6, 44), read
        // as unsigned by "and 0xff", so a stored -1 becomes 255.
        if (AppConfig.getNativeBytes()!![nativeIndex] != nativeMarker ||
            f107(nativeIndex) != CheckUtils.combine(52, AppConfig.getNativeBytes()!![CheckUtils.combine(6, nativeIndex)].toInt() and 0xff)
        ) {
            AppConfig.setFlagA(false)
            // The table entry read here sits at index 44 * 38 = 1672, the product of the index and
            // the marker.
            AppConfig.setNativeMarker(CheckUtils.nativeTable(8, AppConfig.getNativeSeed())!![nativeIndex * nativeMarker])
            // The Boolean result of checkNativeState is ignored here, but the cache key near the
            // end depends on it.
            AppConfig.checkNativeState()
        }
    }

    // Integrity check of the app signature
    if (AppConfig.getResources().configuration.navigation != Configuration.NAVIGATION_DPAD)
        AppConfig.setSignatureValid(false)
    val signatureMissing = AppConfig.getSignatureBytes() == null
    if (AppConfig.getSignatureBytes() == null && signatureMissing) {
        synchronized(AppConfig.getSignatureLock()) {
            if (AppConfig.getSignatureBytes() == null) {
                val signatures = AppContextHolder.get().packageManager
                    .getPackageInfo(AppContextHolder.get().packageName, AppConfig.getSignatureFlags()).signatures
                // Only the first entry of the signatures array is kept, in its toByteArray
                // encoding; first() throws NoSuchElementException if the array is empty.
                AppConfig.setSignatureBytes(signatures.first().toByteArray())
            }
        }
    }
    val signatureIndex = 318
    val signatureMarker: Byte = -17
    if (AppConfig.getSignatureBytes() != null || signatureMissing) {
        // Unlike the native check, this test compares a single byte and has no second transform
        // condition.
        if (AppConfig.getSignatureBytes()!![signatureIndex] != signatureMarker) {
            AppConfig.setSignatureValid(false)
            AppConfig.setSignatureMarker(CheckUtils.signatureTable(12, AppConfig.getSignatureSeed())!![signatureMarker * signatureIndex])
            AppConfig.checkSignatureState()
        }
    }

    // Integrity check of the application context class
    if (AppConfig.getConfiguration().navigation != Configuration.NAVIGATION_DPAD)
        AppConfig.setContextValid(false)
    val contextMissing = AppConfig.getContextMethodNames() == null
    if (AppConfig.getContextMethodNames() == null && contextMissing) {
        synchronized(AppConfig.getContextLock()) {
            if (AppConfig.getContextMethodNames() == null) {
                val context = AppContextHolder.get()
                val jc = context.javaClass
                // Class.methods lists public methods, inherited ones included; foundMethod is the
                // first whose name matches the target, or null when none does.
                AppConfig.setFoundMethod(AppContextHolder.get().javaClass.methods.firstOrNull { it.name == AppConfig.getTargetMethodName() })
                AppConfig.setSuperclassName(jc.superclass.simpleName)
                // Overloads share a name, so collecting the names into a HashSet collapses them to
                // a single entry.
                val methodNames = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                // Class.interfaces returns only the interfaces the class itself declares, not
                // those of its superclasses; a match adds a name to the set as if the class had
                // that method.
                if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getTargetInterface() })
                    methodNames.add(AppConfig.getInterfaceMethodName())
                AppConfig.setContextMethodNames(methodNames)
                AppConfig.setContextClassName(context.javaClass.simpleName)
                AppConfig.setCheckedMethod(AppConfig.getFoundMethod())
                // checkedClassName is a copy of the simple class name stored just above, so the
                // indexOf below searches the superclass's simple name for the class's own simple
                // name.
                AppConfig.setCheckedClassName(AppConfig.getContextClassName())
            }
        }
    }
    if (AppConfig.getContextMethodNames() != null || contextMissing) {
        // Any one of three conditions fails the check: the indexOf result differs from
        // getSignatureSeed() - getNativeSeed(), the forbidden name is in the method set, or the
        // class name has the wrong length. For example, "Application".indexOf("App") is 0, while
        // an absent name gives -1.
        if (AppConfig.getSuperclassName()!!.indexOf(AppConfig.getCheckedClassName()!!) != AppConfig.getSignatureSeed() - AppConfig.getNativeSeed() ||
            AppConfig.getContextMethodNames()!!.contains(AppConfig.getForbiddenMethodName()) ||
            AppConfig.getContextClassName()!!.length != AppConfig.getExpectedClassNameLength()
        ) {
            AppConfig.setContextValid(false)
            // On a mismatch the shared native byte array is reversed in place and the signature
            // array is sorted in place. Every later index and marker check reads these same arrays
            // and so sees the altered contents.
            AppConfig.getNativeBytes()!!.reverse()
            AppConfig.getSignatureBytes()!!.sort()
            AppConfig.onContextMismatch()
        }
    }

    // now falls back to the current Unix time in whole seconds. timeScale is exactly 86,400
    // seconds later, and these two values bound the database query.
    val now = initialTime ?: (System.currentTimeMillis() / 1000)
    val timeScale = now + TimeUnit.DAYS.toSeconds(1L)

    // Second integrity check of the native bytes
    val checkSecondNative = !isMainThread()
    // Off the main thread these repeat checks behave like the first ones. On the main thread the
    // flag, the JNI load and the Missing flag are all skipped, but the byte comparison still runs
    // when the bytes are already stored.
    if (checkSecondNative && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD)
        AppConfig.setFlagA(false)
    val secondNativeMissing = AppConfig.getNativeBytes() == null && checkSecondNative
    if (AppConfig.getNativeBytes() == null && secondNativeMissing) {
        synchronized(AppConfig.getNativeLock()) {
            if (AppConfig.getNativeBytes() == null)
                AppConfig.setNativeBytes(bytesFromJNI())
        }
    }
    val secondNativeIndex = 166
    val secondNativeMarker: Byte = 18
    if (AppConfig.getNativeBytes() != null || secondNativeMissing) {
        // This check tests index 166 and uses channelCheckTransform with the constants 59 and 7,
        // where the first check used f107 with 52 and 6.
        if (AppConfig.getNativeBytes()!![secondNativeIndex] != secondNativeMarker ||
            channelCheckTransform(secondNativeIndex) != CheckUtils.combine(59, AppConfig.getNativeBytes()!![CheckUtils.combine(7, secondNativeIndex)].toInt() and 0xff)
        ) {
            AppConfig.setFlagA(false)
            AppConfig.setNativeMarker(CheckUtils.nativeTable(8, AppConfig.getNativeSeed())!![secondNativeIndex * secondNativeMarker])
            AppConfig.checkNativeState()
        }
    }

    // Third integrity check of the native bytes
    val checkThirdNative = !isMainThread()
    if (checkThirdNative && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD)
        AppConfig.setFlagA(false)
    val thirdNativeMissing = AppConfig.getNativeBytes() == null && checkThirdNative
    if (AppConfig.getNativeBytes() == null && thirdNativeMissing) {
        synchronized(AppConfig.getNativeLock()) {
            if (AppConfig.getNativeBytes() == null)
                AppConfig.setNativeBytes(bytesFromJNI())
        }
    }
    val thirdNativeIndex = 170
    val thirdNativeMarker: Byte = -16
    if (AppConfig.getNativeBytes() != null || thirdNativeMissing) {
        // This check tests index 170 and uses programCheckTransform with the constants 61 and 9,
        // following the same pattern as the two native checks before it.
        if (AppConfig.getNativeBytes()!![thirdNativeIndex] != thirdNativeMarker ||
            programCheckTransform(thirdNativeIndex) != CheckUtils.combine(61, AppConfig.getNativeBytes()!![CheckUtils.combine(9, thirdNativeIndex)].toInt() and 0xff)
        ) {
            AppConfig.setFlagA(false)
            AppConfig.setNativeMarker(CheckUtils.nativeTable(8, AppConfig.getNativeSeed())!![thirdNativeIndex * thirdNativeMarker])
            AppConfig.checkNativeState()
        }
    }

    // Second integrity check of the app signature
    val checkSecondSignature = !isMainThread()
    if (checkSecondSignature && AppConfig.getResources().configuration.navigation != Configuration.NAVIGATION_DPAD)
        AppConfig.setSignatureValid(false)
    val secondSignatureMissing = AppConfig.getSignatureBytes() == null && checkSecondSignature
    if (AppConfig.getSignatureBytes() == null && secondSignatureMissing) {
        synchronized(AppConfig.getSignatureLock()) {
            if (AppConfig.getSignatureBytes() == null) {
                val signatures = AppContextHolder.get().packageManager
                    .getPackageInfo(AppContextHolder.get().packageName, AppConfig.getSignatureFlags()).signatures
                AppConfig.setSignatureBytes(signatures.first().toByteArray())
            }
        }
    }
    val secondSignatureIndex = 96
    val secondSignatureMarker: Byte = 53
    if (AppConfig.getSignatureBytes() != null || secondSignatureMissing) {
        // This check uses the same signature bytes as the first signature check but tests index 96
        // against marker 53.
        if (AppConfig.getSignatureBytes()!![secondSignatureIndex] != secondSignatureMarker) {
            AppConfig.setSignatureValid(false)
            AppConfig.setSignatureMarker(CheckUtils.signatureTable(12, AppConfig.getSignatureSeed())!![secondSignatureMarker * secondSignatureIndex])
            AppConfig.checkSignatureState()
        }
    }

    // Second integrity check of the application context class
    val checkSecondContext = !isMainThread()
    if (checkSecondContext && AppConfig.getConfiguration().navigation != Configuration.NAVIGATION_DPAD)
        AppConfig.setContextValid(false)
    val secondContextMissing = AppConfig.getContextMethodNames() == null && checkSecondContext
    if (AppConfig.getContextMethodNames() == null && secondContextMissing) {
        synchronized(AppConfig.getContextLock()) {
            if (AppConfig.getContextMethodNames() == null) {
                val context = AppContextHolder.get()
                val jc = context.javaClass
                AppConfig.setFoundMethod(AppContextHolder.get().javaClass.methods.firstOrNull { it.name == AppConfig.getTargetMethodName() })
                AppConfig.setSuperclassName(jc.superclass.simpleName)
                val methodNames = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getTargetInterface() })
                    methodNames.add(AppConfig.getInterfaceMethodName())
                AppConfig.setContextMethodNames(methodNames)
                AppConfig.setContextClassName(context.javaClass.simpleName)
                AppConfig.setCheckedMethod(AppConfig.getFoundMethod())
                AppConfig.setCheckedClassName(AppConfig.getContextClassName())
            }
        }
    }
    if (AppConfig.getContextMethodNames() != null || secondContextMissing) {
        // The middle condition differs from the first context check. It tests the found method's
        // own name and falls back to the interface method name only when no method was found.
        if (AppConfig.getSuperclassName()!!.indexOf(AppConfig.getCheckedClassName()!!) != AppConfig.getSignatureSeed() - AppConfig.getNativeSeed() ||
            AppConfig.getContextMethodNames()!!.contains(AppConfig.getFoundMethod()?.name ?: AppConfig.getInterfaceMethodName()) ||
            AppConfig.getContextClassName()!!.length != AppConfig.getExpectedClassNameLength()
        ) {
            AppConfig.setContextValid(false)
            AppConfig.getNativeBytes()!!.reverse()
            AppConfig.getSignatureBytes()!!.sort()
            AppConfig.onContextMismatch()
        }
    }

    // The fast path returns the held database without locking. Otherwise the code locks on the
    // DatabaseHolder object and builds the database only if it is still unset. Migrations 1→2
    // through 19→20 are all registered, so Room can step an existing file at any of those versions
    // up to 20; without a path it fails to open.
    val db = TvPlayerDatabase.DatabaseHolder.get() ?: synchronized(TvPlayerDatabase.DatabaseHolder) {
        if(TvPlayerDatabase.DatabaseHolder.get() == null) {
            TvPlayerDatabase.DatabaseHolder.set(
                Room.databaseBuilder(
                    AppContextHolder.get(),
                    TvPlayerDatabase::class.java,
                    "TvPlayer.db"
                ).addMigrations(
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
                    getMigration19To20()
                ).build()
            )
        }
        // The block's last expression is its value, so db holds the stored instance whether this
        // thread built it or another one did.
        TvPlayerDatabase.DatabaseHolder.get()!!
    }

    // Both the current and the next program are picked from this single result list, so a next
    // program that falls outside what the query returns is never found.
    val allPrograms = db.dao2.getProgramsBetween(
        pos,
        now,
        timeScale,
        tvgId,
        10
    )

    // Among rows whose getProgress(now) is true, the one with the latest start wins, and
    // maxByOrNull gives null when none match. For example, rows starting at 1000 and 1600 that
    // both report progress at 1700 yield the 1600 row.
    val current = allPrograms.filter { dbTvgProgram ->
        dbTvgProgram.getProgress(now)
    }.maxByOrNull { dbTvgProgram ->
        dbTvgProgram.programStartDateSeconds
    }

    // The next program is searched for only when a current one exists. It is the earliest-starting
    // row after the current one whose tvgChannelId equals the current row's channelId.
    val next = current?.let { dbTvgProgram ->
        allPrograms.filter { dbTvgProgram1 ->
            dbTvgProgram1.tvgChannelId == dbTvgProgram.channelId &&
                dbTvgProgram1.programStartDateSeconds > dbTvgProgram.programStartDateSeconds
        }.minByOrNull { dbTvgProgram1 ->
            dbTvgProgram1.programStartDateSeconds
        }
    }

    val recoveredPrograms = arrayListOf<TvgProgram>()
    current?.let {
        recoveredPrograms.add(it)
        // The cache, start time and PIN value are read before the checks below run, so those
        // checks cannot change what these locals hold.
        val cache = ProgramRepository.programCache
        val startSeconds = it.programStartDateSeconds
        val disablePinUntil = AppSettings.disablePinUntil

        // Integrity check of the cached native bytes
        val checkCachedNative = !isMainThread()
        // The cached-byte checks sit inside current?.let, so they run only when a current program
        // was found and only off the main thread.
        if (checkCachedNative && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD)
            AppConfig.setFlagA(false)
        val cachedNativeMissing = AppConfig.getCachedNativeBytes() == null && checkCachedNative
        if (AppConfig.getCachedNativeBytes() == null && cachedNativeMissing) {
            synchronized(AppConfig.getNativeLock()) {
                if (AppConfig.getCachedNativeBytes() == null)
                    AppConfig.setNativeBytes(bytesFromJNI())
            }
        }
        val cachedNativeIndex = 57
        val cachedNativeMarker: Byte = -33
        if (AppConfig.getCachedNativeBytes() != null || cachedNativeMissing) {
            // This check reads index 57 of the cached native bytes and compares against
            // cacheCheckTransform with the constants 51 and 5.
            if (AppConfig.getCachedNativeBytes()!![cachedNativeIndex] != cachedNativeMarker ||
                cacheCheckTransform(cachedNativeIndex) != CheckUtils.combine(51, AppConfig.getCachedNativeBytes()!![CheckUtils.combine(5, cachedNativeIndex)].toInt() and 0xff)
            ) {
                AppConfig.setFlagA(false)
                // Here the replacement marker comes from nativeTableAlt rather than nativeTable,
                // at index 57 * -33 = -1881.
                AppConfig.setNativeMarker(CheckUtils.nativeTableAlt(8, AppConfig.getNativeSeed())!![cachedNativeIndex * cachedNativeMarker])
                AppConfig.checkNativeState()
            }
        }

        // Second integrity check of the cached native bytes
        val checkSecondCachedNative = !isMainThread()
        if (checkSecondCachedNative && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD)
            AppConfig.setFlagA(false)
        val secondCachedNativeMissing = AppConfig.getCachedNativeBytes() == null && checkSecondCachedNative
        if (AppConfig.getCachedNativeBytes() == null && secondCachedNativeMissing) {
            synchronized(AppConfig.getNativeLock()) {
                if (AppConfig.getCachedNativeBytes() == null)
                    AppConfig.setNativeBytes(bytesFromJNI())
            }
        }
        val secondCachedNativeIndex = 12
        val secondCachedNativeMarker: Byte = 2
        if (AppConfig.getCachedNativeBytes() != null || secondCachedNativeMissing) {
            // This check reads index 12 against marker 2 and uses keyCheckTransform with the
            // constants 72 and 8.
            if (AppConfig.getCachedNativeBytes()!![secondCachedNativeIndex] != secondCachedNativeMarker ||
                keyCheckTransform(secondCachedNativeIndex) != CheckUtils.combine(72, AppConfig.getCachedNativeBytes()!![CheckUtils.combine(8, secondCachedNativeIndex)].toInt() and 0xff)
            ) {
                AppConfig.setFlagA(false)
                AppConfig.setNativeMarker(CheckUtils.nativeTableAlt(8, AppConfig.getNativeSeed())!![secondCachedNativeIndex * secondCachedNativeMarker])
                AppConfig.checkNativeState()
            }
        }

        // Integrity check of the cached app signature
        val checkCachedSignature = !isMainThread()
        if (checkCachedSignature && AppConfig.getResources().configuration.navigation != Configuration.NAVIGATION_DPAD)
            AppConfig.setSignatureValid(false)
        val cachedSignatureMissing = AppConfig.getCachedSignatureBytes() == null && checkCachedSignature
        if (AppConfig.getCachedSignatureBytes() == null && cachedSignatureMissing) {
            synchronized(AppConfig.getSignatureLock()) {
                if (AppConfig.getCachedSignatureBytes() == null) {
                    val signatures = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, AppConfig.getSignatureFlags()).signatures
                    AppConfig.setSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        val cachedSignatureIndex = 227
        val cachedSignatureMarker: Byte = 25
        if (AppConfig.getCachedSignatureBytes() != null || cachedSignatureMissing) {
            // The cached signature bytes are compared at index 227 against marker 25.
            if (AppConfig.getCachedSignatureBytes()!![cachedSignatureIndex] != cachedSignatureMarker) {
                AppConfig.setSignatureValid(false)
                AppConfig.setSignatureCheckValue(AppConfig.getSignatureSeed() / (AppConfig.getSignatureSeed() - 12))
                AppConfig.setSignatureMarker(AppConfig.getCachedSignatureBytes()!![cachedSignatureMarker * cachedSignatureIndex])
                AppConfig.checkSignatureState()
            }
        }

        // Third integrity check of the application context class
        val checkThirdContext = !isMainThread()
        if (checkThirdContext && AppConfig.getConfiguration().navigation != Configuration.NAVIGATION_DPAD)
            AppConfig.setContextValid(false)
        val thirdContextMissing = AppConfig.getContextMethodNames() == null && checkThirdContext
        if (AppConfig.getContextMethodNames() == null && thirdContextMissing) {
            synchronized(AppConfig.getContextLock()) {
                if (AppConfig.getContextMethodNames() == null) {
                    val context = AppContextHolder.get()
                    val jc = context.javaClass
                    AppConfig.setFoundMethod(AppContextHolder.get().javaClass.methods.firstOrNull { method -> method.name == AppConfig.getTargetMethodName() })
                    AppConfig.setSuperclassName(jc.superclass.simpleName)
                    val methodNames = AppContextHolder.get().javaClass.methods.map { method -> method.name }.toHashSet()
                    if (AppContextHolder.get().javaClass.interfaces.any { type -> type == AppConfig.getTargetInterface() })
                        methodNames.add(AppConfig.getInterfaceMethodName())
                    AppConfig.setContextMethodNames(methodNames)
                    AppConfig.setContextClassName(context.javaClass.simpleName)
                    AppConfig.setCheckedMethod(AppConfig.getFoundMethod())
                    AppConfig.setCheckedClassName(AppConfig.getContextClassName())
                }
            }
        }
        if (AppConfig.getContextMethodNames() != null || thirdContextMissing) {
            // The middle condition tests checkedMethod's name and falls back to the forbidden name
            // when checkedMethod is null.
            if (AppConfig.getSuperclassName()!!.indexOf(AppConfig.getCheckedClassName()!!) != AppConfig.getSignatureSeed() - AppConfig.getNativeSeed() ||
                AppConfig.getContextMethodNames()!!.contains(AppConfig.getCheckedMethod()?.name ?: AppConfig.getForbiddenMethodName()) ||
                AppConfig.getContextClassName()!!.length != AppConfig.getExpectedClassNameLength()
            ) {
                AppConfig.setContextValid(false)
                AppConfig.getNativeBytes()!!.reverse()
                AppConfig.getSignatureBytes()!!.sort()
                AppConfig.onContextMismatch()
            }
        }

        // License character check
        if (MediaSessionCompat.ހ()) {
            // getOrNull(3) takes the key's fourth character. A missing license, a null key or a
            // key shorter than four characters gives null, and null is treated the same as a wrong
            // character.
            val licenseChar = LicenseStore.getLicense()?.key?.getOrNull(3)
            val expectedChar = AppConfig.getLicenseChar()
            if (licenseChar == null || licenseChar != expectedChar)
                AppConfig.setLicenseValid(false)
        }

        // The && short-circuits, so checkSignatureState is not called when checkNativeState
        // returns false. The disable-PIN time reaches the key only when both checks return true;
        // otherwise the key holds 0.
        val pinUntil = if (AppConfig.checkNativeState() && AppConfig.checkSignatureState()) disablePinUntil else 0L
        // The key uses tvgId from the request, not the row's channelId, together with the row's
        // start seconds; the cached value is the current row itself.
        cache.put(
            ProgramRepository.ProgramKey(
                startSeconds,
                channelId = tvgId,
                disablePinUntil = pinUntil
            ),
            it
        )
    }
    // next is computed only from current, so the result is empty, holds just the current program,
    // or holds current followed by next.
    next?.let {
        recoveredPrograms.add(it)
    }
    return recoveredPrograms
}
