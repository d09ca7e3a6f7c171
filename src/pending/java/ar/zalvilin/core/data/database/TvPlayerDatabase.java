/*
 * Declares the main Room database as an abstract class with one abstract accessor per DAO. Room's
 * generated subclass supplies the bodies, so callers reach each group of tables through an
 * instance of that subclass. Two public static fields sit alongside the accessors: a lock object
 * and a volatile instance reference. This class neither reads nor writes either field.
 */
package ar.zalvilin.core.data.database;

import unnamed.AssignmentDao;
import androidx.room.RoomDatabase;
import unnamed.BindingDao;
import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.ChannelGroupDao;
import unnamed.DatabaseLock;
import unnamed.HistoryDao;
import unnamed.ManualPositionDao;
import unnamed.MovieDao;
import unnamed.OptionDao;
import unnamed.PlaylistDao;
import unnamed.PositionDao;
import unnamed.PositionDaoLegacy;
import unnamed.ProgramDao;
import unnamed.QueryDao;
import unnamed.RecordingDao;
import unnamed.ReminderDao;
import unnamed.SearchDao;
import unnamed.SeriesDao;
import unnamed.SettingsDao;
import unnamed.TvgChannelDao;
import unnamed.TvgSourceDao;

public abstract class TvPlayerDatabase extends RoomDatabase {
    /**
     * Created once when the class loads and shared by every caller; the constructor argument is
     * passed through as it stands.
     */
    public static final DatabaseLock lock = new DatabaseLock(12);
    /**
     * Because the field is volatile, a reference written by one thread is seen by other threads.
     * It starts as null, so readers must handle the case where no database has been stored yet.
     */
    public static volatile TvPlayerDatabase instance = null;

    public abstract ChannelDao channelDao();

    public abstract PlaylistDao playlistDao();

    public abstract ChannelGroupDao channelGroupDao();

    public abstract MovieDao movieDao();

    public abstract SeriesDao seriesDao();

    public abstract RecordingDao recordingDao();

    public abstract ReminderDao reminderDao();

    public abstract HistoryDao historyDao();

    public abstract SearchDao searchDao();

    public abstract TvgSourceDao tvgSourceDao();

    public abstract PositionDao positionDao();

    public abstract TvgChannelDao tvgChannelDao();

    public abstract ProgramDao programDao();

    public abstract SettingsDao settingsDao();

    public abstract CategoryDao categoryDao();

    public abstract PositionDaoLegacy positionDaoLegacy();

    public abstract OptionDao optionDao();

    public abstract ManualPositionDao manualPositionDao();

    public abstract BindingDao bindingDao();

    public abstract AssignmentDao assignmentDao();

    public abstract QueryDao queryDao();
}
