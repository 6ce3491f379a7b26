/*
 * Checks a latitude and longitude typed in decimal degrees on every edit and reports the outcome
 * to the form's observer. afterTextChanged checks each field against a decimal pattern and a range
 * and paints any bad field with errorColor. It then sends either coordinateUpdated with a point or
 * coordinateError.
 */
package com.dalsatix.coordinates;

import android.text.Editable;
import android.text.TextWatcher;

import com.mapbox.geojson.Point;
import com.dalsatix.uiUtil.UIUtils;

import unnamed.DecimalDegreesFormatter;

public final class DecimalCoordinateWatcher implements TextWatcher {

    public final DecimalDegreesFormatter form;
    public final int errorColor;

    public DecimalCoordinateWatcher(DecimalDegreesFormatter form, int errorColor) {
        this.form = form;
        this.errorColor = errorColor;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Colours are reset before the updatingForm check, so a programmatic refill of the form
        // also clears red left over from earlier typing.
        int primaryColor = UIUtils.getThemedColor(android.R.attr.textColorPrimary);

        form.latitudeField.setTextColor(primaryColor);
        form.longitudeField.setTextColor(primaryColor);

        if (form.updatingForm) {
            return;
        }

        Double lat = null;
        Double lon = null;

        // A pattern miss, a parse error or a range failure all land in the same catch, which only
        // turns the latitude field red and leaves lat null.
        try {
            String latitudeText = form.latitudeField.getText().toString();

            if (!CoordinateFormatter.DECIMAL_PATTERN.matcher(latitudeText).matches()) {
                throw new CoordinateFormatter.FormatException();
            }

            // The text goes through toLocaleDecimal before the form's numberFormat parses it. The
            // range is -90 to 90 inclusive, so "-90" passes and "90.01" fails.
            double latitude = form.numberFormat.parse(CoordinateFormatter.toLocaleDecimal(latitudeText)).doubleValue();
            if (latitude > 90.0 || latitude < -90.0) {
                throw new CoordinateFormatter.RangeException();
            }
            lat = latitude;
        } catch (Exception e) {
            form.latitudeField.setTextColor(errorColor);
        }

        try {
            String longitudeText = form.longitudeField.getText().toString();
            if (!CoordinateFormatter.DECIMAL_PATTERN.matcher(longitudeText).matches()) {
                throw new CoordinateFormatter.FormatException();
            }

            double longitude = form.numberFormat.parse(CoordinateFormatter.toLocaleDecimal(longitudeText)).doubleValue();
            if (longitude > 180.0 || longitude < -180.0) {
                throw new CoordinateFormatter.RangeException();
            }
            lon = longitude;
        } catch (Exception e) {
            form.longitudeField.setTextColor(errorColor);
        }

        // Both values must be present, and fromLngLat takes longitude first. For example, "45.5"
        // with "-200" leaves lon null, so the longitude field turns red and coordinateError is
        // sent.
        if (lat != null && lon != null) {
            form.observer.coordinateUpdated(Point.fromLngLat(lon, lat));
        } else {
            form.observer.coordinateError();
        }
    }
}
