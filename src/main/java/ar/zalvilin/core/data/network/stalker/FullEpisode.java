/*
 * Episode record built from JSON with the keys "id", "series_number" and "series", the last being
 * a list of integers. Besides its @Json name, the series_number key also carries the ForceToInt
 * annotation. equals and hashCode treat id as non-null and allow number and episodeNumbers to be
 * null.
 */
package ar.zalvilin.core.data.network.stalker;

import ar.zalvilin.core.util.annotation.ForceToInt;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class FullEpisode {
   public final String id;
   /**
    * Nullable; it is filled from the JSON key series_number.
    */
   public final Integer number;
   /**
    * A raw List that may be null; the element type Integer is declared only on the constructor and
    * copy parameters.
    */
   public final List episodeNumbers;

   public FullEpisode(@Json(name = "id") String id, @ForceToInt @Json(name = "series_number") Integer number, @Json(name = "series") List<Integer> episodeNumbers) {
      super();
      this.id = id;
      this.number = number;
      this.episodeNumbers = episodeNumbers;
   }

   /**
    * This method and the two below have empty bodies; they exist only to hold each property's
    * annotations.
    */
   @Json(name = "series")
   public static void getEpisodeNumbers$annotations() {
   }

   @Json(name = "id")
   public static void getId$annotations() {
   }

   @ForceToInt
   @Json(name = "series_number")
   public static void getNumber$annotations() {
   }

   /**
    * Builds a new instance from all three given values, so every field must be passed, even an
    * unchanged one.
    */
   public final FullEpisode copy(@Json(name = "id") String id, @ForceToInt @Json(name = "series_number") Integer number, @Json(name = "series") List<Integer> episodeNumbers) {
      return new FullEpisode(id, number, episodeNumbers);
   }

   public String toString() {
      return "FullEpisode(id=" + this.id + ", number=" + this.number + ", episodeNumbers=" + this.episodeNumbers + ")";
   }

   public int hashCode() {
      // Each field is folded in with a multiplier of 31, and a null field adds 0; for example, id
      // "a" (hash 97) with both other fields null gives 97*31*31 = 93217.
      int result = this.id.hashCode();
      result = result * 31 + (this.number == null ? 0 : this.number.hashCode());
      result = result * 31 + (this.episodeNumbers == null ? 0 : this.episodeNumbers.hashCode());
      return result;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FullEpisode) {
            FullEpisode episode = (FullEpisode)other;
            // number and episodeNumbers may be null, so they go through Intrinsics.areEqual.
            // id is compared directly.
            if (this.id.equals(episode.id) && Intrinsics.areEqual(this.number, episode.number) && Intrinsics.areEqual(this.episodeNumbers, episode.episodeNumbers)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
