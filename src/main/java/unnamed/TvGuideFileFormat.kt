package unnamed

/**
 * The form in which a TV guide file was downloaded: a plain XMLTV document, a ZIP archive holding
 * it, or a gzip stream of it.
 */
enum class TvGuideFileFormat {
    XML,
    ZIP,
    GZ
}
