/*
 * Contract for a hosted map: it exposes the controller and interaction view, accepts listeners,
 * and takes pause, resume and destroy lifecycle calls.
 */
package app.map;

import com.mapbox.maps.MapControllable;

import java.util.function.Consumer;

import com.dalsatix.mapbox.interaction.MapInteractionController;

public interface MapHost {
    MapControllable getMapController();

    MapInteractionController getMapView();

    void addListener(Consumer listener);

    void pause();

    void resume();

    void destroy();
}
