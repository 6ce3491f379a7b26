/*
 * Edits a point as whole degrees plus decimal minutes per axis, with a toggle group per axis for
 * the hemisphere. parts holds the current DegreesMinutes for both axes and is shared. setPoint
 * fills it and the views, the mode-1 watcher writes parsed field values into it, and
 * onButtonChecked changes its sign flags. Both the watcher and the toggle handler build a point
 * from parts and send it to the fragment. createView must run first, because it creates parts and
 * binds every view the other methods use.
 */
package app.coordinates;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;

import java.text.NumberFormat;

import app.sections.ViewUtils;
import app.waypoint.util.Config;

public final class DegreesDecimalMinutesEditor implements CoordinateEditor, MaterialButtonToggleGroup.OnButtonCheckedListener {
    public MapApplication application;
    public NumberFormat numberFormat;
    /**
     * latitude and longitude are cast to DegreesMinutes wherever they are used; createView is
     * where they are set.
     */
    public Config parts;
    public EditText latitudeDegreesField;
    public EditText latitudeMinutesField;
    public MaterialButtonToggleGroup latitudeDirection;
    public EditText longitudeDegreesField;
    public EditText longitudeMinutesField;
    public MaterialButtonToggleGroup longitudeDirection;
    public CoordinateTextWatcher watcher;
    /**
     * True only inside setPoint; the watcher and onButtonChecked both skip their work while it is
     * set.
     */
    public boolean updating;
    public EditWaypointFragment fragment;

    @Override
    public final void setPoint(Point point) {
        updating = true;

        ((DegreesMinutes) parts.latitude).setDecimal(point.latitude());
        ((DegreesMinutes) parts.longitude).setDecimal(point.longitude());
        // The fields hold magnitudes only; the sign is carried by the selected direction button.
        // For example -122.5 gives "122" and "30" with west selected.
        latitudeDegreesField.setText(numberFormat.format(Math.abs(((DegreesMinutes) parts.latitude).degrees)));
        // Minutes are shown with at most four fraction digits, so 15.123456 appears as "15.1235"
        // in a '.' locale.
        latitudeMinutesField.setText(numberFormat.format(((DegreesMinutes) parts.latitude).minutes));
        longitudeDegreesField.setText(numberFormat.format(Math.abs(((DegreesMinutes) parts.longitude).degrees)));
        longitudeMinutesField.setText(numberFormat.format(((DegreesMinutes) parts.longitude).minutes));
        if (((DegreesMinutes) parts.latitude).negative) {
            latitudeDirection.g(R.id.south_button, true);
        } else {
            latitudeDirection.g(R.id.north_button, true);
        }
        if (((DegreesMinutes) parts.longitude).negative) {
            longitudeDirection.g(R.id.west_button, true);
        } else {
            longitudeDirection.g(R.id.east_button, true);
        }
        updating = false;
    }

    @Override
    public final ViewGroup createView() {

        // A new parts object is created on each call, so values from an earlier view are not
        // carried over.
        parts = new Config();
        parts.latitude = new DegreesMinutes();
        parts.longitude = new DegreesMinutes();


        ViewGroup layout = (ViewGroup) application.mainActivity.getLayoutInflater().inflate(R.layout.coordinate_degrees_decimal_minutes, null);
        latitudeDegreesField = layout.findViewById(R.id.latitude_degrees_field);
        latitudeMinutesField = layout.findViewById(R.id.latitude_minutes_field);
        latitudeDirection = layout.findViewById(R.id.latitude_direction);
        longitudeDegreesField = layout.findViewById(R.id.longitude_degrees_field);
        longitudeMinutesField = layout.findViewById(R.id.longitude_minutes_field);
        longitudeDirection = layout.findViewById(R.id.longitude_direction);

        longitudeDirection.f(this);
        latitudeDirection.f(this);

        numberFormat = NumberFormat.getInstance();
        // Only the maximum is set, so a whole value such as 30.0 appears as "30".
        numberFormat.setMaximumFractionDigits(4);
        return layout;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final void removeListeners() {
        if (watcher != null) {
            latitudeDegreesField.removeTextChangedListener(watcher);
            latitudeMinutesField.removeTextChangedListener(watcher);
            longitudeDegreesField.removeTextChangedListener(watcher);
            longitudeMinutesField.removeTextChangedListener(watcher);
            watcher = null;
        }
    }

    @Override
    public final void addListeners() {
        final int errorColor = ViewUtils.getThemeColor(R.attr.colorError);
        // Mode 1 matches the cast to this class in the watcher.
        watcher = new CoordinateTextWatcher(this, errorColor, 1);
        latitudeDegreesField.addTextChangedListener(watcher);
        latitudeMinutesField.addTextChangedListener(watcher);
        longitudeDegreesField.addTextChangedListener(watcher);
        longitudeMinutesField.addTextChangedListener(watcher);
    }

    @Override
    public final String formatPoint(Point point) {
        DegreesMinutes latitude = new DegreesMinutes();
        latitude.setDecimal(point.latitude());
        DegreesMinutes longitude = new DegreesMinutes();
        longitude.setDecimal(point.longitude());

        // For example (37.5, -122.25) gives "37° 30.0000' N, 122° 15.0000' W"; %.4f uses the
        // default locale's separator.
        return String.format("%d° %.4f' %s", Math.abs(latitude.degrees), latitude.minutes,
                latitude.negative ? "S" : "N") + ", " +
                String.format("%d° %.4f' %s", Math.abs(longitude.degrees), longitude.minutes,
                        longitude.negative ? "W" : "E");
    }

    @Override
    public final void setFragment(EditWaypointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId,
                                      boolean isChecked) {
        // setPoint selects buttons itself; the guard keeps those selections from sending a
        // half-updated point.
        if (!updating) {
            if (group == latitudeDirection) {
                if (checkedId == R.id.north_button) {
                    // Only the check event changes the sign. The uncheck event for the other
                    // button leaves it unchanged, but still reaches the point rebuild below.
                    if (isChecked) {
                        ((DegreesMinutes) parts.latitude).negative = false;
                    }
                } else if (checkedId == R.id.south_button) {
                    if (isChecked) {
                        ((DegreesMinutes) parts.latitude).negative = true;
                    }
                }
            } else if (group == longitudeDirection) {
                if (checkedId == R.id.east_button) {
                    if (isChecked) {
                        ((DegreesMinutes) parts.longitude).negative = false;
                    }
                } else if (checkedId == R.id.west_button) {
                    if (isChecked) {
                        ((DegreesMinutes) parts.longitude).negative = true;
                    }
                }
            }
            // The point is built from parts as they stand, without checking the text fields again.
            // For example 122° 30' with west checked gives -122.5.
            if (fragment != null) {
                DegreesMinutes longitude = (DegreesMinutes) parts.longitude;
                double lon = longitude.minutes / 60.0 + longitude.degrees;
                if (longitude.negative) {
                    lon = -Math.abs(lon);
                }
                DegreesMinutes latitude = (DegreesMinutes) parts.latitude;
                double lat = latitude.minutes / 60.0 + latitude.degrees;
                if (latitude.negative) {
                    lat = -Math.abs(lat);
                }
                Point point = Point.fromLngLat(lon, lat);
                fragment.setCoordinateFromPoint(point);
            }
        }
    }
}
