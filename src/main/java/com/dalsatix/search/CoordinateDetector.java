/*
 * Turns a free-text search query into a map point when it looks like a coordinate. It tries four
 * notations in a fixed order: decimal degrees, degrees-minutes-seconds, UTM and MGRS, and returns
 * the first point produced. The two grid notations are converted by the injected converter. An
 * optional label in parentheses at the end is stored in a field exposed by getParsedLabel, so each
 * instance keeps state from its latest parse. All other outcomes, including caught exceptions,
 * return null.
 */
package com.dalsatix.search;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.mapbox.geojson.Point;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.slf4j.Logger;

public class CoordinateDetector {
    public static final Logger logger = LogUtil.getLogger(CoordinateDetector.class);

    public String parsedLabel = null;

    @Inject
    public CoordinateConverter coordinateConverter;

    @Inject
    public CoordinateDetector() { }

    /**
     * Groups that did not match arrive as null or empty and count as 0, so a value without seconds
     * gets 0 seconds. Text such as a lone "." makes parseDouble throw NumberFormatException, which
     * parseCoordinate catches.
     */
    public static double parseNumber(String numberStr) {
        if(TextUtils.isEmpty(numberStr)) {
            return 0;
        }

        return Double.parseDouble(numberStr);
    }

    /**
     * If parseCoordinate succeeds in parsing a coordinate that includes a parenthesis-wrapped label (e.g. "Eiffel Tower"),
     * the label will be available here until parseCoordinate is called again.
     *
     * @return A label for the coordinate parsed,  or null.
     */
    @Nullable
    public String getParsedLabel() {
        return parsedLabel;
    }

