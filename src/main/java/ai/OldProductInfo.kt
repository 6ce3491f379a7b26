/*
 * Describes the subscription being replaced; a null purchaseToken skips the replacement step.
 */
package ai

data class OldProductInfo(
    val productId: String,
    val purchaseToken: String?
)
