/*
 * Names one track by its renderer, group and track indices, compared by value. The Companion
 * writes keys as text in the form "r|g|t" and parses that text back into a key, returning null
 * when the text does not yield three usable indices.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class TrackSelectionKey {
   public final int rendererIndex;
   public final int groupIndex;
   public final int trackIndex;
   public static final TrackSelectionKey.Companion Companion = new TrackSelectionKey.Companion((DefaultConstructorMarker) null);

   public TrackSelectionKey(int rendererIndex, int groupIndex, int trackIndex) {
      this.rendererIndex = rendererIndex;
      this.groupIndex = groupIndex;
      this.trackIndex = trackIndex;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof TrackSelectionKey)) {
            return false;
         }

         TrackSelectionKey other = (TrackSelectionKey) o;
         if (this.rendererIndex != other.rendererIndex) {
            return false;
         }

         if (this.groupIndex != other.groupIndex) {
            return false;
         }

         if (this.trackIndex != other.trackIndex) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combination; for example, (1, 2, 3) gives (1*31+2)*31+3 = 1026.
      return (Integer.hashCode(this.rendererIndex) * 31 + Integer.hashCode(this.groupIndex)) * 31 + Integer.hashCode(this.trackIndex);
   }

   @Override
   public String toString() {
      // This text is not in the format form, so parse cannot read it back.
      return "TrackSelection(rendererIndex=" + this.rendererIndex + ", groupIndex=" + this.groupIndex + ", trackIndex=" + this.trackIndex + ")";
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      public final String format(int rendererIndex, int groupIndex, int trackIndex) {
         // For example, (1, 0, 2) gives "1|0|2", which parse turns back into an equal key.
         return rendererIndex + "|" + groupIndex + "|" + trackIndex;
      }

      /** Parses a key written by {@link #format}; returns null if any index is missing or invalid. */
      public final TrackSelectionKey parse(String value) {
         TrackSelectionKey key = null;
         // A null string, or one without '|', returns null at once without splitting.
         if (value != null && StringsKt.contains(value, '|', false)) {
            // The split keeps empty parts, so "1||2" produces an empty middle part that fails
            // parseInt and leaves groupIndex at -1.
            Iterator iterator = StringsKt.split(value, new String[]{"|"}, false, 0).iterator();
            int rendererIndex = -1;
            int index = 0;
            int groupIndex = -1;
            int trackIndex = -1;
            while (iterator.hasNext()) {
               Object part = iterator.next();
               int nextIndex = index + 1;
               // This branch is reached only if the counter wraps past Integer.MAX_VALUE; throw
               // null ends the path even if the helper returns.
               if (index < 0) {
                  CharUtils.throwIndexOverflow();
                  throw null;
               }
               String text = (String) part;
               // An unparsable part leaves its index at -1.
               if (index == 0) {
                  try {
                     rendererIndex = Integer.parseInt(text);
                  } catch (NumberFormatException e) {
                  }
               } else if (index == 1) {
                  try {
                     groupIndex = Integer.parseInt(text);
                  } catch (NumberFormatException e) {
                  }
               } else if (index == 2) {
                  try {
                     trackIndex = Integer.parseInt(text);
                  } catch (NumberFormatException e) {
                  }
               }
               // Parts after the third are ignored, so "1|2|3|9" parses as (1, 2, 3).
               index = nextIndex;
            }
            // -1 marks a missing index, so "1|2" (no track part) yields null, and so does a
            // literal -1 such as "-1|0|0". Other negatives pass: "-2|0|0" gives a key with
            // rendererIndex -2.
            if (rendererIndex != -1 && groupIndex != -1 && trackIndex != -1) {
               key = new TrackSelectionKey(rendererIndex, groupIndex, trackIndex);
            }
         }
         return key;
      }
   }
}
