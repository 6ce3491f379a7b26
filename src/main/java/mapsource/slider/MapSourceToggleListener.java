package mapsource.slider;

import android.text.TextUtils;
import android.view.View;

import com.amplitude.ampli.Ampli;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapSourceReporter;
import com.dalsatix.maps.SyncSuspendLambda;

import com.dalsatix.mapviews.MainMap;
import com.dalsatix.mapviews.MainMapProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.stream.Collectors;

import kotlin.Pair;

import com.dalsatix.analytics.AnalyticsController;

/**
 * Click handler for a row's icon. It flips the source's selection, reports the change and then
 * reloads every main map's layers.
 */
public final class MapSourceToggleListener implements View.OnClickListener {

    public final MapSourceRowHolder rowHolder;

    public final MapSourceController mapSourceManager;

    public final Ampli ampli;

    public final AnalyticsController analytics;

    public final MapSourceReporter mapSourceReporter;

    public final MainMapProvider mapHostGroup;

    public MapSourceToggleListener(MapSourceRowHolder mapSourceRowHolder, MapSourceController mapSourceManager, Ampli ampli, AnalyticsController analytics, MapSourceReporter mapSourceScriptActivityJsImpl, MainMapProvider mapHostGroup) {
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
        source.setSelected(!source.getSelected());
        // Runs after the flip, so the source goes one past the highest sort order of its new
        // group. A max of 4 gives 5, which places it last.
        source.setSortOrder(this.mapSourceManager.getMaxSortOrder(source.getSelected()) + 1);
        MapSource source2 = mapSourceRowHolder.source;
        if (source2.getSelected()) {
            double opacity = source2.getOpacity();
            // A layer with opacity below 0.01 could not be seen, so turning one on resets it to
            // 0.5.
            if (opacity < 0.01d) {
                source2.setOpacity(0.5f);
            }
        }
        mapSourceRowHolder.source.runOnIoScope(null, true, false);
        MapSource source3 = mapSourceRowHolder.source;
        String title = source3.getTitle();
        // Analytics still gets a title for a source with none.
        if (title == null) {
            title = "Layer not found";
        }
        if (source3.getSelected()) {
            String str = source3.getUniqueTileCacheKey();
            this.ampli.makeMapLayerVisible(title, "main map", str);
        }
        Pair[] pairArr = new Pair[1];
        // The payload lists the versioned names of all selected sources, joined as "a, b". This
        // uses MapSourceMapper kind 0.
        pairArr[0] = new Pair("Map Layers", TextUtils.join(", ", (Iterable) this.mapSourceManager.getVisibleSources().stream().map(new MapSourceMapper(0)).collect(Collectors.toList())));
        this.analytics.track("Map Layers Changed", pairArr);
        MapSourceReporter mapSourceScriptActivityJsImpl = this.mapSourceReporter;
        BuildersKt.launch(mapSourceScriptActivityJsImpl.getAppIoCoroutineScope(), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SyncSuspendLambda(mapSourceScriptActivityJsImpl, null, 1));
        // Layers are reloaded rather than updated in place, including when a source is turned off.
        Iterator it = this.mapHostGroup.getMaps().iterator();
        while (it.hasNext()) {
            ((MainMap) it.next()).reloadLayers();
        }
    }
}
