/*
 * Supplies the concrete database behind the abstract DAO getters: twenty-one final AppClassRef
 * fields, each wrapping a DaoProvider built with this database and a distinct index from 0 to 20,
 * and one getter per field that casts the reference's value to its interface. The other overrides
 * return a fresh OpenHelperImpl, an InvalidationTracker over a fixed list of table names with
 * three FTS-to-table pairs, empty auto-migration collections, and two maps that both pair every
 * DAO class with MigrationKind.EMPTY. The fields, getters and map entries must stay in step, so
 * adding a DAO means touching all three.
 */
package ar.zalvilin.core.data.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppClassRef;
import unnamed.AssignmentDao;
import unnamed.BindingDao;
import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.ChannelGroupDao;
import unnamed.DaoProvider;
import unnamed.HistoryDao;
import androidx.room.InvalidationTracker;
import kotlin.reflect.KClass;
import unnamed.KClasses;
import unnamed.ManualPositionDao;
import unnamed.MapHelper;
import unnamed.MigrationKind;
import unnamed.MovieDao;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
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

/**
 * Each DAO getter returns the value held by its AppClassRef, cast to that getter's interface.
 */
public final class TvPlayerDatabase_Impl extends TvPlayerDatabase {
    // DAOs are created lazily; the provider's index selects which implementation it builds.
    public final AppClassRef channelDaoRef = new AppClassRef(new DaoProvider(this, 0));
    /**
     * Index 2. Across the 21 fields, each index from 0 to 20 is used exactly once, so a new DAO
     * takes 21 rather than reusing a number.
     */
    public final AppClassRef bindingDaoRef = new AppClassRef(new DaoProvider(this, 2));
    /**
     * Index 3 is skipped here because programDaoRef, declared at the end, holds it.
     */
    public final AppClassRef positionDaoRef = new AppClassRef(new DaoProvider(this, 4));
    public final AppClassRef searchDaoRef = new AppClassRef(new DaoProvider(this, 5));
    public final AppClassRef categoryDaoRef = new AppClassRef(new DaoProvider(this, 6));
    public final AppClassRef manualPositionDaoRef = new AppClassRef(new DaoProvider(this, 7));
    public final AppClassRef queryDaoRef = new AppClassRef(new DaoProvider(this, 8));
    public final AppClassRef settingsDaoRef = new AppClassRef(new DaoProvider(this, 9));
    public final AppClassRef seriesDaoRef = new AppClassRef(new DaoProvider(this, 10));
    /**
     * Index 12 sits before 11 only in declaration order. Each getter reads its own named field, so
     * nothing depends on that order.
     */
    public final AppClassRef positionDaoLegacyRef = new AppClassRef(new DaoProvider(this, 12));
    /**
     * Index 11 is declared after 12 and 1 and 3 come last. Only the index matters, not the order
     * of declaration.
     */
    public final AppClassRef channelGroupDaoRef = new AppClassRef(new DaoProvider(this, 11));
    /**
     * From here the indices run 13 to 20 without gaps, then 1 and 3 close the list.
     */
    public final AppClassRef tvgChannelDaoRef = new AppClassRef(new DaoProvider(this, 13));
    public final AppClassRef assignmentDaoRef = new AppClassRef(new DaoProvider(this, 14));
    public final AppClassRef optionDaoRef = new AppClassRef(new DaoProvider(this, 15));
    public final AppClassRef movieDaoRef = new AppClassRef(new DaoProvider(this, 16));
    public final AppClassRef playlistDaoRef = new AppClassRef(new DaoProvider(this, 17));
    public final AppClassRef tvgSourceDaoRef = new AppClassRef(new DaoProvider(this, 18));
    public final AppClassRef reminderDaoRef = new AppClassRef(new DaoProvider(this, 19));
    public final AppClassRef recordingDaoRef = new AppClassRef(new DaoProvider(this, 20));
    /**
     * Index 1 belongs to historyDao, read by historyDao() further down.
     */
    public final AppClassRef historyDaoRef = new AppClassRef(new DaoProvider(this, 1));
    /**
     * Index 3, read by programDao(). This is the last of the 21 references.
     */
    public final AppClassRef programDaoRef = new AppClassRef(new DaoProvider(this, 3));

    /**
     * The list is a raw type. Callers get an empty ArrayList they may modify without affecting
     * later calls.
     */
    @Override
    public final List getAutoMigrations() {
        // There are no auto-migrations. A new empty list is returned on every call.
        return new ArrayList<>();
    }

    /**
     * Each call builds a new empty LinkedHashSet, the same as getAutoMigrations.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty because there are no auto-migrations that need specs.
        return new LinkedHashSet<>();
    }

    /**
     * Each call builds a new helper. It receives this database so the helper can reach it.
     */
    @Override
    public final OpenHelper createOpenHelper() {
        return new OpenHelperImpl(this);
    }

