package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Loads the time-zone rules from the TZDB.dat file in the app's assets when threetenbp first needs
 * them (set by BaseTvPlayerApplication.onCreate).
 */
public final class TzdbLoader extends ZoneRulesInitializer {
    private final Context context;
    private final String assetPath;

    public TzdbLoader(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    protected void initializeProviders() {
        TzdbZoneRulesProvider provider;
        try (InputStream in = context.getAssets().open(assetPath)) {
            provider = new TzdbZoneRulesProvider(in);
        } catch (IOException e) {
            throw new IllegalStateException(assetPath + " missing from assets", e);
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
