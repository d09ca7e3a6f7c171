/*
 * Immutable value wrapper around a single ChannelLogoData, with equality, hashing and the text
 * form all derived from that one field.
 */
package unnamed;

public final class ChannelLogoModel {
    public final ChannelLogoData logoData;

    @Override
    public String toString() {
        StringBuilder stringBuilder = ResourceUtils.stringBuilder("ChannelLogoModel(logoData=");
        stringBuilder.append(this.logoData);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        ChannelLogoData channelLogoData = this.logoData;
        return channelLogoData != null ? channelLogoData.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChannelLogoModel) {
                // Two models are equal when their logo data compare equal through
                // Intrinsics.areEqual, so equality follows ChannelLogoData's own equals.
                if (Intrinsics.areEqual(this.logoData, ((ChannelLogoModel) obj).logoData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public ChannelLogoModel(ChannelLogoData channelLogoData) {
        // A null argument never produces an object: after the helper call, throw null raises a
        // NullPointerException even if the helper returned.
        if (channelLogoData != null) {
            this.logoData = channelLogoData;
        } else {
            Intrinsics.throwParameterIsNullNPE("logoData");
            throw null;
        }
    }
}
