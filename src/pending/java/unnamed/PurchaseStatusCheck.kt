package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The coroutine body InitAction launches: checkPurchaseStatus.
class PurchaseStatusCheck(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkPurchaseStatus()
}

private suspend fun checkPurchaseStatus() {
    val inAppResult = BillingManager.billingClient.queryPurchases("inapp")
    val subsResult = BillingManager.billingClient.queryPurchases("subs")

    // Both queries finish before switching to the main thread. A non-zero response code skips
    // saving only that type, so the other type is still stored.
    withContext(Dispatchers.Main) {
        // Process and store in-app purchases if the query succeeded (0 = OK)
        if (inAppResult.billingResult.value == 0) {
            BillingManager.instance.processPurchases(inAppResult.purchasesList, "inapp")
        }
        // Process and store subscription purchases if the query succeeded (0 = OK)
        if (subsResult.billingResult.value == 0) {
            BillingManager.instance.processPurchases(subsResult.purchasesList, "subs")
        }
    }
}
