/*
 * Supplies the UTM entry form and the display text for a point. getForm inflates the layout and
 * keeps the zone, latitude band, easting and northing fields, which startWatchingText,
 * stopWatchingText and updateForm use, so getForm must run first. One UtmTextWatcher is shared by
 * all four fields, and updateForm fills them from the injected converter with updatingForm raised.
 * getDisplayString does not use the converter; it projects the point itself with proj4j, using the
 * datum chosen in settings.
 */
package com.dalsatix.coordinates;

import android.view.ViewGroup;
import android.widget.EditText;

import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.LogUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.osgeo.proj4j.BasicCoordinateTransform;
import org.osgeo.proj4j.CRSFactory;
import org.osgeo.proj4j.CoordinateReferenceSystem;
import org.osgeo.proj4j.ProjCoordinate;
import org.slf4j.Logger;

import unnamed.MgrsConverter;

@Singleton
public class UTM implements CoordinateFormatter {
    public static final Logger LOG = LogUtil.getLogger(UTM.class);

    @Inject
    public MapApplication app;

    @Inject
    public MgrsConverter utmMgrsCoordinateConverter;

    @Inject
    public CoordinateUtil coordinateUtil;

    @Inject public UTM() {}

    public EditText zoneField, latitudeBandField, eastingField,  northingField;
    public UtmTextWatcher textWatcher = null;
    public boolean updatingForm;

    public CoordinateEntryObserver observer;

    @Override
    public int displayName() {
        return R.string.utm;
    }

    @Override
    public boolean handlesProjection() {
        return false;
    }

    @Override
    public ViewGroup getForm() {
        ViewGroup root = (ViewGroup) app.getMainActivity().getLayoutInflater()
            .inflate(R.layout.coordinate_utm, null);
        zoneField = root.findViewById(R.id.zone_field);
        latitudeBandField = root.findViewById(R.id.latitude_band_field);
        eastingField = root.findViewById(R.id.easting_field);
        northingField = root.findViewById(R.id.northing_field);

        return root;
    }

    @Override
    public void setObserver(CoordinateEntryObserver observer) {
        this.observer = observer;
    }

    @Override
    public void startWatchingText() {
        int errorColor = UIUtils.getThemedColor(R.attr.colorError);

        // One watcher instance is registered on all four fields, so an edit to any of them runs
        // the same handler, and stopWatchingText must remove it from each.
        textWatcher = new UtmTextWatcher(this, errorColor);
        northingField.addTextChangedListener(textWatcher);
        eastingField.addTextChangedListener(textWatcher);
        zoneField.addTextChangedListener(textWatcher);
        latitudeBandField.addTextChangedListener(textWatcher);
    }

