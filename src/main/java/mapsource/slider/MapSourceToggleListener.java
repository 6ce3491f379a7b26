/*
 * Handles a tap on a row's icon for the source currently bound to that row. It flips the source's
 * selection, moves it to the end of the sort order for its new state, and gives a newly shown
 * source a visible opacity. It then calls the source's runOnIoScope and records analytics: a
 * visibility event on select, plus the full selected list every time. Finally it launches a
 * SyncSuspendLambda coroutine and destroys every map host so the maps rebuild. rowHolder.source is
 * read at click time, so the row must be bound before the icon is tapped.
 */
package mapsource.slider;

import android.text.TextUtils;
import android.view.View;

import com.amplitude.ampli.Ampli;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceManager;
import com.dalsatix.maps.MapSourceReporter;
import com.dalsatix.maps.SyncSuspendLambda;

import app.map.MapHost;
import app.map.MapHostGroup;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.stream.Collectors;

import kotlin.Pair;

import platform.AnalyticsController;

public final class MapSourceToggleListener implements View.OnClickListener {

    public final MapSourceRowHolder rowHolder;

    public final MapSourceManager mapSourceManager;

    public final Ampli ampli;

    public final AnalyticsController analytics;

    public final MapSourceReporter mapSourceReporter;

    public final MapHostGroup mapHostGroup;

    public MapSourceToggleListener(MapSourceRowHolder mapSourceRowHolder, MapSourceManager mapSourceManager, Ampli ampli, AnalyticsController analytics, MapSourceReporter mapSourceScriptActivityJsImpl, MapHostGroup mapHostGroup) {
        this.rowHolder = mapSourceRowHolder;
        this.mapSourceManager = mapSourceManager;
        this.ampli = ampli;
        this.analytics = analytics;
        this.mapSourceReporter = mapSourceScriptActivityJsImpl;
        this.mapHostGroup = mapHostGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MapSourceRowHolder mapSourceRowHolder = this.rowHolder;
        MapSource source = mapSourceRowHolder.source;
        source.selected = !source.selected;
        // The maximum is looked up for the new selection state. Adding one puts the source after
        // every other source in that group; for example, a maximum of 4 gives 5.
        source.sortOrder = this.mapSourceManager.getMaxSortOrder(source.selected) + 1;
        MapSource source2 = mapSourceRowHolder.source;
        if (source2.selected) {
            double opacity = source2.opacity;
            // An opacity below 0.01 would make a newly selected layer practically invisible, so it
            // is reset to 0.5. A deselected source keeps its opacity unchanged.
            if (opacity < 0.01d) {
                source2.opacity = 0.5f;
            }
        }
        // Called after selection, sort order and opacity have all been changed, so it sees their
        // new values.
        mapSourceRowHolder.source.runOnIoScope(null, true, false);
        MapSource source3 = mapSourceRowHolder.source;
        String title = source3.title;
        // Gives the analytics event a title when the source has none.
        if (title == null) {
            title = "Layer not found";
        }
        // Only selecting sends the visibility event. Deselecting sends none.
        if (source3.selected) {
            String str = source3.uniqueTileCacheKey;
            this.ampli.makeMapLayerVisible(title, "main map", str);
        }
        Pair[] pairArr = new Pair[1];
        // Joins the versioned names of all selected sources with ", " through MapSourceMapper kind
        // 0. For example, two sources named a and b give "a, b".
        pairArr[0] = new Pair("Map Layers", TextUtils.join(", ", (Iterable) this.mapSourceManager.getSelectedSources().stream().map(new MapSourceMapper(0)).collect(Collectors.toList())));
        this.analytics.trackEvent("Map Layers Changed", pairArr);
        MapSourceReporter mapSourceScriptActivityJsImpl = this.mapSourceReporter;
        CoroutineLauncher.launch(mapSourceScriptActivityJsImpl.coroutineScope, null, null, new SyncSuspendLambda(mapSourceScriptActivityJsImpl, null, 1), 3);
        // Destroys every host unconditionally, unlike refreshLayers, which first tries an in-place
        // update.
        Iterator it = ((ArrayList<MapHost>) this.mapHostGroup.hosts).iterator();
        while (it.hasNext()) {
            ((MapHost) it.next()).destroy();
        }
    }
}
