/*
 * Card layouts by ordinal; fromInteger maps out-of-range integers, e.g. -1 or 3, to Split.
 */
package com.dalsatix.paywall

enum class PaywallCardType {
    ValueCard,
    TestPricing,
    Split;

    companion object {
        fun fromInteger(type: Int) = if (type >= 0 && type < PaywallCardType.values().size) PaywallCardType.values()[type] else Split
    }
}