    @Override
    public void stopWatchingText() {
        if (textWatcher != null) {
            northingField.removeTextChangedListener(textWatcher);
            eastingField.removeTextChangedListener(textWatcher);
            zoneField.removeTextChangedListener(textWatcher);
            latitudeBandField.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    @Override
    public void updateForm(Point point) {
        updatingForm = true;

        // The converter takes {latitude, longitude}, and its result is split on spaces and read in
        // order as zone, band, easting and northing. A result with fewer than four parts makes the
        // indexing throw.
        String[] utmCoordinates = utmMgrsCoordinateConverter.coordinateConverter.convertGeodeticToUtm(new double[]{point.latitude(), point.longitude()}).split(" ");

        zoneField.setText(utmCoordinates[0]);
        latitudeBandField.setText(utmCoordinates[1]);
        eastingField.setText(utmCoordinates[2]);
        northingField.setText(utmCoordinates[3]);

        updatingForm = false;
    }

    @Override
    public String getDisplayString(Point latLon) {
        ProjCoordinate wgspoint = new ProjCoordinate();
        // proj4j puts longitude in x and latitude in y.
        wgspoint.x = latLon.longitude();
        wgspoint.y = latLon.latitude();
        ProjCoordinate utmpoint = new ProjCoordinate();

        // Compute UTM zone (6 degrees wide, numbered from 1 at 180W)
        int zoneNumber = (int) ((latLon.longitude() + 186.0) / 6.0);

        boolean isSouthern = (latLon.latitude() < 0) ? true : false;

        // loadCRS is called on every display request, before the datum setting and the CRS fields
        // are read.
        coordinateUtil.loadCRS();
        String datumName = coordinateUtil.settingsController.getString(
                coordinateUtil.settingsKeys.KEY_DATUM(),
                "wgs84").toUpperCase();

        //Setup correct datum for UTM calculation
        String datumCode = "WGS84";
        CoordinateReferenceSystem sourceCRS;
        // The setting is uppercased, so only "wgs84" in any case selects wgs84Crs. Any other
        // value, such as "nad27", selects nad27Crs with the clrk66 ellipsoid.
        if (datumName.equals("WGS84")) {
            sourceCRS = coordinateUtil.wgs84Crs;
        } else {
            sourceCRS = coordinateUtil.nad27Crs;
            datumCode = "clrk66";
        }
        String southSuffix = isSouthern ? " +south" : "";

        // For latitude -33.9, longitude 18.4 on WGS84 this gives "+proj=utm +zone=34 +ellps=WGS84
        // +datum=WGS84  +south". A new CRS and a new transform are built on every call.
        String utmDef = String.format("+proj=utm +zone=%d +ellps=%s +datum=%s %s", zoneNumber, datumCode, datumName, southSuffix);
        CRSFactory crsFactory = new CRSFactory();
        CoordinateReferenceSystem utmCRS = crsFactory.createFromParameters("utm", utmDef);
        BasicCoordinateTransform coordinateTransform = new BasicCoordinateTransform(sourceCRS, utmCRS);
        coordinateTransform.transform(wgspoint, utmpoint);

        double easting = utmpoint.x;
        double northing = utmpoint.y;

        String utmZone = "";
        // Each band letter spans 8° from C at -80 up to W, and X spans 72 to 84. The checks run
        // north to south, so a boundary latitude takes the northern letter: 72 gives X and 0 gives
        // N. Latitudes outside -80 to 84 leave the band empty.
        if (latLon.latitude() <= 84 && latLon.latitude() >= 72)
            utmZone = "X";
        else if (latLon.latitude() <= 72 && latLon.latitude() >= 64)
            utmZone = "W";
        else if (latLon.latitude() <= 64 && latLon.latitude() >= 56)
            utmZone = "V";
        else if (latLon.latitude() <= 56 && latLon.latitude() >= 48)
            utmZone = "U";
        else if (latLon.latitude() <= 48 && latLon.latitude() >= 40)
            utmZone = "T";
        else if (latLon.latitude() <= 40 && latLon.latitude() >= 32)
            utmZone = "S";
        else if (latLon.latitude() <= 32 && latLon.latitude() >= 24)
            utmZone = "R";
        else if (latLon.latitude() <= 24 && latLon.latitude() >= 16)
            utmZone = "Q";
        else if (latLon.latitude() <= 16 && latLon.latitude() >= 8)
            utmZone = "P";
        else if (latLon.latitude() <= 8 && latLon.latitude() >= 0)
            utmZone = "N";
        else if (latLon.latitude() <= 0 && latLon.latitude() >= -8)
            utmZone = "M";
        else if (latLon.latitude() <= -8 && latLon.latitude() >= -16)
            utmZone = "L";
        else if (latLon.latitude() <= -16 && latLon.latitude() >= -24)
            utmZone = "K";
        else if (latLon.latitude() <= -24 && latLon.latitude() >= -32)
            utmZone = "J";
        else if (latLon.latitude() <= -32 && latLon.latitude() >= -40)
            utmZone = "H";
        else if (latLon.latitude() <= -40 && latLon.latitude() >= -48)
            utmZone = "G";
        else if (latLon.latitude() <= -48 && latLon.latitude() >= -56)
            utmZone = "F";
        else if (latLon.latitude() <= -56 && latLon.latitude() >= -64)
            utmZone = "E";
        else if (latLon.latitude() <= -64 && latLon.latitude() >= -72)
            utmZone = "D";
        else if (latLon.latitude() <= -72 && latLon.latitude() >= -80)
            utmZone = "C";

        // Easting and northing are rounded to whole units. For example, -33.9, 18.4 yields "34H"
        // followed by the two numbers.
        return String.format("%d%s %s %s", zoneNumber, utmZone, String.format("%d", Math.round(easting)), String.format("%d", Math.round(northing)));
    }
}
