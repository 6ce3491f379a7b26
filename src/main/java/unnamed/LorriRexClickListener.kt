/*
 * Routes clicks on the LorriRex newsletter screen to the fragment and its view model, by type.
 * Subscribing checks the form first. Only a valid form starts loading and sends a subscription
 * whose result goes to a NewsletterResultHandler.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.dalsatix.R
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.uiUtil.UIUtils

// 0: subscribe, 1: skip, otherwise request the location permission
class LorriRexClickListener(
    val fragment: LorriRexFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val validAddress = fragment.viewModel().selectedAddress.value != null
                // The address error is set or cleared on every click, so a corrected address
                // removes the old message.
                fragment.binding.addressTextInputLayout.error = if (validAddress) null else fragment.getString(
                    R.string.local_newsletter_address_search_error,
                )
                // A null types list gives false, so no activity error is shown and the list does
                // not block the subscription.
                val noActivitySelected = fragment.viewModel().newsletterTypes.value?.none { it.isSelected } == true
                fragment.binding.activitiesErrorTextView.isVisible = noActivitySelected

                if (validAddress && !noActivitySelected) {
                    UIUtils.hideKeyboard(fragment.binding.addressTextView)
                    fragment.setLoading(true)
                    fragment.viewModel().subscribeNewsletters(NewsletterResultHandler(fragment))
                }
            }
            1 -> {
                fragment.viewModel().skipNewsletters()
                fragment.requireActivity().finish()
            }
            else -> {
                v.clearFocus()
                // Any running location job is cancelled before the permission is requested again.
                fragment.locationJob?.cancel()
                fragment.locationRequestManager.requestLocationPermission(callback = LocationPermissionCallback(fragment, 0))
            }
        }
    }
}
