package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter provides a type-safe {@link
 * #insert(Object)}
 * method that allows inserting an entity into the database instance.
 *
 * @param <T> The class corresponding to the rows of this table.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
  /**
   * Creates an InsertionAdapter that can insert the entity type T into the given database.
   *
   * @param database The database to insert into.
   */
  public EntityInsertionAdapter(@NonNull RoomDatabase database) {
    super(database);
  }

  /**
   * Binds the entity into the provided statement.
   *
   * @param statement The SQLite statement that should be bound
   * @param entity    The entity of which properties should be published into the statement
   */
  public abstract void bind(SupportSQLiteStatement statement, T entity);

  /**
   * Saves an instance into the database.
   *
   * @param entity The entity to insert into the database
   */
  public final void insert(T entity) {
    // One statement is acquired per call and released in finally, even if bind or executeInsert
    // throws.
    final SupportSQLiteStatement stmt = acquire();
    try {
      bind(stmt, entity);
      stmt.executeInsert();
    } finally {
      release(stmt);
    }
  }

  /**
   * Saves an instance into the database and returns the row ID of the newly inserted data.
   *
   * @param entity The entity to insert into the database
   * @return The result of the insert
   */
  public final long insertAndReturnId(T entity) {
    final SupportSQLiteStatement stmt = acquire();
    try {
      bind(stmt, entity);
      return stmt.executeInsert();
    } finally {
      release(stmt);
    }
  }

  /**
   * Saves a list of instances into the database.
   *
   * @param entities A list of entities to insert into the database
   */
  public final void insert(Iterable<? extends T> entities) {
    final SupportSQLiteStatement stmt = acquire();
    try {
      // A single statement is rebound for each entity. Nothing here opens a transaction, so a
      // failure midway leaves earlier rows inserted. An empty iterable inserts nothing.
      for (T entity : entities) {
        bind(stmt, entity);
        stmt.executeInsert();
      }
    } finally {
      release(stmt);
    }
  }

  /**
   * Saves a list of instances into the database and returns the row IDs of the newly inserted
   * data as a List.
   *
   * @param entities A list of entities to insert into the database
   * @return The results of the inserts
   */
  public final List<Long> insertAndReturnIdsList(Collection<? extends T> entities) {
    final SupportSQLiteStatement stmt = acquire();
    try {
      int i = 0;
      // Pre-sized to the collection. Ids follow iteration order; for example, three entities give
      // a list of three ids.
      List<Long> result = new ArrayList<>(entities.size());
      for (T entity : entities) {
        bind(stmt, entity);
        long insertId = stmt.executeInsert();
        // i always equals the current size, so add(i, id) appends.
        result.add(i++, insertId);
      }
      return result;
    } finally {
      release(stmt);
    }
  }
}
