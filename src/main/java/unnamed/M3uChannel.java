/*
 * Immutable value holding one playlist channel entry as fourteen fields. The constructor and
 * `copy` reject null for the ten String parameters but accept null for `catchupType` and
 * `catchupDays`. `copy$default` builds a new instance that mixes an existing channel's fields with
 * supplied arguments, chosen per mask bit. `equals` and `hashCode` cover all fourteen fields, and
 * `toString` prints them in declaration order.
 */
package unnamed;

public final class M3uChannel {

    public final String name;

    public final String url;

    public final String groupTitle;

    public final String tvgId;

    public final String tvgName;

    public final String tvgLogo;

    /**
     * Primitive int, so it needs no null check and defaults to nothing.
     */
    public final int tvgShift;

    public final int tvgChNo;

    public final String audioTrack;

    public final String aspectRatio;

    public final String drmScheme;

    public final String drmLicenseUrl;

    /**
     * One of the two reference fields the constructor allows to be null.
     */
    public final CatchupType catchupType;

    /**
     * Nullable boxed count, so absent and zero are distinct values.
     */
    public final Integer catchupDays;

    public M3uChannel(String name, String url, String groupTitle, String tvgId, String tvgName, String tvgLogo, int tvgShift, int tvgChNo, String audioTrack, String aspectRatio, String drmScheme, String drmLicenseUrl, CatchupType catchupType, Integer catchupDays) {
        // A null in any of the ten checked String parameters throws before any field is assigned,
        // so no half-built instance exists. The checks run in parameter order, so the first null
        // one found triggers the failure.
        if (name == null) {
            Intrinsics.throwParameterIsNullNPE("name");
            throw null;
        }
        if (url == null) {
            Intrinsics.throwParameterIsNullNPE("url");
            throw null;
        }
        if (groupTitle == null) {
            Intrinsics.throwParameterIsNullNPE("groupTitle");
            throw null;
        }
        if (tvgId == null) {
            Intrinsics.throwParameterIsNullNPE("tvgId");
            throw null;
        }
        if (tvgName == null) {
            Intrinsics.throwParameterIsNullNPE("tvgName");
            throw null;
        }
        if (tvgLogo == null) {
            Intrinsics.throwParameterIsNullNPE("tvgLogo");
            throw null;
        }
        if (audioTrack == null) {
            Intrinsics.throwParameterIsNullNPE("audioTrack");
            throw null;
        }
        if (aspectRatio == null) {
            Intrinsics.throwParameterIsNullNPE("aspectRatio");
            throw null;
        }
        if (drmScheme == null) {
            Intrinsics.throwParameterIsNullNPE("drmScheme");
            throw null;
        }
        if (drmLicenseUrl == null) {
            Intrinsics.throwParameterIsNullNPE("drmLicenseUrl");
            throw null;
        }
        this.name = name;
        this.url = url;
        this.groupTitle = groupTitle;
        this.tvgId = tvgId;
        this.tvgName = tvgName;
        this.tvgLogo = tvgLogo;
        this.tvgShift = tvgShift;
        this.tvgChNo = tvgChNo;
        this.audioTrack = audioTrack;
        this.aspectRatio = aspectRatio;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.catchupType = catchupType;
        this.catchupDays = catchupDays;
    }

    /**
     * Does not read this instance at all: the new channel is built only from the arguments, after
     * the same null checks as the constructor.
     */
    public final M3uChannel copy(String name, String url, String groupTitle, String tvgId, String tvgName, String tvgLogo, int tvgShift, int tvgChNo, String audioTrack, String aspectRatio, String drmScheme, String drmLicenseUrl, CatchupType catchupType, Integer catchupDays) {
        if (name == null) {
            Intrinsics.throwParameterIsNullNPE("name");
            throw null;
        }
        if (url == null) {
            Intrinsics.throwParameterIsNullNPE("url");
            throw null;
        }
        if (groupTitle == null) {
            Intrinsics.throwParameterIsNullNPE("groupTitle");
            throw null;
        }
        if (tvgId == null) {
            Intrinsics.throwParameterIsNullNPE("tvgId");
            throw null;
        }
        if (tvgName == null) {
            Intrinsics.throwParameterIsNullNPE("tvgName");
            throw null;
        }
        if (tvgLogo == null) {
            Intrinsics.throwParameterIsNullNPE("tvgLogo");
            throw null;
        }
        if (audioTrack == null) {
            Intrinsics.throwParameterIsNullNPE("audioTrack");
            throw null;
        }
        if (aspectRatio == null) {
            Intrinsics.throwParameterIsNullNPE("aspectRatio");
            throw null;
        }
        if (drmScheme == null) {
            Intrinsics.throwParameterIsNullNPE("drmScheme");
            throw null;
        }
        if (drmLicenseUrl == null) {
            Intrinsics.throwParameterIsNullNPE("drmLicenseUrl");
            throw null;
        }
        return new M3uChannel(name, url, groupTitle, tvgId, tvgName, tvgLogo, tvgShift, tvgChNo, audioTrack, aspectRatio, drmScheme, drmLicenseUrl, catchupType, catchupDays);
    }

