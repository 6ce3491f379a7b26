/*
 * Builds one MapDownload record per selected map source for a track or a rectangle, estimates how
 * many tiles each download covers, then stores and queues the downloads. The constructors,
 * calculateDownloadSize and setBounds fill tileCounts, a per-zoom tile count. For tracks whose
 * bounds exceed 10000 tiles at maxZoom, they also fill tileLists with the tiles near the track.
 * addSource, setSelectedSources and removeSource then call createDownload for each source, which
 * reads those counts through getTileCount. saveDownload names, persists and queues each download,
 * and can start a routing tile download. tileCounts must be filled before any download is created,
 * since getTileCount reads its length.
 */
package com.dalsatix.util;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.locations.SavedItem;
import com.dalsatix.locations.Track;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.maptile.MapTile;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import ly.iterative.itly.Itly;

import org.slf4j.Logger;

public class MapDownloadCreator {

    public static final Logger log = LogUtil.getLogger(MapDownloadCreator.class);

    /**
     * Set by calculateDownloadSize and setBounds to true when the bounds hold more than 10000
     * tiles at maxZoom. saveDownload then writes an explicit tile key list, but only if tileLists
     * also reaches the download's max zoom.
     */
    public boolean useKeyList = true;

    public Point southwest;
    public Point northeast;

    public CoordinateBounds bounds;

    /**
     * Holds the current date-time from construction until createDownload replaces it.
     */
    public String downloadTitle = DateUtils.dateTimeDisplayString(System.currentTimeMillis());

    /**
     * Keyed by source key, so each source key has at most one download.
     */
    public Map<String, MapDownload> downloads = new HashMap<>();

    /**
     * maxZoom is the highest download zoom among the sources, selectedMaxZoom is the user's cap,
     * and getAdjustedMaxZoom takes the smaller of the two.
     */
    public short maxZoom = 16;
    public short minZoom = 2;
    public short selectedMaxZoom = 16;
    public List<MapSource> selectedSources = new ArrayList<>();
    @Nullable public SavedItem savedItem;
    public Track track;
    /**
     * Indexed by zoom from 0 to maxZoom, with empty lists below minZoom so that list index equals
     * zoom. Only calculateDownloadSize fills it, and only when useKeyList is true.
     */
    public List<List<MapTile>> tileLists;
    /**
     * Indexed by zoom, so tileCounts[z] is the estimated tile count at zoom z.
     */
    public int[] tileCounts;
    public boolean includeRouting;
    public RoutingTileDownload routingTileDownload;

    @Inject public RoutingTileDownload.Factory routingTileDownloadFactory;
    @Inject public RoutingTileDownloadController routingTileDownloadController;
    @Inject public TileUtil tileUtil;

    /**
     * Only LineString geometry produces a track and a size estimate. Any other geometry leaves
     * track, bounds and tileCounts null.
     */
    public MapDownloadCreator(ElementModel element, SavedItem savedItem) {
        MapApplication.mainActivitySubcomponent().inject(this);
        this.savedItem = savedItem;
        if (element.getGeometry() instanceof LineString) {
            track = Track.createRouteFromLineString((LineString) element.getGeometry());
            track.setName(element.getTitle());
            track.updateTrackStats();

            bounds = track.getTrackBounds();
            calculateDownloadSize();
        }
    }

    /**
     * The bounds passed here win over the track's own bounds inside calculateDownloadSize.
     */
    public MapDownloadCreator(Track track, CoordinateBounds bounds) {
        this();

        this.track = track;
        this.bounds = bounds;

        calculateDownloadSize();
    }

