package app.search;

/**
 * Converts between geodetic, UTM and MGRS coordinates.
 */
public interface GeoConverter {
    /**
     * Geodetic values travel as double arrays; grid coordinates travel as strings.
     */
    String convertGeodeticToUtm(double[] coord);

    double[] convertUtmToGeodetic(String utm);

    String convertGeodeticToMgrs(double[] coord);

    double[] convertMgrsToGeodetic(String mgrs);
}
