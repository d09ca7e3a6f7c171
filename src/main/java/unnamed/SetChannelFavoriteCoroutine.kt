package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase

/**
 * Marks a channel as favourite or not (ChannelsListViewModel.toggleFavorite).
 */
suspend fun setChannelFavorite(channelId: Long, favorite: Boolean) {
    openTvPlayerDatabase().channelDao.setFavorite(channelId, favorite)
}

/** The app's database, built as the other writers build it when none is open yet. */
internal fun openTvPlayerDatabase(): TvPlayerDatabase {
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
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
    return TvPlayerDatabase.instance!!
}
