/*
 * Packs a deferred UI step as a Consumer. The action code picks a branch, and each branch casts
 * the captured target, the captured argument and the accepted object to the types it expects, so a
 * creator must pass matching objects or a ClassCastException follows. Most branches receive the
 * main activity and open a screen, either inside the current dialog flow or by normal navigation.
 * One branch rewrites font references in a style layer, one records a size and releases a latch,
 * and the directions branch chains a second consumer for the result.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.analytics.AnalyticsController;

import android.location.Location;
import android.os.Bundle;

import app.ui2.ResultConsumer;

import app.search.SearchParamMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.AreaDetails;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.details.PhotoDetails;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.directions.TrackDirectionDownloadResult;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.locations.Photo;

import unnamed.AreaStatisticsAction;
import unnamed.PhotoHolder;
import app.details.DetailsOptionItem;
import app.details.RouteMenuItem;
import details.ViewportConsumer;
import details.WaypointDirectionsState;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

/**
 * Runs one of several callbacks, chosen by {@code action}, with the two captured values.
 */
public final class NavigationConsumer implements Consumer {
    /**
     * Selects the branch in accept; every value above 9 falls to the photo branch.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public NavigationConsumer(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            // obj is a style layer node; only symbol layers with a layout are changed, and
            // text-font and text-field are rewritten through the loader for the captured style
            // key.
            case 0:
                MapStyleLoader mapStyleLoader = (MapStyleLoader) this.target;
                String styleKey = (String) this.argument;
                ObjectNode layer = (ObjectNode) obj;
                if (MapStyle.isLayerTypeSymbol(layer) && layer.has("layout")) {
                    ObjectNode layout = (ObjectNode) layer.get("layout");
                    JsonNode textFont = layout.get("text-font");
                    JsonNode textField = layout.get("text-field");
                    // Without text-font, the layer is only changed when text-field is an array.
                    if (textFont == null) {
                        if (!(textField instanceof ArrayNode)) {
                            return;
                        }
                    }
                    // An empty text-font array is removed and text-field is then left as it is.
                    // Otherwise a text-array font list is replaced by a built font stack, any
                    // other font value is prefixed in place, and text-field is prefixed whenever
                    // it is present.
                    if (textFont == null || !textFont.isEmpty()) {
                        if (textFont != null) {
                            if (MapStyleLoader.isTextArray(textFont)) {
                                layout.set("text-font", mapStyleLoader.buildFontStack(styleKey, textFont));
                            } else {
                                mapStyleLoader.prefixFontNames(styleKey, textFont);
                            }
                        }
                        if (textField != null) {
                            mapStyleLoader.prefixFontNames(styleKey, textField);
                        }
                    } else {
                        layout.remove("text-font");
                    }
                    return;
                }
                return;
            case 1:
                AreaStatisticsAction areaDetailsHolder = (AreaStatisticsAction) this.target;
                Bundle bundle = (Bundle) this.argument;
                MainActivity mainActivity = (MainActivity) obj;
                AreaDetails areaDetails = areaDetailsHolder.areaDetails;
                // From a dialog, the destination is opened with the flag set to true and the
                // dialog is then dismissed; otherwise a plain navigation is made with the bundle.
                if (areaDetails.getShowsDialog()) {
                    mainActivity.navigateToDestination(bundle, R.id.navigate_to_area_stats, true);
                    areaDetails.dismiss();
                    return;
                }
                mainActivity.navigateTo(R.id.navigate_to_area_stats, bundle);
                return;
            case 2:
                FolderDetails folderDetails = (FolderDetails) this.target;
                CoordinateBounds coordinateBounds = (CoordinateBounds) this.argument;
                MainActivity mainActivity2 = (MainActivity) obj;
                mainActivity2.navigateToMap();
                // A viewport listener carrying the captured bounds is registered after switching
                // to the map, then a Show on Main Map event is tracked with its origin.
                mainActivity2.addListener(new ViewportConsumer(coordinateBounds, 2));
                AnalyticsController analyticsController = folderDetails.analyticsController;
                SearchParamMap searchParamMap = new SearchParamMap();
                searchParamMap.put("event origin", "folder details");
                analyticsController.trackEvent("Show on Main Map", searchParamMap);
                return;
            case 3:
                Long[] sizes = (Long[]) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                Long l = (Long) obj;
                // Stores the received value divided by 1024 with integer division, so 3000 becomes
                // 2, before counting down, so a thread waiting on the latch sees the stored value.
                sizes[0] = Long.valueOf(l.longValue() / 1024);
                countDownLatch.countDown();
                return;
            case 4:
                RouteMenuItem routeMenuItem = (RouteMenuItem) this.target;
                Bundle bundle2 = (Bundle) this.argument;
                MainActivity mainActivity3 = (MainActivity) obj;
                RouteDetails detailsFragment = routeMenuItem.details;
                // Same pattern as the area statistics branch, applied to route statistics.
                if (detailsFragment.getShowsDialog()) {
                    mainActivity3.navigateToDestination(bundle2, R.id.navigate_to_route_stats, true);
                    detailsFragment.dismiss();
                    return;
                }
                mainActivity3.navigateTo(R.id.navigate_to_route_stats, bundle2);
                return;
            case 5:
                DetailsOptionItem detailsOptionItem = (DetailsOptionItem) this.target;
                Bundle bundle3 = (Bundle) this.argument;
                MainActivity mainActivity4 = (MainActivity) obj;
                // Track details shown as a dialog open the activities menu with the flag false and
                // keep the dialog; otherwise a plain navigation is made.
                if (((TrackDetails) detailsOptionItem.details).getShowsDialog()) {
                    mainActivity4.navigateToDestination(bundle3, R.id.navigate_to_activities_menu, false);
                    return;
                }
                mainActivity4.navigateTo(R.id.navigate_to_activities_menu, bundle3);
                return;
            // Same as the previous branch, but for the privacy selector.
            case 6:
                DetailsOptionItem detailsOptionItem2 = (DetailsOptionItem) this.target;
                Bundle bundle4 = (Bundle) this.argument;
                MainActivity mainActivity5 = (MainActivity) obj;
                if (((TrackDetails) detailsOptionItem2.details).getShowsDialog()) {
                    mainActivity5.navigateToDestination(bundle4, R.id.navigate_to_privacy_selector, false);
                    return;
                }
                mainActivity5.navigateTo(R.id.navigate_to_privacy_selector, bundle4);
                return;
            case 7:
                WaypointDirectionsState waypointDirectionsState = (WaypointDirectionsState) this.target;
                Location location = (Location) this.argument;
                MainActivity mainActivity6 = (MainActivity) obj;
                WaypointDetails directionsDetails = waypointDirectionsState.details;
                // The dialog is dismissed, or the map is shown when the details fill the screen,
                // before the progress indicator appears.
                if (directionsDetails.getShowsDialog()) {
                    directionsDetails.dismiss();
                } else {
                    mainActivity6.navigateToMap();
                }
                mainActivity6.getMapFragment().showProgressIndicator();
                Location location2 = ((Waypoint) directionsDetails.mapItem).getLocation();
                // Requests directions from the captured location to the waypoint's location,
                // longitude first as Point.fromLngLat expects; a branch 8 consumer holding the
                // same state and activity is passed along.
                directionsDetails.trackDirectionDownloader.getDirections(Point.fromLngLat(location.getLongitude(), location.getLatitude()), Point.fromLngLat(location2.getLongitude(), location2.getLatitude()), new NavigationConsumer(8, waypointDirectionsState, mainActivity6));
                return;
            case 8:
                WaypointDirectionsState waypointDirectionsState2 = (WaypointDirectionsState) this.target;
                MainActivity mainActivity7 = (MainActivity) this.argument;
                // Here argument is the activity and obj is the download result, which a
                // ResultConsumer listener takes over.
                mainActivity7.addListener(new ResultConsumer(waypointDirectionsState2, mainActivity7, (TrackDirectionDownloadResult) obj));
                return;
            case 9:
                DetailsOptionItem detailsOptionItem3 = (DetailsOptionItem) this.target;
                Bundle bundle5 = (Bundle) this.argument;
                MainActivity mainActivity8 = (MainActivity) obj;
                WaypointDetails waypointDetails = (WaypointDetails) detailsOptionItem3.details;
                // Waypoint details make the same dialog or navigation choice for the photo
                // visibility selector.
                if (waypointDetails.getShowsDialog()) {
                    mainActivity8.navigateToDestination(bundle5, R.id.navigate_to_photo_visibility_selector, false);
                    return;
                }
                mainActivity8.navigateTo(R.id.navigate_to_photo_visibility_selector, bundle5);
                return;
            default:
                PhotoHolder photoRequest = (PhotoHolder) this.target;
                Photo photo = (Photo) this.argument;
                MainActivity mainActivity9 = (MainActivity) obj;
                try {
                    // Inside a dialog, the photo opens in a new cancelable details dialog without
                    // its map; otherwise the photo id is passed under map_item_id to the details
                    // screen.
                    if (photoRequest.details.getShowsDialog()) {
                        PhotoDetails photoDetails = new PhotoDetails();
                        photoDetails.mapItem = photo;
                        photoDetails.setShowMap(false);
                        photoDetails.setCancelable(true);
                        photoDetails.show(mainActivity9.getSupportFragmentManager(), "thumnbnaildetails");
                        return;
                    }
                    Bundle bundle6 = new Bundle();
                    bundle6.putLong("map_item_id", photo.getId());
                    mainActivity9.navigateTo(R.id.photo_details, bundle6);
                    return;
                } catch (Exception e) {
                    // Failures while opening the photo are ignored.
                    return;
                }
        }
    }
}
