/*
 * Checks a coordinate editor's text fields after every edit and sends the parsed point, or a
 * clear, to the editor's waypoint fragment. One watcher is attached to every field of one editor,
 * so an edit in any field re-checks all of that editor's fields. The mode chosen at construction
 * decides which editor class the editor is cast to and which format rules apply. Each pass first
 * resets every field to the normal text colour. Unless the editor is updating, each field is then
 * parsed in its own try block, so one bad field does not stop the others from being checked and
 * coloured.
 */
package app.coordinates;

import android.text.Editable;
import android.text.TextWatcher;

import com.mapbox.geojson.Point;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.coordinates.CoordinateFormatter;
import com.dalsatix.maps.MapSourceException;

import app.sections.ViewUtils;

@SuppressWarnings("EmptyMethod")
public final class CoordinateTextWatcher implements TextWatcher {
    /**
     * Selects the branch: 0 decimal degrees, 1 degrees and decimal minutes, 2
     * degrees-minutes-seconds, any other value UTM. It must match the editor's concrete class, or
     * the cast in afterTextChanged throws ClassCastException.
     */
    public final int mode;
    /**
     * Colour given to a field whose text fails a check; the editors shown pass the theme's
     * colorError.
     */
    public final int errorColor;
    public final CoordinateEditor editor;

    public CoordinateTextWatcher(CoordinateEditor editor, int errorColor, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.errorColor = errorColor;
    }

