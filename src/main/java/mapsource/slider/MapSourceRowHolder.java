/*
 * Builds and binds one slider row for a map source. The constructor inflates the row layout, looks
 * up its views, attaches a MapSourceToggleListener to the icon and a change listener to the seek
 * bar, and stores the holder in the view's tag. The source field is set later by whoever binds the
 * row, and the toggle listener reads it at click time. refreshLayers pushes a source's opacity to
 * the maps in the shared MapHostGroup: it either edits a raster layer in place or destroys the
 * hosts so they rebuild.
 */
package mapsource.slider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.e0_2;

import com.amplitude.ampli.Ampli;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.mapbox.mapstyles.MapStyleManager;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceManager;
import com.dalsatix.maps.MapSourceReporter;

import app.map.MapHost;
import app.map.MapHostGroup;

import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import platform.AnalyticsController;

import app.util3.LogSetup;

/**
 * Holds the views of a map source slider row; an instance is stored in the row view's tag.
 */
public final class MapSourceRowHolder {

    public static final Logger LOG;

    /**
     * The same manager is handed to the toggle listener, which uses it for sort orders and the
     * selected-source list.
     */
    public final MapSourceManager sourceList;
    /**
     * Null until the row is bound. The toggle listener dereferences it, so a click before binding
     * throws NullPointerException.
     */
    public MapSource source;
    public final View rootView;
    public ImageView premiumBadge;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView dragHandle;
    public ImageView icon;
    public ImageView iconOverlay;
    public SeekBar seekBar;
    /**
     * The same group is shared with the toggle listener. Both walk its hosts and call destroy on
     * them when the maps must be rebuilt.
     */
    public final MapHostGroup listeners;
    public float opacity;

    public final Activity activity;

    static {
        boolean configured = LogSetup.configured;
        LOG = LoggerFactory.getLogger(MapSourceRowHolder.class);
    }

    public MapSourceRowHolder(
        ViewGroup parent,
        Activity activity,
        Ampli analytics,
        AnalyticsController eventTracker,
        MapHostGroup listeners,
        MapSourceManager mapSourceManager,
        MapSourceReporter coroutineScope) {
        super();
        this.activity = activity;
        this.listeners = listeners;
        this.sourceList = mapSourceManager;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing false for attachToRoot returns the view unattached, so the caller that owns the
        // parent decides when to add it.
        rootView = inflater.inflate(R.layout.map_source_slider_row, parent, false);
        if (rootView != null) {
            premiumBadge = (ImageView) rootView.findViewById(R.id.premium_badge);
            titleView = (TextView) rootView.findViewById(R.id.line1);
            subtitleView = (TextView) rootView.findViewById(R.id.line2);
            dragHandle = (ImageView) rootView.findViewById(R.id.drag_handle);
            icon = (ImageView) rootView.findViewById(R.id.icon);
            iconOverlay = (ImageView) rootView.findViewById(R.id.icon_overlay);
            // The icon is optional in the layout. Without it the row has no way to toggle
            // selection.
            if (icon != null) {
                icon.setOnClickListener(
                        new MapSourceToggleListener(this, mapSourceManager, analytics, eventTracker, coroutineScope, listeners));
            }

            seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(
                        new
                                e0_2(this, 1)
                );
            }
            // The tag lets code recover this holder from a reused row view.
            rootView.setTag(this);
        }
    }

    /**
     * Static, with the holder passed explicitly. A vector-style-only source has no raster layer
     * whose opacity can be set, so every host is destroyed instead.
     */
    public static void refreshLayers(MapSourceRowHolder mapSourceRowHolder, MapSource mapSource) {
        MapHostGroup mapHostGroup = mapSourceRowHolder.listeners;
        boolean z = false;
        if (mapSource.isVectorStyleOnly()) {
            Iterator it = ((ArrayList<MapHost>) mapHostGroup.hosts).iterator();
            while (it.hasNext()) {
                ((MapHost) it.next()).destroy();
            }
            return;
        }
        // Update the raster opacity in place where the layer exists; otherwise rebuild the maps.
        Iterator it2 = ((ArrayList<MapHost>) mapHostGroup.hosts).iterator();
        while (it2.hasNext()) {
            // getStyle can be null, for example while a style is still loading; such hosts are
            // skipped here.
            Style style = ((MapHost) it2.next()).getMapController().getMapboxMap().getStyle();
            if (style != null) {
                // The layer id is built from the versioned name, so it only matches layers added
                // under that same name.
                String suffixId = MapStyleManager.namespaceId(mapSource.getVersionedName(), "layer");
                Iterator<StyleObjectInfo> it3 = style.getStyleLayers().iterator();
                while (it3.hasNext()) {
                    StyleObjectInfo next = it3.next();
                    // A layer must be of type raster and have exactly this id. A vector layer with
                    // the same id is not touched.
                    if ("raster".equals(next.getType()) && suffixId.equals(next.getId())) {
                        // Updates the opacity on the live style. The break stops after the first
                        // match within this style, then moves on to the next host.
                        style.setStyleLayerProperty(suffixId, "raster-opacity", new Value(mapSource.opacity));
                        z = true;
                        break;
                    }
                }
            }
        }
        // One match on any single host is enough to skip the rebuild for all hosts.
        if (z) {
            return;
        }
        // Reached only when no host had a matching raster layer. Destroying the hosts makes them
        // rebuild with the new opacity.
        Iterator it4 = ((ArrayList<MapHost>) mapHostGroup.hosts).iterator();
        while (it4.hasNext()) {
            ((MapHost) it4.next()).destroy();
        }
    }
}
