package unnamed

/**
 * Reads a stream URL. Headers may follow the URL after '|', as "Name=Value" pairs joined by '&'.
 * The type comes from the scheme: 1 rtmp, 2 udp, 3 rtp, 4 http(s), 0 anything else.
 */
object StreamParser {
    fun parse(streamUrl: String): StreamInfo {
        val url = streamUrl.substringBefore('|').trim()
        val headers = LinkedHashMap<String, String>()
        if (streamUrl.contains('|')) {
            for (pair in streamUrl.substringAfter('|').split('&')) {
                val name = pair.substringBefore('=', "")
                if (name.isNotEmpty()) {
                    headers[name] = pair.substringAfter('=')
                }
            }
        }
        val type = when (url.substringBefore("://", "").lowercase()) {
            "rtmp" -> 1
            "udp" -> 2
            "rtp" -> 3
            "http", "https" -> 4
            else -> 0
        }
        return StreamInfo(type, 0, url, null, headers)
    }
}

fun streamTypeName(type: Int): String = when (type) {
    1 -> "RTMP"
    2 -> "UDP"
    3 -> "RTP"
    4 -> "HTTP"
    else -> "UNKNOWN"
}
