/*
 * A no-argument function whose kind picks one of two constant strings, runs it through
 * CharUtils.transform and returns the result as a String. BillingSkus uses the two shared
 * instances as factories for its lazies.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkuProvider extends Lambda implements Function0 {
    public static final SkuProvider PREMIUM = new SkuProvider(0);
    public static final SkuProvider PREMIUM_SUBSCRIPTION = new SkuProvider(1);
    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            return CharUtils.transform((CharSequence) "ylraey_noitpircsbus_muimerp").toString();
        }
        return CharUtils.transform((CharSequence) "muimerp").toString();
    }

    public SkuProvider(int kind) {
        super(0);
        this.kind = kind;
    }
}
