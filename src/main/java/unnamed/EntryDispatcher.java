package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import java.util.Map;

/* EntryDispatcher.java */
public final class EntryDispatcher implements Runnable {
    public final Map.Entry entry;
    public final Event event;
    /**
     * The entry's key must be an EventHandler, or this throws ClassCastException. The entry's
     * value is never read.
     */
    @Override
    public void run() {
        ((EventHandler) entry.getKey()).handle(event);
    }
    public EntryDispatcher(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }
}
