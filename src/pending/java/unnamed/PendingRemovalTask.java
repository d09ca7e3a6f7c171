/*
 * Runnable that cancels each animation in a shared pending list on its AnimationHost, empties the
 * list, then removes it from the host's pendingTasks. Clearing first means any other holder of the
 * same list sees it empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class PendingRemovalTask implements Runnable {
    public final AnimationHost owner;

    public final ArrayList pending;

    public PendingRemovalTask(AnimationHost host, ArrayList list) {
        this.owner = host;
        this.pending = list;
    }

    @Override
    public void run() {
        Iterator it = this.pending.iterator();
        while (it.hasNext()) {
            this.owner.cancelAnimation((AnimationHost.Animation) it.next());
        }
        this.pending.clear();
        this.owner.pendingTasks.remove(this.pending);
    }
}
