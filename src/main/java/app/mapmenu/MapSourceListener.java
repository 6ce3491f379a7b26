/*
 * Receives the selection of a map source and changes to its checked state.
 */
package app.mapmenu;

import com.dalsatix.maps.MapSource;

public interface MapSourceListener {
    void onMapSourceSelected(MapSource mapSource);

    void onMapSourceToggled(MapSource mapSource, boolean checked);
}
