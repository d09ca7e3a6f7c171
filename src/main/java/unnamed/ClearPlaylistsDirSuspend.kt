/*
 * Looks up the app-private "playlists" directory through the shared application context and hands
 * it to the default cleaner; the class wraps this as a suspend lambda that ignores its scope and
 * constructor argument.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The coroutine body the Application launches at start: clearPlaylistsDirSuspend.
class ClearPlaylistsDirSuspend(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearPlaylistsDirSuspend()
}

suspend fun clearPlaylistsDirSuspend() {
    // getDir creates the directory when it is missing, so the cleaner always receives an existing
    // path.
    val dir = AppContextHolder.appContext.getDir(
        "playlists",
        Context.MODE_PRIVATE
    )
    ManagePlaylistDirCleaner.DEFAULT.clean(dir)
}
