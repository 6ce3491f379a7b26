/*
 * Keeps a route-planning line as an alternating list of control-point and segment features inside
 * a SegmentedLine, and keeps each segment's geometry up to date by sending it to a route
 * calculator and an elevation loader. Edits reach it as a sequence of callbacks.
 * onFeaturesWillUpdate snapshots the line. onFeaturesUpdating pushes that state and clears each
 * edited segment's result. onFeaturesUpdated loads the new geometry and queues routing or
 * elevation work. onRouteCalculationFinished writes routed geometry back, snapping neighbouring
 * control points onto it and splitting segments where the router asks. The methods here that
 * change the features call segmentedLineManager.prepareForUpdate before the change and update
 * after setFeatures.
 */
package com.dalsatix.mapviews.behaviors;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.interaction.DrawingMode;
import com.dalsatix.mapbox.interaction.SegmentedLine;
import com.dalsatix.mapbox.interaction.SegmentedLineFeature;
import com.dalsatix.mapbox.interaction.SegmentedLineLineStringFeature;
import com.dalsatix.mapbox.interaction.SegmentedLineManager;
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.LineString_Kt;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;

import unnamed.MultiCallbackDispatcher;
import unnamed.ParcelCreatorByType;
import unnamed.StaticHelpers;

/**
 * In addition to the SegmentedLine being held by the PlanningLine object, the SegmentedLinePointFeatures
 * hold a Waypoint object (the control point). Similarly, the SegmentedLineLineString Features hold a
 * PlanningLineSegment object, which has the route points that comprise the line segment.
 */
public class RoutePlanningLine extends PlanningLine implements RouteCalculator.RouteCalculatorListener {
    public static final Logger LOGGER = LogUtil.getLogger(RoutePlanningLine.class);

    /**
     * Computes routed geometry for the segments queued in onFeaturesUpdated; each result comes
     * back through onRouteCalculationFinished, with this line as the listener.
     */
    public RouteCalculator routeCalculator;

    /**
     * Source of the settings key returned by getLongPressTipShownKey.
     */
    public SettingsKeys settingsKeys4;

    /**
     * Builds line strings and segments and switches segment annotations between active and
     * inactive styling; getPlanningLineAnnotationFactory returns this object.
     */
    public RoutePlanningLineAnnotationFactory annotationFactory;

    /**
     * Draws the SegmentedLine on the map; the feature changes here sit between its
     * prepareForUpdate and update calls.
     */
    public SegmentedLineManager segmentedLineManager;

    /**
     * Fetches elevations for the segments queued for resampling; its unfinished work counts toward
     * hasActiveSegments and decides when onElevationLookupFinished notifies the listener.
     */
    public ElevationLookupLoader elevationLookupLoader;

    @Inject
    public RoutePlanningLine() {
        super();
    }

    /**
     * Restores a line from a Parcel through PlanningLine's constructor.
     */
    public RoutePlanningLine(Parcel in) {
        super(in);
    }

    /**
     * Parcelable creator that Android uses to rebuild this class from a Parcel.
     */
    public static final Parcelable.Creator<RoutePlanningLine> CREATOR = new ParcelCreatorByType(15);

    /**
     * Notifies the listener once all elevation lookups of the line are done.
     */
    public static void onElevationLookupFinished(RoutePlanningLine line, RoutePlanningLineSegment segment) {
        // The listener is notified only when a segment is given, the listener is route-aware and
        // the loader has no segments left. Several segments that finish one after another
        // therefore produce one callback, after the last of them.
        if (segment != null &&
                line.planningLineListener instanceof RoutePlanningLineListener &&
                !line.elevationLookupLoader.hasActiveSegments()) {
            ((RoutePlanningLineListener) line.planningLineListener).onElevationsChanged();
        }
    }

