package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.room.RoomDatabase
import ar.zalvilin.core.domain2.RecordingWorker
import com.hierynomus.smbj.SMBClient
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSource
import okio.Sink
import okio.buffer
import okio.sink
import okio.source

// Helpers of the recording code (RecordingWorker).

fun logError(e: Throwable) {
    Log.e("Recording", e.toString(), e)
}

fun buildRequest(url: String, userAgent: String, headers: Map<String, String>): Request {
    val builder = Request.Builder().url(url)
    if (userAgent.isNotEmpty()) {
        builder.header("User-Agent", userAgent)
    }
    for ((name, value) in headers) {
        builder.header(name, value)
    }
    return builder.build()
}

/** The stream's own User-Agent header wins over the playlist's. */
fun userAgentFor(stream: StreamInfo, userAgent: String?, hasReferrer: Boolean): String? =
    stream.headers["User-Agent"] ?: userAgent

/** Runs the call; cancelling the coroutine cancels the call. */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = continuation.resume(response)
        override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)
    })
}

/**
 * The body of a stream response. A body that begins with "#EXTM3U" is an HLS playlist, not media:
 * HlsStreamException hands its URL to the caller, which records it segment by segment.
 */
fun Response.bodySource(): BufferedSource {
    val source = body!!.source()
    if (RecordingWorker.readFirstLine(source.peek()) == "#EXTM3U") {
        throw HlsStreamException(request.url.toString())
    }
    return source
}

fun closeQuietly(closeable: AutoCloseable?) {
    try {
        closeable?.close()
    } catch (e: Exception) {
        // nothing to do: it is being dropped
    }
}

fun isSmbPath(path: String): Boolean = path.startsWith("smb://", ignoreCase = true)

fun isContentUri(path: String): Boolean = path.startsWith("content://", ignoreCase = true)

fun sinkOf(stream: OutputStream): Sink = stream.sink()

fun appendToFile(file: File, source: BufferedSource, append: Boolean) {
    file.sink(append).buffer().use { it.writeAll(source) }
}

/** Files outside the app's own folders on Android 11 and later are written through documents. */
fun needsDocumentAccess(file: File): Boolean =
    Build.VERSION.SDK_INT >= 30 && !file.canWrite() && file.parentFile?.canWrite() != true

fun documentUriOf(directory: File?): Uri =
    DocumentsContract.buildTreeDocumentUri(
        "com.android.externalstorage.documents",
        "primary:" + (directory?.path ?: "").substringAfter("/emulated/0/").trimStart('/')
    )

/** A document URI's parent tree URI and file name ("%2F" is the encoded separator). */
fun splitDocumentUri(path: String): Pair<Uri, String> =
    Pair(Uri.parse(path.substringBeforeLast("%2F").replace("/document/", "/tree/")), Uri.decode(path.substringAfterLast("%2F")))

fun fileExists(path: String): Boolean = when {
    isSmbPath(path) || isContentUri(path) -> false
    else -> File(path).exists()
}

private val smbClientInstance by lazy { SMBClient() }

fun smbClient(): SMBClient = smbClientInstance

fun buildNotification(context: Context, channelId: String): Notification {
    if (Build.VERSION.SDK_INT >= 26) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW))
    }
    return NotificationCompat.Builder(context, channelId)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setOngoing(true)
        .build()
}

fun toMillis(seconds: Long): Long = seconds * 1000L

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun scheduleAfter(delayMillis: Long, action: Runnable) {
    mainHandler.postDelayed(action, delayMillis)
}

fun <R> RoomDatabase.runTransaction(block: () -> R): R = runInTransaction<R> { block() }
