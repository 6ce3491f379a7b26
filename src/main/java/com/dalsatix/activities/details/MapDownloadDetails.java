/*
 * Shows one saved map download on a details screen, filling in the base details screen's hooks
 * from a MapDownload that the base class holds in mapItem and that getItem loads by id. A download
 * has a list of layered maps, each with its own source, opacity, tile count and completion flag,
 * and the header labels, map sources, action items and show-on-map all walk that list. The preview
 * map is framed on the download's bounds and outlined with a polygon annotation. A folder section
 * lists the download's parent folders through a cursor that requery replaces and onDestroyView
 * closes. Title and notes edits are saved straight to the MapDownload, and delete is handed to
 * MapDownloadController as a queued job.
 */
package com.dalsatix.activities.details;

import android.database.Cursor;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Point;
import com.amplitude.ampli.AmpliKt;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.actions.CloudShareAction;
import app.details.MapDownloadDetailsBase;
import app.details.actions.DownloadRoutingDataAction;
import com.dalsatix.activities.folders.FolderUtil;
import com.dalsatix.activities.savedLists.ParentFolderAdapter;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationManager;
import com.dalsatix.mapbox.OnMapStyleLoaded;
import com.dalsatix.mapbox.mapstyles.MapStyle;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.paywall.PaywallTriggerSource;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.StringUtils;
import com.dalsatix.util.UnitUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;

import unnamed.AnalyticsPropertiesMap;
import unnamed.MapDownloadActionItem;
import unnamed.MapDownloadFolderCallback;
import unnamed.MapDownloadInfoActionItem;

@AndroidEntryPoint
public class MapDownloadDetails extends MapDownloadDetailsBase {

    public static final Logger logger = LogUtil.getLogger(MapDownloadDetails.class);

    @Inject public AnalyticsController analyticsController;
    @Inject public LocationsProviderUtils locationsProviderUtils;
    @Inject public MapStyleManager mapStyleManager;
    @Inject public MapDownloadController mapDownloadController;
    @Inject public MapSourceController mapSourceController;
    @Inject public MapsProviderUtils mapsProviderUtils;
    @Inject public RoutingTileDownloadController routingTileDownloadController;
    @Inject public RoutingTileDownload.Factory routingTileDownloadFactory;
    @Inject public SettingsController settingsController;
    @Inject public SubscriptionController subscriptionController;

    /**
     * Lists the download's parent folders in the one extra section; it is created in
     * addExtraSections and fed cursors by requery.
     */
    public ParentFolderAdapter folderAdapter;
    /**
     * Cursor currently shown by folderAdapter; requery closes the old one before swapping in a new
     * one, and onDestroyView closes the last.
     */
    public Cursor folderCursor;

    /**
     * Outline of the download on the preview map; created in addContentToMap, then emptied,
     * removed from the plugin and cleared in onDestroyView.
     */
    public CustomPolygonAnnotationManager polygonAnnotationManager;

    @Override
    public void setMapLocation() {
        CoordinateBounds bounds = mapDownload().getBounds();

        // With no bounds there is nothing to frame, so the preview map is hidden rather than left
        // on an unrelated camera.
        if (bounds == null) {
            mapView.setVisibility(View.GONE);
        } else {
            mapView.setVisibility(View.VISIBLE);
            MapboxMap map = mapView.getMapboxMap();

            // Calculate camera options to fit view to bounds with padding
            CameraOptions cameraOptions = map.cameraForCoordinateBounds(
                    bounds,
                    EDGE_INSETS,
                    Double.valueOf(0.0),
                    Double.valueOf(0.0)
                    );

            // The fitted camera goes through the base class's checkZoom before it is applied.
            CameraOptions clampedCamera = checkZoom(cameraOptions);
            map.setCamera(clampedCamera);
        }
    }

    /**
     * Renames the download and saves it at once, so the edit persists without a later save step.
     */
    @Override
    public void setItemTitle(String title) {
        ((MapDownload) this.mapItem).setName(title);
        ((MapDownload) this.mapItem).save(true, true);
    }

    @Override
    public MapDownload getItem(long id) {
        return mapsProviderUtils.getMapDownload(id);
    }

