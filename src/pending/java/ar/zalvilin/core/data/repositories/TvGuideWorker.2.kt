package ar.zalvilin.core.data.repositories

import android.content.Context
import android.content.pm.Signature
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.util.bytesFromJNI
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.InputStream
import unnamed.AppContextHolder
import unnamed.SignatureCheck
import unnamed.TvGuideEntry
import unnamed.TvGuideSource
import unnamed.TvGuideTimestamp
import unnamed.StreamReader
import unnamed.Logger

@HiltWorker
class TvGuideWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val preferenceRepository: PreferenceRepository,
) : CoroutineWorker(context, workerParams) {

    suspend fun parseTvGuide(
        stream: InputStream,
        existingEntries: List<TvGuideEntry>,
        existingTimestamp: Long?,
    ) {
        // Integrity check of the bytes provided by the native library
        val nativeBytesMissing = SignatureCheck.nativeBytes == null
        if (SignatureCheck.nativeBytes == null && nativeBytesMissing) {
            // Double-checked locking, so bytesFromJNI runs at most once even when several workers
            // start together.
            synchronized(SignatureCheck.nativeBytesLock) {
                if (SignatureCheck.nativeBytes == null) {
                    SignatureCheck.storeNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex = 125
        val nativeMarker: Byte = -60
        val nativeCheck = { index: Int -> index }
        if (SignatureCheck.nativeBytes != null || nativeBytesMissing) {
            // Passes only when byte 125 is -60 and the unsigned byte at 129 is 106, since 125 must
            // equal 19 + 106.
            if (SignatureCheck.nativeBytes!![nativeIndex] != nativeMarker ||
                nativeCheck(nativeIndex) != 19 + (SignatureCheck.nativeBytes!![4 + nativeIndex].toInt() and 0xff)
            ) {
                SignatureCheck.nativeBytesValid = false
                val trap = SignatureCheck.nativeBytesTrap
                // Throws ArithmeticException when the trap value is 8, because the divisor is then
                // zero.
                SignatureCheck.nativeBytesTrap = trap / (trap - 8)
                // 125 * -60 = -7500, so this index is always negative and the access always
                // throws.
                SignatureCheck.nativeBytesTrap = SignatureCheck.nativeBytes!![nativeIndex * nativeMarker].toInt()
                SignatureCheck.nativeBytesValid
            }
        }

        // Integrity check of the app signature
        val signatureBytesMissing = SignatureCheck.signatureBytes == null
        if (SignatureCheck.signatureBytes == null && signatureBytesMissing) {
            synchronized(SignatureCheck.signatureLock) {
                if (SignatureCheck.signatureBytes == null) {
                    val signatures: Array<Signature> = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, SignatureCheck.signatureFlags()).signatures
                    // Only the first signature is compared, and first() throws if the array is
                    // empty.
                    SignatureCheck.storeSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        val signatureIndex = 227
        val signatureMarker: Byte = 25
        if (SignatureCheck.signatureBytes != null || signatureBytesMissing) {
            if (SignatureCheck.signatureBytes!![signatureIndex] != signatureMarker) {
                SignatureCheck.signatureValid = false
                val trap = SignatureCheck.signatureTrap
                // Throws ArithmeticException when the trap value is 14.
                SignatureCheck.signatureTrap = trap / (trap - 14)
                // 25 * 227 = 5675, so this throws unless the signature has more than 5675 bytes.
                SignatureCheck.signatureTrap = SignatureCheck.signatureBytes!![signatureMarker * signatureIndex].toInt()
                SignatureCheck.signatureValid
            }
        }

        // Integrity check of the methods exposed by the application class
        val methodNamesMissing = SignatureCheck.methodNames == null
        if (SignatureCheck.methodNames == null && methodNamesMissing) {
            synchronized(SignatureCheck.methodNamesLock) {
                if (SignatureCheck.methodNames == null) {
                    SignatureCheck.foundMethod = AppContextHolder.get().javaClass.methods
                        .firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    val names = AppContextHolder.get().javaClass.methods.map { it.name }.toHashSet()
                    // The interface method is counted as present even when no method of that name
                    // is found by reflection.
                    if (AppContextHolder.get().javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMethodName())
                    }
                    SignatureCheck.methodNames = names
                    SignatureCheck.checkedMethod = SignatureCheck.foundMethod
                }
            }
        }
        if (SignatureCheck.methodNames != null || methodNamesMissing) {
            val names = SignatureCheck.methodNames!!
            val name = SignatureCheck.checkedMethod?.name ?: SignatureCheck.fallbackMethodName()
            // Finding the checked name among the application class methods marks the check as
            // failed.
            if (names.contains(name)) {
                SignatureCheck.methodCheckValid = false
                SignatureCheck.methodCheckValid
            }
        }

        Logger.get("TvGuideRepository").log("Parse TV guide")
        val tvGuideSource = TvGuideSource(existingEntries)
        val tvGuideTimestamp = TvGuideTimestamp(existingTimestamp)
        StreamReader.read(
            inputStream = stream,
            lenient = true,
            endIfTagNotExist = false,
            callback = TvGuideParseCallback(
                tvGuideTimestamp = tvGuideTimestamp,
                tvGuideSource = tvGuideSource
            )
        )
        // When the worker was stopped during reading, the timestamp is left unprocessed.
        if (isStopped) {
            Logger.get("TvGuideRepository").log("Stop TV guide parsing")
            return
        }
        // Runs only after the whole stream has been read.
        tvGuideTimestamp.process()
        Logger.get("TvGuideRepository").log("Finished parsing TV guide")
    }

}
