/*
 * Holds one page of VOD results: the total count reported under total_items and the items listed
 * under data. Equality, hashing and text form use only those two values, so the lazyCache built in
 * each constructor never affects comparisons.
 */
package ar.zalvilin.core.data.network.stalker;

import java.util.List;

import unnamed.AppClassRef;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.LazyItems;

@JsonClass(
   generateAdapter = true
)
public final class VodItemsResponseJs {
   /**
    * Transient, so field-based serialization leaves it out. Each instance, copies included, builds
    * its own.
    */
   public final transient AppClassRef lazyCache;
   public final List items;
   public final int itemCount;

   public VodItemsResponseJs(@Json(name = "total_items") int itemCount, @Json(name = "data") List<VodItem> items) {
      this.itemCount = itemCount;
      this.items = items;
      this.lazyCache = new AppClassRef(new LazyItems(5, this));
   }

   @Json(
      name = "total_items"
   )
   public static void getItemCount$annotations() {
   }

   @Json(
      name = "data"
   )
   public static void getItems$annotations() {
   }

   public final VodItemsResponseJs copy(@Json(name = "total_items") int itemCount, @Json(name = "data") List<VodItem> items) {
      return new VodItemsResponseJs(itemCount, items);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VodItemsResponseJs)) {
         return false;
      } else {
         VodItemsResponseJs js = (VodItemsResponseJs)other;
         if (this.itemCount != js.itemCount) {
            return false;
         } else if (!this.items.equals(js.items)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: itemCount 2 with an empty items list, whose hash is 1, gives 2 * 31 + 1 = 63.
      return this.itemCount * 31 + this.items.hashCode();
   }

   @Override
   public final String toString() {
      return "VodItemsResponseJs(itemCount=" + this.itemCount + ", items=" + this.items + ')';
   }
}
