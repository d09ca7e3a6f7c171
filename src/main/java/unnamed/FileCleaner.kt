package unnamed

import java.io.File

/**
 * Empties a folder of downloaded files (the guide's "epg" folder), keeping the folder itself.
 */
object FileCleaner {
    fun deleteFiles(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
