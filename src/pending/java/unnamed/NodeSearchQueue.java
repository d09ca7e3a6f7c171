/*
 * Task queue built on a chain of cores, each packing its indexes and a frozen bit into one long
 * state that this code changes by compare-and-set. removeFirst reads that state, takes at most one
 * task, and returns null when the queue is empty, the head is a placeholder or the mode differs.
 */
package unnamed;

public class NodeSearchQueue extends TaskQueue<Task> {
    public NodeSearchQueue() {
        super(false);
    }

    // Removes the head task only if it has the given mode; moves on to the next core when this one is frozen.
    public final Task removeFirst(TaskMode mode) {
        if (mode == null) {
            Intrinsics.throwParameterIsNullNPE("mode");
            throw null;
        }
        while (true) {
            TaskQueueCore core = (TaskQueueCore) this._cur$internal;
            Object element;
            while (true) {
                long state = core._state$internal;
                // Bit 60 marks the core as frozen; in that case nothing is removed here, and the
                // outer loop moves _cur$internal on.
                if ((0x1000000000000000L & state) != 0L) {
                    element = TaskQueueCore.REMOVE_FROZEN;
                    break;
                }
                TaskQueueCore.Companion companion = TaskQueueCore.COMPANION;
                boolean modeMatches = false;
                // Bits 0 to 29 hold head and bits 30 to 59 the other index; when the masked slots
                // are equal there is nothing to take. Example: head 5, other 9 and mask 7 give
                // slots 5 and 1, so slot 5 is read.
                int head = (int) ((0x3fffffffL & state) >> 0);
                int mask = core.mask;
                if (((int) ((0xfffffffc0000000L & state) >> 30) & mask) != (head & mask)) {
                    element = core.array.get(mask & head);
                    if (element == null) {
                        // With several consumers an empty slot restarts the read from a fresh
                        // state, while a single consumer gets null.
                        if (!core.singleConsumer) {
                            continue;
                        }
                    } else if (!(element instanceof TaskQueueCore.Placeholder)) {
                        if (((Task) element).getMode() == mode) {
                            modeMatches = true;
                        }
                        if (modeMatches) {
                            int newHead = head + 1 & 0x3fffffff;
                            // When the compare-and-set fails, several consumers retry from the
                            // start, while a single consumer finishes through removeSlowPath until
                            // it returns null.
                            if (!TaskQueueCore.STATE_UPDATER.compareAndSet(core, state, TaskQueueCore.COMPANION.updateHead(state, newHead))) {
                                if (!core.singleConsumer) {
                                    continue;
                                }
                                TaskQueueCore current = core;
                                do {
                                    current = TaskQueueCore.removeSlowPath(current, head, newHead);
                                } while (current != null);
                            } else {
                                core.array.set(core.mask & head, null);
                            }
                            break;
                        }
                    }
                }
                element = null;
                break;
            }
            if (element != TaskQueueCore.REMOVE_FROZEN) {
                return (Task) element;
            }
            TaskQueue.curUpdater.compareAndSet(this, core, core.next());
        }
    }
}
