/*
 * Room migration that runs one SQL statement, taken from WorkDatabase.ސ(), inside a transaction on
 * the framework database behind db.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WorkDatabaseMigration extends RoomDatabase.Migration {
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        ((FrameworkSqliteDatabase) db).delegate.beginTransaction();
        try {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the change back.
            String SQL_5 = WorkDatabase.ސ();
            ((FrameworkSqliteDatabase) db).delegate.execSQL(SQL_5);
            ((FrameworkSqliteDatabase) db).delegate.setTransactionSuccessful();
        } finally {
            ((FrameworkSqliteDatabase) db).delegate.endTransaction();
        }
    }
}
