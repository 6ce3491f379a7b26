/*
 * Holds a single static waypoint interaction-handler factory, created once when the class loads.
 */
package unnamed;

import com.dalsatix.mapbox.dataproviders.CarMapWaypointDataProviderMapInteractionHandler_Factory;

public abstract class WaypointHandlerHolder {


    public static final CarMapWaypointDataProviderMapInteractionHandler_Factory factory = new CarMapWaypointDataProviderMapInteractionHandler_Factory();

}
