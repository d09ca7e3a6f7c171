package unnamed

import android.content.Context

suspend fun clearPlaylistsDirSuspend() {
    // getDir creates the private directory if it is missing.
    val dir = AppContextHolder.appContext.getDir(
        "playlists",
        Context.MODE_PRIVATE
    )
    PlaylistDirCleanerImpl.clean(dir)
}
