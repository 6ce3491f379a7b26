/*
 * Click handler that opens turn-by-turn navigation for a track from one of two car screens. It
 * creates a TurnByTurnScreen for the track's id, stores it on the source screen's session and
 * pushes it onto that screen's manager.
 */
package unnamed

import androidx.car.app.Screen
import androidx.car.app.model.OnClickListener
import com.dalsatix.services.carservice.TrackDistance
import com.dalsatix.services.carservice.screen.RouteScreen
import com.dalsatix.services.carservice.screen.RouteSearchScreen
import com.dalsatix.services.carservice.screen.TurnByTurnScreen

class TurnByTurnClickListener constructor(
    private val turnByTurnScreenFactory: TurnByTurnScreen.Factory,
    private val trackDistance: TrackDistance,
    private val sourceScreen: Screen,
    private val screenType: Int,
) : OnClickListener {
    override fun onClick() {
        // A nonzero screen type treats the source as a RouteSearchScreen and zero treats it as a
        // RouteScreen. Both branches run the same steps, and a source of the other type throws
        // ClassCastException.
        if (this.screenType != 0) {
            val screen = sourceScreen as RouteSearchScreen
            val turnByTurnScreenFactory = turnByTurnScreenFactory
            val trackId = trackDistance.track.id
            val nextScreen = turnByTurnScreenFactory.create(trackId)
            screen.session.turnByTurnScreen = nextScreen
            screen.screenManager.push(nextScreen)
        } else {
            val screen = sourceScreen as RouteScreen
            val turnByTurnScreenFactory = turnByTurnScreenFactory
            val trackId = trackDistance.track.id
            val nextScreen = turnByTurnScreenFactory.create(trackId)
            screen.session.turnByTurnScreen = nextScreen
            screen.screenManager.push(nextScreen)
        }
    }
}
