/*
 * Holds one immutable channel record of 37 fields: stream and guide data such as name, url, logo,
 * group, tvg ids, DRM and catchup settings, plus per-channel state such as visibility, favorite
 * and block flags, watch time, track selections and decoder choices. Changes are made by building
 * a new instance through copy, and the static copy with two bit masks lets a caller replace only
 * chosen fields. The constructor and the instance copy check the same thirteen reference
 * parameters for null before anything is built. equals and hashCode cover every field, while
 * isChangedFrom compares only a fixed subset and ignores the per-channel state.
 */
package unnamed;

public final class Channel3 {
    /**
     * Part of equals and hashCode but not of isChangedFrom, so two records with different ids can
     * still compare as unchanged there.
     */
    public final long id;
    public final long playlistId;
    public final String name;
    /**
     * Not null-checked by the constructor and ignored by isChangedFrom, unlike name.
     */
    public final String customName;
    public final String url;
    public final String logo;

    public final String group;
    public final String tvgId;
    public final String tvgName;

    /**
     * tvgShift and tvgChNo are primitives, so they compare with == and != and hash through
     * Integer.hashCode.
     */
    public final int tvgShift;
    public final int tvgChNo;

    public final String audioTrack;

    public final String aspectRatio;

    public final String drmScheme;
    public final String drmLicenseUrl;

    /**
     * Neither catchup field is null-checked; isChangedFrom compares catchupType with != but
     * catchupDays through Intrinsics.areEqual.
     */
    public final CatchupType catchupType;
    public final Integer catchupDays;

    /**
     * The last field isChangedFrom looks at; every field declared after it is left out of that
     * comparison.
     */
    public final int positionInPlaylist;
    public final boolean isVisible;
    public final boolean isBlocked;
    public final boolean isFavorite;
    public final long lastTurnOnTime;
    public final int lastGroupTypeId;
    public final long lastGroupPlaylistId;
    public final long watchTime;
    public final TrackSelectionKey audioTrackSelection;
    public final TrackSelectionKey closedCaptionsSelection;
    public final DisplayMode displayMode;
    /**
     * The boxed Integer and Boolean fields from here down may hold null, since the constructor
     * does not check them; hashCode maps a null to 0.
     */
    public final Integer audioOffset;
    public final String userTvgId;
    public final ChannelType userTvgSourceType;
    public final Integer userTvgTimeOffset;
    /**
     * Required by the constructor, so it is never null once built, and kept as one String rather
     * than a collection.
     */
    public final String blockedTvgIds;
    public final Integer audioDecoderPriority;
    public final Integer videoDecoderPriority;
    public final Boolean isAmlogicFixEnabled;
    public final Boolean useExternalPlayer;