    @Nullable
    public Point parseCoordinate(@Nullable String searchQuery) {
        // Cleared first so a label from an earlier query never survives this call.
        parsedLabel = null;
        
        try {
            if(TextUtils.isEmpty(searchQuery)) {
                return null;
            }

            // Convert non-breaking spaces (U+00A0) to regular spaces.
            searchQuery = searchQuery.replace('\u00A0', ' ');

            // Both numbers need a decimal point followed by digits, so "48, 2" falls through to
            // the next pattern. Example: "40.5 S, 73.25 W" captures 40.5 and 73.25, and S and W
            // make both negative: longitude -73.25, latitude -40.5.
            Pattern decimalPattern = Pattern.compile("^\\s*([+\\-]?\\d{0,3}\\.\\d+)\\s*[D\u00b0\u00ba]?\\s*([NS]?)[,\\s]*([+\\-]?\\d{0,3}\\.\\d+)\\s*[D\u00b0\u00ba]?\\s*([EW]?)\\s*(\\(([^)]+)\\))?\\s*$",
                    Pattern.CASE_INSENSITIVE);

            Matcher matcher = decimalPattern.matcher(searchQuery);

            if(matcher.matches()) {
                double deg1 = parseNumber(matcher.group(1));
                double deg2 = parseNumber(matcher.group(3));

                parsedLabel = matcher.group(6);

                // A hemisphere letter only flips a positive value, so "-40.5 S" stays -40.5
                // instead of becoming north.
                if("S".equalsIgnoreCase(matcher.group(2)) && deg1 > 0) {
                    deg1 *= -1.0d;
                }

                if("W".equalsIgnoreCase(matcher.group(4)) && deg2 > 0) {
                    deg2 *= -1.0d;
                }

                // Point takes longitude first, so the second number is the longitude and the first
                // is the latitude.
                Point detectedPoint = Point.fromLngLat(deg2, deg1);

                if (GeoMath.isValidPoint(detectedPoint)) {
                    return detectedPoint;
                }
            }

            // Every number group here may be empty, so this pattern can match text with no degrees
            // at all; the emptiness check below rejects those matches.
            Pattern degMinSecPattern = Pattern.compile(
                    "^\\s*([+\\-]?\\d{0,3}\\.?\\d{0,99})\\s*[D:\u00b0\u00ba]?\\s*(\\d{0,3}\\.?\\d{0,99})\\s*[:'\u2019\u2032]?\\s*(\\d{0,3}\\.?\\d{0,99})?\\s*[:\"\u201d\u2033]?\\s*([NS]?)[,\\s]*([+\\-]?\\d{0,3}\\.?\\d{0,99})\\s*[D:\u00b0\u00ba]?\\s*(\\d{0,3}\\.?\\d{0,99})\\s*[:'\u2019\u2032]?\\s*(\\d{0,3}\\.?\\d{0,99})?\\s*[:\"\u201d\u2033]?\\s*([EW]?)\\s*(\\(([^)]+)\\))?\\s*$",
                    Pattern.CASE_INSENSITIVE);

            matcher = degMinSecPattern.matcher(searchQuery);

            if(matcher.matches()) {
                parsedLabel = matcher.group(10);

                String deg1Str = matcher.group(1);
                String deg2Str = matcher.group(5);

                if(!TextUtils.isEmpty(deg1Str) && !TextUtils.isEmpty(deg2Str))  {
                    double deg1 = parseNumber(deg1Str);
                    double deg2 = parseNumber(deg2Str);

                    double min1 = parseNumber(matcher.group(2));
                    double min2 = parseNumber(matcher.group(6));

                    double sec1 = parseNumber(matcher.group(3));
                    double sec2 = parseNumber(matcher.group(7));

                    // copySign applies the sign of the degrees to the whole sum. Example: "40 30
                    // 15" gives 40 + 30/60 + 15/3600 = 40.5041667, and a latitude of "-0 30" stays
                    // negative because parseDouble returns -0.0, giving -0.5.
                    deg1 = Math.copySign(1.0, deg1) * (Math.abs(deg1) + (min1 / 60.0) + (sec1 / 3600.0));
                    deg2 = Math.copySign(1.0, deg2) * (Math.abs(deg2) + (min2 / 60.0) + (sec2 / 3600.0));

                    if ("S".equalsIgnoreCase(matcher.group(4)) && deg1 > 0) {
                        deg1 *= -1.0d;
                    }

                    if ("W".equalsIgnoreCase(matcher.group(8)) && deg2 > 0) {
                        deg2 *= -1.0d;
                    }

                    Point detectedPoint = Point.fromLngLat(deg2, deg1);

                    if (GeoMath.isValidPoint(detectedPoint)) {
                        return detectedPoint;
                    }
                }
            }

            Pattern utmPattern  = Pattern.compile(
                    "^\\s*(\\d{1,2})\\s*([C-HJ-NP-X])\\s*(\\d{3},?\\d{3})\\s*E?\\s*(\\d,?\\d{3},?\\d{3})\\s*N?\\s*(\\(([^)]+)\\))?\\s*$",
                    Pattern.CASE_INSENSITIVE);

            matcher = utmPattern.matcher(searchQuery);

            if(matcher.matches()) {
                parsedLabel = matcher.group(6);

                // The match is rebuilt with zone and band joined, followed by easting and northing
                // separated by spaces; the label is left out before conversion.
                searchQuery = String.format("%s%s %s %s",
                        matcher.group(1), // zone number (5)
                        matcher.group(2), // latitude band (U)
                        matcher.group(3), // easting (323123)
                        matcher.group(4)); // northing (5000000)

                double[] utmCoords = coordinateConverter.convertUtmToGeodetic(searchQuery);

                // The converter's array holds latitude at index 0 and longitude at index 1, hence
                // the swap. Null or fewer than two entries gives no result from this branch.
                if(utmCoords != null && utmCoords.length > 1) {
                    return Point.fromLngLat(utmCoords[1], utmCoords[0]);
                }
            }

            // MGRS needs a two-letter 100 km square plus one to five digits each for easting and
            // northing.
            Pattern mgrsPattern = Pattern.compile(
                    "^\\s*(\\d{1,2})\\s*([A-HJ-NP-Z])\\s*([A-HJ-NP-Z]{2})\\s*(\\d{1,5})\\s*E?\\s*(\\d{1,5})\\s*N?\\s*(\\(([^)]+)\\))?\\s*$", Pattern.CASE_INSENSITIVE);

            matcher = mgrsPattern.matcher(searchQuery);

            if(matcher.matches()) {
                parsedLabel = matcher.group(7);

                // The parts are joined without separators; zone 5, band U, square FG, 25507 and
                // 05338 become 5UFG2550705338.
                searchQuery = String.format("%s%s%s%s%s",
                        matcher.group(1), // zone number (5)
                        matcher.group(2), // latitude band (U)
                        matcher.group(3), // 100km id (FG)
                        matcher.group(4), // easting (25507)
                        matcher.group(5)); // northing (05338)

                double[] mgrsCoords = coordinateConverter.convertMgrsToGeodetic(searchQuery);

                if(mgrsCoords != null && mgrsCoords.length > 1) {
                    Point detectedPoint = Point.fromLngLat(mgrsCoords[1], mgrsCoords[0]);

                    if (GeoMath.isValidPoint(detectedPoint)) {
                        return detectedPoint;
                    }
                }
            }
        } catch(Exception ex) {
            // Exceptions from number parsing or from the converter end up here, and the method
            // then returns null.
            logger.error("Could not parse coordinate from search query", ex);
        }

        return null;
    }
}
