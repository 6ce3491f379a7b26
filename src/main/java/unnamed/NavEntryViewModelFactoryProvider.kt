/*
 * Builds a saved-state view model factory for a back stack entry from its arguments; the
 * application passed is null when the context is missing or is not an Application.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavBackStackEntry

class NavEntryViewModelFactoryProvider(private val entry: NavBackStackEntry) : () -> Any {
  override fun invoke(): Any {
    val context = entry.context
    val application = context?.applicationContext as? Application
    return SavedStateViewModelFactory(application, entry, entry.arguments)
  }
}
