/*
 * Runs as a WorkManager coroutine job that refreshes the TV guide. It reads an access token from
 * the app's private shared preferences, fetches the channel list, then the cached guide, and
 * passes both to processTvGuideResponse. Outcomes map to WorkManager results: a missing token
 * fails, a non-2xx response or IOException retries, and a finished pass stores the current epoch
 * seconds under LAST_TV_GUIDE_UPDATE_TIMESTAMP.
 */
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
     * An IOException that escapes updateTvGuide becomes a retry here, while other exception types
     * propagate.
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
        // A stopped worker returns retry before any network call, so the run is rescheduled rather
        // than counted as failed.
        if (isStopped) {
            TvLog.forTag(TvGuideRepository::class.java.simpleName).log("Stop TV guide parsing")
            return Result.retry()
        }
        // NonCancellable lets the fetch, parse and timestamp write finish even if the worker is
        // stopped mid-run.
        return withContext(NonCancellable) {
            val sharedPrefs = applicationContext.getSharedPreferences(
                applicationContext.packageName, Context.MODE_PRIVATE,
            )
            val accessToken = sharedPrefs.getString("access_token", "")
            // A null, empty or blank token returns failure, so WorkManager does not reschedule
            // this run.
            if (accessToken.isNullOrBlank()) {
                TvLog.forTag(TvGuideRepository::class.java.simpleName).log("Stop TV guide parsing")
                return@withContext Result.failure()
            }
            try {
                ApiFactory(accessToken).api.getChannels().use { channelsResponse ->
                    if (channelsResponse.code!! in 200..299) {
                        val channelsJson = channelsResponse.body!!.string()
                        val channels = Json.decodeFromString<List<ChannelInfo>>(channelsJson)
                        ApiFactory(accessToken).api.getTvGuideCached().use { response ->
                            val timestamp = response.headers["Ti-Lst-Upd-Unix-Tm"]?.toLongOrNull()
                            if (response.code!! in 200..299) {
                                processTvGuideResponse(response, channels, timestamp)
                            } else {
                                // Returning from inside use still closes both responses before
                                // retry is reported.
                                return@withContext Result.retry()
                            }
                        }

                    } else {
                        return@withContext Result.retry()
                    }
                    // This write runs after 2xx channel and guide responses. That includes a
                    // parse stopped early.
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
}
