/*
 * Wraps the list of genres that the server sends under the JSON key "js", with equality and
 * hashing delegated to the list.
 */
package ar.zalvilin.core.data.network.stalker;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/** 電影類型/流派列表 */
@JsonClass(
   generateAdapter = true
)
public final class VodGenresResponse {
   public final List<VodGenre> genres;

   public VodGenresResponse(@Json(
   name = "js"
) List<VodGenre> genres) {
      this.genres = genres;
   }

   /**
    * Has an empty body; it only carries the "js" name annotation for the genres property.
    */
   @Json(
   name = "js"
)
   public static void getGenres$annotations() {
   }

   public final VodGenresResponse copy(@Json(
   name = "js"
) List<VodGenre> genres) {
      return new VodGenresResponse(genres);
   }

   @Override
   public final String toString() {
      return "VodGenresResponse(genres=" + this.genres + ")";
   }

   @Override
   public final int hashCode() {
      // The generated adapter never builds this with a null list. hashCode and equals dereference
      // it directly.
      return this.genres.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VodGenresResponse) {
            VodGenresResponse response = (VodGenresResponse)other;
            if (this.genres.equals(response.genres)) {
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
