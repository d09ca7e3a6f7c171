package unnamed;

/**
 * A programme's id, times and text lengths, without its text (tvg_programs query result).
 */
public final class ProgramSummary {
    public final long id;
    public final long startSeconds;
    public final long stopSeconds;
    public final Integer titleLength;
    public final Integer descLength;

    public ProgramSummary(long id, long startSeconds, long stopSeconds, Integer titleLength, Integer descLength) {
        this.id = id;
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
        this.titleLength = titleLength;
        this.descLength = descLength;
    }
}
