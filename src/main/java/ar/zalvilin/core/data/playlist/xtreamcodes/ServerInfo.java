/*
 * Holds the single timezone string from a server info JSON object and rejects null when it is
 * built, so every instance carries a string. Equality and hashing follow that string alone.
 */
package ar.zalvilin.core.data.playlist.xtreamcodes;

import unnamed.Intrinsics;
import com.squareup.moshi.JsonClass;
import unnamed.ResourceUtils;

@JsonClass(
   generateAdapter = true
)
public final class ServerInfo {
   public final String timezone;

   /**
    * A null timezone throws a NullPointerException naming the parameter before the field is set.
    * ServerInfoJsonAdapter already turns missing or null values into a JsonDataException before it
    * calls this constructor.
    */
   public ServerInfo(String str) {
      if (str == null) {
         Intrinsics.throwParameterIsNullNPE("timezone");
         throw null;
      }
      this.timezone = str;
   }

   @Override
   public String toString() {
      return ResourceUtils.buildString(ResourceUtils.startBuilder("ServerInfo(timezone="), this.timezone, ")");
   }

   @Override
   public int hashCode() {
      String value = this.timezone;
      return value != null ? value.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ServerInfo) {
            ServerInfo info = (ServerInfo)other;
            if (Intrinsics.areEqual(this.timezone, info.timezone)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
