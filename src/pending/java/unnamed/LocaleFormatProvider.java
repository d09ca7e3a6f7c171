/*
 * Abstract source of localized text for temporal field values, giving either one name per value or
 * all name-to-value pairs for a field and style. The shared instance lives in providerRef, and the
 * Holder class fixes it the first time getInstance runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LocaleFormatProvider {
    public static final AtomicReference<LocaleFormatProvider> providerRef = new AtomicReference<>();

    public static LocaleFormatProvider getInstance() {
        // The first call loads Holder; a provider placed in providerRef after that point is never
        // returned here.
        return Holder.provider;
    }

    public static AtomicReference getProviderRef() {
        return providerRef;
    }

    public abstract String getDisplayName(TemporalField field, long value, TextStyle style, Locale locale);

    public abstract Iterator<Map.Entry<String, Long>> getDisplayNames(TemporalField field, TextStyle style, Locale locale);

    public static class Holder {
        public static final LocaleFormatProvider provider;

        static {
            // installs the default provider unless one was registered first
            LocaleFormatProvider.getProviderRef().compareAndSet(null, new DefaultLocaleFormatProvider());
            // Reads back whichever provider is stored, whether registered earlier or the default
            // just installed.
            provider = (LocaleFormatProvider) LocaleFormatProvider.getProviderRef().get();
        }
    }
}
