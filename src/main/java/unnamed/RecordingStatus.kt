package unnamed

/** Where a recording stands; stored in recordings.status by ordinal. */
enum class RecordingStatus {
    SCHEDULED,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
