package lorrirex

import android.view.View
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.SkipLorriRex
import com.amplitude.ampli.ampli
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.android.gaiagps.pro.R
import kotlinx.coroutines.launch
import app.sections.ViewUtils

/**
 * kind selects the button: 0 skips the newsletter and closes the activity, 1 locates the user, and
 * any other value validates and submits.
 */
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
                // The running address search or lookup is cancelled before a new location is
                // requested.
                fragment.locationJob?.cancel()
                fragment.locationRequestManager
                    .requestLocationPermission(
                        false,
                        LocationPermissionCallback(fragment)
                    )
            }
            else -> {
                val layout = fragment.binding.addressTextInputLayout
                var valid: Boolean
                // Both checks run before returning, so the address error and the type error can
                // show together.
                if (fragment.viewModel.selectedAddressState.value == null) {
                    layout.setError(fragment.getString(R.string.local_newsletter_address_search_error))
                    valid = false
                } else {
                    layout.setError(null)
                    valid = true
                }

                // The error shows only when the type list is loaded and none of its types is selected
                val errorView = fragment.binding.activitiesErrorTextView
                val types = fragment.viewModel.newsletterTypesState.value
                val noTypeSelected = types != null && types.none { it.isSelected }
                if (noTypeSelected) {
                    valid = false
                }
                errorView.setVisibility(if (noTypeSelected) View.VISIBLE else View.GONE)

                if (valid) {
                    ViewUtils.hideKeyboard(fragment.binding.addressTextView)
                    fragment.showProgress(true)
                    val viewModel = fragment.viewModel
                    val callback = LorriRexResultHandler(fragment, 0)
                    // This reads selectedAddress, not the selectedAddressState checked above, so
                    // it can still be null here and then goes to the failure path.
                    val address = viewModel.selectedAddress.value
                    if (address == null) {
                        viewModel.logger.error("Invalid address")
                        callback.invoke(false)
                    } else {
                        val allTypes = viewModel.newsletterTypes.value
                        if (allTypes != null) {
                            val selectedTypes = allTypes.filter { it.isSelected }
                            if (selectedTypes.isNotEmpty()) {
                                // The submit runs on the view model's dispatcher, and the callback
                                // later hides progress and either closes the activity or shows an
                                // error dialog.
                                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                                    viewModel.submitNewsletter(address, selectedTypes, callback)
                                }
                                // Returning here means the failure below runs only when no type
                                // list is loaded or no type is selected.
                                return
                            }
                        }
                        viewModel.logger.error("Invalid newsletter types")
                        callback.invoke(false)
                    }
                }
            }
        }
    }
}
