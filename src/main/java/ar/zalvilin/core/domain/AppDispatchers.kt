package ar.zalvilin.core.domain

import ar.zalvilin.core.util.isMainThread
import unnamed.AppContextHolder

/**
 * What SyncRecordingsWorker reads before it takes in the shared recordings index: the password of
 * the index's AES zip, and the gate of its import, which like the app's other gates lets the work
 * run off the main thread.
 */
object AppDispatchers {
    /** The same on every device of the app, so each can open the index the others wrote. */
    @JvmStatic
    fun password(): CharArray = AppContextHolder.getAppContext().packageName.toCharArray()

    @JvmStatic
    fun isEnabled(): Boolean = !isMainThread()
}
