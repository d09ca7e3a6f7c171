package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The playlists and their channels in TvPlayerDatabase: adds a parsed playlist, stores a reloaded
 * one over the old (keeping what the user set on its channels), and reloads playlists from their
 * sources. Callbacks run on the main thread.
 */
object PlaylistRepository {
    private val database: TvPlayerDatabase
        get() = TvPlayerDatabase.getInstance(appContext)

    val playlists: LiveData<List<Playlist>>
        get() = database.playlistDao.observeAll()

    fun getItemLiveData(playlistId: Long): LiveData<Playlist> = database.playlistDao.observeById(playlistId)

    /** The playlist's guide sources, the default source standing in where the playlist uses it. */
    fun queryRecord(playlistId: Long): PlaylistForTvGuide? =
        database.playlistDao.getPlaylistWithTvgSources(playlistId, AppSettings.INSTANCE.defaultTvgSourceId)

    /** An Xtream Codes playlist URL; XtreamCodesParametersFragment reads its parts back in this order. */
    fun buildPlaylistUrl(serverAddress: String, username: String, password: String, output: String): String =
        serverAddress.trimEnd('/') + "/get.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&type=m3u_plus&output=" + output

    /**
     * Adds a playlist with its channels. A non-empty tvgUrl (an Xtream login's xmltv.php), else the
     * first of the playlist's own url-tvg list, becomes the playlist's main TV guide source, reusing
     * a source with the same URL.
     */
    fun insertPlaylist(name: String, url: String, tvgUrl: String, includeVod: Boolean, m3uPlaylist: M3uPlaylist) {
        val db = database
        val guideUrl = tvgUrl.ifEmpty { m3uPlaylist.tvgUrl.substringBefore(',').trim() }
        db.runInTransaction {
            var tvgSourceId: Long? = null
            if (guideUrl.isNotEmpty()) {
                tvgSourceId = db.tvgSourceDao.getIdByUrl(guideUrl) ?: db.tvgSourceDao.insert(TvgSource(0, name, guideUrl, 0))
            }
            val playlist = Playlist(
                0, name, url, true, true, includeVod, false, m3uPlaylist.channels.size, m3uPlaylist.tvgUrl,
                m3uPlaylist.tvgShift, m3uPlaylist.audioTrack, m3uPlaylist.aspectRatio, m3uPlaylist.cache, m3uPlaylist.m3uAutoLoad,
                m3uPlaylist.deinterlace, m3uPlaylist.serverTimezone, m3uPlaylist.catchupType, m3uPlaylist.catchupDays,
                m3uPlaylist.catchupSource, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, tvgSourceId, null, tvgSourceId == null, false, null
            )
            val playlistId = db.playlistDao.insert(playlist)
            db.channelDao.insertAll(m3uPlaylist.channels.mapIndexed { i, channel -> toChannel(playlistId, i, channel, null) })
        }
    }

