package com.dalsatix.routePlanning;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.mapzen.model.ValhallaLocation;
import com.mapzen.valhalla.HttpHandler;
import com.mapzen.valhalla.Instruction;
import com.mapzen.valhalla.Route;
import com.mapzen.valhalla.RouteCallback;
import com.mapzen.valhalla.Router;
import com.mapzen.valhalla.ValhallaRouter;
import com.nutiteq.components.Bounds;
import com.nutiteq.components.MapPos;
import com.nutiteq.geometry.Geometry;
import com.nutiteq.geometry.Marker;
import com.nutiteq.geometry.Point;
import com.nutiteq.geometry.Text;
import com.nutiteq.style.LineStyle;
import com.nutiteq.style.PointStyle;
import com.nutiteq.style.TextStyle;
import com.nutiteq.vectorlayers.GeometryLayer;
import com.nutiteq.vectorlayers.TextLayer;
import com.dalsatix.MapApplication;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.search.SearchResult;
import com.dalsatix.uiUtil.MapStyle;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Editable route made of consecutive segments, with one RouteMarker per point. Segment i runs from
 * markers[i] to markers[i + 1], so N markers give N - 1 segments. Each segment owns a line, a
 * midpoint marker and a label.
 */
class DraggableLine
	implements Parcelable {
 	private static final Logger log = LogUtil.getLogger(DraggableLine.class);

	// Maximum distance in meters the segment start may have moved while a route request was pending
	private static final double VALHALLA_DONT_REQUEST_DISTANCE = 10.0;

	private GeometryLayer lineLayer;
	private TextLayer labelLayer;
	private List<RoutePlanningSegment> activeSegments = new ArrayList<>();
	private boolean isDragging = false;
	private Point initialPoint;
	private MapzenHttp mapzenHandler;

	private List<Runnable> changeListeners = new ArrayList<>();
	private List<Runnable> elevationListeners = new ArrayList<>();

	private final List<RouteMarker> markers = new ArrayList<>();
	private final List<MidPointMarker> midPointMarkers = new ArrayList<>();
	private List<RoutePlanningSegment> routePlanningSegments = new ArrayList<>();
	private RoutePlanningMode defaultSegmentMode = RoutePlanningMode.PEDESTRIAN;

	public static final Parcelable.Creator<DraggableLine> CREATOR = new Parcelable.Creator<DraggableLine>() {
		@Override
		public DraggableLine createFromParcel(Parcel in) {
            LogUtil.fabric(new UnsupportedOperationException("createFromParcel is not implemented"));
            return null;
		}

		@Override
		public DraggableLine[] newArray(int size) {
			return new DraggableLine[size];
		}
	};

	private LineStyle regularStyle;
	private LineStyle draggingInProgressStyle;
	private LineStyle routingInProgressStyle;
	private LineStyle routingFailedStyle;
	private TextStyle distanceLabelStyle;
	// A small point styler applied to virtual midpoints in lines which can be dragged to add a new point
	private PointStyle midPointStyle;

	private ElevationLookup elevationLookup;

	private int routeToRequestTolerance;

	DraggableLine() {
		setRouteToRequestTolerance();
		buildDefaultLineDisplayAttributes();
		mapzenHandler = new MapzenHttp(RestAdapter.LogLevel.FULL);
	}

	DraggableLine setElevationLookup(ElevationLookup e) {
		elevationLookup = e;
		return this;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
        LogUtil.fabric(new UnsupportedOperationException("writeToParcel is not implemented"));
	}

	/**
	 * Rebuilds the marker list from the segments. When a segment starts where the previous one
	 * ended, both take the same RouteMarker object, so moving that point moves both segment ends.
	 * With no segments the marker list is left as it is.
	 */
	DraggableLine restoreSharedReferences() {
		if (routePlanningSegments.size() > 0) {
			synchronized (markers) {
				markers.clear();
				RouteMarker prevEnd = null;
				for (RoutePlanningSegment s : routePlanningSegments) {
				    if (prevEnd != null && prevEnd.samePosition(s.getStart())) {
				        s.setStart(prevEnd);
                    }
                    markers.add(s.getStart());
				    prevEnd = s.getEnd();
                }
                // The final end marker is added once, after the loop, so the list holds one marker
                // per segment start plus the route's end.
                markers.add(prevEnd);
			}
		}
		return this;
	}

	public DraggableLine addLayer(GeometryLayer layer) {
		lineLayer = layer;
		return this;
	}

	public DraggableLine addLayer(TextLayer layer) {
		labelLayer = layer;
		return this;
	}

	/**
	 * A segment is created only once a second marker exists. It joins the previous last marker to
	 * the new one.
	 */
	DraggableLine addPoint(RouteMarker coordinate) {
		markers.add(coordinate);

		if (markers.size() > 1) {
			RouteMarker prevMarker = markers.get(markers.size() - 2);
			RoutePlanningSegment newSegment = getNewSegment(prevMarker, coordinate);
			routePlanningSegments.add(newSegment);
			newSegment.updateMidpoint();
			midPointMarkers.add(newSegment.getMidPoint());

			if (initialPoint != null) {
				lineLayer.remove(initialPoint);
				initialPoint = null;
			}
			// The change is not emitted here. The route request below emits it once the straight
			// line or the routed line is in place.
			addToMap(newSegment.getLine(), false);
			addToMap(newSegment.getMidPoint().getMapText());

			requestRouteForSegment(newSegment);
		} else {
			emitChange();
		}

		return this;
	}

	DraggableLine addPoint(MapPos coordinate) {
	    return addPoint(RouteMarker.forMapPos(coordinate));
    }

	/**
	 * Replace any Lines on the map with a fresh set corresponding to the current state.
	 *
	 * @return reference to this object
	 */
	DraggableLine resetMap() {
        lineLayer.clear();
		for (RoutePlanningSegment s : routePlanningSegments) {
			addToMap(s.resetLine(), false);
		}
		return emitChange();
	}

	private DraggableLine addToMap(Geometry g, Boolean emitChange) {
		if (g != null) {
            // Detaches the geometry from any layer before adding it, because resetMap and
            // rerouting re-add geometries that may already be on a layer.
            g.detachFromLayer();
			lineLayer.add(g);
			if (emitChange) {
				return emitChange();
			}
		}
		return this;
	}

	private DraggableLine addToMap(Geometry g) {
		return addToMap(g, true);
	}

	private DraggableLine addToMap(Text t) {
		if (t != null) {
			labelLayer.add(t);
		}
		return this;
	}

	/**
	 * Removing marker i removes one segment. For i = 0 it removes the first segment. For the last
	 * marker it removes the last segment. For an interior marker it removes segment i and
	 * stretches segment i - 1 to the removed segment's end, then reroutes it.
	 */
	DraggableLine removePointAtIndex(int index) {

		if (index < markers.size() && index >= 0) {
			markers.remove(index);

			RoutePlanningSegment segmentToRemove = null;

			if (index == 0) {
			    if (routePlanningSegments.size() > 0) {
                    segmentToRemove = routePlanningSegments.get(0);
                    routePlanningSegments.remove(0);
                } else if (initialPoint != null) {
			        initialPoint = null;
                }
			} else if (index == markers.size()) {
				int lastSegmentIndex = routePlanningSegments.size() - 1;
				segmentToRemove = routePlanningSegments.get(lastSegmentIndex);
				routePlanningSegments.remove(lastSegmentIndex);
			} else {
				segmentToRemove = routePlanningSegments.get(index);
				routePlanningSegments.remove(index);
				RoutePlanningSegment segmentToUpdate = routePlanningSegments.get(index - 1);
				segmentToUpdate.setEnd(segmentToRemove.getEnd())
						.updateMidpoint()
						.lookupElevations();
				requestRouteForSegment(segmentToUpdate);
			}

			// Elevation listeners fire only when a segment actually went away.
			if (segmentToRemove != null) {
				int indexOf = midPointMarkers.indexOf(segmentToRemove.getMidPoint());
				if (indexOf >= 0) {
					midPointMarkers.remove(indexOf);
				}
				lineLayer.remove(segmentToRemove.getLine());
				labelLayer.remove(segmentToRemove.getMidPoint().getMapText());
				emitElevationChange();
			}

			return emitChange();
		} else {
			log.error("removePoint " + index + " > " + markers.size());
			return this;
		}
	}

	/**
	 * Set the mode used for newly created segments.
	 *
	 * @param mode RoutePlanningMode enum value
	 * @return this DraggableLine instance
	 */
	DraggableLine setDefaultSegmentMode(RoutePlanningMode mode) {
	    defaultSegmentMode = mode;
	    return this;
    }

	DraggableLine setAllSegmentsToMode(RoutePlanningMode mode) {
		for (RoutePlanningSegment s : routePlanningSegments) {
			s.setMode(mode);
			requestRouteForSegment(s);
		}
		return this;
	}

	public double getDistance() {
		double distance = 0;
		for (RoutePlanningSegment s : routePlanningSegments) {
			distance += s.getDistance();
		}
		return distance;
	}

	/**
	 * Create a new RoutePlanningSegment with any necessary callback subscriptions.
	 *
	 * @param start A route point marker for the start, which may contain a Waypoint.
	 * @param end   A route point marker for the end, which may contain a Waypoint.
	 * @return A newly instantiated RoutePlanningSegment
	 */
	private RoutePlanningSegment getNewSegment(RouteMarker start, RouteMarker end) {
		RoutePlanningSegment segment = new RoutePlanningSegment(
				start,
				end,
				regularStyle,
				midPointStyle,
				distanceLabelStyle);
		segment.setMode(defaultSegmentMode);
		if (!(ElevationLookup.disabled())) {
			segment.setElevationLookup(elevationLookup).onElevationChange(new Runnable() {
				// Elevation changes are only reported once no segment in the line is still
				// calculating. This avoids one signal per segment.
				public void run() {
					// When any route planning segment in an active route gets a change in elevation
					// profile, send out a change signal so clients know more work needs to happen
                    for (RoutePlanningSegment s : routePlanningSegments) {
                        if (s.isCalculationInProgress()) {
                            // We'll get a signal again when the calculation is done.
                            return;
                        }
                    }
                    if (segment.hasElevationChanged()) {
                        emitElevationChange();
                    }
				}
			});
		}
		return segment;
	}

	/**
	 * Create a new RoutePlanningSegment with any necessary callback subscriptions.
	 *
	 * @param coords coordinates with which to construct a new RoutePlanningSegment
	 * @return A newly instantiated RoutePlanningSegment
	 */
	private RoutePlanningSegment getNewSegment(List<MapPos> coords) {
		RouteMarker start = RouteMarker.forMapPos(coords.get(0), true);
		RouteMarker end = RouteMarker.forMapPos(coords.get(coords.size() - 1), true);
        RoutePlanningSegment segment = getNewSegment(start, end);
        return segment.setCoordinates(coords);
    }

	/*
	 * Split a segment identified by a midpoint marker into two.
	 */
	RoutePlanningSegment splitOnMidPoint(MidPointMarker m, MapPos coord) {
        GeoMath.Assert.WGS84(coord);
		RoutePlanningSegment toSplit = null;
		for (RoutePlanningSegment s : routePlanningSegments) {
			if (s.getMidPoint().equals(m)) {
				toSplit = s;
				break;
			}
		}
		if (toSplit != null) {
			RouteMarker end = toSplit.getEnd();
			RouteMarker midMarker = RouteMarker.forMapPos(coord);
			// The new marker goes directly before the old end, between the split segment's two
			// endpoints.
			int markerIndex = markers.indexOf(end);
			int segmentIndex = routePlanningSegments.indexOf(toSplit);
			// toSplit was found in the list, so the twin is inserted immediately after it.
			if (segmentIndex < routePlanningSegments.size()) {
				segmentIndex += 1;
			}
			if (labelLayer != null) {
				labelLayer.remove(m.getMapText());
			}
			toSplit.setEnd(midMarker);
			RoutePlanningSegment twin = getNewSegment(midMarker, end);
			markers.add(markerIndex, midMarker);
			// Dropping the coordinates makes the first half a straight line. Neither half is
			// rerouted here.
			toSplit.setCoordinates(null)
                    .calculatePointToPointDistance()
					.setDistancePointToPoint()
					.clearMidPoint()
					.updateMidpoint();
			twin
                    .calculatePointToPointDistance()
                    .setDistancePointToPoint()
                    .updateMidpoint();

			midPointMarkers.remove(m);
			midPointMarkers.add(toSplit.getMidPoint());
			midPointMarkers.add(twin.getMidPoint());
			routePlanningSegments.add(segmentIndex, twin);

			twin.calculatePointToPointDistance();
			addToMap(twin.getLine(), false)
					.addToMap(twin.getMidPoint().getMapText())
					.addToMap(toSplit.getMidPoint().getMapText())
					.emitChange();
		}
		return toSplit;
	}

	/**
	 * For a given segment, replace it with a line between its endpoints and apply the failure style.
	 * @param segment the segment whose routing failed
	 * @return this DraggableLine instance
	 */
	private DraggableLine setSegmentForRoutingFailure(RoutePlanningSegment segment) {
	    segment
                .setRoutingInProgress(false)
                .setDistancePointToPoint()
                .setLineCoordinatesFromStartAndEnd()
                .setStyle(routingFailedStyle);
	    return this;
	}

	/**
	 * Find the first index of a given RouteMarker within the list of route markers.
	 *
	 * @param marker a RouteMarker
	 * @return the index of the passed RouteMarker if contained in the list of route markers,
	 * else -1
	 */
	int indexOfMarker(RouteMarker marker) {
		synchronized (markers) {
			for (int i = 0; i < markers.size(); i++) {
				if (markers.get(i).equals(marker)) {
					return i;
				}
			}
			return -1;
		}
	}

	/**
	 * Given a list of map Marker objects, attach to each waypoint RouteMarker the map Marker
	 * whose search result has the waypoint's id.
	 *
	 * Each route point marker for a waypoint needs the map marker created for that waypoint
	 * so that it can be updated directly when the route is being dragged.
	 *
	 * @param waypointMarkers List of Marker instances already live on the map
	 * @return this DraggableLine instance
	 */
	DraggableLine matchMarkersToMapWaypoints(List<Marker> waypointMarkers) {
		// Each map marker's userData is cast to SearchResult, so every marker passed in must carry
		// one. The first marker whose provider id matches the waypoint id is used.
		if (waypointMarkers != null && waypointMarkers.size() > 0) {
			synchronized (markers) {
                for (RouteMarker m : markers) {
                    Waypoint w = m.getWaypoint();
                    if (w != null) {
                        for (Marker mapMarker : waypointMarkers) {
                            SearchResult r = (SearchResult)mapMarker.userData;
                            if (r.getProviderId().equals(w.getId())) {
                                m.setWaypointMapMarker(mapMarker);
                                break;
                            }
                        }
                    }
                }
            }
		}
		return this;
	}

	List<MidPointMarker> getMidPoints() {
		return midPointMarkers;
	}

	/**
	 * Return a RouteMarker from the list of route markers by index.
	 *
	 * @param index 0-based integer index
	 * @return the RouteMarker at the passed index
	 */
	RouteMarker getMarker(int index) {
		return markers.get(index);
	}

	RouteMarker getLastMarker() {
		if (markers == null || markers.size() <= 0) {
			return null;
		}
		return markers.get(markers.size() - 1);
	}

	String nameForPoint(int index) {
		// getMarker throws on an out-of-range index; the null check only covers a null entry in
		// the list.
		RouteMarker marker = getMarker(index);
		return (marker == null) ? null : marker.getLabelText();
	}

	List<String> getWayNames() {
		List<String> names = new ArrayList<>();
		synchronized (routePlanningSegments) {
			for (RoutePlanningSegment s : routePlanningSegments) {
				if (s.getWayNames() != null && s.getWayNames().size() > 0) {
					names.addAll(s.getWayNames());
				}
			}
			return names;
		}
	}

	List<String> getAllPointNames() {
		List<String> names = new ArrayList<>();
		synchronized (markers) {
			for (RouteMarker m : markers) {
				if (m.getLabelText() != null) {
					names.add(m.getLabelText());
				}
			}
			return names;
		}
	}

	public List<RouteMarker> getMarkers() {
		return markers;
	}
	List<MapPos> getMarkerCoordinates() {
		List<MapPos> coords = new ArrayList<>();
		synchronized (markers) {
			for (RouteMarker m : markers) {
				coords.add(m.getMapPos());
			}
			return coords;
		}
	}

	List<MapPos> getAllCoordinates() {
		List<MapPos> coords = new ArrayList<>();
		synchronized (routePlanningSegments) {
			for (RoutePlanningSegment s : routePlanningSegments) {
				coords.addAll(s.getCoordinates());
			}
			return coords;
		}
	}

	List<Location> getLocations(RoutePlanningMode mode) {
		List<Location> locations = new ArrayList<>();
		// Point-to-point mode uses only the marker positions. Other modes use every routed
		// coordinate of every segment.
		if (mode != RoutePlanningMode.POINT_TO_POINT) {
			synchronized (routePlanningSegments) {
				List<MapPos> coords = getAllCoordinates();
				for (MapPos c : coords) {
					locations.add(GeoMath.mapPosToLocation(c));
				}
			}
		} else {
			synchronized (markers) {
				for (RouteMarker m : markers) {
					locations.add(GeoMath.mapPosToLocation(m.getMapPos()));
				}
			}
		}
		return locations;
	}

	public int size() {
		return (markers == null) ? 0 : markers.size();
	}

	/**
	 * If possible, replace the straight point-to-point line in a segment with a routed line
	 * from the Valhalla routing endpoint.
	 *
	 * @param segment a RoutePlanningSegment instance
	 */
	private void requestRouteForSegment(final RoutePlanningSegment segment) {
        if (isDragging) {
            // Don't request a route if editing is in progress.
            return;
        }
		if (segment.isMode(RoutePlanningMode.POINT_TO_POINT) || !ElevationLookup.available()) {
		    // No routing for point-to-point mode or when elevation lookup is unavailable;
            // just draw a straight line.
			segment.setSegmentizeLine(true)
					.setLineCoordinatesFromStartAndEnd()
					.setDistancePointToPoint()
					.setStyle(regularStyle)
					.setWaynames(null)
					.updateMidpoint()
					.lookupElevations();
            emitChange();
		} else {
			Router router = new ValhallaRouter();
			router.setHttpHandler(mapzenHandler);
			segment.setStyle(routingInProgressStyle).setRoutingInProgress(true);

			switch (segment.getMode()) {
				case PEDESTRIAN: router.setWalking(); break;
				case BICYCLE: router.setBiking(); break;
				case CAR: router.setDriving(); break;
			}

			// Copies are taken so the callback can tell whether the real endpoints moved while the
			// request was pending.
			final RouteMarker start = segment.getCopyOfStart();
			final RouteMarker end = segment.getCopyOfEnd();
			router.setLocation(routingLocation(start))
					.setLocation(routingLocation(end))
					.setCallback(new RouteCallback() {
						@Override
						public void success(@NonNull Route result) {
							// A result is discarded as a failure in three cases: no route was
							// found, the start moved more than VALHALLA_DONT_REQUEST_DISTANCE
							// meters, or the end moved at all.
							if (!result.foundRoute() ||
								GeoMath.haversineDistance(start.getMapPos(), segment.getStart().getMapPos()) > VALHALLA_DONT_REQUEST_DISTANCE ||
								GeoMath.haversineDistance(end.getMapPos(), segment.getEnd().getMapPos()) != 0) {
							    setSegmentForRoutingFailure(segment);
                            } else {
								if (result.foundRoute()) {
									List<ValhallaLocation> coordinates = result.getGeometry();

									double distanceFromStart = GeoMath.haversineDistance(coordinates.get(0), start.getMapPos());
									double distanceFromEnd = GeoMath.haversineDistance(coordinates.get(coordinates.size() - 1), end.getMapPos());
									// The route's first and last points must each lie within
									// routeToRequestTolerance (700 m) of the requested points.
									// Otherwise the segment falls back to a straight line.
									if (distanceFromStart > routeToRequestTolerance || distanceFromEnd > routeToRequestTolerance) {
										log.debug("Router output too far from requested points");
										setSegmentForRoutingFailure(segment);
									} else {
										List<MapPos> newCoords = new ArrayList<>();
										List<String> wayNames = null;

										List<Instruction> instructions = result.getRouteInstructions();

										for (ValhallaLocation l : coordinates) {
											// MapPos takes x = longitude, y = latitude.
											newCoords.add(new MapPos(l.getLongitude(), l.getLatitude()));
										}
										if (instructions != null && instructions.size() > 0) {
											wayNames = new ArrayList<>();
											for (Instruction i : result.getRouteInstructions()) {
												// Only instructions with a positive distance and
												// turn instruction 10 contribute a way name.
												if (i.getDistance() > 0 && i.getTurnInstruction() == 10) {
													wayNames.add(i.getName());
												}
											}
										}
										segment.setCoordinates(newCoords)
												.setWaynames(wayNames)
												.setStyle(regularStyle);
									}
								}
								// Runs whether the routed geometry was accepted or rejected by the
								// tolerance check above.
								segment.setRoutingInProgress(false)
										.setSegmentizeLine(false)
										.updateMidpoint()
										.lookupElevations();
							}
							emitChange();
						}

						@Override
						public void failure(int statusCode) {
							String msg = "Mapzen routing HTTP error " + statusCode;
                            // HTTP 429 is the rate-limit status. Point lists are logged only for
                            // segments of 1 to 10 points, to keep log lines short.
                            if (statusCode == 429) {
                                msg += ": too many queries per second";
                            } else if (segment.size() > 0 && segment.size() <= 10) {
                                msg += " for points " + segment.toString();
                            }
							log.error(msg);
							setSegmentForRoutingFailure(segment);
							segment.updateMidpoint();
							emitChange();
						}
					})
					.fetch();
		}
	}

	/**
	 * Given a MapPos instance, convert it to the coordinate format used by MapzenHttp.
	 * @param coord MapPos instance
	 * @return double 2-item array with geo coordinates in lat / lon order.
	 */
	private double[] routingLocation(MapPos coord) {
        GeoMath.Assert.WGS84(coord);
		// Routing locations are latitude first, so { y, x } reverses MapPos order; for example,
		// MapPos(-105.2, 40.0) becomes { 40.0, -105.2 }.
		return new double[] {coord.y, coord.x};
	}

    private double[] routingLocation(RouteMarker marker) {
        return routingLocation(marker.getMapPos());
    }

	boolean getIsDragging() {
		return isDragging;
	}

	DraggableLine setIsDragging(boolean value) {
		isDragging = value;
		return this;
	}

	/**
	 * Collects the segments that have this marker as an endpoint. An interior marker has two and
	 * an end marker has one.
	 */
	DraggableLine startDrag(RouteMarker marker) {
		activeSegments.clear();
		synchronized (routePlanningSegments) {
			for (RoutePlanningSegment segment : routePlanningSegments) {
				if (segment.hasEndPoint(marker)) {
					activeSegments.add(segment);
				}
			}
			return this;
		}
	}

	DraggableLine didDrag() {
		// The first drag event switches the affected segments to the dragging style. Later events
		// only redraw them as straight lines between their current endpoints.
		if (!isDragging) {
			for (RoutePlanningSegment segment : activeSegments) {
				segment.setSegmentizeLine(false)
						.setStyle(draggingInProgressStyle);
			}
			isDragging = true;
		}

		for (RoutePlanningSegment segment : activeSegments) {
			segment.setLineCoordinatesFromStartAndEnd()
                    .calculatePointToPointDistance()
					.setDistancePointToPoint()
					.updateMidpoint();
		}

		return this;
	}

	DraggableLine dragDidEnd() {
		// Must be cleared before requesting routes, because requestRouteForSegment returns without
		// doing anything while isDragging is true.
		isDragging = false;
		for (RoutePlanningSegment segment : activeSegments) {
			requestRouteForSegment(segment);
		}
		return this;
	}


	private DraggableLine buildDefaultLineDisplayAttributes() {
		MapStyle styles = MapApplication.getInstance().getMapStyle();
		regularStyle = styles.getRouteEditorLineStyle();
		draggingInProgressStyle = styles.getComputingLineStyle();
		routingInProgressStyle = draggingInProgressStyle;
		routingFailedStyle = regularStyle;
		distanceLabelStyle = styles.getRouteLineLabelStyle();
		midPointStyle = styles.getVirtualPointStyle();
		return this;
	}

	DraggableLine onChange(Runnable listener) {
		// A listener already registered (by equals) is not added twice, so it runs once per
		// change.
		if (!changeListeners.contains(listener)) {
			changeListeners.add(listener);
		}
		return this;
	}

	DraggableLine onElevationChange(Runnable listener) {
		if (!elevationListeners.contains(listener)) {
			elevationListeners.add(listener);
		}
		return this;
	}

	private DraggableLine emitChange() {
		for (Runnable fn : changeListeners) {
			fn.run();
		}
		return this;
	}

	private DraggableLine emitElevationChange() {
        for (Runnable fn : elevationListeners) {
            fn.run();
        }
		return this;
	}

	DraggableLine removeListener(Runnable listener) {
		changeListeners.remove(listener);
		return this;
	}

	DraggableLine removeElevationListener(Runnable listener) {
		elevationListeners.remove(listener);
		return this;
	}

	/**
	 * Builds a single segment carrying the whole track. Its start and end markers come from the
	 * first and last coordinates, so coords must not be empty.
	 */
	DraggableLine loadFromTrackData(List<MapPos> coords) {
	    final RoutePlanningSegment segment = getNewSegment(coords);
		synchronized (markers) {
            markers.add(segment.getStart());
            markers.add(segment.getEnd());
        }
        midPointMarkers.add(segment.getMidPoint());
        synchronized (routePlanningSegments) {
            routePlanningSegments.add(segment);
		}
		segment.updateMidpoint().lookupElevations();
        return addToMap(segment.getLine())
				.addToMap(segment.getMidPoint().getMapText());
	}

	/**
	 * Expects an empty marker list: waypointIndexes is sized by the waypoint count but indexed by
	 * marker position. It also needs at least one waypoint, since the last index is set at
	 * markers.size() - 1.
	 */
	DraggableLine loadFromWaypoints(List<Waypoint> waypoints, List<MapPos> coords) {
		for (Waypoint w : waypoints) {
			markers.add(RouteMarker.forWaypoint(w));
		}

		int lastSegmentEndIndex = 0;
		int[] waypointIndexes = new int[waypoints.size()];

		// Each waypoint takes the nearest track coordinate at or after the previous waypoint's
		// match. Matches therefore never go backwards along the track.
		for (int i = 0; i < markers.size(); i++) {
			RouteMarker m = markers.get(i);
			double distance;
			double closestDistance = Float.MAX_VALUE;
			int closestPointIndex = 0;
			for (int j = lastSegmentEndIndex; j < coords.size(); j++) {
				distance = GeoMath.haversineDistance(m, coords.get(j));
				if (distance < closestDistance) {
					closestDistance = distance;
					closestPointIndex = j;
				}
			}
			waypointIndexes[i] = closestPointIndex;
			lastSegmentEndIndex = closestPointIndex;
		}
		// The last waypoint is pinned to the final coordinate regardless of its nearest match.
		waypointIndexes[markers.size() - 1] = coords.size() - 1;

		//Assemble segments from coordinates between matched waypoints
		lastSegmentEndIndex = 0;
		for (int i = 1; i < markers.size(); i++) {
			RouteMarker start = markers.get(i - 1);
			RouteMarker end = markers.get(i);
			int startingPointIndex = lastSegmentEndIndex;
			int closestPointIndex = waypointIndexes[i];
			// A segment takes the coordinates from its start match up to and including its end
			// match. For example, with matches 0, 5 and 12, the segments get coordinates 0 to
			// 5 and 5 to 12. With fewer than two coordinates in range, the segment uses a straight
			// line instead.
			int segmentPointCount = closestPointIndex - startingPointIndex + 1;
			final RoutePlanningSegment segment = getNewSegment(start, end);
			synchronized (routePlanningSegments) {
				routePlanningSegments.add(segment);
			}
			if (segmentPointCount > 1) {
				List<MapPos> segmentCoords = new ArrayList<>();
				for (int j = 0; j < segmentPointCount; j++) {
					segmentCoords.add(coords.get(startingPointIndex + j));
				}
				segment.setCoordinates(segmentCoords);
			} else {
				segment.calculatePointToPointDistance().setDistancePointToPoint();
			}
			segment.updateMidpoint()
			        .lookupElevations();
			midPointMarkers.add(segment.getMidPoint());
			addToMap(segment.getLine(), false)
					.addToMap(segment.getMidPoint().getMapText());
			lastSegmentEndIndex = closestPointIndex;
		}
		return emitChange();
	}

	public Bounds getBounds() {
	    // With no segments, the bounds keep these extreme starting values.
	    double left = Double.MAX_VALUE;
        double right = -Double.MAX_VALUE;
        double top = -Double.MAX_VALUE;
        double bottom = Double.MAX_VALUE;
        synchronized (routePlanningSegments) {
            for (RoutePlanningSegment s : routePlanningSegments) {
                Bounds b = s.getBounds();
                if (b.left < left) {
                    left = b.left;
                }
                if (b.right > right) {
                    right = b.right;
                }
                // top takes the largest y and bottom the smallest.
                if (b.top > top) {
                    top = b.top;
                }
                if (b.bottom < bottom) {
                    bottom = b.bottom;
                }
            }
        }
        return new Bounds(left, top, right, bottom);
    }

    private DraggableLine setRouteToRequestTolerance() {
        /* The maximum distance in meters between the requested start and end points and the
           ends of the route returned by Valhalla. Results further away are marked as routing failures.
         */

        routeToRequestTolerance = 700; // meters
        return this;
    }

	private class MapzenHttp extends HttpHandler {
		MapzenHttp(RestAdapter.LogLevel logLevel) {
			configure("https://routing.service.example/", logLevel);
		}

		@Override
		protected void onRequest(RequestInterceptor.RequestFacade requestFacade) {
			// The API key is added as a query parameter on every routing request.
			requestFacade.addQueryParam("api_key", MapApplication.getInstance().mapzenApiKey());
		}
	}
}
