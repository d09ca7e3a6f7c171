/*
 * Declares a separate Room database that exposes only a programs DAO, with its own static lock and
 * a volatile instance field that starts as null.
 */
package ar.zalvilin.core.data.database;

import androidx.room.RoomDatabase;
import unnamed.ProgramsDao;
import unnamed.ProgramsLock;

public abstract class TvgProgramsDatabase extends RoomDatabase {
    public static final ProgramsLock lock = new ProgramsLock(12);
    public static volatile TvgProgramsDatabase instance = null;

    public abstract ProgramsDao programDao();
}
