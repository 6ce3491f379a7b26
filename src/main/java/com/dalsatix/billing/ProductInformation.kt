/*
 * Pricing record for one subscription product; intro price and trial fields stay null when the
 * offer has none.
 */
package com.dalsatix.billing

data class ProductInformation(
    val productId: String,
    val price: String,
    val priceCurrencyCode: String,
    val priceAmountMicros: Long,
    val pricePeriod: String,
    val introPrice: String?,
    val introPriceAmountMicros: Long?,
    val introPricePeriod: String?,
    val trialPeriod: String?,
)
