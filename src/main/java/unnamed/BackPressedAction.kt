/*
 * Builds no-argument actions over a back-press dispatcher: one dispatches a back press, and the
 * other refreshes the back-invoked callback state when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.OnBackPressedDispatcher

private typealias BackPressedAction = () -> Unit

fun legacyOnBackPressedCallback(dispatcher: OnBackPressedDispatcher): BackPressedAction = {
    dispatcher.onBackPressed()
}

fun updateBackInvokedCallbackState(dispatcher: OnBackPressedDispatcher): BackPressedAction = {
    dispatcher.updateBackInvokedCallbackState()
}
