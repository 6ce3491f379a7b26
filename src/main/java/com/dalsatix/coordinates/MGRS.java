/*
 * Supplies the MGRS entry form and the display text for a point, both built on the injected
 * converter's coordinateConverter. getForm inflates the layout and keeps its text field, which
 * startWatchingText, stopWatchingText and updateForm all use, so getForm must run first. A watcher
 * is attached while the user edits, and updateForm writes the converted string with updatingForm
 * raised.
 */
package com.dalsatix.coordinates;

import android.view.ViewGroup;
import android.widget.EditText;

import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.uiUtil.UIUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.MgrsTextWatcher;
import unnamed.MgrsConverter;

@Singleton
public class MGRS implements CoordinateFormatter {

    @Inject public MapApplication app;

    @Inject public MgrsConverter utmMgrsCoordinateConverter;

    @Inject
    public MGRS() {}

    public EditText mgrsField;
    public MgrsTextWatcher textWatcher = null;
    /**
     * Within this class it is set only by updateForm, and only around its setText call.
     */
    public boolean updatingForm;

    public CoordinateEntryObserver observer;

    @Override
    public int displayName() {
        return R.string.mgrs;
    }

    @Override
    public boolean handlesProjection() {
        return true;
    }

    @Override
    public ViewGroup getForm() {
        ViewGroup root = (ViewGroup) app.getMainActivity().getLayoutInflater()
            .inflate(R.layout.coordinate_mgrs, null);
        mgrsField = root.findViewById(R.id.mgrs_field);
        
        return root;
    }

    @Override
    public void setObserver(CoordinateEntryObserver observer) {
        this.observer = observer;
    }

    @Override
    public void startWatchingText() {
        int errorColor = UIUtils.getThemedColor(R.attr.colorError);
        int primaryColor = UIUtils.getThemedColor(android.R.attr.textColorPrimary);

        textWatcher = new MgrsTextWatcher(this, primaryColor, errorColor);
        mgrsField.addTextChangedListener(textWatcher);
    }

    @Override
    public void stopWatchingText() {
        // The null check makes repeated stops harmless, and clearing the reference lets a later
        // startWatchingText attach a fresh watcher.
        if (textWatcher != null) {
            mgrsField.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    @Override
    public void updateForm(Point point) {
        updatingForm = true;

        // The converter takes a {latitude, longitude} array, the reverse of the Point's
        // longitude-first order.
        String mgrsText = utmMgrsCoordinateConverter.coordinateConverter.convertGeodeticToMgrs(new double[]{point.latitude(), point.longitude()});
        mgrsField.setText(mgrsText);

        updatingForm = false;
    }

    @Override
    public String getDisplayString(Point latLon) {
        String coordString = utmMgrsCoordinateConverter.coordinateConverter.convertGeodeticToMgrs(new double[]{latLon.latitude(), latLon.longitude()});
        // Space out grid zone, 100 km square ID, five-digit easting and five-digit northing
        Pattern p = Pattern.compile("(\\d\\d[A-Z])([A-Z]+)(\\d{5})(\\d{5})", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(coordString);
        // A match such as "33UXP0500444996" becomes "33U XP 05004 44996". A string that doesn't
        // match, such as one with a one-digit zone, is returned unchanged.
        if (m.find() && m.groupCount() >= 4) {
            coordString = String.format(Locale.US, "%s %s %s %s", m.group(1), m.group(2), m.group(3), m.group(4));
        }
        return coordString;
    }
}
