/*
 * Holds the purchase fields kept for rebuilding, including its raw JSON.
 */
package com.dalsatix.billing

data class PurchaseInformation(
    val productId: String,
    val originalJson: String,
    val isAcknowledged: Boolean,
    val purchaseToken: String,
)
