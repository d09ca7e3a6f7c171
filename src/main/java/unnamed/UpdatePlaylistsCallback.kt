/*
 * Adapts a callback and a shared Ref holder into a suspending block that passes the holder's
 * element, read at run time, to the callback.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UpdatePlaylistsCallback<T>(
    private val callback: (T) -> Any?,
    private val holder: Ref.ObjectRef<T>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(holder.element)
    }
}
