package unnamed;

/**
 * One channel with the playlist, TV guide binding and guide source settings it is played with
 * (channels joined with playlists, channel_tvg_bindings, tvg_channels and tvg_sources).
 */
public final class ChannelDetails {
    public final long id;
    public final String playlistUrl;
    public final String playlistName;
    public final int playlistTvgShift;
    public final CatchupType playlistCatchupType;
    public final Integer playlistCatchupDays;
    public final CatchupType playlistUserCatchupType;
    public final Integer playlistUserCatchupDays;
    public final String playlistCatchupSource;
    public final Integer playlistCatchupTimeOffset;
    public final String serverTimezone;
    public final String name;
    public final String customName;
    public final String url;
    public final String logo;
    public final String group;
    public final String logoFromTvg;
    public final int tvgShift;
    public final Long tvgChannelId;
    public final Integer tvgSourceTimeOffset;
    public final Integer userTvgTimeOffset;
    public final String drmScheme;
    public final String drmLicenseUrl;
    public final CatchupType catchupType;
    public final Integer catchupDays;
    public final boolean isFavorite;
    public final boolean isBlocked;
    public final int lastGroupTypeId;
    public final long lastGroupPlaylistId;
    public final LogoPriority logosPriority;
    public final TrackSelectionKey audioTrackSelection;
    public final TrackSelectionKey closedCaptionsSelection;
    public final DisplayMode displayMode;
    public final Integer audioOffset;
    public final Integer audioDecoderPriority;
    public final Integer videoDecoderPriority;
    public final Boolean isAmlogicFixEnabled;
    public final Boolean useExternalPlayer;

    public ChannelDetails(long id, String playlistUrl, String playlistName, int playlistTvgShift, CatchupType playlistCatchupType, Integer playlistCatchupDays, CatchupType playlistUserCatchupType, Integer playlistUserCatchupDays, String playlistCatchupSource, Integer playlistCatchupTimeOffset, String serverTimezone, String name, String customName, String url, String logo, String group, String logoFromTvg, int tvgShift, Long tvgChannelId, Integer tvgSourceTimeOffset, Integer userTvgTimeOffset, String drmScheme, String drmLicenseUrl, CatchupType catchupType, Integer catchupDays, boolean isFavorite, boolean isBlocked, int lastGroupTypeId, long lastGroupPlaylistId, LogoPriority logosPriority, TrackSelectionKey audioTrackSelection, TrackSelectionKey closedCaptionsSelection, DisplayMode displayMode, Integer audioOffset, Integer audioDecoderPriority, Integer videoDecoderPriority, Boolean isAmlogicFixEnabled, Boolean useExternalPlayer) {
        this.id = id;
        this.playlistUrl = playlistUrl;
        this.playlistName = playlistName;
        this.playlistTvgShift = playlistTvgShift;
        this.playlistCatchupType = playlistCatchupType;
        this.playlistCatchupDays = playlistCatchupDays;
        this.playlistUserCatchupType = playlistUserCatchupType;
        this.playlistUserCatchupDays = playlistUserCatchupDays;
        this.playlistCatchupSource = playlistCatchupSource;
        this.playlistCatchupTimeOffset = playlistCatchupTimeOffset;
        this.serverTimezone = serverTimezone;
        this.name = name;
        this.customName = customName;
        this.url = url;
        this.logo = logo;
        this.group = group;
        this.logoFromTvg = logoFromTvg;
        this.tvgShift = tvgShift;
        this.tvgChannelId = tvgChannelId;
        this.tvgSourceTimeOffset = tvgSourceTimeOffset;
        this.userTvgTimeOffset = userTvgTimeOffset;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.catchupType = catchupType;
        this.catchupDays = catchupDays;
        this.isFavorite = isFavorite;
        this.isBlocked = isBlocked;
        this.lastGroupTypeId = lastGroupTypeId;
        this.lastGroupPlaylistId = lastGroupPlaylistId;
        this.logosPriority = logosPriority;
        this.audioTrackSelection = audioTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
        this.audioDecoderPriority = audioDecoderPriority;
        this.videoDecoderPriority = videoDecoderPriority;
        this.isAmlogicFixEnabled = isAmlogicFixEnabled;
        this.useExternalPlayer = useExternalPlayer;
    }
}
