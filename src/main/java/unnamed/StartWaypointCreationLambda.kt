/*
 * Function object that, given the main map behavior, starts waypoint creation at the stored
 * location with the element's title. The event is tagged with DISAMBIGUATION as its location and
 * the element page fragment as its source.
 */
package unnamed

import android.location.Location
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.util.ItlyEventSource
import ly.iterative.itly.MarkWaypoint

internal class StartWaypointCreationLambda : (MainMapBehavior) -> Unit {
    
    constructor(model: ElementModel, location: Location) : super() {
        this.location = location;
        this.model = model;
    }
    private val location: Location
    private val model: ElementModel
    public override fun invoke(p0: MainMapBehavior) {
        p0.startWaypointCreation(MarkWaypoint.Location.DISAMBIGUATION, ItlyEventSource.ELEMENT_PAGE_FRAGMENT, location, model.title);
    }
}