    fun updatePlaylist(id: Long, url: String, includeVod: Boolean, m3uPlaylist: M3uPlaylist, callback: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val success = store(id, url, includeVod, m3uPlaylist)
            withContext(Dispatchers.Main) { callback(success) }
        }
    }

    /** Reloads one playlist from url (a stored copy may serve when allowCached) and stores it. */
    fun fetchPlaylist(
        playlistId: Long,
        url: String,
        allowCached: Boolean,
        scope: CoroutineScope = GlobalScope,
        callback: (Boolean) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val success = fetch(playlistId, url, !allowCached)
            withContext(Dispatchers.Main) { callback(success) }
        }
    }

    /**
     * Reloads the enabled playlists; on app start only those set to update automatically. The
     * callback gets whether every one was reloaded.
     */
    fun loadPlaylists(isOnAppStart: Boolean, callback: ((Boolean) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = Ref.ObjectRef<Boolean>()
            result.element = updatePlaylists(isOnAppStart)
            if (callback != null) {
                withContext(Dispatchers.Main) { UpdatePlaylistsCallback(callback, result).invoke(this) }
            }
        }
    }

    suspend fun updatePlaylists(isOnAppStart: Boolean): Boolean = withContext(Dispatchers.IO) {
        var success = true
        for (playlist in database.playlistDao.getAll()) {
            if (!playlist.isEnabled || (isOnAppStart && !playlist.autoUpdate)) {
                continue
            }
            if (!fetch(playlist.id, playlist.url, true)) {
                success = false
            }
        }
        success
    }

    private fun fetch(playlistId: Long, url: String, forceDownload: Boolean): Boolean {
        val m3uPlaylist = PlaylistLoader.fetchPlaylistWithEpg(url, forceDownload) ?: return false
        val stored = database.playlistDao.getById(playlistId) ?: return false
        return store(playlistId, url, stored.includeVod, m3uPlaylist)
    }

    /** Writes a reloaded playlist over the stored one; false when it is gone or the write fails. */
    private fun store(id: Long, url: String, includeVod: Boolean, m3uPlaylist: M3uPlaylist): Boolean {
        return try {
            val db = database
            db.runInTransaction<Boolean> {
                val old = db.playlistDao.getById(id) ?: return@runInTransaction false
                db.playlistDao.update(
                    Playlist(
                        old.id, old.name, url, old.isEnabled, old.autoUpdate, includeVod, old.isExpanded,
                        m3uPlaylist.channels.size, m3uPlaylist.tvgUrl, m3uPlaylist.tvgShift, m3uPlaylist.audioTrack,
                        m3uPlaylist.aspectRatio, m3uPlaylist.cache, m3uPlaylist.m3uAutoLoad, m3uPlaylist.deinterlace,
                        m3uPlaylist.serverTimezone, m3uPlaylist.catchupType, m3uPlaylist.catchupDays, m3uPlaylist.catchupSource,
                        old.userCatchupType, old.userCatchupDays, old.userCatchupTimeOffset, old.isVisibleInAllChannels,
                        old.isVisibleInAllFavorites, old.logosPriority, old.prevGroupsSorting, old.groupsSorting,
                        old.mainTvgSourceId, old.additionalTvgSourceId, old.useDefaultAsMainTvgSource,
                        old.useDefaultAsAdditionalTvgSource, old.position
                    )
                )
                // A channel with the same URL (else the same name) keeps its row and what the user set.
                val oldChannels = db.channelDao.getChannelsByPlaylistId(id)
                val byUrl = oldChannels.associateBy { it.url }.toMutableMap()
                val byName = oldChannels.associateBy { it.name }.toMutableMap()
                val channels = m3uPlaylist.channels.mapIndexed { i, channel ->
                    val previous = (byUrl[channel.url] ?: byName[channel.name])?.also {
                        byUrl.remove(it.url)
                        byName.remove(it.name)
                    }
                    toChannel(id, i, channel, previous)
                }
                db.channelDao.delete(oldChannels)
                db.channelDao.insertAll(channels)
                true
            }
        } catch (e: Exception) {
            Logger.getLogger().error("PlaylistRepository", "Failed to store the playlist", e)
            false
        }
    }

    private fun toChannel(playlistId: Long, position: Int, channel: M3uChannel, old: Channel3?): Channel3 = Channel3(
        old?.id ?: 0, playlistId, channel.name, old?.customName, channel.url, channel.tvgLogo, channel.groupTitle,
        channel.tvgId, channel.tvgName, channel.tvgShift, channel.tvgChNo, channel.audioTrack, channel.aspectRatio,
        channel.drmScheme, channel.drmLicenseUrl, channel.catchupType, channel.catchupDays, position,
        old?.isVisible ?: true, old?.isBlocked ?: false, old?.isFavorite ?: false, old?.lastTurnOnTime ?: 0,
        old?.lastGroupTypeId ?: 0, old?.lastGroupPlaylistId ?: 0, old?.watchTime ?: 0, old?.audioTrackSelection,
        old?.closedCaptionsSelection, old?.displayMode ?: DisplayMode.UNSET, old?.audioOffset, old?.userTvgId ?: "",
        old?.userTvgSourceType, old?.userTvgTimeOffset, old?.blockedTvgIds ?: "", old?.audioDecoderPriority,
        old?.videoDecoderPriority, old?.isAmlogicFixEnabled, old?.useExternalPlayer
    )
}
