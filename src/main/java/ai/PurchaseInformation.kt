/*
 * Purchase details handed to verifyGooglePurchase after mapping with toPurchaseInformation.
 */
package ai

data class PurchaseInformation(
    val productId: String,
    val originalJson: String,
    val isAcknowledged: Boolean,
    val purchaseToken: String,
)
