package unnamed

/**
 * Whether premium is unlocked: an unlock code entered or the in-app purchase bought, counted only
 * while the integrity flags A and B hold.
 */
object Premium {
    @JvmStatic
    val isActive: Boolean
        get() = AppConfig.flagA && AppConfig.flagB &&
                (PurchaseManager.licenseKey.isNotEmpty() || PurchaseManager.isPurchased())
}
