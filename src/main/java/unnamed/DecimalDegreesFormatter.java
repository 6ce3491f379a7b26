/*
 * Provides a decimal-degrees coordinate entry form. getForm inflates the layout and looks up the
 * latitude and longitude fields. startWatchingText and stopWatchingText attach one shared
 * DecimalCoordinateWatcher to both fields and detach it, and updateForm writes a point into the
 * fields. getForm must run before these methods because it sets the fields and the number format
 * they use, while getDisplayString never touches the form.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.EditText;

import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.coordinates.CoordinateEntryObserver;
import com.dalsatix.coordinates.CoordinateFormatter;
import com.dalsatix.coordinates.DecimalCoordinateWatcher;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.LogUtil;

import java.text.NumberFormat;

import org.slf4j.Logger;

public final class DecimalDegreesFormatter implements CoordinateFormatter {
    public static final Logger LOG = LogUtil.getLogger(DecimalDegreesFormatter.class);

    public CoordinateEntryObserver observer;
    public MapApplication app;
    public NumberFormat numberFormat;

    @Override
    public boolean handlesProjection() {
        return false;
    }

    public EditText latitudeField;
    public EditText longitudeField;
    public boolean updatingForm;

    public DecimalCoordinateWatcher textWatcher;

    @Override
    public void setObserver(CoordinateEntryObserver observer) {
        this.observer = observer;
    }

    @Override
    public int displayName() {
        return R.string.decimal_degrees;
    }

    @Override
    public ViewGroup getForm() {
        // Inflated with a null parent, so the caller attaches the returned group; each call builds
        // a new form and replaces the stored field references.
        ViewGroup form = (ViewGroup) app.getMainActivity().getLayoutInflater().inflate(R.layout.coordinate_decimal_degrees, null);

        latitudeField = form.findViewById(R.id.latitude_field);
        longitudeField = form.findViewById(R.id.longitude_field);

        // Exactly six fraction digits in the default locale: 12.5 is written as 12.500000, with
        // that locale's decimal separator.
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(6);
        numberFormat.setMinimumFractionDigits(6);

        return form;
    }

    @Override
    public void startWatchingText() {
        // One instance serves both fields, which lets stopWatchingText remove that same watcher
        // from each field.
        textWatcher = new DecimalCoordinateWatcher(this, UIUtils.getThemedColor(R.attr.colorError));
        latitudeField.addTextChangedListener(textWatcher);
        longitudeField.addTextChangedListener(textWatcher);
    }

    @Override
    public void stopWatchingText() {
        // A second stop, or a stop without a start, does nothing.
        if (textWatcher != null) {
            latitudeField.removeTextChangedListener(textWatcher);
            longitudeField.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    /**
     * Fills the form with the given point; text watchers can check {@code updatingForm}
     * to tell these edits from the user's.
     */
    @Override
    public void updateForm(Point point) {
        updatingForm = true;
        latitudeField.setText(numberFormat.format(point.latitude()));
        longitudeField.setText(numberFormat.format(point.longitude()));
        updatingForm = false;
    }

    @Override
    public String getDisplayString(Point point) {
        // Five decimals, unlike the six in the form: latitude 12.3456789 and longitude 4.5 give
        // "12.34568, 4.50000".
        return String.format("%.5f, %.5f", point.latitude(), point.longitude());
    }
}
