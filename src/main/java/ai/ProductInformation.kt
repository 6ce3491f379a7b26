/*
 * Price summary from getProductInformation; intro fields are null without a paid intro phase, and
 * trialPeriod without a free phase.
 */
package ai

data class ProductInformation (
    val productId: String,
    val price: String,
    val priceCurrencyCode: String,
    val priceAmountMicros: Long,
    val pricePeriod: String,
    val introPrice: String?,
    val introPriceAmountMicros: Long?,
    val introPricePeriod: String?,
    val trialPeriod: String?
)
