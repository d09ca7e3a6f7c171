/*
 * Provides process-wide atomic slots for an init flag and a shared initializer, plus one
 * initializer that finds ZoneRulesProvider implementations through ServiceLoader. It registers
 * each one in turn with ZoneRulesProvider.
 */
package unnamed;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.threeten.bp.zone.ZoneRulesProvider;

public abstract class Initializer {
  public static final AtomicBoolean initialized = new AtomicBoolean(false);
  public static final AtomicReference<Initializer> instance = new AtomicReference<>();

  public abstract void initialize();

  public static class ServiceLoaderInitializer extends Initializer {
    @Override
    public void initialize() {
      // Loading through ZoneRulesProvider's own class loader keeps lookup independent of the calling
      // thread's context loader.
      Iterator<ZoneRulesProvider> providers =
          ServiceLoader.load(ZoneRulesProvider.class, ZoneRulesProvider.class.getClassLoader()).iterator();
      // Providers are registered in the order the iterator returns them.
      while (providers.hasNext()) {
        ZoneRulesProvider provider = providers.next();
        try {
          ZoneRulesProvider.registerProvider(provider);
        } catch (ServiceConfigurationError e) {
          // Providers blocked by a security manager are skipped
          if (!(e.getCause() instanceof SecurityException)) {
            // Any other error ends the loop, so providers after it stay unregistered.
            throw e;
          }
        }
      }
    }
  }
}
