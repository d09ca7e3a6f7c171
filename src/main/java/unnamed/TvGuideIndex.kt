package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase

/**
 * What one guide update learns from an XMLTV file: the guide channels that matched playlist
 * channels (xmltv channel id -> tvg_channels id) and the programmes read for them, written to the
 * database in batches. Channels bound here are added to boundChannelIds.
 */
class TvGuideIndex(
    private val matcher: PlaylistChannelMatcher,
    private val tvgSourceId: Long?,
    private val boundChannelIds: MutableSet<Long>,
) {
    val channels = HashMap<String, Long>()

    private lateinit var database: TvPlayerDatabase
    private val pendingChannels = ArrayList<Pair<XmltvChannel, Set<Long>>>()
    private val pendingPrograms = ArrayList<TvgProgram>()

    fun ensureLoaded() {
        if (!::database.isInitialized) {
            database = TvPlayerDatabase.getInstance(appContext)
        }
    }

    fun addChannel(channel: XmltvChannel) {
        val ids = matcher.getMatchingIds(channel)
        if (ids.isNotEmpty()) {
            pendingChannels.add(channel to ids)
        }
    }

    /**
     * Writes the channels read so far: one guide channel per matched XMLTV channel, bound to its
     * playlist channels in place of their earlier automatic bindings.
     */
    fun ensureChannelsLoaded() {
        if (pendingChannels.isEmpty()) return
        ensureLoaded()
        database.runInTransaction {
            for ((channel, ids) in pendingChannels) {
                val channelIds = ids.filter { it !in boundChannelIds }
                if (channelIds.isEmpty() || channels.containsKey(channel.id)) continue
                val tvgChannelId = database.channelTvgBindingDao.insertChannel(TvgChannel(0L, channel.id, channel.icon, tvgSourceId))
                for (channelId in channelIds) {
                    database.tvgBindingDao.deleteByChannelId(channelId)
                    database.channelTvgBindingDao.insertBinding(channelId, tvgChannelId, false)
                    boundChannelIds.add(channelId)
                }
                channels[channel.id] = tvgChannelId
            }
        }
        pendingChannels.clear()
    }

    fun addPrograms(ids: List<Long>, program: XmltvProgramme) {
        for (tvgChannelId in ids) {
            pendingPrograms.add(
                TvgProgram(0L, tvgChannelId, program.startAt, program.stopAt, program.title, program.description, "", "", null, null)
            )
        }
        if (pendingPrograms.size >= BATCH_SIZE) {
            flushPrograms()
        }
    }

    /**
     * Called once the whole file was read: writes what is still pending.
     */
    fun process() {
        ensureChannelsLoaded()
        flushPrograms()
    }

    private fun flushPrograms() {
        if (pendingPrograms.isEmpty()) return
        ensureLoaded()
        database.tvgProgramDao.insertAll(ArrayList(pendingPrograms))
        pendingPrograms.clear()
    }

    private companion object {
        const val BATCH_SIZE = 500
    }
}
