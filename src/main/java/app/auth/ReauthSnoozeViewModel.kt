/*
 * ViewModel that holds a snooze config, a settings store and two dispatchers, plus one UI flag
 * kept in the saved-state handle.
 */
package app.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.browser.ReAuthSnoozeConfig
import app.lazy.LazyFactory
import app.providers.IndexedProvider
import app.support2.SettingsStore
import vq.y_2

class ReauthSnoozeViewModel(
    savedState: SavedStateHandle,
    val reauthSnoozeFeature: ReAuthSnoozeConfig,
    val settingsController: SettingsStore,
    val mainDispatcher: y_2,
    val ioDispatcher: y_2,
) : ViewModel() {

    /**
     * LiveData bound to this saved-state key: values written to it persist across recreation, and
     * it starts as false when nothing was saved.
     */
    val moreOptionsExpanded: MutableLiveData<Boolean> =
        savedState.getLiveData("more-options-expanded", false)

    init {
        LazyFactory.registerTraced(IndexedProvider(22))
    }
}
