/*
 * Pairs a user block read from the JSON key "user_info" with a server block read from
 * "server_info" into one immutable value that Moshi builds through a generated adapter; copy,
 * equals, hashCode and toString each handle both fields in that order.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import ar.zalvilin.core.data.playlist.xtreamcodes.ServerInfo;
import unnamed.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class UserAndServerInfo {
   /**
    * Neither field is checked for null here; hashCode counts a null field as 0.
    */
   public final UserInfo userInfo;
   public final ServerInfo serverInfo;

   public UserAndServerInfo(@Json(name = "user_info") UserInfo userInfo, @Json(name = "server_info") ServerInfo serverInfo) {
      super();
      this.userInfo = userInfo;
      this.serverInfo = serverInfo;
   }

   /**
    * Empty holder that only carries the JSON key for serverInfo; calling it does nothing.
    */
   @Json(name = "server_info")
   public static void getServerInfo$annotations() {}

   @Json(name = "user_info")
   public static void getUserInfo$annotations() {}

   /**
    * Returns a new instance instead of changing this one, because both fields are final.
    */
   public final UserAndServerInfo copy(@Json(name = "user_info") UserInfo userInfo, @Json(name = "server_info") ServerInfo serverInfo) {
      return new UserAndServerInfo(userInfo, serverInfo);
   }

   @Override
   public final String toString() {
      return "UserAndServerInfo(userInfo=" + this.userInfo + ", serverInfo=" + this.serverInfo + ')';
   }

   @Override
   public final int hashCode() {
      // Starts from userInfo and folds in serverInfo with factor 31, a null counting as 0; with
      // both fields null the result is 0 * 31 + 0 = 0.
      int result = this.userInfo == null ? 0 : this.userInfo.hashCode();
      result = result * 31 + (this.serverInfo == null ? 0 : this.serverInfo.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserAndServerInfo)) {
         return false;
      } else {
         UserAndServerInfo that = (UserAndServerInfo)other;
         if (!Intrinsics.areEqual(this.userInfo, that.userInfo)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.serverInfo, that.serverInfo);
         }
      }
   }
}
