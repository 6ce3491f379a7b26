package mapsource.slider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;


import com.amplitude.ampli.Ampli;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.mapbox.mapstyles.MapStyleManager;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapSourceReporter;

import com.dalsatix.mapviews.MainMap;
import com.dalsatix.mapviews.MainMapProvider;

import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dalsatix.analytics.AnalyticsController;

import app.util3.LogSetup;

/**
 * Holds the views of a map source slider row; an instance is stored in the row view's tag.
 */
public final class MapSourceRowHolder {

    public static final Logger LOG;

    public final MapSourceController sourceList;
    public MapSource source;
    public final View rootView;
    public ImageView premiumBadge;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView dragHandle;
    public ImageView icon;
    public ImageView iconOverlay;
    public SeekBar seekBar;
    public final MainMapProvider listeners;
    public float opacity;

    public final Activity activity;

    static {
        boolean configured = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(MapSourceRowHolder.class);
    }

    /**
     * The row is inflated with attachToRoot false, so adding it to the parent is left to the
     * caller.
     */
    public MapSourceRowHolder(
        ViewGroup parent,
        Activity activity,
        Ampli analytics,
        AnalyticsController eventTracker,
        MainMapProvider listeners,
        MapSourceController mapSourceManager,
        MapSourceReporter coroutineScope) {
        super();
        this.activity = activity;
        this.listeners = listeners;
        this.sourceList = mapSourceManager;
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.map_source_slider_row, parent, false);
        // If inflation yields null, all view fields stay null and no listeners or tag are set.
        if (rootView != null) {
            premiumBadge = (ImageView) rootView.findViewById(R.id.premium_badge);
            titleView = (TextView) rootView.findViewById(R.id.line1);
            subtitleView = (TextView) rootView.findViewById(R.id.line2);
            dragHandle = (ImageView) rootView.findViewById(R.id.drag_handle);
            icon = (ImageView) rootView.findViewById(R.id.icon);
            iconOverlay = (ImageView) rootView.findViewById(R.id.icon_overlay);
            // Each listener is attached only when its view exists in the layout.
            if (icon != null) {
                icon.setOnClickListener(
                        new MapSourceToggleListener(this, mapSourceManager, analytics, eventTracker, coroutineScope, listeners));
            }

            seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        if (fromUser) {
                            // Progress 40 gives opacity 0.4; the icon alpha stays in 0.5 to 1.0.
                            float value = ((float) progress) / 100.0f;
                            icon.setAlpha((value * 0.5f) + 0.5f);
                            source.setOpacity(value);
                            // The layer is re-applied only when opacity moves more than 0.05 from
                            // the last applied value; vector maps wait for the touch to stop.
                            if (Math.abs(opacity - value) > 0.05d) {
                                opacity = value;
                                if (!source.isVectorMap()) {
                                    refreshLayers(MapSourceRowHolder.this, source);
                                }
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                        // On release the source is saved and re-applied, vector maps included.
                        source.save(true, false);
                        refreshLayers(MapSourceRowHolder.this, source);
                    }
                });
            }
            rootView.setTag(this);
        }
    }

    /**
     * Applies a source's opacity to the open maps. Vector-style-only sources always reload every
     * map's layers.
     */
    public static void refreshLayers(MapSourceRowHolder mapSourceRowHolder, MapSource mapSource) {
        MainMapProvider mapHostGroup = mapSourceRowHolder.listeners;
        boolean z = false;
        if (mapSource.isVectorStyleOnly()) {
            Iterator it = mapHostGroup.getMaps().iterator();
            while (it.hasNext()) {
                ((MainMap) it.next()).reloadLayers();
            }
            return;
        }
        // Update the raster opacity in place where the layer exists; otherwise rebuild the maps.
        Iterator it2 = mapHostGroup.getMaps().iterator();
        while (it2.hasNext()) {
            Style style = ((MainMap) it2.next()).getMapControllable().getMapboxMap().getStyle();
            if (style != null) {
                // Only a raster layer whose id equals this namespaced versioned name is changed in
                // place.
                String suffixId = MapStyleManager.namespaceId(mapSource.getVersionedName(), "layer");
                Iterator<StyleObjectInfo> it3 = style.getStyleLayers().iterator();
                while (it3.hasNext()) {
                    StyleObjectInfo next = it3.next();
                    if ("raster".equals(next.getType()) && suffixId.equals(next.getId())) {
                        style.setStyleLayerProperty(suffixId, "raster-opacity", new Value(mapSource.getOpacity()));
                        // One match on any host skips the rebuild for all hosts. This includes
                        // hosts with no loaded style or without the layer.
                        z = true;
                        break;
                    }
                }
            }
        }
        if (z) {
            return;
        }
        // No host had the raster layer, so every map's layers are reloaded with the new
        // opacity.
        Iterator it4 = mapHostGroup.getMaps().iterator();
        while (it4.hasNext()) {
            ((MainMap) it4.next()).reloadLayers();
        }
    }
}
