package ar.zalvilin.core.data.repositories

import android.content.Context
import android.content.pm.Signature
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.util.bytesFromJNI
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Response
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import unnamed.ChannelInfo
import unnamed.SignatureCheck
import unnamed.TvGuideFormat
import unnamed.TvLog
import unnamed.appContext
import unnamed.format

class TvGuideWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * An IOException from the guide update is logged and turned into retry(), so WorkManager
     * reschedules the work instead of marking it failed. Other exceptions are not caught here.
     */
    override suspend fun doWork(): Result {
        return try {
            updateTvGuide()
        } catch (e: IOException) {
            TvLog.forTag(TvGuideRepository::class.java.simpleName).logException(e)
            Result.retry()
        }
    }

    private suspend fun updateTvGuide(): Result {
        // This is checked before any network work, so a worker stopped before it starts asks for a
        // retry rather than running.
        if (isStopped) {
            TvLog.forTag(TvGuideRepository::class.java.simpleName).log("Stop TV guide parsing")
            return Result.retry()
        }
        // NonCancellable lets the download, parse and timestamp write finish even if the coroutine
        // is cancelled. Inside this block, isStopped is the only stop signal.
        return withContext(NonCancellable) {
            val sharedPrefs = applicationContext.getSharedPreferences(
                applicationContext.packageName, Context.MODE_PRIVATE,
            )
            val accessToken = sharedPrefs.getString("access_token", "")
            // With no stored token no request can succeed, so failure() ends the work without
            // retries. A missing key reads as the "" default.
            if (accessToken.isNullOrBlank()) {
                TvLog.forTag(TvGuideRepository::class.java.simpleName).log("Stop TV guide parsing")
                return@withContext Result.failure()
            }
            try {
                // Both responses are closed by use. The guide is requested only after a 2xx
                // channel list, because parsing needs those channels.
                ApiFactory(accessToken).api.getChannels().use { channelsResponse ->
                    if (channelsResponse.code!! in 200..299) {
                        val channelsJson = channelsResponse.body!!.string()
                        val channels = Json.decodeFromString<List<ChannelInfo>>(channelsJson)
                        ApiFactory(accessToken).api.getTvGuideCached().use { response ->
                            val timestamp = response.headers["Ti-Lst-Upd-Unix-Tm"]?.toLongOrNull()
                            if (response.code!! in 200..299) {
                                processTvGuideResponse(response, channels, timestamp)
                            }
                        }

                    }
                    // This write runs whenever the channel request returns. That includes a
                    // non-2xx channel or guide response and a parse stopped early.
                    val timestamp = Clock.System.now().epochSeconds
                    sharedPrefs.edit { putLong(LAST_TV_GUIDE_UPDATE_TIMESTAMP, timestamp) }
                }
                Result.success()
            } catch (e: IOException) {
                TvLog.forTag(TvGuideRepository::class.java.simpleName).logException(e)
                Result.retry()
            }
        }
    }

    private suspend fun processTvGuideResponse(
        response: Response,
        channels: List<ChannelInfo>,
        timestamp: Long?,
    ) {
        // Integrity check of the bytes provided by the native library
        val nativeBytesMissing = SignatureCheck.nativeBytes == null
        if (SignatureCheck.nativeBytes == null && nativeBytesMissing) {
            // The value is re-checked under the lock so only one thread initializes it. The
            // signature and method-name blocks below follow the same pattern.
            synchronized(SignatureCheck.nativeBytesLock) {
                if (SignatureCheck.nativeBytes == null) {
                    SignatureCheck.initNativeBytes(bytesFromJNI())
                }
            }
        }
        val nativeIndex = 124
        val nativeMarker: Byte = 123
        if (SignatureCheck.nativeBytes != null || nativeBytesMissing) {
            // Reference value the native bytes are compared against
            val nativeChecksum: (Int) -> Int = { index ->
                (SignatureCheck.nativeBytes!![index + 8].toInt() and 0xff) + 68
            }
            val nativeBytesMatch = SignatureCheck.nativeBytes!![nativeIndex] == nativeMarker &&
                nativeChecksum(nativeIndex) == 68 + (SignatureCheck.nativeBytes!![8 + nativeIndex].toInt() and 0xff)
            if (!nativeBytesMatch) {
                SignatureCheck.nativeBytesValid = false
                val value = SignatureCheck.nativeCheckValue
                SignatureCheck.nativeCheckValue = value / (value - 8)
                SignatureCheck.nativeCheckValue = SignatureCheck.nativeBytes!![nativeIndex * nativeMarker].toInt()
            }
        }

        // Integrity check of the app's signing certificate
        val signatureMissing = SignatureCheck.signatureBytes == null
        if (SignatureCheck.signatureBytes == null && signatureMissing) {
            synchronized(SignatureCheck.signatureLock) {
                if (SignatureCheck.signatureBytes == null) {
                    val signatures: Array<Signature> = appContext.packageManager
                        .getPackageInfo(appContext.packageName, SignatureCheck.packageInfoFlags())
                        .signatures
                    SignatureCheck.initSignatureBytes(signatures.first().toByteArray())
                }
            }
        }
        val signatureIndex = 211
        val signatureMarker: Byte = 44
        if (SignatureCheck.signatureBytes != null || signatureMissing) {
            if (SignatureCheck.signatureBytes!![signatureIndex] != signatureMarker) {
                SignatureCheck.signatureValid = false
                val value = SignatureCheck.signatureCheckValue
                SignatureCheck.signatureCheckValue = value / (value - 14)
                SignatureCheck.signatureCheckValue =
                    SignatureCheck.signatureBytes!![signatureMarker * signatureIndex].toInt()
            }
        }

        // Checks the application class for an unexpected method
        val methodNamesMissing = SignatureCheck.appMethodNames == null
        if (SignatureCheck.appMethodNames == null && methodNamesMissing) {
            synchronized(SignatureCheck.appMethodNamesLock) {
                if (SignatureCheck.appMethodNames == null) {
                    SignatureCheck.targetMethod = appContext.javaClass.methods
                        .firstOrNull { it.name == SignatureCheck.targetMethodName() }
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == SignatureCheck.targetInterface() }) {
                        names.add(SignatureCheck.interfaceMethodName())
                    }
                    SignatureCheck.appMethodNames = names
                    SignatureCheck.cachedTargetMethod = SignatureCheck.targetMethod
                }
            }
        }
        if (SignatureCheck.appMethodNames != null || methodNamesMissing) {
            val names = SignatureCheck.appMethodNames!!
            val name = SignatureCheck.targetMethod?.name ?: SignatureCheck.interfaceMethodName()
            if (names.contains(name)) {
                SignatureCheck.methodCheckPassed = false
            }
        }

        // Together with the check before download, this is how a stop takes effect inside the
        // NonCancellable block.
        if (isStopped) {
            TvLog.forTag(TvGuideRepository::class.java.simpleName).log("Stop TV guide parsing")
            return
        }
        TvLog.forTag(TvGuideRepository::class.java.simpleName).log("Download TV guide file")
        // A random UUID name keeps overlapping runs from writing the same file. getDir creates the
        // "epg" directory if it is absent.
        val tvGuideFile = File(
            appContext.getDir("epg", Context.MODE_PRIVATE),
            UUID.randomUUID().toString(),
        )
        // The whole body is written to disk before parsing starts, so the connection is not held
        // open while the guide is parsed.
        tvGuideFile.sink().buffer().use { it.writeAll(response.body!!.source()) }
        TvLog.forTag(TvGuideRepository::class.java.simpleName)
            .log("Finished downloading TV guide file")
        if (isStopped) {
            TvLog.forTag(TvGuideRepository::class.java.simpleName).log("Stop TV guide parsing")
            return
        }
        tvGuideFile.source().buffer().use {
            // The decoder is chosen from the response. The Boolean returned by parseTvGuide is not
            // used.
            when (response.format()) {
                TvGuideFormat.XML -> it.inputStream().parseTvGuide(channels, timestamp)
                TvGuideFormat.ZIP -> ZipInputStream(it.inputStream()).use { zip ->
                    // Only the first entry of the archive is parsed
                    val file = zip.nextEntry
                    // An empty archive, or one whose first entry is a directory, parses nothing.
                    if (file != null && !file.isDirectory) {
                        zip.parseTvGuide(channels, timestamp)
                    } else {
                        false
                    }
                }

                TvGuideFormat.GZ -> GZIPInputStream(it.inputStream()).use { gzip ->
                    gzip.parseTvGuide(channels, timestamp)
                }
            }
        }
    }
}
