/*
 * Routes Google Play Billing callbacks into GooglePlayBilling. A successful product details query
 * stores the details in its inventory and then starts a purchase query. Purchase updates and
 * purchase query results become observer calls for registration, failure or cancellation. The
 * observer is nullable, and each call to it is skipped when it is null. Errors are logged through
 * the billing object's logger.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.dalsatix.billing.GooglePlayBilling
import com.dalsatix.billing.purchaseInformation
import com.dalsatix.billing.resultInformation
import com.dalsatix.util.LogUtil

internal class BillingResponseListener(private val `$billing`: GooglePlayBilling) :
    ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener,
    AcknowledgePurchaseResponseListener {
    public override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        // Nothing to do once a purchase is acknowledged.
    }

    public override fun onProductDetailsResponse(
        result: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        val productDetailsList: List<ProductDetails> = productDetailsResult.productDetailsList
        // Either a non-OK code or an empty details list counts as failure; the inventory is left
        // unchanged and no purchase query follows.
        if ((result.responseCode != BillingClient.BillingResponseCode.OK) || productDetailsList.isEmpty()) {
            // Only a disconnected service is reported to the observer; other failures are just
            // logged.
            if (result.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                val billingObserver = `$billing`.observer
                billingObserver?.onBillingDisconnected()
            }
            `$billing`.logger
                .error("Failed to query inventory: " + result.debugMessage + ", " + productDetailsList + " :: " + result.responseCode)
            return
        }
        `$billing`.inventory.addProductDetails(productDetailsList)
        // Runs only after the details are stored, chaining the purchase query onto a successful
        // details query.
        `$billing`.queryPurchases()
    }

    public override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // A null list means there is no purchase to report. User cancellation maps to
        // purchaseCanceled; any other code is logged at error level and reported through
        // purchaseFailed with no purchase information.
        if (purchases == null) {
            if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                val observer = `$billing`.observer
                observer?.purchaseCanceled()
            } else {
                val logger = `$billing`.logger
                LogUtil.consoleFirebase(
                    logger,
                    Log.ERROR,
                    "Purchase finished with null purchases object: " + result.debugMessage + " :: " + result.responseCode
                )
                val observer = `$billing`.observer
                observer?.purchaseFailed(null, result.responseCode, result.resultInformation)
            }
            return
        }
        for (purchase in purchases) {
            // Each purchase is judged on its own and needs both an OK result and PURCHASED state.
            // For example, an OK result with a pending purchase still goes to purchaseFailed with
            // code 1.
            if ((result.responseCode == BillingClient.BillingResponseCode.OK) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // The developer payload must equal the billing object's defaultValue before
                // registration is requested; a mismatch is reported as failure code 1.
                if (purchase.developerPayload != `$billing`.defaultValue) {
                    `$billing`.logger.error("Error purchasing. Authenticity verification failed.")
                    val observer = `$billing`.observer
                    observer?.purchaseFailed(
                        purchase.purchaseInformation,
                        1,
                        result.resultInformation
                    )
                } else {
                    val observer = `$billing`.observer
                    observer?.requestPurchaseRegistration(purchase.purchaseInformation)
                }
            } else {
                `$billing`.logger.error("Error purchasing: " + result + " with purchase state " + purchase.purchaseState)
                val observer = `$billing`.observer
                observer?.purchaseFailed(
                    purchase.purchaseInformation,
                    1,
                    result.resultInformation
                )
            }
        }
    }

    public override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        if ((result.responseCode == BillingClient.BillingResponseCode.OK) && purchases != null) {
            // Only purchases whose state equals 1 are registered, with no payload check. A non-OK
            // result produces no observer call and no log.
            for (purchase in purchases.filter { it.purchaseState == 1 }) {
                val observer = `$billing`.observer
                observer?.requestPurchaseRegistration(purchase.purchaseInformation)
            }
        }
    }
}
