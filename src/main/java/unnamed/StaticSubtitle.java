/*
 * Subtitle whose cues never change: getCues returns the same list for every time.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
   public final List<Cue> cues;

   public StaticSubtitle(List<Cue> cues) {
      this.cues = cues;
   }

   @Override
   public List<Cue> getCues(long time) {
      return this.cues;
   }

   @Override
   public int getEventTimeCount() {
      // One event at time 0, and -1 from getNextEventTimeIndex means no later event.
      return 1;
   }

   @Override
   public int getNextEventTimeIndex(long time) {
      return -1;
   }

   @Override
   public long getEventTime(int index) {
      return 0L;
   }
}
