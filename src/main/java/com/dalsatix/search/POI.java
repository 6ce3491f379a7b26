package com.dalsatix.search;

import android.location.Location;

/**
 * A point of interest that a search provider read: its provider id, position, elevation, name,
 * zoom, type and the file name of its icon. Subclasses turn the icon name into a drawable.
 */
public abstract class POI {
    protected long poiID;
    protected double latitude;
    protected double longitude;
    protected double elevation;
    protected String name;
    protected String iconName;
    protected int zoom;
    protected String type;

    public abstract int getIcon();

    public String getName() {
        return name;
    }

    /** A fix at the POI's position and elevation. */
    public Location getLocation() {
        Location location = new Location("poi");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(elevation);
        return location;
    }

    public String getObjectType() {
        return "poi";
    }

    public int getFolderNavigationTarget() {
        // Search POIs are not saved items, so they have no folder target.
        throw new UnsupportedOperationException("POI navigation not supported.");
    }

    public void setPoiID(long poiID) {
        this.poiID = poiID;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setType(String type) {
        this.type = type;
    }
}
