/*
 * Creates MapPresetLayerRecyclerSection instances. The caller's header, layer list, action-group
 * flag and listener pass straight through, and a MapSourceController comes from the dependency
 * holder's app component.
 */
package unnamed;

import com.dalsatix.activities.mapmenu.MapPresetLayerRecyclerSection;
import com.dalsatix.maps.MapSourceController;

import java.util.List;

public final class MapPresetLayerSectionFactory implements MapPresetLayerRecyclerSection.Factory {
    public final MapSourceDependencies injector;

    public MapPresetLayerSectionFactory(MapSourceDependencies dependencies) {
        this.injector = dependencies;
    }

    @Override
    public final MapPresetLayerRecyclerSection create(String headerTitle, List layerList, boolean actionGroup, MapPresetLayerRecyclerSection.LayerChangedListener adapter) {
        // The provider is queried on every create call, and its result is cast to
        // MapSourceController.
        return new MapPresetLayerRecyclerSection((MapSourceController) this.injector.appComponent.mapSourceControllerProvider.get(), headerTitle, layerList, actionGroup, adapter);
    }
}
