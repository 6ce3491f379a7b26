/*
 * Shows a toast for web client error states, using the error's resource id or a generic
 * unknown-error string when none is set. All other states are ignored.
 */
package unnamed

import android.view.View
import com.dalsatix.R
import com.dalsatix.settings.PreferenceMainFragment
import com.dalsatix.util.showDefaultToast
import com.dalsatix.util.webTools.WebClientViewState

class WebClientStateHandler(
    private val preferenceMainFragment: PreferenceMainFragment,
) : (WebClientViewState) -> Unit {
    override fun invoke(state: WebClientViewState) {
        if (state is WebClientViewState.Error) {
            // No toast is shown when the fragment has no view, when the view is not visible, or
            // when there is no context.
            if (preferenceMainFragment.view?.visibility == View.VISIBLE) {
                preferenceMainFragment.context?.showDefaultToast(
                    state.resourceId ?: R.string.error_unknown,
                )
            }
        }
    }
}
