package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The guide's programmes for the channel lists, read from tvg_programs (times in epoch seconds).
 * What was fetched is kept, so a list redrawn for the same time shows it without a query: the
 * get* members return only that, the fetch* members query the database and keep the result.
 * Each cache key carries the time of the last guide update, so what was kept before an update is
 * not found after it. The programme coroutines name this object TvgProgramRepository.
 */
object ProgramRepository {
    private val programDao: TvgProgramDao
        get() = TvPlayerDatabase.getInstance(appContext).tvgProgramDao

    /** The time of the last guide update, which the cache keys carry. */
    private val guideVersion: Long
        get() = AppSettings.INSTANCE.lastTvGuideUpdateTime

    data class ProgramKey(val channelId: Long, val offsetSeconds: Long, val guideVersion: Long)

    data class ProgramForListKey(val channelId: Long, val start: Long, val offsetSeconds: Long, val guideVersion: Long)

    data class ProgramTitleKey(val programId: Long, val guideVersion: Long)

    /** The last programme fetched for each guide channel and time offset (seconds). */
    val programCache = ConcurrentHashMap<ProgramKey, TvgProgram>()

    /** Programme titles by programme id. */
    val programTitlesCache = ConcurrentHashMap<ProgramTitleKey, String>()

    /** The programme slots of a guide channel's row, by channel and row start. */
    val programsCache = ConcurrentHashMap<ProgramForListKey, List<ProgramTimeSlot>>()

    /** The programme of guide channel channelId on air at timestamp, if it was fetched; one that has ended counts as none. */
    fun getCachedProgram(channelId: Long, timestamp: Long, offsetSeconds: Long = 0): TvgProgram? =
        programCache[ProgramKey(channelId, offsetSeconds, guideVersion)]?.takeIf { it.isAiring(timestamp) }

    suspend fun fetchProgram(channelId: Long, timestamp: Long, offsetSeconds: Long = 0): TvgProgram? {
        val key = ProgramKey(channelId, offsetSeconds, guideVersion)
        val program = withContext(Dispatchers.IO) {
            programDao.getPrograms(channelId, timestamp, timestamp + 1, offsetSeconds, 1).firstOrNull()
        }
        program?.let { programCache[key] = it }
        return program
    }

    /** The programme on air now on guide channel tvgChannelId with the channel's time offset, for the player's channel list. */
    fun getCurrent(tvgChannelId: Long, offsetSeconds: Long): TvgProgram? =
        getCachedProgram(tvgChannelId, System.currentTimeMillis() / 1000, offsetSeconds)

    suspend fun load(tvgChannelId: Long, offsetSeconds: Long) {
        fetchProgram(tvgChannelId, System.currentTimeMillis() / 1000, offsetSeconds)
    }

    /** The title of a programme, if it was fetched. */
    fun getProgramTitle(programId: Long): String? = programTitlesCache[ProgramTitleKey(programId, guideVersion)]

    /** The title of a programme; empty when the programme has none. */
    suspend fun fetchProgramTitle(programId: Long): String {
        val key = ProgramTitleKey(programId, guideVersion)
        val title = withContext(Dispatchers.IO) { programDao.getTitleById(programId) }.orEmpty()
        programTitlesCache[key] = title
        return title
    }

    /** Fetches in one query the titles of the programmes among programIds not fetched yet. */
    suspend fun fetchProgramTitles(programIds: List<Long>) {
        val version = guideVersion
        val missing = programIds.filter { !programTitlesCache.containsKey(ProgramTitleKey(it, version)) }
        if (missing.isEmpty()) return
        withContext(Dispatchers.IO) { programDao.getTitlesByIds(missing) }
            .forEach { programTitlesCache[ProgramTitleKey(it.id, version)] = it.title.orEmpty() }
    }

    /** The slots of guide channel channelId's row starting at timestamp, with this time offset, if they were fetched. */
    fun getCachedProgramsForList(channelId: Long, timestamp: Long, offsetSeconds: Long): List<ProgramTimeSlot>? =
        programsCache[ProgramForListKey(channelId, timestamp, offsetSeconds, guideVersion)]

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
        val key = ProgramForListKey(channelId, start, shift + timeOffset, guideVersion)
        val rowSlots = withContext(Dispatchers.IO) {
            programDao.getProgramTimeSpans(channelId, start, start + slotTick, shift + timeOffset)
        }.map { ProgramTimeSlot(it.id, it.startSeconds, it.stopSeconds) }
        programsCache[key] = rowSlots
        return rowSlots
    }
}
