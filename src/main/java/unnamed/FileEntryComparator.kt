/*
 * Orders file items with folders before files, and sorts each group by name, ignoring case.
 */
package unnamed

object FileEntryComparator: Comparator<FileItem> {

    override fun compare(p0: FileItem?, p1: FileItem?): Int {
        return (if (p0!!.isFolder == p1!!.isFolder)
            p0.name.compareTo(p1.name, true)
        else if (p0.isFolder) -1 else 1)
    }

}
