/*
 * Looks up the last played position for one channel and timestamp after running a chain of
 * integrity checks against the shared IntegrityState. Each check loads its data only off the main
 * thread, once, under its own lock with double-checked null tests, then compares selected entries
 * with expected values and clears a passed flag in IntegrityState on a mismatch. The checks cover
 * bytes from a native library (twice), the first signing certificate of the package, and the
 * method and superclass names of the application context class found by reflection. A failing
 * reflection check passes both cached byte arrays to scramble. Last, the Room database singleton
 * is built if absent and its DAO is queried.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

class LastPlayedPositionFetcher(private val channelId: Long, private val timestamp: Long) {
    /**
     * No check returns early; each one only updates IntegrityState before the database lookup
     * runs.
     */
    suspend operator fun invoke(): LastPlayedPosition? {
        // First check of the bytes supplied by the native library
        val nativeCheckEnabled = !isMainThread()
        // A device whose navigation is not D-pad fails this check outright.
        if (nativeCheckEnabled && CommonHelpers.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.nativeCheckPassed = false
        }
        val loadNativeBytes = IntegrityState.nativeBytes == null && nativeCheckEnabled
        // The outer null test avoids taking the lock once the bytes are cached; the inner one
        // keeps two threads from both calling bytesFromJNI.
        if (IntegrityState.nativeBytes == null && loadNativeBytes) {
            synchronized(IntegrityState.nativeBytesLock) {
                if (IntegrityState.nativeBytes == null) {
                    IntegrityState.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex = CommonHelpers.byteIndex(166)
        val nativeMarker: Byte = 18
        // Runs when the bytes are cached or were just loaded; the same pattern repeats for each
        // check below.
        if (IntegrityState.nativeBytes != null || loadNativeBytes) {
            // A mismatch is either the byte at nativeIndex differing from the marker or a mixed
            // byte at a second derived index differing from the expected value.
            if (IntegrityState.nativeBytes!![nativeIndex] != nativeMarker ||
                (CommonHelpers.expectedValue(nativeIndex, PrimaryNativeValue.INSTANCE) as Number).toInt() !=
                CommonHelpers.mix(59, IntegrityState.nativeBytes!![CommonHelpers.mix(7, nativeIndex)].toInt() and 0xff)
            ) {
                IntegrityState.nativeCheckPassed = false
                val value = IntegrityState.nativeCheckValue
                IntegrityState.nativeCheckValue = value / (value - 8)
                IntegrityState.nativeCheckValue = IntegrityState.nativeBytes!![nativeIndex * nativeMarker].toInt()
            }
        }

        // Second check of the bytes supplied by the native library
        val secondNativeCheckEnabled = !isMainThread()
        // Same steps as the first native check, with its own index, marker and mix constants.
        if (secondNativeCheckEnabled && CommonHelpers.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.nativeCheckPassed = false
        }
        val loadNativeBytesAgain = IntegrityState.nativeBytes == null && secondNativeCheckEnabled
        if (IntegrityState.nativeBytes == null && loadNativeBytesAgain) {
            synchronized(IntegrityState.nativeBytesLock) {
                if (IntegrityState.nativeBytes == null) {
                    IntegrityState.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        val secondNativeIndex = CommonHelpers.byteIndex(170)
        val secondNativeMarker: Byte = -16
        if (IntegrityState.nativeBytes != null || loadNativeBytesAgain) {
            if (IntegrityState.nativeBytes!![secondNativeIndex] != secondNativeMarker ||
                (CommonHelpers.expectedValue(secondNativeIndex, SecondaryNativeValue.INSTANCE) as Number).toInt() !=
                CommonHelpers.mix(61, IntegrityState.nativeBytes!![CommonHelpers.mix(9, secondNativeIndex)].toInt() and 0xff)
            ) {
                IntegrityState.nativeCheckPassed = false
                val value = IntegrityState.nativeCheckValue
                IntegrityState.nativeCheckValue = value / (value - 8)
                IntegrityState.nativeCheckValue = IntegrityState.nativeBytes!![secondNativeIndex * secondNativeMarker].toInt()
            }
        }

        // Check of the app signing certificate
        val signatureCheckEnabled = !isMainThread()
        // This check reads navigation from IntegrityState.resources rather than from
        // appConfiguration.
        if (signatureCheckEnabled && IntegrityState.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.signatureCheckPassed = false
        }
        val loadSignature = IntegrityState.signatureBytes == null && signatureCheckEnabled
        if (IntegrityState.signatureBytes == null && loadSignature) {
            synchronized(IntegrityState.signatureLock) {
                if (IntegrityState.signatureBytes == null) {
                    val signatures = AppContextHolder.appContext().packageManager
                        .getPackageInfo(AppContextHolder.appContext().packageName, IntegrityState.signatureFlags()).signatures
                    // Only the first certificate in the package's signatures is stored.
                    IntegrityState.storeSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        val signatureIndex = CommonHelpers.byteIndex(96)
        val signatureMarker: Byte = 53
        if (IntegrityState.signatureBytes != null || loadSignature) {
            // Only one byte of the stored certificate is compared.
            if (IntegrityState.signatureBytes!![signatureIndex] != signatureMarker) {
                IntegrityState.signatureCheckPassed = false
                val value = IntegrityState.signatureCheckValue
                IntegrityState.signatureCheckValue = value / (value - 12)
                IntegrityState.signatureCheckValue = IntegrityState.signatureBytes!![signatureMarker * signatureIndex].toInt()
            }
        }

        // Check of the application context class by reflection
        val reflectionCheckEnabled = !isMainThread()
        if (reflectionCheckEnabled && IntegrityState.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            IntegrityState.reflectionCheckPassed = false
        }
        val loadMethodNames = IntegrityState.methodNames == null && reflectionCheckEnabled
        if (IntegrityState.methodNames == null && loadMethodNames) {
            synchronized(IntegrityState.methodNamesLock) {
                // Caches the public method names of the application context class, the method
                // matching targetMethodName (or null), and the superclass simple name;
                // fallbackMethodName is added to the set when the class implements
                // targetInterface.
                if (IntegrityState.methodNames == null) {
                    val context: Context = AppContextHolder.appContext()
                    val contextClass = context.javaClass
                    IntegrityState.targetMethod = AppContextHolder.appContext().javaClass.methods
                        .firstOrNull { it.name == IntegrityState.targetMethodName() }
                    IntegrityState.superclassName = contextClass.superclass.simpleName
                    val names = AppContextHolder.appContext().javaClass.methods.map { it.name }.toHashSet()
                    if (AppContextHolder.appContext().javaClass.interfaces.any { it == IntegrityState.targetInterface() }) {
                        names.add(IntegrityState.fallbackMethodName())
                    }
                    IntegrityState.methodNames = names
                    IntegrityState.contextClassName = context.javaClass.simpleName
                    IntegrityState.targetMethodCopy = IntegrityState.targetMethod
                    IntegrityState.superclassNameCopy = IntegrityState.superclassName
                }
            }
        }
        if (IntegrityState.methodNames != null || loadMethodNames) {
            val classNameIndex = IntegrityState.superclassNameCopy!!.indexOf(IntegrityState.contextClassName!!)
            // Fails if the position of the context class name within the superclass name differs
            // from signatureCheckValue minus nativeCheckValue, if the name set holds the target or
            // fallback method name, or if the superclass name has an unexpected length.
            if (classNameIndex != IntegrityState.signatureCheckValue - IntegrityState.nativeCheckValue ||
                IntegrityState.methodNames!!.contains(IntegrityState.targetMethod?.name ?: IntegrityState.fallbackMethodName()) ||
                IntegrityState.superclassName!!.length != IntegrityState.expectedSuperclassNameLength()
            ) {
                IntegrityState.reflectionCheckPassed = false
                KotlinHelpers.scramble(IntegrityState.nativeBytes!!)
                CollectionHelpers.scramble(IntegrityState.signatureBytes!!)
            }
        }

        // Double-checked creation of the shared database, locked on TvPlayerDatabase so that
        // concurrent callers build it only once.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase) {
                if (TvPlayerDatabase.instance == null) {
                    val builder = MediaSessionCompat.`֏`(AppContextHolder.appContext(), TvPlayerDatabase::class.java, "TvPlayer.db")
                    // The migrations chain each version to the next from 1 through 20, so a stored
                    // database at any version in that range has an upgrade path.
                    builder.addMigrations(
                        Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                        Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                        Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                        Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                        Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                        Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19,
                        Migrations.MIGRATION_19_20
                    )
                    TvPlayerDatabase.instance = builder.build() as TvPlayerDatabase
                }
            }
        }
        // The assertion holds because the block above sets instance whenever it was null.
        val database = TvPlayerDatabase.instance!!
        // The DAO is cast to LastPlayedPositionDao, then find is called with the channelId and
        // timestamp given to the constructor.
        return (database.lastPlayedPositionDao() as LastPlayedPositionDao).find(channelId, timestamp)
    }
}
