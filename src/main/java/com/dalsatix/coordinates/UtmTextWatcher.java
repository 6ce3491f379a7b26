/*
 * Validates the four UTM text fields of a UTM form on each edit. When all four pass, it converts
 * their joined text to latitude and longitude and reports a point to the form's observer. Each
 * field is reset to the primary text color, checked in its own try block and marked with
 * errorColor if it fails. No callback fires while the owner's updatingForm flag is set. If the
 * conversion itself fails, the error is logged and all four fields take the theme's error color
 * instead.
 */
package com.dalsatix.coordinates;

import android.text.Editable;
import android.text.TextWatcher;

import com.mapbox.geojson.Point;
import com.dalsatix.R;
import com.dalsatix.uiUtil.UIUtils;

import org.slf4j.Logger;

import unnamed.InvalidCoordinateException;

public final class UtmTextWatcher implements TextWatcher {

    /**
     * Color for a field that fails its own check. Conversion failures use the theme's colorError
     * instead.
     */
    public final int errorColor;

    public final UTM owner;

    public UtmTextWatcher(UTM owner, int errorColor) {
        this.owner = owner;
        this.errorColor = errorColor;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean valid;
        int errorColor = this.errorColor;
        Logger log = UTM.LOG;
        UTM owner = this.owner;
        int primaryTextColor = UIUtils.getThemedColor(android.R.attr.textColorPrimary);
        owner.zoneField.setTextColor(primaryTextColor);
        owner.latitudeBandField.setTextColor(primaryTextColor);
        owner.eastingField.setTextColor(primaryTextColor);
        owner.northingField.setTextColor(primaryTextColor);
        if (!owner.updatingForm) {
            try {
                String zoneString = owner.zoneField.getText().toString();
                if (!CoordinateFormatter.INTEGER_PATTERN.matcher(zoneString).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                // Rejects an empty zone even if the integer pattern would accept it. An overflow
                // in Integer.parseInt is also caught by the catch below.
                if (zoneString.length() <= 0) {
                    throw new InvalidCoordinateException();
                }
                int zone = Integer.parseInt(zoneString);
                // Zones 1 through 60 are accepted.
                if (zone < 1 || zone > 60) {
                    throw new InvalidCoordinateException();
                }
                valid = true;
            } catch (Exception e) {
                owner.zoneField.setTextColor(errorColor);
                valid = false;
            }
            try {
                String zoneString = owner.latitudeBandField.getText().toString();
                if (zoneString.length() != 1) {
                    throw new InvalidCoordinateException();
                }
                // The letter is upper-cased only for this check, so a lowercase band passes but is
                // sent to the converter as typed.
                char zone = zoneString.toUpperCase().charAt(0);
                // Latitude bands run from C to X, skipping I and O.
                if (zone < 'C' || zone > 'X' || zone == 'I' || zone == 'O') {
                    throw new InvalidCoordinateException();
                }
            } catch (Exception e2) {
                owner.latitudeBandField.setTextColor(errorColor);
                valid = false;
            }
            try {
                String eastingString = owner.eastingField.getText().toString();
                if (!CoordinateFormatter.INTEGER_PATTERN.matcher(eastingString).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                int easting = Integer.parseInt(eastingString);
                // Eastings from 160000 to 834000 inclusive pass.
                if (easting < 160000 || easting > 834000) {
                    throw new InvalidCoordinateException();
                }
            } catch (Exception e2) {
                owner.eastingField.setTextColor(errorColor);
                valid = false;
            }
            try {
                String northingString = owner.northingField.getText().toString();
                if (!CoordinateFormatter.INTEGER_PATTERN.matcher(northingString).matches()) {
                    throw new CoordinateFormatter.FormatException();
                }
                int northing = Integer.parseInt(northingString);
                // Northings from 0 to 10000000 inclusive pass.
                if (northing < 0 || northing > 10000000) {
                    throw new InvalidCoordinateException();
                }
            } catch (Exception e2) {
                owner.northingField.setTextColor(errorColor);
                // A bad northing reports the error and returns at once. This gives the same
                // coordinateError as the valid check below, only sooner.
                owner.observer.coordinateError();
                return;
            }
            if (!valid) {
                owner.observer.coordinateError();
                return;
            }
            // The converter gets the raw field texts joined by single spaces, such as "33 U 500000
            // 5500000". Leading zeros and letter case stay as typed.
            String utm = owner.zoneField.getText().toString() + " " + owner.latitudeBandField.getText().toString() + " " + owner.eastingField.getText().toString() + " " + owner.northingField.getText().toString();
            try {
                // The returned array is read with latitude at index 0 and longitude at index 1.
                // They are swapped here because Point.fromLngLat takes longitude first.
                double[] latLon = owner.utmMgrsCoordinateConverter.coordinateConverter.convertUtmToGeodetic(utm);
                owner.observer.coordinateUpdated(Point.fromLngLat(latLon[1], latLon[0]));
            } catch (Exception e22) {
                // Any exception from the converter lands here. The input text is logged with the
                // exception, and all four fields are marked, since no single field can be picked
                // out.
                UTM.LOG.error("Failed to convert coordinate string: " + utm, e22);
                int errorRedColor = UIUtils.getThemedColor(R.attr.colorError);
                owner.zoneField.setTextColor(errorRedColor);
                owner.latitudeBandField.setTextColor(errorRedColor);
                owner.eastingField.setTextColor(errorRedColor);
                owner.northingField.setTextColor(errorRedColor);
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
