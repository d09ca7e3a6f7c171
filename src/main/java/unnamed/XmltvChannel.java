/*
 * Immutable record of a channel: an id, a list of display names and an icon string. The
 * constructor throws if any argument is null. getChannelId and getIcon expose two of the fields,
 * and toString, hashCode and equals use all three.
 */
package unnamed;

import java.util.List;

public final class XmltvChannel {
   public final String id;
   public final List<String> displayNames;
   public final String icon;

   public XmltvChannel(String id, List<String> displayNames, String icon) {
      if (id == null) {
         Intrinsics.throwParameterIsNullNPE("id");
         throw null;
      }
      if (displayNames == null) {
         Intrinsics.throwParameterIsNullNPE("displayNames");
         throw null;
      }
      if (icon == null) {
         Intrinsics.throwParameterIsNullNPE("icon");
         throw null;
      }
      this.id = id;
      // The list is stored by reference, not copied, so later changes made through the caller's
      // list show up in equals, hashCode and toString.
      this.displayNames = displayNames;
      this.icon = icon;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getChannelId() {
      return this.id;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("XmltvChannel(id=");
      builder.append(this.id);
      builder.append(", displayNames=");
      // The list prints in its own toString form, for example [A, B].
      builder.append(this.displayNames);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      String text = this.id;
      // All three fields are non-null after construction, so the zero branches are never taken.
      int iconHash = 0;
      int idHash;
      if (text != null) {
         idHash = text.hashCode();
      } else {
         idHash = 0;
      }

      List<String> names = this.displayNames;
      int namesHash;
      if (names != null) {
         namesHash = names.hashCode();
      } else {
         namesHash = 0;
      }

      text = this.icon;
      if (text != null) {
         iconHash = text.hashCode();
      }

      // This equals (idHash*31 + namesHash)*31 + iconHash; for example hashes 1, 2 and 3 give (2 +
      // 31)*31 + 3 = 1026.
      return (namesHash + idHash * 31) * 31 + iconHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof XmltvChannel) {
            XmltvChannel that = (XmltvChannel)other;
            // List equality is element by element in order, so the same names in a different order
            // make the channels unequal.
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.displayNames, that.displayNames) && Intrinsics.areEqual(this.icon, that.icon)) {
               return true;
            }
         }

         return false;
      }
   }
}
