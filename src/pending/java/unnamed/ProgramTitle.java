package unnamed;

/**
 * A programme's id and title (tvg_programs query result).
 */
public final class ProgramTitle {
    public final long id;
    public final String title;

    public ProgramTitle(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
