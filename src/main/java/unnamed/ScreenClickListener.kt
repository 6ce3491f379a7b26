/*
 * Handles a click by casting the stored screen to the type its index implies and acting on its
 * screen stack or car context. Indexes 0 to 5 each map to one screen type; any other index is
 * treated as a WaypointCreatedScreen, and a screen of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.car.app.Screen
import androidx.car.app.model.OnClickListener
import com.dalsatix.services.carservice.screen.LoginPromptScreen
import com.dalsatix.services.carservice.screen.MenuScreen
import com.dalsatix.services.carservice.screen.PhoneRouteTooltipScreen
import com.dalsatix.services.carservice.screen.RouteScreen
import com.dalsatix.services.carservice.screen.SettingScreen
import com.dalsatix.services.carservice.screen.TurnByTurnScreen
import com.dalsatix.services.carservice.screen.WaypointCreatedScreen

// Android Auto click listener; index selects the action performed on the stored screen.

class ScreenClickListener(private val screen: Screen, private val index: Int) : OnClickListener {
        override fun onClick() {
            when (index) {
                // Ends the whole car app session, not just this screen.
                0 -> (screen as LoginPromptScreen).carContext.finishCarApp()
                1 -> {
                    // MenuScreen - push setting screen
                    val s = screen as MenuScreen
                    // The provider's result is cast to Screen and pushed above the menu.
                    val nextScreen = s.settingScreenProvider.get() as Screen
                    s.screenManager.push(nextScreen)
                }
                2 -> {
                    // PhoneRouteTooltipScreen - push the next screen, remove this one
                    val s = screen as PhoneRouteTooltipScreen
                    // Push comes before remove, so the tooltip is replaced by the route search
                    // screen rather than left below it.
                    s.screenManager.push(s.routeSearchScreenProvider.get() as Screen)
                    s.screenManager.remove(s)
                }
                3 -> (screen as RouteScreen).screenManager.pop()
                4 -> (screen as SettingScreen).screenManager.pop()
                5 -> {
                    // TurnByTurnScreen - end routing
                    val s = screen as TurnByTurnScreen
                    s.endRouting()
                }
                else -> (screen as WaypointCreatedScreen).screenManager.popToRoot()
            }
        }
    }
