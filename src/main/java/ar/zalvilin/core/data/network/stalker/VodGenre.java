/*
 * Holds one genre entry: an id and an optional title. It provides value-based equality, hashing
 * and a copy method. The JSON key names and the TrimmedString qualifier are declared on the
 * constructor parameters.
 */
package ar.zalvilin.core.data.network.stalker;

import ar.zalvilin.core.util.annotation.TrimmedString;

import com.squareup.moshi.Json;
import unnamed.Intrinsics;
import com.squareup.moshi.JsonClass;

/** 電影類型/流派 */
@JsonClass(
   generateAdapter = true
)
public final class VodGenre {
   public final String id;
   public final String title;

   public VodGenre(@Json(
   name = "id"
) String id, @TrimmedString @Json(
   name = "title"
) String title) {
      this.id = id;
      this.title = title;
   }

   /**
    * Has an empty body and does no work; it only carries the annotations of the id property.
    */
   @Json(
   name = "id"
)
   public static void getId$annotations() {
   }

   @TrimmedString
   @Json(
   name = "title"
)
   public static void getTitle$annotations() {
   }

   public final VodGenre copy(@Json(
   name = "id"
) String id, @TrimmedString @Json(
   name = "title"
) String title) {
      return new VodGenre(id, title);
   }

   @Override
   public final String toString() {
      return "VodGenre(id=" + this.id + ", title=" + this.title + ")";
   }

   @Override
   public final int hashCode() {
      // Id is dereferenced without a null check, so it must be non-null, while a null title hashes
      // as 0.
      return this.id.hashCode() * 31 + (this.title == null ? 0 : this.title.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VodGenre) {
            VodGenre genre = (VodGenre)other;
            // Id is compared with equals and so must be non-null, while title goes through a
            // separate helper because it may be null.
            if (this.id.equals(genre.id) && Intrinsics.areEqual(this.title, genre.title)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
