package unnamed

/** A channel's stream as StreamParser reads it from its URL: its type, the URL and its headers. */
data class StreamInfo(
    val type: Int,
    val index: Int,
    val url: String,
    val label: String?,
    val headers: Map<String, String>
)
