/*
 * Stat view for routing to a single point. It shows the destination name, remaining distance,
 * bearing and ETA, an arrow turned to the bearing, and a stop button. Each routing callback
 * rewrites these labels: starting and changing the destination blank the figures, guidance updates
 * fill them in, arrival shows an arrived message, and stopping clears everything. Track guidance
 * and map item callbacks leave the view unchanged.
 */
package com.dalsatix.statViews;

import android.graphics.Matrix;
import android.location.Location;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import app.util3.DateFormats;
import app.util3.UnitFormat;

@Keep
class PointRoutingStatView extends RoutingStatView {
    private TextView distanceLabel;
    private TextView bearingLabel;
    private TextView etaLabel;
    private ImageView arrowImageView;

    public PointRoutingStatView(boolean useNarrowLayout) {
        super(useNarrowLayout);
        // The narrow layout also sets requestedWidth to 100; nameLabel is an inherited field, and
        // it is looked up here along with this class's own views.
        if (useNarrowLayout) {
            view = LayoutInflater.from(MapApplication.instance.getActiveContext()).inflate(R.layout.statview_point_routing_narrow, null);
            requestedWidth = 100;
        } else {
            view = LayoutInflater.from(MapApplication.instance.getActiveContext()).inflate(R.layout.statview_point_routing, null);
        }
        if (view != null) {
            distanceLabel = (TextView) view.findViewById(R.id.distance_label);
            bearingLabel = (TextView) view.findViewById(R.id.bearing_label);
            etaLabel = (TextView) view.findViewById(R.id.eta_label);
            nameLabel = (TextView) view.findViewById(R.id.name_label);
            ImageButton stopButton = (ImageButton) view.findViewById(R.id.stop_button);
            // The stop button gets a ButtonClickHandler built with 0; every view except
            // bearing_label is used without a null check, so both layouts need to contain those
            // views.
            stopButton.setOnClickListener(new ButtonClickHandler(0));
            arrowImageView = (ImageView) view.findViewById(R.id.arrow_image);
        }
    }

    @Override
    public void destinationDidChange(Location location, String name, boolean isInProgress) {
        nameLabel.setText(name);
        distanceLabel.setText("");
        if (bearingLabel != null) {
            bearingLabel.setText("");
        }
        etaLabel.setText(R.string.no_eta);
    }

    @Override
    public void didUpdateGuidance(double distanceRemaining, double bearingRemaining, long etaMillis) {
        // A negative distance blanks the distance and leaves the bearing label as it was, because
        // the bearing is written only together with a valid distance.
        if (distanceRemaining < 0) {
            distanceLabel.setText("");
        } else {
            distanceLabel.setText(UnitFormat.formatDistance(distanceRemaining, true, 1, false));
            if (bearingLabel != null) {
                if (bearingRemaining < 0) {
                    bearingLabel.setText("");
                } else {
                    bearingLabel.setText(UnitFormat.formatBearing(bearingRemaining));
                }
            }
        }

        // A negative ETA shows the no_eta string; otherwise the milliseconds are formatted as a
        // duration.
        if (etaMillis < 0) {
            etaLabel.setText(R.string.no_eta);
        } else {
            etaLabel.setText(DateFormats.formatDuration(etaMillis, false));
        }
        Matrix matrix = new Matrix();
        // The image matrix only takes effect with ScaleType.MATRIX, so that is set first; the
        // rotation pivots on the drawable's centre, so a 48 by 48 drawable with bearing 90 turns a
        // quarter turn clockwise about (24, 24).
        arrowImageView.setScaleType(ImageView.ScaleType.MATRIX);
        matrix.postRotate(
                (float) bearingRemaining,
                arrowImageView.getDrawable().getBounds().width() / 2,
                arrowImageView.getDrawable().getBounds().height() / 2
        );
        arrowImageView.setImageMatrix(matrix);
    }

    @Override
    public void didUpdateTrackGuidance(double distanceRemaining, double simpleDistanceRemaining, double bearingRemaining, double trackBearingRemaining, long etaMillis) {

    }

    @Override
    public PointRoutingStatView newInstance(boolean useNarrowLayout) {
        return new PointRoutingStatView(useNarrowLayout);
    }

    @Override
    public void reachedDestination(Location location, String name, boolean isEndOfTrackRoute) {
        nameLabel.setText(name);
        // On arrival the distance label carries the arrived text, and the ETA is blanked rather
        // than set to no_eta.
        distanceLabel.setText(R.string.arrived);
        if (bearingLabel != null) {
            bearingLabel.setText("");
        }
        etaLabel.setText("");
    }

    @Override
    public void routingStarted(Location location, String name, boolean isInProgress) {
        nameLabel.setText(name);
        distanceLabel.setText("");
        if (bearingLabel != null) {
            bearingLabel.setText("");
        }
        etaLabel.setText(R.string.no_eta);
    }

    @Override
    public void routingStopped() {
        nameLabel.setText("");
        distanceLabel.setText("");
        etaLabel.setText("");
        if (bearingLabel != null) {
            bearingLabel.setText("");
        }
        stopListening();
    }

    @Override
    public void mapItemEditing(boolean isEditing) {

    }

    @Override
    public void mapItemDeleted(long id) {

    }

    @Override
    public void mapItemUpdated(Location location, long id) {

    }
}
