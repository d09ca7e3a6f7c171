package ar.zalvilin.core.data.network.parse

import android.content.pm.PackageManager
import android.content.pm.Signature
import unnamed.AppContextHolder

/** The app's own package information, with what flags asks for (64: its signing certificates). */
object SignatureReader {
    /** The signatures of the package info (none when it gives none). */
    class SignedPackage(val signatures: Array<Signature>)

    @JvmStatic
    fun read(packageManager: PackageManager, flags: Int): SignedPackage =
        SignedPackage(packageManager.getPackageInfo(AppContextHolder.getAppContext().packageName, flags).signatures ?: emptyArray())
}
