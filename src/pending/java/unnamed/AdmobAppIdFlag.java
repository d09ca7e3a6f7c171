/*
 * Holds one boolean flag for the measurement package, created during class initialization with a
 * default of true; conditionallyOmitAdmobAppId reads its value on each call.
 */
package unnamed;

public final class AdmobAppIdFlag implements AdmobAppIdConfig {
    public static final ConfigFlag<Boolean> FLAG;

    static {
        FLAG = ConfigFlag.create(new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")),
                "measurement.module.collection.conditionally_omit_admob_app_id", true);
    }

    @Override
    public final boolean conditionallyOmitAdmobAppId() {
        return FLAG.get().booleanValue();
    }
}
