package unnamed

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The player's stream helpers: the media source for a channel's address, the catch-up address for
 * each catch-up type, and the choice of the external player.
 */

/**
 * UDP and RTP addresses read through UdpDataSourceFactory, HLS playlists through HlsMediaSource, the
 * rest as progressive streams (MPEG-TS and the like) over HTTP with the user's user agent.
 */
fun buildMediaSource(url: String, userAgent: String): MediaSource {
    val uri = Uri.parse(url)
    val mediaItem = MediaItem.fromUri(uri)
    val scheme = uri.scheme?.lowercase(Locale.US)
    if (scheme == "udp" || scheme == "rtp") {
        return ProgressiveMediaSource.Factory(UdpDataSourceFactory.INSTANCE).createMediaSource(mediaItem)
    }
    val httpFactory = DefaultHttpDataSource.Factory()
        .setUserAgent(userAgent)
        .setAllowCrossProtocolRedirects(true)
    val path = uri.lastPathSegment?.lowercase(Locale.US) ?: ""
    return if (path.endsWith(".m3u8") || path.endsWith(".m3u")) {
        HlsMediaSource.Factory(httpFactory).createMediaSource(mediaItem)
    } else {
        ProgressiveMediaSource.Factory(httpFactory).createMediaSource(mediaItem)
    }
}

/**
 * Whether a catch-up window that ran from [startSeconds] to [stopSeconds] (epoch seconds) can still
 * be played with [catchupDays] days of archive: it has ended and began within those days.
 */
fun isCatchupAvailable(startSeconds: Long, stopSeconds: Long, catchupDays: Int): Boolean {
    val nowSeconds = System.currentTimeMillis() / 1000
    return catchupDays > 0 && stopSeconds <= nowSeconds && startSeconds >= nowSeconds - catchupDays * 86400L
}

/**
 * The address that plays [url]'s archive from [startSeconds] to [stopSeconds] (epoch seconds of the
 * guide), moved by the user's time offset in seconds. NONE gives null. AUTO uses the playlist's or
 * channel's catchup-source template when there is one, else recognises Xtream Codes and Flussonic
 * addresses, else appends utc/lutc. Xtream Codes times are written in the server's time zone.
 */
fun buildCatchupUrl(
    url: String,
    catchupType: CatchupType,
    catchupSource: String?,
    startSeconds: Long,
    stopSeconds: Long,
    timeOffsetSeconds: Int,
    serverTimezone: String?,
    nowSeconds: Long
): String? {
    val start = startSeconds + timeOffsetSeconds
    val stop = stopSeconds + timeOffsetSeconds
    return when (catchupType) {
        CatchupType.NONE -> null
        CatchupType.XTREAM_CODES -> xtreamCodesCatchupUrl(url, start, stop, serverTimezone)
        CatchupType.FLUSSONIC -> flussonicCatchupUrl(url, start, stop)
        CatchupType.AUTO -> when {
            !catchupSource.isNullOrBlank() -> {
                val source = fillCatchupTemplate(catchupSource, start, stop, nowSeconds)
                if (source.startsWith("?") || source.startsWith("&")) {
                    url + (if (url.contains('?')) "&" else "?") + source.substring(1)
                } else source
            }
            else -> xtreamCodesCatchupUrl(url, start, stop, serverTimezone)
                ?: flussonicCatchupUrl(url, start, stop)
                ?: url + (if (url.contains('?')) "&" else "?") + "utc=" + start + "&lutc=" + nowSeconds
        }
    }
}

/** `…/live/USER/PASS/ID.ext` or `…/USER/PASS/ID` → `…/timeshift/USER/PASS/MINUTES/yyyy-MM-dd:HH-mm/ID.ext`. */
private fun xtreamCodesCatchupUrl(url: String, start: Long, stop: Long, serverTimezone: String?): String? {
    val match = Regex("^(https?://[^/]+)/(?:live/)?([^/]+)/([^/]+)/(\\d+)(\\.\\w+)?$").find(url) ?: return null
    val (base, user, password, id, ext) = match.destructured
    val format = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US)
    format.timeZone = if (serverTimezone.isNullOrEmpty()) TimeZone.getTimeZone("UTC") else TimeZone.getTimeZone(serverTimezone)
    val minutes = (stop - start + 59) / 60
    return "$base/timeshift/$user/$password/$minutes/${format.format(start * 1000)}/$id${ext.ifEmpty { ".ts" }}"
}

/** `…/NAME.m3u8` → `…/NAME-START-DURATION.m3u8`; `…/mpegts` or `…/NAME.ts` → `…/timeshift_abs-START.ts`. */
private fun flussonicCatchupUrl(url: String, start: Long, stop: Long): String? {
    val query = url.substringAfter('?', "")
    val path = url.substringBefore('?')
    val slash = path.lastIndexOf('/')
    if (slash < 0) return null
    val dir = path.substring(0, slash)
    val name = path.substring(slash + 1)
    val result = when {
        name == "index.m3u8" || name == "video.m3u8" || name == "mono.m3u8" ->
            "$dir/${name.removeSuffix(".m3u8")}-$start-${stop - start}.m3u8"
        name == "mpegts" || name == "index.ts" -> "$dir/timeshift_abs-$start.ts"
        else -> return null
    }
    return if (query.isEmpty()) result else "$result?$query"
}

/** Replaces the catchup-source placeholders: {utc} {start} {lutc} {now} {utcend} {end} {duration} {offset} and {Y}{m}{d}{H}{M}{S}. */
private fun fillCatchupTemplate(template: String, start: Long, stop: Long, now: Long): String {
    val utc = TimeZone.getTimeZone("UTC")
    fun part(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = utc }.format(start * 1000)
    return template
        .replace("\${start}", start.toString()).replace("{start}", start.toString())
        .replace("{utc}", start.toString())
        .replace("\${now}", now.toString()).replace("{now}", now.toString())
        .replace("{lutc}", now.toString())
        .replace("\${end}", stop.toString()).replace("{end}", stop.toString())
        .replace("{utcend}", stop.toString())
        .replace("{duration}", (stop - start).toString())
        .replace("{offset}", (now - start).toString())
        .replace("{Y}", part("yyyy")).replace("{m}", part("MM")).replace("{d}", part("dd"))
        .replace("{H}", part("HH")).replace("{M}", part("mm")).replace("{S}", part("ss"))
}

/**
 * Whether a stream opens in the external player (J30): the channel's own setting, else its group's,
 * else the app's option (0 no, 1 yes, 2 movies and series only).
 */
fun isExternalPlayerUsed(channelSetting: Boolean?, groupSetting: Boolean?, externalPlayerOption: Int, isVod: Boolean): Boolean {
    return channelSetting ?: groupSetting ?: when (externalPlayerOption) {
        1 -> true
        2 -> isVod
        else -> false
    }
}
