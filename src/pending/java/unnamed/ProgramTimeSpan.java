package unnamed;

/**
 * A programme's id with its start and stop times in epoch seconds (tvg_programs query result).
 */
public final class ProgramTimeSpan {
    public final long id;
    public final long startSeconds;
    public final long stopSeconds;

    public ProgramTimeSpan(long id, long startSeconds, long stopSeconds) {
        this.id = id;
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
    }
}
