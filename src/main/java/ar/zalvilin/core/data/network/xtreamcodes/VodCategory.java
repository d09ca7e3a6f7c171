/*
 * Holds one category as a numeric id and a name, decoded by Moshi from "category_id" and
 * "category_name". The qualifier annotations on each parameter choose which Moshi adapters read
 * the id and the name, and VodCategoryJsonAdapter looks up adapters with the same qualifiers.
 */
package ar.zalvilin.core.data.network.xtreamcodes;

import ar.zalvilin.core.util.annotation.ForceToIntNotNull;
import ar.zalvilin.core.util.annotation.TrimmedString;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class VodCategory {
   /**
    * Primitive int, so unlike name it cannot be null, and equals compares it with != instead of an
    * object check.
    */
   public final int id;
   public final String name;

   public VodCategory(@ForceToIntNotNull @Json(name = "category_id") int id, @TrimmedString @Json(name = "category_name") String name) {
      super();
      this.id = id;
      this.name = name;
   }

   @ForceToIntNotNull
   @Json(name = "category_id")
   public static void getId$annotations() {}

   @TrimmedString
   @Json(name = "category_name")
   public static void getName$annotations() {}

   public final VodCategory copy(@ForceToIntNotNull @Json(name = "category_id") int id, @TrimmedString @Json(name = "category_name") String name) {
      return new VodCategory(id, name);
   }

   @Override
   public final String toString() {
      return "VodCategory(id=" + this.id + ", name=" + this.name + ')';
   }

   @Override
   public final int hashCode() {
      // Starts from the id itself; for example, id 5 with a null name gives 5 * 31 + 0 = 155.
      int result = this.id;
      result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VodCategory)) {
         return false;
      } else {
         VodCategory that = (VodCategory)other;
         // The int check runs first, so names are only compared when the ids are equal.
         if (this.id != that.id) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, that.name);
         }
      }
   }
}