    // Each set bit in mask takes the value from m3uChannel instead of the argument.
    public static M3uChannel copy$default(M3uChannel m3uChannel, String name, String url, String groupTitle, String tvgId, String tvgName, String tvgLogo, int tvgShift, int tvgChNo, String audioTrack, String aspectRatio, String drmScheme, String drmLicenseUrl, CatchupType catchupType, Integer catchupDays, int mask) {
        String nameValue;
        String urlValue;
        String groupTitleValue;
        String tvgIdValue;
        String tvgNameValue;
        String tvgLogoValue;
        int tvgShiftValue;
        int tvgChNoValue;
        String audioTrackValue;
        String aspectRatioValue;
        String drmSchemeValue;
        String drmLicenseUrlValue;
        CatchupType catchupTypeValue;
        Integer catchupDaysValue;
        // Bit k, counting from 0, maps to the k-th parameter in declaration order, from 1 for name
        // up to 8192 for catchupDays. Example: mask 3 keeps name and url from m3uChannel, and mask
        // 12288 keeps both catchup fields.
        if ((mask & 1) != 0) {
            nameValue = m3uChannel.name;
        } else {
            nameValue = name;
        }
        if ((mask & 2) != 0) {
            urlValue = m3uChannel.url;
        } else {
            urlValue = url;
        }
        if ((mask & 4) != 0) {
            groupTitleValue = m3uChannel.groupTitle;
        } else {
            groupTitleValue = groupTitle;
        }
        if ((mask & 8) != 0) {
            tvgIdValue = m3uChannel.tvgId;
        } else {
            tvgIdValue = tvgId;
        }
        if ((mask & 16) != 0) {
            tvgNameValue = m3uChannel.tvgName;
        } else {
            tvgNameValue = tvgName;
        }
        if ((mask & 32) != 0) {
            tvgLogoValue = m3uChannel.tvgLogo;
        } else {
            tvgLogoValue = tvgLogo;
        }
        if ((mask & 64) != 0) {
            tvgShiftValue = m3uChannel.tvgShift;
        } else {
            tvgShiftValue = tvgShift;
        }
        if ((mask & 128) != 0) {
            tvgChNoValue = m3uChannel.tvgChNo;
        } else {
            tvgChNoValue = tvgChNo;
        }
        if ((mask & 256) != 0) {
            audioTrackValue = m3uChannel.audioTrack;
        } else {
            audioTrackValue = audioTrack;
        }
        if ((mask & 512) != 0) {
            aspectRatioValue = m3uChannel.aspectRatio;
        } else {
            aspectRatioValue = aspectRatio;
        }
        if ((mask & 1024) != 0) {
            drmSchemeValue = m3uChannel.drmScheme;
        } else {
            drmSchemeValue = drmScheme;
        }
        if ((mask & 2048) != 0) {
            drmLicenseUrlValue = m3uChannel.drmLicenseUrl;
        } else {
            drmLicenseUrlValue = drmLicenseUrl;
        }
        if ((mask & 4096) != 0) {
            catchupTypeValue = m3uChannel.catchupType;
        } else {
            catchupTypeValue = catchupType;
        }
        if ((mask & 8192) != 0) {
            catchupDaysValue = m3uChannel.catchupDays;
        } else {
            catchupDaysValue = catchupDays;
        }
        // The merged values still pass through `copy`'s null checks. A caller passing null for a
        // String parameter must set that parameter's bit, or the call throws.
        return m3uChannel.copy(nameValue, urlValue, groupTitleValue, tvgIdValue, tvgNameValue, tvgLogoValue, tvgShiftValue, tvgChNoValue, audioTrackValue, aspectRatioValue, drmSchemeValue, drmLicenseUrlValue, catchupTypeValue, catchupDaysValue);
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits to true. Otherwise the object must be an M3uChannel, and
        // every field must match in declaration order, with ints compared by value.
        if (this != obj) {
            if (obj instanceof M3uChannel) {
                M3uChannel m3uChannel = (M3uChannel) obj;
                // Any mismatch or a non-M3uChannel argument falls through to the `return false`
                // below.
                if (Intrinsics.areEqual(this.name, m3uChannel.name) && Intrinsics.areEqual(this.url, m3uChannel.url) && Intrinsics.areEqual(this.groupTitle, m3uChannel.groupTitle) && Intrinsics.areEqual(this.tvgId, m3uChannel.tvgId) && Intrinsics.areEqual(this.tvgName, m3uChannel.tvgName) && Intrinsics.areEqual(this.tvgLogo, m3uChannel.tvgLogo)) {
                    if (this.tvgShift == m3uChannel.tvgShift) {
                        if (this.tvgChNo == m3uChannel.tvgChNo && Intrinsics.areEqual(this.audioTrack, m3uChannel.audioTrack) && Intrinsics.areEqual(this.aspectRatio, m3uChannel.aspectRatio) && Intrinsics.areEqual(this.drmScheme, m3uChannel.drmScheme) && Intrinsics.areEqual(this.drmLicenseUrl, m3uChannel.drmLicenseUrl) && Intrinsics.areEqual(this.catchupType, m3uChannel.catchupType) && Intrinsics.areEqual(this.catchupDays, m3uChannel.catchupDays)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as `equals`, so channels that compare equal produce the same hash.
        String name = this.name;
        // Stays 0 when catchupDays is null, matching how the other null fields contribute 0.
        int catchupDaysHash = 0;
        // Each step computes (previous + fieldHash) * 31, so field order changes the result, and
        // int overflow just wraps.
        int nameResult = (name != null ? name.hashCode() : 0) * 31;
        String url = this.url;
        int urlResult = (nameResult + (url != null ? url.hashCode() : 0)) * 31;
        String groupTitle = this.groupTitle;
        int groupTitleResult = (urlResult + (groupTitle != null ? groupTitle.hashCode() : 0)) * 31;
        String tvgId = this.tvgId;
        int tvgIdResult = (groupTitleResult + (tvgId != null ? tvgId.hashCode() : 0)) * 31;
        String tvgName = this.tvgName;
        int tvgNameResult = (tvgIdResult + (tvgName != null ? tvgName.hashCode() : 0)) * 31;
        String tvgLogo = this.tvgLogo;
        // Folds tvgLogo, tvgShift and tvgChNo into one expression. Integer.hashCode(int) is the
        // value itself, so the two ints add directly before each multiply by 31.
        int tvgChNoResult = (((((tvgNameResult + (tvgLogo != null ? tvgLogo.hashCode() : 0)) * 31) + Integer.hashCode(this.tvgShift)) * 31) + Integer.hashCode(this.tvgChNo)) * 31;
        String audioTrack = this.audioTrack;
        int audioTrackResult = (tvgChNoResult + (audioTrack != null ? audioTrack.hashCode() : 0)) * 31;
        String aspectRatio = this.aspectRatio;
        int aspectRatioResult = (audioTrackResult + (aspectRatio != null ? aspectRatio.hashCode() : 0)) * 31;
        String drmScheme = this.drmScheme;
        int drmSchemeResult = (aspectRatioResult + (drmScheme != null ? drmScheme.hashCode() : 0)) * 31;
        String drmLicenseUrl = this.drmLicenseUrl;
        int drmLicenseUrlResult = (drmSchemeResult + (drmLicenseUrl != null ? drmLicenseUrl.hashCode() : 0)) * 31;
        CatchupType catchupType = this.catchupType;
        int catchupTypeResult = (drmLicenseUrlResult + (catchupType != null ? catchupType.hashCode() : 0)) * 31;
        Integer catchupDays = this.catchupDays;
        if (catchupDays != null) {
            catchupDaysHash = catchupDays.hashCode();
        }
        // The last field is added without a final multiply by 31.
        return catchupTypeResult + catchupDaysHash;
    }

    @Override
    public String toString() {
        // Appends every field in declaration order after the opening text. A null catchupType or
        // catchupDays prints as "null" through StringBuilder.append(Object).
        StringBuilder outString = ResourceUtils.newStringBuilder("M3uChannel(name=").append(this.name).append(", url=").append(this.url).append(", groupTitle=").append(this.groupTitle).append(", tvgId=").append(this.tvgId).append(", tvgName=").append(this.tvgName).append(", tvgLogo=").append(this.tvgLogo).append(", tvgShift=").append(this.tvgShift).append(", tvgChNo=").append(this.tvgChNo).append(", audioTrack=").append(this.audioTrack).append(", aspectRatio=").append(this.aspectRatio).append(", drmScheme=").append(this.drmScheme).append(", drmLicenseUrl=");
        // Continues the same builder and closes the parenthesis, so the output is one string
        // shaped like "M3uChannel(name=…, catchupDays=…)".
        outString.append(this.drmLicenseUrl).append(", catchupType=").append(this.catchupType).append(", catchupDays=").append(this.catchupDays).append(")");
        String result = outString.toString();
        return result;
    }
}
