/*
 * Acts on the user's answer about turn-by-turn routing. true starts turn-by-turn on the main map
 * behavior with the downloaded track directions. false guides to the location through the view
 * model's routing controller. kind decides whether viewModel is cast to FeaturesListViewModel or
 * ElementViewModel, which changes only the label given to the location.
 */
package unnamed

import android.location.Location

import androidx.lifecycle.ViewModel

import com.dalsatix.R
import com.dalsatix.activities.FeaturesListViewModel
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.mapviews.behaviors.MainMapBehavior

import java.util.function.Consumer

// kind 0 handles a FeaturesListViewModel, any other value an ElementViewModel.
class TurnByTurnChoiceConsumer(val mainMapBehavior: MainMapBehavior, val result: TrackDirectionDownloadResult?, val viewModel: ViewModel, val location: Location, val kind: Int) : Consumer<Boolean?> {
    override fun accept(useTurnByTurn: Boolean?) {
        when (kind) {
            0 -> {
                val model = this.viewModel as FeaturesListViewModel
                // A null answer makes this cast throw.
                if (useTurnByTurn as Boolean) {
                    // The turn-by-turn path requires result to be a Success. A null or other
                    // result makes this cast throw.
                    this.mainMapBehavior.startTurnByTurnRouting((this.result as TrackDirectionDownloadResult.Success).trackDirectionData)
                    return
                }
                // The location is labelled with the marked_location string.
                model.routingController.guideToLocation(this.location, model.app.getString(R.string.marked_location), -1)
            }
            else -> {
                val model = this.viewModel as ElementViewModel
                if (useTurnByTurn as Boolean) {
                    this.mainMapBehavior.startTurnByTurnRouting((this.result as TrackDirectionDownloadResult.Success).trackDirectionData)
                    return
                }
                // Here the label is the element's current title.
                model.routingController.guideToLocation(this.location, model.title.value, -1)
            }
        }
    }
}
