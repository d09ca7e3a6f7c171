/*
 * Holds a Source and a timestamp, both final, for use as FileStore.Options.
 */
package unnamed;

public class TimedSource implements FileStore.Options {
    public final long timestamp;

    public interface Source {
    }

    public TimedSource(Source s, long j) {
        this.timestamp = j;
        this.source = s;
    }

    public final Source source;
}
