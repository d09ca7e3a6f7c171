/*
 * Callable that runs a database query through the owner's helper, so the query can go to an
 * executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
  public final AppController owner;
  public final String table;
  public final String where;
  public final String args;

  public QueryTask(AppController owner, String table, String where, String args) {
    this.owner = owner;
    this.table = table;
    this.where = where;
    this.args = args;
  }

  @Override
  public final Object call() {
    // prepare() must run before getDatabase(), since the query depends on it.
    this.owner.helper.prepare();
    return this.owner.helper.getDatabase().query(this.table, this.where, this.args);
  }
}
