/*
 * Looks up cached Play Billing product details to summarize subscription prices and to start
 * purchase or plan-change flows. A BillingResponseHandler fills productDetailsCache, and
 * getProductInformation and launchPurchaseFlow both read it, so lookups return null or abort until
 * details have arrived. billingClient is lateinit and must be assigned before launchPurchaseFlow
 * or startConnection runs.
 */
package ai

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryPurchasesParams
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BillingManager {
    val logger : Logger by lazy { LoggerFactory.getLogger("BillingManager") }
    lateinit var billingClient: BillingClient
    var listener : PurchaseListener? = null
    val productDetailsCache = ResourceRegistry()
    val developerPayload = ""
    val purchasesListener = BillingResponseHandler(this)
    val productDetailsListener = BillingResponseHandler(this)

    /**
     * Reads only the first subscription offer. It returns null for unknown IDs, for products
     * without subscription offers and for offers with no pricing phases.
     */
    fun getProductInformation(planProductId: String) : ProductInformation? {
        val productDetails = productDetailsCache.products[planProductId]

        val result = productDetails?.let { pd ->
            logger.debug(pd.toString())
            val offerDetails = pd.subscriptionOfferDetails ?: return@let null
            val pricingPhases = offerDetails.firstOrNull()?.let { it.pricingPhases.pricingPhaseList!! }
                ?.takeIf { it.isNotEmpty() }?.toMutableList() ?: return@let null
            // The last phase is the regular price; earlier phases are trial or intro offers
            val pricingPhase = pricingPhases.removeAt(pricingPhases.lastIndex)
            // Example: phases [0 micros P1W, 4990000 P1M, 9990000 P1M] give regular 9990000 P1M,
            // intro 4990000 P1M and trial P1W. Only the first zero-priced phase and the first paid
            // phase before the regular one are used, and any others are ignored.
            val trialPricingPhase = pricingPhases.find { it.priceAmountMicros == 0L }
            val introPricingPhase = pricingPhases.find { it.priceAmountMicros > 0L }

            ProductInformation(
                pd.productId,
                pricingPhase.formattedPrice,
                pricingPhase.priceCurrencyCode,
                pricingPhase.priceAmountMicros,
                pricingPhase.billingPeriod,
                introPricingPhase?.formattedPrice,
                introPricingPhase?.priceAmountMicros,
                introPricingPhase?.billingPeriod,
                trialPricingPhase?.billingPeriod
            )
        }
        return result ?: run {
            logger.error("Failed to find product for product ID: $planProductId")
            null
        }
    }

    fun launchPurchaseFlow(activity: Activity, newProductId: String, oldProductInfo: OldProductInfo?, allowFreeTrial: Boolean) {
        val productDetails = productDetailsCache.products[newProductId] ?: run {
            logger.error("Unable to get product details from inventory")
            return
        }

        logger.debug("launchBillingFlow: sku: $newProductId, subscription: ${productDetails.subscriptionOfferDetails != null}")

        // The token stays empty when the product has no subscription offers or when no offer
        // survives filtering.
        var offerToken = ""
        var filteredOffers = productDetails.subscriptionOfferDetails;
        if (filteredOffers != null) {
            // With allowFreeTrial false, any offer that holds a zero-priced phase is dropped, so
            // [trialOffer, basePlan] yields basePlan's token. The first offer that remains always
            // wins.
            filteredOffers = productDetails.subscriptionOfferDetails!!.filter { offer ->
                allowFreeTrial || offer.pricingPhases.pricingPhaseList.none {
                    it.priceAmountMicros == 0L
                }
            }

            offerToken = filteredOffers.firstOrNull()?.offerToken ?: ""
        }

        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )

        val billingParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)

        // Only a non-null old purchase token turns the flow into a plan change that charges the
        // prorated price. Otherwise a fresh purchase starts.
        oldProductInfo?.purchaseToken?.let {
            billingParams.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(it)
                    .setSubscriptionReplacementMode(
                        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
                    )
                    .build()
            )
        }

        val result = billingClient.launchBillingFlow(activity, billingParams.build())
        if (result == null) {
            logger.error("Unable to get product details from inventory")
        }
    }

    /**
     * Queries owned subscription purchases. The results go to a new handler's
     * onQueryPurchasesResponse, which forwards non-pending purchases for verification.
     */
    fun startConnection() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            BillingResponseHandler(this)
        )
    }
}
