/*
 * Receives Play Billing callbacks for one BillingManager and passes their outcomes to the
 * manager's listener, which it treats as a SubscriptionManager. Product detail results fill the
 * manager's cache and then call startConnection. That purchase query returns to
 * onQueryPurchasesResponse, which sends non-pending purchases for verification. Purchase flow
 * results arrive in onPurchasesUpdated, which separates cancellations, errors and purchases ready
 * for verification. Every listener call is skipped while the manager's listener is null.
 */
package ai

import android.app.ProgressDialog
import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import errors.toBillingError
import logging.logWithPriority
import mapping.toPurchaseInformation
import app.subscription.SubscriptionManager
import app.sections.ViewUtils

class BillingResponseHandler(val billingManager: BillingManager) : PurchasesUpdatedListener,
    ProductDetailsResponseListener, PurchasesResponseListener {
    fun onBillingServiceDisconnected(it: BillingResult) {
        billingManager.logger.debug("billingDisconnected")
    }

    /**
     * Caches each returned product by ID, overwriting earlier entries, then queries purchases. An
     * OK result with an empty list takes the failure branch.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, queryProductDetailsResult: QueryProductDetailsResult) {
        billingManager.logger.debug("onProductDetailsResponse");
        val productDetails = queryProductDetailsResult.productDetailsList
        if (billingResult.responseCode == BillingResponseCode.OK && !productDetails.isEmpty()) {
            for (details in productDetails) {
                ResourceRegistry.logger.debug(details.toString())
                billingManager.productDetailsCache.products[details.productId] = details
            }
            billingManager.startConnection()
        } else {
            val listener = billingManager.listener
            // On a disconnect the retry flag is cleared, and the subscription is marked invalid
            // only when the device is also offline.
            if (billingResult.responseCode == BillingResponseCode.SERVICE_DISCONNECTED && listener != null) {
                val sub = listener as SubscriptionManager
                sub.retryingBilling = false
                if (!sub.connectivity.isConnected()) {
                    sub.isValid = false
                }
            }
            billingManager.logger.error("Failed to query inventory: ${billingResult.debugMessage}, ${productDetails} :: ${billingResult.responseCode}")
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A null purchase list means the flow produced no purchases. A user cancel unwinds the
        // pending purchase, and any other code is reported as a failure with its response code.
        if (purchases == null) {
            if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
                val listener = billingManager.listener
                if (listener != null) {
                    val pendingPurchase = (listener as SubscriptionManager).pendingPurchase
                    // Clears the purchasing flag, records the cancel and dismisses the progress
                    // dialog if it is still shown.
                    if (pendingPurchase != null) {
                        SubscriptionManager.logger.info("Purchase canceled")
                        val manager = pendingPurchase.a as SubscriptionManager
                        manager.isPurchasing = false
                        manager.analytics.track("Record Purchase Canceled", mapOf("category" to "Subscription"))
                        val progressDialog: ProgressDialog = pendingPurchase.b as ProgressDialog
                        if (progressDialog.isShowing) {
                            ViewUtils.dismissSafely(progressDialog)
                        }
                    }
                    // Cleared on every cancel that has a listener, even when nothing was pending.
                    listener.pendingPurchase = null
                }
            } else {
                billingManager.logger.logWithPriority(Log.ERROR, "Purchase finished with null purchases object: ${billingResult.debugMessage} :: ${billingResult.responseCode}")
                val listener = billingManager.listener
                if (listener != null) {
                    (listener as SubscriptionManager).onPurchaseFinished(
                        billingResult.responseCode,
                        billingResult.toBillingError()
                    )
                }
            }
        } else {
            billingManager.logger.debug("onPurchasesUpdated success result=$billingResult purchases=$purchases")
            for (purchase in purchases) {
                // Only an OK result for a non-pending purchase goes on. A pending purchase, even
                // under OK, is reported as an error with code 1.
                if (billingResult.responseCode == BillingResponseCode.OK &&
                    purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                    // A payload that differs from the manager's developerPayload is treated as
                    // failed authenticity and reported with code 1 instead of being verified.
                    if (purchase.developerPayload != billingManager.developerPayload) {
                        billingManager.logger.error("Error purchasing. Authenticity verification failed.")
                        val listener = billingManager.listener
                        if (listener != null) {
                            purchase.toPurchaseInformation()
                            (listener as SubscriptionManager).onPurchaseFinished(
                                1,
                                billingResult.toBillingError()
                            )
                        }
                    } else {
                        billingManager.logger.debug("Purchase OK")
                        val listener = billingManager.listener
                        if (listener != null) {
                            (listener as SubscriptionManager).verifyGooglePurchase(purchase.toPurchaseInformation())
                        }
                    }
                } else {
                    val purchaseStatus = purchase.purchaseState
                    billingManager.logger.error("Error purchasing: $billingResult with purchase state $purchaseStatus")
                    val listener = billingManager.listener
                    if (listener != null) {
                        purchase.toPurchaseInformation()
                        (listener as SubscriptionManager).onPurchaseFinished(
                            1,
                            billingResult.toBillingError()
                        )
                    }
                }
            }
        }
    }

    /**
     * Receives the results of startConnection's query. Failed responses and null lists are dropped
     * silently, and pending purchases are skipped, so only non-pending ones reach
     * verifyGooglePurchase.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            if (purchases != null) {
                val finalList = purchases.filterNot {
                    it.purchaseState == Purchase.PurchaseState.PENDING
                }
                finalList.forEach { purchase ->
                    val listener = billingManager.listener
                    if (listener != null) {
                        (listener as SubscriptionManager).verifyGooglePurchase(purchase.toPurchaseInformation())
                    }
                }
            }
        }
    }
}
