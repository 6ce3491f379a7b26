/*
 * Validates the six degree, minute and second text fields of a DmsCoordinateFormatter on each
 * edit, writes each parsed part into the owner's shared coordinate and reports the result to the
 * owner's observer. afterTextChanged first resets every field to the theme's primary text color.
 * Unless the owner's updating flag is set, it then checks the three latitude fields and the three
 * longitude fields. Each field has its own try block, so one bad field does not stop the rest from
 * being checked and colored. After the parts, a combined range check runs for each axis.
 */
package com.dalsatix.coordinates;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsatix.uiUtil.UIUtils;

import unnamed.DmsCoordinateFormatter;
import unnamed.InvalidCoordinateException;

public final class CoordinateTextWatcher implements TextWatcher {

    /**
     * Color given to a field whose text fails its check, supplied by whoever creates the watcher.
     */
    public final int errorColor;

    /**
     * Formatter whose fields, number formats, coordinate and observer this watcher reads and
     * writes.
     */
    public final DmsCoordinateFormatter owner;

    public CoordinateTextWatcher(DmsCoordinateFormatter owner, int errorColor) {
        this.owner = owner;
        this.errorColor = errorColor;
    }

    /**
     * Rebuilds the whole coordinate from all six fields on every edit, not only the edited one, so
     * the colors and the reported result always describe all six fields together.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        int errorColor = this.errorColor;
        DmsCoordinateFormatter owner = this.owner;
        // Colors are reset before the updating check, so a programmatic update clears any earlier
        // error marking without validating again.
        int primaryTextColor = UIUtils.getThemedColor(android.R.attr.textColorPrimary);
        owner.latitudeDegreesField.setTextColor(primaryTextColor);
        owner.latitudeMinutesField.setTextColor(primaryTextColor);
        owner.latitudeSecondsField.setTextColor(primaryTextColor);
        owner.longitudeDegreesField.setTextColor(primaryTextColor);
        owner.longitudeMinutesField.setTextColor(primaryTextColor);
        owner.longitudeSecondsField.setTextColor(primaryTextColor);
        // While the owner's updating flag is set, no validation runs and the observer gets no
        // callback.
        if (!owner.updating) {
            // Every field is validated; invalid ones are marked with the error color.
            boolean valid;
            // valid is first set here and is only cleared afterwards, so one failing block is
            // enough to turn the final result into an error.
            try {
                String text = owner.latitudeDegreesField.getText().toString();
                // Text that does not match the integer pattern is rejected before parsing. The
                // catch below handles this, parse failures and range failures the same way.
                if (!CoordinateFormatter.INTEGER_PATTERN.matcher(text).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                int degrees = owner.integerFormat.parse(text).intValue();
                // Degrees from 0 to 90 inclusive pass. A value that passes is written into
                // owner.coordinate at once, even if a later field fails.
                if (degrees > 90.0 || degrees < 0) {
                    throw new InvalidCoordinateException();
                }
                owner.coordinate.latitude.degrees = degrees;
                valid = true;
            } catch (Exception e) {
                owner.latitudeDegreesField.setTextColor(errorColor);
                valid = false;
            }
            try {
                String text = owner.latitudeMinutesField.getText().toString();
                if (!CoordinateFormatter.INTEGER_PATTERN.matcher(text).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                int minutes = owner.integerFormat.parse(text).intValue();
                // Minutes from 0 through 60 inclusive pass.
                if (minutes > 60 || minutes < 0) {
                    throw new InvalidCoordinateException();
                }
                owner.coordinate.latitude.minutes = minutes;
            } catch (Exception e) {
                owner.latitudeMinutesField.setTextColor(errorColor);
                valid = false;
            }
            try {
                String text = owner.latitudeSecondsField.getText().toString();
                if (!CoordinateFormatter.DECIMAL_PATTERN.matcher(text).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                // Seconds may be decimal. The text goes through
                // CoordinateFormatter.toLocaleDecimal before decimalFormat parses it, and values
                // from 0.0 to 60.0 inclusive pass.
                double seconds = owner.decimalFormat.parse(CoordinateFormatter.toLocaleDecimal(text)).doubleValue();
                if (seconds > 60.0 || seconds < 0.0) {
                    throw new InvalidCoordinateException();
                }
                owner.coordinate.latitude.seconds = seconds;
            } catch (Exception e) {
                owner.latitudeSecondsField.setTextColor(errorColor);
                valid = false;
            }
            // Each part can be in range while the sum is not. For 90° 0' 1" the sum is 90 + 0/60 +
            // 1/3600 ≈ 90.0003, which is over 90, so all three latitude fields are marked. The
            // check is skipped once valid is false, because a field that failed leaves its
            // previous value in the coordinate.
            if (valid && owner.coordinate.latitude.degrees + owner.coordinate.latitude.minutes / 60.0
                    + owner.coordinate.latitude.seconds / 3600.0 > 90) {
                owner.latitudeDegreesField.setTextColor(errorColor);
                owner.latitudeMinutesField.setTextColor(errorColor);
                owner.latitudeSecondsField.setTextColor(errorColor);
                valid = false;
            }
            try {
                String text = owner.longitudeDegreesField.getText().toString();
                if (!CoordinateFormatter.INTEGER_PATTERN.matcher(text).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                int degrees = owner.integerFormat.parse(text).intValue();
                // Longitude degrees from 0 to 180 inclusive pass. The longitude minute and second
                // blocks below work like the latitude ones.
                if (degrees > 180 || degrees < 0) {
                    throw new InvalidCoordinateException();
                }
                owner.coordinate.longitude.degrees = degrees;
            } catch (Exception e) {
                owner.longitudeDegreesField.setTextColor(errorColor);
                valid = false;
            }
            try {
                String text = owner.longitudeMinutesField.getText().toString();
                if (!CoordinateFormatter.INTEGER_PATTERN.matcher(text).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                int minutes = owner.integerFormat.parse(text).intValue();
                if (minutes > 60 || minutes < 0) {
                    throw new InvalidCoordinateException();
                }
                owner.coordinate.longitude.minutes = minutes;
            } catch (Exception e) {
                owner.longitudeMinutesField.setTextColor(errorColor);
                valid = false;
            }
            try {
                String text = owner.longitudeSecondsField.getText().toString();
                if (!CoordinateFormatter.DECIMAL_PATTERN.matcher(text).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                double seconds = owner.decimalFormat.parse(CoordinateFormatter.toLocaleDecimal(text)).doubleValue();
                if (seconds > 60.0 || seconds < 0.0) {
                    throw new InvalidCoordinateException();
                }
                owner.coordinate.longitude.seconds = seconds;
            } catch (Exception e) {
                owner.longitudeSecondsField.setTextColor(errorColor);
                valid = false;
            }
            // Same combined check for longitude: 180° 30' 0" sums to 180.5 and fails. If a
            // latitude field already cleared valid, this check is skipped as well.
            if (valid && owner.coordinate.longitude.degrees + owner.coordinate.longitude.minutes / 60.0
                    + owner.coordinate.longitude.seconds / 3600.0 > 180) {
                owner.longitudeDegreesField.setTextColor(errorColor);
                owner.longitudeMinutesField.setTextColor(errorColor);
                owner.longitudeSecondsField.setTextColor(errorColor);
                valid = false;
            }
            // valid stays true only if all six blocks and the combined range checks passed. In
            // that case the point built from owner.coordinate is sent, and otherwise the observer
            // gets coordinateError.
            if (valid) {
                owner.observer.coordinateUpdated(owner.coordinate.toPoint());
            } else {
                owner.observer.coordinateError();
            }
        }
    }

    /**
     * Left empty, because all the work happens in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
