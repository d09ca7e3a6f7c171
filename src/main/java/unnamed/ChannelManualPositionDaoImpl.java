/*
 * Room implementation of ChannelManualPositionDao over the channel_manual_positions table. Every
 * write follows the same steps: assert it is not inside a suspending transaction, begin a
 * transaction, run, mark success, then end the transaction in finally. An exception therefore
 * skips setTransactionSuccessful and the work is rolled back. Both deletes borrow a
 * SharedSQLiteStatement, bind it, and release it in finally so it can be reused. The
 * ChannelListType is stored as a long produced by Converters.fromChannelListType.
 */
package unnamed;

import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelManualPositionDaoImpl implements ChannelManualPositionDao
{
	public final RoomDatabase database;
	public final EntityInsertionAdapter<ChannelManualPosition> insertionAdapter;
	public final SharedSQLiteStatement deleteStatement;
	public final SharedSQLiteStatement deleteByPlaylistIdStatement;
	public final Converters converter;

	public void insert(List<ChannelManualPosition> positions)
	{
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();

		try
		{
			// The whole list goes in one transaction, so one row that violates a constraint aborts
			// the batch and none of its rows remain.
			this.insertionAdapter.insert((Iterable)positions);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}

	}

	public void delete(ChannelListType listType, long id, String groupName)
	{
		this.database.assertNotSuspendingTransaction();
		SharedSQLiteStatement shared = this.deleteStatement;
		SupportSQLiteStatement stmt = shared.acquire();
		// The second argument, named id, is matched against playlist_id, not against the row's id
		// column.
		stmt.bindLong(1, this.converter.fromChannelListType(listType));
		stmt.bindLong(2, id);
		if(groupName == null)
		{
			// With null bound, the WHERE clause reads group_name == NULL. SQLite never treats that
			// as true, so this call deletes no rows.
			stmt.bindNull(3);
		}
		else
		{
			stmt.bindString(3, groupName);
		}

		this.database.beginTransaction();
		SupportSQLiteStatement update = (SupportSQLiteStatement)stmt;

		try
		{
			update.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
			// Release the shared statement if it is the one acquired above
			shared = this.deleteStatement;
			shared.release(stmt);
		}
	}

	/** The manual positions of every group of one playlist. */
	public void deleteByPlaylistId(long playlistId)
	{
		this.database.assertNotSuspendingTransaction();
		// Deletes every group's positions for the playlist in one statement, whatever their type.
		SupportSQLiteStatement stmt = this.deleteByPlaylistIdStatement.acquire();
		stmt.bindLong(1, playlistId);
		this.database.beginTransaction();

		try
		{
			stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
			this.deleteByPlaylistIdStatement.release(stmt);
		}
	}

	public ChannelManualPositionDaoImpl(RoomDatabase __db)
	{
		this.database = __db;
		this.insertionAdapter = new EntityInsertionAdapter(__db)
		{
			@Override
			public String createQuery()
			{
				// nullif(?, 0) stores an id of 0 as NULL so that SQLite generates the key; any
				// other id is inserted as given.
				return "INSERT OR ABORT INTO `channel_manual_positions` (`id`,`channel_id`,`type`,`playlist_id`,`group_name`,`position`) VALUES (nullif(?, 0),?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Object value)
			{
				ChannelManualPosition entity = (ChannelManualPosition)value;
				statement.bindLong(1, entity.id);
				statement.bindLong(2, entity.channelId);
				statement.bindLong(3, ChannelManualPositionDaoImpl.this.converter.fromChannelListType(entity.type));
				statement.bindLong(4, entity.playlistId);
				if(entity.getGroupName() == null)
				{
					statement.bindNull(5);
				}
				else
				{
					statement.bindString(5, entity.getGroupName());
				}

				statement.bindLong(6, entity.position);
			}
		};
		this.deleteStatement = new SharedSQLiteStatement(__db)
		{
			@Override
			public String createQuery()
			{
				return "\n        DELETE FROM channel_manual_positions\n        WHERE type == ? AND playlist_id == ? AND group_name == ?\n        ";
			}
		};
		this.deleteByPlaylistIdStatement = new SharedSQLiteStatement(__db)
		{
			@Override
			public String createQuery()
			{
				return "DELETE FROM channel_manual_positions WHERE playlist_id == ?";
			}
		};
		// The converter is assigned after the adapters are built. They read it only while binding,
		// which happens after the constructor returns.
		this.converter = new Converters();
	}
}