    /**
     * Both maps are built anew on each call, and the tracker gets the 25 table names as varargs.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Each *_fts table is paired with the table named after it. Every key and value here also
        // appears in the table list passed below.
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        // The key is the FTS table and the value is the table whose name it carries, so
        // channels_fts goes with channels.
        shadowTablesMap.put("channels_fts", "channels");
        shadowTablesMap.put("movies_fts", "movies");
        // Only channels, movies and series have an _fts partner here, and the varargs list
        // includes all six of these names.
        shadowTablesMap.put("series_fts", "series");
        // There are no views, so no view maps to any table.
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Only the tables listed here are tracked for invalidation. A new table has to be added
        // here to be observed.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "playlists", "channels", "channel_groups", "channel_group_links", "channels_fts", "tvg_sources", "tvg_channels", "channel_group_options", "channel_manual_positions", "channel_tvg_bindings", "playlist_tvg_source_assignments", "last_played_positions", "recordings", "reminders", "history_programs", "my_programs", "movie_categories", "movies", "movies_fts", "series_categories", "series", "series_fts", "episode_last_played_positions", "search_queries", "dummy");
    }

    /**
     * Returns a raw Map keyed by KClass. Every value is the same MigrationKind.EMPTY, so no DAO
     * here is given a converter entry of its own.
     */
    @Override
    public final Map getRequiredTypeConverters() {
        // Insertion order is kept. All 21 DAOs map to the same empty value, and each DAO appears
        // once, because a repeated key would overwrite the earlier entry.
        LinkedHashMap map = new LinkedHashMap<>();
        // The KClass is stored in a local only for the first put. Later keys are converted inline
        // or by putBoth.
        KClass channelDaoClass = KClasses.getKotlinClass(ChannelDao.class);
        // Hoisted once and passed into every put and putBoth below.
        MigrationKind noConverters = MigrationKind.EMPTY;
        map.put(channelDaoClass, noConverters);
        // Two entries so far, ChannelDao and BindingDao.
        map.put(KClasses.getKotlinClass(BindingDao.class), noConverters);
        // Registers both DAO classes with the same value.
        MapHelper.putBoth(PositionDao.class, map, noConverters, SearchDao.class, noConverters);
        // Each putBoth call adds two keys. After the earlier pair this makes six entries, and the
        // count grows by two per line.
        MapHelper.putBoth(CategoryDao.class, map, noConverters, ManualPositionDao.class, noConverters);
        MapHelper.putBoth(QueryDao.class, map, noConverters, SettingsDao.class, noConverters);
        MapHelper.putBoth(SeriesDao.class, map, noConverters, PositionDaoLegacy.class, noConverters);
        MapHelper.putBoth(ChannelGroupDao.class, map, noConverters, TvgChannelDao.class, noConverters);
        MapHelper.putBoth(AssignmentDao.class, map, noConverters, OptionDao.class, noConverters);
        MapHelper.putBoth(MovieDao.class, map, noConverters, PlaylistDao.class, noConverters);
        MapHelper.putBoth(TvgSourceDao.class, map, noConverters, ReminderDao.class, noConverters);
        // The ninth putBoth brings the map to twenty entries.
        MapHelper.putBoth(RecordingDao.class, map, noConverters, HistoryDao.class, noConverters);
        // ProgramDao takes the single leftover slot, making 21 entries to match the 21 getters.
        map.put(KClasses.getKotlinClass(ProgramDao.class), noConverters);
        return map;
    }

    /**
     * Rebuilt on every call, so changes a caller makes to the returned map never reach the copy
     * from getRequiredTypeConverters.
     */
    @Override
    public final Map getRequiredTypeConverterClasses() {
        // Holds the same entries as getRequiredTypeConverters. A DAO added to one map needs adding
        // to the other.
        LinkedHashMap map = new LinkedHashMap<>();
        KClass channelDaoClass = KClasses.getKotlinClass(ChannelDao.class);
        MigrationKind noConverters = MigrationKind.EMPTY;
        // Same first key as the other map. Keeping the put order identical keeps iteration order
        // identical too.
        map.put(channelDaoClass, noConverters);
        map.put(KClasses.getKotlinClass(BindingDao.class), noConverters);
        MapHelper.putBoth(PositionDao.class, map, noConverters, SearchDao.class, noConverters);
        MapHelper.putBoth(CategoryDao.class, map, noConverters, ManualPositionDao.class, noConverters);
        MapHelper.putBoth(QueryDao.class, map, noConverters, SettingsDao.class, noConverters);
        MapHelper.putBoth(SeriesDao.class, map, noConverters, PositionDaoLegacy.class, noConverters);
        MapHelper.putBoth(ChannelGroupDao.class, map, noConverters, TvgChannelDao.class, noConverters);
        MapHelper.putBoth(AssignmentDao.class, map, noConverters, OptionDao.class, noConverters);
        MapHelper.putBoth(MovieDao.class, map, noConverters, PlaylistDao.class, noConverters);
        MapHelper.putBoth(TvgSourceDao.class, map, noConverters, ReminderDao.class, noConverters);
        MapHelper.putBoth(RecordingDao.class, map, noConverters, HistoryDao.class, noConverters);
        // Ends on ProgramDao, as the other map does, for the same total of 21 entries.
        map.put(KClasses.getKotlinClass(ProgramDao.class), noConverters);
        return map;
    }

