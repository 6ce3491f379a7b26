/*
 * Builds and fills one list row for a map source. The constructor inflates the row layout against
 * the given parent without attaching it, looks up the child views, wires the icon and slider
 * listeners, and stores the row as the view's tag. setMapSource then updates every child view from
 * a MapSource and the row's display flags; until it is called, mapSource is null. applyOpacity
 * pushes a source's opacity to the matching raster layer on each open map, or makes the maps
 * reload their layers when that layer is not found.
 */
package com.dalsatix.listviewRows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;
import com.dalsatix.R;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMap;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.Coil_Kt;
import com.dalsatix.util.LogUtil;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import java.util.List;

import org.slf4j.Logger;

import unnamed.MapLayerClickListener;
import unnamed.SeekBarChangeAdapter;

/**
 * Row shown in map source lists: an icon with an overlay, a title, either the attribution or an
 * opacity slider, and an optional drag handle.
 */
public class MapSourceRow {
  public static final Logger logger = LogUtil.getLogger(MapSourceRow.class);

  @AssistedInject
  public MapSourceRow(
      @Assisted ViewGroup parent,
      Activity activity,
      AnalyticsController analyticsController,
      MapsProviderUtils mapsProviderUtils,
      MainMapProvider mainMapProvider,
      MapSourceController mapSourceController,
      MapUsageReporter mapUsageReporter) {
    this.activity = activity;
    this.mainMapProvider = mainMapProvider;
    this.mapSourceController = mapSourceController;

    // attachToRoot is false, so the parent supplies only layout parameters and the caller adds the
    // view itself.
    rowView =
        LayoutInflater.from(activity).inflate(R.layout.map_source_slider_row, parent, false);
    // If inflation returned null, every child view field stays null and no listeners or tag are
    // set.
    if (rowView != null) {
      premiumBadge = rowView.findViewById(R.id.premium_badge);
      line1 = rowView.findViewById(R.id.line1);
      line2 = rowView.findViewById(R.id.line2);
      dragHandle = rowView.findViewById(R.id.drag_handle);

      icon = rowView.findViewById(R.id.icon);
      iconOverlay = rowView.findViewById(R.id.icon_overlay);
      if (icon != null) {
        icon.setOnClickListener(
            new MapLayerClickListener(
                this,
                mapsProviderUtils,
                analyticsController,
                mapSourceController,
                mapUsageReporter,
                mainMapProvider));
      }

      seekBar = rowView.findViewById(R.id.seekBar);
      if (seekBar != null) {
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter(this, 1));
      }

      // Storing the row as the tag lets code that holds only the view get this row back through
      // getTag().
      rowView.setTag(this);
    }
  }

  // Creates rows for a given parent view group; the other dependencies are injected.
  @AssistedFactory
  public interface Factory {
    MapSourceRow create(ViewGroup parent);
  }

  public final View rowView;
  public final Activity activity;
  public final MainMapProvider mainMapProvider;
  public final MapSourceController mapSourceController;
  public MapSource mapSource;
  public ImageView premiumBadge;
  public TextView line1;
  public TextView line2;
  public ImageView dragHandle;
  public ImageView icon;
  public ImageView iconOverlay;
  public SeekBar seekBar;
  public float opacity;

  /**
   * For a raster source, scans the layers of each map's current style for a raster layer whose id
   * is what MapStyleLoader.prefixId builds from the source's cache key and "layer", and sets
   * raster-opacity on it directly; a map with no style yet is skipped. If no map had that layer,
   * or the source is a vector map, every map reloads its layers instead.
   */
  public static void applyOpacity(MapSourceRow mapRow, MapSource source) {
    if (!source.isVectorMap()) {
      boolean applied = false;
      for (MainMap map : mapRow.mainMapProvider.getMaps()) {
        Style currentStyle = map.getMapControllable().getMapboxMap().getStyle();
        if (currentStyle != null) {
          String layerId =
              MapStyleLoader.prefixId(source.getCacheKey(), "layer");
          List<StyleObjectInfo> stylesArray = currentStyle.getStyleLayers();
          for (StyleObjectInfo styleObjectInfo : stylesArray) {
            if ("raster".equals(styleObjectInfo.getType())
                    && layerId.equals(styleObjectInfo.getId())) {
              currentStyle.setStyleLayerProperty(
                  layerId, "raster-opacity", new Value(source.getOpacity()));
              applied = true;
              // Ends the search in this style only; the outer loop still visits the remaining
              // maps.
              break;
            }
          }
        }
      }
      // the raster layer was not found in any style, so rebuild the layers instead
      if (!applied) {
        for (MainMap map : mapRow.mainMapProvider.getMaps()) {
          map.reloadLayers();
        }
      }
    } else {
      for (MainMap map : mapRow.mainMapProvider.getMaps()) {
        map.reloadLayers();
      }
    }
  }

  /**
   * Gets the map source representing this row displayed in the list
   *
   * @return The map source representing this row displayed in the list
   */
  public MapSource getMapSource() {
    return mapSource;
  }

  /**
   * Gets the view for this row
   *
   * @return The view for this row
   */
  public View getView() {
    return rowView;
  }

  public void setMapSource(
      MapSource mapSource,
      boolean selected,
      boolean showDragHandle,
      boolean groupIsFocused) {
    this.mapSource = mapSource;
    // When isSelected() is false the overlay shows an up arrow; when it is true the overlay shows
    // a red close mark if the group is focused and is hidden otherwise.
    boolean removedLayer = mapSource.isSelected();

    if (!removedLayer) {
      iconOverlay.setImageResource(R.drawable.up_arrow);
      iconOverlay.setVisibility(View.VISIBLE);
    } else {
      if (groupIsFocused) {
        iconOverlay.setImageResource(R.drawable.red_close_x);
        iconOverlay.setVisibility(View.VISIBLE);
      } else {
        icon.setImageDrawable(null);
        iconOverlay.setVisibility(View.GONE);
      }
    }
    Coil_Kt.loadFromJavaWithPlaceholder(
        icon, mapSource.getIconUrl(), mapSource.getIconResId());
    // A free source hides the badge; otherwise the badge shows a lock if the controller reports
    // the source locked, and a star if not.
    boolean isFree = mapSourceController.isFree(mapSource);
    if (isFree) {
      premiumBadge.setVisibility(View.GONE);
    } else {
      premiumBadge.setVisibility(View.VISIBLE);
      if (mapSourceController.isLocked(mapSource)) {
        premiumBadge.setImageResource(R.drawable.locked_badge_lock);
      } else {
        premiumBadge.setImageResource(R.drawable.locked_badge_star);
      }
    }

    // line 1 is usually the title of the map
    line1.setText(mapSource.getTitle());

    // line 2 is usually the attribution
    // if it is selected is usually the slider so don't show the attribution
    opacity = mapSource.getOpacity();
    // The selected argument, not mapSource.isSelected(), decides whether the slider or the second
    // text line is shown.
    if (selected) {
      seekBar.setVisibility(View.VISIBLE);
      line2.setVisibility(View.GONE);

      // alpha is the opacity mapped into the range 0.5 to 1
      float alpha = 0.5f + (0.5f * mapSource.getOpacity());
      // For an opacity of 0.4, alpha is 0.5 + 0.2 = 0.7, so even a fully transparent layer leaves
      // the icon half visible.
      icon.setAlpha(alpha);
      // The cast truncates toward zero, so an opacity of 0.257 gives progress 25.
      seekBar.setProgress((int) (mapSource.getOpacity() * 100));
    } else {
      seekBar.setVisibility(View.GONE);
      // A source that is not free shows the premium label in place of its attribution, in the
      // theme's control color rather than the secondary text color.
      if (!mapSourceController.isFree(mapSource)) {
        line2.setText(activity.getString(R.string.premium_layer));
        line2.setTextColor(
            UIUtils.getThemedColor(activity, android.R.attr.colorControlNormal));
      } else {
        line2.setText(mapSource.getAttribution());
        line2.setTextColor(
            UIUtils.getThemedColor(activity, android.R.attr.textColorSecondary));
      }
      line2.setVisibility(View.VISIBLE);

      // fully opaque icon when no slider is shown
      icon.setAlpha(1.0f);
    }

    if (showDragHandle) {
      dragHandle.setVisibility(View.VISIBLE);
    } else {
      dragHandle.setVisibility(View.GONE);
    }
  }
}
