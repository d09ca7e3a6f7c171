package unnamed;

/**
 * Equality and hash use id, start and stop together, so the same id with different times gives two
 * distinct slots.
 */
public final class ProgramTimeSlot {
	public final long id;
	public final long startSeconds;
	public final long stopSeconds;
	public ProgramTimeSlot(long id, long startTime, long endTime) {
		this.id = id;
		this.startSeconds = startTime;
		this.stopSeconds = endTime;
	}

	public final long getId() {
		return this.id;
	}

	public final long getStartSeconds() {
		return this.startSeconds;
	}

	@Override
	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof ProgramTimeSlot) {
				ProgramTimeSlot slot = (ProgramTimeSlot)other;
				if(this.id == slot.id && this.startSeconds == slot.startSeconds && this.stopSeconds == slot.stopSeconds) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// 31-based combination of the same three fields that equals compares.
		return (Long.hashCode(this.id) * 31 + Long.hashCode(this.startSeconds)) * 31 + Long.hashCode(this.stopSeconds);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The printed label is TvgProgramForList, not the class name.
		builder.append("TvgProgramForList(id=");
		builder.append(this.id);
		builder.append(", startSeconds=");
		builder.append(this.startSeconds);
		builder.append(", stopSeconds=");

		builder.append(this.stopSeconds);
		builder.append(")");
		return builder.toString();
	}
}
