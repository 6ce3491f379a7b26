/*
 * While the address field of a LorriRexFragment has focus, each edit cancels any pending location
 * or search job and clears the chosen address. Once the text reaches the field's threshold, the
 * edit starts a geocoder search, and a typed line break is stripped afterwards. Edits made while
 * the field lacks focus are left alone. The search job is stored in the same fragment field as the
 * location job, so the next edit cancels the previous search as well.
 */
package lorrirex

import android.location.Geocoder
import android.text.Editable
import android.text.TextWatcher
import com.dalsatix.activities.lorrirex.LorriRexFragment
import kotlinx.coroutines.launch
import app.tasks2.DispatchTask

/**
 * kind 0 drives address search for a LorriRexFragment target; any other kind only runs a
 * DispatchTask after each change.
 */
class AddressTextWatcher(private val target: Any, private val kind: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: kotlin.CharSequence?, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {
        when (kind) {
            0 -> {
                val fragment = target as LorriRexFragment
                if (fragment.binding.addressTextView.hasFocus()) {
                    fragment.locationJob?.cancel()
                    fragment.waitingForLocation = false
                    if (fragment
                            .viewModel
                            .selectedAddress.value != null
                    ) fragment.viewModel.clearSelectedAddress()
                }
            }
            else -> {}
        }
    }

    override fun onTextChanged(s: kotlin.CharSequence?, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {
        when (kind) {
            0 -> {
                val fragment = target as LorriRexFragment
                if (fragment.binding.addressTextView.hasFocus() &&
                    s != null && s.length >= fragment.binding.addressTextView.threshold
                ) {
                    // With a threshold of 3, for example, two characters start nothing, and the
                    // third character and each later one launch a new search.
                    fragment.locationJob = fragment.activityIoCoroutineScope
                        .launch { fragment.viewModel.submitAddressSearch(Geocoder(fragment.requireContext()), s.toString()) }
                }
            }
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val fragment = target as LorriRexFragment
                if (fragment.binding.addressTextView.hasFocus()) {
                    if (s != null) {
                        // Remove the last line break typed into the single-line field
                        for (i in s.length - 1 downTo 0) {
                            val c: kotlin.Char = s.get(i)
                            if (c == '\n') {
                                // Deleting from the Editable here calls the watchers again, so
                                // this pass repeats and removes one more line break each time
                                // until none remain.
                                s.delete(i, i + 1)
                                break
                            }
                        }
                    }
                }
            }
            else -> (target as DispatchTask).run()
        }
    }
}
