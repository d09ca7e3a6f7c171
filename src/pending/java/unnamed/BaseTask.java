package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Subclasses do their work against a database in migrate; first and second are fixed at
 * construction.
 */
public abstract class BaseTask extends Migration {
    public final int first;
    public final int second;

    public BaseTask(int first, int second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }

    public abstract void migrate(SupportSQLiteDatabase database);
}
