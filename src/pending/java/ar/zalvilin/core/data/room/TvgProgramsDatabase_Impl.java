/*
 * Room database implementation for a tvg_programs table. Each row holds a channel id, start and
 * stop times in epoch seconds, a title and a description. An FTS4 full-text table over title and
 * desc takes its content from tvg_programs. createOpenHelper wires in a delegate that creates,
 * drops, validates and migrates the schema at version 2. createInvalidationTracker registers both
 * tables so that observers learn of changes, and getProgramDao lazily builds one DAO bound to this
 * database.
 */
package ar.zalvilin.core.data.room;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.FrameworkSQLiteDatabase;
import unnamed.TvgProgramDao;
import unnamed.TvgProgramDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class TvgProgramsDatabase_Impl extends TvgProgramsDatabase {

    /**
     * Volatile so that the unlocked first read in getProgramDao sees a DAO fully published by
     * another thread.
     */
    public volatile TvgProgramDao programDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(1);
        hashMap.put("tvg_programs_fts", "tvg_programs");
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "tvg_programs", "tvg_programs_fts");
    }

    @Override
    public TvgProgramDao getProgramDao() {
        TvgProgramDao dao;
        // Double-checked locking: the fast path returns an existing DAO without taking the lock,
        // and the re-check inside the lock keeps two threads from each building one.
        if (this.programDao != null) {
            return this.programDao;
        }
        synchronized (this) {
            if (this.programDao == null) {
                this.programDao = new TvgProgramDao_Impl(this);
            }
            dao = this.programDao;
        }
        return dao;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings passed after the delegate are what Room compares against an
        // existing file to tell whether that file was made with this schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(
                configuration,
                new RoomOpenHelper.Delegate(2) {

                    @Override
                    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                        ((FrameworkSQLiteDatabase) supportSQLiteDatabase).mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `tvg_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `start_epoch_seconds` INTEGER NOT NULL, `stop_epoch_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `title_length` INTEGER, `desc_length` INTEGER)");
                        // Order matters: tvg_programs must exist before its index and before the
                        // triggers that are attached to it.
                        FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
                        frameworkDatabase.mDelegate.execSQL("CREATE INDEX IF NOT EXISTS `index_tvg_programs_tvg_channel_id` ON `tvg_programs` (`tvg_channel_id`)");
                        // With content=tvg_programs, the FTS table stores only its index and reads
                        // title and desc from tvg_programs by rowid, so the triggers below are
                        // what keep the two tables in step.
                        frameworkDatabase.mDelegate.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` USING FTS4(`title` TEXT NOT NULL, `desc` TEXT NOT NULL, tokenize=unicode61, content=`tvg_programs`)");
                        // The BEFORE triggers remove the old index entry while OLD still holds the
                        // indexed text, and the AFTER triggers add the new text under the same
                        // rowid as docid. Example: updating row 5's title deletes docid 5 and then
                        // inserts docid 5 with the new title and desc.
                        frameworkDatabase.mDelegate.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_UPDATE BEFORE UPDATE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END");
                        frameworkDatabase.mDelegate.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_DELETE BEFORE DELETE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END");
                        frameworkDatabase.mDelegate.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_UPDATE AFTER UPDATE ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END");
                        frameworkDatabase.mDelegate.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_INSERT AFTER INSERT ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END");
                        // room_master_table keeps one row, with id 42, holding the schema identity
                        // hash; Room compares that hash with the expected one when the file is
                        // opened later.
                        frameworkDatabase.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        frameworkDatabase.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97b8ae61511d34ae189da8a3a7bd75a1')");
                    }

                    // Drops tvg_programs and then tvg_programs_fts; IF EXISTS lets this run on a
                    // file that was only partly built.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                        ((FrameworkSQLiteDatabase) supportSQLiteDatabase).mDelegate.execSQL("DROP TABLE IF EXISTS `tvg_programs`");
                        ((FrameworkSQLiteDatabase) supportSQLiteDatabase).mDelegate.execSQL("DROP TABLE IF EXISTS `tvg_programs_fts`");
                        if (TvgProgramsDatabase_Impl.this.mCallbacks != null) {
                            int size = TvgProgramsDatabase_Impl.this.mCallbacks.size();
                            // Fails on a null callback
                            for (int i = 0; i < size; i++) {
                                if ((RoomDatabase.Callback) TvgProgramsDatabase_Impl.this.mCallbacks.get(i) == null) {
                                    throw null;
                                }
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                        if (TvgProgramsDatabase_Impl.this.mCallbacks != null) {
                            int size = TvgProgramsDatabase_Impl.this.mCallbacks.size();
                            // Fails on a null callback
                            for (int i = 0; i < size; i++) {
                                if ((RoomDatabase.Callback) TvgProgramsDatabase_Impl.this.mCallbacks.get(i) == null) {
                                    throw null;
                                }
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                        int size;
                        // mDatabase is set and the invalidation tracker is initialised on this
                        // connection before the registered callbacks' onOpen methods run in list
                        // order.
                        TvgProgramsDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                        TvgProgramsDatabase_Impl.this.mInvalidationTracker.internalInit(supportSQLiteDatabase);
                        if (TvgProgramsDatabase_Impl.this.mCallbacks != null) {
                            size = TvgProgramsDatabase_Impl.this.mCallbacks.size();
                            for (int i = 0; i < size; i++) {
                                ((RoomDatabase.Callback) TvgProgramsDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                            }
                        }
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                        // Recreates the FTS content sync triggers
                        ((FrameworkSQLiteDatabase) supportSQLiteDatabase).mDelegate.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_UPDATE BEFORE UPDATE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END");
                        // These are the same four trigger statements as in createAllTables, so a
                        // change to a trigger must be made in both places.
                        FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
                        frameworkDatabase.mDelegate.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_BEFORE_DELETE BEFORE DELETE ON `tvg_programs` BEGIN DELETE FROM `tvg_programs_fts` WHERE `docid`=OLD.`rowid`; END");
                        frameworkDatabase.mDelegate.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_UPDATE AFTER UPDATE ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END");
                        frameworkDatabase.mDelegate.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_tvg_programs_fts_AFTER_INSERT AFTER INSERT ON `tvg_programs` BEGIN INSERT INTO `tvg_programs_fts`(`docid`, `title`, `desc`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`desc`); END");
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                        // Removes the sync triggers so that migration statements on tvg_programs
                        // run without them; onPostMigrate creates them again afterwards.
                        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                        // Each expected column gives its name, SQL type, not-null flag,
                        // primary-key position (1 for id, 0 for the rest) and default value
                        // (none); only title_length and desc_length are nullable.
                        HashMap hashMap = new HashMap(8);
                        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        hashMap.put("tvg_channel_id", new TableInfo.Column("tvg_channel_id", "INTEGER", true, 0, null, 1));
                        hashMap.put("start_epoch_seconds", new TableInfo.Column("start_epoch_seconds", "INTEGER", true, 0, null, 1));
                        hashMap.put("stop_epoch_seconds", new TableInfo.Column("stop_epoch_seconds", "INTEGER", true, 0, null, 1));
                        hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        hashMap.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                        hashMap.put("title_length", new TableInfo.Column("title_length", "INTEGER", false, 0, null, 1));
                        hashMap.put("desc_length", new TableInfo.Column("desc_length", "INTEGER", false, 0, null, 1));
                        // No foreign keys are expected, and there is exactly one non-unique index,
                        // on tvg_channel_id.
                        HashSet hashSet = new HashSet(0);
                        HashSet hashSet2 = new HashSet(1);
                        hashSet2.add(new TableInfo.Index("index_tvg_programs_tvg_channel_id", false, Arrays.asList(new String[]{"tvg_channel_id"})));
                        TableInfo expectedTable = new TableInfo("tvg_programs", hashMap, hashSet, hashSet2);
                        // TableInfo.read reads the live schema; any difference fails validation
                        // with both descriptions in the message, before the FTS table is checked
                        // at all.
                        TableInfo foundTable = TableInfo.read(supportSQLiteDatabase, "tvg_programs");
                        if (!expectedTable.equals(foundTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "tvg_programs(ar.zalvilin.core.data.room.entities.TvgProgram).\n Expected:\n" + expectedTable + "\n Found:\n" + foundTable);
                        }
                        HashSet hashSet3 = new HashSet(2);
                        hashSet3.add("title");
                        hashSet3.add("desc");
                        // The expected FTS value is built from this column set and creation SQL,
                        // so this SQL has to be kept in line with the statement in
                        // createAllTables.
                        FtsTableInfo expectedFts = new FtsTableInfo("tvg_programs_fts", hashSet3, "CREATE VIRTUAL TABLE IF NOT EXISTS `tvg_programs_fts` USING FTS4(`title` TEXT NOT NULL, `desc` TEXT NOT NULL, tokenize=unicode61, content=`tvg_programs`)");
                        FtsTableInfo foundFts = FtsTableInfo.read(supportSQLiteDatabase, "tvg_programs_fts");
                        if (expectedFts.equals(foundFts)) {
                            // The schema is valid only when both the table and the FTS table
                            // match.
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                        return new RoomOpenHelper.ValidationResult(false, "tvg_programs_fts(ar.zalvilin.core.data.room.entities.TvgProgramFts).\n Expected:\n" + expectedFts + "\n Found:\n" + foundFts);
                    }
                },
                "97b8ae61511d34ae189da8a3a7bd75a1",
                "7e174dfd014354758be1526acaedd013");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context throws here, before the configured factory is asked for any SQLite
        // helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper);
        // The configured factory creates the real helper, with RoomOpenHelper as its callback, so
        // the delegate's create, migrate, validate and open steps run when the database is opened.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }
}
