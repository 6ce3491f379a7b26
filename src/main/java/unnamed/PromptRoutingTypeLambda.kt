/*
 * Given the main map behavior, prompts for a routing type. It passes a TurnByTurnChoiceConsumer
 * built from the stored location, download result and element view model.
 */
package unnamed

import android.location.Location
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.mapviews.behaviors.MainMapBehavior

class PromptRoutingTypeLambda(
    private val location: Location,
    private val result: TrackDirectionDownloadResult,
    private val model: ElementViewModel
) : (MainMapBehavior) -> Unit {
    override fun invoke(mainMapBehavior: MainMapBehavior) {
        mainMapBehavior.promptForRoutingType(TurnByTurnChoiceConsumer(mainMapBehavior, result, model, location, 1))
    }
}
