/*
 * When given a main map behavior, asks it to prompt for a routing type and passes the choice to a
 * consumer holding the track result, model and location.
 */
package unnamed

import android.location.Location
import com.dalsatix.activities.FeaturesListViewModel
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.mapviews.behaviors.MainMapBehavior

public class TrackRoutingPromptAction(
  private val result: TrackDirectionDownloadResult,
  private val model: FeaturesListViewModel,
  private val location: Location,
) : Function1<MainMapBehavior, Unit> {
  override fun invoke(mainMapBehavior: MainMapBehavior) {
      mainMapBehavior.promptForRoutingType(TurnByTurnChoiceConsumer(mainMapBehavior,
          result, model, location, 0))
  }
}
