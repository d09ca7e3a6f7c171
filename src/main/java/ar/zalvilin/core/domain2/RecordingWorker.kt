/*
 * Records a live stream into a file for one recording row, which is loaded by the id in the work
 * input. doWork hands control to recordUntilEnd, which marks the row IN_PROGRESS and bounds record
 * by the end time. record checks access, network and stream type, and reuses or builds the output
 * path. It then downloads the stream body in a retry loop, and switches to recordHls when an
 * HlsStreamException reaches it. Every HTTP call goes through download, which stores the call in
 * currentCall so the time limit can cancel it, and which turns retryable failures into
 * ProtocolException for the callers' retry counts. writeToPath sends bytes to a local file, a
 * document tree or an SMB share, keeping SMB handles in fields until doWork's finally block closes
 * them, marks the row finished, copies program info onto it and schedules the next check.
 */
package ar.zalvilin.core.domain2

import android.app.Notification
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.LruCache
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.domain.AssetCopier
import ar.zalvilin.core.domain.ScheduledAction
import ar.zalvilin.core.util.isGooglePlayInstalled
import ar.zalvilin.core.util.isNetworkConnected as isNetworkAvailable
import ar.zalvilin.core.util.okHttpClient
import com.hierynomus.msdtyp.AccessMask as SmbAccessMask
import com.hierynomus.msfscc.FileAttributes as SmbFileAttribute
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2CreateOptions as SmbCreateOption
import com.hierynomus.mssmb2.SMB2ShareAccess as SmbShareAccess
import com.hierynomus.smbj.auth.AuthenticationContext as SmbCredentials
import com.hierynomus.smbj.connection.Connection as SmbConnection
import com.hierynomus.smbj.share.DiskShare as SmbDiskShare
import com.hierynomus.smbj.share.File as SmbFile
import java.io.File
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.EnumSet
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Call as HttpCall
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse
import okio.BufferedSink as BufferedByteSink
import okio.BufferedSource as ByteSource
import okio.buffer
import unnamed.AppContextHolder.appContext
import unnamed.AppSettings
import unnamed.DocumentNode
import unnamed.HlsStreamException
import unnamed.HlsPlaylist as Playlist
import unnamed.PlaylistSource
import unnamed.Recording
import unnamed.RecordingSettings
import unnamed.RecordingStatus
import unnamed.SizedLruCache
import unnamed.StreamInfo
import unnamed.StreamParser
import unnamed.appendToFile
import unnamed.await
import unnamed.bodySource
import unnamed.buildNotification
import unnamed.buildRequest
import unnamed.closeQuietly
import unnamed.documentUriOf
import unnamed.fileExists
import unnamed.isContentUri
import unnamed.isSmbPath
import unnamed.logError
import unnamed.needsDocumentAccess
import unnamed.parsePlaylist
import unnamed.resolveUrl
import unnamed.runTransaction
import unnamed.scheduleAfter
import unnamed.sinkOf
import unnamed.smbClient
import unnamed.splitDocumentUri
import unnamed.streamTypeName
import unnamed.toMillis
import unnamed.userAgentFor

/**
 * State in these fields is shared between the recording loop and the stop coroutine in
 * recordUntilEnd, and the volatile fields are read across those coroutines.
 */
class RecordingWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    /**
     * Set by download for each request; recordUntilEnd cancels it at the end time, and record
     * checks isCanceled to tell that stop apart from a real failure.
     */
    @Volatile
    var currentCall: HttpCall? = null

    /**
     * These four SMB fields are opened together by writeToPath on the first SMB write and reused
     * for later writes; closeSmb closes and clears all of them.
     */
    @Volatile
    var smbSink: BufferedByteSink? = null

    @Volatile
    var smbShare: SmbDiskShare? = null

    /**
     * While this is null, requestFor passes an empty user agent to buildRequest.
     */
    var playlistSource: PlaylistSource? = null

    @Volatile
    var smbFile: SmbFile? = null

    @Volatile
    var smbConnection: SmbConnection? = null

    /**
     * Read once per worker; both retry loops fail once their attempt count goes above this value.
     */
    private val maxDownloadRetryCount by lazy { RecordingSettings.maxDownloadRetryCount }

    // When set, every segment shares the same key, so only the first one of a recording is fetched.
    private val singleSegmentMode by lazy { RecordingSettings.singleSegmentMode }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A missing id defaults to 0; if no row is found, the work fails before any status, file
        // or schedule is touched.
        val recording = TvPlayerDatabase.instance.recordingDao()
            .getRecording(inputData.getLong("recording_id", 0L))
            ?: return@withContext Result.failure()
        // success stays false when recordUntilEnd throws, so the row is finished as unsuccessful
        // while the exception still propagates out of doWork.
        var success = false
        try {
            recordUntilEnd(recording) { record(recording, recording.streamUrl.orEmpty()) }
            success = true
        } finally {
            // This cleanup runs on success and on failure: SMB handles are released first, then
            // the row is finalised.
            closeSmb()
            finishRecording(recording.id, success)
            // The row is re-read so that changes made by setFinished are kept, with the loaded
            // copy as a fallback; updateProgramInfo skips a row that is still IN_PROGRESS.
            updateProgramInfo(TvPlayerDatabase.instance.recordingDao().getRecording(recording.id) ?: recording)
            scheduleNextRun()
        }
        Result.success()
    }

    /**
     * Runs the recording as IN_PROGRESS until its end time. A stream read blocks and doesn't see
     * the cancellation, so the current download is cancelled too; an error that this raises once
     * the end has come counts as the end.
     */
    suspend fun recordUntilEnd(recording: Recording, record: suspend () -> Unit) {
        TvPlayerDatabase.instance.recordingDao().update(recording.copy(status = RecordingStatus.IN_PROGRESS))
        val end = toMillis(recording.endTime)
        try {
            // The timeout is the time left until endTime, e.g. an end 60000 ms from now gives
            // 60000. If the end has already passed, the value is not positive and the block never
            // runs.
            withTimeoutOrNull(end - System.currentTimeMillis()) {
                // The stop coroutine only waits; when the timeout cancels the scope, its finally
                // block cancels the blocking HTTP call.
                val stop = launch(Dispatchers.IO) { try { awaitCancellation() } finally { currentCall?.cancel() } }
                record()
                // Without this, the block could not complete after record returns, because it
                // would wait for the child until the timeout.
                stop.cancel()
            }
        } catch (e: Exception) {
            // Before the end time a failure is real and is rethrown; after it, the error comes
            // from the cancelled call and is dropped.
            if (System.currentTimeMillis() < end) throw e
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // For example, recording id 5 gives notification id 2000005.
        val notificationId = inputData.getLong("recording_id", 0L).toInt() + 2000000
        val notification: Notification = buildNotification(appContext(), "Default")
        // 2 is the media playback foreground service type
        return ForegroundInfo(notificationId, notification, 2)
    }

    private fun scheduleNextRun() {
        // Called after every run from doWork's finally block; the delay is the check interval plus
        // one millisecond.
        scheduleAfter(toMillis(RecordingSettings.recordingCheckInterval) + 1L, ScheduledAction(13))
    }

    private suspend fun finishRecording(recordingId: Long, success: Boolean) {
        // setFinished runs inside a database transaction.
        TvPlayerDatabase.instance.runTransaction {
            TvPlayerDatabase.instance.recordingDao().setFinished(recordingId, success)
        }
    }

    private suspend fun record(recording: Recording, streamUrl: String) {
        // Without an activated device, recording runs only with Google Play and the in-app
        // purchase state 2. Otherwise it returns and the run counts as successful.
        if (!(AppSettings.INSTANCE.deviceObjectId.length > 0 || isGooglePlayInstalled && AppSettings.INSTANCE.audioCodecStatus == 2)) {
            return
        }
        var path: String? = null
        var stream: StreamInfo? = null
        try {
            if (!isNetworkAvailable()) {
                throw IllegalStateException("No Internet connection")
            }
            val parsed = StreamParser.parse(streamUrl)
            stream = parsed
            val type = parsed.type
            // Only type 4 is recorded; any other type fails the run, with the type's name in the
            // message.
            if (type != 4) {
                throw IllegalStateException("Unsupported stream type: " + streamTypeName(type))
            }
            try {
                val directory = RecordingSettings.recordingPath
                // A directory is created only for a plain filesystem path. A failure here is only
                // logged and recording continues.
                if (!isSmbPath(directory) && !isContentUri(directory)) {
                    val file = File(directory)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                }
            } catch (e: Exception) {
                logError(e)
            }
            // A path saved by an earlier run for this recording is reused, so a restarted worker
            // appends to the same file; otherwise a new path is built and stored.
            path = TvPlayerDatabase.instance.recordingDao().getFilePath(recording.id)
            if (path.isNullOrEmpty()) {
                path = buildRecordingPath(recording)
                TvPlayerDatabase.instance.recordingDao().setFilePath(recording.id, path)
            }
            // After writing, the handler always throws ProtocolException, so every pass ends in
            // the retry checks. With maxDownloadRetryCount 3, passes run at attempt 0 to 3 and the
            // fourth increment fails.
            var attempt = 0
            while (true) {
                val startedAt = System.currentTimeMillis()
                try {
                    download(requestFor(parsed, null)) { response, _ ->
                        writeToPath(response.bodySource(), path!!)
                        throw ProtocolException()
                    }
                } catch (e: ProtocolException) {
                    // the stream ended or failed; retry below
                }
                // From the second pass on, a body that ended within 5 s fails the run, e.g. a pass
                // lasting 3000 ms.
                if (attempt > 0 && System.currentTimeMillis() - startedAt < 5000L) {
                    throw IllegalStateException("Stream appears unavailable (response too short)")
                }
                attempt++
                if (attempt > maxDownloadRetryCount) {
                    throw IllegalStateException("Reached maxDownloadRetryCount")
                }
                delay(1.seconds)
            }
        } catch (e: HlsStreamException) {
            // the stream turned out to be an HLS playlist; record it segment by segment
            delay(100.milliseconds)
            recordHls(path!!, stream!!, e.url)
        } catch (e: Exception) {
            // Any other failure is rethrown unless the current call was cancelled, which means
            // recordUntilEnd stopped it at the end time; in that case record returns normally.
            logError(e)
            val call = currentCall
            if (call == null || !call.isCanceled()) {
                throw e
            }
        }
    }

    /**
     * Copies the linked program's title, description and category onto the row; when there is no
     * programId or no matching program, all three are set to null.
     */
    private suspend fun updateProgramInfo(recording: Recording) {
        if (recording.status == RecordingStatus.IN_PROGRESS) {
            return
        }
        val program = recording.programId?.let {
            TvPlayerDatabase.instance.tvgProgramDao.getProgramById(it, 0L)
        }
        val updated = recording.copy(
            programTitle = program?.title,
            programDescription = program?.desc,
            programCategory = program?.category
        )
        TvPlayerDatabase.instance.recordingDao().update(updated)
    }

    private suspend fun writeToPath(source: ByteSource, path: String) {
        if (isSmbPath(path)) {
            // A new connection is made only when there is no sink or the connection has dropped;
            // closeSmb first releases any leftover handles.
            if (smbSink == null || smbConnection.let { it == null || !it.isConnected }) {
                closeSmb()
                val host = path.substringAfter("://").substringBefore("/")
                val connection = smbClient().connect(host)
                smbConnection = connection
                val credentials = SmbCredentials(
                    RecordingSettings.smbUser,
                    RecordingSettings.smbPassword.toCharArray(),
                    null
                )
                val session = connection.authenticate(credentials)
                val afterScheme = path.substringAfter("://")
                val share = session.connectShare(afterScheme.substringAfter("/").substringBefore("/")) as SmbDiskShare
                smbShare = share
                val filePath = path.substringAfter("://").substringAfter("/").substringAfter("/")
                // FILE_OPEN_IF opens the file or creates it, and the output stream is opened in
                // append mode, so later writes continue at the end of the file.
                val file = share.openFile(
                    filePath,
                    EnumSet.of(SmbAccessMask.GENERIC_WRITE),
                    EnumSet.of(SmbFileAttribute.FILE_ATTRIBUTE_NORMAL),
                    SmbShareAccess.ALL,
                    SMB2CreateDisposition.FILE_OPEN_IF,
                    EnumSet.noneOf(SmbCreateOption::class.java)
                )
                smbFile = file
                smbSink = sinkOf(file.getOutputStream(true)).buffer()
            }
            // Drains the whole source into the buffered sink, which stays open for the next
            // segment.
            smbSink?.writeAll(source)
        } else if (isContentUri(path)) {
            val (parentUri, fileName) = splitDocumentUri(path)
            appendToDocument(source, parentUri, fileName)
        } else {
            val file = File(path)
            // A file that needs document access is written through the document tree of its parent
            // directory instead of java.io.
            if (!needsDocumentAccess(file)) {
                appendToFile(file, source, true)
                return
            }
            appendToDocument(source, documentUriOf(file.parentFile), file.name)
        }
    }

    suspend fun recordHls(path: String, stream: StreamInfo, manifestUrl: String?) {
        // Holds the keys of segments already written, so a refreshed playlist does not write them
        // twice.
        val downloadedSegments: LruCache<String, Boolean> = SizedLruCache(100, 2)
        var playlistUrl = manifestUrl
        var attempts = 0
        // The loop has no normal exit; it ends only by cancellation or by an exception.
        while (true) {
            try {
                val target = if (playlistUrl != null) {
                    StreamInfo(stream.type, stream.index, playlistUrl, stream.label, stream.headers)
                } else {
                    stream
                }
                val playlist = loadPlaylist(target)
                if (playlist.isEncrypted) {
                    throw IllegalStateException("Manifest with encrypted segments")
                }
                if (playlist.segments.isEmpty()) {
                    throw IllegalStateException("Manifest with no segment URLs")
                }
                // The first successful load fixes the URL used for later refreshes.
                if (playlistUrl == null) {
                    playlistUrl = playlist.sourceUrl
                }
                var noNewSegments = true
                val segmentUrls = playlist.segments.map { resolveUrl(playlist.baseUrl, it) }
                segmentUrls.forEachIndexed { index, segmentUrl ->
                    // segments are identified by media sequence number, or by their path when it is missing
                    val key = when {
                        singleSegmentMode -> ""
                        playlist.mediaSequence == -1L ->
                            segmentUrl.substringAfter("://").substringAfter("/").substringBeforeLast(".ts")
                        else -> (playlist.mediaSequence + index).toString()
                    }
                    if (downloadedSegments.get(key) == null) {
                        download(requestFor(target, segmentUrl)) { response, _ ->
                            writeToPath(response.bodySource(), path)
                        }
                        downloadedSegments.put(key, true)
                        noNewSegments = false
                    }
                }
                // The wait happens only when a refresh brought nothing new; otherwise the playlist
                // is reloaded at once.
                if (noNewSegments) {
                    delay(10.seconds)
                }
            } catch (e: ProtocolException) {
                // attempts is not reset after a successful pass, so the limit counts failures over
                // the whole recording.
                attempts++
                if (attempts > maxDownloadRetryCount) {
                    error("Reached maxDownloadRetryCount")
                }
                delay(1.seconds)
                // The next pass reloads from the stream's own URL and takes a fresh source URL
                // from it.
                playlistUrl = null
            }
        }
    }

    fun requestFor(stream: StreamInfo, url: String?): HttpRequest {
        // A given url overrides the stream's own URL, as for segment and variant requests.
        val target = url ?: stream.url
        val source = playlistSource
        val userAgent = if (source != null) {
            userAgentFor(stream, source.userAgent, source.referrer != null)
        } else {
            null
        }
        return buildRequest(target, userAgent ?: "", stream.headers)
    }

    /**
     * Returns the handler's result for a successful response. Codes 403, 404, 502 and 503, and
     * host or socket errors while the network is down (after a 5 s wait), become ProtocolException
     * for the caller to retry. All other errors are rethrown.
     */
    suspend fun <T> download(request: HttpRequest, handler: suspend (HttpResponse, String?) -> T): T {
        var result: T? = null
        var failed = false
        try {
            val call = okHttpClient.newCall(request)
            currentCall = call
            call.await().use { response ->
                if (!response.isSuccessful) {
                    val code = response.code
                    // these codes are treated as temporary and retried by the caller
                    if (code != 403 && code != 404 && code != 502 && code != 503) {
                        throw IllegalStateException("Response from server is unsuccessful, code = $code")
                    }
                    failed = true
                } else {
                    // The final URL after followed redirects, or null when it did not change, is
                    // passed to the handler.
                    val redirectUrl = if (response.request.url != request.url) {
                        response.request.url.toString()
                    } else {
                        null
                    }
                    result = handler(response, redirectUrl)
                }
            }
        } catch (e: Exception) {
            logError(e)
            // A ProtocolException thrown by the handler is not a network error, so it is rethrown
            // here unchanged; this is how record's handler ends each pass.
            if (e !is UnknownHostException && e !is SocketException || isNetworkAvailable()) {
                throw e
            }
            failed = true
            delay(5.seconds)
        }
        if (failed) {
            throw ProtocolException()
        }
        // The cast is unchecked; result is only null here when the handler itself returned null.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Closes from sink down to connection, the reverse of the opening order, and clears the fields
     * so the next SMB write reconnects.
     */
    fun closeSmb() {
        closeQuietly(smbSink)
        closeQuietly(smbFile)
        closeQuietly(smbShare)
        closeQuietly(smbConnection)
        smbSink = null
        smbFile = null
        smbShare = null
        smbConnection = null
    }

    /**
     * When the first playlist names a variant, the media playlist is loaded too, and the master's
     * sourceUrl is kept so that refreshes go through the master.
     */
    suspend fun loadPlaylist(stream: StreamInfo): Playlist {
        val master = download(requestFor(stream, null)) { response, redirectUrl ->
            parsePlaylist(response, redirectUrl)
        }
        if (master.variantUrl.isEmpty()) {
            return master
        }
        val media = download(requestFor(stream, resolveUrl(master.baseUrl, master.variantUrl))) { response, redirectUrl ->
            parsePlaylist(response, redirectUrl)
        }
        return Playlist(
            media.baseUrl,
            master.sourceUrl,
            media.variantUrl,
            media.isEncrypted,
            media.mediaSequence,
            media.segments
        )
    }

    companion object {

        fun readFirstLine(source: ByteSource): String? {
            // Strips a leading byte order mark and then surrounding whitespace; returns null at
            // the end of input.
            return source.readUtf8Line()?.trimStart('\ufeff')?.trim()
        }

        fun buildRecordingPath(recording: Recording): String {
            var name = recording.fileName
            // Without a stored file name, the name is the title, or the channel name when the
            // title is empty, followed by a space and the start time as yyyyMMdd HHmmss.
            if (name == null || name.length == 0) {
                val title = recording.title ?: ""
                val base = if (title.length == 0) recording.channelName else title
                val time = LocalDateTime.ofInstant(
                    Instant.ofEpochSecond(recording.startTime),
                    ZoneId.systemDefault()
                )
                name = base + DateTimeFormatter.ofPattern(" yyyyMMdd HHmmss").format(time)
            }
            val fileName = name + ".ts"
            // When this check fails, every recording is named 1.ts and only the numbering below
            // tells the files apart.
            val safeName = if (AssetCopier.isCompatible() && AssetCopier.isEnabled()) {
                val chars = fileName.toCharArray()
                for (i in chars.indices) {
                    val c = chars[i]
                    // For example, "Evening News: 9/10.ts" becomes "Evening_News__9_10.ts".
                    if (!Character.isLetterOrDigit(c) && c != '.' && c != '-') {
                        chars[i] = '_'
                    }
                }
                String(chars)
            } else {
                "1.ts"
            }
            var directory = RecordingSettings.recordingPath
            val separator: String
            // For a content URI, the tree URI becomes a document URI and the separator is an
            // encoded slash.
            if (isContentUri(directory)) {
                directory = directory.replace("/tree/", "/document/", false)
                separator = "%2F"
            } else {
                separator = "/"
            }
            val path = directory + separator + safeName
            var index = 1
            var result = path
            // For example, if a.ts exists, a (1).ts is tried, then a (2).ts, until a free name is
            // found.
            while (fileExists(result)) {
                result = path.substringBeforeLast(".ts") + " (" + index + ").ts"
                index++
            }
            return result
        }

        /**
         * Finds the file in the parent tree or creates it, then appends with mode wa. If no output
         * stream is returned, it returns without writing, and only a missing document raises an
         * error.
         */
        fun appendToDocument(source: ByteSource, parentUri: Uri, fileName: String) {
            val parent = DocumentNode.fromTreeUri(appContext(), parentUri)
            var document = parent.findFile(fileName)
            if (document == null) {
                val context = parent.context as Context
                val treeUri = parent.uri as Uri
                var created: Uri? = null
                try {
                    created = DocumentsContract.createDocument(context.contentResolver, treeUri, "*/*", fileName)
                } catch (e: Exception) {
                    // a failed creation is reported below as a missing document
                }
                document = if (created != null) DocumentNode(context, 27, created) else null
            }
            if (document != null) {
                val stream = appContext().contentResolver.openOutputStream(document.uri as Uri, "wa")
                if (stream != null) {
                    sinkOf(stream).buffer().use { it.writeAll(source) }
                }
                return
            }
            error("Failed to create or find the document file: $fileName")
        }
    }
}
