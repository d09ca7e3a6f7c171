/*
 * One file entry that holds only the string id read from the JSON key "id". FileInfoJsonAdapter
 * converts it, and equality and hashing follow id alone.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class FileInfo {
   public final String id;

   public FileInfo(@Json(name = "id") String id) {
      super();
      this.id = id;
   }

   @Json(name = "id")
   public static void getId$annotations() {
   }

   public final FileInfo copy(@Json(name = "id") String id) {
      return new FileInfo(id);
   }

   public String toString() {
      return "FileInfo(id=" + this.id + ")";
   }

   /**
    * Returns id.hashCode(), so two entries with id "7" hash alike and also compare equal.
    */
   public int hashCode() {
      return this.id.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileInfo) {
            FileInfo info = (FileInfo)other;
            if (this.id.equals(info.id)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
