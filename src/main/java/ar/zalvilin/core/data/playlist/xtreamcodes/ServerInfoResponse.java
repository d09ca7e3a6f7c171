/*
 * Wraps the ServerInfo found under the JSON key server_info, the only field read from this
 * response. The constructor and copy both reject null, and equality, hashing and toString all
 * defer to the wrapped ServerInfo.
 */
package ar.zalvilin.core.data.playlist.xtreamcodes;

import unnamed.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.ResourceUtils;

@JsonClass(
   generateAdapter = true
)
public final class ServerInfoResponse {
   public final ServerInfo serverInfo;

   public ServerInfoResponse(@Json(name = "server_info") ServerInfo serverInfo) {
      super();
      if (serverInfo == null) {
         Intrinsics.throwParameterIsNullNPE("serverInfo");
         throw null;
      }
      this.serverInfo = serverInfo;
   }

   public final ServerInfo getServerInfo() {
      return this.serverInfo;
   }

    /**
     * Builds a new response around the given ServerInfo. Like the constructor, it throws a
     * NullPointerException naming serverInfo when given null.
     */
    public final ServerInfoResponse copy(@Json(name = "server_info") ServerInfo serverInfo) {
      if (serverInfo == null) {
         Intrinsics.throwParameterIsNullNPE("serverInfo");
         throw null;
      }
      return new ServerInfoResponse(serverInfo);
   }

   @Override
   public String toString() {
      // The nested value is appended through ServerInfo's own toString, so the resulting text
      // nests both class names.
      return ResourceUtils.startBuilder("ServerInfoResponse(serverInfo=").append(this.serverInfo).append(")").toString();
   }

   @Override
   public int hashCode() {
      ServerInfo info = this.serverInfo;
      return info != null ? info.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ServerInfoResponse) {
            ServerInfoResponse response = (ServerInfoResponse)other;
            if (Intrinsics.areEqual(this.serverInfo, response.serverInfo)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