    /**
     * Builds a new Channel3 purely from the arguments and reads none of this instance's fields.
     * The thirteen required reference parameters are checked by name before the constructor runs,
     * and the constructor then checks them again.
     */
    public final Channel3 copy(long id, long playlistId, String name, String customName, String url, String logo, String group, String tvgId, String tvgName, int tvgShift, int tvgChNo, String audioTrack, String aspectRatio, String drmScheme, String drmLicenseUrl, CatchupType catchupType, Integer catchupDays, int positionInPlaylist, boolean isVisible, boolean isBlocked, boolean isFavorite, long lastTurnOnTime, int lastGroupTypeId, long lastGroupPlaylistId, long watchTime, TrackSelectionKey audioTrackSelection, TrackSelectionKey closedCaptionsSelection, DisplayMode displayMode, Integer audioOffset, String userTvgId, ChannelType userTvgSourceType, Integer userTvgTimeOffset, String blockedTvgIds, Integer audioDecoderPriority, Integer videoDecoderPriority, Boolean isAmlogicFixEnabled, Boolean useExternalPlayer) {
        if (name == null) {
            Intrinsics.throwParameterIsNullNPE("name");
        }

        if (url == null) {
            Intrinsics.throwParameterIsNullNPE("url");
        }

        if (logo == null) {
            Intrinsics.throwParameterIsNullNPE("logo");
        }

        if (group == null) {
            Intrinsics.throwParameterIsNullNPE("group");
        }

        if (tvgId == null) {
            Intrinsics.throwParameterIsNullNPE("tvgId");
        }

        if (tvgName == null) {
            Intrinsics.throwParameterIsNullNPE("tvgName");
        }

        if (audioTrack == null) {
            Intrinsics.throwParameterIsNullNPE("audioTrack");
        }

        if (aspectRatio == null) {
            Intrinsics.throwParameterIsNullNPE("aspectRatio");
        }

        if (drmScheme == null) {
            Intrinsics.throwParameterIsNullNPE("drmScheme");
        }

        if (drmLicenseUrl == null) {
            Intrinsics.throwParameterIsNullNPE("drmLicenseUrl");
        }

        if (displayMode == null) {
            Intrinsics.throwParameterIsNullNPE("displayMode");
        }

        if (userTvgId == null) {
            Intrinsics.throwParameterIsNullNPE("userTvgId");
        }

        if (blockedTvgIds == null) {
            Intrinsics.throwParameterIsNullNPE("blockedTvgIds");
        }

        // Arguments pass in declaration order, so a new field must be added at the same position
        // here, in the constructor, and in the static copy.
        return new Channel3(id, playlistId, name, customName, url, logo, group, tvgId, tvgName, tvgShift, tvgChNo, audioTrack, aspectRatio, drmScheme, drmLicenseUrl, catchupType, catchupDays, positionInPlaylist, isVisible, isBlocked, isFavorite, lastTurnOnTime, lastGroupTypeId, lastGroupPlaylistId, watchTime, audioTrackSelection, closedCaptionsSelection, displayMode, audioOffset, userTvgId, userTvgSourceType, userTvgTimeOffset, blockedTvgIds, audioDecoderPriority, videoDecoderPriority, isAmlogicFixEnabled, useExternalPlayer);
    }

