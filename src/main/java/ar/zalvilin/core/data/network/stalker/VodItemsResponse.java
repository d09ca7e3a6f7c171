/*
 * Holds the top-level response object, whose only property, under the JSON key js, is a
 * VodItemsResponseJs. Equality, hashing and text form all delegate to that one value.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class VodItemsResponse {
   public final VodItemsResponseJs js;

   public VodItemsResponse(@Json(name = "js") VodItemsResponseJs js) {
      this.js = js;
   }

   @Json(
      name = "js"
   )
   public static void getJs$annotations() {
   }

   public final VodItemsResponse copy(@Json(name = "js") VodItemsResponseJs js) {
      return new VodItemsResponse(js);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VodItemsResponse)) {
         return false;
      } else {
         VodItemsResponse response = (VodItemsResponse)other;
         return this.js.equals(response.js);
      }
   }

   @Override
   public final int hashCode() {
      return this.js.hashCode();
   }

   @Override
   public final String toString() {
      return "VodItemsResponse(js=" + this.js + ')';
   }
}
