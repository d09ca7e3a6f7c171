package unnamed

/**
 * The premium state the screens read: the unlock code the user entered and the in-app purchase
 * state that BillingManager stores (AppSettings.audioCodecStatus: 1 not bought, 2 bought, 0 none
 * stored).
 */
object PurchaseManager {
    val licenseKey: String
        get() = AppSettings.INSTANCE.unlockCode

    val purchaseState: Int
        get() = AppSettings.INSTANCE.audioCodecStatus

    /** Whether a purchase state is stored. */
    @JvmStatic
    fun isPurchaseChecked(): Boolean = purchaseState != 0

    @JvmStatic
    fun isPurchased(): Boolean = purchaseState == 2
}