    @Override
    public void showOnMainMap() {
        // When the freemium block applies, the paywall is the only outcome and the main map is
        // left unchanged.
        if (subscriptionController.environmentSensitiveBlockFreemium(
                PaywallTriggerSource.DownloadMap)) return;

        // if we're in layered mode add all the source layers
        if (mapSourceController.getLayerMapsEnabled()) {
            // unselect current selected layers
            for (MapSource source : mapSourceController.getUserVisibleSources()) {
                // Each visible source drops its cache and is saved unselected, so afterwards only
                // the download's own layers stay selected.
                mapsProviderUtils.deallocateCacheForKey(source.getCacheKey());
                source.setSelected(false);
                source.save(false, false);
            }

            // now show those from the download
            for (MapDownload download : mapDownload().getLayeredMaps()) {
                MapSource source = download.getMapSource();
                // Layers with no source or zero opacity are skipped; the rest take the download's
                // opacity and layer order.
                if (source != null && download.getOpacity() != 0) {
                    source.setOpacity(download.getOpacity());
                    source.setSelected(true);
                    source.setSortOrder(download.getLayeredMapOrder());
                    source.save(false, false);
                }
            }
            // With map packs active, the new selection is also stored as a preset, built in the
            // background.
            if (settingsController.mapPacksIsActive()) {
                mapSourceController.createMapPresetFromCurrentSourcesAsync();
            }
        } else {
            // A single-source download just selects its one source; if that source is null the
            // current selection stays as it was.
            MapSource mapSource = mapDownload().getMapSource();
            if (mapSource != null) mapSourceController.setSelectedMapSource(mapSource);
        }

        // Navigation and tracking run in both the layered and single-source branches.
        // The map tab comes forward, as TrackDetails and FolderDetails do for show-on-map.
        ensureMainActivity(mainActivity -> ((MainActivity) mainActivity).showMapTab());
        // Records the show-on-map event together with the screen it came from.
        AbstractMap properties = new AnalyticsPropertiesMap();
        properties.put("event origin", "map download details");
        analyticsController.track("Show on Main Map", properties);
    }

    @Override
    public void showShareOptions() {
        // Does nothing when no download is loaded; otherwise it logs the share and runs the cloud
        // share action on the download directly.
        MapDownload download = mapDownload();
        if (download != null) {
            AmpliKt.getAmpli().shareObject("map", null);
            CloudShareAction action = new CloudShareAction(download, getActivity());
            action.actionSelected(download);
        }
    }

    @Override
    @Nullable
    public Point centerPoint() {
        return mapDownload().getCenter();
    }

    @Override
    public int addExtraSections(int sectionNumber) {
        // Creates the adapter with no cursor and fills it through requery, which needs
        // folderAdapter to exist; the 1 returned matches the single section added.
        folderAdapter = new ParentFolderAdapter(getActivity(), null);
        adapter.addSection(null, folderAdapter);
        requery();
        return 1;
    }

    @Override
    public int getActionBarTitle() {
        return R.string.map_download;
    }

    @Override
    public long dateCreated() {
        return mapDownload().getTimeCreated();
    }

    @Override
    public String getNotes() {
        return mapDownload().getNotes();
    }

    @Override
    public void setNotes(String notes) {
        mapDownload().setNotes(notes);
        mapDownload().save(true, false);
    }

    @Override
    public String getItemTitle() {
        return mapDownload().getName();
    }

    @Override
    public boolean shouldShowNotes() {
        // Notes appear for a writable download, or read-only when there is already non-empty text
        // to show.
        return mapDownload().isWriteAllowed()
                || (getNotes() != null && getNotes().length() > 0);
    }

    @Override
    public boolean isNotesEditable() {
        return mapDownload().isWriteAllowed();
    }

    @Override
    public String headerLabel2String() {
        // Sums over every layered map, e.g. layers of 100 tiles/2048 KB and 50 tiles/1024 KB give
        // 150 tiles and 3072 KB for formatting; with no layers both stay 0.
        int numTiles = 0;
        int numKb = 0;
        for (MapDownload download : mapDownload().getLayeredMaps()) {
            numTiles += download.getTileCount();
            numKb += download.getEstimatedSizeInKb();
        }
        return getString(
                R.string.map_download_size_header_label,
                numTiles,
                StringUtils.formatByteSize(numKb));
    }

