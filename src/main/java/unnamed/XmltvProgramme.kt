package unnamed

/**
 * One programme of an XMLTV guide as XmltvParser reads it: its channel id, start and stop in epoch
 * seconds, title and description.
 */
data class XmltvProgramme(
    val channelId: String,
    val startAt: Long,
    val stopAt: Long,
    val title: String,
    val description: String,
)
