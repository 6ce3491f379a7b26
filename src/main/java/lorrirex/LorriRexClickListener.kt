/*
 * Handles the buttons of a LorriRexFragment, with kind choosing the action: 0 logs a skip event
 * and closes the activity, and 1 cancels any running location or search job and asks for location
 * permission. Any other kind validates and submits the sign-up form. It checks that an address is
 * selected and that, once the type list has loaded, at least one type is selected. Both checks
 * always run, so both errors can show at once. Only when both pass does it show progress and ask
 * the view model to subscribe, with a LorriRexResultHandler of kind 0 finishing the flow.
 */
package lorrirex

import android.view.View
import com.amplitude.ampli.SignUpLorriRex
import com.amplitude.ampli.SkipLorriRex
import com.amplitude.ampli.ampli
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.android.gaiagps.pro.R
import app.sections.ViewUtils
import kotlin.math.round

class LorriRexClickListener(
    private val fragment: LorriRexFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                ampli.skipLorriRex(SkipLorriRex.NewsletterSource.ONBOARDING)
                fragment.requireActivity().finish()
            }
            1 -> {
                v.clearFocus()
                fragment.locationJob?.cancel()
                fragment.locationRequestManager
                    .requestLocationPermission(
                        false,
                        LocationPermissionCallback(fragment)
                    )
            }
            else -> {
                val layout = fragment.binding.addressTextInputLayout
                // Starts from the address check and is only ever lowered by the type check, never
                // raised.
                var valid: Boolean
                if (fragment.viewModel.selectedAddress.value == null) {
                    layout.setError(fragment.getString(R.string.local_newsletter_address_search_error))
                    valid = false
                } else {
                    layout.setError(null)
                    valid = true
                }

                // The error shows only when the type list is loaded and none of its types is selected
                val errorView = fragment.binding.activitiesErrorTextView
                val types = fragment.viewModel.newsletterTypes.value
                val noTypeSelected = types != null && types.none { it.isSelected }
                if (noTypeSelected) {
                    valid = false
                }
                errorView.setVisibility(if (noTypeSelected) View.VISIBLE else View.GONE)

                if (valid) {
                    ViewUtils.hideKeyboard(fragment.binding.addressTextView)
                    fragment.showProgress(true)
                    val callback = LorriRexResultHandler(fragment, 0)
                    // The view model checks the selected address and types again, logs and
                    // reports false when either is missing, and otherwise subscribes; the callback
                    // later hides progress and either closes the activity or shows an error
                    // dialog.
                    val address = fragment.viewModel.selectedAddress.value
                    // The address and selected types are captured before subscribing, so the
                    // analytics event reports what was submitted even if the view model state
                    // changes before the callback runs.
                    val subscriptions = fragment.viewModel.newsletterTypes.value.orEmpty().filter { it.isSelected }
                    fragment.viewModel.subscribeNewsletters { subscribed ->
                        // The sign-up event is sent only on success.
                        if (subscribed && address != null) {
                            // Coordinates are rounded to two decimals: 47.6789 becomes
                            // round(4767.89) / 100 = 47.68.
                            ampli.signUpLorriRex(
                                round(address.latitude * 100.0) / 100.0,
                                round(address.longitude * 100.0) / 100.0,
                                subscriptions.map { it.title }.toTypedArray(),
                                SignUpLorriRex.NewsletterSource.ONBOARDING,
                            )
                        }
                        callback.invoke(subscribed)
                    }
                }
            }
        }
    }
}