    @Override
    public String headerLabel3String() {
        // Returns null when the download has no routing data, so this label line is left out.
        if (mapDownload().getIncludeRouting()) {
            // The size arrives through a callback, so the latch and the one-slot array carry it
            // back to this calling thread.
            CountDownLatch latch = new CountDownLatch(1);
            final Long[] bytes = new Long[] {0L};
            routingTileDownloadController.calculateSizeOfDownloadedTilesInBounds(
                    mapDownload().getBounds(),
                    (val) -> {
                        bytes[0] = val;
                        latch.countDown();
                    });

            try {
                // If no size arrives within 500 ms, the label is shown without a size instead of
                // waiting longer.
                if (!latch.await(500, TimeUnit.MILLISECONDS)) {
                    return getString(R.string.map_download_offline_routing_tiles_downloaded_label);
                }
            } catch (InterruptedException e) {
                // show the size known so far
            }
            // Reached after the callback has run, or after an interrupt, where bytes[0] may still
            // hold its initial 0.
            return getString(
                    R.string.map_download_offline_routing_tiles_downloaded_label_size,
                    UnitUtils.getFileSizeString(bytes[0]));
        } else {
            return null;
        }
    }

    @Override
    public String headerLabel1String() {
        List<MapDownload> layerDownloads = mapDownload().getLayeredMaps();
        // More than one layer lists each layer's source title, e.g. two layers titled A and B give
        // "A, B"; layers without a source are left out.
        if (layerDownloads.size() > 1) {
            StringBuilder layers = new StringBuilder();
            for (MapDownload download : layerDownloads) {
                MapSource source = download.getMapSource();
                if (source == null) continue;
                if (layers.length() > 0) layers.append(", ");
                layers.append(source.getTitle());
            }
            return layers.toString();
        }

        // With zero or one layer the label comes from the download's own source, or a fixed
        // unknown-type text when it has none.
        MapSource mapSource = mapDownload().getMapSource();
        if (mapSource == null) return getString(R.string.map_downloads_unknown_map_type_label);
        else return mapSource.getTitle();
    }

    @Override
    public final List getMapSources() {
        // Falls back to the base class when there is no download, and again below when no layer
        // passes the filter.
        if (mapDownload() == null) {
            return super.getMapSources();
        }
        List<MapDownload> layerDownloads = mapDownload().getLayeredMaps();
        List<MapSource> layerSources = new ArrayList<>(layerDownloads.size());
        for (MapDownload download : layerDownloads) {
            MapSource source = download.getMapSource();
            float alpha = download.getOpacity();
            // Only layers with a source and opacity above 0.01 are drawn, each source taking its
            // layer's opacity, e.g. layers at 0.0 and 0.6 leave one source at 0.6.
            if (source != null && alpha > 0.01) {
                source.setOpacity(alpha);
                layerSources.add(source);
            }
        }

        if (layerSources.isEmpty()) {
            return super.getMapSources();
        }

        return layerSources;
    }

    @Override
    public List<DetailsActionItem> getActionItems() {
        List<DetailsActionItem> actionItems = new ArrayList<DetailsActionItem>(1);

        // With no download, the empty list is returned and the case is logged.
        if (mapDownload() == null) {
            logger.error("MapDownloadDetails.getActionItem called, but mapDownload() is null");
            return actionItems;
        }
        // Once a download is present, the info item always comes first.
        actionItems.add(new MapDownloadInfoActionItem(this));

        // Add routing download item if the download has no routing tiles yet
        CoordinateBounds bounds = mapDownload().getBounds();
        // The routing item needs bounds to fetch tiles for, so it is offered only when bounds
        // exist and routing is not yet included.
        if (!mapDownload().getIncludeRouting() && bounds != null) {
            actionItems.add(new DownloadRoutingDataAction(this, bounds, mapDownload()));
        }

        // Stays true only if every layered map has finished; an empty layer list counts as
        // complete, so no download item is added.
        boolean downloadComplete = true;
        for (MapDownload download : mapDownload().getLayeredMaps()) {
            downloadComplete = downloadComplete && download.getDownloadComplete();
        }
        if (!downloadComplete) {
            // download not complete
            actionItems.add(new MapDownloadActionItem(this));
        }

        return actionItems;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, after the base class has resumed.
        analyticsController.trackScreen("Map Details Fragment");
    }

