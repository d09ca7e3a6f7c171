package unnamed;

/**
 * A playlist's TV guide sources (playlists joined with tvg_sources): its main and additional
 * sources and the default source, which it uses in place of either when told to.
 */
public final class PlaylistForTvGuide {
    public final long id;
    public final Long mainTvgSourceId;
    public final Long additionalTvgSourceId;
    public final String mainTvgSourceUrl;
    public final String additionalTvgSourceUrl;
    public final String defaultTvgSourceUrl;
    public final boolean useDefaultAsMainTvgSource;
    public final boolean useDefaultAsAdditionalTvgSource;
    public final String mainTvgSourceName;
    public final String additionalTvgSourceName;
    public final String defaultTvgSourceName;

    public PlaylistForTvGuide(long id, Long mainTvgSourceId, Long additionalTvgSourceId, String mainTvgSourceUrl, String additionalTvgSourceUrl, String defaultTvgSourceUrl, boolean useDefaultAsMainTvgSource, boolean useDefaultAsAdditionalTvgSource, String mainTvgSourceName, String additionalTvgSourceName, String defaultTvgSourceName) {
        this.id = id;
        this.mainTvgSourceId = mainTvgSourceId;
        this.additionalTvgSourceId = additionalTvgSourceId;
        this.mainTvgSourceUrl = mainTvgSourceUrl;
        this.additionalTvgSourceUrl = additionalTvgSourceUrl;
        this.defaultTvgSourceUrl = defaultTvgSourceUrl;
        this.useDefaultAsMainTvgSource = useDefaultAsMainTvgSource;
        this.useDefaultAsAdditionalTvgSource = useDefaultAsAdditionalTvgSource;
        this.mainTvgSourceName = mainTvgSourceName;
        this.additionalTvgSourceName = additionalTvgSourceName;
        this.defaultTvgSourceName = defaultTvgSourceName;
    }

    /**
     * The main guide source's URL: the default source's when the playlist uses the default as its
     * main source, else its own main source's (empty when it has none).
     */
    public final String getResolvedMainTvgSourceUrl() {
        String url = this.useDefaultAsMainTvgSource ? this.defaultTvgSourceUrl : this.mainTvgSourceUrl;
        return url == null ? "" : url;
    }

    public final String getResolvedAdditionalTvgSourceUrl() {
        String url = this.useDefaultAsAdditionalTvgSource ? this.defaultTvgSourceUrl : this.additionalTvgSourceUrl;
        return url == null ? "" : url;
    }

    public final String getResolvedMainTvgSourceName() {
        return this.useDefaultAsMainTvgSource ? this.defaultTvgSourceName : this.mainTvgSourceName;
    }

    public final String getResolvedAdditionalTvgSourceName() {
        return this.useDefaultAsAdditionalTvgSource ? this.defaultTvgSourceName : this.additionalTvgSourceName;
    }
}
