/*
 * A Room DAO implementation whose insertion adapter writes WorkName rows with INSERT OR IGNORE. A
 * row that conflicts with an existing constraint is skipped rather than raising an error.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkNameDaoImpl implements WorkNameDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfWorkName;

  public WorkNameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkName = new EntityInsertionAdapter<WorkName>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `WorkName`(`name`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkName value) {
        // A null field binds SQL NULL. Indexes 1 and 2 must follow the name and work_spec_id
        // column order in createQuery.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.workSpecId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.workSpecId);
        }
      }
    };
  }
}