    // Each bit set in mask0/mask1 keeps the channel's current value for that parameter instead of the given one.
    public static Channel3 copy(Channel3 channel, long id, long playlistId, String name, String customName, String url, String logo, String group, String tvgId, String tvgName, int tvgShift, int tvgChNo, String audioTrack, String aspectRatio, String drmScheme,
                                String drmLicenseUrl, CatchupType catchupType, Integer catchupDays, int positionInPlaylist, boolean isVisible, boolean isBlocked, boolean isFavorite, long lastTurnOnTime, int lastGroupTypeId, long lastGroupPlaylistId, long watchTime, TrackSelectionKey
                                        audioTrackSelection, TrackSelectionKey closedCaptionsSelection, DisplayMode displayMode, Integer audioOffset, String userTvgId, ChannelType userTvgSourceType, Integer userTvgTimeOffset, String blockedTvgIds, Integer audioDecoderPriority,
                                Integer videoDecoderPriority, Boolean isAmlogicFixEnabled, Boolean useExternalPlayer, int mask0, int mask1) {
        // Example: mask0 = 20 (4 | 16) with mask1 = 0 keeps channel.name and channel.url and takes
        // the other 35 values from the arguments. mask0 covers the first 32 fields, its sign bit
        // (-2147483648) selecting userTvgTimeOffset; mask1 bits 1 to 16 cover the last five. A
        // kept field ignores its argument, so null may be passed for name when bit 4 is set
        // without reaching the null check.
        return channel.copy(
                (mask0 & 1) != 0 ? channel.id : id,
                (mask0 & 2) != 0 ? channel.playlistId : playlistId,
                (mask0 & 4) != 0 ? channel.name : name,
                (mask0 & 8) != 0 ? channel.customName : customName,
                (mask0 & 16) != 0 ? channel.url : url,
                (mask0 & 32) != 0 ? channel.logo : logo,
                (mask0 & 64) != 0 ? channel.group : group,
                (mask0 & 128) != 0 ? channel.tvgId : tvgId,
                (mask0 & 256) != 0 ? channel.tvgName : tvgName,
                (mask0 & 512) != 0 ? channel.tvgShift : tvgShift,
                (mask0 & 1024) != 0 ? channel.tvgChNo : tvgChNo,
                (mask0 & 2048) != 0 ? channel.audioTrack : audioTrack,
                (mask0 & 4096) != 0 ? channel.aspectRatio : aspectRatio,
                (mask0 & 8192) != 0 ? channel.drmScheme : drmScheme,
                (mask0 & 16384) != 0 ? channel.drmLicenseUrl : drmLicenseUrl,
                (mask0 & 32768) != 0 ? channel.catchupType : catchupType,
                (mask0 & 65536) != 0 ? channel.catchupDays : catchupDays,
                (mask0 & 131072) != 0 ? channel.positionInPlaylist : positionInPlaylist,
                (mask0 & 262144) != 0 ? channel.isVisible : isVisible,
                (mask0 & 524288) != 0 ? channel.isBlocked : isBlocked,
                (mask0 & 1048576) != 0 ? channel.isFavorite : isFavorite,
                (mask0 & 2097152) != 0 ? channel.lastTurnOnTime : lastTurnOnTime,
                (mask0 & 4194304) != 0 ? channel.lastGroupTypeId : lastGroupTypeId,
                (mask0 & 8388608) != 0 ? channel.lastGroupPlaylistId : lastGroupPlaylistId,
                (mask0 & 16777216) != 0 ? channel.watchTime : watchTime,
                (33554432 & mask0) != 0 ? channel.audioTrackSelection : audioTrackSelection,
                (67108864 & mask0) != 0 ? channel.closedCaptionsSelection : closedCaptionsSelection,
                (134217728 & mask0) != 0 ? channel.displayMode : displayMode,
                (mask0 & 268435456) != 0 ? channel.audioOffset : audioOffset,
                (mask0 & 536870912) != 0 ? channel.userTvgId : userTvgId,
                (mask0 & 1073741824) != 0 ? channel.userTvgSourceType : userTvgSourceType,
                (mask0 & -2147483648) != 0 ? channel.userTvgTimeOffset : userTvgTimeOffset,
                (mask1 & 1) != 0 ? channel.blockedTvgIds : blockedTvgIds,
                (mask1 & 2) != 0 ? channel.audioDecoderPriority : audioDecoderPriority,
                (mask1 & 4) != 0 ? channel.videoDecoderPriority : videoDecoderPriority,
                (mask1 & 8) != 0 ? channel.isAmlogicFixEnabled : isAmlogicFixEnabled,
                (mask1 & 16) != 0 ? channel.useExternalPlayer : useExternalPlayer
        );
    }