	/**
	 * Appends a control point at the end of the line. On the first call the line becomes a single
	 * point that carries a Waypoint. Each later call adds a straight segment from the last point,
	 * followed by the new point. The point added after a segment has no Waypoint here;
	 * onFeaturesUpdated creates one for any point feature it is given whose data is null.
	 */
	@Override
	public void appendSegment(Point point) {
		if (planningLineListener != null) {
            // The listener hears of the new point before the features change, with both flags
            // false: the point is not in the middle and not reversed.
            planningLineListener.onPointAdded(false, false);
        }

        segmentedLineManager.prepareForUpdate();

        List<SegmentedLineFeature<?, ?>> features = segmentedLine.getFeatures();
        // First point
		if (features == null || features.isEmpty()) {
            SegmentedLinePointFeature pointFeature = new SegmentedLinePointFeature(point);
            pointFeature.setData(new Waypoint(point));

		    features = new ArrayList<>(Collections.singletonList(pointFeature));
		} else {
            SegmentedLineFeature<?, ?> lastFeature = (SegmentedLineFeature<?, ?>) StaticHelpers.getFromEnd(features, 1);
            // The list must end on a point feature. A trailing segment breaks the point, segment,
            // point order, so the append is refused with an exception.
            if (lastFeature instanceof SegmentedLinePointFeature) {
                Point lastPoint = ((SegmentedLinePointFeature)lastFeature).getGeometry();
                SegmentedLineLineStringFeature lineStringFeature = new SegmentedLineLineStringFeature(
                    annotationFactory.createLineString(lastPoint, point));
                lineStringFeature.setSegment(getPlanningLineAnnotationFactory().createSegment(lineStringFeature, PlanningLineSegment.LineType.STRAIGHT));
                // The segment goes in before the new point, which keeps points and segments
                // alternating, for example [P0] becoming [P0, S0, P1].
                features.add(lineStringFeature);
                features.add(new SegmentedLinePointFeature(point));
            } else {
                throw new IllegalStateException("Invalid features list.");
            }
		}
		segmentedLine.setFeatures(features);
		segmentedLineManager.update(segmentedLine);
	}

