/*
 * Room database that gives the app one shared TvPlayer.db handle and the DAOs that reach its
 * tables. getInstance builds the handle lazily under a lock on the companion object. The companion
 * can also read or replace the stored reference directly. Room supplies the generated subclass
 * that implements each abstract DAO getter.
 */
package ar.zalvilin.core.data.room;

import unnamed.ChannelDao;
import unnamed.ChannelGroupOptionsDao;
import unnamed.ChannelManualPositionDao;
import unnamed.TvgBindingDao;
import unnamed.PlaybackPositionDao;
import unnamed.PlaylistDao;
import unnamed.RecordingDao;
import unnamed.ReminderDao;
import unnamed.ChannelTvgBindingDao;
import unnamed.TvgProgramDao;
import unnamed.TvgSourceDao;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import unnamed.Migrations;

public abstract class TvPlayerDatabase extends RoomDatabase {
   /**
    * The companion is also the monitor that getInstance locks on, so any other code synchronizing
    * on it waits behind database creation.
    */
   public static final TvPlayerDatabase.Companion companion = new TvPlayerDatabase.Companion((DefaultConstructorMarker)null);
   /**
    * Volatile, so a value stored through setInstance is visible to threads reading getInstance.
    * Only getInstance(Context) creates it; otherwise it stays null until set.
    */
   public static volatile TvPlayerDatabase instance;

   /** The app's database, opened on first use from TvPlayer.db with every migration up to 22. */
   public static TvPlayerDatabase getInstance(Context context) {
      // Double-checked: the outer test skips the lock once the database exists. The inner test
      // stops a thread that was waiting on the lock from building a second database. Only the
      // first building call uses its context, and later calls ignore theirs.
      if (instance == null) {
         synchronized (companion) {
            if (instance == null) {
               // Room chains these migrations when it opens an older file. If a stored version has
               // no path to the current schema, Room fails when opening the database rather than
               // dropping the data.
               instance = Room.databaseBuilder(context, TvPlayerDatabase.class, "TvPlayer.db")
                     .addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                           Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                           Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                           Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                           Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                           Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19,
                           Migrations.MIGRATION_19_20, Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22)
                     .build();
            }
         }
      }
      return instance;
   }

   /**
    * Queues task on the database's query executor, to run after the calls already queued there;
    * the caller goes on without waiting for it.
    */
   public void addPostOpenTask(Runnable task) {
      getQueryExecutor().execute(task);
   }

   /**
    * These getters are implemented by the subclass Room generates for this database.
    */
   public  abstract ChannelDao getChannelDao();
   public abstract ChannelGroupOptionsDao getChannelGroupOptionsDao();
   public abstract ChannelManualPositionDao getChannelManualPositionDao();
   public abstract TvgBindingDao getTvgBindingDao();
   public  abstract PlaybackPositionDao getPlaybackPositionDao();
   public  abstract PlaylistDao getPlaylistDao();
   public abstract RecordingDao recordingDao();
   public abstract ReminderDao reminderDao();
   public  abstract ChannelTvgBindingDao getChannelTvgBindingDao();
   public abstract TvgProgramDao getTvgProgramDao();
   public  abstract TvgSourceDao getTvgSourceDao();

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      public final TvPlayerDatabase getInstance() {
         return TvPlayerDatabase.instance;
      }

      /**
       * Replaces the shared reference without taking the lock. A later getInstance(Context)
       * returns the stored value, or builds a new database if null was stored.
       */
      public final void setInstance(TvPlayerDatabase instance) {
         TvPlayerDatabase.instance = instance;
      }
   }
}
