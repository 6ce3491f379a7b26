/*
 * Converts between PurchaseInformation and the billing library's Purchase, which is rebuilt from
 * its original JSON with an empty signature.
 */
@file:JvmName("Purchase_Kt")

package com.dalsatix.billing

import com.android.billingclient.api.Purchase

val PurchaseInformation.asPurchase: Purchase
    get() {
        return Purchase(originalJson, "")
    }

val Purchase.purchaseInformation: PurchaseInformation
    get() {
        return PurchaseInformation(products.first(), originalJson, isAcknowledged, purchaseToken)
    }
