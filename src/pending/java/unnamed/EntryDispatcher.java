package unnamed;

import java.util.Map;

/* EntryDispatcher.java */
public final class EntryDispatcher implements Runnable {
    public final Map.Entry entry;
    public final CompleteResult event;
    /**
     * The entry's key must be a ResultCallback, or this throws ClassCastException. The entry's
     * value is never read.
     */
    @Override
    public void run() {
        ((ResultCallback) entry.getKey()).onComplete(event);
    }
    public EntryDispatcher(Map.Entry entry, CompleteResult event) {
        this.entry = entry;
        this.event = event;
    }
}
