/*
 * Carries the account details read from the JSON keys "username", "password", "exp_date" and
 * "max_connections" as an immutable value decoded through a Moshi generated adapter. Every field
 * is a reference or boxed type, so each one can hold null rather than a default number. copy,
 * equals, hashCode and toString all walk the four fields in declaration order.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class UserInfo {
   public final String username;
   public final String password;
   /**
    * Boxed Long taken from "exp_date"; nothing in this class converts or checks its unit.
    */
   public final Long expirationDate;
   /**
    * Boxed, so a null count stays distinct from 0.
    */
   public final Integer maxConnections;

   public UserInfo(@Json(name = "username") String username, @Json(name = "password") String password, @Json(name = "exp_date") Long expirationDate, @Json(name = "max_connections") Integer maxConnections) {
      super();
      this.username = username;
      this.password = password;
      this.expirationDate = expirationDate;
      this.maxConnections = maxConnections;
   }

   /**
    * Holders like this one only carry a property's JSON key and do nothing when called.
    */
   @Json(name = "exp_date")
   public static void getExpirationDate$annotations() {}

   @Json(name = "max_connections")
   public static void getMaxConnections$annotations() {}

   @Json(name = "password")
   public static void getPassword$annotations() {}

   @Json(name = "username")
   public static void getUsername$annotations() {}

   /**
    * Any argument may be null; the new instance takes all four unchecked.
    */
   public final UserInfo copy(@Json(name = "username") String username, @Json(name = "password") String password, @Json(name = "exp_date") Long expirationDate, @Json(name = "max_connections") Integer maxConnections) {
      return new UserInfo(username, password, expirationDate, maxConnections);
   }

   @Override
   public final String toString() {
      return "UserInfo(username=" + this.username + ", password=" + this.password + ", expirationDate=" + this.expirationDate + ", maxConnections=" + this.maxConnections + ')';
   }

   @Override
   public final int hashCode() {
      // Folds the four fields in declaration order with factor 31, a null counting as 0; for
      // example, with only maxConnections = 2 set, each earlier term is 0 and the result is 0 * 31
      // + 2 = 2.
      int result = this.username == null ? 0 : this.username.hashCode();
      result = result * 31 + (this.password == null ? 0 : this.password.hashCode());
      result = result * 31 + (this.expirationDate == null ? 0 : this.expirationDate.hashCode());
      result = result * 31 + (this.maxConnections == null ? 0 : this.maxConnections.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfo)) {
         return false;
      } else {
         UserInfo that = (UserInfo)other;
         // Compares the fields in the same order as hashCode and returns false at the first
         // difference.
         if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
         } else if (!Intrinsics.areEqual(this.password, that.password)) {
            return false;
         } else if (!Intrinsics.areEqual(this.expirationDate, that.expirationDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.maxConnections, that.maxConnections);
         }
      }
   }
}
