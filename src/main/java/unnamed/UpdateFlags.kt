package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The playlist update that PeriodicWorker requests when one is due; the UpdatePlaylistsWorker it
 * enqueues takes the request (and updates nothing without one).
 */
object UpdateFlags {
    private val updateRequested = AtomicBoolean(false)

    @JvmStatic
    fun setUpdateRequested(requested: Boolean) {
        updateRequested.set(requested)
    }

    fun takeUpdateRequested(): Boolean = updateRequested.getAndSet(false)
}
