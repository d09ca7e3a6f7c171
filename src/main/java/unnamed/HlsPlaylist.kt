package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Response

/**
 * An HLS playlist as parsePlaylist reads it. A master playlist has variantUrl set (its first
 * variant); a media playlist has the segments, its media sequence (-1 when missing) and whether a
 * key encrypts them.
 */
class HlsPlaylist(
    val baseUrl: String,
    val sourceUrl: String,
    val variantUrl: String,
    val isEncrypted: Boolean,
    val mediaSequence: Long,
    val segments: List<String>
)

/** Reads the playlist of the response; redirectUrl, when set, is where it was really fetched from. */
fun parsePlaylist(response: Response, redirectUrl: String?): HlsPlaylist {
    val sourceUrl = redirectUrl ?: response.request.url.toString()
    var variantUrl = ""
    var isEncrypted = false
    var mediaSequence = -1L
    val segments = ArrayList<String>()
    var nextIsVariant = false
    val text = response.body?.string() ?: ""
    for (rawLine in text.lineSequence()) {
        val line = rawLine.trim()
        when {
            line.isEmpty() -> {}
            line.startsWith("#EXT-X-STREAM-INF") -> nextIsVariant = true
            line.startsWith("#EXT-X-MEDIA-SEQUENCE:") ->
                mediaSequence = line.substringAfter(':').trim().toLongOrNull() ?: -1L
            line.startsWith("#EXT-X-KEY") ->
                if (!line.contains("METHOD=NONE")) isEncrypted = true
            line.startsWith("#") -> {}
            nextIsVariant -> {
                if (variantUrl.isEmpty()) variantUrl = line
                nextIsVariant = false
            }
            else -> segments.add(line)
        }
    }
    return HlsPlaylist(sourceUrl, sourceUrl, variantUrl, isEncrypted, mediaSequence, segments)
}

/** url resolved against baseUrl, as a browser resolves a link. */
fun resolveUrl(baseUrl: String, url: String): String =
    baseUrl.toHttpUrlOrNull()?.resolve(url)?.toString() ?: url
