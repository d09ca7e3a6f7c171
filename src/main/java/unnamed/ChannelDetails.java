/*
 * Holds one channel row with its playlist and guide settings, every field set once in the
 * constructor, and turns them into a catch-up playback address. formatFor settles the catch-up
 * type and days, rejects programmes outside the archive window, and shifts both times by the
 * playlist's offset. It then tries, by type, a timeshift path rewrite, a file-name rewrite for HLS
 * or MPEG-TS addresses, the playlist's catch-up source template, and finally utc and lutc query
 * parameters on the live address. The private builders return null when the address does not fit
 * their pattern, which under AUTO lets formatFor fall through to the next one.
 */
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
    /**
     * A null days value means this layer sets nothing, and the next layer in formatFor's order is
     * used.
     */
    public final Integer playlistCatchupDays;
    public final CatchupType playlistUserCatchupType;
    public final Integer playlistUserCatchupDays;
    public final String playlistCatchupSource;
    /**
     * Seconds added to both ends of a catch-up request; null counts as 0.
     */
    public final Integer playlistCatchupTimeOffset;
    /**
     * Time zone id used for the timeshift path's date. Null or empty falls back to UTC, and an id
     * that TimeZone does not know gives GMT.
     */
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

    /**
     * The address that plays this channel's archive from startSeconds to stopSeconds (epoch
     * seconds of the guide), positionMs into it. The user's catch-up type wins over the channel's,
     * and that over the playlist's; the channel's own days win over the playlist's (the user's, else
     * its own), as in ChannelForList.getEffectiveCatchupDays. The playlist's time offset (seconds)
     * moves both times. Null when catch-up is off (type NONE, 0 days) or the start lies beyond the
     * archive days (-1 days: an archive of unknown length).
     */
    public final String formatFor(long startSeconds, long stopSeconds, long positionMs) {
        // Example: user type null, channel type AUTO, playlist type NONE gives AUTO. For days,
        // channel null, user 7 and playlist 3 gives 7.
        CatchupType type = playlistUserCatchupType != null ? playlistUserCatchupType : catchupType != null ? catchupType : playlistCatchupType;
        Integer days = catchupDays != null ? catchupDays : playlistUserCatchupDays != null ? playlistUserCatchupDays : playlistCatchupDays;
        // Whole seconds since the epoch. It sets the archive window and is written into {now},
        // {lutc} and the final lutc parameter.
        long now = System.currentTimeMillis() / 1000;
        // A null type still goes on when days is set: type null with days 5 reaches the AUTO path
        // below.
        if (type == CatchupType.NONE || (type == null && days == null) || (days != null && days == 0)) {
            return null;
        }
        // With 3 days and now at 1,000,000, any start before 1,000,000 - 259,200 = 740,800 gives
        // null. Negative days skip this test, and days * 86400L is computed in long, so it cannot
        // overflow.
        if (days != null && days > 0 && startSeconds < now - days * 86400L) {
            return null;
        }
        int offset = playlistCatchupTimeOffset != null ? playlistCatchupTimeOffset : 0;
        // Only the start moves by the resume position, truncated to whole seconds. Resuming 90,500
        // ms into a 3,600 s programme adds 90 to the start and leaves a 3,510 s request.
        long start = startSeconds + positionMs / 1000 + offset;
        long stop = stopSeconds + offset;
        // An explicit type uses only its own builder and returns that builder's null without
        // trying the others.
        if (type == CatchupType.XTREAM_CODES) {
            return xtreamCodesCatchupUrl(start, stop);
        }
        if (type == CatchupType.FLUSSONIC) {
            return flussonicCatchupUrl(start, stop);
        }
        // AUTO, or a channel marked as recorded (tvg-rec) with no type
        if (playlistCatchupSource != null && !playlistCatchupSource.trim().isEmpty()) {
            // A source starting with ? or & is taken as extra query text for the live address: an
            // address ending s?a=1 with source &t=5 gives s?a=1&t=5. Any other source is returned
            // as a complete address.
            String source = fillCatchupSource(playlistCatchupSource, start, stop, now);
            if (source.startsWith("?") || source.startsWith("&")) {
                return url + (url.contains("?") ? "&" : "?") + source.substring(1);
            }
            return source;
        }
        // Under AUTO with no source, the timeshift path is tried first, so an address that matches
        // both patterns gets the timeshift form.
        String xtreamCodes = xtreamCodesCatchupUrl(start, stop);
        if (xtreamCodes != null) {
            return xtreamCodes;
        }
        String flussonic = flussonicCatchupUrl(start, stop);
        if (flussonic != null) {
            return flussonic;
        }
        // Last resort: appends utc (the shifted start) and lutc (now) to the live address, joined
        // with & when it already has a query.
        return url + (url.contains("?") ? "&" : "?") + "utc=" + start + "&lutc=" + now;
    }

    // .../live/USER/PASS/ID.ext or .../USER/PASS/ID -> .../timeshift/USER/PASS/MINUTES/yyyy-MM-dd:HH-mm/ID.ext,
    // the start written in the server's time zone.
    private String xtreamCodesCatchupUrl(long start, long stop) {
        // Groups: 1 is scheme and host, 2 and 3 are the two path parts before the numeric id, 4 is
        // the id and 5 an optional extension. The optional live/ segment is left out of the
        // result, and the pattern is compiled again on each call.
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("^(https?://[^/]+)/(?:live/)?([^/]+)/([^/]+)/(\\d+)(\\.\\w+)?$").matcher(url);
        if (!m.find()) {
            return null;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd:HH-mm", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone(serverTimezone == null || serverTimezone.isEmpty() ? "UTC" : serverTimezone));
        // Whole minutes rounded up: a request of 3,601 s gives (3601 + 59) / 60 = 61.
        long minutes = (stop - start + 59) / 60;
        // An address without an extension gets .ts.
        String ext = m.group(5) != null ? m.group(5) : ".ts";
        return m.group(1) + "/timeshift/" + m.group(2) + "/" + m.group(3) + "/" + minutes + "/"
                + format.format(new java.util.Date(start * 1000)) + "/" + m.group(4) + ext;
    }

    // .../index.m3u8 -> .../index-START-DURATION.m3u8; .../mpegts or .../index.ts -> .../timeshift_abs-START.ts
    private String flussonicCatchupUrl(long start, long stop) {
        // The query is split off first, so the file-name test ignores it, and it is appended again
        // after the rewritten name.
        int q = url.indexOf('?');
        String path = q < 0 ? url : url.substring(0, q);
        String query = q < 0 ? "" : url.substring(q);
        int slash = path.lastIndexOf('/');
        // An address with no slash at all cannot be rewritten.
        if (slash < 0) {
            return null;
        }
        String dir = path.substring(0, slash);
        String name = path.substring(slash + 1);
        if (name.equals("index.m3u8") || name.equals("video.m3u8") || name.equals("mono.m3u8")) {
            // Drops the five characters of .m3u8 and adds start and length: index.m3u8 with start
            // 1000 and stop 4600 gives index-1000-3600.m3u8.
            return dir + "/" + name.substring(0, name.length() - 5) + "-" + start + "-" + (stop - start) + ".m3u8" + query;
        }
        if (name.equals("mpegts") || name.equals("index.ts")) {
            // Only the start goes into this form; the length is left out.
            return dir + "/timeshift_abs-" + start + ".ts" + query;
        }
        return null;
    }

    // The catchup-source placeholders: {utc} {start} {lutc} {now} {utcend} {end} {duration} {offset}, {Y}{m}{d}{H}{M}{S}
    private static String fillCatchupSource(String template, long start, long stop, long now) {
        // Date placeholders with their SimpleDateFormat patterns, each rendered from the start
        // time in UTC rather than in serverTimezone.
        String[][] parts = {{"{Y}", "yyyy"}, {"{m}", "MM"}, {"{d}", "dd"}, {"{H}", "HH"}, {"{M}", "mm"}, {"{S}", "ss"}};
        // The ${...} forms are replaced before the bare {...} forms; replacing {start} first would
        // leave a stray $ before the number. All values are epoch seconds: start 1000, stop 4600
        // and now 5000 give {duration} 3600 and {offset} 4000.
        String result = template
                .replace("${start}", String.valueOf(start)).replace("{start}", String.valueOf(start))
                .replace("{utc}", String.valueOf(start))
                .replace("${now}", String.valueOf(now)).replace("{now}", String.valueOf(now))
                .replace("{lutc}", String.valueOf(now))
                .replace("${end}", String.valueOf(stop)).replace("{end}", String.valueOf(stop))
                .replace("{utcend}", String.valueOf(stop))
                .replace("{duration}", String.valueOf(stop - start))
                .replace("{offset}", String.valueOf(now - start));
        for (String[] part : parts) {
            // {M} is minutes (mm) and {m} is month (MM); String.replace is case-sensitive, so the
            // two never clash.
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(part[1], java.util.Locale.US);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            result = result.replace(part[0], format.format(new java.util.Date(start * 1000)));
        }
        return result;
    }
}
