/*
 * An immutable pair of a time in microseconds and a position, compared by value, with ZERO as a
 * shared instance of (0, 0).
 */
package unnamed;

public final class TimeUsPosition {
  public static final TimeUsPosition ZERO = new TimeUsPosition(0, 0);
  public final long timeUs;
  public final long position;

  public TimeUsPosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || TimeUsPosition.class != obj.getClass()) {
      return false;
    }
    TimeUsPosition other = (TimeUsPosition) obj;
    return (timeUs == other.timeUs && position == other.position);
  }

  @Override
  public int hashCode() {
    // Casting to int keeps only the low 32 bits of each long, so values that differ only in the
    // high bits collide. For example, timeUs 0 and 1L<<32 both give 0.
    int result = (int) timeUs;
    result = 31 * result + (int) position;
    return result;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }
}