    /**
     * Fills tileCounts for zooms 0 to maxZoom. Small areas count every tile in the bounds. Large
     * areas count only the tiles near the track, which are kept in tileLists. With no track, or
     * with no bounds from either source, it logs a warning and leaves everything unchanged.
     */
    public final MapDownloadCreator calculateDownloadSize() {
        if (track == null) {
            log.warn("Attempt to calculateDownloadSize on null track");
            return this;
        }

        CoordinateBounds track_bounds = bounds != null ? bounds : track.getTrackBounds();

        if (track_bounds == null) {
            log.warn("Unable to calculateDownloadSize without track bounds");
            return this;
        }

        southwest = track_bounds.getSouthwest();
        northeast = track_bounds.getNortheast();

        // Sized maxZoom + 1 so the index is the zoom; maxZoom 16 gives 17 entries. If maxZoom is
        // raised later without recounting, getTileCount counts the extra zooms as zero.
        tileCounts = new int[maxZoom + 1];

        // Only the count at maxZoom decides whether the tiles are listed or just counted.
        int trackTiles = (int) tileUtil.getTileCountWithBounds(southwest, northeast, maxZoom, maxZoom);

        // large areas keep an explicit list of the tiles near the track instead of the whole bounds
        useKeyList = trackTiles > 10000;

        if (useKeyList) {
            tileLists = new ArrayList<>(maxZoom + 1);
            for (int i = 0; i <= maxZoom; i++) {
                List<MapTile> tiles;
                if (i >= minZoom) {

                    // For polygon tracks, every tile at zoom i that mapTilesForPolygon reports is
                    // kept.
                    if (track.isPolygon()) {
                        List<MapTile> polygonTiles = new ArrayList<>();
                        tileUtil.mapTilesForPolygon(track, i, i, false, (x, y, zoom, count) -> {
                            polygonTiles.add(new MapTile(x, y, zoom));
                            return Unit.INSTANCE;
                        });
                        tiles = polygonTiles;
                    } else {
                        // A set, so tiles reached from several points are stored only once.
                        HashSet<MapTile> t_set = new HashSet<>();
                        List<List<Location>> segments = track.getSegments(true);

                        long startdedo = System.currentTimeMillis();
                        int dupes = 0;
                        for (int start = i; start <= i; start++) {
                            for (List<Location> l : segments) {
                                // first is taken from a segment's first point and stays fixed.
                                // Each later point adds the box spanning that first tile and its
                                // own tile, widened by 5 tiles on every side. For example, first
                                // (10,20) and last (12,21) give x 5..17 and y 15..26, which is 13
                                // × 12 = 156 tiles.
                                MapTile first = null;
                                for (Location point : l) {
                                    double lat = point.getLatitude();
                                    double lng = point.getLongitude();
                                    if (first == null) {
                                        first =
                                                tileUtil.tileAtCoordinate(
                                                        Point.fromLngLat(lng, lat), start);
                                    } else {
                                        MapTile last =
                                                tileUtil.tileAtCoordinate(
                                                        Point.fromLngLat(lng, lat), start);

                                        int tileCount = 0;
                                        for (int y = Math.min(last.y, first.y) - 5;
                                                y <= Math.max(last.y, first.y) + 5;
                                                ++y) {
                                            for (int x = Math.min(last.x, first.x) - 5;
                                                    x <= Math.max(last.x, first.x) + 5;
                                                    ++x) {

                                                // The post-increment lets cells 0 through 1000 in,
                                                // so each point pair adds at most 1001 tiles. Once
                                                // the limit is passed, every later row breaks on its
                                                // first cell.
                                                if (tileCount++ <= 1000) {
                                                    t_set.add(new MapTile(x, y, start));
                                                    dupes++;
                                                } else break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        log.debug(
                                String.format(
                                        Locale.US,
                                        "generated %d tiles for track (de-duped %d) in %dms",
                                        t_set.size(),
                                        dupes,
                                        System.currentTimeMillis() - startdedo));

                        tiles = new ArrayList<>(t_set);
                    }
                } else tiles = Collections.emptyList();
                tileLists.add(tiles);
                tileCounts[i] = tiles.size();
            }
        } else {
            // Small areas are counted from the bounds at each zoom, with zeros below minZoom.
            // tileLists is left untouched.
            for (int i = 0; i <= maxZoom; i++) {
                tileCounts[i] = i >= minZoom ? (int) tileUtil.getTileCountWithBounds(southwest, northeast, i, i) : 0;
            }
        }

        return this;
    }

    /**
     * maxZoom is raised before createDownload so that getAdjustedMaxZoom can admit this source's
     * deeper zooms, up to selectedMaxZoom. tileCounts is not recalculated here.
     */
    public MapDownloadCreator addSource(MapSource source) {
        if (source != null) {
            selectedSources.add(source);
            if (source.getMaxZoomForDownload() > maxZoom) {
                maxZoom = (short) source.getMaxZoomForDownload();
            }

            createDownload(source);
        }

        return this;
    }

    public final void createDownload(MapSource source) {
        // One download per source key; a second source with the same key produces no new download.
        if (downloads.containsKey(source.getSourceKey())) {
            log.warn("Tried to createDownload for duplicate sourceKey, skipping.");
            return;
        }

        // The min zoom is the larger of the creator's and the source's, and the max zoom is the
        // smaller of the adjusted max and the source's. For example, minZoom 2 and a source
        // minimum of 5 give 5; selectedMaxZoom 14, maxZoom 16 and a source max of 18 give min(14,
        // 18) = 14.
        short newMinZoom =
                (short) (this.minZoom < source.getMinZoom() ? source.getMinZoom() : this.minZoom);
        short userMaxZoom = getAdjustedMaxZoom();

        short newMaxZoom =
                (short)
                        (userMaxZoom < source.getMaxZoomForDownload()
                                ? userMaxZoom
                                : source.getMaxZoomForDownload());

        // Looked up before this download is stored, so it refers to the first source's download
        // only if that download already exists.
        MapDownload layeredDownload = getFirstDownload();
        MapDownload download = new MapDownload();
        download.setTimeCreated(System.currentTimeMillis());
        download.setMinZoom(newMinZoom);
        download.setMaxZoom(newMaxZoom);

        download.setTileCount(getTileCount(download.getMinZoom(), download.getMaxZoom()));
        download.setSourceKey(source.getSourceKey());

        if (southwest != null && northeast != null) {
            download.setBounds(southwest, northeast);
        }

        if (savedItem != null) {
            download.setRelatedId(savedItem.getGuid());
            download.setRelatedType("savedItem");
        } else if (track != null) {
            // This track-based title is overwritten at the end of this method.
            downloadTitle =
                    MapApplication.getInstance()
                            .getString(R.string.map_along_track_name, track.getName());
            download.setRelatedType("track");
            download.setRelatedId(track.getGuid());
        }

        // With several sources, each download gets its position in selectedSources as its layer
        // order. The first-source download acts as the base, pointing at its own guid with order
        // 0, and the other downloads point at that guid. If no base exists yet, this download
        // becomes a user-created base.
        if (selectedSources.size() > 1) {
            download.setLayeredMapOrder((short) selectedSources.indexOf(source));
            download.setOpacity(source.getOpacity());

            if (layeredDownload == null) {
                download.setUserCreated(true);
                layeredDownload = download;
            } else {
                download.setUserCreated(false);
                layeredDownload.setLayeredMap(layeredDownload.getGuid());
                layeredDownload.setLayeredMapOrder((short) 0);
            }
            download.setLayeredMap(layeredDownload.getGuid());
        }

        download.setIncludeRouting(includeRouting);

        downloads.put(source.getSourceKey(), download);

        // One source gives "title date-time"; several sources give just the date-time.
        if (selectedSources.size() == 1)
            downloadTitle =
                    source.getTitle()
                            + " "
                            + DateUtils.dateTimeDisplayString(System.currentTimeMillis());
        else downloadTitle = DateUtils.dateTimeDisplayString(System.currentTimeMillis());
    }

    /**
     * Rebuilds every download from scratch. maxZoom restarts at 0 and grows as the loop runs, so
     * each source's zoom cap uses the highest max among the sources up to and including itself.
     */
    public void createDownloads() {
        downloads.clear();

        maxZoom = 0;

        for (MapSource source : selectedSources) {
            if (source == null) {
                log.warn("Skipping null map source in selectedSources.");
                continue;
            }
            if (source.getMaxZoomForDownload() > maxZoom) {
                maxZoom = (short) source.getMaxZoomForDownload();
            }

            createDownload(source);
        }
    }

    public short getAdjustedMaxZoom() {
        return selectedMaxZoom > maxZoom ? maxZoom : selectedMaxZoom;
    }

    /**
     * The base download is the one stored for the first selected source. It is null when there are
     * no sources or that source has no download yet.
     */
    @Nullable
    public MapDownload getFirstDownload() {
        MapDownload download = null;
        if (selectedSources.size() > 0) {
            String firstKey = selectedSources.get(0).getSourceKey();
            if (downloads != null) download = downloads.get(firstKey);
        }
        return download;
    }

    /**
     * Returned in selectedSources order. Sources that are null, have empty keys or have no
     * download are skipped.
     */
    public List<MapDownload> getAllDownloads() {
        List<MapDownload> toReturn = new ArrayList<>(selectedSources.size());
        for (MapSource source : selectedSources) {
            MapDownload download = null;
            if (source != null && !TextUtils.isEmpty(source.getSourceKey())) {
                if (downloads != null) download = downloads.get(source.getSourceKey());
            }
            if (download != null) {
                toReturn.add(download);
            }
        }

        return toReturn;
    }

    /**
     * Uses explicit bounds first, then the two stored corners, otherwise returns null.
     */
    public CoordinateBounds getBounds() {
        if (bounds != null) {
            return bounds;
        }

        if (southwest != null && northeast != null) {
            return new CoordinateBounds(southwest, northeast, false);
        }

        return null;
    }

    public String getDownloadTitle() {
        return downloadTitle;
    }

    public Map<String, MapDownload> getDownloads() {
        return downloads;
    }

    public short getMaxZoom() {
        return maxZoom;
    }

    public short getMinZoom() {
        return minZoom;
    }

    public short getSelectedMaxZoom() {
        return selectedMaxZoom;
    }

    /**
     * Sums tileCounts over the zoom range, stopping at selectedMaxZoom and skipping zooms past the
     * array's end. For example, with tileCounts {0,0,4,9,30} and selectedMaxZoom 3,
     * getTileCount(2, 10) gives 4 + 9 = 13.
     */
    public int getTileCount(int minZoom, int maxZoom) {
        int tiles = 0;
        for (int i = minZoom; i <= maxZoom && i <= selectedMaxZoom; i++) {
            if (i < tileCounts.length) {
                tiles += tileCounts[i];
            }
        }

        return tiles;
    }

    public boolean isSourceSelected(MapSource source) {
        return source != null && selectedSources.contains(source);
    }

    /**
     * Removing a source rebuilds every download, so layer orders and the base download are worked
     * out again.
     */
    public MapDownloadCreator removeSource(MapSource source) {
        if (source != null && selectedSources.contains(source)) {
            selectedSources.remove(source);
            createDownloads();
        }

        return this;
    }

    /**
     * Each stored download is named if it has no name yet, optionally given a tile key file, then
     * inserted or updated and queued, and an analytics event is recorded.
     */
    public MapDownloadCreator saveDownload(boolean show_map) {
        // a zero max zoom leaves nothing to download
        if (selectedMaxZoom <= 0) {
            return this;
        }

        MapApplication app = MapApplication.getInstance();
        ObjectMapper mapper = new ObjectMapper();
        for (MapSource source : selectedSources) {
            MapDownload download = downloads.get(source.getSourceKey());
            if (download == null) {
                continue;
            }

            if (TextUtils.isEmpty(download.getName())) {
                String newTitle =
                        (track != null && !TextUtils.isEmpty(track.getName()))
                                ? MapApplication.getInstance()
                                        .getString(R.string.map_along_track_name, track.getName())
                                : downloadTitle;
                download.setName(newTitle);
            }

            // Used only when tileLists covers the download's max zoom. The listed total replaces
            // the estimated tile count.
            if (useKeyList && track != null && tileLists != null
                    && download.getMaxZoom() < tileLists.size()) {
                ArrayList<MapTile> tiles = new ArrayList<>();
                for (int i = download.getMinZoom(); i <= download.getMaxZoom(); i++) {
                    tiles.addAll(tileLists.get(i));
                }

                download.setTileCount(tiles.size());

                download.setHasTiles(true);
                ArrayNode root = mapper.createArrayNode();
                for (MapTile t : tiles) {
                    root.add(tileUtil.tileKeyFromMapTile(t));
                }
                try {
                    log.debug("saving tile list file to : " + download.getTileFile());
                    // If writing the key list fails, hasTiles goes back to false while the listed
                    // tile count is kept.
                    mapper.writeValue(download.getTileFile(), root);
                } catch (IOException e) {
                    log.error("error saving keylist to disk", e);
                    download.setHasTiles(false);
                }
            }

            download.setIncludeRouting(includeRouting);

            // A positive id means the record is already stored. Otherwise it is inserted, and the
            // id comes from the last path segment of the returned Uri.
            if (download.getId() > 0) {
                app.getMapsProviderUtils().updateMapDownload(download);
            } else {
                Uri uri = app.getMapsProviderUtils().insertMapDownload(download);
                download.setId(Long.parseLong(uri.getLastPathSegment()));
            }

            // Queued only after the id is known, since the queue is addressed by id.
            app.getMapDownloadController().enqueueMapDownload(download.getId(), false);

            // Track map download
            boolean baseMap = source.getBaseMap();
            String mapTitle;
            if (source.getTitle() == null) {
                mapTitle = "Layer not found";
            } else {
                mapTitle = source.getTitle();
            }

            // Any source after the first counts as a layer, and the first source's title is
            // reported with it.
            boolean isLayerDownload = selectedSources.indexOf(source) > 0;
            String savedItemTitle = null;
            if (isLayerDownload) {
                savedItemTitle = selectedSources.get(0).getTitle();
            }

            Itly.INSTANCE.downloadMap(
                    baseMap,
                    isLayerDownload,
                    selectedSources.size(),
                    selectedMaxZoom,
                    source.getMinZoom(),
                    download.getName(),
                    "",
                    mapTitle,
                    source.getCacheKey(),
                    savedItemTitle);
        }

        // routingTileDownload exists only after setDownloadOfflineRoutingTiles(true) has been
        // called.
        if (includeRouting) {
            String newTitle =
                    (track != null && !TextUtils.isEmpty(track.getName()))
                            ? MapApplication.getInstance()
                                    .getString(R.string.tiles_along_track_name, track.getName())
                            : downloadTitle;
            routingTileDownload.setTitle(newTitle);
            routingTileDownloadController.startDownload(routingTileDownload);
        }

        if (show_map) {
            app.getMainActivity().getMapFragment().showMainMapBehavior();
        }

        return this;
    }

    /**
     * Recounts tileCounts for zooms up to the larger of maxZoom and selectedMaxZoom and resets
     * useKeyList, but builds no tileLists. Null corners are stored as given, and the old counts
     * are kept.
     */
    public MapDownloadCreator setBounds(Point sw, Point ne) {
        this.southwest = sw;
        this.northeast = ne;

        if (this.southwest != null && this.northeast != null) {
            int max = Math.max(maxZoom, selectedMaxZoom);
            tileCounts = new int[max + 1];
            int trackTiles =
                    (int) tileUtil.getTileCountWithBounds(this.southwest, this.northeast, this.maxZoom, this.maxZoom);

            useKeyList = trackTiles > 10000;

            for (int i = 0; i <= max; i++) {
                tileCounts[i] = i >= minZoom ? (int) tileUtil.getTileCountWithBounds(this.southwest, this.northeast, i, i) : 0;
            }
        } else {
            log.warn("Attempt to calculateDownloadSize on null bounds");
        }
        return this;
    }

    /**
     * The routing download is built from the current corners, so this should come after the bounds
     * are set.
     */
    public void setDownloadOfflineRoutingTiles(boolean doDownload) {
        includeRouting = doDownload;
        if (doDownload) {
            routingTileDownload =
                    routingTileDownloadFactory.create(
                            new CoordinateBounds(southwest, northeast, false), "");
        }
    }

    public void setDownloadOfflineTerrainTiles(boolean doDownload) {
        if (doDownload) {
            new CoordinateBounds(southwest, northeast, false);
        }
    }

    /**
     * Raises selectedMaxZoom when it would fall below the new minimum. The new minimum is copied
     * to existing downloads without recounting their tiles.
     */
    public MapDownloadCreator setMinZoom(short minZoom) {
        if (minZoom != this.minZoom) {
            if (this.selectedMaxZoom < minZoom) {
                this.selectedMaxZoom = minZoom;
            }
            this.minZoom = minZoom;
            if (downloads != null) {
                for (MapDownload download : downloads.values()) {
                    download.setMinZoom(minZoom);
                }
            } else {
                log.warn("Unable to set minZoom on null downloads");
            }
        }

        return this;
    }

    /**
     * Every download gets the same name and notes, and null becomes an empty string.
     */
    public MapDownloadCreator setNameAndNotes(String name, String notes) {
        for (MapDownload download : downloads.values()) {
            download.setName(name != null ? name : "");
            download.setNotes(notes != null ? notes : "");
        }

        return this;
    }

    /**
     * Each download's max zoom is set to the given value and its tile count is recomputed;
     * getTileCount still stops at selectedMaxZoom.
     */
    public void setSelectedMaxZoom(short selectedMaxZoom) {
        if (downloads == null) {
            log.warn("Unable to setSelectedMaxZoom on null downloads");
            return;
        }

        this.selectedMaxZoom = selectedMaxZoom;
        for (MapDownload download : downloads.values()) {
            download.setMaxZoom(selectedMaxZoom);
            download.setTileCount(getTileCount(download.getMinZoom(), download.getMaxZoom()));
        }
    }

    /**
     * Null entries are dropped, and then all downloads are rebuilt for the new list.
     */
    public MapDownloadCreator setSelectedSources(List<MapSource> sources) {
        selectedSources.clear();
        if (sources != null) {
            for (MapSource ms : sources) {
                if (ms != null) {
                    selectedSources.add(ms);
                }
            }
        }

        createDownloads();

        return this;
    }

    /**
     * Only runs injection; the track-and-bounds constructor relies on it through this().
     */
    public MapDownloadCreator() {
        MapApplication.mainActivitySubcomponent().inject(this);
    }
}
