/*
 * Store-independent pair of a billing response code and a user-canceled flag.
 */
package com.dalsatix.billing

data class BillingResultInformation(val responseCode: Int, val canceled: Boolean)
