package unnamed;

import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each parameter index bound below must match the column order of its SQL.
 */
public final class ChannelManualPositionDaoImpl implements OpaqueMarker
{
	public final RoomDatabase database;
	public final EntityInsertionAdapter<ChannelManualPosition> insertionAdapter;
	public final SharedSQLiteStatement deleteStatement;
	public final Converters converter;

	/**
	 * The list is written in one call. The finally block always runs; the call before it is
	 * skipped if an insert throws.
	 */
	public void insert(List<ChannelManualPosition> positions)
	{
		this.database.ؠ();
		this.database.ހ();

		try
		{
			this.insertionAdapter.֏((Iterable)positions);
			this.database.ފ();
		}
		finally
		{
			this.database.ނ();
		}

	}

	/**
	 * Binds type, then id as playlist_id, then groupName, matching the WHERE clause order.
	 */
	public void delete(ChannelListType listType, long id, String groupName)
	{
		this.database.ؠ();
		SharedSQLiteStatement shared = this.deleteStatement;
		ueaf stmt = shared.֏();
		stmt.֏(1, this.converter.fromChannelListType(listType));
		stmt.֏(2, id);
		if(groupName == null)
		{
			stmt.֏(3);
		}
		else
		{
			stmt.֏(3, groupName);
		}

		this.database.ހ();
		SupportSQLiteStatement update = (SupportSQLiteStatement)stmt;

		try
		{
			update.ؠ();
			this.database.ފ();
		}
		finally
		{
			this.database.ނ();
			// Release the shared statement if it is the one acquired above
			shared = this.deleteStatement;
			if(stmt == shared.ހ) shared.֏.set(false);
		}
	}

	public ChannelManualPositionDaoImpl(RoomDatabase __db)
	{
		this.database = __db;
		this.insertionAdapter = new EntityInsertionAdapter(__db)
		{
			@Override
			public String ހ()
			{
				// nullif stores an id of 0 as NULL. Because of OR ABORT, a constraint conflict
				// raises an error.
				return "INSERT OR ABORT INTO `channel_manual_positions` (`id`,`channel_id`,`type`,`playlist_id`,`group_name`,`position`) VALUES (nullif(?, 0),?,?,?,?,?)";
			}

			@Override
			public void ֏(u125 statement, Object value)
			{
				ChannelManualPosition entity = (ChannelManualPosition)value;
				statement.֏(1, entity.id);
				statement.֏(2, entity.channelId);
				statement.֏(3, ChannelManualPositionDaoImpl.this.converter.fromChannelListType(entity.type));
				statement.֏(4, entity.playlistId);
				if(entity.getGroupName() == null)
				{
					statement.֏(5);
				}
				else
				{
					statement.֏(5, entity.getGroupName());
				}

				statement.֏(6, entity.position);
			}
		};
		this.deleteStatement = new SharedSQLiteStatement(__db)
		{
			@Override
			public String ހ()
			{
				return "\n        DELETE FROM channel_manual_positions\n        WHERE type == ? AND playlist_id == ? AND group_name == ?\n        ";
			}
		};
		this.converter = new Converters();
	}
}
