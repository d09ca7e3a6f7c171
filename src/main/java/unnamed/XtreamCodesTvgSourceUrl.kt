package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase

/**
 * Points the guide source of an Xtream Codes login at its new xmltv.php URL once the login
 * changed; nothing happens when no source has the old URL.
 */
suspend fun updateXtreamCodesTvgSourceUrl(oldTvgSourceUrl: String, newTvgSourceUrl: String) {
    val sourceId = TvPlayerDatabase.getInstance(appContext).tvgSourceDao.getIdByUrl(oldTvgSourceUrl) ?: return
    SetTvgSourceUrlContinuation(newTvgSourceUrl, sourceId) {}.invokeSuspend()
}
