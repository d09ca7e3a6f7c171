/*
 * Immutable value read from JSON objects with the keys stream_id and tv_archive_duration, both
 * plain ints. Moshi's generated adapter fills it through the annotated constructor, and two
 * instances are equal exactly when both numbers match.
 */
package ar.zalvilin.core.data.playlist.xtreamcodes;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.ResourceUtils;

@JsonClass(
   generateAdapter = true
)
public final class CatchupData {
   public final int streamId;
   public final int tvArchiveDuration;

   public CatchupData(@Json(name = "stream_id") int streamId, @Json(name = "tv_archive_duration") int tvArchiveDuration) {
      super();
      this.streamId = streamId;
      this.tvArchiveDuration = tvArchiveDuration;
   }

   public final int getStreamId() {
      return this.streamId;
   }

   public final int getTvArchiveDuration() {
      return this.tvArchiveDuration;
   }

   /**
    * Both values must be passed because there are no defaults, so a copy that changes one field
    * still has to restate the other.
    */
   public final CatchupData copy(@Json(name = "stream_id") int streamId, @Json(name = "tv_archive_duration") int tvArchiveDuration) {
      return new CatchupData(streamId, tvArchiveDuration);
   }

   @Override
   public String toString() {
      return ResourceUtils.buildString(ResourceUtils.startBuilder("CatchupData(streamId=").append(this.streamId).append(", tvArchiveDuration="), this.tvArchiveDuration, ")");
   }

   @Override
   public int hashCode() {
      // Combines the two ints as 31 * streamId + tvArchiveDuration, so streamId 2 with duration 3
      // gives 65. It uses the same two fields that equals compares.
      return Integer.hashCode(this.streamId) * 31 + Integer.hashCode(this.tvArchiveDuration);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CatchupData) {
            CatchupData data = (CatchupData)other;
            if (this.streamId == data.streamId && this.tvArchiveDuration == data.tvArchiveDuration) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
