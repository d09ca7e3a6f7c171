/*
 * Reuses instances of a type that subclasses create. acquire takes a pooled instance, or calls
 * create when the queue is empty, and release returns an instance to the queue.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends Releasable> {
    public final Queue<T> pool = BitmapUtil.createQueue(20);

    // Keeps at most 20 instances; extra ones are dropped
    public void release(T t) {
        if (pool.size() < 20) {
            pool.offer(t);
        }
    }

    public T acquire() {
        // poll yields null on an empty queue, which triggers a fresh create.
        T t = pool.poll();
        if(t == null){
            return create();
        }
        return t;
    }

    public abstract T create();
}
