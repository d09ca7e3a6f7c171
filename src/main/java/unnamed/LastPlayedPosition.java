package unnamed;

/**
 * Plain value record of a stored playback position for a channel, with equality, hashing and text
 * form covering all five long fields.
 */
public final class LastPlayedPosition {
    public final long id;
    public final long channelId;
    public final long programStartSeconds;
    public final long positionMs;
    public final long lastUpdateTime;

    public LastPlayedPosition(long id, long channelId, long programStartSeconds, long positionMs, long lastUpdateTime) {
        this.id = id;
        this.channelId = channelId;
        this.programStartSeconds = programStartSeconds;
        this.positionMs = positionMs;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LastPlayedPosition) {
                LastPlayedPosition position = (LastPlayedPosition) other;
                // Two instances are equal only when all five fields match exactly.
                return this.id == position.id
                        && this.channelId == position.channelId
                        && this.programStartSeconds == position.programStartSeconds
                        && this.positionMs == position.positionMs
                        && this.lastUpdateTime == position.lastUpdateTime;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the Long.hashCode of each field with multiplier 31 in declaration order, so
        // equal instances hash alike.
        int result = Long.hashCode(id);
        result = result * 31 + Long.hashCode(channelId);
        result = result * 31 + Long.hashCode(programStartSeconds);
        result = result * 31 + Long.hashCode(positionMs);
        result = result * 31 + Long.hashCode(lastUpdateTime);
        return result;
    }

    @Override
    public String toString() {
        // The helper receives the builder, then lastUpdateTime and the closing ")", so the last
        // field is appended there.
        return ResourceUtils.appendWithSuffix(
                ResourceUtils.createBuilder("LastPlayedPosition(id=").append(id)
                        .append(", channelId=").append(channelId)
                        .append(", programStartSeconds=").append(programStartSeconds)
                        .append(", positionMs=").append(positionMs)
                        .append(", lastUpdateTime="),
                lastUpdateTime, ")");
    }
}
