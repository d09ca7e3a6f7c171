/*
 * Room data access for saved playback positions in last_played_positions, keyed by channel id and
 * programme start. Reads run a bound query through DBUtil, while writes use an insertion adapter
 * and a shared delete statement, both built once in the constructor and run inside transactions on
 * the same RoomDatabase.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LastPlayedPositionDao implements PlaybackPositionDao {

	public final EntityInsertionAdapter<LastPlayedPosition> insertionAdapter;
	public final SharedSQLiteStatement deleteStatement;

	public final RoomDatabase database;

	public Long getPositionMs(long channelId, long programStartSeconds) {
		// The acquired query holds two argument slots, bound from index 1, and is returned to
		// Room's pool in the finally block.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n        SELECT position_ms\n        FROM last_played_positions\n        WHERE channel_id == ? AND program_start_seconds == ?\n        ", 2);
		int _argIndex = 1;
		statement.bindLong(_argIndex, channelId);
		_argIndex = 2;
		statement.bindLong(_argIndex, programStartSeconds);
		// Room rejects this blocking read on the main thread unless the database allows
		// main-thread queries.
		database.assertNotMainThread();
		Cursor _cursor = DBUtil.query(database, statement, false, null);
		Long noPosition = null;

		Long _result;
		try {
			// Null means either that no row matched or that the stored position_ms is NULL;
			// otherwise the first row's value is returned.
			_result = _cursor.moveToFirst() && !_cursor.isNull(0) ? Long.valueOf(_cursor.getLong(0)) : noPosition;
		} finally {
			_cursor.close();
			statement.release();
		}
		return _result;
	}

	/**
	 * Stores the position in one transaction; a row of the same channel and programme start is
	 * replaced (the insert is OR REPLACE over that pair's unique index).
	 */
	@Override
	public void insertPosition(LastPlayedPosition position) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertionAdapter.insert(position);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** Deletes the positions last updated before the given time (epoch milliseconds). */
	@Override
	public void deleteOlderThan(long time) {
		database.assertNotSuspendingTransaction();
		// The shared statement is reused across calls, so it is handed back only after the
		// transaction ends.
		SupportSQLiteStatement statement = deleteStatement.acquire();
		// With time 1000, a row updated at 999 is deleted and one updated at exactly 1000 stays.
		statement.bindLong(1, time);
		database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			deleteStatement.release(statement);
		}
	}

	public LastPlayedPositionDao(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object value) {
				LastPlayedPosition position = (LastPlayedPosition) value;
				// An id of 0 is turned into NULL by nullif in the insert, so an entity with id 0
				// does not store 0 as its id.
				statement.bindLong(1, position.id);
				statement.bindLong(2, position.channelId);
				statement.bindLong(3, position.programStartSeconds);
				statement.bindLong(4, position.positionMs);
				statement.bindLong(5, position.lastUpdateTime);
			}

			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `last_played_positions` (`id`,`channel_id`,`program_start_seconds`,`position_ms`,`last_update_time`) VALUES (nullif(?, 0),?,?,?,?)";
			}
		};
		this.deleteStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM last_played_positions WHERE last_update_time < ?";
			}
		};
	}
}
