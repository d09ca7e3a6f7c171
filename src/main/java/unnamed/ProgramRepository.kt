package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * The programme airing now on each TV guide channel (with the channel's time offset in seconds),
 * read from tvg_programs and kept in memory for the channel lists. A kept programme that has
 * ended counts as none, so the next load reads the one after it.
 */
object ProgramRepository {
    private val currentPrograms = ConcurrentHashMap<Pair<Long, Long>, TvgProgram>()

    fun getCurrent(tvgChannelId: Long, offsetSeconds: Long): TvgProgram? {
        val program = currentPrograms[tvgChannelId to offsetSeconds] ?: return null
        return if (program.isAiring(System.currentTimeMillis() / 1000)) program else null
    }

    suspend fun load(tvgChannelId: Long, offsetSeconds: Long) {
        val now = System.currentTimeMillis() / 1000
        val program = withContext(Dispatchers.IO) {
            TvPlayerDatabase.getInstance(appContext).tvgProgramDao.getPrograms(tvgChannelId, now, now + 1, offsetSeconds, 1).firstOrNull()
        }
        if (program != null) {
            currentPrograms[tvgChannelId to offsetSeconds] = program
        }
    }
}
