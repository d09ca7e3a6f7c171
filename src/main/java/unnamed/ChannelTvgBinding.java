/*
 * Immutable value holder linking a channel to a TV guide channel, its XMLTV id, icon URL and
 * optional guide source, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class ChannelTvgBinding
{
    public final long channelId;
    public final long tvgChannelId;
    public final String xmltvChannelId;
    public final String iconUrl;
    /**
     * Boxed so that a binding can have no guide source.
     */
    public final Long tvgSourceId;

    public final long getTvgChannelId() {
        return this.tvgChannelId;
    }

    public final String getXmltvChannelId() {
        return this.xmltvChannelId;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final Long getTvgSourceId() {
        return this.tvgSourceId;
    }

    public ChannelTvgBinding(final long channelId, final long tvgChannelId, final String xmltvChannelId, final String iconUrl, final Long tvgSourceId) {
        super();
        this.channelId = channelId;
        this.tvgChannelId = tvgChannelId;
        this.xmltvChannelId = xmltvChannelId;
        this.iconUrl = iconUrl;
        this.tvgSourceId = tvgSourceId;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-circuits to true; otherwise every one of the five fields must match, and
        // the null-safe comparisons treat two nulls as equal.
        if (this != o) {
            if (o instanceof ChannelTvgBinding) {
                final ChannelTvgBinding other = (ChannelTvgBinding)o;
                if (this.channelId == other.channelId && this.tvgChannelId == other.tvgChannelId && Intrinsics.areEqual(this.xmltvChannelId, other.xmltvChannelId) && Intrinsics.areEqual(this.iconUrl, other.iconUrl) && Intrinsics.areEqual(this.tvgSourceId, other.tvgSourceId)) {
                    return true;
                }
            }

            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiplier 31, with null fields
        // adding 0. Example: channelId 1, tvgChannelId 2, all others null gives (1*31+2)*31 =
        // 1023, then 31713, then 983103.
        int result = (Long.hashCode(this.channelId) * 31 + Long.hashCode(this.tvgChannelId)) * 31;
        final String xmltvId = this.xmltvChannelId;
        int iconHash = 0;
        int xmltvHash;
        if (xmltvId != null) {
            xmltvHash = xmltvId.hashCode();
        }
        else {
            xmltvHash = 0;
        }

        final int afterXmltv = (result + xmltvHash) * 31;
        final String icon = iconUrl;
        if (icon != null) {
            iconHash = icon.hashCode();
        }

        final int afterIcon = (afterXmltv + iconHash) * 31;
        final Long sourceId = tvgSourceId;
        return afterIcon + (sourceId != null ? sourceId.hashCode() : 0);
    }

    @Override
    public String toString() {
        final StringBuilder builder = ResourceUtils.newBuilder("ChannelTvgBindingForTvg(channelId=").append(this.channelId).append(", tvgChannelId=").append(this.tvgChannelId).append(", xmltvChannelId=").append(this.xmltvChannelId).append(", iconUrl=").append(this.iconUrl).append(", tvgSourceId=").append(this.tvgSourceId).append(")");
        return builder.toString();
    }
}
