package com.dalsatix.paywall

/**
 * Implemented by the activity that hosts the paywall dialogs, which cast their activity to it.
 */
interface PaywallRouter {
    /** Shows the subscription purchase screen; source names what opened it. */
    fun showSubscriptions(source: String)

    /** Moves on from the current paywall dialog to the next one. */
    fun showNextDialog()
}
