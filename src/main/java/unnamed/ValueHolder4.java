/*
 * Mutable pair of string fields, name and value, with a getter for value only.
 */
package unnamed;

public final class ValueHolder4 {
   public String name;
   public String value;

   public final String getValue() {
      return this.value;
   }

   public ValueHolder4() {
   }
}
