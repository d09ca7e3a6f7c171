/*
 * Looks up a channel group by id in the Room database and returns the name to show for it. That is
 * the custom name when the premium gate passes, the stored name otherwise, and an empty string
 * when no group exists. Before and during the lookup it runs repeated checks on native key bytes,
 * signing-certificate bytes and reflective facts about the application class. Each failed check
 * clears one of the shared AppConfig flags A, B, C or D. The cached arrays, locks and flags live
 * in AppConfig and are shared process-wide, so each cache is filled lazily under double-checked
 * locking. invoke builds a fresh instance through create and runs invokeSuspend once.
 */
package unnamed

import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import ar.zalvilin.core.util.isGooglePlayInstalled
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Resolves the name of a channel group for display. The custom name is only used
 * when the integrity checks pass and the user is licensed.
 */
internal class ChannelGroupNameCoroutine(private val channelGroupId: Long, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Receives the CoroutineScope passed to create; invokeSuspend never reads it.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Nothing here changes label, so it stays 0 and the whole body runs in a single step with no
     * suspension point; any other value is treated as a resume that came before invoke.
     */
    private var label: Int = 0

    /**
     * Returns the display name as a String. It is reached from invoke with Result.success(Unit),
     * so on that path getOrThrow passes through and only the checks and the database lookup can
     * throw.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows the stored exception if the continuation was resumed with a failure, before any
        // check or lookup runs.
        result.getOrThrow()

        // Native key check at offset 166
        val keyCheckEnabled = !isMainThread()
        // A check only counts off the main thread. When it counts and the navigation value read
        // through ResourceHelper is not 2, flag A is cleared before the key bytes are even
        // examined.
        if (keyCheckEnabled && ResourceHelper.getResources("appContext.resources").navigation != 2) {
            AppConfig.setFlagA(false)
        }
        // True only when block A is still uncached and this call is off the main thread. It gates
        // the load below and also lets the byte test that follows run against the freshly loaded
        // block.
        val keyLoadable = AppConfig.getBlockA() == null && keyCheckEnabled
        // Double-checked locking: the outer null test skips the lock once the block is cached, and
        // the inner test stops two threads that both saw null from calling bytesFromJNI twice.
        if (AppConfig.getBlockA() == null && keyLoadable) {
            synchronized(AppConfig.getBlockALock()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        val keyOffset = 166
        val keyExpected: Byte = 18
        // Skipped entirely when block A is uncached and this call is on the main thread, because
        // nothing was loaded to compare.
        if (AppConfig.getBlockA() != null || keyLoadable) {
            // Passes only when the byte at 166 equals 18 and ByteIndexMapper's value for 166
            // equals ResourceHelper.combine(59, x). Here x is the byte at index combine(7, 166)
            // masked with 0xff, which turns the signed byte into 0..255 (for example, -16 becomes
            // 240).
            if (!(AppConfig.getBlockA()!![keyOffset] == keyExpected &&
                    (ByteIndexMapper.INSTANCE(keyOffset) as Number).toInt() ==
                    ResourceHelper.combine(59, AppConfig.getBlockA()!![ResourceHelper.combine(7, keyOffset)].toInt() and 0xff))
            ) {
                // Failure clears flag A and stores a tamper byte taken from
                // ResourceHelper.decodeBytes; the trailing getFlagA call reads the flag and
                // discards the value.
                AppConfig.setFlagA(false)
                AppConfig.setTamperByte(ResourceHelper.decodeBytes(8, AppConfig.getOffsetA())!![keyOffset * keyExpected])
                AppConfig.getFlagA()
            }
        }

        // Native key check at offset 170
        val secondKeyCheckEnabled = !isMainThread()
        // Same structure as the check above, repeated for offset 170, with ByteIndexScrambler and
        // combine constants 61 and 9.
        if (secondKeyCheckEnabled && ResourceHelper.getResources("appContext.resources").navigation != 2) {
            AppConfig.setFlagA(false)
        }
        // Re-evaluated here because the first check may already have filled block A, in which case
        // no second native load happens.
        val secondKeyLoadable = AppConfig.getBlockA() == null && secondKeyCheckEnabled
        if (AppConfig.getBlockA() == null && secondKeyLoadable) {
            synchronized(AppConfig.getBlockALock()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        val secondKeyOffset = 170
        // Byte comparison is signed, so -16 matches a stored 0xF0.
        val secondKeyExpected: Byte = -16
        if (AppConfig.getBlockA() != null || secondKeyLoadable) {
            if (!(AppConfig.getBlockA()!![secondKeyOffset] == secondKeyExpected &&
                    (ByteIndexScrambler.INSTANCE(secondKeyOffset) as Number).toInt() ==
                    ResourceHelper.combine(61, AppConfig.getBlockA()!![ResourceHelper.combine(9, secondKeyOffset)].toInt() and 0xff))
            ) {
                // Same failure handling as above: flag A is cleared and a tamper byte is recorded
                // from decodeBytes.
                AppConfig.setFlagA(false)
                AppConfig.setTamperByte(ResourceHelper.decodeBytes(8, AppConfig.getOffsetA())!![secondKeyOffset * secondKeyExpected])
                AppConfig.getFlagA()
            }
        }

        // Signing certificate check at offset 96
        val signatureCheckEnabled = !isMainThread()
        // Here navigation comes from AppConfig's Android Configuration, where 2 is
        // Configuration.NAVIGATION_DPAD. Any other value clears flag B.
        if (signatureCheckEnabled && AppConfig.getAppResources().configuration.navigation != 2) {
            AppConfig.setFlagB(false)
        }
        // Uncached signature bytes load only off the main thread, mirroring the native-key pattern
        // but under its own signature lock.
        val signatureLoadable = AppConfig.getSignatureBytes() == null && signatureCheckEnabled
        if (AppConfig.getSignatureBytes() == null && signatureLoadable) {
            synchronized(AppConfig.getSignatureLock()) {
                if (AppConfig.getSignatureBytes() == null) {
                    // Reads the app's own PackageInfo with AppConfig's flags.
                    // ArrayUtils.selectSignature picks one Signature from the array, and its
                    // encoded bytes are cached.
                    val signatures = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, AppConfig.getSignatureFlags()).signatures
                    AppConfig.setSignatureBytes(ArrayUtils.selectSignature(signatures).toByteArray())
                }
            }
        }
        val signatureOffset = 96
        val signatureExpected: Byte = 53
        if (AppConfig.getSignatureBytes() != null || signatureLoadable) {
            // Unlike the key checks, this test is a single byte comparison: the byte at 96 must be
            // 53.
            if (AppConfig.getSignatureBytes()!![signatureOffset] != signatureExpected) {
                AppConfig.setFlagB(false)
                // Failure clears flag B and records a tamper byte from
                // ResourceHelper.decodeSignatureBytes.
                AppConfig.setSignatureTamperByte(
                    ResourceHelper.decodeSignatureBytes(12, AppConfig.getOffsetB())!![signatureExpected * signatureOffset]
                )
                AppConfig.getFlagB()
            }
        }

        // Application class check via reflection
        val methodCheckEnabled = !isMainThread()
        // Same main-thread and navigation gate as the other checks, but a failure clears flag C.
        if (methodCheckEnabled && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setFlagC(false)
        }
        // The reflective facts are gathered once under the method-names lock and then reused by
        // every later reflection check in this file.
        val methodNamesLoadable = AppConfig.getMethodNames() == null && methodCheckEnabled
        if (AppConfig.getMethodNames() == null && methodNamesLoadable) {
            synchronized(AppConfig.getMethodNamesLock()) {
                if (AppConfig.getMethodNames() == null) {
                    val context = AppContextHolder.get()
                    val contextClass = context.javaClass
                    // Class.methods lists public methods, inherited ones included. firstOrNull
                    // keeps the first whose name matches the target name, or null when none does.
                    AppConfig.setTargetMethod(
                        AppContextHolder.get().javaClass.methods.firstOrNull { it.name == AppConfig.getTargetMethodName() }
                    )
                    AppConfig.setSuperclassName(contextClass.superclass.simpleName)
                    // A HashSet drops duplicate names from overloads. The interface method name is
                    // added only when the class directly declares the target interface, since
                    // Class.interfaces does not include superclass interfaces.
                    val methodNames = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                    if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getTargetInterface() }) {
                        methodNames.add(AppConfig.getInterfaceMethodName())
                    }
                    AppConfig.setMethodNames(methodNames)
                    AppConfig.setClassName(context.javaClass.simpleName)
                    // The resolved copies are written last, after the names they mirror.
                    AppConfig.setResolvedMethod(AppConfig.getTargetMethod())
                    AppConfig.setResolvedClassName(AppConfig.getClassName())
                }
            }
        }
        if (AppConfig.getMethodNames() != null || methodNamesLoadable) {
            // Passes only when all three hold. First, the expected part occurs in the superclass
            // simple name at exactly index offsetB - offsetA (for example, 7 - 3 = 4). Second, the
            // method-name set lacks the target method's name, or the interface method name when no
            // target method was found. Third, the class simple name has the expected length.
            if (!(AppConfig.getSuperclassName()!!.indexOf(AppConfig.getExpectedSuperclassPart()!!) ==
                    AppConfig.getOffsetB() - AppConfig.getOffsetA() &&
                    !AppConfig.getMethodNames()!!.contains(AppConfig.getTargetMethod()?.name ?: AppConfig.getInterfaceMethodName()) &&
                    AppConfig.getClassName()!!.length == AppConfig.getExpectedClassNameLength())
            ) {
                // Failure clears flag C and hands both cached arrays, block A and the signature
                // bytes, to ArrayUtils.scramble and CollectionUtils.shuffleBytes. Later checks
                // therefore read whatever those calls leave in place.
                AppConfig.setFlagC(false)
                ArrayUtils.scramble(AppConfig.getBlockA()!!)
                CollectionUtils.shuffleBytes(AppConfig.getSignatureBytes()!!)
                AppConfig.getFlagC()
            }
        }

        // Lazy singleton with double-checked locking on the companion object, so concurrent
        // callers build the database at most once.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.Companion) {
                if (TvPlayerDatabase.instance == null) {
                    val companion = TvPlayerDatabase.Companion
                    // Builds the Room database named "TvPlayer.db" through MediaSessionCompat.`֏`
                    // with the application context.
                    val builder = MediaSessionCompat.`֏`(AppContextHolder.get(), TvPlayerDatabase::class.java, "TvPlayer.db")
                    // Registers the migrations in order, from 1→2 through 19→20, so an installed
                    // database at any of those versions can step up to version 20.
                    builder.addMigrations(
                        Migrations.migration1To2(), Migrations.migration2To3(), Migrations.migration3To4(),
                        Migrations.migration4To5(), Migrations.migration5To6(), Migrations.migration6To7(),
                        Migrations.migration7To8(), Migrations.migration8To9(), Migrations.migration9To10(),
                        Migrations.migration10To11(), Migrations.migration11To12(), Migrations.migration12To13(),
                        Migrations.migration13To14(), Migrations.migration14To15(), Migrations.migration15To16(),
                        Migrations.migration16To17(), Migrations.migration17To18(), Migrations.migration18To19(),
                        Migrations.migration19To20()
                    )
                    // Writes to the companion's instance field while the lock is still held, so
                    // the outer check on other threads sees either null or a finished database.
                    companion.instance = builder.build() as TvPlayerDatabase
                }
            }
        }
        // Non-null here, because the block above either found the instance or built it.
        val database = TvPlayerDatabase.instance!!
        val dao = database.channelGroupDao()
        val id = channelGroupId
        // The lookup result is null when no row has this id.
        val group = (dao as ChannelGroupDaoImpl).getChannelGroup(id)
        val name: String
        // A missing group short-circuits to an empty string and skips every premium check below.
        if (group == null) {
            name = ""
        } else {
            // Starts false and turns true only at the innermost branches, so any failed gate
            // leaves the plain name.
            var isPremium = false

            AppConfig.getBlockA()
            val nameKeyOffset = 34
            val nameKeyExpected: Byte = 70
            val keyValid: Boolean
            // No load is attempted here: an uncached block A counts as a pass rather than a
            // failure.
            if (AppConfig.getBlockA() != null) {
                // Offset 34 must hold 70, and ByteIndexHasher's value for 34 must equal
                // combine(29, unsigned byte at combine(3, 34)).
                if (AppConfig.getBlockA()!![nameKeyOffset] == nameKeyExpected &&
                    (ByteIndexHasher.INSTANCE(nameKeyOffset) as Number).toInt() ==
                    ResourceHelper.combine(29, AppConfig.getBlockA()!![ResourceHelper.combine(3, nameKeyOffset)].toInt() and 0xff)
                ) {
                    keyValid = true
                } else {
                    AppConfig.setFlagA(false)
                    AppConfig.setTamperByte(ResourceHelper.decodeBytes(8, AppConfig.getOffsetA())!![nameKeyOffset * nameKeyExpected])
                    // keyValid takes flag A immediately after it has been cleared, so this failure
                    // branch ends the premium path.
                    keyValid = AppConfig.getFlagA()
                }
            } else {
                keyValid = true
            }
            // Also needs flag C, so a failure in the reflection check earlier blocks premium here
            // even when the key passes.
            if (keyValid && AppConfig.getFlagC()) {
                AppConfig.getSignatureBytes()
                val nameSignatureOffset = 388
                val nameSignatureExpected: Byte = 59
                val signatureValid: Boolean
                // As with the key, missing signature bytes count as valid. Only a cached array
                // whose byte at 388 is not 59 fails.
                if (AppConfig.getSignatureBytes() != null) {
                    if (AppConfig.getSignatureBytes()!![nameSignatureOffset] != nameSignatureExpected) {
                        AppConfig.setFlagB(false)
                        AppConfig.setSignatureTamperByte(
                            ResourceHelper.decodeSignatureBytes(12, AppConfig.getOffsetB())!![nameSignatureExpected * nameSignatureOffset]
                        )
                        // Reads flag B right after clearing it, so a mismatch ends the premium
                        // path.
                        signatureValid = AppConfig.getFlagB()
                    } else {
                        signatureValid = true
                    }
                } else {
                    signatureValid = true
                }
                if (signatureValid) {
                    AppConfig.getMethodNames()
                    val methodsValid: Boolean
                    if (AppConfig.getMethodNames() != null) {
                        // Same three-part reflection test as before, but this variant requires the
                        // interface method name itself to be absent from the method-name set.
                        if (AppConfig.getSuperclassName()!!.indexOf(AppConfig.getExpectedSuperclassPart()!!) ==
                            AppConfig.getOffsetB() - AppConfig.getOffsetA() &&
                            !AppConfig.getMethodNames()!!.contains(AppConfig.getInterfaceMethodName()) &&
                            AppConfig.getClassName()!!.length == AppConfig.getExpectedClassNameLength()
                        ) {
                            methodsValid = true
                        } else {
                            // Failure clears flag C and passes both cached arrays to scramble and
                            // shuffleBytes, then reads back the cleared flag.
                            AppConfig.setFlagC(false)
                            ArrayUtils.scramble(AppConfig.getBlockA()!!)
                            CollectionUtils.shuffleBytes(AppConfig.getSignatureBytes()!!)
                            methodsValid = AppConfig.getFlagC()
                        }
                    } else {
                        // Uncached reflection data counts as a pass.
                        methodsValid = true
                    }
                    // Continues only when the application context is not an instance of
                    // AppConfig's expected app class. In the opposite case, isPremium stays false.
                    if (methodsValid && !AppConfig.getExpectedAppClass().isInstance(AppContextHolder.get())) {
                        // The activation code is read before the checks below run, but it is used
                        // only after they have updated flags A and B.
                        val activationCode: CharSequence = Preferences.activationCode

                        // Native key check at offset 44
                        val altKeyCheckEnabled = !isMainThread()
                        if (altKeyCheckEnabled && ResourceHelper.getResources("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false)
                        }
                        // This and the next native check test the alternate block (getBlockAAlt)
                        // at offsets 44 and 100, using decodeBytesAlt for the tamper byte.
                        val altKeyLoadable = AppConfig.getBlockAAlt() == null && altKeyCheckEnabled
                        if (AppConfig.getBlockAAlt() == null && altKeyLoadable) {
                            synchronized(AppConfig.getBlockALock()) {
                                if (AppConfig.getBlockAAlt() == null) {
                                    AppConfig.setBlockA(bytesFromJNI())
                                }
                            }
                        }
                        val altKeyOffset = 44
                        val altKeyExpected: Byte = 38
                        if (AppConfig.getBlockAAlt() != null || altKeyLoadable) {
                            // Offset 44 must hold 38, and ByteIndexFolder's value for 44 must
                            // equal combine(82, unsigned byte at combine(7, 44)).
                            if (!(AppConfig.getBlockAAlt()!![altKeyOffset] == altKeyExpected &&
                                    (ByteIndexFolder.INSTANCE(altKeyOffset) as Number).toInt() ==
                                    ResourceHelper.combine(82, AppConfig.getBlockAAlt()!![ResourceHelper.combine(7, altKeyOffset)].toInt() and 0xff))
                            ) {
                                AppConfig.setFlagA(false)
                                AppConfig.setTamperByte(ResourceHelper.decodeBytesAlt(8, AppConfig.getOffsetA())!![altKeyOffset * altKeyExpected])
                                AppConfig.getFlagA()
                            }
                        }

                        // Native key check at offset 100
                        val secondAltKeyCheckEnabled = !isMainThread()
                        if (secondAltKeyCheckEnabled && ResourceHelper.getResources("appContext.resources").navigation != 2) {
                            AppConfig.setFlagA(false)
                        }
                        val secondAltKeyLoadable = AppConfig.getBlockAAlt() == null && secondAltKeyCheckEnabled
                        if (AppConfig.getBlockAAlt() == null && secondAltKeyLoadable) {
                            synchronized(AppConfig.getBlockALock()) {
                                if (AppConfig.getBlockAAlt() == null) {
                                    AppConfig.setBlockA(bytesFromJNI())
                                }
                            }
                        }
                        val secondAltKeyOffset = 100
                        val secondAltKeyExpected: Byte = -111
                        if (AppConfig.getBlockAAlt() != null || secondAltKeyLoadable) {
                            // Offset 100 must hold -111, and ByteIndexShifter's value for 100 must
                            // equal combine(28, unsigned byte at combine(3, 100)).
                            if (!(AppConfig.getBlockAAlt()!![secondAltKeyOffset] == secondAltKeyExpected &&
                                    (ByteIndexShifter.INSTANCE(secondAltKeyOffset) as Number).toInt() ==
                                    ResourceHelper.combine(28, AppConfig.getBlockAAlt()!![ResourceHelper.combine(3, secondAltKeyOffset)].toInt() and 0xff))
                            ) {
                                AppConfig.setFlagA(false)
                                AppConfig.setTamperByte(
                                    ResourceHelper.decodeBytesAlt(8, AppConfig.getOffsetA())!![secondAltKeyOffset * secondAltKeyExpected]
                                )
                                AppConfig.getFlagA()
                            }
                        }

                        // Signing certificate check at offset 318
                        val altSignatureCheckEnabled = !isMainThread()
                        if (altSignatureCheckEnabled && AppConfig.getAppResources().configuration.navigation != 2) {
                            AppConfig.setFlagB(false)
                        }
                        // The alternate signature check reads getSignatureBytesAlt; when loading,
                        // it takes the certificate at AppConfig's signature index from AppConfig's
                        // PackageInfo.
                        val altSignatureLoadable = AppConfig.getSignatureBytesAlt() == null && altSignatureCheckEnabled
                        if (AppConfig.getSignatureBytesAlt() == null && altSignatureLoadable) {
                            synchronized(AppConfig.getSignatureLock()) {
                                if (AppConfig.getSignatureBytesAlt() == null) {
                                    AppConfig.setSignatureBytes(
                                        AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray()
                                    )
                                }
                            }
                        }
                        val altSignatureOffset = 318
                        val altSignatureExpected: Byte = -17
                        if (AppConfig.getSignatureBytesAlt() != null || altSignatureLoadable) {
                            // The byte at 318 must be -17.
                            if (AppConfig.getSignatureBytesAlt()!![altSignatureOffset] != altSignatureExpected) {
                                AppConfig.setFlagB(false)
                                // On failure it also stores an integer quotient; for example,
                                // offsetB 24 gives 24 / 12 = 2.
                                AppConfig.setOffsetValue(AppConfig.getOffsetB() / (AppConfig.getOffsetB() - 12))
                                AppConfig.setSignatureTamperByte(
                                    AppConfig.getSignatureBytesAlt()!![altSignatureExpected * altSignatureOffset]
                                )
                                AppConfig.getFlagB()
                            }
                        }

                        // Application class check via reflection
                        val altMethodCheckEnabled = !isMainThread()
                        if (altMethodCheckEnabled && AppConfig.getConfiguration().navigation != 2) {
                            AppConfig.setFlagC(false)
                        }
                        val altMethodNamesLoadable = AppConfig.getMethodNames() == null && altMethodCheckEnabled
                        if (AppConfig.getMethodNames() == null && altMethodNamesLoadable) {
                            synchronized(AppConfig.getMethodNamesLock()) {
                                if (AppConfig.getMethodNames() == null) {
                                    val context = AppContextHolder.get()
                                    val contextClass = context.javaClass
                                    AppConfig.setTargetMethod(
                                        AppContextHolder.get().javaClass.methods.firstOrNull { it.name == AppConfig.getTargetMethodName() }
                                    )
                                    AppConfig.setSuperclassName(contextClass.superclass.simpleName)
                                    val methodNames = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                                    if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getTargetInterface() }) {
                                        methodNames.add(AppConfig.getInterfaceMethodName())
                                    }
                                    AppConfig.setMethodNames(methodNames)
                                    AppConfig.setClassName(context.javaClass.simpleName)
                                    AppConfig.setResolvedMethod(AppConfig.getTargetMethod())
                                    AppConfig.setResolvedClassName(AppConfig.getClassName())
                                }
                            }
                        }
                        // This reflection variant requires the extra method name to be absent, and
                        // otherwise uses the same superclass-index and class-name-length tests.
                        if (AppConfig.getMethodNames() != null || altMethodNamesLoadable) {
                            if (!(AppConfig.getSuperclassName()!!.indexOf(AppConfig.getExpectedSuperclassPart()!!) ==
                                    AppConfig.getOffsetB() - AppConfig.getOffsetA() &&
                                    !AppConfig.getMethodNames()!!.contains(AppConfig.getExtraMethodName()) &&
                                    AppConfig.getClassName()!!.length == AppConfig.getExpectedClassNameLength())
                            ) {
                                AppConfig.setFlagC(false)
                                ArrayUtils.scramble(AppConfig.getBlockA()!!)
                                CollectionUtils.shuffleBytes(AppConfig.getSignatureBytes()!!)
                                AppConfig.getFlagC()
                            }
                        }

                        // Only when MediaSessionCompat.ހ() returns true: getOrNull(3) yields null
                        // for a missing user, a null id or an id shorter than four characters.
                        // That case, like a fourth character other than the expected one, clears
                        // flag D.
                        if (MediaSessionCompat.ހ()) {
                            val idChar = UserSession.currentUser?.id?.getOrNull(3)
                            val expectedChar = AppConfig.getExpectedChar()
                            if (idChar == null || idChar != expectedChar) {
                                AppConfig.setFlagD(false)
                            }
                        }

                        // The activation code counts only while flags A and B both hold; otherwise
                        // it is replaced by "". A non-empty code goes straight to premium, and an
                        // empty one falls through to the license path.
                        if ((if (AppConfig.getFlagA() && AppConfig.getFlagB()) activationCode else "").length == 0) {
                            // Without a usable activation code, premium requires Google Play to be
                            // installed. If it is not, isPremium stays false.
                            if (isGooglePlayInstalled) {
                                // Read before the mirror checks, but it only matters once flags A
                                // and B have been re-evaluated below.
                                val licenseType = Preferences.licenseType

                                // Native key check at offset 40
                                val mirrorKeyCheckEnabled = !isMainThread()
                                if (mirrorKeyCheckEnabled && ResourceHelper.getResources("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false)
                                }
                                // The mirror native checks test getBlockAMirror at offsets 40 and
                                // 7, using decodeBytesMirror for the tamper byte.
                                val mirrorKeyLoadable = AppConfig.getBlockAMirror() == null && mirrorKeyCheckEnabled
                                if (AppConfig.getBlockAMirror() == null && mirrorKeyLoadable) {
                                    synchronized(AppConfig.getBlockALock()) {
                                        if (AppConfig.getBlockAMirror() == null) {
                                            AppConfig.setBlockA(bytesFromJNI())
                                        }
                                    }
                                }
                                val mirrorKeyOffset = 40
                                val mirrorKeyExpected: Byte = 34
                                if (AppConfig.getBlockAMirror() != null || mirrorKeyLoadable) {
                                    // Offset 40 must hold 34, and ByteIndexMixer's value for 40
                                    // must equal combine(92, unsigned byte at combine(6, 40)).
                                    if (!(AppConfig.getBlockAMirror()!![mirrorKeyOffset] == mirrorKeyExpected &&
                                            (ByteIndexMixer.INSTANCE(mirrorKeyOffset) as Number).toInt() ==
                                            ResourceHelper.combine(92, AppConfig.getBlockAMirror()!![ResourceHelper.combine(6, mirrorKeyOffset)].toInt() and 0xff))
                                    ) {
                                        AppConfig.setFlagA(false)
                                        AppConfig.setTamperByte(
                                            ResourceHelper.decodeBytesMirror(8, AppConfig.getOffsetA())!![mirrorKeyOffset * mirrorKeyExpected]
                                        )
                                        AppConfig.getFlagA()
                                    }
                                }

                                // Native key check at offset 7
                                val secondMirrorKeyCheckEnabled = !isMainThread()
                                if (secondMirrorKeyCheckEnabled && ResourceHelper.getResources("appContext.resources").navigation != 2) {
                                    AppConfig.setFlagA(false)
                                }
                                val secondMirrorKeyLoadable = AppConfig.getBlockAMirror() == null && secondMirrorKeyCheckEnabled
                                if (AppConfig.getBlockAMirror() == null && secondMirrorKeyLoadable) {
                                    synchronized(AppConfig.getBlockALock()) {
                                        if (AppConfig.getBlockAMirror() == null) {
                                            AppConfig.setBlockA(bytesFromJNI())
                                        }
                                    }
                                }
                                val secondMirrorKeyOffset = 7
                                val secondMirrorKeyExpected: Byte = 84
                                if (AppConfig.getBlockAMirror() != null || secondMirrorKeyLoadable) {
                                    // Offset 7 must hold 84, and ByteIndexRotator's value for 7
                                    // must equal combine(33, unsigned byte at combine(2, 7)).
                                    if (!(AppConfig.getBlockAMirror()!![secondMirrorKeyOffset] == secondMirrorKeyExpected &&
                                            (ByteIndexRotator.INSTANCE(secondMirrorKeyOffset) as Number).toInt() ==
                                            ResourceHelper.combine(33, AppConfig.getBlockAMirror()!![ResourceHelper.combine(2, secondMirrorKeyOffset)].toInt() and 0xff))
                                    ) {
                                        AppConfig.setFlagA(false)
                                        AppConfig.setTamperByte(
                                            ResourceHelper.decodeBytesMirror(8, AppConfig.getOffsetA())!![secondMirrorKeyOffset * secondMirrorKeyExpected]
                                        )
                                        AppConfig.getFlagA()
                                    }
                                }

                                // Signing certificate check at offset 201
                                val mirrorSignatureCheckEnabled = !isMainThread()
                                if (mirrorSignatureCheckEnabled && AppConfig.getAppResources().configuration.navigation != 2) {
                                    AppConfig.setFlagB(false)
                                }
                                // The mirror signature check reads getSignatureBytesMirror and
                                // loads from AppConfig's PackageInfo at the configured signature
                                // index.
                                val mirrorSignatureLoadable = AppConfig.getSignatureBytesMirror() == null && mirrorSignatureCheckEnabled
                                if (AppConfig.getSignatureBytesMirror() == null && mirrorSignatureLoadable) {
                                    synchronized(AppConfig.getSignatureLock()) {
                                        if (AppConfig.getSignatureBytesMirror() == null) {
                                            AppConfig.setSignatureBytes(
                                                AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray()
                                            )
                                        }
                                    }
                                }
                                val mirrorSignatureOffset = 201
                                val mirrorSignatureExpected: Byte = 2
                                if (AppConfig.getSignatureBytesMirror() != null || mirrorSignatureLoadable) {
                                    // The byte at 201 must be 2; a mismatch clears flag B and
                                    // records a tamper byte from decodeSignatureBytesMirror.
                                    if (AppConfig.getSignatureBytesMirror()!![mirrorSignatureOffset] != mirrorSignatureExpected) {
                                        AppConfig.setFlagB(false)
                                        AppConfig.setSignatureTamperByte(
                                            ResourceHelper.decodeSignatureBytesMirror(12, AppConfig.getOffsetB())!![mirrorSignatureExpected * mirrorSignatureOffset]
                                        )
                                        AppConfig.getFlagB()
                                    }
                                }

                                // Application class check via reflection
                                val mirrorMethodCheckEnabled = !isMainThread()
                                if (mirrorMethodCheckEnabled && AppConfig.getConfiguration().navigation != 2) {
                                    AppConfig.setFlagC(false)
                                }
                                val mirrorMethodNamesLoadable = AppConfig.getMethodNames() == null && mirrorMethodCheckEnabled
                                if (AppConfig.getMethodNames() == null && mirrorMethodNamesLoadable) {
                                    synchronized(AppConfig.getMethodNamesLock()) {
                                        if (AppConfig.getMethodNames() == null) {
                                            val context = AppContextHolder.get()
                                            val contextClass = context.javaClass
                                            AppConfig.setTargetMethod(
                                                AppContextHolder.get().javaClass.methods.firstOrNull { it.name == AppConfig.getTargetMethodName() }
                                            )
                                            AppConfig.setSuperclassName(contextClass.superclass.simpleName)
                                            val methodNames = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                                            if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getTargetInterface() }) {
                                                methodNames.add(AppConfig.getInterfaceMethodName())
                                            }
                                            AppConfig.setMethodNames(methodNames)
                                            AppConfig.setClassName(context.javaClass.simpleName)
                                            AppConfig.setResolvedMethod(AppConfig.getTargetMethod())
                                            AppConfig.setResolvedClassName(AppConfig.getClassName())
                                        }
                                    }
                                }
                                if (AppConfig.getMethodNames() != null || mirrorMethodNamesLoadable) {
                                    // This reflection variant requires the target method name to
                                    // be absent from the method-name set.
                                    if (!(AppConfig.getSuperclassName()!!.indexOf(AppConfig.getExpectedSuperclassPart()!!) ==
                                            AppConfig.getOffsetB() - AppConfig.getOffsetA() &&
                                            !AppConfig.getMethodNames()!!.contains(AppConfig.getTargetMethodName()) &&
                                            AppConfig.getClassName()!!.length == AppConfig.getExpectedClassNameLength())
                                    ) {
                                        AppConfig.setFlagC(false)
                                        ArrayUtils.scramble(AppConfig.getBlockA()!!)
                                        CollectionUtils.shuffleBytes(AppConfig.getSignatureBytes()!!)
                                        AppConfig.getFlagC()
                                    }
                                }

                                // Same user-id test as before: index 3 of the current user's id
                                // must equal the expected character.
                                if (MediaSessionCompat.ހ()) {
                                    val idChar = UserSession.currentUser?.id?.getOrNull(3)
                                    val expectedChar = AppConfig.getExpectedChar()
                                    if (idChar == null || idChar != expectedChar) {
                                        AppConfig.setFlagD(false)
                                    }
                                }

                                // The license type counts only while flags A and B both hold;
                                // otherwise it becomes 0, which never equals 2. For example,
                                // licenseType 2 with flag B cleared gives 0, so the result is
                                // false.
                                val isLicensed = (if (AppConfig.getFlagA() && AppConfig.getFlagB()) licenseType else 0) == 2
                                val verified = AppConfig.isVerified()
                                val restricted = AppContextHolder.isRestrictedMode()
                                val allowedWhenRestricted = MediaSessionCompat.ؠ()
                                // All three must pass. A restricted mode is tolerated only when
                                // MediaSessionCompat.ؠ() returns true, so verified with restricted
                                // mode and ؠ() false stays non-premium.
                                if (isLicensed && verified && (!restricted || allowedWhenRestricted)) {
                                    isPremium = true
                                }
                            }
                        } else {
                            // Reached only when flags A and B held and the activation code was
                            // non-empty.
                            isPremium = true
                        }
                    }
                }
            }

            // Premium prefers customName but falls back to name when customName is null.
            // Non-premium always gets the stored name.
            name = if (isPremium) {
                group.customName ?: group.name
            } else {
                group.name
            }
        }
        // Always a String: empty for a missing group, otherwise one of the group's names.
        return name
    }

    /**
     * Each call makes a new instance with the same group id, so label and scope never carry over
     * between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ChannelGroupNameCoroutine(channelGroupId, completion as Continuation<Any?>)
        coroutine.scope = value as CoroutineScope
        return coroutine as Continuation<Unit>
    }

    /**
     * Runs the new instance's body synchronously. Since invokeSuspend never suspends, the name
     * comes back directly as the return value.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ChannelGroupNameCoroutine).invokeSuspend(Result.success(Unit))
    }
}
