package unnamed

/**
 * One row of the file picker: a file or folder of the listed folder.
 */
data class FileItem(val name: String, val path: String, val isFolder: Boolean)
