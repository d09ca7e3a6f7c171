/*
 * Immutable wrapper for the top level of a file-id reply, holding one FileIdResponseJs under the
 * JSON key "js". FileIdResponseJsonAdapter reads and writes it, and equals and hashCode both
 * depend on that one field.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class FileIdResponse {
   public final FileIdResponseJs js;

   public FileIdResponse(@Json(name = "js") FileIdResponseJs js) {
      super();
      this.js = js;
   }

   @Json(name = "js")
   public static void getJs$annotations() {
   }

   public final FileIdResponse copy(@Json(name = "js") FileIdResponseJs js) {
      return new FileIdResponse(js);
   }

   public String toString() {
      return "FileIdResponse(js=" + this.js + ")";
   }

   /**
    * Gives the same value as js.hashCode(), because FileIdResponseJs hashes its files list alone,
    * so equal instances get equal hashes.
    */
   public int hashCode() {
      return this.js.files.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileIdResponse) {
            FileIdResponse response = (FileIdResponse)other;
            if (this.js.equals(response.js)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
