/*
 * Takes a success flag and launches PrivacySettingCoroutine on the view model's main dispatcher,
 * passing along the requested value and onComplete; clearing the view model cancels the launch.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.dalsatix.activities.privacy.PreferencePrivacyViewModel

import kotlinx.coroutines.launch

class PrivacyToggleHandler(
    private val viewModel: PreferencePrivacyViewModel,
    private val newValue: Boolean,
    private val onComplete: (Boolean) -> Unit,
) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    viewModel.viewModelScope.launch(
        context = viewModel.mainDispatcher,
        block = PrivacySettingCoroutine(viewModel, success, newValue, onComplete, null),
    )
  }
}
