package unnamed

/**
 * The app's tagged log: Log.tag(name) gives a logger that writes under that tag to Android's log.
 */
object Log {
    fun tag(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {
        fun debug(message: String) {
            android.util.Log.d(tag, message)
        }

        fun error(e: Throwable, message: String) {
            android.util.Log.e(tag, message, e)
        }
    }
}
