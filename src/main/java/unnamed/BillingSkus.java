/*
 * Holds two product identifier strings, each produced lazily by its own SkuProvider, along with
 * Kotlin reflection references describing the two properties. The value of a lazy is not computed
 * when this class loads. It is computed when getValue is first called on it, and Kotlin's Lazy
 * contract keeps that value for later calls. Only the subscription identifier has a getter here.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BillingSkus {

    /**
     * Two reflection entries, in the same order as the two lazies below: the premium entry first,
     * then the subscription entry.
     */
    public static final KProperty[] properties;
    public static final Lazy skuPremium;
    public static final Lazy skuPremiumSubscription;

    public static final String getSkuPremiumSubscription() {
        Lazy lazy = skuPremiumSubscription;
        // The cast is needed because the Lazy is raw; SkuProvider returns the result of toString,
        // so the value is always a String.
        return (String) lazy.getValue();
    }

    static {
        KProperty[] references = new KProperty[]{Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(BillingSkus.class, "core_release"), "SKU_PREMIUM", "getSKU_PREMIUM()Ljava/lang/String;")), Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(BillingSkus.class, "core_release"), "SKU_PREMIUM_SUBSCRIPTION", "getSKU_PREMIUM_SUBSCRIPTION()Ljava/lang/String;"))};
        properties = references;
        // These assignments only wrap the providers, so neither string is built until its lazy is
        // first read.
        skuPremium = ByteUtils.lazy((Function0) SkuProvider.PREMIUM);
        skuPremiumSubscription = ByteUtils.lazy((Function0) SkuProvider.PREMIUM_SUBSCRIPTION);
    }
}
