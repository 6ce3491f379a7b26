/*
 * Returns the host activity's view model store, default creation extras or default factory, chosen
 * by selector. requireActivity throws when the fragment is not attached.
 */
package app.support2

import com.dalsatix.settings.PreferenceMainFragment

class PreferenceFragmentOwnerLambda(
    private val fragment: PreferenceMainFragment,
    private val selector: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (selector) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
