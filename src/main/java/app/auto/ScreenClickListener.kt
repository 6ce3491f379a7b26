/*
 * Routes a click to one of six actions by kind, casting the stored screen to the type that kind
 * expects; a mismatched pairing throws ClassCastException.
 */
package app.auto

import androidx.car.app.Screen
import androidx.car.app.model.OnClickListener

class ScreenClickListener(private val screen: Screen, private val kind: Int) : OnClickListener {
    override fun onClick() {
        when (kind) {
            0 -> { (screen as LoginRequiredScreen).carContext.finishCarApp() }
            1 -> { (screen as MenuScreen).screenManager.push(screen.settingScreenProvider.get()) }
            // The search screen is pushed first and only then is this prompt removed, so the
            // prompt does not stay beneath the search screen.
            2 -> with(screen as PhoneRoutesPromptScreen) {
                screenManager.push(routeSearchScreenProvider.get())
                screenManager.remove(screen)
            }
            3 -> { (screen as RouteListScreen).screenManager.pop() }
            4 -> { (screen as CarSettingsScreen).screenManager.pop() }
            else -> { (screen as TurnByTurnScreen).endNavigation() }
        }
    }
}
