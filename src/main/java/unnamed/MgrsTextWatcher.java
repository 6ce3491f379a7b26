/*
 * Validates an MGRS text field as the user types. After each edit, unless the owner is updating
 * the form itself, the text is converted to geodetic coordinates; success colours the text valid
 * and reports the point, and failure colours it with the error colour and reports an error.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.mapbox.geojson.Point;
import com.dalsatix.coordinates.MGRS;

public final class MgrsTextWatcher implements TextWatcher {

    public final MGRS owner;

    public final int validColor;
    public final int errorColor;

    public MgrsTextWatcher(MGRS owner, int validColor, int errorColor) {
        this.owner = owner;
        this.validColor = validColor;
        this.errorColor = errorColor;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Edits made while owner.updatingForm is true are neither parsed nor reported.
        if (!owner.updatingForm) {
            try {
                double[] parsed = owner.utmMgrsCoordinateConverter.coordinateConverter.convertMgrsToGeodetic(
                        owner.mgrsField.getText().toString());
                owner.mgrsField.setTextColor(validColor);
                // parsed[0] is used as latitude and parsed[1] as longitude, because fromLngLat
                // takes longitude first.
                owner.observer.coordinateUpdated(Point.fromLngLat(parsed[1], parsed[0]));
            } catch (Exception ex) {
                owner.mgrsField.setTextColor(errorColor);
                owner.observer.coordinateError();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
