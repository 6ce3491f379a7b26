package app.mapmenu;

import com.dalsatix.maps.MapSource;

/**
 * Told when a map source is added or removed.
 */
public interface MapSourceCallbacks {
    androidx.lifecycle.l0_2 getViewModelStoreOwner();

    void onMapSourceAdded(MapSource mapSource);

    void onMapSourceRemoved(MapSource mapSource);
}
