/*
 * Contract for one coordinate notation: it renders points as text, owns an input form it can
 * refill from a point and watch for edits, and reports to a CoordinateEntryObserver. The two
 * patterns and toLocaleDecimal are shared helpers for parsing typed numbers.
 */
package com.dalsatix.coordinates;

import android.view.ViewGroup;

import com.mapbox.geojson.Point;

import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

public interface CoordinateFormatter {
    /**
     * Optional minus, any leading zeros, then one to three digits and an optional fraction after
     * '.' or ','; "-0073,25" matches, "1234" does not.
     */
    Pattern DECIMAL_PATTERN = Pattern.compile("^-?0*\\d{1,3}([.,]\\d+)?$");
    /**
     * Digits only, with no sign or separator; "007" matches.
     */
    Pattern INTEGER_PATTERN = Pattern.compile("^0*\\d+$");

    /**
     * Parsing follows the default locale, so either separator DECIMAL_PATTERN admits is mapped to
     * the locale's own first.
     */
    static String toLocaleDecimal(String text) {
        final char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        return text.replace('.', separator).replace(',', separator);
    }

    int displayName();

    ViewGroup getForm();

    String getDisplayString(Point latLng);

    void updateForm(Point latLng);

    void setObserver(CoordinateEntryObserver observer);

    /**
     * When true, CoordinateUtil passes WGS84 points straight to the formatter and skips its own
     * datum conversion.
     */
    boolean handlesProjection();

    void startWatchingText();

    void stopWatchingText();

    class FormatException extends Exception {
    }

    class RangeException extends Exception {
    }
}
