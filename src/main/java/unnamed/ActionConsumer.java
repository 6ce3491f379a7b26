/*
 * Runs one of several callbacks picked by kind, with target and argument fixed at construction and
 * value supplied to accept. Kinds 0 and 8 open a screen from a MainActivity. Kind 9 shows or opens
 * photo details. Kind 2 converts a byte count to kilobytes and hands it to a thread blocked on a
 * latch. The default branch rewrites font names in one map style layer. Every branch returns
 * without a result, so all effects come from writing to the target or argument or from calls on
 * them.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableSet;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.details.MapDownloadDetails;
import com.dalsatix.activities.details.PhotoDetails;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.directions.TrackDirectionDownloadResult;
import com.dalsatix.locations.Photo;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.mapstyles.MapStyle;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import app.search.SearchParamMap;

import java.util.AbstractMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import org.slf4j.Logger;

/**
 * One Consumer for several callbacks, chosen by kind. target and argument are cast to the types
 * that kind expects, so a mismatch throws ClassCastException when accept runs. Kinds 0, 2, 8 and 9
 * have their own branches. Any other kind runs the map style font rewrite.
 */
public final class ActionConsumer implements Consumer {
    public final int kind;
    /**
     * By kind: AreaStatisticsAction (0), a Long[] result slot (2), WaypointPrivacyActionItem (8),
     * PhotoHolder (9), MapStyleLoader (default).
     */
    public final Object target;
    /**
     * By kind: the navigation Bundle (0 and 8), a CountDownLatch (2), the Photo to show (9), the
     * theme hash String (default).
     */
    public final Object argument;

    public ActionConsumer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        // value is a MainActivity for kinds 0, 8 and 9, a Long byte count for kind 2, and an
        // ObjectNode style layer for the default branch.
        switch (this.kind) {
            // Details shown as a dialog navigate from the map and then hide. Otherwise a plain
            // navigate is enough.
            case 0:
                AreaStatisticsAction areaStatisticsAction = (AreaStatisticsAction) this.target;
                Bundle bundle = (Bundle) this.argument;
                MainActivity mainActivity = (MainActivity) value;
                AbstractBaseDetails abstractBaseDetails = areaStatisticsAction.areaDetails;
                if (abstractBaseDetails.isDialog) {
                    mainActivity.navigateFromMap(R.id.navigate_to_area_stats, bundle);
                    abstractBaseDetails.hide();
                    return;
                }
                mainActivity.navigate(R.id.navigate_to_area_stats, bundle);
                return;
            case 2:
                // Integer division truncates, so 2047 bytes becomes 1 and 1023 becomes 0. Slot 0
                // is written before countDown, so a thread whose await on the latch returns will
                // see the stored value.
                Logger logger2 = MapDownloadDetails.logger;
                ((Long[]) this.target)[0] = Long.valueOf(((Long) value).longValue() / ((long) 1024));
                ((CountDownLatch) this.argument).countDown();
                return;
            case 8:
                WaypointPrivacyActionItem waypointPrivacyActionItem = (WaypointPrivacyActionItem) this.target;
                Bundle bundle5 = (Bundle) this.argument;
                MainActivity mainActivity8 = (MainActivity) value;
                // Unlike kind 0, the dialog path passes false to navigateFromMap and does not hide
                // the details.
                if (waypointPrivacyActionItem.details.isDialog) {
                    mainActivity8.navigateFromMap(R.id.navigate_to_photo_visibility_selector, bundle5, false);
                    return;
                } else {
                    mainActivity8.navigate(R.id.navigate_to_photo_visibility_selector, bundle5);
                    return;
                }
            case 9:
                PhotoHolder photoHolder = (PhotoHolder) this.target;
                Photo photo = (Photo) this.argument;
                MainActivity mainActivity9 = (MainActivity) value;
                photoHolder.getClass();
                // Any exception while building, showing or navigating is caught and dropped, so a
                // failure leaves the screen unchanged.
                try {
                    if (photoHolder.details.isDialog) {
                        PhotoDetails photoDetails = new PhotoDetails();
                        photoDetails.setDetailsObject(photo);
                        photoDetails.setShowMap(false);
                        photoDetails.setCancelable(true);
                        photoDetails.show(mainActivity9.getSupportFragmentManager(), "thumnbnaildetails");
                        return;
                    }
                    // Outside a dialog, only the photo's id is passed, under "map_item_id", and
                    // the Photo object itself is not handed on.
                    Bundle bundle6 = new Bundle();
                    bundle6.putLong("map_item_id", photo.getId());
                    mainActivity9.navigate(R.id.photo_details, bundle6);
                    return;
                } catch (Exception e) {
                    return;
                }
            // Prefixes font names with themeHash in a symbol layer's layout. Other layers, or layers
            // without a layout, are left unchanged.
            default:
                MapStyleLoader mapStyleLoader = (MapStyleLoader) this.target;
                String themeHash = (String) this.argument;
                ObjectNode layer = (ObjectNode) value;
                ImmutableSet immutableSet = MapStyleLoader.clusterLayerIds;
                mapStyleLoader.getClass();
                if (MapStyle.isLayerTypeSymbol(layer) && layer.has("layout")) {
                    ObjectNode layout = (ObjectNode) layer.get("layout");
                    JsonNode textFont = layout.get("text-font");
                    JsonNode textField = layout.get("text-field");
                    // Nothing changes when text-font is missing and text-field is not an array,
                    // for example when text-field is a plain string.
                    if (textFont != null || (textField instanceof ArrayNode)) {
                        if (textFont == null || !textFont.isEmpty()) {
                            if (textFont != null) {
                                // When isTextArray accepts text-font, the node is replaced by the
                                // one buildFontStack returns. Otherwise the existing node goes to
                                // prefixFontNames.
                                if (MapStyleLoader.isTextArray(textFont)) {
                                    layout.set("text-font", mapStyleLoader.buildFontStack(themeHash, textFont));
                                } else {
                                    mapStyleLoader.prefixFontNames(themeHash, textFont);
                                }
                            }
                            // text-field is also passed to prefixFontNames, and this happens as
                            // well when text-font is absent but text-field is an array.
                            if (textField != null) {
                                mapStyleLoader.prefixFontNames(themeHash, textField);
                                return;
                            }
                            return;
                        }
                        // Reached only when text-font exists but is empty, for example [], and
                        // then the key is removed instead of prefixed.
                        layout.remove("text-font");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
