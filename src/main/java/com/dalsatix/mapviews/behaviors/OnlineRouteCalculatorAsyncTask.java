/*
 * Fetches routes for a batch of line segments from a Valhalla routing service and waits for the
 * answers on the calling thread. doInBackground starts one asynchronous request per segment and
 * records each segment id in pendingSegmentIds. Each callback fills in or rejects its segment,
 * adds it to a shared results list and counts down a latch. Once every callback has arrived or 15
 * seconds have passed, the pending set is cleared under the same lock, which cuts off late
 * callbacks, and the list collected so far is returned.
 */
package com.dalsatix.mapviews.behaviors;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Point;
import com.mapzen.valhalla.Instruction;
import com.mapzen.valhalla.Route;
import com.mapzen.valhalla.RouteCallback;
import com.mapzen.valhalla.ValhallaRouter;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;

public class OnlineRouteCalculatorAsyncTask {
    public final static Logger LOGGER = LogUtil.getLogger(RouteCalculatorAsyncTask.class);

    @Inject
    public Provider<ValhallaRouter> valhallaRouterProvider;
    /**
     * Replaced at the start of each doInBackground call with a count of one per segment. The
     * callbacks count it down while holding the pendingSegmentIds lock.
     */
    public CountDownLatch latch;
    /**
     * Ids whose answers are still wanted; this set is also the lock that guards the results list
     * and the latch. Because it is a set, two segments with the same id share one entry, and both
     * stay accepted until the clear at the end.
     */
    public Set<Long> pendingSegmentIds = new HashSet<>();

    @Inject
    public OnlineRouteCalculatorAsyncTask() {
    }

    /**
     * Swaps to latitude-first order. For example, a point made with Point.fromLngLat(13.4, 52.5)
     * becomes {52.5, 13.4}.
     */
    public final double[] toLatLngArray(Point point) {
        return new double[]{point.latitude(), point.longitude()};
    }

    /**
     * Blocks the caller until every segment has answered or the wait times out. Results come back
     * in callback order, not input order. With no segments the latch starts at zero, so the wait
     * returns at once with an empty list.
     */
    public List<RoutePlanningLineSegment> doInBackground(RoutePlanningLineSegment... segments) {
        final List<RoutePlanningLineSegment> results = new ArrayList<>(segments.length);
        latch = new CountDownLatch(segments.length);

        for (final RoutePlanningLineSegment segment : segments) {

            // The id is added before the request is sent, so a callback that fires quickly still
            // finds it pending.
            synchronized (pendingSegmentIds) {
                pendingSegmentIds.add(segment.id);
            }

            // A router is taken from the provider for each segment and then set up with that
            // segment's mode and end points.
            final ValhallaRouter valhallaRouter = valhallaRouterProvider.get();
            // Routing mode by ordinal: 2 walking, 3 biking, 4 driving
            switch (segment.e.ordinal()) {
                case 2:
                    valhallaRouter.setWalking();
                    break;
                case 3:
                    valhallaRouter.setBiking();
                    break;
                case 4:
                    valhallaRouter.setDriving();
                    break;
                // Any other ordinal only logs; the request still goes out with the router in
                // whatever mode it already had.
                default:
                    LOGGER.error("Invalid routing mode; use point to point routing.");
                    break;
            }

            // The two setLocation calls give the start point and then the end point. The callback
            // is attached before fetch() sends the request.
            valhallaRouter
                .setLocation(toLatLngArray(segment.startPoint))
                .setLocation(toLatLngArray(segment.endPoint))
                .setCallback(new RouteCallback() {
                    @Override
                    public void success(@NonNull Route route) {
                        // Callbacks may run on other threads. The pending check, the segment
                        // update, the results add and the countdown therefore happen together
                        // under one lock, and the final clear in doInBackground cannot interleave
                        // with them.
                        synchronized (pendingSegmentIds) {
                        if (!pendingSegmentIds.contains(segment.id)) {
                            // ignore segments that are no longer pending
                            return;
                        }
                        // Geometry is converted first because both the tolerance test and the
                        // simplification need the points.
                        List<Point> points = GeometryUtil.pointsFromValhallaLocations(route.getGeometry());

                        // accept the route only if it was found and stays within tolerances
                        if(!route.foundRoute() || !RouteCalculatorUtil.isRouteWithinTolerances(segment, points)) {
                            // c() is called on the segment whenever the route is missing or
                            // outside tolerance; the segment is still added to results below.
                            segment.c();
                            LOGGER.warn("Unable to find an acceptable route for segment " + segment.id);
                        } else {
                            // Collect turn names from the route instructions
                            List<String> turns = null;
                            List<Instruction> instructions = route.getRouteInstructions();
                            // turns stays null when the route has no instructions. It becomes an
                            // empty list when instructions exist but none pass the filter, and b()
                            // receives that difference as given.
                            if ((instructions != null) && (instructions.size() > 0)) {
                                turns = new ArrayList<>();

                                for (Instruction instruction : instructions) {
                                    //Skip instructions with 0 distance, keep only turn instruction 10
                                    if (instruction.getDistance() > 0 && instruction.getTurnInstruction() == 10) {
                                        turns.add(instruction.getName());
                                    }
                                }
                            }

                            // The points are simplified before they are stored on the segment
                            // together with the turn names.
                            segment.b(RouteCalculatorUtil.simplifyPoints(points), turns);
                        }
                        // Accepted and rejected segments are both added and counted down, so an
                        // answered pending segment always appears in results.
                        results.add(segment);
                        latch.countDown();
                        }
                    }

                    @Override
                    public void failure(int statusCode) {
                        synchronized (pendingSegmentIds) {
                        if(!pendingSegmentIds.contains(segment.id)) {
                            // ignore segments that are no longer pending
                            return;
                        }

                        // A 429 status gets the rate-limit text; any other status names the
                        // segment instead. For example, status 500 on segment 7 logs "Mapzen
                        // routing HTTP error 500: for segment 7".
                        String reason = statusCode == 429 ? "too many queries per second" : "for segment " + segment.id;
                        LOGGER.error(String.format(Locale.US, "Mapzen routing HTTP error %d: %s", statusCode, reason));
                        // A failed request is handled like a rejected route: c() is called and the
                        // segment is still returned in results.
                        segment.c();
                        results.add(segment);
                        latch.countDown();
                        }
                    }
                })
                .fetch();
        }

        try {
            // The boolean from await is not checked. After a 15-second timeout, the method returns
            // only the segments whose callbacks have already arrived.
            latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller, then falls through to return the partial
            // results, just as a timeout does.
            Thread.currentThread().interrupt();
            LOGGER.error("Interrupted while fetching route.", e);
        }
        synchronized (pendingSegmentIds) {
            // Callbacks arriving after this point find no pending ids and leave the results alone.
            pendingSegmentIds.clear();
            return results;
        }
    }
}
