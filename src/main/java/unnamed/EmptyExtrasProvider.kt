/*
 * Returns CreationExtras.Empty for callers that take view model extras from a function.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

class EmptyExtrasProvider : Function0<CreationExtras> {
    override fun invoke() = CreationExtras.Empty

    companion object {
        @JvmField
        val INSTANCE = EmptyExtrasProvider()
    }
}
