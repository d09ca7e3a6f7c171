package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine body the Application launches at start: deletes the catch-up resume points
 * (last_played_positions) not updated for 30 days, when their programmes have left any archive.
 */
class DeleteOldPositionsCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // The database is opened as the other writers open it when none is open yet.
            if (TvPlayerDatabase.instance == null) {
                synchronized(TvPlayerDatabase.companion) {
                    if (TvPlayerDatabase.instance == null) {
                        TvPlayerDatabase.instance = Room.databaseBuilder(AppContextHolder.appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                            .addMigrations(
                                DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3,
                                DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                                DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                                DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9,
                                DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                                DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                                DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15,
                                DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17,
                                DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                                DatabaseMigrations.MIGRATION_19_20
                            )
                            .build()
                    }
                }
            }
            TvPlayerDatabase.instance!!.playbackPositionDao.deleteOlderThan(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30))
        }
    }
}
