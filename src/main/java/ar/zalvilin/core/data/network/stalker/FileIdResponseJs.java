/*
 * Holds the list of FileInfo entries that the JSON carries under the key "data", stored as the
 * field files. FileIdResponseJsJsonAdapter maps between those two names, and equality and hashing
 * depend on the list alone.
 */
package ar.zalvilin.core.data.network.stalker;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class FileIdResponseJs {
   /**
    * The field is a raw List; the element type FileInfo is declared only on the constructor and
    * copy parameters.
    */
   public final List files;

   public FileIdResponseJs(@Json(name = "data") List<FileInfo> files) {
      super();
      this.files = files;
   }

   @Json(name = "data")
   public static void getFiles$annotations() {
   }

   public final FileIdResponseJs copy(@Json(name = "data") List<FileInfo> files) {
      return new FileIdResponseJs(files);
   }

   public String toString() {
      return "FileIdResponseJs(files=" + this.files + ")";
   }

   /**
    * Two instances whose lists are equal get the same hash, which matches equals comparing files
    * alone.
    */
   public int hashCode() {
      return this.files.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileIdResponseJs) {
            FileIdResponseJs js = (FileIdResponseJs)other;
            if (this.files.equals(js.files)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
