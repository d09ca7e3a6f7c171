package unnamed

import java.io.File

/**
 * Empties a private folder of downloaded files (the guide's "manage_epg"): DEFAULT deletes every
 * file and folder inside it and keeps the folder itself.
 */
class ManagePlaylistDirCleaner {
    fun clean(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        @JvmField
        val DEFAULT = ManagePlaylistDirCleaner()
    }
}
