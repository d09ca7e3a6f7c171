/*
 * Holds a programme's id and its start and stop times in epoch seconds, and classifies it against
 * the current clock. Each check reads the clock on its own, so two checks in a row can straddle a
 * boundary. equals and hashCode use all three fields.
 */
package unnamed;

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

	/** On air now: started, not yet ended. */
	public final boolean isLive() {
		// Integer division drops the milliseconds. The start is inclusive and the stop exclusive:
		// for start 1000 and stop 2000, a now of 1999 is live and 2000 is past. So exactly one of
		// live, past and future holds when start is not after stop.
		long nowSeconds = System.currentTimeMillis() / 1000;
		return this.startSeconds <= nowSeconds && this.stopSeconds > nowSeconds;
	}

	/** Ended by now. */
	public final boolean isPast() {
		return this.stopSeconds <= System.currentTimeMillis() / 1000;
	}

	/** Not started yet. */
	public final boolean isFuture() {
		return this.startSeconds > System.currentTimeMillis() / 1000;
	}

	/** Whether the archive of a channel keeping catchupDays days still holds this programme. */
	public final boolean hasCatchup(int catchupDays) {
		return CatchupAvailabilityKt.isCatchupAvailable(this.startSeconds, this.stopSeconds, catchupDays);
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
		return (Long.hashCode(this.id) * 31 + Long.hashCode(this.startSeconds)) * 31 + Long.hashCode(this.stopSeconds);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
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