    /**
     * The cast succeeds only while channelDaoRef's provider index builds a ChannelDao. The same
     * rule holds for every getter below.
     */
    @Override
    public final ChannelDao channelDao() {
        // Index 0, the first field declared.
        return (ChannelDao)this.channelDaoRef.getValue();
    }

    @Override
    public final PlaylistDao playlistDao() {
        // playlistDaoRef uses index 17.
        return (PlaylistDao)this.playlistDaoRef.getValue();
    }

    @Override
    public final ChannelGroupDao channelGroupDao() {
        // channelGroupDaoRef uses index 11.
        return (ChannelGroupDao)this.channelGroupDaoRef.getValue();
    }

    @Override
    public final MovieDao movieDao() {
        // movieDaoRef uses index 16.
        return (MovieDao)this.movieDaoRef.getValue();
    }

    @Override
    public final SeriesDao seriesDao() {
        // seriesDaoRef uses index 10.
        return (SeriesDao)this.seriesDaoRef.getValue();
    }

    @Override
    public final RecordingDao recordingDao() {
        // recordingDaoRef uses index 20, the highest index in use.
        return (RecordingDao)this.recordingDaoRef.getValue();
    }

    @Override
    public final ReminderDao reminderDao() {
        // reminderDaoRef uses index 19.
        return (ReminderDao)this.reminderDaoRef.getValue();
    }

    @Override
    public final HistoryDao historyDao() {
        return (HistoryDao)this.historyDaoRef.getValue();
    }

    @Override
    public final SearchDao searchDao() {
        // searchDaoRef uses index 5.
        return (SearchDao)this.searchDaoRef.getValue();
    }

    @Override
    public final TvgSourceDao tvgSourceDao() {
        // tvgSourceDaoRef uses index 18.
        return (TvgSourceDao)this.tvgSourceDaoRef.getValue();
    }

    @Override
    public final PositionDao positionDao() {
        // positionDaoRef uses index 4. This getter is separate from positionDaoLegacy(), which
        // reads index 12.
        return (PositionDao)this.positionDaoRef.getValue();
    }

    @Override
    public final TvgChannelDao tvgChannelDao() {
        // tvgChannelDaoRef uses index 13.
        return (TvgChannelDao)this.tvgChannelDaoRef.getValue();
    }

    @Override
    public final ProgramDao programDao() {
        return (ProgramDao)this.programDaoRef.getValue();
    }

    @Override
    public final SettingsDao settingsDao() {
        // settingsDaoRef uses index 9.
        return (SettingsDao)this.settingsDaoRef.getValue();
    }

    @Override
    public final CategoryDao categoryDao() {
        // categoryDaoRef uses index 6.
        return (CategoryDao)this.categoryDaoRef.getValue();
    }

    @Override
    public final BindingDao bindingDao() {
        // bindingDaoRef uses index 2.
        return (BindingDao)this.bindingDaoRef.getValue();
    }

    @Override
    public final AssignmentDao assignmentDao() {
        // assignmentDaoRef uses index 14.
        return (AssignmentDao)this.assignmentDaoRef.getValue();
    }

    @Override
    public final PositionDaoLegacy positionDaoLegacy() {
        // Reads index 12, not positionDaoRef's index 4. Confusing the two fields makes the cast
        // fail.
        return (PositionDaoLegacy)this.positionDaoLegacyRef.getValue();
    }

    @Override
    public final OptionDao optionDao() {
        // optionDaoRef uses index 15.
        return (OptionDao)this.optionDaoRef.getValue();
    }

    @Override
    public final ManualPositionDao manualPositionDao() {
        // manualPositionDaoRef uses index 7.
        return (ManualPositionDao)this.manualPositionDaoRef.getValue();
    }

    @Override
    public final QueryDao queryDao() {
        // queryDaoRef uses index 8. This is the last of the 21 getters, one per field.
        return (QueryDao)this.queryDaoRef.getValue();
    }
}
