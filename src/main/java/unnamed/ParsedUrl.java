/*
 * Immutable value that holds a media type, a URL, a user agent and a referer. The constructor
 * throws if any of the four is null. toString, hashCode and equals all use the four fields in the
 * same order, so two instances with equal fields are equal and hash alike.
 */
package unnamed;

import okhttp3.MediaType;

public final class ParsedUrl {
   public final MediaType type;
   public final String url;
   public final String userAgent;
   public final String referer;

   public ParsedUrl(MediaType type, String url, String userAgent, String referer) {
      // If the helper returns, the following throw null still throws NullPointerException, so
      // construction never finishes with a null field.
      if (type == null) {
         Intrinsics.throwParameterIsNullNPE("type");
         throw null;
      }
      if (url == null) {
         Intrinsics.throwParameterIsNullNPE("url");
         throw null;
      }
      if (userAgent == null) {
         Intrinsics.throwParameterIsNullNPE("userAgent");
         throw null;
      }
      if (referer == null) {
         Intrinsics.throwParameterIsNullNPE("referer");
         throw null;
      }
      this.type = type;
      this.url = url;
      this.userAgent = userAgent;
      this.referer = referer;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The output looks like ParsedUrl(type=..., url=..., userAgent=..., referer=...), using
      // MediaType's own toString for the type.
      builder.append("ParsedUrl(type=");
      builder.append(this.type);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", userAgent=");
      builder.append(this.userAgent);
      builder.append(", referer=");
      builder.append(this.referer);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      MediaType typeValue = this.type;
      // The fields are final and checked non-null in the constructor, so each hash is always taken
      // from the non-null branch.
      int refererHash = 0;
      int typeHash;
      if (typeValue != null) {
         typeHash = typeValue.hashCode();
      } else {
         typeHash = 0;
      }

      String text = this.url;
      int urlHash;
      if (text != null) {
         urlHash = text.hashCode();
      } else {
         urlHash = 0;
      }

      text = this.userAgent;
      int userAgentHash;
      if (text != null) {
         userAgentHash = text.hashCode();
      } else {
         userAgentHash = 0;
      }

      text = this.referer;
      if (text != null) {
         refererHash = text.hashCode();
      }

      // The fields are combined with multiplier 31 in the order type, url, userAgent, referer; for
      // example hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
      return ((typeHash * 31 + urlHash) * 31 + userAgentHash) * 31 + refererHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ParsedUrl) {
            ParsedUrl that = (ParsedUrl)other;
            // The instanceof test sends any other type, and null, to false; a match needs all four
            // fields to be equal.
            if (Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.url, that.url) && Intrinsics.areEqual(this.userAgent, that.userAgent) && Intrinsics.areEqual(this.referer, that.referer)) {
               return true;
            }
         }

         return false;
      }
   }
}
