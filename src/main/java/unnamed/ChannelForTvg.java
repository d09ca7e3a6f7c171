/*
 * Immutable value object holding a channel's TVG matching data: an id, a name, three TVG id and
 * name strings, and a blockedTvgIds string. The constructor derives blockedTvgIdSet from
 * blockedTvgIds once. equals, hashCode and toString cover the six constructor arguments but leave
 * out the derived set, which always follows from blockedTvgIds.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.Set;

public final class ChannelForTvg {
    /**
     * MediaSessionCompat.toStringSet builds this from blockedTvgIds in the constructor. Because
     * the set takes no part in equals or hashCode, two channels compare equal whenever their
     * blockedTvgIds strings match.
     */
    public final Set<String> blockedTvgIdSet;
    public final String blockedTvgIds;
    public final long id;
    public final String name;
    public final String tvgId;
    public final String tvgName;
    public final String userTvgId;

    /**
     * Every String argument must be non-null. Each check runs before any field is set, and the
     * throw null after each helper call ends that branch in any case, so a partly built object is
     * never produced. id needs no check because it is a primitive long.
     */
    public ChannelForTvg(long id, String name, String tvgId, String tvgName, String userTvgId, String blockedTvgIds) {
        if (name == null) {
            Intrinsics.throwParameterIsNullException("name");
            throw null;
        }
        if (tvgId == null) {
            Intrinsics.throwParameterIsNullException("tvgId");
            throw null;
        }
        if (tvgName == null) {
            Intrinsics.throwParameterIsNullException("tvgName");
            throw null;
        }
        if (userTvgId == null) {
            Intrinsics.throwParameterIsNullException("userTvgId");
            throw null;
        }
        if (blockedTvgIds == null) {
            Intrinsics.throwParameterIsNullException("blockedTvgIds");
            throw null;
        }
        this.id = id;
        this.name = name;
        this.tvgId = tvgId;
        this.tvgName = tvgName;
        this.userTvgId = userTvgId;
        this.blockedTvgIds = blockedTvgIds;
        // This reads the field assigned just above, so it must stay after that assignment.
        this.blockedTvgIdSet = MediaSessionCompat.toStringSet(this.blockedTvgIds);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChannelForTvg) {
                ChannelForTvg channelForTvg = (ChannelForTvg) obj;
                // The strings go through Intrinsics.areEqual rather than a reference comparison.
                // id is compared as a primitive long.
                if ((this.id == channelForTvg.id) && Intrinsics.areEqual((Object) this.name, (Object) channelForTvg.name) && Intrinsics.areEqual((Object) this.tvgId, (Object) channelForTvg.tvgId) && Intrinsics.areEqual((Object) this.tvgName, (Object) channelForTvg.tvgName) && Intrinsics.areEqual((Object) this.userTvgId, (Object) channelForTvg.userTvgId) && Intrinsics.areEqual((Object) this.blockedTvgIds, (Object) channelForTvg.blockedTvgIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This starts the usual 31-multiplier chain. Long.hashCode folds the 64-bit id into an
        // int, so id 1 gives 1 and t becomes 31 before the name hash is added. The null branches
        // give 0, although the constructor already rejects null strings.
        int t = ((0 * 31) + Long.hashCode(this.id)) * 31;
        String str = this.name;
        int i = str != null ? str.hashCode() : 0;
        String str2 = this.tvgId;
        int i2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.tvgName;
        int i3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.userTvgId;
        int i4 = str4 != null ? str4.hashCode() : 0;
        String str5 = this.blockedTvgIds;
        return (((((((((t + i) * 31) + i2) * 31) + i3) * 31) + i4) * 31) + (str5 != null ? str5.hashCode() : 0));
    }

    @Override
    public String toString() {
        // Builds text of the form ChannelForTvg(id=1, name=..., ...). The last field and the
        // closing parenthesis are handed to ResourceUtils.build, whose result is returned.
        StringBuilder sb = ResourceUtils.startBuilder("ChannelForTvg(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", tvgId=");
        sb.append(this.tvgId);
        sb.append(", tvgName=");
        sb.append(this.tvgName);
        sb.append(", userTvgId=");
        sb.append(this.userTvgId);
        sb.append(", blockedTvgIds=");
        return ResourceUtils.build(sb, this.blockedTvgIds, ")");
    }
}
