package unnamed

/** The user agent and referrer a playlist asks its streams to be requested with. */
class PlaylistSource(val userAgent: String?, val referrer: String?)
