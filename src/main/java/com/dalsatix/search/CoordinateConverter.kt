package com.dalsatix.search

/**
 * Does conversion for the coordinate search provider
 */
interface CoordinateConverter {
    /**
     * Convert geodetic coordinates to MGRS coordinates
     * @param latLon [lat, lon] in degrees
     * @return MGRS coordinate String or null if the conversion could not be performed
     */
    fun convertGeodeticToMgrs(latLon: DoubleArray?): String?

    /**
     * Convert geodetic coordinates to UTM coordinates
     * @param latLon [lat, lon] in degrees
     * @return UTM coordinate String or null if the conversion could not be performed
     */
    fun convertGeodeticToUtm(latLon: DoubleArray?): String?


    /**
     * Convert MGRS coordinates to Geodetic coordinates
     * @param mgrs coordinate String in mgrs format
     * @return [lat, lon] in degrees or null if the conversion could not be performed
     */
    fun convertMgrsToGeodetic(mgrs: String?): DoubleArray?

    /**
     * Convert UTM coordinates to Geodetic coordinates
     * @param utm coordinate String in utm format
     * @return [lat, lon] in degrees or null if the conversion could not be performed
     */
    fun convertUtmToGeodetic(utm: String?): DoubleArray?
}
