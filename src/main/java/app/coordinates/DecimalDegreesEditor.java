/*
 * Edits a point as two signed decimal-degree text fields. createView inflates the layout, binds
 * the fields and builds a locale-aware number format. setPoint writes the fields with the updating
 * flag set, and addListeners attaches a mode-0 watcher that parses edits back into the fragment's
 * coordinate.
 */
package app.coordinates;

import android.view.ViewGroup;
import android.widget.EditText;

import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;

import java.text.NumberFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.sections.ViewUtils;

public final class DecimalDegreesEditor implements CoordinateEditor {
    public static final Logger LOG = LoggerFactory.getLogger(DecimalDegreesEditor.class);
    public NumberFormat numberFormat;
    public EditText latitudeField;
    public EditText longitudeField;
    public MapApplication application;
    /**
     * True only inside setPoint, so the watcher does not send the editor's own writes back to the
     * fragment.
     */
    public boolean updating;
    public CoordinateTextWatcher watcher;
    public EditWaypointFragment fragment;

    @Override
    public final void setPoint(Point point) {
        updating = true;
        // Six fraction digits are always shown: 37.5 appears as "37.500000" in a locale that uses
        // '.'.
        latitudeField.setText(numberFormat.format(point.latitude()));
        longitudeField.setText(numberFormat.format(point.longitude()));
        updating = false;
    }

    @Override
    public final ViewGroup createView() {
        // Must run before setPoint or addListeners, because it assigns the fields and numberFormat
        // those methods use.
        ViewGroup layout = (ViewGroup) application.mainActivity.getLayoutInflater().inflate(R.layout.coordinate_decimal_degrees, null);

        latitudeField = layout.findViewById(R.id.latitude_field);
        longitudeField = layout.findViewById(R.id.longitude_field);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(6);
        numberFormat.setMinimumFractionDigits(6);

        return layout;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final void removeListeners() {
        // The null check makes a repeated call harmless, and clearing watcher lets addListeners
        // attach a new one.
        if (watcher != null) {
            latitudeField.removeTextChangedListener(watcher);
            longitudeField.removeTextChangedListener(watcher);
            watcher = null;
        }
    }

    @Override
    public final void addListeners() {
        final int errorColor = ViewUtils.getThemeColor(R.attr.colorError);
        // Mode 0 matches the cast to this class in the watcher.
        watcher = new CoordinateTextWatcher(this, errorColor, 0);
        latitudeField.addTextChangedListener(watcher);
        longitudeField.addTextChangedListener(watcher);
    }

    @Override
    public final String formatPoint(Point point) {
        // Uses the default locale and five digits: (37.5, -122.25) gives "37.50000, -122.25000"
        // with '.'.
        return String.format("%.5f, %.5f", point.latitude(), point.longitude());
    }

    @Override
    public final void setFragment(EditWaypointFragment fragment) {
        this.fragment = fragment;
    }
}
