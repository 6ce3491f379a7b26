/*
 * Shows the current location as a coordinate string built by the app's coordinate utility, or the
 * unknown text when no location is stored. Unlike the other label stats, it inflates its own
 * coordinates layout (narrow or wide) into view and writes its text into that layout's value label
 * itself. It refreshes on location changes rather than from a track.
 */
package com.dalsatix.statViews.labelStats;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

@Keep
public class CoordinateStat extends LabelStatView {

    protected String valueString;

    private TextView valueLabel;

    public CoordinateStat() {
        this(false);
    }

    public CoordinateStat(boolean isNarrow) {
        super(isNarrow);
        // The narrow flag picks one of two layouts. Both must contain R.id.value_label, because
        // the label is looked up by that id after inflation.
        if (isNarrow) {
            this.view = LayoutInflater.from(MapApplication.instance.getActiveContext()).inflate(R.layout.statview_coordinates_narrow, null);
        } else {
            this.view = LayoutInflater.from(MapApplication.instance.getActiveContext()).inflate(R.layout.statview_coordinates, null);
        }
        View view = this.view;
        if (view != null) {
            valueLabel = view.findViewById(R.id.value_label);
        }
    }

    @Override
    public void clear() {
        super.clear();
        valueString = null;
        // Clears both the stored string and the visible text, after the base class has cleared its
        // own state.
        valueLabel.setText("");
    }

    @Override
    public boolean isTrackStat() {
        return false;
    }

    @Override
    public String name() {
        return getString(R.string.coordinates_stat_name);
    }

    @Override
    public CoordinateStat newInstance(boolean isNarrow) {
        return new CoordinateStat(isNarrow);
    }

    @Override
    public int title() {
        // Returns -1 in place of a title string resource; name() supplies the coordinates stat
        // name instead.
        return -1;
    }

    @Override
    public void update() {
        Location lastLocation = MapApplication.instance.getDatabase().getLocation();
        if (lastLocation != null) {
            valueString = MapApplication.instance.getCoordinateUtil().getDisplayString(lastLocation);
        } else {
            valueString = getString(R.string.unknown);
        }
        // The label is set before the base update runs, so the visible text already matches
        // valueString at that point.
        valueLabel.setText(valueString);
        super.update();
    }

    @Override
    public boolean updateOnLocationChange() {
        return true;
    }
}
