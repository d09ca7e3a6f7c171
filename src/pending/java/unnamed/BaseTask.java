package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Subclasses do their work against a database in execute; first and second are fixed at
 * construction.
 */
public abstract class BaseTask {
    public final int first;
    public final int second;

    public BaseTask(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public abstract void execute(SupportSQLiteDatabase database);
}
