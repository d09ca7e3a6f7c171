/*
 * Runs four integrity checks on shared IntegrityChecks state, then writes a channel group's
 * external-player setting through the Room database. Each check keeps one order: off the main
 * thread it clears its passed flag when the navigation setting differs, lazily loads its data
 * under its own lock with a repeated null test, then compares that data with fixed expected
 * values. A failure clears that check's flag and overwrites shared values, and the last check
 * reads values the earlier ones may have changed, so their order matters.
 * SetUseExternalPlayerAction wraps the function as a suspend lambda for a coroutine launch.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

suspend fun setUseExternalPlayer(groupID: Long, useExternalPlayerP: Boolean?) {
    coroutineScope {
        // First check of the native key bytes
        val checkNative = !isMainThread()
        // Off the main thread, a navigation type other than Configuration.NAVIGATION_DPAD (2)
        // counts as a failed native check.
        if (checkNative && appContext.resources.configuration.navigation != 2) {
            IntegrityChecks.nativeCheckPassed = false
        }
        // On the main thread loadNative is false, so bytes that are still null there are neither
        // loaded nor checked; the null test is repeated inside the lock so only one thread calls
        // bytesFromJNI.
        val loadNative = IntegrityChecks.nativeBytes == null && checkNative
        if (IntegrityChecks.nativeBytes == null && loadNative) {
            synchronized(IntegrityChecks.nativeLock) {
                if (IntegrityChecks.nativeBytes == null) {
                    IntegrityChecks.nativeBytes = bytesFromJNI()
                }
            }
        }
        val nativeIndex = Outlines.indexFor(166)
        val nativeMarker: Byte = 18
        if (IntegrityChecks.nativeBytes != null || loadNative) {
            // Passes only if the byte at the computed index equals the marker and the value taken
            // from ByteLookupTableA matches the combined byte read at a second index derived from
            // the first.
            if (IntegrityChecks.nativeBytes!![nativeIndex] != nativeMarker ||
                (Outlines.applyTo(nativeIndex, ByteLookupTableA) as Number).toInt() !=
                Outlines.combine(59, IntegrityChecks.nativeBytes!![Outlines.combine(7, nativeIndex)].toInt() and 0xff)
            ) {
                IntegrityChecks.nativeCheckPassed = false
                val value = IntegrityChecks.nativeValue
                // If nativeValue is 8 the integer division throws ArithmeticException; otherwise
                // the quotient is replaced on the next line by the byte at nativeIndex times 18.
                IntegrityChecks.nativeValue = value / (value - 8)
                IntegrityChecks.nativeValue = IntegrityChecks.nativeBytes!![nativeIndex * nativeMarker].toInt()
            }
        }

        // Second check of the native key bytes
        val checkNativeAgain = !isMainThread()
        if (checkNativeAgain && appContext.resources.configuration.navigation != 2) {
            IntegrityChecks.nativeCheckPassed = false
        }
        val loadNativeAgain = IntegrityChecks.nativeBytes == null && checkNativeAgain
        if (IntegrityChecks.nativeBytes == null && loadNativeAgain) {
            synchronized(IntegrityChecks.nativeLock) {
                if (IntegrityChecks.nativeBytes == null) {
                    IntegrityChecks.nativeBytes = bytesFromJNI()
                }
            }
        }
        // Repeats the native check with a second index, marker -16 and ByteLookupTableB; the bytes
        // loaded above are reused unless they are still null.
        val secondNativeIndex = Outlines.indexFor(170)
        val secondNativeMarker: Byte = -16
        if (IntegrityChecks.nativeBytes != null || loadNativeAgain) {
            if (IntegrityChecks.nativeBytes!![secondNativeIndex] != secondNativeMarker ||
                (Outlines.applyTo(secondNativeIndex, ByteLookupTableB) as Number).toInt() !=
                Outlines.combine(61, IntegrityChecks.nativeBytes!![Outlines.combine(9, secondNativeIndex)].toInt() and 0xff)
            ) {
                IntegrityChecks.nativeCheckPassed = false
                val value = IntegrityChecks.nativeValue
                IntegrityChecks.nativeValue = value / (value - 8)
                IntegrityChecks.nativeValue = IntegrityChecks.nativeBytes!![secondNativeIndex * secondNativeMarker].toInt()
            }
        }

        // Check of the app signature bytes
        val checkSignature = !isMainThread()
        // Unlike the native checks, this reads the configuration through IntegrityChecks.resources
        // rather than appContext.
        if (checkSignature && IntegrityChecks.resources.configuration.navigation != 2) {
            IntegrityChecks.signatureCheckPassed = false
        }
        val loadSignature = IntegrityChecks.signatureBytes == null && checkSignature
        if (IntegrityChecks.signatureBytes == null && loadSignature) {
            synchronized(IntegrityChecks.signatureLock) {
                if (IntegrityChecks.signatureBytes == null) {
                    // Takes the first signer from the package info requested with
                    // IntegrityChecks.signatureFlags(); a null signatures array throws at the !!
                    // here.
                    val signatures = appContext.packageManager
                        .getPackageInfo(appContext.packageName, IntegrityChecks.signatureFlags()).signatures!!
                    val signature = signatures.first()
                    IntegrityChecks.signatureBytes = signature.toByteArray()
                }
            }
        }
        val signatureIndex = Outlines.indexFor(96)
        val signatureMarker: Byte = 53
        if (IntegrityChecks.signatureBytes != null || loadSignature) {
            // Only one byte is compared, with no lookup table; on a mismatch signatureValue is
            // altered the same way as nativeValue, throwing when it is 12.
            if (IntegrityChecks.signatureBytes!![signatureIndex] != signatureMarker) {
                IntegrityChecks.signatureCheckPassed = false
                val value = IntegrityChecks.signatureValue
                IntegrityChecks.signatureValue = value / (value - 12)
                IntegrityChecks.signatureValue = IntegrityChecks.signatureBytes!![signatureMarker * signatureIndex].toInt()
            }
        }

        // Check of the application context class
        val checkContext = !isMainThread()
        if (checkContext && IntegrityChecks.configuration.navigation != 2) {
            IntegrityChecks.contextCheckPassed = false
        }
        val loadContext = IntegrityChecks.contextMethodNames == null && checkContext
        if (IntegrityChecks.contextMethodNames == null && loadContext) {
            synchronized(IntegrityChecks.contextLock) {
                if (IntegrityChecks.contextMethodNames == null) {
                    val context = appContext
                    val jc = context.javaClass
                    // Records the public method named by targetMethodName(), the superclass's
                    // simple name and the set of all public method names, adding
                    // markerMethodName() when the class implements markerInterface(); saved copies
                    // are kept for the comparison below.
                    IntegrityChecks.foundMethod = appContext.javaClass.methods
                        .firstOrNull { it.name == IntegrityChecks.targetMethodName() }
                    IntegrityChecks.superclassName = jc.superclass.simpleName
                    val methodNames = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == IntegrityChecks.markerInterface() }) {
                        methodNames.add(IntegrityChecks.markerMethodName())
                    }
                    IntegrityChecks.contextMethodNames = methodNames
                    IntegrityChecks.contextClassName = context.javaClass.simpleName
                    IntegrityChecks.savedMethod = IntegrityChecks.foundMethod
                    IntegrityChecks.savedSuperclassName = IntegrityChecks.superclassName
                }
            }
        }
        if (IntegrityChecks.contextMethodNames != null || loadContext) {
            // Valid only when all three hold: the context class name sits in the saved superclass
            // name at offset signatureValue minus nativeValue, the found method's name (or the
            // marker name) is absent from the method set, and the superclass name has the expected
            // length. Because it uses signatureValue and nativeValue, failures in the earlier
            // checks change this result.
            val contextValid =
                IntegrityChecks.savedSuperclassName!!.indexOf(IntegrityChecks.contextClassName!!) ==
                    IntegrityChecks.signatureValue - IntegrityChecks.nativeValue &&
                    !IntegrityChecks.contextMethodNames!!.contains(
                        IntegrityChecks.foundMethod?.name ?: IntegrityChecks.markerMethodName()
                    ) &&
                    IntegrityChecks.superclassName!!.length == IntegrityChecks.expectedSuperclassNameLength()
            if (!contextValid) {
                IntegrityChecks.contextCheckPassed = false
                // On failure both cached arrays go to the scramble helpers; both must be loaded by
                // this point or the !! throws.
                ByteUtils.scramble(IntegrityChecks.nativeBytes!!)
                CollectionUtils.scramble(IntegrityChecks.signatureBytes!!)
            }
        }

        // Double-checked lazy singleton locked on TvPlayerDatabase.companion; the migrations cover
        // each step from version 1 to 22, and Room throws on open if a stored version has no path.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                        .addMigrations(
                            DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3,
                            DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                            DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                            DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9,
                            DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                            DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                            DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15,
                            DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17,
                            DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                            DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                        )
                        .build()
                }
            }
        }
        val database = TvPlayerDatabase.instance!!
        // Writes the nullable flag for the group id through the DAO; this is the function's only
        // effect outside IntegrityChecks.
        database.channelGroupOptionsDao.setUseExternalPlayer(groupID, useExternalPlayerP)
    }
}

/** The coroutine ChannelGroupViewModel3 launches: setUseExternalPlayer for the group's options row. */
class SetUseExternalPlayerAction(
    private val id: Long,
    private val useExternalPlayer: Boolean?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; setUseExternalPlayer opens its own coroutineScope inside the
     * caller's context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        setUseExternalPlayer(id, useExternalPlayer)
    }
}
