/*
 * Adapts a ResultCollector to ResultFunction: apply hands the stored Pair and the incoming
 * TaskResult to collect, then returns that same result to the caller.
 */
package unnamed;

import android.util.Pair;

/* PairForwarder.java */
public final class PairForwarder implements ResultFunction {
    public final ResultCollector collector;
    public final Pair argPair;

    public PairForwarder(ResultCollector collector, Pair pair) {
        this.collector = collector;
        argPair = pair;
    }

    @Override
    public final Object apply(TaskResult result) {
        collector.collect(argPair, result);
        return result;
    }
}
