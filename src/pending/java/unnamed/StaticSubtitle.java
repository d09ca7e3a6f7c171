package unnamed;

import java.util.List;

/**
 * Timeline with a single event at time 0 whose cue list never changes.
 */
public final class StaticSubtitle implements CueTimeline {
   public final List<TextCue> cues;

   public StaticSubtitle(List<TextCue> cues) {
      this.cues = cues;
   }

   @Override
   public List<TextCue> getCues(long time) {
      return this.cues;
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   @Override
   public int getNextEventTimeIndex(long time) {
      // -1 reports that no event follows any time.
      return -1;
   }

   @Override
   public long getEventTime(int index) {
      return 0L;
   }
}
