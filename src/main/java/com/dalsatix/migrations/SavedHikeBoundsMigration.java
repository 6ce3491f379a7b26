/*
 * Fills in statistics for saved known-route items that have no latitude bounds. Each item's stored
 * JSON is parsed into a KnownRouteLookupResult, its route geometry is rebuilt as a Track, and the
 * track's computed statistics are saved back. An attempt counter and a completion flag in settings
 * let needed() allow up to three runs. A JSON parse failure keeps the flag unset, so the next run
 * tries again.
 */
package com.dalsatix.migrations;

import android.database.Cursor;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.dalsatix.MapApplication;
import com.dalsatix.elements.ElementType;
import com.dalsatix.locations.SavedItem;
import com.dalsatix.locations.Track;
import com.dalsatix.search.KnownRouteLookupResult;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.LogUtil;

import java.io.IOException;

import org.slf4j.Logger;

/**
 * Calculates statistics from the route geometry for saved known routes that have no min/max bounds.
 */
public class SavedHikeBoundsMigration implements Migration {
    public static final Logger log = LogUtil.getLogger(SavedHikeBoundsMigration.class);

    @Override
    public void doMigration(Runnable migrationComplete) {
        // Saved before any work, so even a run that dies partway counts as one of the three
        // attempts.
        int num_attempts = MapApplication.getInstance().getSettingsController().getInt("SavedHikeBoundsMigration.attempts", 0)+1;
        String attemptsStr = "SavedHikeBoundsMigration attempt " + num_attempts;
        log.info(attemptsStr);
        MapApplication.getInstance().getSettingsController().putInt("SavedHikeBoundsMigration.attempts", num_attempts);

        Cursor savedItemsCursor = null;
        try {
            long startTime = System.currentTimeMillis();

            savedItemsCursor = MapApplication.getInstance()
                .getLocationProviderUtils()
                .getSavedItemsCursor("minlat IS NULL AND maxlat IS NULL AND minlat IS NULL AND maxlat IS NULL AND relatedtype = '" + ElementType.KNOWN_ROUTE.savedItemType + "'", -1);
            SavedItem si;
            int count = 0;
            // Set by any row's IOException. A single bad row keeps the migration incomplete, so
            // that row and any others still lacking bounds are tried again on the next run.
            boolean FAILED_TO_PARSE_JSON = false;
            while(savedItemsCursor.moveToNext()) {
                count++;
                si = new SavedItem(savedItemsCursor);

                ObjectMapper mapper;
                try {
                    mapper = new ObjectMapper();
                    // Unknown JSON properties are ignored, so extra fields in stored item JSON do
                    // not stop deserialization.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    KnownRouteLookupResult knownRouteLookupResult = mapper.treeToValue(si.getItemJson(), KnownRouteLookupResult.class);

                    if (knownRouteLookupResult == null || knownRouteLookupResult.getKnownRoute() == null) {
                        log.warn("Unable to get track from savedItem");
                        // Skipped rows are still counted in count and do not set the failure flag,
                        // so they alone never force a retry.
                        continue;
                    }

                    Geometry geometry = GeometryUtil.parseGeometry(knownRouteLookupResult.getKnownRoute().getGeometry());
                    // Only a LineString geometry produces statistics. Any other geometry type
                    // leaves the row unchanged without logging.
                    if (geometry instanceof LineString) {
                        Track t = Track.createRouteFromLineString((LineString) geometry);
                        t.updateTrackStats();

                        si.setStatistics(t.getStatistics());
                        si.save(false, false);
                    }
                } catch (IOException ioe) {
                    log.error("Failed to parse savedItem json", ioe);
                    FAILED_TO_PARSE_JSON = true;
                }

            }

            long endTime = System.currentTimeMillis();

            log.info("SavedHikeBoundsMigration processed " + count + " rows in " + (endTime - startTime) + " ms");
            // The flag is written only when every row parsed.
            if (!FAILED_TO_PARSE_JSON) {
                MapApplication.getInstance().getSettingsController().putBoolean("SavedHikeBoundsMigration.complete", true);
            }
        } catch (Exception ex) {
            log.error("Error in SavedHikeBoundsMigration", ex);
        } finally {
            if (savedItemsCursor != null) {
                savedItemsCursor.close();
            }
        }

        // Runs after success, parse failure and outer exception alike.
        if (migrationComplete != null) {
            MapApplication.getInstance().runOnMainThread(migrationComplete);
        }
    }

    @Override
    public boolean needed() {
        boolean alreadyProcessed = MapApplication.getInstance().getSettingsController().getBoolean("SavedHikeBoundsMigration.complete", false);
        int num_attempts = MapApplication.getInstance().getSettingsController().getInt("SavedHikeBoundsMigration.attempts", 0);
        return !alreadyProcessed && num_attempts < 3;
    }
}
