/*
 * Runs each write, flush and close of a wrapped sink between timeout.enter and an exit call. A
 * write is split into rounds, each with its own enter and exit, and every throwable leaves through
 * sneakyThrow, so checked exceptions pass without being declared.
 */
package unnamed;

import java.io.IOException;

public final class TimeoutSink implements Sink {
    public final Sink sink;
    public final AsyncTimeout timeout;

    public TimeoutSink(AsyncTimeout timeout, Sink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            if (source == null) {
                Intrinsics.throwParameterIsNullNPE("source");
                throw null;
            }
            CharUtils.checkOffsetAndCount(source.size, 0L, byteCount);
            while (true) {
                long toWrite = 0L;
                if (byteCount <= 0L) {
                    return;
                }
                // Each round restarts at source.head, so counting starts from what the previous
                // write left in the buffer.
                Segment segment = source.head;
                if (segment == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                while (true) {
                    // write at most 64 KiB per timed call, ending on a segment boundary
                    if (toWrite < 65536) {
                        // Segment sizes are summed until the total reaches 65536 or covers
                        // byteCount; with 8192-byte segments and a byteCount of 100000, the rounds
                        // are 65536 and then 34464.
                        toWrite += (long) (segment.limit - segment.pos);
                        if (toWrite < byteCount) {
                            segment = segment.next;
                            if (segment == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            continue;
                        }
                        // The last round is cut to exactly the remaining byteCount, since the
                        // summed segments may hold more.
                        toWrite = byteCount;
                    }
                    this.timeout.enter();
                    try {
                        try {
                            // lets the IOException handler compile; the wrapped sink does not declare it
                            if (false) {
                                throw (IOException) null;
                            }
                            // An IOException from the wrapped sink goes through exitWithError and
                            // is thrown; any throwable here, that one included, also passes
                            // through exit(false) before leaving.
                            this.sink.write(source, toWrite);
                        } catch (IOException e) {
                            throw this.timeout.exitWithError(e);
                        }
                    } catch (Throwable th) {
                        this.timeout.exit(false);
                        throw th;
                    }
                    // byteCount shrinks only after a write has returned, and exit(true) is called
                    // once per such round.
                    byteCount -= toWrite;
                    this.timeout.exit(true);
                    break;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void flush() {
        try {
            // Same enter, call and exit pattern as a write round, applied once to the wrapped
            // sink's flush.
            this.timeout.enter();
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    this.sink.flush();
                } catch (IOException e) {
                    throw this.timeout.exitWithError(e);
                }
            } catch (Throwable th) {
                this.timeout.exit(false);
                throw th;
            }
            this.timeout.exit(true);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Timeout getSource() {
        return this.timeout;
    }

    @Override
    public String toString() {
        // Yields the prefix text from ResourceUtils.of, then the wrapped sink's string form and a
        // closing parenthesis.
        StringBuilder builder = ResourceUtils.of("AsyncTimeout.sink(");
        builder.append(this.sink);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void close() {
        try {
            // Close follows the flush pattern exactly: exit(false) on any throwable and exit(true)
            // on success.
            this.timeout.enter();
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    this.sink.close();
                } catch (IOException e) {
                    throw this.timeout.exitWithError(e);
                }
            } catch (Throwable th) {
                this.timeout.exit(false);
                throw th;
            }
            this.timeout.exit(true);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so this throws the argument as is and never returns;
        // callers write throw only to satisfy the compiler.
        throw (T) thrown;
    }
}
