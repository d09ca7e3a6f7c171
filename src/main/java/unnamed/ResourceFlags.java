/*
 * Immutable holder that exposes a single enabled flag, set at construction.
 */
package unnamed;

public final class ResourceFlags {
   public final boolean enabled;

   public ResourceFlags(boolean enabled, int firstValue, int secondValue, int thirdValue) {
      this.enabled = enabled;
   }
}
