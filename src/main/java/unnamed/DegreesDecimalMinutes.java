/*
 * Converts points to and from a degrees and decimal minutes entry form, and formats points as one
 * line of text. getForm inflates the layout, creates the shared DdmCoordinatePair and registers
 * this object on both hemisphere toggle groups. updateForm writes a point into the fields and
 * toggles under the updatingForm flag, while toggle changes flip a sign on the pair and report the
 * rebuilt point to the observer set by setObserver. Typed edits go through a DmsCoordinateWatcher
 * that startWatchingText attaches and stopWatchingText detaches. getForm must run before
 * updateForm, startWatchingText or any toggle callback, since they all use the fields and pair it
 * sets.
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
import com.dalsatix.coordinates.DmsCoordinateWatcher;
import com.dalsatix.uiUtil.UIUtils;

import java.text.NumberFormat;

/**
 * Degrees and decimal minutes entry form; it also listens to its own hemisphere toggle groups to
 * flip the sign of each axis.
 */
public final class DegreesDecimalMinutes implements CoordinateFormatter, MaterialButtonToggleGroup.OnButtonCheckedListener {
    public MapApplication mapApplication;
    public CoordinateEntryObserver observer;
    /**
     * The pair behind the form: updateForm overwrites it, the toggle callbacks change only its
     * negative flags, and each getForm call replaces it with a blank one.
     */
    public DdmCoordinatePair holder;
    public EditText latitudeDegreesField;
    public EditText latitudeMinutesField;
    public MaterialButtonToggleGroup latitudeDirection;
    public EditText longitudeDegreesField;
    public EditText longitudeMinutesField;
    public MaterialButtonToggleGroup longitudeDirection;
    /**
     * Formats the field values with the default locale and at most four fraction digits, so
     * 30.123456 minutes is shown as 30.1235.
     */
    public NumberFormat numberFormat;
    /**
     * True while updateForm writes the form, so the watcher and the toggle callbacks it triggers
     * are not passed on to the observer.
     */
    public boolean updatingForm;
    /**
     * Null while no watcher is attached, so stopWatchingText does nothing when it is called before
     * startWatchingText or called twice.
     */
    public DmsCoordinateWatcher textWatcher;

    @Override
    public final int displayName() {
        return R.string.ddm;
    }

    /**
     * For example, 45.5, -122.25 gives 45° 30.0000' N, 122° 15.0000' W, latitude first.
     */
    @Override
    public final String getDisplayString(final Point point) {
        // A fresh pair per call, so formatting never touches the form's own coordinate.
        final DdmCoordinatePair pair = new DdmCoordinatePair();
        pair.setPoint(point);
        // Math.abs drops the sign from the degrees because the N/S and E/W letters alone carry the
        // hemisphere; String.format uses the default locale's decimal separator for the minutes.
        return String.format("%d\u00ba %.4f' %s, %d\u00ba %.4f' %s",
                Math.abs(pair.latitude.degrees), pair.latitude.minutes, pair.latitude.negative ? "S" : "N",
                Math.abs(pair.longitude.degrees), pair.longitude.minutes, pair.longitude.negative ? "W" : "E");
    }

    @Override
    public final ViewGroup getForm() {
        // A blank pair for each new form; updateForm and the listeners below need getForm to have
        // run first.
        this.holder = new DdmCoordinatePair();
        ViewGroup viewGroup = (ViewGroup) this.mapApplication.getMainActivity().getLayoutInflater().inflate(R.layout.coordinate_degrees_decimal_minutes, null);
        this.latitudeDegreesField = (EditText) viewGroup.findViewById(R.id.latitude_degrees_field);
        this.latitudeMinutesField = (EditText) viewGroup.findViewById(R.id.latitude_minutes_field);
        this.latitudeDirection = (MaterialButtonToggleGroup) viewGroup.findViewById(R.id.latitude_direction);
        this.longitudeDegreesField = (EditText) viewGroup.findViewById(R.id.longitude_degrees_field);
        this.longitudeMinutesField = (EditText) viewGroup.findViewById(R.id.longitude_minutes_field);
        this.longitudeDirection = (MaterialButtonToggleGroup) viewGroup.findViewById(R.id.longitude_direction);
        // Both groups share this one listener; onButtonChecked tells them apart by comparing the
        // group it is given with the stored fields.
        this.longitudeDirection.addOnButtonCheckedListener(this);
        this.latitudeDirection.addOnButtonCheckedListener(this);
        (this.numberFormat = NumberFormat.getInstance()).setMaximumFractionDigits(4);
        return viewGroup;
    }

