/*
 * Wraps the Play Billing library behind the app's BillingClient interface. setUp builds the
 * library client and connects, then reports success or failure to its completion callback. Product
 * and purchase queries run asynchronously, and their results go to BillingResponseListener
 * instances built around this object. launchBillingFlow picks an offer from product details cached
 * in GooglePlayInventory, and that inventory plus the lateinit client are the shared state. For
 * that reason setUp must run before any other method.
 */
package com.dalsatix.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dalsatix.billing.BillingClient.OldProductInfo
import com.dalsatix.util.LogUtil

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import unnamed.BillingResponseListener

internal class GooglePlayBilling : BillingClient {
    internal val logger: Logger by lazy { LoggerFactory.getLogger(GooglePlayBilling::class.java) }
    override var observer: BillingObserver? = null

    /**
     * Assigned only in setUp, so any other call before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: com.android.billingclient.api.BillingClient
    internal val inventory = GooglePlayInventory()
    /**
     * Used as the offer token when no offer is chosen.
     */
    internal val defaultValue = ""

    private val productDetailsListener = BillingResponseListener(this)

    /**
     * Registered as the purchase-update listener in setUp, separate from the one handling product
     * detail queries.
     */
    private val purchaseUpdateListener = BillingResponseListener(this)

    override fun acknowledgePurchase(p: PurchaseInformation) {
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(p.purchaseToken)
            .build()
        val listener = BillingResponseListener(this)
        billingClient.acknowledgePurchase(acknowledgeParams, listener)

        // Recorded right after the asynchronous acknowledge request is sent, without waiting for
        // its result, so wasPreviouslyPurchased reports it at once.
        inventory.addPurchase(p.asPurchase)
    }

    override fun detailsForPlan(planProductId: String): ProductInformation? {
        // Returns null and logs an error both when the product is not cached and when its
        // productInformation is null.
        inventory.getProductDetails(planProductId)?.let { productDetails ->
            productDetails.productInformation?.let { return it }
        }
        logger.error("Failed to find product for product ID: $planProductId")
        return null
    }

    override fun launchBillingFlow(
        activity: Activity,
        newProductId: String,
        oldProductId: OldProductInfo?,
        allowFreeTrial: Boolean
    ) {

        val oldPurchaseToken = oldProductId?.purchaseToken

        val productDetails = inventory.getProductDetails(newProductId)

        val result = productDetails?.let {
            // With allowFreeTrial true, every offer passes and the first listed one is used. With
            // false, offers having any zero-price phase are dropped. For example, with offers
            // [trial with a 0-micros phase, paid], true picks the trial and false picks the paid
            // offer.
            val freeTrialOffer: ProductDetails.SubscriptionOfferDetails? =
                it.subscriptionOfferDetails
                    ?.filter { offerDetails ->
                        allowFreeTrial ||
                            offerDetails.pricingPhases.pricingPhaseList
                                .none { phase -> phase.priceAmountMicros == 0L }
                    }?.firstOrNull()

            val flowParamsBuilder =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(it)
                                .setOfferToken(
                                    freeTrialOffer?.offerToken ?: defaultValue
                                )
                                .build()
                        )
                    )
            // An OldProductInfo whose token is null launches as a new purchase rather than a
            // replacement.
            if (oldPurchaseToken != null) {
                // replace the old subscription, charging the prorated price right away
                flowParamsBuilder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE)
                        .build()
                )
            }
            billingClient.launchBillingFlow(activity, flowParamsBuilder.build())
        }

        // Null only when no product details are cached, in which case no flow was launched. The
        // BillingResult returned by the launch is not inspected.
        if (result == null) {
            logger.error("Unable to get product details from inventory")
        }
    }

    override fun queryProducts(plans: List<String>) {
        // Once any products are cached, later calls ignore the plans passed in. For example, a
        // second call with a different plan list queries nothing.
        if (inventory.getAllProducts().isNotEmpty()) {
            logger.info("skipping products query because products list is " + inventory.getAllProducts().toString())
            return
        }

        val products: List<QueryProductDetailsParams.Product> =
            plans.map {
                // Every plan ID is queried as a subscription.
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(ProductType.SUBS)
                    .build()
            }
        val inventoryQuery =
            QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
        // Exceptions go to LogUtil.crashLibrary and the log instead of propagating to the caller.
        try {
            billingClient.queryProductDetailsAsync(inventoryQuery, productDetailsListener)
        } catch (e: Exception) {
            LogUtil.crashLibrary(e)
            logger.error("Error querying plans in onIabSetupFinished")
        }
    }

    override fun queryPurchases() {
        // Only subscriptions are queried, and each call uses a fresh listener.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build(),
            BillingResponseListener(this)
        )
    }

    override fun setUp(context: Context, completion: (Boolean) -> Unit) {
        logger.info("Initiating billing client")
        // Replaces any client built by an earlier call. Pending purchases are enabled for one-time
        // products.
        billingClient =
            com.android.billingclient.api.BillingClient.newBuilder(context)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()

        billingClient.startConnection(
            object : BillingClientStateListener {
                // This can fire after a successful setup, so the completion may receive true and
                // later false.
                override fun onBillingServiceDisconnected() {
                    completion(false)
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any code other than OK reports false, and the library's debug message is
                    // logged.
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        logger.info("Billing service connected successfully")
                        completion(true)
                    } else {
                        logger.error("Problem setting up in-app billing: " + billingResult.debugMessage)
                        completion(false)
                    }
                }
            },
        )
    }

    override fun wasPreviouslyPurchased(planProductId: String): Boolean {
        // True only when the inventory holds a purchase for this ID, including one added by
        // acknowledgePurchase.
        val purchase = inventory.getPurchase(planProductId)
        return purchase != null
    }
}
