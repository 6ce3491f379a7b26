/*
 * Supplies the fragment's default ViewModel creation extras.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> CreationExtras {
    /**
     * Both branches return the same extras, so kind does not change the result.
     */
    override fun invoke(): CreationExtras = when (kind) {
        0 -> fragment.defaultViewModelCreationExtras
        else -> fragment.defaultViewModelCreationExtras
    }
}
