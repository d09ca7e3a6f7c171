package unnamed

/** A callback without arguments, e.g. CircleButton's select key listeners. */
fun interface Action {
    fun run()
}
