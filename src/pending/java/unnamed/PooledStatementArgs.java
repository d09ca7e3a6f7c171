/*
 * Records bound SQL arguments for one query and replays them onto a SupportSQLiteProgram, with
 * instances pooled by capacity in a shared TreeMap guarded by locking on the map. obtain reuses
 * the smallest pooled instance with enough capacity, or builds a new one, and sets its SQL and
 * argument count; callers bind values by 1-based index, pass it on as a query, then call recycle.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A re-usable class to help cover bind methods from {@link SupportSQLiteProgram} into a {@link SupportSQLiteQuery},
 * can buffer and reuse previous binds.
 */
public class PooledStatementArgs implements SupportSQLiteQuery, SupportSQLiteProgram {
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;
    /**
     * Per-index type codes: 0 is never bound and skipped by bindTo, 1 null, 2 long, 3 double, 4
     * string, 5 blob; recycle does not reset them, so codes from an earlier use stay until
     * overwritten.
     */
    public final int[] types;
    public final int capacity;
    public volatile String sql;
    public int argCount;
    public static final TreeMap<Integer, PooledStatementArgs> pool = new TreeMap<>();

    public static PooledStatementArgs obtain (final String queryString, final int argCount) {
        synchronized (pool) {
            // Takes the smallest capacity at or above argCount; e.g. with pooled capacities 2, 5
            // and 9, a request for 4 gets the 5, and a request for 10 gets none.
            final Map.Entry<Integer, PooledStatementArgs> entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                final PooledStatementArgs poolArgs = entry.getValue();
                poolArgs.sql = queryString;
                poolArgs.argCount = argCount;
                return poolArgs;
            }
        }

        final PooledStatementArgs poolArgs = new PooledStatementArgs(argCount);
        poolArgs.sql = queryString;
        poolArgs.argCount = argCount;
        return poolArgs;
    }

    public void recycle () {
        synchronized (pool) {

            // Capacity is the key, so recycling a second instance of the same capacity replaces
            // the first one in the map.
            pool.put(capacity, this);

            // Past 15 entries the pool is cut to 10 by dropping the largest capacities; e.g. 16
            // entries lose their 6 biggest.
            if (pool.size() > 15) {
                int x = pool.size() - 10;
                Iterator<Integer> iterator = pool.descendingKeySet().iterator();

                while (x-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }

    public PooledStatementArgs(int argCount) {
        capacity = argCount;
        // Each array has argCount + 1 slots because bind indexes start at 1 and slot 0 stays
        // unused.
        types = new int[argCount + 1];
        longValues = new long[argCount + 1];
        doubleValues = new double[argCount + 1];
        stringValues = new String[argCount + 1];
        blobValues = new byte[argCount + 1][];
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        // Only indexes 1 through argCount are replayed, so a larger pooled instance ignores its
        // extra slots.
        for (int index = 1; index <= argCount; index++) {
            switch (types[index]) {
                case 1: {
                    program.bindNull(index);
                    break;
                }
                case 2: {
                    program.bindLong(index, longValues[index]);
                    break;
                }
                case 3: {
                    program.bindDouble(index, doubleValues[index]);
                    break;
                }
                case 4: {
                    program.bindString(index, stringValues[index]);
                    break;
                }
                case 5: {
                    program.bindBlob(index, blobValues[index]);
                    break;
                }
            }
        }
    }

    @Override
    public void bindNull(int index) {
        types[index] = 1;
    }

    @Override
    public void bindLong(int index, long value) {
        types[index] = 2;
        longValues[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = 3;
        doubleValues[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        types[index] = 4;
        stringValues[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobValues[index] = value;
    }

    @Override
    public void close() {

    }
}