    /**
     * The Editable argument is not read; all fields are read back from the editor, because this
     * one instance watches every field.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {

                final int errorColor = this.errorColor;

                final DecimalDegreesEditor editor = (DecimalDegreesEditor) this.editor;
                // Colours are reset before any check, so a field fixed since the last pass loses
                // its error colour. This also runs while updating is true, so text written by
                // setPoint clears stale error colours without being checked.
                final int color = ViewUtils.getThemeColor(android.R.attr.textColorPrimary);
                editor.latitudeField.setTextColor(color);
                editor.longitudeField.setTextColor(color);
                // updating is true while the editor writes its own fields, so those writes are not
                // sent back to the fragment.
                if (!editor.updating) {

                    // Null means the field did not pass; a point is sent only when both values are
                    // set.
                    Double latitude = null;
                    Double longitude = null;


                    try {
                        String latText = editor.latitudeField.getText().toString();
                        // For example "-122.5" and "045,25" match, but "1234", "12." and an empty
                        // field do not.
                        if (!CoordinateEditor.DECIMAL_PATTERN.matcher(latText).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        // Parsing follows the default locale, so either separator the pattern
                        // admits is mapped to the locale's own first.
                        double val = editor.numberFormat.parse(CoordinateFormatter.toLocaleDecimal(latText)).doubleValue();
                        // Bounds are inclusive: "90" passes, "90.5" is rejected.
                        if (val > 90 || val < -90) {
                            throw new CoordinateFormatter.RangeException();
                        }
                        latitude = val;
                    } catch (Exception e) {
                        editor.latitudeField.setTextColor(errorColor);
                    }

                    try {
                        String lonText = editor.longitudeField.getText().toString();
                        if (!CoordinateEditor.DECIMAL_PATTERN.matcher(lonText).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        double val = editor.numberFormat.parse(CoordinateFormatter.toLocaleDecimal(lonText)).doubleValue();
                        // Longitude uses the same rules but an inclusive ±180 range.
                        if (val > 180 || val < -180) {
                            throw new CoordinateFormatter.RangeException();
                        }
                        longitude = val;
                    } catch (Exception e) {
                        editor.longitudeField.setTextColor(errorColor);
                    }

                    // fragment is null until setFragment is called; until then the checks only
                    // colour the fields.
                    if (editor.fragment != null) {
                        if (latitude != null && longitude != null) {
                            Point point = Point.fromLngLat(longitude, latitude);
                            editor.fragment.setCoordinateFromPoint(point);
                        } else {
                            // The coordinate is cleared if either axis fails, so a half-valid
                            // entry is never sent.
                            editor.fragment.clearCoordinate();
                        }
                    }
                }

                return;
            }
            case 1: {
                final int errorColor = this.errorColor;

                // Degrees are whole numbers and minutes are decimals; the text carries no sign,
                // which comes from the direction toggles.
                final DegreesDecimalMinutesEditor editor = (DegreesDecimalMinutesEditor) this.editor;
                final int color = ViewUtils.getThemeColor(android.R.attr.textColorPrimary);
                editor.latitudeDegreesField.setTextColor(color);
                editor.latitudeMinutesField.setTextColor(color);
                editor.longitudeDegreesField.setTextColor(color);
                editor.longitudeMinutesField.setTextColor(color);
                if (!editor.updating) {

                    // Starts true and becomes false on any failure; all four fields are still
                    // checked so each bad one is coloured.
                    boolean valid = true;

                    try {
                        String text = editor.latitudeDegreesField.getText().toString();
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        // INTEGER_PATTERN allows no separator, so the text is parsed without
                        // toLocaleDecimal.
                        int val = editor.numberFormat.parse(text).intValue();
                        if (val > 90 || val < 0) {
                            throw new CoordinateFormatter.RangeException();
                        }
                        ((DegreesMinutes) editor.parts.latitude).degrees = val;
                    } catch (Exception e) {
                        // On failure parts keeps its earlier degrees, so parts can hold old values
                        // while valid is false.
                        editor.latitudeDegreesField.setTextColor(errorColor);
                        valid = false;
                    }

                    try {
                        String text = editor.latitudeMinutesField.getText().toString();
                        if (!CoordinateEditor.DECIMAL_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        double val = editor.numberFormat.parse(CoordinateFormatter.toLocaleDecimal(text)).doubleValue();
                        // "-5" passes DECIMAL_PATTERN but fails here; 60 itself is accepted.
                        if (val > 60 || val < 0) {
                            throw new CoordinateFormatter.RangeException();
                        }
                        ((DegreesMinutes) editor.parts.latitude).minutes = val;
                    } catch (Exception e) {
                        editor.latitudeMinutesField.setTextColor(errorColor);
                        valid = false;
                    }

                    try {
                        String text = editor.longitudeDegreesField.getText().toString();
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        int val = editor.numberFormat.parse(text).intValue();
                        // Longitude degrees run from 0 to 180 inclusive; the sign comes only from
                        // the longitude toggle.
                        if (val > 180 || val < 0) {
                            throw new CoordinateFormatter.RangeException();
                        }
                        ((DegreesMinutes) editor.parts.longitude).degrees = val;
                    } catch (Exception e) {
                        editor.longitudeDegreesField.setTextColor(errorColor);
                        valid = false;
                    }

                    try {
                        String text = editor.longitudeMinutesField.getText().toString();
                        if (!CoordinateEditor.DECIMAL_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        double val = editor.numberFormat.parse(CoordinateFormatter.toLocaleDecimal(text)).doubleValue();
                        if (val > 60 || val < 0) {
                            throw new CoordinateFormatter.RangeException();
                        }
                        ((DegreesMinutes) editor.parts.longitude).minutes = val;
                    } catch (Exception e) {
                        editor.longitudeMinutesField.setTextColor(errorColor);
                        valid = false;
                    }

                    if (valid) {
                        DegreesMinutes latPart = (DegreesMinutes) editor.parts.latitude;
                        // Each part can be in range while the sum is not: 89° 60' gives exactly 90
                        // and passes, but 90° 0.5' gives about 90.0083 and both latitude fields
                        // are coloured.
                        if (latPart.degrees + latPart.minutes / 60.0 > 90) {
                            editor.latitudeDegreesField.setTextColor(errorColor);
                            editor.latitudeMinutesField.setTextColor(errorColor);
                            valid = false;
                        }
                    }

                    if (editor.fragment != null) {
                        if (valid) {
                            DegreesMinutes longitude = (DegreesMinutes) editor.parts.longitude;
                            // For example 122° 30' gives 122.5, and with the west flag set it
                            // becomes -122.5; -Math.abs makes the result negative whatever the
                            // sign of the sum.
                            double lon = longitude.minutes / 60.0 + longitude.degrees;
                            if (longitude.negative) {
                                lon = -Math.abs(lon);
                            }
                            DegreesMinutes latitude = (DegreesMinutes) editor.parts.latitude;
                            double lat = latitude.minutes / 60.0 + latitude.degrees;
                            if (latitude.negative) {
                                lat = -Math.abs(lat);
                            }
                            Point point = Point.fromLngLat(lon, lat);
                            editor.fragment.setCoordinateFromPoint(point);
                        } else {
                            editor.fragment.clearCoordinate();
                        }
                    }
                }
                return;
            }
            case 2: {
                final int errorColor = this.errorColor;

                // Degrees and minutes are whole numbers parsed with wholeFormat; seconds are
                // decimals parsed with decimalFormat.
                final DmsCoordinateInput editor = (DmsCoordinateInput) this.editor;
                final int color = ViewUtils.getThemeColor(android.R.attr.textColorPrimary);
                editor.latitudeDegreesField.setTextColor(color);
                editor.latitudeMinutesField.setTextColor(color);
                editor.latitudeSecondsField.setTextColor(color);
                editor.longitudeDegreesField.setTextColor(color);
                editor.longitudeMinutesField.setTextColor(color);
                editor.longitudeSecondsField.setTextColor(color);

                if (!editor.updating) {
                    boolean valid = true;


                    try {
                        String text = editor.latitudeDegreesField.getText().toString();
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        int val = editor.wholeFormat.parse(text).intValue();
                        if (val > 90 || val < 0) {
                            // Range failures throw MapSourceException here rather than
                            // RangeException; the same catch handles both, so the result is the
                            // same.
                            throw new MapSourceException();
                        }
                        ((DegreesMinutesSeconds) editor.coordinatePair.latitude).degrees = val;
                    } catch (Exception e) {
                        editor.latitudeDegreesField.setTextColor(errorColor);
                        valid = false;
                    }
                    try {
                        String text = editor.latitudeMinutesField.getText().toString();
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        int val = editor.wholeFormat.parse(text).intValue();
                        // Minutes run from 0 to 60 inclusive and cannot have a fraction in this
                        // mode.
                        if (val > 60 || val < 0) {
                            throw new MapSourceException();
                        }
                        ((DegreesMinutesSeconds) editor.coordinatePair.latitude).minutes = val;
                    } catch (Exception e) {
                        editor.latitudeMinutesField.setTextColor(errorColor);
                        valid = false;
                    }
                    try {
                        String text = editor.latitudeSecondsField.getText().toString();
                        if (!CoordinateEditor.DECIMAL_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        double val = editor.decimalFormat.parse(CoordinateFormatter.toLocaleDecimal(text)).doubleValue();
                        // Seconds run from 0 to 60 inclusive and may have a fraction, with either
                        // separator.
                        if (val > 60 || val < 0) {
                            throw new MapSourceException();
                        }
                        ((DegreesMinutesSeconds) editor.coordinatePair.latitude).seconds = val;
                    } catch (Exception e) {
                        editor.latitudeSecondsField.setTextColor(errorColor);
                        valid = false;
                    }
                    try {
                        String text = editor.longitudeDegreesField.getText().toString();
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        int val = editor.wholeFormat.parse(text).intValue();
                        if (val > 180 || val < 0) {
                            throw new MapSourceException();
                        }
                        ((DegreesMinutesSeconds) editor.coordinatePair.longitude).degrees = val;
                    } catch (Exception e) {
                        editor.longitudeDegreesField.setTextColor(errorColor);
                        valid = false;
                    }
                    try {
                        String text = editor.longitudeMinutesField.getText().toString();
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        int val = editor.wholeFormat.parse(text).intValue();
                        if (val > 60 || val < 0) {
                            throw new MapSourceException();
                        }
                        ((DegreesMinutesSeconds) editor.coordinatePair.longitude).minutes = val;
                    } catch (Exception e) {
                        editor.longitudeMinutesField.setTextColor(errorColor);
                        valid = false;
                    }
                    try {
                        String text = editor.longitudeSecondsField.getText().toString();
                        if (!CoordinateEditor.DECIMAL_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        double val = editor.decimalFormat.parse(CoordinateFormatter.toLocaleDecimal(text)).doubleValue();
                        if (val > 60 || val < 0) {
                            throw new MapSourceException();
                        }
                        ((DegreesMinutesSeconds) editor.coordinatePair.longitude).seconds = val;
                    } catch (Exception e) {
                        editor.longitudeSecondsField.setTextColor(errorColor);
                        valid = false;
                    }
                    if (valid) {
                        DegreesMinutesSeconds latPart = (DegreesMinutesSeconds) editor.coordinatePair.latitude;
                        // 89° 59' 60" sums to exactly 90 and passes; 90° 0' 1" is just over 90 and
                        // all three latitude fields are coloured.
                        if (latPart.degrees + latPart.minutes / 60.0 + latPart.seconds / 3600.0 > 90) {
                            editor.latitudeDegreesField.setTextColor(errorColor);
                            editor.latitudeMinutesField.setTextColor(errorColor);
                            editor.latitudeSecondsField.setTextColor(errorColor);
                            valid = false;
                        }
                    }
                    if (editor.fragment != null) {
                        if (valid) {
                            // toDecimalDegrees adds the parts and applies each axis's negative
                            // flag.
                            Point point = Point.fromLngLat(
                                    ((DegreesMinutesSeconds) editor.coordinatePair.longitude).toDecimalDegrees(),
                                    ((DegreesMinutesSeconds) editor.coordinatePair.latitude).toDecimalDegrees());
                            editor.fragment.setCoordinateFromPoint(point);
                        } else {
                            editor.fragment.clearCoordinate();
                        }
                    }
                }
                return;
            }
            default: {
                final int errorColor = this.errorColor;


                // Any mode other than 0, 1 or 2 is handled as UTM.
                final UtmCoordinateFormat editor = (UtmCoordinateFormat) this.editor;
                final int color = ViewUtils.getThemeColor(android.R.attr.textColorPrimary);
                editor.zoneField.setTextColor(color);
                editor.latitudeBandField.setTextColor(color);
                editor.eastingField.setTextColor(color);
                editor.northingField.setTextColor(color);
                if (!editor.updating) {

                    boolean valid = true;

                    try {
                        String text = editor.zoneField.getText().toString();
                        // Leading zeros pass, so "07" is zone 7; digit runs too long for an int
                        // make Integer.parseInt throw, and the field is coloured.
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        if (text.length() > 0) {
                            int val = Integer.parseInt(text);
                            if (val < 1 || val > 60) {
                                throw new MapSourceException();
                            }
                        } else {
                            throw new MapSourceException();
                        }
                    } catch (Exception e) {
                        editor.zoneField.setTextColor(errorColor);
                        valid = false;
                    }

                    try {
                        String text = editor.latitudeBandField.getText().toString();
                        // The band must be one character; toUpperCase makes "c" pass, while "" and
                        // "CC" are rejected.
                        if (text.length() == 1) {
                            char val = text.toUpperCase().charAt(0);
                            // This is intentional - these valid bands exclude I, O
                            if (val < 'C' || val > 'X' || val == 'I' || val == 'O') {
                                throw new MapSourceException();
                            }
                        } else {
                            throw new MapSourceException();
                        }
                    } catch (Exception e) {
                        editor.latitudeBandField.setTextColor(errorColor);
                        valid = false;
                    }

                    try {
                        String text = editor.eastingField.getText().toString();
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        int val = Integer.parseInt(text);
                        // Easting bounds are inclusive: "160000" passes and "159999" is rejected.
                        if (val < 160000 || val > 834000) {
                            throw new MapSourceException();
                        }
                    } catch (Exception e) {
                        editor.eastingField.setTextColor(errorColor);
                        valid = false;
                    }

                    try {
                        String text = editor.northingField.getText().toString();
                        if (!CoordinateEditor.INTEGER_PATTERN.matcher(text).matches()) {
                            throw new CoordinateFormatter.FormatException();
                        }
                        int val = Integer.parseInt(text);
                        // Northing bounds are inclusive, from 0 to 10000000.
                        if (val < 0 || val > 10000000) {
                            throw new MapSourceException();
                        }
                    } catch (Exception e) {
                        editor.northingField.setTextColor(errorColor);
                        valid = false;
                    }

                    // The fields are checked one at a time, so a combination can still fail to
                    // convert. The string passed on is space-separated, e.g. "33 T 500000
                    // 5000000".
                    if (valid) {
                        String coordinateString =
                                editor.zoneField.getText().toString() + " "
                                        + editor.latitudeBandField.getText().toString() + " "
                                        + editor.eastingField.getText().toString() + " "
                                        + editor.northingField.getText().toString();
                        try {
                            // The result is read with index 0 as latitude and index 1 as
                            // longitude. The conversion runs even when fragment is null; only the
                            // update depends on it.
                            double[] coordinate = editor.utmHelper.converter.convertUtmToGeodetic(coordinateString);
                            if (editor.fragment != null)
                                editor.fragment.setCoordinateFromPoint(Point.fromLngLat(coordinate[1], coordinate[0]));
                        } catch (Exception e) {
                            // If the converter rejects the combination, all four fields are
                            // coloured with colorError, read again from the theme, and the
                            // coordinate is cleared.
                            UtmCoordinateFormat.LOG.error("Failed to convert coordinate string: " + coordinateString, e);
                            final int errorColor2 = ViewUtils.getThemeColor(R.attr.colorError);
                            editor.zoneField.setTextColor(errorColor2);
                            editor.latitudeBandField.setTextColor(errorColor2);
                            editor.eastingField.setTextColor(errorColor2);
                            editor.northingField.setTextColor(errorColor2);

                            if (editor.fragment != null) {
                                editor.fragment.clearCoordinate();
                            }
                        }
                    } else if (editor.fragment != null) {
                        // Reached when any single field failed.
                        editor.fragment.clearCoordinate();
                    }
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // default is listed first, but a Java switch matches case labels regardless of order, so
        // 0, 1 and 2 still reach their own hooks.
        switch (mode) {
            default: {
                beforeUtmChanged(start, count, after, s);
                return;
            }
            case 0: {
                beforeDecimalDegreesChanged(start, count, after, s);
                return;
            }
            case 1: {
                beforeDegreesMinutesChanged(start, count, after, s);
                return;
            }
            case 2: {
                beforeDmsChanged(start, count, after, s);
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the same mode-to-hook mapping as beforeTextChanged.
        switch (mode) {
            default: {
                onUtmChanged(start, before, count, s);
                return;
            }
            case 0: {
                onDecimalDegreesChanged(start, before, count, s);
                return;
            }
            case 1: {
                onDegreesMinutesChanged(start, before, count, s);
                return;
            }
            case 2: {
                onDmsChanged(start, before, count, s);
                return;
            }
        }
    }

    private void beforeUtmChanged(int start, int count, int after, CharSequence s) {
    }

    private void beforeDecimalDegreesChanged(int start, int count, int after, CharSequence s) {
    }

    private void beforeDegreesMinutesChanged(int start, int count, int after, CharSequence s) {
    }

    private void beforeDmsChanged(int start, int count, int after, CharSequence s) {
    }

    private void onUtmChanged(int start, int before, int count, CharSequence s) {
    }

    private void onDecimalDegreesChanged(int start, int before, int count, CharSequence s) {
    }

    private void onDegreesMinutesChanged(int start, int before, int count, CharSequence s) {
    }

    private void onDmsChanged(int start, int before, int count, CharSequence s) {
    }
}
