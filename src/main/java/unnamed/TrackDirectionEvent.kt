package unnamed

import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.routing.TurnByTurnRoutingController
import kotlin.math.roundToInt
import ly.iterative.itly.Itly

/**
 * Reports that turn-by-turn routing began for [directionData], with the controller's current leg
 * estimate. Kind 0 comes from auto routing and 1 from a plain start; both report the same event.
 */
class TrackDirectionEvent(
    private val directionData: TrackDirectionData,
    private val controller: TurnByTurnRoutingController,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Unknown leg totals are reported as 0; the length is rounded to whole meters.
        Itly.turnByTurnBeginRouting(
            directionData.costingMode,
            controller.totalRemainingTimeOnLeg.value ?: 0.0,
            controller.remainingDistanceOnLeg.value?.roundToInt()?.toDouble() ?: 0.0,
            directionData.routingType
        )
    }
}
