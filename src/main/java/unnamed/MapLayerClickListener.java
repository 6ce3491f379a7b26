/*
 * Toggles a map layer's selection when its row is clicked, then saves the layer, reports the
 * change and reloads every main map. The steps run in a fixed order: flip the selection, give the
 * layer a new sort order, make a newly shown layer visible, persist, send analytics, report the
 * current sources and reload the layers.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.listviewRows.MapSourceRow;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMap;
import com.dalsatix.mapviews.MainMapProvider;

import java.util.stream.Collectors;

import kotlin.Pair;

public final class MapLayerClickListener implements View.OnClickListener {
    public final MapSourceRow row;

    public final MapsProviderUtils mapsProviderUtils;

    public final AnalyticsController analytics;

    public final MapSourceController sourceController;

    public final MapUsageReporter usageReporter;

    public final MainMapProvider mainMapProvider;

    public MapLayerClickListener(MapSourceRow mapSourceRow, MapsProviderUtils mapsProviderUtils, AnalyticsController analyticsController, MapSourceController mapSourceController, MapUsageReporter mapUsageReporter, MainMapProvider mainMapProvider) {
        this.row = mapSourceRow;
        this.mapsProviderUtils = mapsProviderUtils;
        this.analytics = analyticsController;
        this.sourceController = mapSourceController;
        this.usageReporter = mapUsageReporter;
        this.mainMapProvider = mainMapProvider;
    }

    @Override
    public final void onClick(View view) {
        MapSourceRow mapSourceRow = this.row;
        MapSource mapSource = mapSourceRow.mapSource;
        boolean selected = !mapSource.isSelected();
        mapSource.setSelected(selected);
        MapSource mapSource2 = mapSourceRow.mapSource;
        // getMaxSortOrder receives the new selection state, and the layer gets one more than the
        // result. For example, a maximum of 4 gives 5, which places the layer after the highest
        // existing value.
        mapSource2.setSortOrder(this.mapsProviderUtils.getMaxSortOrder(mapSource2.isSelected()) + 1);
        // A layer turned on with opacity below 0.01 would not show, so it is raised to half
        // opacity. Turning a layer off leaves its opacity as it is.
        if (mapSourceRow.mapSource.isSelected() && mapSourceRow.mapSource.getOpacity() < 0.01d) {
            mapSourceRow.mapSource.setOpacity(0.5f);
        }
        mapSourceRow.mapSource.save(true, false);
        String title = mapSourceRow.mapSource.getTitle();
        if (title == null) {
            title = "Layer not found";
        }
        boolean isSelected = mapSourceRow.mapSource.isSelected();
        AnalyticsController analyticsController = this.analytics;
        if (isSelected) {
            // Only a selection is tracked with the layer title, while the layer-list event below
            // is sent for both selecting and deselecting.
            analyticsController.track(new ItlyAnalyticsRunnable(title, 1));
        }
        // The event value is the visible sources, each passed through ItemMapper, joined with a
        // comma and a space.
        analyticsController.track("Map Layers Changed", new Pair[]{new Pair("Map Layers", TextUtils.join(", ", (Iterable) this.sourceController.getVisibleSources().stream().map(new ItemMapper(5)).collect(Collectors.toList())))});
        this.usageReporter.reportCurrentSourcesAsync();
        for (MainMap mainMap : this.mainMapProvider.getMaps()) {
            mainMap.reloadLayers();
        }
    }
}
