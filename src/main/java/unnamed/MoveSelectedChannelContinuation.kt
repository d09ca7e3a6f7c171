/*
 * Suspends the calling coroutine for 100 milliseconds without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun moveSelectedChannel() {
    delay(100)
}