    @Override
    public void rowSelectedInExtraSection(int position) {
        // Handle click on what is actually a folder
        try {
            // Maps the row position to the adapter that owns it; only rows from the folder section
            // start the parent-folder handler.
            Object o = adapter.getAdapter(position);
            if (o instanceof ParentFolderAdapter) {
                FolderUtil.onParentListItemClickHandler(
                        getActivity(),
                        mapDownload(),
                        new MapDownloadFolderCallback(this),
                        new MapDownloadFolderCallback(this));
            }
        } catch (Exception e) {
            // Any failure while handling the click is logged and reported instead of crashing the
            // screen.
            logger.error("Error setting details view", e);
            LogUtil.crashLibrary(e);
        }
    }

    /**
     * Casts the base class's mapItem, so it gives null while no item is loaded.
     */
    private MapDownload mapDownload() {
        return (MapDownload) mapItem;
    }

    @Override
    public boolean shouldShowCreatedDate() {
        return true;
    }

    @Override
    public void requery() {
        // get folders
        long parentFolderId =
                locationsProviderUtils.getParentFolderId(
                        3, mapDownload().getGuid());
        // The previous cursor is closed before it is replaced; folderAdapter must already exist
        // from addExtraSections.
        if (folderCursor != null) folderCursor.close();
        folderCursor = locationsProviderUtils.getFolderCursor(parentFolderId);
        folderAdapter.swapCursor(folderCursor);
    }

    @Override
    public boolean shouldShowDeleteButton() {
        return mapDownload().isWriteAllowed();
    }

    @Override
    public boolean shouldShowEditButton() {
        return mapDownload().isWriteAllowed();
    }

    @Override
    public void deleteConfirmed() {
        // The screen is hidden first, and the removal is then queued by id instead of being done
        // here.
        hide();
        mapDownloadController.enqueueMapDelete(this.mapDownload().getId());
    }

    @Override
    public void addContentToMap(Style loadedStyleDelegate) {
        // With no download nothing is outlined; otherwise a fresh polygon manager draws the
        // download's polygon options.
        if (mapDownload() == null) {
            return;
        }

        polygonAnnotationManager = customAnnotationPlugin.createPolygonAnnotationManager();
        polygonAnnotationManager.create(mapDownload().getPolygonAnnotationOptions());
    }

    @Override
    public void onDestroyView() {
        // Releases the folder cursor and detaches the outline manager from the plugin before the
        // base view is torn down.
        if (folderCursor != null) folderCursor.close();

        if (polygonAnnotationManager != null) {
            polygonAnnotationManager.deleteAll();
            customAnnotationPlugin.removeAnnotationManager(polygonAnnotationManager);
            polygonAnnotationManager = null;
        }

        super.onDestroyView();
    }

    /** Apply layer styles for multi-layer map downloads */
    public final void applyLayerStyles() {
        // Uses the same filter as getMapSources: sources with opacity above 0.01, each given its
        // layer's opacity.
        MapDownload md = (MapDownload) this.mapItem;
        if (md == null) return;

        List<MapDownload> layers = md.getLayeredMaps();
        List<MapSource> sources = new ArrayList<>(layers.size());
        for (MapDownload layer : layers) {
            MapSource source = layer.getMapSource();
            float alpha = layer.getOpacity();
            if (source != null && alpha > 0.01) {
                source.setOpacity(alpha);
                sources.add(source);
            }
        }

        // Apply to map via MapStyleManager
        mapStyleManager.applyStyleToMapControllable(
                mapView,
                sources,
                false,
                new OnMapStyleLoaded() {
                    @Override
                    public void onStyleLoading(@Nullable MapStyle mapStyle) {}

                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        // Download image assets after style is loaded
                        downloadImageAssets();
                    }
                },
                false);
    }

    /**
     * Puts the images kept for this screen's map (GlobalStyleManager) into the style that has
     * just loaded, as the manager does for every style it is given.
     */
    private void downloadImageAssets() {
        globalStyleManager.setMapView(mapView);
    }
}
