/*
 * Checks a latitude and longitude typed as whole degrees plus decimal minutes, and reports the
 * result to the form's observer. afterTextChanged checks the four fields in turn, writes each
 * value that passes into the shared form.holder and colours each failure with errorColor. After
 * each axis it also checks the combined value. The validity flags, not the holder's contents,
 * decide whether coordinateUpdated receives holder.toPoint() or coordinateError is sent.
 */
package com.dalsatix.coordinates;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsatix.uiUtil.UIUtils;

import unnamed.DegreesDecimalMinutes;
import unnamed.DdmCoordinatePair;

public final class DmsCoordinateWatcher implements TextWatcher {

    public final DegreesDecimalMinutes form;
    public final int errorColor;

    public DmsCoordinateWatcher(DegreesDecimalMinutes form, int errorColor) {
        this.form = form;
        this.errorColor = errorColor;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // All four colours are reset before the updatingForm check, so a programmatic refill
        // clears earlier error colours without being validated.
        int primaryColor = UIUtils.getThemedColor(android.R.attr.textColorPrimary);

        form.latitudeDegreesField.setTextColor(primaryColor);
        form.latitudeMinutesField.setTextColor(primaryColor);
        form.longitudeDegreesField.setTextColor(primaryColor);
        form.longitudeMinutesField.setTextColor(primaryColor);

        if (form.updatingForm) {
            return;
        }

        // Each field that passes is stored in form.holder at once, even when its partner fails, so
        // the holder can mix new and earlier values. latValid alone says whether this call's
        // latitude is usable.
        boolean latValid = true;
                try {
            String degText = form.latitudeDegreesField.getText().toString();
            if (!CoordinateFormatter.INTEGER_PATTERN.matcher(degText).matches()) {
                throw new CoordinateFormatter.FormatException();
            }

            // Degrees must match INTEGER_PATTERN and lie between 0 and 90, so no minus sign is
            // accepted in this field.
            int degrees = form.numberFormat.parse(degText).intValue();

            if (degrees > 90 || degrees < 0) {
                throw new CoordinateFormatter.RangeException();
            }
            form.holder.latitude.degrees = degrees;
        } catch (Exception e) {
            latValid = false;
            form.latitudeDegreesField.setTextColor(errorColor);
        }

        try {
            String minutesText = form.latitudeMinutesField.getText().toString();
            if (!CoordinateFormatter.DECIMAL_PATTERN.matcher(minutesText).matches()) {
                throw new CoordinateFormatter.FormatException();
            }

            double minutes = form.numberFormat.parse(CoordinateFormatter.toLocaleDecimal(minutesText)).doubleValue();

            if (minutes > 60.0 || minutes < 0.0) {
                throw new CoordinateFormatter.RangeException();
            }
            form.holder.latitude.minutes = minutes;
        } catch (Exception e) {
            latValid = false;
            form.latitudeMinutesField.setTextColor(errorColor);
        }
        // Minutes may reach 60, so the axis total is checked as well. 90° 30' gives 90.5 and marks
        // both fields red, while 89° 60' gives exactly 90 and passes.
        if (latValid && form.holder.latitude.degrees + form.holder.latitude.minutes / 60.0 > 90) {
            latValid = false;
            form.latitudeDegreesField.setTextColor(errorColor);
            form.latitudeMinutesField.setTextColor(errorColor);
        }

        boolean lonValid = true;
        try {
            String degText = form.longitudeDegreesField.getText().toString();
            if (!CoordinateFormatter.INTEGER_PATTERN.matcher(degText).matches()) {
                throw new CoordinateFormatter.FormatException();
            }

            int degrees = form.numberFormat.parse(degText).intValue();

            if (degrees > 180 || degrees < 0) {
                throw new CoordinateFormatter.RangeException();
            }
            form.holder.longitude.degrees = degrees;
        } catch (Exception e) {
            lonValid = false;
            form.longitudeDegreesField.setTextColor(errorColor);
        }

        // holder is assigned only inside the try, so the catch must return for holder to be
        // definitely assigned below. A bad longitude-minutes value therefore sends coordinateError
        // at once and skips the combined longitude check.
        DdmCoordinatePair holder;
        try {
            String minutesText = form.longitudeMinutesField.getText().toString();
            if (!CoordinateFormatter.DECIMAL_PATTERN.matcher(minutesText).matches()) {
                throw new CoordinateFormatter.FormatException();
            }

            double minutes = form.numberFormat.parse(CoordinateFormatter.toLocaleDecimal(minutesText)).doubleValue();

            if (minutes > 60.0 || minutes < 0.0) {
                throw new CoordinateFormatter.RangeException();
            }
            holder = form.holder;
            holder.longitude.minutes = minutes;
        } catch (Exception e) {
            form.longitudeMinutesField.setTextColor(errorColor);
            form.observer.coordinateError();
            return;
        }
        // This is the same total check with a limit of 180. For example, 180° 0.5' gives about
        // 180.008 and fails.
        if (lonValid && holder.longitude.degrees + holder.longitude.minutes / 60.0 > 180) {
            lonValid = false;
            form.longitudeDegreesField.setTextColor(errorColor);
            form.longitudeMinutesField.setTextColor(errorColor);
        }

        if (latValid && lonValid) {
            form.observer.coordinateUpdated(holder.toPoint());
        } else {
            form.observer.coordinateError();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }
}
