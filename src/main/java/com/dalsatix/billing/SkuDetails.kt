/*
 * Builds a ProductInformation from a subscription's first offer only, or gives null when there are
 * no subscription offers or the offer has no pricing phases.
 */
@file:JvmName("SkuDetails_Kt")

package com.dalsatix.billing

import com.android.billingclient.api.ProductDetails

val ProductDetails.productInformation: ProductInformation?
    get() {
        // A null offer list gives null, but an empty list makes first() throw.
        val offerDetails = subscriptionOfferDetails?.first()

            // Only the first offer's pricing phases are used
        ?: return null

        // The copy lets removeLast take the regular phase without changing the offer's own list.
        return offerDetails.pricingPhases.pricingPhaseList.takeUnless { it.isEmpty() }
            ?.toMutableList()
            ?.let { phases ->
                // The last phase is the regular recurring price; the remaining ones are searched for trial and intro phases
                val pricingPhase = phases.removeLast()
                // The first free phase becomes the trial and the first paid phase the intro price.
                // For example, phases priced 0, 990000 and 4990000 micros give a trial from the
                // first, an intro of 990000 and a regular price of 4990000.
                val introPricingPhase =
                    phases.firstOrNull { it.priceAmountMicros == 0L }
                val tempPricingPhase =
                    phases.firstOrNull { it.priceAmountMicros > 0L }
                ProductInformation(
                    productId = productId,
                    price = pricingPhase.formattedPrice,
                    priceCurrencyCode = pricingPhase.priceCurrencyCode,
                    priceAmountMicros = pricingPhase.priceAmountMicros,
                    pricePeriod = pricingPhase.billingPeriod,
                    introPrice = tempPricingPhase?.formattedPrice,
                    introPriceAmountMicros = tempPricingPhase?.priceAmountMicros,
                    introPricePeriod = tempPricingPhase?.billingPeriod,
                    trialPeriod = introPricingPhase?.billingPeriod
                )
            }
    }