    /**
     * Checks the thirteen required reference parameters, then stores all 37 values as given; no
     * defaults, trimming or range checks apply, so a negative tvgShift or catchupDays passes
     * through unchanged.
     */
    public Channel3(long id, long playlistId, String name, String customName, String url, String logo, String group, String tvgId, String tvgName, int tvgShift, int tvgChNo, String audioTrack, String aspectRatio, String drmScheme, String drmLicenseUrl, CatchupType catchupType, Integer catchupDays, int positionInPlaylist, boolean isVisible, boolean isBlocked, boolean isFavorite, long lastTurnOnTime, int lastGroupTypeId, long lastGroupPlaylistId, long watchTime, TrackSelectionKey audioTrackSelection, TrackSelectionKey closedCaptionsSelection, DisplayMode displayMode, Integer audioOffset, String userTvgId, ChannelType userTvgSourceType, Integer userTvgTimeOffset, String blockedTvgIds, Integer audioDecoderPriority, Integer videoDecoderPriority, Boolean isAmlogicFixEnabled, Boolean useExternalPlayer) {
        super();
        if (name == null) {
            Intrinsics.throwParameterIsNullNPE("name");
        }

        if (url == null) {
            Intrinsics.throwParameterIsNullNPE("url");
        }

        if (logo == null) {
            Intrinsics.throwParameterIsNullNPE("logo");
        }

        if (group == null) {
            Intrinsics.throwParameterIsNullNPE("group");
        }

        if (tvgId == null) {
            Intrinsics.throwParameterIsNullNPE("tvgId");
        }

        if (tvgName == null) {
            Intrinsics.throwParameterIsNullNPE("tvgName");
        }

        if (audioTrack == null) {
            Intrinsics.throwParameterIsNullNPE("audioTrack");
        }

        if (aspectRatio == null) {
            Intrinsics.throwParameterIsNullNPE("aspectRatio");
        }

        if (drmScheme == null) {
            Intrinsics.throwParameterIsNullNPE("drmScheme");
        }

        if (drmLicenseUrl == null) {
            Intrinsics.throwParameterIsNullNPE("drmLicenseUrl");
        }

        if (displayMode == null) {
            Intrinsics.throwParameterIsNullNPE("displayMode");
        }

        if (userTvgId == null) {
            Intrinsics.throwParameterIsNullNPE("userTvgId");
        }

        if (blockedTvgIds == null) {
            Intrinsics.throwParameterIsNullNPE("blockedTvgIds");
        }

        // Reached only after every null check above has run; assignments follow declaration order.
        this.id = id;
        this.playlistId = playlistId;
        this.name = name;
        this.customName = customName;
        this.url = url;
        this.logo = logo;
        this.group = group;
        this.tvgId = tvgId;
        this.tvgName = tvgName;
        this.tvgShift = tvgShift;
        this.tvgChNo = tvgChNo;
        this.audioTrack = audioTrack;
        this.aspectRatio = aspectRatio;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.catchupType = catchupType;
        this.catchupDays = catchupDays;
        this.positionInPlaylist = positionInPlaylist;
        this.isVisible = isVisible;
        this.isBlocked = isBlocked;
        this.isFavorite = isFavorite;
        this.lastTurnOnTime = lastTurnOnTime;
        this.lastGroupTypeId = lastGroupTypeId;
        this.lastGroupPlaylistId = lastGroupPlaylistId;
        this.watchTime = watchTime;
        this.audioTrackSelection = audioTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
        this.userTvgId = userTvgId;
        this.userTvgSourceType = userTvgSourceType;
        this.userTvgTimeOffset = userTvgTimeOffset;
        this.blockedTvgIds = blockedTvgIds;
        this.audioDecoderPriority = audioDecoderPriority;
        this.videoDecoderPriority = videoDecoderPriority;
        this.isAmlogicFixEnabled = isAmlogicFixEnabled;
        this.useExternalPlayer = useExternalPlayer;
    }

    /**
     * Exposes id under the name getChannelId; playlistId, name, url and the other fields without a
     * getter are read directly as public finals.
     */
    public final long getChannelId() {
        return this.id;
    }

    public final String getCustomName() {
        return this.customName;
    }

    public final int getTvgShift() {
        return this.tvgShift;
    }

    public final int getTvgChNo() {
        return this.tvgChNo;
    }

    public final CatchupType getCatchupType() {
        return this.catchupType;
    }

    public final int getPositionInPlaylist() {
        return this.positionInPlaylist;
    }

    public final long getLastTurnOnTime() {
        return this.lastTurnOnTime;
    }

    public final int getLastGroupTypeId() {
        return this.lastGroupTypeId;
    }

    public final long getLastGroupPlaylistId() {
        return this.lastGroupPlaylistId;
    }

    public final long getWatchTime() {
        return this.watchTime;
    }

    public final TrackSelectionKey getAudioTrackSelection() {
        return this.audioTrackSelection;
    }

    public final TrackSelectionKey getClosedCaptionsSelection() {
        return this.closedCaptionsSelection;
    }

    public final DisplayMode getDisplayMode() {
        return this.displayMode;
    }

    public final Integer getAudioOffset() {
        return this.audioOffset;
    }

    public final String getUserTvgId() {
        return this.userTvgId;
    }

