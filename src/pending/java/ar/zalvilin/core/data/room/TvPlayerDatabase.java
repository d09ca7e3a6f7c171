package ar.zalvilin.core.data.room;

import unnamed.Dao1;
import unnamed.Dao2;
import unnamed.Dao3;
import unnamed.Dao4;
import unnamed.Dao5;
import unnamed.Dao6;
import unnamed.Dao7;
import unnamed.Dao8;
import unnamed.Dao9;
import unnamed.DefaultConstructorMarker;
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

   public  abstract Dao1 getDao1();
   public abstract Dao2 getDao2();
   public abstract Dao3 getDao3();
   public abstract Dao4 getDao4();
   public  abstract Dao5 getDao5();
   public  abstract Dao6 getDao6();
   public  abstract Dao7 getDao7();
   public abstract Dao8 getDao8();
   public  abstract Dao9 getDao9();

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
