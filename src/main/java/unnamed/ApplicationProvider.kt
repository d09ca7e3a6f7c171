package unnamed

/**
 * Process-wide state the workers read. isShuttingDown asks long work (MaintainTvGuideWorker) to
 * stop between steps; nothing in the app sets it yet.
 */
object ApplicationProvider {
    @JvmStatic
    @Volatile
    var isShuttingDown: Boolean = false
}
