/*
 * Supplies the fragment's default ViewModel factory, reading it only when invoked.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory
{
	override fun invoke() = fragment.defaultViewModelProviderFactory
}
