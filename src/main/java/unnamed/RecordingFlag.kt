package unnamed

/** The flag of a recording; stored in recordings.flag by ordinal. */
enum class RecordingFlag {
    UNSET
}
