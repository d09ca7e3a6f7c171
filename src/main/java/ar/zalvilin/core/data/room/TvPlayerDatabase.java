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
import androidx.room.RoomDatabase;

/**
 * Abstract: the DAO getters are implemented by a concrete subclass.
 */
public abstract class TvPlayerDatabase extends RoomDatabase {
   public static final TvPlayerDatabase.Companion companion = new TvPlayerDatabase.Companion((DefaultConstructorMarker)null);
   /**
    * Volatile, so a value stored through setInstance is visible to threads reading getInstance.
    * Nothing here creates the instance or locks, and it stays null until set.
    */
   public static volatile TvPlayerDatabase instance;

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

      public final void setInstance(TvPlayerDatabase instance) {
         TvPlayerDatabase.instance = instance;
      }
   }
}
