/*
 * Callbacks a billing client uses to report disconnection, failed or canceled purchases, and
 * purchases to register.
 */
package com.dalsatix.billing

interface BillingObserver {
    fun onBillingDisconnected()
    fun purchaseFailed(p: PurchaseInformation?, code: Int, result: BillingResultInformation)
    fun purchaseCanceled()
    fun requestPurchaseRegistration(p: PurchaseInformation)
}