    @Override
    public void cancelLookups() {
        super.cancelLookups();
        // Routing and elevation work for every segment is dropped along with the lookups of the
        // base class.
        routeCalculator.cancelAllSegments();
        elevationLookupLoader.cancelAllSegments();
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Counts points and segments together, so a line of 3 control points gives 5; a null feature
     * list gives 0.
     */
    public int getFeatureCount() {
        List<SegmentedLineFeature<?, ?>> features = segmentedLine.getFeatures();
        return features != null ? features.size() : 0;
    }

    /**
     * Length of the whole line in metres, measured along all its coordinates. A line with fewer
     * than two coordinates has length 0.
     */
    public double getTotalDistance() {
        ArrayList<Point> coordinates = getCoordinates();
        if (coordinates == null || coordinates.size() < 2) {
            return 0.0;
        }
        return TurfMeasurement.length(LineString.fromLngLats(coordinates), TurfConstants.UNIT_METERS);
    }

    /**
     * The way names of all routed segments in line order, which the route's title is suggested
     * from. A routed segment keeps its way names in pointIds; segments without them add nothing.
     */
    public ArrayList<String> getTitleSuggestions() {
        ArrayList<String> names = new ArrayList<>();
        // The line may not exist yet, and features may be null; both cases give an empty list
        // instead of null.
        List<SegmentedLineFeature<?, ?>> features = segmentedLine != null ? segmentedLine.getFeatures() : null;
        if (features == null) {
            return names;
        }
        for (SegmentedLineFeature<?, ?> feature : features) {
            if (feature.getData() instanceof RoutePlanningLineSegment) {
                List<String> wayNames = ((RoutePlanningLineSegment) feature.getData()).pointIds;
                if (wayNames != null) {
                    names.addAll(wayNames);
                }
            }
        }
        return names;
    }

    /**
     * Settings key that records whether the long-press tip for route planning has been shown.
     */
    public String getLongPressTipShownKey() {
        return settingsKeys4.KEY_ROUTE_PLANNING_LINE_LONG_PRESS_TIP_SHOWN();
    }
    
    public Bundle getOpaqueState() {
		return opaqueState;
	}

    @Override
    public RoutePlanningLineAnnotationFactory getPlanningLineAnnotationFactory() {
        return annotationFactory;
    }

    public boolean hasActiveRoutingSegments() {
        return routeCalculator.hasActiveSegments();
    }

    /**
     * True while either routing or elevation work is still outstanding for any segment.
     */
    public boolean hasActiveSegments() {
        return hasActiveRoutingSegments() || elevationLookupLoader.hasActiveSegments();
    }

    /**
     * Asks the same two loaders as hasActiveSegments and gives the same answer.
     */
    public boolean hasPendingFetches() {
        return routeCalculator.hasActiveSegments() || elevationLookupLoader.hasActiveSegments();
    }

    @Override
    public final SegmentedLineManager getSegmentedLineManager() {
		return segmentedLineManager;
	}

    /**
     * Gives null, not an empty list, when the line or its features do not exist yet. Every point
     * feature must carry a Waypoint, or this throws. A point that appendSegment added after a
     * segment has none until onFeaturesUpdated fills it in.
     */
    public final ArrayList<Waypoint> getWaypoints() {
        if (segmentedLine == null) {
            return null;
        }
        List<SegmentedLineFeature<?, ?>> features = segmentedLine.getFeatures();

        if (features == null) {
            return null;
        }

        ArrayList<Waypoint> waypoints = new ArrayList<>();
        for (SegmentedLineFeature<?, ?> feature : features) {
            if (feature instanceof SegmentedLinePointFeature) {
                if (!(feature.getData() instanceof Waypoint))
                    throw new IllegalStateException("Control point does not have a valid waypoint set.");

                waypoints.add((Waypoint) feature.getData());
            }
        }

        return waypoints;

    }

    @Override
    public void onControlPointAdded(boolean isMiddle, boolean isReversed){
        // Forwards the control-point insertion to the listener, if one is set.
        if(planningLineListener != null) planningLineListener.onPointAdded(isMiddle, isReversed);
    }
    
    @Override
    public void onFeaturesUpdated(@NonNull Set<? extends SegmentedLineFeature<?, ?>> features, boolean isPreview) {
        // Segments are sorted into two sets: those that still need the router, and those that
        // already have output and only need elevation resampling. Being sets, a segment that
        // appears twice is queued once.
        HashSet<RoutePlanningLineSegment> segmentsToRoute = new HashSet<>();
        HashSet<RoutePlanningLineSegment> segmentsToResample = new HashSet<>();

		// Preview updates, sent while an edit is still in progress, do not mark the line as
		// changed.
		if (!isPreview)
			hasPendingChanges = true;

		for (SegmentedLineFeature<?, ?> feature : features) {
			if (feature instanceof SegmentedLinePointFeature) {
                SegmentedLinePointFeature pointFeature = (SegmentedLinePointFeature)feature;
				Waypoint waypoint = pointFeature.getData();
                if (waypoint != null) {
                    // There is an existing waypoint in this point feature, which means it was
                    // dragged.
                    waypoint.setLocation(GeometryUtil.locationFromPoint(pointFeature.getGeometry()));
                } else {
                    // There is no waypoint yet, so create one
                    waypoint = new Waypoint(pointFeature.getGeometry());
                    pointFeature.setData(waypoint);
                }

				if (planningLineListener != null) {
					// The listener is called for every point in the set, whether its Waypoint was
					// just created or moved.
					planningLineListener.onPointDragged(pointFeature);
				}

			} else if (feature instanceof SegmentedLineLineStringFeature) {
                SegmentedLineLineStringFeature lineStringFeature = (SegmentedLineLineStringFeature)feature;
                PlanningLineSegment segment = lineStringFeature.getData();
                if (segment instanceof RoutePlanningLineSegment) {
                    RoutePlanningLineSegment routeSegment = ((RoutePlanningLineSegment)segment);
                    // A null output type marks a segment with no current result, as
                    // onFeaturesUpdating and applyRoutingMode leave it. Its input is reloaded from
                    // the feature's geometry.
                    if (routeSegment.getOutputLineType() == null) {
                        routeSegment.loadInputRoute(lineStringFeature.getGeometry(), segment.getInputLineType());
                        // POINT_TO_POINT needs no router. The input line becomes the output, the
                        // segment gets inactive, non-routed styling, and it goes straight to
                        // elevation resampling if needsRouting is set.
                        if (routeSegment.routingMode == RoutingMode.POINT_TO_POINT) {
                            routeSegment.loadOutputRoute(routeSegment.getLineString(), routeSegment.getInputLineType());
                            getPlanningLineAnnotationFactory().makeSegmentInactive(lineStringFeature.getSegment(), false);
                            if (routeSegment.needsRouting) {
                                segmentsToResample.add(routeSegment);
                            }
                        } else {
                            segmentsToRoute.add(routeSegment);
                        }
                    } else {
                        // A segment that already has output keeps its line type. It is restyled as
                        // inactive, with routed styling only when its type is ROUTED.
                        routeSegment.loadOutputRoute(lineStringFeature.getGeometry(),
                            segment.getOutputLineType());
                        getPlanningLineAnnotationFactory().makeSegmentInactive(lineStringFeature.getSegment(),
                            segment.getOutputLineType() == PlanningLineSegment.LineType.ROUTED);
                        if (routeSegment.needsRouting) {
                            segmentsToResample.add(routeSegment);
                        }
                    }
                }
            }
		}

        // Earlier requests for each segment id are cancelled first, so only the new calculation
        // remains for that segment.
        if (!segmentsToRoute.isEmpty()) {
            for (PlanningLineSegment segment : segmentsToRoute) {
                routeCalculator.cancelSegment(segment.getId());
            }
            routeCalculator.calculateSegments(segmentsToRoute, this);
        }

        if(!segmentsToResample.isEmpty()) {
            for (PlanningLineSegment segment : segmentsToResample) {
                elevationLookupLoader.cancelSegment(segment.getId());
            }
            // Elevation results are delivered through a MultiCallbackDispatcher built around this
            // line.
            elevationLookupLoader.calculateSegments(segmentsToResample, new MultiCallbackDispatcher(this, 12));
        }

		// The listener is told once, after all routing and elevation work has been queued.
		if(planningLineListener != null) planningLineListener.onLineUpdated();
	}
    
    @Override
    public void onFeaturesUpdating(@NonNull Set<? extends SegmentedLineFeature<?, ?>> features) {
    	// Undo state is pushed once per edit, before any segment is changed.
    	pushLineState();

        for (SegmentedLineFeature<?, ?> feature: features) {
            if (feature instanceof SegmentedLineLineStringFeature) {
                PlanningLineSegment segment = ((SegmentedLineLineStringFeature)feature).getData();
                if (segment instanceof RoutePlanningLineSegment) {
                    ((RoutePlanningLineSegment) segment).setOutputLineType(null);
                    ((RoutePlanningLineSegment) segment).distance = RouteCalculatorUtil.getCurrentZoom();
                    getPlanningLineAnnotationFactory().makeSegmentActive(((SegmentedLineLineStringFeature)feature).getSegment());

                    // Results still pending for the old geometry are cancelled, for routing as
                    // well as elevation.
                    routeCalculator.cancelSegment(segment.getId());
                    elevationLookupLoader.cancelSegment(segment.getId());
                }
            }
        }
    	
        if(planningLineListener != null)
        	planningLineListener.onLineUpdating();
    }
    
    @Override
    public void onFeaturesWillUpdate() {
        // Snapshots the line into pendingState before the features change.
        prepareLineState();
    }

    @Override
    public void onRouteCalculationFinished(@NonNull RoutePlanningLineSegment segment) {
        segmentedLineManager.prepareForUpdate();
        List<SegmentedLineFeature<?, ?>> features = segmentedLine.getFeatures();
        // A result that arrives before the line has features is treated as an error, not ignored.
        if (features == null) {
            throw new IllegalStateException("SegmentedLine not initialized.");
        }

        // The loop walks a snapshot, because splitSegment inserts new features into the live list
        // during the loop.
        List<SegmentedLineFeature<?, ?>> featureCopy = new ArrayList<>(features);
        if (isDestroyed) {
        	return;
        }

        // Neighbouring segments that get snapped onto this result are collected here, so that the
        // loop does not later call syncGeometry on them and overwrite their new geometry.
        HashSet<PlanningLineSegment> segmentsWhoseTreatmentChanged = new HashSet<>();
        HashSet<PlanningLineSegment> segmentsSplit = new HashSet<>();

        for (int i = 0; i < featureCopy.size(); i++) {
            SegmentedLineFeature<?, ?> feature = featureCopy.get(i);
            if (feature instanceof SegmentedLinePointFeature) {
                // only update points if they were not dragged during route calculation
                if (feature.getDirty()) {
                    feature.setDirty(false);
                } else {
                    feature.syncGeometry();
                }

            } else if (feature instanceof SegmentedLineLineStringFeature) {
                SegmentedLineLineStringFeature lineStringFeature = (SegmentedLineLineStringFeature)feature;
                PlanningLineSegment segmentData = lineStringFeature.getData();
                // The finished segment is matched by identity against each feature's data.
                if (segmentData instanceof RoutePlanningLineSegment &&
                    (segmentData == segment || segmentsSplit.contains(segmentData))) {
                    feature.setDirty(true);
                    LineString geometry = segment.getLineString();
                    // A segment with no output type keeps its geometry, and only its styling is
                    // updated further down.
                    if (segment.getOutputLineType() != null) {
                        List<RoutePlanningLineSegment> segmentsToAdd;
                        // Snapping applies only to modes other than POINT_TO_POINT and POLYGON.
                        if (segment.routingMode == RoutingMode.POINT_TO_POINT ||
                            segment.routingMode == RoutingMode.POLYGON) {
                            // don't do snapping behavior for these types
                            segmentsToAdd = Collections.emptyList();
                        } else {
                            segmentsToAdd = new ArrayList<>();
                            if (i > 0 && features.get(i - 1) instanceof SegmentedLinePointFeature) {
                                SegmentedLinePointFeature previousControlPoint = ((SegmentedLinePointFeature) features.get(i - 1));
                                Point controlPointLocation = previousControlPoint.getGeometry();
                                Point point1 = geometry.coordinates().get(0); // start of line string
                                double distanceFromStart = TurfMeasurement.distance(controlPointLocation, point1, "meters");
                                // The previous control point moves onto the start of the route
                                // only when the gap is at least 1 cm and below the tolerance for
                                // its latitude and the stored zoom. For example, with a 20 m
                                // tolerance, a gap of 5 m snaps, while a gap of 0.005 m or 30 m
                                // does not.
                                if ( // it's at least 1 cm away
                                    distanceFromStart >= 0.01 &&
                                        // and within the line string snap tolerance for this zoom level
                                        distanceFromStart < RouteCalculatorUtil.calculateSnapTolerance(controlPointLocation.latitude(), segment.distance)
                                    ) {
                                    previousControlPoint.setGeometry(point1);
                                    if (previousControlPoint.getData() != null)
                                        previousControlPoint.getData().setLocation(GeometryUtil.locationFromPoint(point1));
                                    if (previousControlPoint.getControlPointAnnotation() != null)
                                        previousControlPoint.setDirty(true);
                                    // The segment two places back ends at the moved control point,
                                    // so it is snapped as well. snapSegment is called with true
                                    // for the segment before the point and false for the segment
                                    // after it.
                                    if (i > 1 && features.get(i - 2) instanceof SegmentedLineLineStringFeature) {
                                        // snapped the start point to the previous control point, so snap the previous segment too
                                        SegmentedLineLineStringFeature previousSegmentFeature = (SegmentedLineLineStringFeature) features.get(i - 2);
                                        if (previousSegmentFeature.getData() instanceof RoutePlanningLineSegment) {
                                            RoutePlanningLineSegment previousSegmentData = (RoutePlanningLineSegment) previousSegmentFeature.getData();
                                            if (previousSegmentData.getOutputLineType() != null &&
                                                previousSegmentData.getLineString() != null) {
                                                previousSegmentData.snapSegment(true, point1);
                                                previousSegmentFeature.setGeometry(previousSegmentData.getLineString());
                                                segmentsToAdd.add((RoutePlanningLineSegment) previousSegmentFeature.getData());
                                            }
                                        }
                                    }
                                }
                            }
                            // The next control point sits at i + 1 and the segment after it at i +
                            // 2. The same distance test applies, this time to the last coordinate
                            // of the route.
                            int indexOfNextPointFeatureIfExists = i + 1;
                            if (indexOfNextPointFeatureIfExists < features.size() && features.get(indexOfNextPointFeatureIfExists) instanceof SegmentedLinePointFeature) {
                                // same logic as previous segment
                                SegmentedLinePointFeature nextControlPoint = (SegmentedLinePointFeature) features.get(indexOfNextPointFeatureIfExists);
                                Point nextControlPointLocation = nextControlPoint.getGeometry();
                                Point point2 = geometry.coordinates().get(geometry.coordinates().size() - 1); // end of line string
                                double distanceFromNextControlPoint = TurfMeasurement.distance(nextControlPointLocation, point2, "meters");
                                if (distanceFromNextControlPoint >= 0.01 && distanceFromNextControlPoint < RouteCalculatorUtil.calculateSnapTolerance(nextControlPointLocation.latitude(), segment.distance)) {
                                    nextControlPoint.setGeometry(point2);
                                    if (nextControlPoint.getData() != null)
                                        nextControlPoint.getData().setLocation(GeometryUtil.locationFromPoint(point2));
                                    if (nextControlPoint.getControlPointAnnotation() != null)
                                        nextControlPoint.setDirty(true);
                                    if (i + 2 < features.size() && (features.get(i + 2)) instanceof SegmentedLineLineStringFeature) {
                                        SegmentedLineLineStringFeature nextSegmentFeature = (SegmentedLineLineStringFeature) features.get(i + 2);
                                        if (nextSegmentFeature.getData() instanceof RoutePlanningLineSegment) {
                                            RoutePlanningLineSegment nextSegmentData = (RoutePlanningLineSegment) nextSegmentFeature.getData();
                                            if (nextSegmentData.getOutputLineType() != null && nextSegmentData.getLineString() != null) {
                                                nextSegmentData.snapSegment(false, point2);
                                                nextSegmentFeature.setGeometry(nextSegmentData.getLineString());
                                                segmentsToAdd.add((RoutePlanningLineSegment) nextSegmentFeature.getData());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        segmentsWhoseTreatmentChanged.addAll(segmentsToAdd);

                        // Split data from the router breaks this segment into several, with a new
                        // control point at each split.
                        RouteCalculator.SegmentSplitData[] splitSegmentDataArray = segment.getSplitData();
                        if (splitSegmentDataArray != null && splitSegmentDataArray.length > 0) {
                            try {
                                // splitSegment changes the live list and returns the segments it
                                // created.
                                segmentsSplit.addAll(splitSegment(features, i, segment));
                            } catch (Exception e) {
                                LOGGER.warn("Exception while splitting line string", e);
                                // just set this segment to have the line string anyway...
                                lineStringFeature.setGeometry(geometry);
                            }
                        } else {
                            lineStringFeature.setGeometry(geometry);
                        }
                    }
                    // Once a result has arrived the segment is styled as inactive, with routed
                    // styling only when its output is ROUTED.
                    CustomPolylineAnnotationOptions segmentAnnotation = lineStringFeature.getSegment();
                    if (segmentAnnotation != null) {
                        getPlanningLineAnnotationFactory().makeSegmentInactive(segmentAnnotation, segment.getOutputLineType() == PlanningLineSegment.LineType.ROUTED);
                    }
                } else if (!segmentsWhoseTreatmentChanged.contains(segmentData)){
                    lineStringFeature.syncGeometry();
                }
            }
        }
        // The live list is written back, including any features that splitSegment inserted.
        segmentedLine.setFeatures(features);
        segmentedLineManager.update(segmentedLine);
    }

    public void setOpaqueState(Bundle opaqueState) {
        this.opaqueState = opaqueState;
    }

    /**
     * Switches every segment to a new routing mode. For modes other than POINT_TO_POINT, each
     * segment's result is cleared, its pending work is cancelled and it is styled as active, ready
     * to be routed again. For POINT_TO_POINT, each segment becomes a straight line drawn from its
     * own line string.
     */
    public final void applyRoutingMode(RoutingMode routingMode,
        boolean forceReroute) {
        // The annotation factory gets the mode before the null check, so the factory is set even
        // when no line exists yet.
        getPlanningLineAnnotationFactory().setRoutingMode(routingMode);

        if (segmentedLine == null) {
            LOGGER.warn("Can't set route planning mode until segmentedLine is initialized.");
            return;
        }

        // Undo and redo pass true: the restored line keeps its segments, only the mode is set.
        if (forceReroute) {
            return;
        }

        segmentedLineManager.prepareForUpdate();

        List<SegmentedLineFeature<?, ?>> features = this.segmentedLine.getFeatures();
        if (features == null) {
            LOGGER.warn("SegmentedLine does not have any features.");
            return;
        }

        for (SegmentedLineFeature<?, ?> feature : features) {
            if (feature instanceof SegmentedLineLineStringFeature) {
                // Every segment feature is marked dirty, whatever its data.
                feature.setDirty(true);
                SegmentedLineLineStringFeature lineStringFeature = (SegmentedLineLineStringFeature) feature;
                PlanningLineSegment segment = lineStringFeature.getData();
                if (segment instanceof RoutePlanningLineSegment) {
                    // reset output line type so that the route is recalculated
                    if (routingMode != RoutingMode.POINT_TO_POINT) {
                        ((RoutePlanningLineSegment) segment).setOutputLineType(null);
                    }
                    ((RoutePlanningLineSegment)segment).routingMode = routingMode;

                    // Work still pending under the old mode is cancelled for each segment.
                    routeCalculator.cancelSegment(segment.getId());
                    elevationLookupLoader.cancelSegment(segment.getId());

                    if (routingMode != RoutingMode.POINT_TO_POINT) {
                        getPlanningLineAnnotationFactory().makeSegmentActive(((SegmentedLineLineStringFeature)feature).getSegment());
                    } else {
                        // The inactive styling reads the old output type, so it has to be applied
                        // before the type is overwritten with STRAIGHT on the next line.
                        getPlanningLineAnnotationFactory()
                            .makeSegmentInactive(((SegmentedLineLineStringFeature)feature).getSegment(), segment.getOutputLineType() == PlanningLineSegment.LineType.ROUTED);
                        ((RoutePlanningLineSegment)segment).setOutputLineType(PlanningLineSegment.LineType.STRAIGHT);
                        lineStringFeature.setGeometry(((RoutePlanningLineSegment)segment).getLineString());
                    }
                }
            }
        }

        segmentedLine.setFeatures(features);
        segmentedLineManager.update(segmentedLine);

    }

    public void prepareLineState() {
        // pendingState holds a snapshot of the line taken before the current edit.
        pendingState = saveLineState();
    }

    /**
     * Split a larger segment into smaller segments at specified point indexes, and return the
     * newly created segments.
     *
     * @param features the list from the segmentedLine
     * @param segmentIndex the index of the large segment
     * @param segment the large segment
     */
    public final ArrayList<RoutePlanningLineSegment> splitSegment(List<SegmentedLineFeature<?, ?>> features, int segmentIndex,
        RoutePlanningLineSegment segment) throws Exception {

        RouteCalculator.SegmentSplitData[] splitSegmentDataArray = segment.getSplitData();
        if (splitSegmentDataArray == null || splitSegmentDataArray.length == 0) {
            throw new Exception("Segment must have one or more split points to be split");
        }

        ArrayList<RoutePlanningLineSegment> segmentsToFetch = new ArrayList<>();
        // this is the bigger line poking over our split points
        LineString geojsonLineStringToSplit = segment.getLineString();
        // The feature at segmentIndex is reused for the first slice, and the slices after it get
        // new features.
        SegmentedLineLineStringFeature originalSegmentedLineStringFeature = (SegmentedLineLineStringFeature) features.get(segmentIndex);

        // original geometry needs to be split and reused for first segment

        LineString feature1 = LineString_Kt.subListInclusive(geojsonLineStringToSplit,0, splitSegmentDataArray[0].getPointIndex());

        originalSegmentedLineStringFeature.setGeometry(feature1);
        // The first slice is typed DRAWN or ROUTED according to the first split entry.
        if (splitSegmentDataArray[0].isSectionDrawn()) {
            segment.loadOutputRoute(feature1, PlanningLineSegment.LineType.DRAWN);
        } else {
            segment.loadOutputRoute(feature1, PlanningLineSegment.LineType.ROUTED);
            // Routed slices drop their pointIds, which getTitleSuggestions reads as way names.
            segment.pointIds = null;
            segment.splitData = segment.splitData;
        }

        // we will need to add new control points at each split
        for (int j = 1; j<splitSegmentDataArray.length; j++) {
            int splitPointIndex = splitSegmentDataArray[j-1].getPointIndex();
            int nextSplitPointIndex = splitSegmentDataArray[j].getPointIndex();

            // Each new slice runs from the previous split index to the next one, so neighbouring
            // slices share their boundary coordinate.
            LineString midFeatureLineString = LineString_Kt.subListInclusive(geojsonLineStringToSplit,splitPointIndex, nextSplitPointIndex);

            // make a new control point between each split
            features.add(segmentIndex+1, new SegmentedLinePointFeature(midFeatureLineString.coordinates().get(0)));

            SegmentedLineLineStringFeature newFeature = new SegmentedLineLineStringFeature(midFeatureLineString);
            PlanningLineSegment newSegment = getPlanningLineAnnotationFactory().createPlanningLineSegment(newFeature);
            ((RoutePlanningLineSegment) newSegment).loadInputRoute(midFeatureLineString,
                segment.getInputLineType());
            // Every new segment is returned, whatever line type it ends up with.
            segmentsToFetch.add(((RoutePlanningLineSegment) newSegment));
            newFeature.setData(newSegment);

            // As in onFeaturesUpdated, POINT_TO_POINT uses the input line as the output.
            if (segment.routingMode == RoutingMode.POINT_TO_POINT) {
                ((RoutePlanningLineSegment) newSegment).loadOutputRoute(
                    ((RoutePlanningLineSegment) newSegment).getLineString(),
                    newSegment.getInputLineType());
            } else if (splitSegmentDataArray[j].isSectionDrawn()) {
                ((RoutePlanningLineSegment) newSegment).loadOutputRoute(midFeatureLineString, PlanningLineSegment.LineType.DRAWN);
            } else {
                ((RoutePlanningLineSegment) newSegment).loadOutputRoute(midFeatureLineString,
                    PlanningLineSegment.LineType.ROUTED);
                ((RoutePlanningLineSegment) newSegment).pointIds = null;
                ((RoutePlanningLineSegment) newSegment).splitData = ((RoutePlanningLineSegment)newSegment).splitData;
            }

            // With the point inserted at +1 and the segment at +2, [S, Pnext] becomes [S, Pnew,
            // Snew, Pnext]. Moving segmentIndex on by 2 places the next insertion after Snew.
            features.add(segmentIndex + 2, newFeature);
            segmentIndex += 2;
        }

        return segmentsToFetch;

    }

    /**
     * Removes a control point and joins the segments on either side of it. Features alternate
     * point, segment, point ([P0, S0, P1, S1, P2]), so points sit at even indexes. Two straight
     * neighbours become one straight line; otherwise their coordinates are joined. A line's only
     * point is left in place.
     */
    public void removePoint(SegmentedLinePointFeature feature) {
        if (segmentedLine == null) {
            logger.warn("Can't delete control point until segmentedLine is initialized.");
            return;
        }
        getSegmentedLineManager().prepareForUpdate();
        // Removals work on a copy, which then replaces the line's features through setFeatures.
        List<SegmentedLineFeature<?, ?>> features = new ArrayList<>(segmentedLine.getFeatures());
        int index = features.indexOf(feature);
        if (index < 0) {
            logger.warn("Could not find control point feature.");
            return;
        }
        SegmentedLinePointFeature previousPoint = null;
        SegmentedLineLineStringFeature previousSegment = null;
        // Points sit at even indexes, so an index of 2 or more has a point two places back and a
        // segment one place back.
        if (index > 1) {
            previousPoint = (SegmentedLinePointFeature) features.get(index - 2);
            previousSegment = (SegmentedLineLineStringFeature) features.get(index - 1);
        }
        SegmentedLinePointFeature nextPoint = null;
        SegmentedLineLineStringFeature nextSegment = null;
        // A point has a following segment and point only while index < size - 2. For example, with
        // 5 features, index 2 has its next point at 4, and index 4 has none.
        if (index < features.size() - 2) {
            nextPoint = (SegmentedLinePointFeature) features.get(index + 2);
            nextSegment = (SegmentedLineLineStringFeature) features.get(index + 1);
        }
        // The first point or a middle point is removed together with the segment after it. For a
        // middle point, the previous segment is first stretched to reach the next point.
        if (nextPoint != null && nextSegment != null) {
            pushLineState();
            if (previousPoint != null && previousSegment != null) {
                PlanningLineSegment previousData = previousSegment.getData();
                PlanningLineSegment nextData = nextSegment.getData();
                // The two neighbours are joined as one straight line only when both have data and
                // both startInfo values are STRAIGHT.
                if (previousData != null && nextData != null
                        && previousData.startInfo == PlanningLineSegment.LineType.STRAIGHT
                        && nextData.startInfo == PlanningLineSegment.LineType.STRAIGHT) {
                    previousSegment.setGeometry(getPlanningLineAnnotationFactory().createLineString(
                            previousPoint.getGeometry(), nextPoint.getGeometry()));
                } else {
                    List<Point> previousCoordinates = previousSegment.getGeometry().coordinates();
                    List<Point> nextCoordinates = nextSegment.getGeometry().coordinates();
                    ArrayList<Point> merged =
                            new ArrayList<>(previousCoordinates.size() + nextCoordinates.size() - 1);
                    merged.addAll(previousCoordinates);
                    // The next segment's first point is the removed control point.
                    merged.addAll(nextCoordinates.subList(1, nextCoordinates.size()));
                    previousSegment.setGeometry(getPlanningLineAnnotationFactory().createLineString(merged));
                }
                // The merged segment is styled as active.
                getPlanningLineAnnotationFactory().makeSegmentActive(previousSegment.getSegment());
            }
            // The point goes, then the segment after it, which has shifted into its index.
            features.remove(index);
            features.remove(index);
        } else {
            // The last point goes with the segment before it.
            if (previousPoint == null) {
                return;
            }
            pushLineState();
            // The point at index is removed first, so index - 1 still refers to the segment before
            // it.
            features.remove(index);
            features.remove(index - 1);
        }
        segmentedLine.setFeatures(features);
        getSegmentedLineManager().update(segmentedLine);
        // The listener is told that elevations changed, since the line now has different geometry.
        if (planningLineListener instanceof RoutePlanningLineListener) {
            ((RoutePlanningLineListener) planningLineListener).onElevationsChanged();
        }
    }

    public void refresh() {
        // Redraws the current line without changing its features; a camera change before the line
        // exists (the measure tool's first layout) has nothing to redraw.
        if (this.segmentedLine == null) {
            return;
        }
        getSegmentedLineManager().prepareForUpdate();
        getSegmentedLineManager().update(this.segmentedLine);
    }
    
    public void setDrawingMode(DrawingMode mode) {
        // The mode is kept on this object even with no line; an existing line gets it too and is
        // redrawn.
        this.drawingMode = mode;

        if(this.segmentedLine != null) {
	        this.segmentedLine.setDrawingMode(mode);
	        getSegmentedLineManager().update(this.segmentedLine);
        }
    }
    
    @Override
    public void setPreventUndoStackPush(boolean pushLock) {
        // Stores the flag in pushLock.
        this.pushLock = pushLock;
    }
}
