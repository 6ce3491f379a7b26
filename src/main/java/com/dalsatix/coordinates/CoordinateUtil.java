/*
 * Turns points into display text in the notation chosen in settings, and converts points between
 * WGS84 and the user's datum. getFormatter caches one formatter per coordinate-type setting, and
 * getNewFormatter maps that setting to a provider. The two conversion methods each cache their own
 * datum key and transform, building a NAD27 transform from the CRS pair that loadCRS creates once.
 * The display methods combine both steps, applying the datum conversion only when the formatter
 * does not handle projection itself. Settings are reread on every call, so a change takes effect
 * on the next call without any reset.
 */
package com.dalsatix.coordinates;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.UnitUtils;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.osgeo.proj4j.BasicCoordinateTransform;
import org.osgeo.proj4j.CRSFactory;
import org.osgeo.proj4j.CoordinateReferenceSystem;
import org.osgeo.proj4j.ProjCoordinate;

import unnamed.DecimalDegreesFormatter;
import unnamed.DegreesDecimalMinutes;
import unnamed.DmsCoordinateFormatter;

@Singleton
public class CoordinateUtil {
    @Inject
    public Provider<DecimalDegreesFormatter> decimalDegreesProvider;

    @Inject
    public Provider<DegreesDecimalMinutes> degreesDecimalMinutesProvider;

    @Inject
    public Provider<DmsCoordinateFormatter> degreesMinutesSecondsProvider;

    @Inject
    public Provider<UTM> utmProvider;

    @Inject
    public Provider<MGRS> mgrsProvider;

    @Inject
    public SettingsController settingsController;

    @Inject
    public SettingsKeys settingsKeys;

    /**
     * Cached formatter and the setting value it was built for; getFormatter keeps the two in step.
     */
    public CoordinateFormatter formatter;
    public String coordinateType;
    /**
     * Each direction has its own datum key and transform, so each conversion method notices a
     * settings change on its own first call after the change; a null transform means the datum is
     * WGS84 and points pass through unchanged.
     */
    public String wgs84DatumKey;
    public String userDatumKey;
    public CoordinateReferenceSystem nad27Crs;
    public CoordinateReferenceSystem wgs84Crs;
    public BasicCoordinateTransform wgs84Transform;
    public BasicCoordinateTransform userDatumTransform;

    @Inject
    public CoordinateUtil() {
        // use @Inject empty constructor for hilt dependency injection
    }

    public final CoordinateFormatter getFormatter() {
        String newCoordinateType = settingsController.getString(settingsKeys.KEY_COORDINATE_TYPE(), "0");
        // The null check comes first, so coordinateType, which is still null before the first
        // build, is never dereferenced; switching the setting from "0" to "3" makes the next call
        // build a UTM formatter.
        if (formatter == null || !coordinateType.equals(newCoordinateType)) {
            formatter = getNewFormatter();
            coordinateType = newCoordinateType;
        }

        return formatter;
    }

    public Point convertToUserDatum(Point wgs84Location) {
        String newDatumKey = settingsController.getString(settingsKeys.KEY_DATUM(), "wgs84");
        if (!newDatumKey.equals(userDatumKey)) {
            // Only the exact key "wgs84" means no conversion; any other value selects the NAD27
            // transform.
            if (newDatumKey.equals("wgs84"))
                userDatumTransform = null;
            else {
                // Both CRSs must exist before a transform between them can be built.
                loadCRS();
                userDatumTransform = new BasicCoordinateTransform(wgs84Crs, nad27Crs);
            }
            userDatumKey = newDatumKey;
        }

        if (userDatumTransform == null)
            return wgs84Location;

        // Proj4J coordinates here are x = longitude and y = latitude in degrees, matching Point's
        // order; the returned point carries no altitude.
        ProjCoordinate src = new ProjCoordinate(wgs84Location.longitude(), wgs84Location.latitude());
        ProjCoordinate dest = new ProjCoordinate();
        userDatumTransform.transform(src, dest);

        return Point.fromLngLat(dest.x, dest.y);
    }

    public Point convertToWGS84(Point userDatumLocation) {
        String newDatumKey = settingsController.getString(settingsKeys.KEY_DATUM(), "wgs84");
        if (!newDatumKey.equals(wgs84DatumKey)) {
            if (newDatumKey.equals("wgs84"))
                wgs84Transform = null;
            else {
                loadCRS();
                wgs84Transform = new BasicCoordinateTransform(nad27Crs, wgs84Crs);
            }

            wgs84DatumKey = newDatumKey;
        }

        if (wgs84Transform == null) {
            return userDatumLocation;
        }

        ProjCoordinate src = new ProjCoordinate(userDatumLocation.longitude(), userDatumLocation.latitude());
        ProjCoordinate dest = new ProjCoordinate();

        wgs84Transform.transform(src, dest);

        return Point.fromLngLat(dest.x, dest.y);
    }

    /**
     * @param location A location with WGS84 coordinates, see {@link GeometryUtil#pointFromLocation(Location)}
     * @return A string representation of the location, in user datum
     */
    public String getDisplayString(Location location) {
        Point locationPoint = GeometryUtil.pointFromLocation(location);
        CoordinateFormatter formatter = getFormatter();
        // Formatters that handle projection get the raw WGS84 point; all others get it shifted to
        // the user datum first.
        if (!formatter.handlesProjection())
            locationPoint = convertToUserDatum(locationPoint);

        // The Location's reported accuracy is appended after a plus-minus sign.
        return String.format(
                "%s \u00b1 %s",
                formatter.getDisplayString(locationPoint),
                UnitUtils.getUnreducedDistanceString(location.getAccuracy(), 1)
        );
    }

    public String getDisplayString(Point latLng) {
        CoordinateFormatter formatter = getFormatter();
        if (!formatter.handlesProjection())
            latLng = convertToUserDatum(latLng);

        return formatter.getDisplayString(latLng);
    }

    /**
     * Code "1" picks the DmsCoordinateFormatter provider, "2" DegreesDecimalMinutes, "3" UTM and
     * "4" MGRS; "0", the default, and any unknown code fall through to decimal degrees.
     */
    public CoordinateFormatter getNewFormatter() {
        String newCoordinateType = settingsController.getString(
                settingsKeys.KEY_COORDINATE_TYPE(), "0");

        switch(newCoordinateType) {
            case "1":
                return degreesMinutesSecondsProvider.get();
            case "2":
                return degreesDecimalMinutesProvider.get();
            case "3":
                return utmProvider.get();
            case "4":
                return mgrsProvider.get();
            default:
                return decimalDegreesProvider.get();
        }
    }

    /**
     * Synchronized so that concurrent first conversions cannot both build the CRSs; once either
     * CRS is set, later calls stop at the guard.
     */
    public synchronized void loadCRS() {
        // Only load the CRS once
        if (nad27Crs != null || wgs84Crs != null)
            return;

        CRSFactory factory = new CRSFactory();
        nad27Crs = factory.createFromParameters("nad27",
                "+proj=latlong +datum=NAD27 +ellps=clrk66 +nadgrids=@conus,@alaska,@ntv1_can.dat");
        wgs84Crs = factory.createFromParameters("wgs84",
                "+proj=latlong +datum=WGS84 +ellps=WGS84 +towgs84=0,0,0");
    }

}
