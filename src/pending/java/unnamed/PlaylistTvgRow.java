package unnamed;

/**
 * One playlist's guide URLs as read by MIGRATION_8_9 before the playlists table is rebuilt.
 */
public final class PlaylistTvgRow {
    public final long id;
    public final String tvgUrls;
    public final String userTvgUrl;

    public PlaylistTvgRow(long id, String tvgUrls, String userTvgUrl) {
        this.id = id;
        this.tvgUrls = tvgUrls;
        this.userTvgUrl = userTvgUrl;
    }
}
