/*
 * Synchronizes recording metadata between the local database and an index file kept in the shared
 * recordings folder, as a WorkManager coroutine worker. Each run imports first. It downloads the
 * AES-encrypted zip index, inserts listed recordings whose file path is not in the database, and
 * deletes local recordings absent from the index whose files are gone from the SMB share. It then
 * exports: it reads the database again, fills empty channel URLs from Xtream Codes playlist data,
 * zips and encrypts the index, and uploads it. Because import runs first, the exported index
 * already includes what the import inserted or deleted.
 */
package ar.zalvilin.core.domain2

import android.content.Context
import androidx.collection.ArrayMap
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.data.database.entities.RecordingForPush
import ar.zalvilin.core.data.network.xtreamcodes.`XtreamCodes$Params` as XtreamCodesParams
import ar.zalvilin.core.domain.AppDispatchers
import ar.zalvilin.core.domain.AssetCopier
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import okio.buffer
import okio.sink
import okio.source
import unnamed.AppContextHolder
import unnamed.Channel3 as Channel
import unnamed.Recording
import unnamed.RecordingFlag
import unnamed.RecordingSettings
import unnamed.RecordingStatus
import com.hierynomus.smbj.auth.AuthenticationContext as SmbCredentials
import com.hierynomus.smbj.share.DiskShare as SmbShare
import unnamed.checkCancellation
import unnamed.limitedDispatcher
import unnamed.JsonSupport.getInstance as moshi
import unnamed.logError
import unnamed.parseXtreamUrl
import unnamed.readRemoteFile
import unnamed.smbClient
import unnamed.writeRemoteFile

class SyncRecordingsWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * The JSON uses the short keys "v" and "r". Export always writes version 1, and import reads
     * the same structure back through the same Moshi adapter.
     */
    @JsonClass(generateAdapter = true)
    data class RecordingsIndex(
        @Json(name = "v") val version: Int,
        @Json(name = "r") val recordings: List<RecordingForPush>
    )

    /**
     * The getter calls limitedDispatcher(2) on every access. doWork still moves its body onto
     * Dispatchers.IO.
     */
    override val coroutineContext: CoroutineDispatcher
        get() = limitedDispatcher(2)

    /**
     * Import and export run one after the other. An exception from either leaves doWork, while an
     * early return inside either still leads to success.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        importIndex()
        exportIndex()
        Result.success()
    }

    // Writes the local recordings as an encrypted zip index into the shared recordings folder.
    private suspend fun exportIndex() {
        // The playlists are cached for one exportIndex call, so the playlist table is read and
        // parsed at most once, and only if some recording needs its URL rebuilt.
        var xtreamPlaylists: List<XtreamCodesParams>? = null

        suspend fun getXtreamPlaylists(): List<XtreamCodesParams> {
            xtreamPlaylists?.let { return it }
            // Only enabled playlists are parsed, from the JSON after the "xc:" prefix. The copy
            // replaces the parsed id with the playlist's database id so that it can match
            // push.playlistId. A parse failure is logged and that playlist is skipped.
            val playlists = TvPlayerDatabase.instance.playlistDao.getAll().mapNotNull { playlist ->
                if (playlist.isEnabled) {
                    val source = playlist.url
                    val id = playlist.id
                    try {
                        moshi().adapter(XtreamCodesParams::class.java)
                            .fromJson(source.substringAfter("xc:"))
                            ?.let { it.copy(id, it.host, it.username, it.password, it.output) }
                    } catch (e: Exception) {
                        logError(e)
                        null
                    }
                } else {
                    null
                }
            }
            xtreamPlaylists = playlists
            return playlists
        }

        val pushes = TvPlayerDatabase.instance.recordingDao()
            .getRecordingsForPush(RecordingSettings.recordingPath)
        val recordings = pushes.map { recording ->
            var push = recording
            var channelUrl = push.channelUrl
            // An empty channel url is rebuilt from the Xtream Codes playlist and stream id
            if (channelUrl != null && channelUrl.isEmpty() && push.playlistId != null && push.channelXcId != null) {
                val params = getXtreamPlaylists().firstOrNull { it.id == push.playlistId }
                if (params != null) {
                    channelUrl = "${params.host}/live/${params.username}/${params.password}/" +
                        "${push.channelXcId}.${params.output}"
                }
            }
            // A copy is made only when the URL changed. All other fields pass through unchanged.
            if (push.channelUrl != channelUrl) {
                push = push.copy(push.startSeconds, push.stopSeconds, push.filePath, push.playlistId, push.channelXcId,
                    channelUrl, push.originalChannelName, push.programStartSeconds, push.programStopSeconds,
                    push.programTitle, push.programDesc, push.customRecordingName, push.repeatRulesJson)
            }
            push
        }

        currentCoroutineContext().ensureActive()
        // The recordings are already built at this point. When AssetCopier.isEnabled() returns
        // false, nothing is written or uploaded.
        if (!AssetCopier.isEnabled()) return

        val index = RecordingsIndex(1, recordings)
        val cacheDir = AppContextHolder.getAppContext().cacheDir
        // The fixed cache file is overwritten on every run, because okio's sink truncates it.
        val indexFile = File(cacheDir, "rec_index_to_write")
        indexFile.sink().buffer().use { sink ->
            moshi().adapter(RecordingsIndex::class.java).toJson(sink, index)
        }
        currentCoroutineContext().ensureActive()

        val zipFile = File(cacheDir, "rec_index_to_write_zip")
        // The previous zip is deleted because zip4j's addFiles adds entries to an existing archive
        // rather than replacing it. The entry name must match the one importIndex extracts.
        zipFile.delete()
        val zipParameters = ZipParameters()
        zipParameters.fileNameInZip = "tivimate_index"
        zipParameters.isEncryptFiles = true
        zipParameters.encryptionMethod = EncryptionMethod.AES
        // This is the same password importIndex uses to open the downloaded archive.
        val zip = ZipFile(zipFile, AppDispatchers.password())
        zip.addFiles(listOf(indexFile), zipParameters)
        currentCoroutineContext().ensureActive()

        // The archive is uploaded as a hidden file in the recording folder, and the local
        // temporary files are deleted afterwards.
        writeRemoteFile(RecordingSettings.recordingPath + "/.tivimate_index") { zip.file }
        indexFile.delete()
        zip.file.delete()
    }

    // Reads the shared index, adds missing recordings and removes recordings whose files are gone.
    private suspend fun importIndex() {
        val cacheDir = AppContextHolder.getAppContext().cacheDir
        // The lambda maps a name to a local cache file. A null result means there is nothing to
        // import, and doWork still goes on to export.
        val downloaded: File = readRemoteFile(RecordingSettings.recordingPath + "/.tivimate_index") { name ->
            File(cacheDir, name)
        } ?: return
        currentCoroutineContext().ensureActive()

        val readFile = File(cacheDir, "rec_index_to_read")
        val zip = ZipFile(downloaded, AppDispatchers.password())
        // The entry name must equal the fileNameInZip set by exportIndex.
        zip.extractFile("tivimate_index", cacheDir.path, readFile.name)
        val index = readFile.source().buffer().use { source ->
            moshi().adapter(RecordingsIndex::class.java).fromJson(source)
        }
        readFile.delete()
        downloaded.delete()
        // Both temporary files are deleted before this check, so an index that parses to null
        // leaves nothing behind in the cache.
        if (index == null) return
        // Import goes no further unless AppDispatchers.isEnabled() returns true.
        if (!AppDispatchers.isEnabled()) return
        currentCoroutineContext().ensureActive()

        val recordings = TvPlayerDatabase.instance.recordingDao()
            .getRecordings(RecordingSettings.recordingPath)
        val newRecordings = ArrayList<Recording>()
        // Recordings not present in the index; those whose files are missing get deleted
        val orphans = LinkedHashSet(recordings)

        if (index.recordings.isNotEmpty()) {
            // These caches are scoped to this import. Each is built at most once, and only when a
            // new recording needs its channel resolved.
            var xtreamPlaylists: List<XtreamCodesParams>? = null
            var channels: List<Channel>? = null
            var channelsByStream: ArrayMap<Pair<Long, Int?>, Channel>? = null
            var channelsByUrl: ArrayMap<String?, Channel>? = null

            suspend fun getXtreamPlaylists(): List<XtreamCodesParams> {
                xtreamPlaylists?.let { return it }
                val playlists = TvPlayerDatabase.instance.playlistDao.getAll().mapNotNull { playlist ->
                    if (playlist.isEnabled) {
                        val source = playlist.url
                        val id = playlist.id
                        try {
                            moshi().adapter(XtreamCodesParams::class.java)
                                .fromJson(source.substringAfter("xc:"))
                                ?.let { it.copy(id, it.host, it.username, it.password, it.output) }
                        } catch (e: Exception) {
                            logError(e)
                            null
                        }
                    } else {
                        null
                    }
                }
                xtreamPlaylists = playlists
                return playlists
            }

            suspend fun getChannels(): List<Channel> {
                if (channels == null) {
                    // Channels are loaded from every playlist returned by playlistDao.all, without
                    // filtering on isEnabled.
                    channels = TvPlayerDatabase.instance.playlistDao.all.flatMap { TvPlayerDatabase.instance.channelDao.getChannelsByPlaylistId(it.id) }
                }
                return channels!!
            }

            suspend fun getChannelsByStream(): ArrayMap<Pair<Long, Int?>, Channel> {
                channelsByStream?.let { return it }
                val list = getChannels()
                val map = ArrayMap<Pair<Long, Int?>, Channel>(list.size)
                for (channel in list) {
                    // The key pairs the playlist id with the stream id parsed from the channel
                    // URL. A URL that does not parse gives the key (playlistId, null), and a later
                    // channel with the same key replaces an earlier one.
                    map.put(Pair(channel.playlistId, parseXtreamUrl(channel.playlistId, channel.url)?.second), channel)
                }
                channelsByStream = map
                return map
            }

            suspend fun getChannelsByUrl(): ArrayMap<String?, Channel> {
                channelsByUrl?.let { return it }
                val list = getChannels()
                val map = ArrayMap<String?, Channel>(list.size)
                for (channel in list) {
                    // With duplicate URLs, the last channel in the list wins.
                    map.put(channel.url, channel)
                }
                channelsByUrl = map
                return map
            }

            // The Xtream match is tried first: find a playlist by host, ignoring case, then look
            // up the channel by (playlist.id, streamId). If that fails, the exact channel URL is
            // looked up. A null result means the recording is inserted without a channel.
            suspend fun resolveChannelId(recording: RecordingForPush): Long? {
                val url = recording.channelUrl
                if (url.isNullOrEmpty()) return null
                var channelId: Long? = null
                if (getXtreamPlaylists().isNotEmpty()) {
                    // The 0L playlist id passed here is never used; only the host and the stream
                    // id of the result are read.
                    val parsed = parseXtreamUrl(0L, recording.channelUrl)
                    if (parsed != null) {
                        val params = parsed.first
                        val streamId = parsed.second
                        val playlist = getXtreamPlaylists().firstOrNull {
                            it.host.equals(params.host, ignoreCase = true)
                        }
                        if (playlist != null) {
                            channelId = getChannelsByStream()[Pair(playlist.id, streamId)]?.id
                        }
                    }
                }
                if (channelId != null) return channelId
                channelId = getChannelsByUrl()[recording.channelUrl]?.id
                return channelId
            }

            // Index entries are matched to local recordings by file path. If paths repeat, the
            // last local recording with that path is kept.
            val recordingsByPath = recordings.associateBy { it.path }
            for (push in index.recordings) {
                val existing = recordingsByPath[push.filePath]
                if (existing != null) {
                    orphans.remove(existing)
                    continue
                }
                val channelId = resolveChannelId(push)
                // Imported entries are inserted with id 0L, RecordingStatus.COMPLETED and
                // RecordingFlag.UNSET. Their times, titles and custom name are copied from the
                // index.
                newRecordings.add(
                    Recording(
                        0L, null, push.startSeconds, push.stopSeconds, push.filePath, channelId, push.customRecordingName,
                        push.programStartSeconds, push.programStopSeconds, push.programTitle, push.programDesc,
                        null, null, 0L, RecordingStatus.COMPLETED,
                        null, null, null, RecordingFlag.UNSET, null
                    )
                )
            }
            currentCoroutineContext().ensureActive()
            if (newRecordings.isNotEmpty()) {
                TvPlayerDatabase.instance.recordingDao().insert(newRecordings)
            }
        }

        // With no orphans, no SMB connection is made.
        if (orphans.isEmpty()) return

        // Keep orphans whose files still exist on the SMB share
        val firstPath = orphans.first().path!!
        try {
            val host = firstPath.substringAfter("://").substringBefore("/")
            smbClient().connect(host).use { connection ->
                val settings = RecordingSettings
                val username = settings.smbUser
                val password = settings.smbPassword.toCharArray()
                val session = connection.authenticate(SmbCredentials(username, password, null))
                val withoutScheme = firstPath.substringAfter("://")
                val shareName = withoutScheme.substringAfter("/").substringBefore("/")
                (session.connectShare(shareName) as SmbShare?).use { share ->
                    if (share != null) {
                        val iterator = orphans.iterator()
                        while (iterator.hasNext()) {
                            val path = iterator.next().path!!
                            val afterScheme = path.substringAfter("://")
                            val afterHost = afterScheme.substringAfter("/")
                            // The path inside the share is what follows the host and the share,
                            // "dir/a.ts" in the example above. A file that exists takes its
                            // recording out of the deletion set.
                            if (share.fileExists(afterHost.substringAfter("/"))) {
                                iterator.remove()
                            }
                        }
                    } else {
                        // If the share cannot be opened, nothing is deleted.
                        orphans.clear()
                    }
                }
            }
        } catch (e: Exception) {
            checkCancellation(e)
            logError(e)
            // A failed connection, login or lookup empties the set, so in that case nothing is
            // deleted.
            orphans.clear()
        }

        val ids = orphans.map { it.id }
        // Ids are deleted in chunks of 900, so 2000 ids run as 900, 900 and 200. This keeps each
        // statement below SQLite's default limit of 999 bound parameters.
        for (chunk in ids.chunked(900)) {
            TvPlayerDatabase.instance.recordingDao().deleteByIds(chunk)
        }
    }
}
