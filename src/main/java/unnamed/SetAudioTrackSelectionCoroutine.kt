/*
 * Runs a series of integrity checks and then saves an audio track selection for a channel through
 * the Room channel DAO. Each check lazily fills a shared cache in AppConfig under its own lock,
 * then compares a value from that cache against expected data. The caches are a byte block loaded
 * from native code, the bytes from the app signatures, and reflection data about the application
 * class. A failed check clears flagA, flagB or flagC and changes AppConfig's unit fields. The
 * database write still runs after the checks unless one of them throws.
 */
package unnamed

import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f59
import ar.zalvilin.core.util.isMainThread

public suspend fun setAudioTrackSelection(id: Long, value: TrackSelectionKey): Unit {
    // Integrity check on the byte block loaded from native code
    if (AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    var needsLoad = AppConfig.blockA == null
    // This is double-checked loading: the outer null test skips the lock once the block exists,
    // and the inner test makes sure only one thread calls bytesFromJNI.
    if (AppConfig.blockA == null && needsLoad) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    var offset: Int = ResourceUtils.getIndex(47)
    if (AppConfig.blockA != null || needsLoad) {
        // The byte at the offset must be 36, and f59(offset) must equal mix(23, …) of another byte
        // taken as unsigned. With `and 0xFF`, a stored byte of -16 is read as 240.
        if (AppConfig.blockA!![offset] != (36).toByte() || (::f59)(offset) != ResourceUtils.mix(23, AppConfig.blockA!![ResourceUtils.mix(7, offset)].toInt() and 0xFF)) {
            AppConfig.flagA = false
            // This is integer division, so if unitShort is 8 the divisor is zero and an
            // ArithmeticException is thrown.
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![offset * (36).toByte()].toInt()
        }
    }
    var notMain = !isMainThread()
    if (notMain && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    // From here on, the block is loaded only off the main thread. On the main thread with the
    // block still null, needsLoad stays false and the check below is skipped.
    needsLoad = AppConfig.blockA == null && notMain
    if (AppConfig.blockA == null && needsLoad) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    offset = ResourceUtils.getIndex(166)
    if (AppConfig.blockA != null || needsLoad) {
        // This check has the same form as the first one, but its expected value comes from lookup
        // against CommonUtilsF109Reference.INSTANCE and is compared with mix(59, …).
        if (AppConfig.blockA!![offset] != (18).toByte() || (ResourceUtils.lookup(offset, CommonUtilsF109Reference.INSTANCE) as Number).toInt() != ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, offset)].toInt() and 0xFF)) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![offset * (18).toByte()].toInt()
        }
    }
    notMain = !isMainThread()
    if (notMain && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    needsLoad = AppConfig.blockA == null && notMain
    if (AppConfig.blockA == null && needsLoad) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    offset = ResourceUtils.getIndex(170)
    if (AppConfig.blockA != null || needsLoad) {
        // This check reads its partner byte through mix(9, offset) instead of mix(7, offset), and
        // it compares the result against ByteLookupTableB.
        if (AppConfig.blockA!![offset] != (-16).toByte() || (ResourceUtils.lookup(offset, ByteLookupTableB) as Number).toInt() != ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, offset)].toInt() and 0xFF)) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![offset * (-16).toByte()].toInt()
        }
    }
    // Integrity check on the bytes of the app signatures
    notMain = !isMainThread()
    if (notMain && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    needsLoad = AppConfig.blockJ == null && notMain
    if (AppConfig.blockJ == null && needsLoad) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                // The cached bytes are the signature that SignatureHasher.select picks from the
                // package signatures, read with the flags from getPackageFlags.
                AppConfig.blockJ = AppContextHolder.get().packageManager.getPackageInfo(AppContextHolder.get().packageName, AppConfig.getPackageFlags()).signatures.let { SignatureHasher.select(it) }.toByteArray()
            }
        }
    }
    offset = ResourceUtils.getIndex(96)
    if (AppConfig.blockJ != null || needsLoad) {
        // Only one byte is compared here; there is no second derived value as in the native-block
        // checks.
        if (AppConfig.blockJ!![offset] != (53).toByte()) {
            AppConfig.flagB = false
            AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
            AppConfig.unitLong = AppConfig.blockJ!![(53).toByte() * offset].toInt()
        }
    }
    // Integrity check on the application class, its methods and interfaces
    notMain = !isMainThread()
    if (notMain && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    needsLoad = AppConfig.allowedNames == null && notMain
    if (AppConfig.allowedNames == null && needsLoad) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val context = AppContextHolder.get()
                val jc = context.javaClass
                // invokeMethod stays null when no public method has the target name. The check
                // below then falls back to getFallbackName.
                AppConfig.invokeMethod = AppContextHolder.get().javaClass.methods.firstOrNull { 
                    it.name == AppConfig.getTargetMethodName()
                }
                AppConfig.appLabel = jc.superclass.simpleName
                val names = AppContextHolder.get().javaClass.methods.map { 
                    it.name
                }.toHashSet()
                // The fallback name joins the method-name set only when the application class
                // directly declares the checked interface.
                if (AppContextHolder.get().javaClass.interfaces.any { 
                    it == AppConfig.checkedInterface()
                }) names.add(AppConfig.getFallbackName())
                AppConfig.allowedNames = names
                AppConfig.appTitle = context.javaClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    if (AppConfig.allowedNames != null || needsLoad) {
        // Any one of three mismatches counts as a failure: the superclass name's position of the
        // class name differs from unitLong minus unitShort, the name set contains the chosen
        // method name, or the label length is wrong.
        if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort || AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.getFallbackName()) || AppConfig.appLabel!!.length != AppConfig.getAppLabelLength()) {
            AppConfig.flagC = false
            // On a failure, both cached byte blocks are wiped, so later checks compare against the
            // wiped contents.
            ByteUtils.wipe(AppConfig.blockA!!)
            CollectionUtils.wipe(AppConfig.blockJ!!)
        }
    }
    // This write runs whatever the flags above ended as. Only an exception thrown earlier stops
    // it.
    TvPlayerDatabase.getInstance(AppContextHolder.get()).channelDao.setAudioTrackSelection(id, value)
}
