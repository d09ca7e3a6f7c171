/*
 * Background worker that takes an XMLTV guide URL from its input data and stores the guide's
 * channels, keyed by that URL, in TvGuideRepository.xmltvChannelsMap. doWork runs
 * loadXmltvChannels on the IO dispatcher. loadXmltvChannels reuses a file recorded in TvGuideFiles
 * for the URL, or downloads a new one when the network is connected. processTvGuideFile then
 * unwraps XML, ZIP or GZ data for parseTvGuide, which collects channels with distinct ids.
 * TvGuideFiles holds the URL-to-file-name and URL-to-format maps that link runs, and isStopped is
 * checked after the download, during parsing and before the result is stored.
 */
package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.util.okHttpClient
import ar.zalvilin.core.util.isNetworkConnected
import java.io.File
import java.io.InputStream
import java.util.HashSet
import java.util.UUID
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import okio.source
import unnamed.AppContextHolder
import unnamed.TvGuideFileFormat
import unnamed.TvGuideFiles
import unnamed.XmltvChannel
import unnamed.Log
import unnamed.TvGuideRepository
import unnamed.XmltvParser
import unnamed.XmltvProgramme

class LoadXmltvChannelsWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext if (loadXmltvChannels()) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * Returns false when the input has no URL, when there is no usable cached file and the device
     * is offline, on an unsuccessful response, or on any exception. Otherwise it returns the
     * result of downloading or processing.
     */
    suspend fun loadXmltvChannels(): Boolean {
        val tvGuideUrl = inputData.getString(KEY_TVG_URL) ?: return false

        Log.tag(TAG).debug("Start loading channels from TV guide, url: $tvGuideUrl")

        var result = false

        try {
            // A file downloaded earlier for this url is reused when it still exists
            val cachedFileName = TvGuideFiles.fileNames()[tvGuideUrl]
            val cachedFileFormat = TvGuideFiles.fileFormats()[tvGuideUrl]

            // A cached file is used only if both a name and a format are recorded, so a non-null
            // cachedFile guarantees the format that the !! below relies on.
            val cachedFile = if (cachedFileName == null || cachedFileFormat == null) {
                null
            } else {
                File(AppContextHolder.get().getDir(MANAGE_EPG_DIR, Context.MODE_PRIVATE), cachedFileName)
            }

            if (cachedFile == null || !cachedFile.exists()) {

                if (isNetworkConnected()) {
                    val request =
                        Request.Builder().url(tvGuideUrl).header("User-Agent", USER_AGENT_VALUE).build()

                    // execute blocks the thread, which the IO dispatcher in doWork allows.
                    val response = okHttpClient.newCall(request).execute()

                    // use closes the response after the body has been written to disk or an
                    // exception is thrown.
                    response.use {
                        result = if (response.isSuccessful) {
                            Log.tag(TAG).debug("Response from server is successful, code = ${response.code}")

                            downloadTvGuideFile(response, tvGuideUrl)
                        } else {
                            Log.tag(TAG).debug("Response from server is unsuccessful, code = ${response.code}")

                            false
                        }
                    }
                }
            } else {
                result = processTvGuideFile(cachedFile, cachedFileFormat!!, tvGuideUrl)
            }
        } catch (e: Exception) {
            Log.tag(TAG).error(e, "Failed to load channels from TV guide, url: $tvGuideUrl")
            result = false
        }

        return result
    }

    suspend fun downloadTvGuideFile(response: Response, url: String): Boolean {
        Log.tag(TAG).debug("Download TV guide file")

        // A random name gives each download its own file in the private directory.
        val fileName = UUID.randomUUID().toString()

        val file = File(AppContextHolder.get().getDir(MANAGE_EPG_DIR, Context.MODE_PRIVATE), fileName)

        file.sink(false).buffer().use {
            it.writeAll(response.body!!.source())
        }

        Log.tag(TAG).debug("Finished downloading TV guide file")

        // A stopped run still reports true, but the new file is not recorded in TvGuideFiles and
        // nothing is parsed.
        if (isStopped) {
            Log.tag(TAG).debug("Stop TV guide parsing")
            return true
        }

        val format = TvGuideFiles.detectFileFormat(response)

        // The file is recorded before parsing, so if parsing throws, a later run reuses this file
        // instead of downloading it again.
        TvGuideFiles.fileNames()[url] = fileName
        TvGuideFiles.fileFormats()[url] = format

        return processTvGuideFile(file, format, url)
    }

    /**
     * Always returns true when it finishes, and any parsing exception propagates to the catch in
     * loadXmltvChannels.
     */
    suspend fun processTvGuideFile(file: File, format: TvGuideFileFormat, url: String): Boolean {
        file.source().buffer().use {
            source ->
            val inputStream = source.inputStream()
            when (format) {
                TvGuideFileFormat.XML -> parseTvGuide(inputStream, url)
                // Only the first entry of the archive is parsed
                TvGuideFileFormat.ZIP -> ZipInputStream(inputStream).use {
                    // An empty archive or a directory as the first entry skips parsing, which
                    // leaves the stored channels unchanged.
                    it.nextEntry?.let { entry ->
                        if (entry.isDirectory) return@use

                        parseTvGuide(it, url)
                    }
                }
                TvGuideFileFormat.GZ -> GZIPInputStream(inputStream).use { parseTvGuide(it, url) }
            }
        }

        return true
    }

    suspend fun parseTvGuide(stream: InputStream, url: String) {
        Log.tag(TAG).debug("Parse TV guide")

        val channels = mutableListOf<XmltvChannel>()
        val channelIds = HashSet<String>()

        val isFullScan = inputData.getBoolean(KEY_IS_FULL_EPG_SCAN, false)

        // Set by the first programme, so shouldStop ends parsing there and keeps only the channels
        // read before any programme.
        var isStatus400 = false

        XmltvParser.parse(stream, false, isFullScan, object : XmltvParser.XmltvCallbacks {

            override suspend fun shouldIncludeProgrammeChannel(channelId: String) = true

            override suspend fun onProgramme(programme: XmltvProgramme) {
                isStatus400 = true
            }

            // Rejects an id already seen, so only the first channel with a given id is kept.
            override suspend fun shouldIncludeChannel(channelId: String) = channelIds.contains(channelId).not()

            override suspend fun onChannel(channel: XmltvChannel) {
                channels += channel
                channelIds += channel.id
            }

            override suspend fun shouldStop() = isStopped || isStatus400
        })

        // A stopped run leaves any list already stored for this URL in place.
        if (isStopped.not()) {
            TvGuideRepository.xmltvChannelsMap[url] = channels
        }

        Log.tag(TAG).debug("Finished parsing TV guide")
    }

    private companion object {
        private const val KEY_TVG_URL = "tvg_url"
        private const val KEY_IS_FULL_EPG_SCAN = "is_full_scan"

        private const val TAG = "TvGuideRepository"
        private const val MANAGE_EPG_DIR = "manage_epg"

        /**
         * Sent as the User-Agent header on each guide download request.
         */
        private const val USER_AGENT_VALUE = "Mozilla/5.0 (Linux; Android 8.1.0; Pixel) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.98 " +
                "Mobile Safari/537.36"
    }
}