    @Override
    public final boolean handlesProjection() {
        return false;
    }

    @Override
    public final void onButtonChecked(final MaterialButtonToggleGroup group, final int checkedId, final boolean isChecked) {
        // Ignore changes made while the form is being filled in.
        if (this.updatingForm) {
            return;
        }
        // An event with isChecked false, or from another group, changes no sign but still falls
        // through and reports the current point.
        if (group == this.latitudeDirection) {
            if (checkedId == R.id.north_button && isChecked) {
                this.holder.latitude.negative = false;
            }
            else if (checkedId == R.id.south_button && isChecked) {
                this.holder.latitude.negative = true;
            }
        }
        else if (group == this.longitudeDirection) {
            if (checkedId == R.id.east_button && isChecked) {
                this.holder.longitude.negative = false;
            }
            else if (checkedId == R.id.west_button && isChecked) {
                this.holder.longitude.negative = true;
            }
        }
        // toPoint adds minutes divided by 60 to the degrees and applies the sign; for example,
        // latitude 45 and 30 with South checked reports -45.5.
        this.observer.coordinateUpdated(this.holder.toPoint());
    }

    @Override
    public final void setObserver(final CoordinateEntryObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void startWatchingText() {
        // The instance is kept in a field because stopWatchingText must pass this same watcher to
        // remove it from each of the four fields.
        this.textWatcher = new DmsCoordinateWatcher(this, UIUtils.getThemedColor(R.attr.colorError));
        this.latitudeDegreesField.addTextChangedListener(this.textWatcher);
        this.latitudeMinutesField.addTextChangedListener(this.textWatcher);
        this.longitudeDegreesField.addTextChangedListener(this.textWatcher);
        this.longitudeMinutesField.addTextChangedListener(this.textWatcher);
    }

    @Override
    public final void stopWatchingText() {
        if (this.textWatcher != null) {
            this.latitudeDegreesField.removeTextChangedListener(this.textWatcher);
            this.latitudeMinutesField.removeTextChangedListener(this.textWatcher);
            this.longitudeDegreesField.removeTextChangedListener(this.textWatcher);
            this.longitudeMinutesField.removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
        }
    }

    @Override
    public final void updateForm(final Point point) {
        // Held for the whole update so the watcher and the check calls below do not reach the
        // observer.
        this.updatingForm = true;
        this.holder.setPoint(point);
        // Degrees are written without a sign; the direction toggles set below show the hemisphere
        // instead.
        this.latitudeDegreesField.setText(this.numberFormat.format(Math.abs(this.holder.latitude.degrees)));
        this.latitudeMinutesField.setText(this.numberFormat.format(this.holder.latitude.minutes));
        this.longitudeDegreesField.setText(this.numberFormat.format(Math.abs(this.holder.longitude.degrees)));
        this.longitudeMinutesField.setText(this.numberFormat.format(this.holder.longitude.minutes));
        // check fires onButtonChecked, which returns at once because updatingForm is still true,
        // so the flag is cleared only after both toggles are set.
        this.latitudeDirection.check(this.holder.latitude.negative ? R.id.south_button : R.id.north_button);
        this.longitudeDirection.check(this.holder.longitude.negative ? R.id.west_button : R.id.east_button);
        this.updatingForm = false;
    }
}
