/*
 * A plain holder for an int and a label. The fields can be set directly or through Builder, whose
 * build copies both fields into a new holder.
 */
package unnamed;

public final class ConfigHolder {
   public int value;
   public String label;

   public static Builder builder() {
      return new Builder(null);
   }

   public static class Builder {
      public int value;
      public String label;

      // The parameter is only a marker; callers pass null.
      public Builder(ConfigHolderAccessor accessor) {
      }

      public ConfigHolder build() {
         ConfigHolder config = new ConfigHolder();
         config.value = this.value;
         config.label = this.label;
         return config;
      }
   }
}
