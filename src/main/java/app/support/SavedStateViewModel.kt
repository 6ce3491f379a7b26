/*
 * View model that holds only the SavedStateHandle it receives.
 */
package app.support

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    @JvmField val handle: SavedStateHandle,
) : ViewModel()
