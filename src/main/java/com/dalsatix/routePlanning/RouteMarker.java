/*
 * Route endpoint holding a WGS84 coordinate, an optional Waypoint and an optional companion map
 * Marker. The coordinate is the reference position: getWaypoint copies it into the waypoint's
 * location on each read, while setWaypoint moves the coordinate to the waypoint's location. Label
 * text is stored as the waypoint's name, so without a waypoint a label set is dropped and reads
 * back as null. setLayoutPosition moves only the companion Marker and leaves the route coordinate
 * unchanged.
 */
package com.dalsatix.routePlanning;

import android.location.Location;

import com.nutiteq.components.MapPos;
import com.nutiteq.geometry.Marker;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.util.GeoMath;

public class RouteMarker implements LineMarker {

    private Waypoint waypoint;

    private MapPos coord;

    /**
     * Boxed flag that starts false; the static factories set it explicitly.
     */
    private Boolean userCreated = false;

    private Marker mapMarker; // the companion map Marker holding this waypoint

    static RouteMarker forMapPos(MapPos coordinate, boolean userCreated) {
        GeoMath.Assert.WGS84(coordinate);
        RouteMarker m = new RouteMarker(coordinate);
        return m.setIsUserCreated(userCreated);
    }

    static RouteMarker forMapPos(MapPos coordinate) {
        return forMapPos(coordinate, true);
    }

    /**
     * Position comes from the waypoint's own location, so false is passed to avoid recomputing the
     * same coordinate.
     */
    static RouteMarker forWaypoint(Waypoint waypoint){
        return new RouteMarker(GeoMath.locationToMapPos(waypoint.getLocation()))
                .setIsUserCreated(true)
                .setWaypoint(waypoint, false);
    }

    private RouteMarker(MapPos coordinate) {
        this.coord = coordinate;
    }

    RouteMarker setWaypointMapMarker(Marker marker) {
        this.mapMarker = marker;
        return this;
    }

    Marker getWaypointMapMarker() {
        return mapMarker;
    }

    /**
     * An existing waypoint has its location refreshed from the current coordinate before it is
     * returned; with none, one is created and kept only when createIfMissing is true, otherwise
     * null is returned.
     */
    public Waypoint getWaypoint(boolean createIfMissing){
        if (waypoint != null)
            waypoint.setLocation(GeoMath.mapPosToLocation(getMapPos()));
        else if (createIfMissing)
            waypoint = createWaypoint();
        return waypoint;
    }

    public Waypoint getWaypoint(){
        return getWaypoint(false);
    }

    /**
     * With updateCoord, the waypoint's location must pass the WGS84 assertion and then becomes
     * this marker's coordinate.
     */
    private RouteMarker setWaypoint(Waypoint w, boolean updateCoord) {
        waypoint = w;
        if (updateCoord) {
            Location l = GeoMath.Assert.WGS84(w.getLocation());
            setMapPos(GeoMath.locationToMapPos(l));
        }
        return this;
    }

    public RouteMarker setWaypoint(Waypoint w) {
        return setWaypoint(w, true);
    }

    /**
     * Builds a waypoint of type 1 stamped with the current time but does not store it; only
     * getWaypoint(true) keeps the result.
     */
    public Waypoint createWaypoint(){
        Waypoint waypoint = Waypoint.createWaypoint(this);
        waypoint.setType(1);
        waypoint.setTime(System.currentTimeMillis());
        return waypoint;
    }

    @Override
    public RouteMarker setLabelText(String text) {
        if (waypoint != null)
            waypoint.setName(text);
        return this;
    }

    @Override
    public String getLabelText() {
        return waypoint != null ? waypoint.getName() : null;
    }

    @Override
    public MapPos getMapPos() {
        return coord;
    }

    @Override
    public void setMapPos(MapPos coord) {
        this.coord = coord;
    }

    /**
     * Compares x, y and z exactly with no tolerance; a null position on either side throws
     * NullPointerException.
     */
    boolean samePosition(RouteMarker other) {
        MapPos here = getMapPos();
        MapPos there = other.getMapPos();
        return here.x == there.x && here.y == there.y && here.z == there.z;
    }

    /**
     * Unlike setMapPos, this asserts the coordinate is WGS84 first.
     */
    RouteMarker setLocation(MapPos coord) {
        GeoMath.Assert.WGS84(coord);
        setMapPos(coord);
        return this;
    }

    RouteMarker setLayoutPosition(MapPos coord) {
        if (mapMarker != null)
            mapMarker.setMapPos(coord);
        return this;
    }

    /**
     * True only when a waypoint exists and has a name; each getWaypoint call here also refreshes
     * the waypoint's location.
     */
    Boolean isNamedWaypoint() {
        return getWaypoint() != null && getWaypoint().getName() != null;
    }

    boolean getIsUserCreated() {
        return userCreated;
    }

    private RouteMarker setIsUserCreated(boolean value) {
        userCreated = value;
        return this;
    }

    /**
     * The copy shares the same MapPos object and carries no waypoint or companion marker, and its
     * user-created flag stays false.
     */
    @Override
    public RouteMarker copy() {
        RouteMarker m = new RouteMarker(coord);
        return m;
    }

}
