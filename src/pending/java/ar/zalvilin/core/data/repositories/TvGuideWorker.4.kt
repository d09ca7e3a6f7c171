package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.okHttpClient
import ar.zalvilin.core.util.isNetworkConnected
import java.net.HttpURLConnection
import unnamed.AppHolder
import unnamed.FileCleaner
import unnamed.Log
import unnamed.Request
import unnamed.SignatureCheck
import unnamed.TvGuideEntry

class TvGuideWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    enum class Result {
        SUCCESS,
        FAILURE,
        STOPPED,
        NO_TVG_SOURCE
    }

    /**
     * Returns true only when the server answers successfully and processResponse finishes without
     * throwing. A null timestamp is passed through unchanged.
     */
    suspend fun processTvGuideSource(url: String, tvGuideEntries: List<TvGuideEntry>, timestamp: Long?): Boolean {
        // Integrity check of the key bytes from native code
        val needCheck1 = SignatureCheck.bytes1 == null
        if (SignatureCheck.bytes1 == null && needCheck1) {
            // The value is checked again inside the lock, so only the first thread loads the bytes
            // and later threads reuse the cached array.
            synchronized(SignatureCheck.lock1) {
                if (SignatureCheck.bytes1 == null) {
                    val mBytes = bytesFromJNI()
                    SignatureCheck.setBytes1(mBytes)
                }
            }
        }
        if (SignatureCheck.bytes1 != null || needCheck1) {
            val bytes: ByteArray = SignatureCheck.bytes1!!
            if (bytes[122] != (-93).toByte() || expectedKeyValue(122) != 24 + (SignatureCheck.bytes1!![2 + 122].toInt() and 0xFF)) {
                SignatureCheck.flag1 = false
                SignatureCheck.int1 = SignatureCheck.int1 / (SignatureCheck.int1 - 8)
                // Index 122 * -93 is negative, so this line always throws and a mismatch never
                // reaches the download.
                SignatureCheck.int1 = SignatureCheck.bytes1!![122 * -93].toInt()
                SignatureCheck.flag1
            }
        }
        // Check of the signing certificate
        val needCheck2 = SignatureCheck.bytes2 == null
        if (SignatureCheck.bytes2 == null && needCheck2) {
            synchronized(SignatureCheck.lock2) {
                if (SignatureCheck.bytes2 == null) {
                    val packageInfo = AppHolder.instance().packageManager.getPackageInfo(AppHolder.instance().packageName, SignatureCheck.flags())
                    SignatureCheck.setBytes2(packageInfo.signatures.first().toByteArray())
                }
            }
        }
        if (SignatureCheck.bytes2 != null || needCheck2) {
            if (SignatureCheck.bytes2!![201] != 2.toByte()) {
                SignatureCheck.flag2 = false
                SignatureCheck.int2 = SignatureCheck.int2 / (SignatureCheck.int2 - 14)
                SignatureCheck.int2 = SignatureCheck.bytes2!![2 * 201].toInt()
                SignatureCheck.flag2
            }
        }
        // Check of the methods and interfaces of the application class
        val needCheck3 = SignatureCheck.methodNames == null
        if (SignatureCheck.methodNames == null && needCheck3) {
            synchronized(SignatureCheck.lock3) {
                if (SignatureCheck.methodNames == null) {
                    // The method set is built once and cached in SignatureCheck, so later calls
                    // skip the reflection.
                    SignatureCheck.firstMethod = AppHolder.instance().javaClass.methods.find { it.name == SignatureCheck.getMethodNameKey() }
                    val methodNames = AppHolder.instance().javaClass.methods.map { it.name }.toHashSet()
                    if (AppHolder.instance().javaClass.interfaces.find { it == SignatureCheck.getInterfaceKey() } != null) methodNames.add(SignatureCheck.getExtraMethod())
                    SignatureCheck.methodNames = methodNames
                    SignatureCheck.methodRef = SignatureCheck.firstMethod
                }
            }
        }
        if (SignatureCheck.methodNames != null || needCheck3) {
            if (SignatureCheck.methodNames!!.contains(SignatureCheck.getMethodNameKey())) {
                SignatureCheck.flag3 = false
                SignatureCheck.flag3
            }
        }
        // Returning here skips the finally block, so existing files in the "epg" directory are
        // kept when offline.
        if (!isNetworkConnected()) {
            Log.tag("TvGuideRepository").debug("No Internet connection")
            return false
        }
        Log.tag("TvGuideRepository").debug("Process TV guide source, url = $url")
        var success = true
        try {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "Mozilla/5.0 (Linux; Android 8.1.0; Pixel) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.98 Mobile Safari/537.36")
                .build()
            // use closes the response even when processResponse throws.
            okHttpClient.newCall(request).execute().use { response ->
                success = if (response.isSuccessful) {
                    Log.tag("TvGuideRepository").debug("Response from server is successful, code = ${response.code}")
                    // This branch only logs. A 304 still goes to processResponse like any other
                    // successful code.
                    if (response.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        Log.tag("TvGuideRepository").debug("Response is not modified, working with the cached version")
                    }

                    // Any exception from processResponse is caught below and turns the result into
                    // false.
                    processResponse(response, tvGuideEntries, timestamp)
                    true
                } else {
                    Log.tag("TvGuideRepository").debug("Response from server is unsuccessful, code = ${response.code}")
                    false
                }
            }
        } catch (e: Exception) {
            Log.tag("TvGuideRepository").error(e, "Failed to update TV guide, url: $url")
            success = false
        } finally {
            // A stopped worker keeps its files. Every other outcome, success or failure, clears
            // the "epg" directory.
            if (!isStopped) {
                Log.tag("TvGuideRepository").debug("Delete TV guide files")
                FileCleaner.deleteFiles(AppHolder.instance().getDir("epg", Context.MODE_PRIVATE))
            }
        }
        return success
    }

}