    public final ChannelType getUserTvgSourceType() {
        return this.userTvgSourceType;
    }

    public final Integer getUserTvgTimeOffset() {
        return this.userTvgTimeOffset;
    }

    public final String getBlockedTvgIds() {
        return this.blockedTvgIds;
    }

    public final Integer getAudioDecoderPriority() {
        return this.audioDecoderPriority;
    }

    public final Integer getVideoDecoderPriority() {
        return this.videoDecoderPriority;
    }

    /**
     * The boolean getters here return primitives, while getUseExternalPlayer and
     * getAmlogicFixEnabled return the boxed value.
     */
    public final boolean isBlocked() {
        return this.isBlocked;
    }

    public final Boolean getUseExternalPlayer() {
        return this.useExternalPlayer;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Returns the boxed Boolean, which is null whenever the field holds null, so a caller must
     * check it before unboxing.
     */
    public final Boolean getAmlogicFixEnabled() {
        return this.isAmlogicFixEnabled;
    }

    /**
     * Returns true once any of fifteen fields differs: name, url, logo, group, tvgId, tvgName,
     * tvgShift, tvgChNo, audioTrack, aspectRatio, drmScheme, drmLicenseUrl, catchupType,
     * catchupDays and positionInPlaylist. id, playlistId, customName and every field from
     * isVisible on are ignored.
     */
    public final boolean isChangedFrom(Channel3 newChannel) {
        if (newChannel == null) {
            Intrinsics.throwParameterIsNullNPE("newChannel");
        }

        // Example: two records equal except positionInPlaylist 3 versus 4 give true; equal except
        // watchTime 0 versus 500, or isFavorite false versus true, give false.
        return !Intrinsics.areEqual(this.name, newChannel.name) || !Intrinsics.areEqual(this.url, newChannel.url) || !Intrinsics.areEqual(this.logo, newChannel.logo) || !Intrinsics.areEqual(this.group, newChannel.group) || !Intrinsics.areEqual(this.tvgId, newChannel.tvgId) || !Intrinsics.areEqual(this.tvgName, newChannel.tvgName) || this.tvgShift != newChannel.tvgShift || this.tvgChNo != newChannel.tvgChNo || !Intrinsics.areEqual(this.audioTrack, newChannel.audioTrack) || !Intrinsics.areEqual(this.aspectRatio, newChannel.aspectRatio) || !Intrinsics.areEqual(this.drmScheme, newChannel.drmScheme) || !Intrinsics.areEqual(this.drmLicenseUrl, newChannel.drmLicenseUrl) || this.catchupType != newChannel.catchupType || !Intrinsics.areEqual(this.catchupDays, newChannel.catchupDays) || this.positionInPlaylist != newChannel.positionInPlaylist;
    }

    /**
     * Same reference returns true at once; otherwise other must be a Channel3 and all 37 fields
     * must match, primitives with == and the rest through Intrinsics.areEqual. The class is final,
     * so the instanceof test cannot admit a subclass that compares differently.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Channel3) {
                Channel3 channel = (Channel3)other;
                if (this.id == channel.id && this.playlistId == channel.playlistId && Intrinsics.areEqual(this.name, channel.name) && Intrinsics.areEqual(this.customName, channel.customName) && Intrinsics.areEqual(this.url, channel.url) && Intrinsics.areEqual(this.logo, channel.logo)
                        && Intrinsics.areEqual(this.group, channel.group) && Intrinsics.areEqual(this.tvgId, channel.tvgId) && Intrinsics.areEqual(this.tvgName, channel.tvgName) && this.tvgShift == channel.tvgShift && this.tvgChNo == channel.tvgChNo && Intrinsics
                        .areEqual(this.audioTrack, channel.audioTrack) && Intrinsics.areEqual(this.aspectRatio, channel.aspectRatio) && Intrinsics.areEqual(this.drmScheme, channel.drmScheme) && Intrinsics.areEqual(this.drmLicenseUrl, channel.drmLicenseUrl) && Intrinsics.areEqual(
                                this.catchupType, channel.catchupType) && Intrinsics.areEqual(this.catchupDays, channel.catchupDays) && this.positionInPlaylist == channel.positionInPlaylist && this.isVisible == channel.isVisible && this.isBlocked == channel.isBlocked && this.isFavorite == channel.isFavorite && this.lastTurnOnTime == channel.lastTurnOnTime && this.lastGroupTypeId == channel.lastGroupTypeId && this.lastGroupPlaylistId == channel.lastGroupPlaylistId && this.watchTime == channel.watchTime && Intrinsics.areEqual(this.audioTrackSelection, channel.audioTrackSelection) && Intrinsics.areEqual(this.closedCaptionsSelection,
                                channel.closedCaptionsSelection) && Intrinsics.areEqual(this.displayMode, channel.displayMode) && Intrinsics.areEqual(this.audioOffset, channel.audioOffset) && Intrinsics.areEqual(this.userTvgId, channel.userTvgId) && Intrinsics.areEqual(this.userTvgSourceType, channel.userTvgSourceType) && Intrinsics.areEqual(this.userTvgTimeOffset, channel.userTvgTimeOffset) && Intrinsics.areEqual(this.blockedTvgIds, channel.blockedTvgIds) && Intrinsics.areEqual(this.audioDecoderPriority, channel.audioDecoderPriority) && Intrinsics.areEqual(this.videoDecoderPriority, channel.videoDecoderPriority) && Intrinsics.areEqual(this.isAmlogicFixEnabled, channel.isAmlogicFixEnabled) && Intrinsics.areEqual(this.useExternalPlayer, channel.useExternalPlayer)) {
                    return true;
                }
            }

            // Reached for null (instanceof fails on null), any non-Channel3, or the first field
            // that differs.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds all 37 fields in declaration order with the multiply-by-31 step, null counting as 0,
     * so records equal under equals hash the same. Example: id 1 and playlistId 2 give 1 * 31 + 2
     * = 33 before name is mixed in. int overflow wraps silently and the wrapped value is used as
     * is.
     */
    @Override
    public int hashCode() {
        int result = ((((Long.hashCode(this.id) * 31 + Long.hashCode(this.playlistId)) * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31 + (this.customName != null ? this.customName.hashCode() : 0)) * 31 + (this.url != null ? this.url.hashCode() : 0)) * 31 + (this.logo != null ? this.logo.hashCode() : 0);
        // Each following statement adds one field and then multiplies by 31 ready for the next,
        // which is why the return adds the last field without a trailing multiply.
        result = (result * 31 + (this.group != null ? this.group.hashCode() : 0)) * 31;
        result = (result + (this.tvgId != null ? this.tvgId.hashCode() : 0)) * 31;
        result = (((result + (this.tvgName != null ? this.tvgName.hashCode() : 0)) * 31 + Integer.hashCode(this.tvgShift)) * 31 + Integer.hashCode(this.tvgChNo)) * 31;
        result = (result + (this.audioTrack != null ? this.audioTrack.hashCode() : 0)) * 31;
        result = (result + (this.aspectRatio != null ? this.aspectRatio.hashCode() : 0)) * 31;
        result = (result + (this.drmScheme != null ? this.drmScheme.hashCode() : 0)) * 31;
        result = (result + (this.drmLicenseUrl != null ? this.drmLicenseUrl.hashCode() : 0)) * 31;
        result = (result + (this.catchupType != null ? this.catchupType.hashCode() : 0)) * 31;
        result = ((result + (this.catchupDays != null ? this.catchupDays.hashCode() : 0)) * 31 + Integer.hashCode(this.positionInPlaylist)) * 31;
        // Primitive booleans add 1 or 0 here, whereas the boxed Boolean fields near the end use
        // Boolean.hashCode, which is 1231 or 1237.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (result + (this.isBlocked ? 1 : 0)) * 31;
        result = (((((result + (this.isFavorite ? 1 : 0)) * 31 + Long.hashCode(this.lastTurnOnTime)) * 31 + Integer.hashCode(this.lastGroupTypeId)) * 31 + Long.hashCode(this.lastGroupPlaylistId)) * 31 + Long.hashCode(this.watchTime)) * 31;
        result = (result + (this.audioTrackSelection != null ? this.audioTrackSelection.hashCode() : 0)) * 31;
        result = (result + (this.closedCaptionsSelection != null ? this.closedCaptionsSelection.hashCode() : 0)) * 31;
        result = (result + (this.displayMode != null ? this.displayMode.hashCode() : 0)) * 31;
        result = (result + (this.audioOffset != null ? this.audioOffset.hashCode() : 0)) * 31;
        result = (result + (this.userTvgId != null ? this.userTvgId.hashCode() : 0)) * 31;
        result = (result + (this.userTvgSourceType != null ? this.userTvgSourceType.hashCode() : 0)) * 31;
        result = (result + (this.userTvgTimeOffset != null ? this.userTvgTimeOffset.hashCode() : 0)) * 31;
        result = (result + (this.blockedTvgIds != null ? this.blockedTvgIds.hashCode() : 0)) * 31;
        result = (result + (this.audioDecoderPriority != null ? this.audioDecoderPriority.hashCode() : 0)) * 31;
        result = (result + (this.videoDecoderPriority != null ? this.videoDecoderPriority.hashCode() : 0)) * 31;
        result = (result + (this.isAmlogicFixEnabled != null ? this.isAmlogicFixEnabled.hashCode() : 0)) * 31;
        return result + (this.useExternalPlayer != null ? this.useExternalPlayer.hashCode() : 0);
    }

    /**
     * Lists every field as name=value in declaration order under the label Channel rather than
     * Channel3, and a null field prints as null. url and drmLicenseUrl appear in full.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("Channel(id=").append(this.id).append(", playlistId=").append(this.playlistId).append(", name=").append(this.name).append(", customName=").append(this.customName).append(", url=").append(this.url).append(", logo=")
                .append(this.logo).append(", group=").append(this.group).append(", tvgId=").append(this.tvgId).append(", tvgName=")
                .append(this.tvgName).append(", tvgShift=").append(this.tvgShift).append(", tvgChNo=").append(this.tvgChNo)
                .append(", audioTrack=").append(this.audioTrack).append(", aspectRatio=").append(this.aspectRatio).append(", drmScheme=")
                .append(this.drmScheme).append(", drmLicenseUrl=").append(this.drmLicenseUrl).append(", catchupType=").append(this.catchupType)
                .append(", catchupDays=").append(this.catchupDays).append(", positionInPlaylist=").append(this.positionInPlaylist).append(", isVisible=")
                .append(this.isVisible).append(", isBlocked=").append(this.isBlocked).append(", isFavorite=").append(this.isFavorite)
                .append(", lastTurnOnTime=").append(this.lastTurnOnTime).append(", lastGroupTypeId=").append(this.lastGroupTypeId).append(", lastGroupPlaylistId=").append(this.lastGroupPlaylistId).append(", watchTime=").append(this.watchTime).append(", audioTrackSelection=").append(this.audioTrackSelection)
                .append(", closedCaptionsSelection=").append(this.closedCaptionsSelection).append(", displayMode=").append(this.displayMode)
                .append(", audioOffset=").append(this.audioOffset).append(", userTvgId=").append(this.userTvgId).append(", userTvgSourceType=").append(this.userTvgSourceType).append(", userTvgTimeOffset=").append(this.userTvgTimeOffset).append(", blockedTvgIds=").append(this.blockedTvgIds).append(", audioDecoderPriority=").append(this.audioDecoderPriority).append(", videoDecoderPriority=").append(this.videoDecoderPriority).append(", isAmlogicFixEnabled=").append(this.isAmlogicFixEnabled).append(", useExternalPlayer=").append(this.useExternalPlayer).append(")");
        return builder.toString();
    }
}
