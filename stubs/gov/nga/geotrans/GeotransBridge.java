package gov.nga.geotrans;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mil.nga.grid.Hemisphere;
import mil.nga.grid.features.Point;
import mil.nga.mgrs.MGRS;
import mil.nga.mgrs.grid.GridType;
import mil.nga.mgrs.utm.UTM;

/**
 * Stands in for NGA's GEOTRANS conversions behind the native library geotrans-jni
 * (stubs/native/geotrans-jni.c hands each com.dalsatix.jni.GeotransJni call here), done by mil.nga:mgrs on WGS84.
 * Geodetic values are [lat, lon] in degrees. UTM is written "18 T 500000 4982950" (whole metres) and read with or
 * without the space after the zone; MGRS is written at 1 m with a two-digit zone, "18TWQ0000082950".
 * A conversion that can't be done gives null.
 */
public final class GeotransBridge {
    private static final Pattern UTM_TEXT = Pattern.compile(
            "^\\s*(\\d{1,2})\\s*([C-HJ-NP-X])\\s+(\\d+(?:\\.\\d*)?)\\s+(\\d+(?:\\.\\d*)?)\\s*$", Pattern.CASE_INSENSITIVE);

    private GeotransBridge() {
    }

    public static String geodeticToUtm(double[] latLon) {
        Point point = point(latLon);
        if (point == null) {
            return null;
        }
        UTM utm = UTM.from(point);
        return String.format(Locale.US, "%d %c %d %d", utm.getZone(), MGRS.from(point).getBand(),
                Math.round(utm.getEasting()), Math.round(utm.getNorthing()));
    }

    public static String geodeticToMgrs(double[] latLon) {
        Point point = point(latLon);
        if (point == null) {
            return null;
        }
        MGRS mgrs = MGRS.from(point);
        return String.format(Locale.US, "%02d%c%c%c%s", mgrs.getZone(), mgrs.getBand(), mgrs.getColumn(),
                mgrs.getRow(), mgrs.getEastingAndNorthing(GridType.METER));
    }

    public static double[] utmToGeodetic(String utm) {
        Matcher m = utm == null ? null : UTM_TEXT.matcher(utm.replace(",", ""));
        if (m == null || !m.matches()) {
            return null;
        }
        int zone = Integer.parseInt(m.group(1));
        if (zone < 1 || zone > 60) {
            return null;
        }
        Hemisphere hemisphere = Character.toUpperCase(m.group(2).charAt(0)) >= 'N' ? Hemisphere.NORTH : Hemisphere.SOUTH;
        return latLon(UTM.point(zone, hemisphere, Double.parseDouble(m.group(3)), Double.parseDouble(m.group(4))));
    }

    public static double[] mgrsToGeodetic(String mgrs) {
        try {
            return latLon(MGRS.parse(mgrs.trim()).toPoint());
        } catch (Exception e) {
            return null;
        }
    }

    /** UTM and MGRS (without the polar UPS part) cover latitudes -80 to 84. */
    private static Point point(double[] latLon) {
        if (latLon == null || latLon.length < 2 || !(latLon[0] >= -80 && latLon[0] <= 84)
                || !(latLon[1] >= -180 && latLon[1] <= 180)) {
            return null;
        }
        return Point.point(latLon[1], latLon[0]);
    }

    private static double[] latLon(Point point) {
        return new double[]{point.getLatitude(), point.getLongitude()};
    }
}
