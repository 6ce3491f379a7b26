/*
 * Writes a car settings toggle's checked state to a boolean preference chosen by index. Indexes 0,
 * 1 and 2 select the enabled keys of the waypoint, track and route data providers, and any other
 * index selects the terrain key.
 */
package unnamed

import androidx.car.app.model.Toggle
import com.dalsatix.services.carservice.screen.SettingScreen

class SettingToggleListener(private val screen: SettingScreen, private val index: Int) :
    Toggle.OnCheckedChangeListener {
    override fun onCheckedChange(isChecked: Boolean) {
        when (index) {
            0 -> {
                screen.settingsController.putBoolean(screen.waypointDataProvider.preferenceEnabledKey, isChecked);
            }
            1 -> {
                screen.settingsController.putBoolean(screen.trackDataProvider.preferenceEnabledKey, isChecked);
            }
            2 -> {
                screen.settingsController.putBoolean(screen.routeDataProvider.preferenceEnabledKey, isChecked);
            }
            else -> {
                screen.settingsController.putBoolean(
                    screen.settingsKeys.KEY_ANDROID_AUTO_TERRAIN_ENABLED,
                    isChecked
                );
            }
        }
    }

}
