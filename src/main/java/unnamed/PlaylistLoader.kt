package unnamed

import android.content.Context
import android.net.Uri
import ar.zalvilin.core.data.playlist.xtreamcodes.ServerInfoResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Loads a playlist by its source: an http(s) URL is downloaded into the private "playlists" dir
 * (the copy is reused unless a download is forced), a local path or file:// URI is read in place.
 * An Xtream Codes get.php playlist also gets the server time zone from player_api.php.
 */
object PlaylistLoader {
    private val client by lazy { OkHttpClient() }

    /** The parsed playlist, or null when it could not be had or read. */
    fun fetchPlaylistWithEpg(playlistUri: String, forceDownload: Boolean): M3uPlaylist? {
        return try {
            val file = if (playlistUri.startsWith("http://", true) || playlistUri.startsWith("https://", true)) {
                download(playlistUri, forceDownload)
            } else {
                File(Uri.parse(playlistUri).path ?: playlistUri)
            }
            val playlist = M3uParser.parse(file, "", false) ?: return null
            val serverTimezone = try { xtreamServerTimezone(playlistUri) } catch (e: Exception) { null } ?: return playlist
            M3uPlaylist.`copy$default`(playlist, null, null, 0, null, null, 0, false, 0, serverTimezone, null, null, null, null, 8191 and 256.inv())
        } catch (e: Exception) {
            Logger.getLogger().error("PlaylistLoader", "Failed to load the playlist", e)
            null
        }
    }

    private fun download(url: String, forceDownload: Boolean): File {
        val dir = AppContextHolder.getAppContext().getDir("playlists", Context.MODE_PRIVATE)
        val file = File(dir, Integer.toHexString(url.hashCode()) + ".m3u")
        if (!forceDownload && file.exists()) {
            return file
        }
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("HTTP " + response.code + " for the playlist")
            }
            val tmp = File(dir, file.name + ".tmp")
            tmp.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            if (!tmp.renameTo(file)) {
                throw IllegalStateException("Cannot store the playlist")
            }
        }
        return file
    }

    /** player_api.php's server_info.timezone for a get.php URL; null for other playlists. */
    private fun xtreamServerTimezone(playlistUri: String): String? {
        if (!playlistUri.contains("/get.php?")) {
            return null
        }
        val apiUrl = playlistUri.substringBefore("&type=").replace("get.php?", "player_api.php?")
        client.newCall(Request.Builder().url(apiUrl).build()).execute().use { response ->
            if (!response.isSuccessful) {
                return null
            }
            val info = JsonSupport.getInstance().adapter(ServerInfoResponse::class.java).fromJson(response.body!!.string())
            return info?.serverInfo?.timezone
        }
    }
}
