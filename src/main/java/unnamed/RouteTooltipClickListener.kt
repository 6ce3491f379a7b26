/*
 * Car app menu click handler. It pushes a route tooltip screen on the first click and the route
 * screen on later clicks, and a stored boolean setting records which one comes next.
 */
package unnamed

import androidx.car.app.Screen
import androidx.car.app.model.OnClickListener
import com.dalsatix.services.carservice.screen.MenuScreen
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import javax.inject.Provider

class RouteTooltipClickListener(
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
    private val screen: MenuScreen,
    private val phoneRouteTooltipScreenProvider: Provider<Screen>,
    private val routeScreenProvider: Provider<Screen>
) : OnClickListener {
    override fun onClick() {
        // The default is true, so if the key has never been written the tooltip still appears
        // first.
        if (settingsController.getBoolean(settingsKeys.KEY_ANDROID_AUTO_NEEDS_ROUTES_PROMPT, true)) {
            screen.screenManager.push(phoneRouteTooltipScreenProvider.get())
            // Set to false, so the next time they click route, they get the routes screen.
            settingsController.putBoolean(settingsKeys.KEY_ANDROID_AUTO_NEEDS_ROUTES_PROMPT, false)
        } else {
            screen.screenManager.push(routeScreenProvider.get())
        }
    }
}
