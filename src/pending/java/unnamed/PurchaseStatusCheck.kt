package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun checkPurchaseStatus() {
    val inAppResult = GoogleBillingManager.billingClient.queryPurchases("inapp")
    val subsResult = GoogleBillingManager.billingClient.queryPurchases("subs")

    // Both queries finish before switching to the main thread. A non-zero response code skips
    // saving only that type, so the other type is still stored.
    withContext(Dispatchers.Main) {
        // Process and store in-app purchases if the query succeeded (0 = OK)
        if (inAppResult.billingResult.responseCode == 0) {
            GoogleBillingManager.savePurchases(inAppResult.purchasesList, "inapp")
        }
        // Process and store subscription purchases if the query succeeded (0 = OK)
        if (subsResult.billingResult.responseCode == 0) {
            GoogleBillingManager.savePurchases(subsResult.purchasesList, "subs")
        }
    }
}
