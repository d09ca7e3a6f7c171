/*
 * Immutable value object tying a row id to an XMLTV channel id, an icon URL and an optional TVG
 * source id. equals, hashCode and toString cover all four fields. tvgSourceId is the only field
 * allowed to be null.
 */
package unnamed;

public final class TvgChannel {
    public final long id;
    public final String iconUrl;
    public final Long tvgSourceId;
    public final String xmltvChannelId;

    /**
     * xmltvChannelId and iconUrl are rejected when null, before any field is set. tvgSourceId is a
     * boxed Long and may be null.
     */
    public TvgChannel(long id, String xmltvChannelId, String iconUrl, Long tvgSourceId) {
        if (xmltvChannelId == null) {
            Intrinsics.throwParameterIsNullException("xmltvChannelId");
            throw null;
        }
        if (iconUrl == null) {
            Intrinsics.throwParameterIsNullException("iconUrl");
            throw null;
        }
        this.id = id;
        this.xmltvChannelId = xmltvChannelId;
        this.iconUrl = iconUrl;
        this.tvgSourceId = tvgSourceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TvgChannel) {
                TvgChannel tvgChannel = (TvgChannel) obj;
                // tvgSourceId, which may be null, goes through Intrinsics.areEqual in the same way
                // as the two strings.
                if ((this.id == tvgChannel.id) && Intrinsics.areEqual((Object) this.xmltvChannelId, (Object) tvgChannel.xmltvChannelId) && Intrinsics.areEqual((Object) this.iconUrl, (Object) tvgChannel.iconUrl) && Intrinsics.areEqual((Object) this.tvgSourceId, (Object) tvgChannel.tvgSourceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int t = ((0 * 31) + Long.hashCode(this.id)) * 31;
        String str = this.xmltvChannelId;
        int i = str != null ? str.hashCode() : 0;
        String str2 = this.iconUrl;
        int i2 = str2 != null ? str2.hashCode() : 0;
        Long l = this.tvgSourceId;
        // A null tvgSourceId adds 0 as the last term. For id 0 the whole result is ((0 + h1) * 31
        // + h2) * 31 + h3, where h1, h2 and h3 are the three field hashes.
        return (((t + i) * 31) + i2) * 31 + (l != null ? l.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = ResourceUtils.startBuilder("TvgChannel(id=");
        sb.append(this.id);
        sb.append(", xmltvChannelId=");
        sb.append(this.xmltvChannelId);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", tvgSourceId=");
        sb.append(this.tvgSourceId);
        sb.append(")");
        return sb.toString();
    }
}
