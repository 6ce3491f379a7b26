/*
 * Holds an SKU with its price as text, currency code and micros.
 */
package com.dalsatix.billing

data class SkuInformation(
    val sku:String,
    val price:String,
    val priceCurrencyCode:String,
    val priceAmountMicros:Long,
)
