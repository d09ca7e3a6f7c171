package unnamed

/**
 * A row of the recordings table: one recording of a channel's stream into the recordings folder,
 * with the programme it was set for. RecordingWorker records it; SyncRecordingsWorker builds it
 * from the shared index.
 */
data class Recording(
    val id: Long,
    val programId: Long?,
    val startTime: Long,
    val endTime: Long,
    val path: String?,
    val channelId: Long?,
    val title: String?,
    val programStart: Long?,
    val programEnd: Long?,
    val programTitle: String?,
    val programDescription: String?,
    val programCategory: String?,
    val programIconUrl: String?,
    val fileSize: Long,
    val status: RecordingStatus,
    val streamUrl: String?,
    val channelName: String?,
    val fileName: String?,
    val flag: RecordingFlag,
    val repeatRules: String?
)
