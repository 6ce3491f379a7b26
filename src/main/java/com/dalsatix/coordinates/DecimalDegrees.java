/*
 * Lets the user enter and view a position as decimal latitude and longitude. getForm must run
 * before updateForm: it inflates the two fields and attaches one shared watcher. On every edit the
 * watcher parses both fields and hands a MapPos, with longitude as x and latitude as y, to the
 * observer given by setObserver. updateForm writes a position back into the fields while
 * programmaticMove is set, so those writes are not reported as user input.
 */
package com.dalsatix.coordinates;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nutiteq.components.MapPos;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

import java.util.Locale;

class DecimalDegrees implements CoordinateFormatter{
    private static final Logger log = LogUtil.getLogger(DecimalDegrees.class);
    private EditText latitudeField;
    private EditText longitudeField;
    private CoordinateEntryObserver mCoordinateEntryObserver;
    private TextWatcher mTextWatcher;
    /**
     * setText fires the watcher at once, so this flag is how updateForm's own writes are told
     * apart from typing.
     */
    private boolean programmaticMove = false;

    @Override public int displayName() { return R.string.decimal_degrees; }

    @Override
    public String getDisplayString(MapPos coordinate) {
        // Uses the default locale with five decimals, latitude first: x -122.4194, y 37.7749 gives
        // 37.77490, -122.41940 under a dot-decimal locale.
        return String.format("%.5f, %.5f", coordinate.y, coordinate.x);
    }

    @Override public ViewGroup getForm(){
        ViewGroup form = (ViewGroup)MapApplication.getInstance()
                .getMainActivity().getLayoutInflater()
                .inflate(R.layout.coordinate_decimal_degrees,null);

        latitudeField = (EditText)form.findViewById(R.id.latitude_field);
        longitudeField = (EditText)form.findViewById(R.id.longitude_field);
        mTextWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void afterTextChanged(Editable editable) {
                try{
                    // Only a focused field counts as user input; if either field does not parse,
                    // such as an empty field or a lone minus sign, NumberFormatException lands in
                    // the catch and no update is sent.
                    if(!programmaticMove &&
                            (latitudeField.isFocused() || longitudeField.isFocused())
                            && latitudeField.getText() != null && longitudeField.getText() != null){
                        String latitudeString = latitudeField.getText().toString();
                        String longitudeString = longitudeField.getText().toString();
                        double latitude = Double.parseDouble(latitudeString);
                        double longitude = Double.parseDouble(longitudeString);
                        mCoordinateEntryObserver.coordinateUpdated(new MapPos(longitude,latitude));
                    }
                }catch (Exception ex){
                    log.error("Error parsing coordinate");
                }
            }
        };
        latitudeField.addTextChangedListener(mTextWatcher);
        longitudeField.addTextChangedListener(mTextWatcher);
        return form;
    };

    @Override public void updateForm(MapPos pos) {
        programmaticMove = true;
        // Locale.US keeps a dot as decimal separator so Double.parseDouble can read the text back;
        // 45.5 becomes 45.500000.
        latitudeField.setText(String.format(Locale.US,"%.6f",pos.y));
        longitudeField.setText(String.format(Locale.US,"%.6f",pos.x));
        programmaticMove = false;
    }

    @Override public void setObserver(CoordinateEntryObserver observer) {
        mCoordinateEntryObserver = observer;
    }

    @Override
    public boolean handlesProjection() {
        return false;
    }
}
