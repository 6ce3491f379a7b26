package unnamed

import com.dalsatix.activities.privacy.PreferencePrivacyViewModel
import com.dalsatix.locations.PrivacyAccessLevel

/**
 * Stores [privacyAccessLevel] as the default privacy level when [enableFlag] is set,
 * then reports [enableFlag] to [onComplete].
 */
class PrivacyDefaultUpdate(
  val model: PreferencePrivacyViewModel,
  val enableFlag: Boolean,
  val privacyAccessLevel: PrivacyAccessLevel,
  val onComplete: (Boolean) -> Unit,
) {
  suspend operator fun invoke() {
    if (enableFlag) {
      model.settingsController.setPrivacyDefaultPrivacyAccessLevel(privacyAccessLevel)
    }
    // Runs whether or not the level was stored, and after the store call returns.
    onComplete.invoke(enableFlag)
  }
}
