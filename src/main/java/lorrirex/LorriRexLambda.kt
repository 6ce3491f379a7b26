/*
 * Wraps small fragment actions as no-argument functions chosen by kind. Kind 0 returns a new
 * Geocoder for the fragment's context, 1 hides the type error text, and any other kind clears the
 * address field error.
 */
package lorrirex

import android.location.Geocoder
import android.view.View
import com.dalsatix.activities.lorrirex.LorriRexFragment

class LorriRexLambda(
    private val fragment: LorriRexFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Geocoder(fragment.requireContext())
            1 -> {
                fragment.binding.activitiesErrorTextView.setVisibility(View.GONE)
                Unit
            }
            else -> {
                fragment.binding.addressTextInputLayout.setError(null)
                Unit
            }
        }
    }
}
