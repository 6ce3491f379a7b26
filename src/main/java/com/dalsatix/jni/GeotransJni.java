/*
 * Implements both converter interfaces through native methods alone; the static initializer loads
 * geotrans-jni when the class initializes, so a missing library fails initialization with
 * UnsatisfiedLinkError.
 */
package com.dalsatix.jni;

import app.search.GeoConverter;
import com.dalsatix.search.CoordinateConverter;

/**
 * Coordinate conversions backed by the native geotrans library.
 */
public class GeotransJni implements GeoConverter, CoordinateConverter {
    @Override
    public native String convertGeodeticToUtm(double[] geodetic);

    @Override
    public native String convertGeodeticToMgrs(double[] geodetic);

    @Override
    public native double[] convertUtmToGeodetic(String utm);

    @Override
    public native double[] convertMgrsToGeodetic(String mgrs);

    static {
        System.loadLibrary("geotrans-jni");
    }
}
