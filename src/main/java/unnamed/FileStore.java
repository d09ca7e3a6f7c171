/*
 * Declares a contract that returns a File for a DigestUpdatable key, accepts a key with a
 * Callback, and can be cleared.
 */
package unnamed;

import java.io.File;

public interface FileStore {
    interface Options {
    }

    interface Callback {
    }

    File get(DigestUpdatable manifestFile);

    void put(DigestUpdatable manifestFile, Callback callback);

    void clear();
}
