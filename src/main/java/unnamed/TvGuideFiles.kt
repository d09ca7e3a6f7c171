package unnamed

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response

/**
 * The TV guide files kept in the "manage_epg" folder: for each guide url, the name of its
 * downloaded file and the form it came in, so a later load of the same url reads the file again.
 */
object TvGuideFiles {
    private val fileNames = ConcurrentHashMap<String, String>()
    private val fileFormats = ConcurrentHashMap<String, TvGuideFileFormat>()

    fun fileNames(): MutableMap<String, String> = fileNames

    fun fileFormats(): MutableMap<String, TvGuideFileFormat> = fileFormats

    /**
     * The form of a downloaded guide: from the response's content type, else from the end of the
     * url's path (".gz", ".zip"), else plain XML.
     */
    fun detectFileFormat(response: Response): TvGuideFileFormat {
        val type = response.header("Content-Type").orEmpty().lowercase()
        val path = response.request.url.encodedPath.lowercase()
        return when {
            type.contains("zip") && !type.contains("gzip") -> TvGuideFileFormat.ZIP
            type.contains("gzip") -> TvGuideFileFormat.GZ
            path.endsWith(".zip") -> TvGuideFileFormat.ZIP
            path.endsWith(".gz") -> TvGuideFileFormat.GZ
            else -> TvGuideFileFormat.XML
        }
    }
}
