/*
 * Accepts every directory; any other file passes only when foldersOnly is off and the extension
 * list is either empty or matches the end of the name, ignoring case.
 */
package unnamed

import java.io.File
import java.io.FileFilter

class FileExtensionFilter(
    private val foldersOnly: Boolean,
    private val fileExts: List<String>,
) : FileFilter {

    override fun accept(file: File): Boolean {
        // Extensions are given without the dot, so "txt" matches "a.TXT".
        return file.isDirectory || !(foldersOnly || (
                fileExts.isNotEmpty() && fileExts.none { file.name.endsWith(".$it", true) }
                ))
    }

}
