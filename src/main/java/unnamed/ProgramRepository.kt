package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The guide's programmes for the channel lists, read from tvg_programs (times in epoch seconds).
 * What was fetched is kept, so a list redrawn for the same time shows it without a query: the
 * get* members return only that, the fetch* members query the database and keep the result.
 */
object ProgramRepository {
    private val programDao: TvgProgramDao
        get() = TvPlayerDatabase.getInstance(appContext).tvgProgramDao

    /** The last programme fetched for each guide channel. */
    private val programs = ConcurrentHashMap<Long, TvgProgram>()

    /** Programme titles by programme id. */
    private val titles = ConcurrentHashMap<Long, String>()

    /** The programme slots of a guide channel's row, by channel and row start. */
    private val slots = ConcurrentHashMap<Pair<Long, Long>, List<ProgramTimeSlot>>()

    /** The programme of guide channel channelId on air at timestamp, if it was fetched. */
    fun getCachedProgram(channelId: Long, timestamp: Long): TvgProgram? =
        programs[channelId]?.takeIf { it.isAiring(timestamp) }

    suspend fun fetchProgram(channelId: Long, timestamp: Long): TvgProgram? {
        val program = withContext(Dispatchers.IO) {
            programDao.getPrograms(channelId, timestamp, timestamp + 1, 0, 1).firstOrNull()
        }
        program?.let { programs[channelId] = it }
        return program
    }

    /** The programme airing now on each guide channel with the channel's time offset (seconds), for the player's channel list. */
    private val currentPrograms = ConcurrentHashMap<Pair<Long, Long>, TvgProgram>()

    /** The programme on air now on guide channel tvgChannelId, if it was loaded; one that has ended counts as none. */
    fun getCurrent(tvgChannelId: Long, offsetSeconds: Long): TvgProgram? =
        currentPrograms[tvgChannelId to offsetSeconds]?.takeIf { it.isAiring(System.currentTimeMillis() / 1000) }

    suspend fun load(tvgChannelId: Long, offsetSeconds: Long) {
        val now = System.currentTimeMillis() / 1000
        val program = withContext(Dispatchers.IO) {
            programDao.getPrograms(tvgChannelId, now, now + 1, offsetSeconds, 1).firstOrNull()
        }
        program?.let { currentPrograms[tvgChannelId to offsetSeconds] = it }
    }

    /** The title of a programme, if it was fetched. */
    fun getProgramTitle(programId: Long): String? = titles[programId]

    /** The title of a programme; empty when the programme has none. */
    suspend fun fetchProgramTitle(programId: Long): String {
        val title = withContext(Dispatchers.IO) { programDao.getTitleById(programId) }.orEmpty()
        titles[programId] = title
        return title
    }

    /** Fetches in one query the titles of the programmes among programIds not fetched yet. */
    suspend fun fetchProgramTitles(programIds: List<Long>) {
        val missing = programIds.filter { !titles.containsKey(it) }
        if (missing.isEmpty()) return
        withContext(Dispatchers.IO) { programDao.getTitlesByIds(missing) }.forEach { titles[it.id] = it.title.orEmpty() }
    }

    /** The slots of guide channel channelId's row starting at timestamp, if they were fetched. */
    fun getCachedProgramsForList(channelId: Long, timestamp: Long): List<ProgramTimeSlot>? =
        slots[Pair(channelId, timestamp)]

    /**
     * The programmes of guide channel channelId from start for slotTick seconds, their times moved
     * by the channel's two time offsets (shift and timeOffset, seconds), earliest first.
     */
    suspend fun fetchProgramSlots(
        channelId: Long,
        start: Long,
        slotTick: Long,
        shift: Long,
        timeOffset: Long
    ): List<ProgramTimeSlot> {
        val rowSlots = withContext(Dispatchers.IO) {
            programDao.getProgramTimeSpans(channelId, start, start + slotTick, shift + timeOffset)
        }.map { ProgramTimeSlot(it.id, it.startSeconds, it.stopSeconds) }
        slots[Pair(channelId, start)] = rowSlots
        return rowSlots
    }
}
