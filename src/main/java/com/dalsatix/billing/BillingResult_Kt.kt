/*
 * Maps a Play Billing result to the app's type, with canceled true only for USER_CANCELED.
 */
package com.dalsatix.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

val BillingResult.resultInformation: BillingResultInformation
    get() = BillingResultInformation(responseCode, responseCode == BillingResponseCode.USER_CANCELED)
