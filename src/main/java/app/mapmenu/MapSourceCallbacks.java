/*
 * Callbacks for adding and removing a map source, plus a getter that returns a MutableLiveData.
 */
package app.mapmenu;

import com.dalsatix.maps.MapSource;

public interface MapSourceCallbacks {
    androidx.lifecycle.MutableLiveData getViewModelStoreOwner();

    void onMapSourceAdded(MapSource mapSource);

    void onMapSourceRemoved(MapSource mapSource);
}
