/*
 * Shows and edits a map point as degrees, minutes and seconds for latitude and longitude. getForm
 * must run first: it inflates the layout, finds the six number fields and the two hemisphere
 * toggle groups, registers this object on the toggles, and creates the working coordinate and the
 * number formats that later calls depend on. updateForm writes a point into the widgets while the
 * updating flag is set. A hemisphere toggle changes the sign of the shared coordinate and reports
 * the new point to the observer. The start and stop text methods attach and detach one watcher
 * shared by all six fields.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.coordinates.CoordinateEntryObserver;
import com.dalsatix.coordinates.CoordinateFormatter;
import com.dalsatix.coordinates.CoordinateTextWatcher;
import com.dalsatix.uiUtil.UIUtils;

import java.text.NumberFormat;

public final class DmsCoordinateFormatter implements CoordinateFormatter, MaterialButtonToggleGroup.OnButtonCheckedListener {
    public MapApplication mapApplication;
    public CoordinateEntryObserver observer;
    /**
     * Working coordinate for the form: getForm creates it, updateForm overwrites it, and the
     * hemisphere toggles flip its signs.
     */
    public DmsCoordinatePair coordinate;
    public EditText latitudeDegreesField;
    public MaterialButtonToggleGroup latitudeDirection;
    public EditText latitudeMinutesField;
    public EditText latitudeSecondsField;
    public EditText longitudeDegreesField;
    public MaterialButtonToggleGroup longitudeDirection;
    public EditText longitudeMinutesField;
    public EditText longitudeSecondsField;
    /**
     * Formats seconds with up to four fraction digits, while integerFormat shows degrees and
     * minutes with none; getForm creates both.
     */
    public NumberFormat decimalFormat;
    public NumberFormat integerFormat;
    /**
     * True only while updateForm is writing into the widgets, so the toggle callbacks it triggers
     * do not echo back to the observer.
     */
    public boolean updating;
    /**
     * Non-null only between startWatchingText and stopWatchingText.
     */
    public CoordinateTextWatcher textWatcher;

    @Override
    public final int displayName() {
        return R.string.dms;
    }

    @Override
    public final String getDisplayString(final Point point) {
        // A separate pair is used so that formatting a point for display never changes the form's
        // working coordinate.
        final DmsCoordinatePair multiTypeHolder = new DmsCoordinatePair();
        multiTypeHolder.setPoint(point);
        // Degrees are printed without a sign, because the hemisphere letter carries the sign
        // instead.
        final Integer latitudeDegrees = Math.abs(multiTypeHolder.latitude.degrees);
        final Integer latitudeMinutes = multiTypeHolder.latitude.minutes;
        final Double latitudeSeconds = multiTypeHolder.latitude.seconds;
        String latitudeHemisphere;
        if (multiTypeHolder.latitude.negative) {
            latitudeHemisphere = "S";
        }
        else {
            latitudeHemisphere = "N";
        }
        final Integer longitudeDegrees = Math.abs(multiTypeHolder.longitude.degrees);
        final Integer longitudeMinutes = multiTypeHolder.longitude.minutes;
        final Double longitudeSeconds = multiTypeHolder.longitude.seconds;
        String longitudeHemisphere;
        if (multiTypeHolder.longitude.negative) {
            longitudeHemisphere = "W";
        }
        else {
            longitudeHemisphere = "E";
        }
        // Seconds are rounded to two places by the default-locale String.format. For example,
        // degrees 51, minutes 30, seconds 26.456 and negative false give 51º 30' 26.46" N.
        return String.format("%d\u00ba %d' %.2f\" %s, %d\u00ba %d' %.2f\" %s", latitudeDegrees, latitudeMinutes, latitudeSeconds, latitudeHemisphere, longitudeDegrees, longitudeMinutes, longitudeSeconds, longitudeHemisphere);
    }

    @Override // com.dalsatix.coordinates.CoordinateFormatter
    public final ViewGroup getForm() {
        // A new pair is created on each call, so a new form does not start from the values of an
        // earlier one.
        this.coordinate = new DmsCoordinatePair();
        // Inflated with a null parent, so the returned group is not yet attached to any view.
        ViewGroup viewGroup = (ViewGroup) this.mapApplication.getMainActivity().getLayoutInflater().inflate(R.layout.coordinate_degrees_minutes_seconds, null);
        this.latitudeDegreesField = (EditText) viewGroup.findViewById(R.id.latitude_degrees_field);
        this.latitudeMinutesField = (EditText) viewGroup.findViewById(R.id.latitude_minutes_field);
        this.latitudeSecondsField = (EditText) viewGroup.findViewById(R.id.latitude_seconds_field);
        this.latitudeDirection = (MaterialButtonToggleGroup) viewGroup.findViewById(R.id.latitude_direction);
        this.longitudeDegreesField = (EditText) viewGroup.findViewById(R.id.longitude_degrees_field);
        this.longitudeMinutesField = (EditText) viewGroup.findViewById(R.id.longitude_minutes_field);
        this.longitudeSecondsField = (EditText) viewGroup.findViewById(R.id.longitude_seconds_field);
        this.longitudeDirection = (MaterialButtonToggleGroup) viewGroup.findViewById(R.id.longitude_direction);
        // Both groups report to onButtonChecked, which tells them apart by comparing references.
        this.longitudeDirection.addOnButtonCheckedListener(this);
        this.latitudeDirection.addOnButtonCheckedListener(this);
        (this.decimalFormat = NumberFormat.getInstance()).setMaximumFractionDigits(4);
        (this.integerFormat = NumberFormat.getInstance()).setMaximumFractionDigits(0);
        return viewGroup;
    }

    @Override // com.dalsatix.coordinates.CoordinateFormatter
    public final boolean handlesProjection() {
        return false;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(final MaterialButtonToggleGroup group, final int checkedId, final boolean isChecked) {
        // Ignore changes made while the form is being filled in.
        if (this.updating) {
            return;
        }
        if (group == this.latitudeDirection) {
            // Only a button that becomes checked changes the sign. The uncheck event for the other
            // button in the group passes through without changing anything.
            if (checkedId == R.id.north_button && isChecked) {
                this.coordinate.latitude.negative = false;
            }
            else if (checkedId == R.id.south_button && isChecked) {
                this.coordinate.latitude.negative = true;
            }
        }
        else if (group == this.longitudeDirection) {
            if (checkedId == R.id.east_button && isChecked) {
                this.coordinate.longitude.negative = false;
            }
            else if (checkedId == R.id.west_button && isChecked) {
                this.coordinate.longitude.negative = true;
            }
        }
        // Every toggle event that does not come from updateForm reaches this call, including
        // unchecks, so the observer can receive the same point more than once.
        this.observer.coordinateUpdated(this.coordinate.toPoint());
    }

    @Override
    public final void setObserver(final CoordinateEntryObserver observer) {
        // Must be set before any hemisphere toggle, because onButtonChecked calls the observer
        // without a null check.
        this.observer = observer;
    }

    @Override // com.dalsatix.coordinates.CoordinateFormatter
    public final void startWatchingText() {
        // Expects the fields from getForm. One watcher, built with this formatter and the theme's
        // error color, is shared by all six fields. Pair each call with stopWatchingText, which
        // removes only the watcher stored here last.
        this.textWatcher = new CoordinateTextWatcher(this, UIUtils.getThemedColor(R.attr.colorError));
        this.latitudeDegreesField.addTextChangedListener(this.textWatcher);
        this.latitudeMinutesField.addTextChangedListener(this.textWatcher);
        this.latitudeSecondsField.addTextChangedListener(this.textWatcher);
        this.longitudeDegreesField.addTextChangedListener(this.textWatcher);
        this.longitudeMinutesField.addTextChangedListener(this.textWatcher);
        this.longitudeSecondsField.addTextChangedListener(this.textWatcher);
    }

    @Override // com.dalsatix.coordinates.CoordinateFormatter
    public final void stopWatchingText() {
        // The null check makes a repeated stop, or a stop without a start, do nothing.
        if (this.textWatcher != null) {
            this.latitudeDegreesField.removeTextChangedListener(this.textWatcher);
            this.latitudeMinutesField.removeTextChangedListener(this.textWatcher);
            this.latitudeSecondsField.removeTextChangedListener(this.textWatcher);
            this.longitudeDegreesField.removeTextChangedListener(this.textWatcher);
            this.longitudeMinutesField.removeTextChangedListener(this.textWatcher);
            this.longitudeSecondsField.removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
        }
    }

    @Override
    public final void updateForm(final Point point) {
        // Requires getForm first, because the coordinate and the widgets are created there. The
        // flag stays set through the check calls below, so the toggle callbacks they fire return
        // early.
        this.updating = true;
        this.coordinate.setPoint(point);
        // Degrees are entered without a sign, and the toggles set below carry the sign.
        this.latitudeDegreesField.setText(this.integerFormat.format(Math.abs(this.coordinate.latitude.degrees)));
        this.latitudeMinutesField.setText(this.integerFormat.format(this.coordinate.latitude.minutes));
        // Seconds keep up to four fraction digits, so 26.45678 shows as 26.4568, with separators
        // that follow the default locale.
        this.latitudeSecondsField.setText(this.decimalFormat.format(this.coordinate.latitude.seconds));
        this.longitudeDegreesField.setText(this.integerFormat.format(Math.abs(this.coordinate.longitude.degrees)));
        this.longitudeMinutesField.setText(this.integerFormat.format(this.coordinate.longitude.minutes));
        this.longitudeSecondsField.setText(this.decimalFormat.format(this.coordinate.longitude.seconds));
        if (this.coordinate.latitude.negative) {
            this.latitudeDirection.check(R.id.south_button);
        }
        else {
            this.latitudeDirection.check(R.id.north_button);
        }
        if (this.coordinate.longitude.negative) {
            this.longitudeDirection.check(R.id.west_button);
        }
        else {
            this.longitudeDirection.check(R.id.east_button);
        }
        this.updating = false;
    }
}
