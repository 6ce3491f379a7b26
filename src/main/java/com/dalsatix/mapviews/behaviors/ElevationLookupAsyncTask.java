/*
 * Fetches elevations for route segments on a background thread and hands the finished segments to
 * a listener. doInBackground gives a CountDownLatch one count per segment and starts one lookup
 * per segment. Each lookup callback totals the climb along the returned points, stores it on the
 * segment, adds the segment to the result and counts down once. The thread waits up to 15 seconds
 * and returns whatever has finished by then. onPostExecute calls the listener only with a
 * non-empty list, so listener must be set before execute.
 */
package com.dalsatix.mapviews.behaviors;

import android.location.Location;
import android.os.AsyncTask;

import com.mapbox.geojson.LineString;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;

/**
 * Looks up elevations for route planning segments in a background thread.
 */
public class ElevationLookupAsyncTask extends AsyncTask<RoutePlanningLineSegment, Void, List<RoutePlanningLineSegment>> {

    @Inject public ElevationLookup elevationLookup;

    public static final Logger logger = LogUtil.getLogger(ElevationLookupAsyncTask.class);

    /**
     * Ids of segments whose lookup callback has not yet run.
     */
    public Set<Long> pendingIds = new HashSet<>();
    public ElevationLookupAsyncTask.ElevationLookupListener listener;
    /**
     * Created in doInBackground, so removeId is only meaningful after execution starts.
     */
    public CountDownLatch latch;

    @Inject
    public ElevationLookupAsyncTask() {
    }

    /**
     * Counting down only when the id was still pending means a repeated callback for the same id
     * cannot release the latch early.
     */
    public void removeId(long id) {
        if (pendingIds.remove(id)) {
            latch.countDown();
        }
    }

    @Override
    public List<RoutePlanningLineSegment> doInBackground(RoutePlanningLineSegment... routePlanningLineSegments) {
        List<RoutePlanningLineSegment> elevatedSegments = new ArrayList<>(routePlanningLineSegments.length);
        // Every segment ends with exactly one countDown, either in the null-lineString branch or
        // in its callback; zero segments gives a count of 0 and await returns at once with an
        // empty list.
        latch = new CountDownLatch(routePlanningLineSegments.length);
        for (RoutePlanningLineSegment segment : routePlanningLineSegments) {
            pendingIds.add(segment.id);
            LineString lineString = segment.lineString;
            // A segment with no line is reported and counted down so the wait does not stall on
            // it, and it is left out of the result.
            if (lineString == null) {
                String errorMessage = "Unexpected null lineString indicating route calculation has not finished.";
                logger.error(errorMessage);
                LogUtil.crashLibrary(errorMessage);
                latch.countDown();
                continue;
            }
            elevationLookup.forLineString(lineString,
                    points -> {
                        // The segment is updated in place, not copied.
                        RoutePlanningLineSegment elevatedSegment = segment;
                        double change = 0;
                        // Only rises are summed. Altitudes 100, 120, 110, 130 give 20 + 20 = 40,
                        // and fewer than two points give 0.
                        for (int i = 1; i < points.size(); i++) {
                            Location from = points.get(i-1);
                            Location to = points.get(i);

                            if (to.getAltitude() > from.getAltitude()) {
                                change += (to.getAltitude() - from.getAltitude());
                            }
                        }

                        elevatedSegment.elevationChange = change;
                        elevatedSegment.points = points;
                        elevatedSegments.add(elevatedSegment);
                        removeId(elevatedSegment.id);
                    });
        }

        try {
            // The await result is ignored, so on timeout the list holds only the segments whose
            // callbacks have already run.
            latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            logger.error("Timed out while fetching elevations.", e);
        }
        return elevatedSegments;
    }

    @Override
    public void onPostExecute(List<RoutePlanningLineSegment> elevatedSegments) {
        // An empty result never reaches the listener.
        if (!elevatedSegments.isEmpty()) {
            listener.onElevationLookupFinished(elevatedSegments);
        }
    }

    public interface ElevationLookupListener {
        void onElevationLookupFinished(List<RoutePlanningLineSegment> elevatedSegments);
    }
}
