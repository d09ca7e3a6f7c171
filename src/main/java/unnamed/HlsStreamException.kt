package unnamed

import java.io.IOException

/** Thrown when a stream answers with an HLS playlist instead of media; url is the playlist's. */
class HlsStreamException(val url: String?) : IOException("HLS stream: $url")
