/*
 * A stat view that shows guidance toward one destination: its name, distance, bearing and ETA, an
 * arrow rotated to the bearing, and stop and reverse buttons wired to the routing controller. The
 * RoutingListener callbacks rewrite the labels: start and destination change reset them, guidance
 * updates fill them, arrival marks them, and routingStopped clears them and unsubscribes this view
 * from the controller. Track guidance and map item events are ignored.
 */
package com.dalsatix.statViews;

import android.graphics.Matrix;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import app.util3.DateFormats;
import app.util3.UnitFormat;

@Keep
class PointToPointRoutingStatView extends RoutingStatView {

    private TextView distanceLabel;
    private TextView bearingLabel;
    private TextView etaLabel;
    private ImageView arrowImageView;

    public PointToPointRoutingStatView() {
        this(false);
    }

    public PointToPointRoutingStatView(boolean useNarrowLayout) {
        super(useNarrowLayout);

        view = LayoutInflater.from(MapApplication.instance.getActiveContext()).inflate(R.layout.statview_point_to_point_routing, null);
        // Asks for a fixed width of 200, which is twice the StatView default of 100.
        requestedWidth = 200;
        requestedFixedWidth = true;

        if (view != null) {
            distanceLabel = view.findViewById(R.id.distance_label);
            bearingLabel = view.findViewById(R.id.bearing_label);
            etaLabel = view.findViewById(R.id.eta_label);
            // nameLabel is the field shared with RoutingStatView, whose update() writes the
            // destination name into it.
            nameLabel = view.findViewById(R.id.name_label);

            // Handle the "Stop" button for the route being followed
            View b = view.findViewById(R.id.stop_button);
            ((ImageButton) b).setOnClickListener(new ButtonClickHandler(1));
            // Grab the arrow.
            arrowImageView = view.findViewById(R.id.arrow_image);
        }

        // Handle the reverse-route button.
        View b = view.findViewById(R.id.reverse_button);
        if(b != null) {
            ((ImageButton) b).setOnClickListener(new ButtonClickHandler(2));
        }
    }

    @Override
    public void destinationDidChange(Location fromLocation, String destinationName, boolean isFinalDestination) {
        nameLabel.setText(destinationName);
        distanceLabel.setText("");
        // The layout may not contain a bearing label, so every write to it is null-checked; the
        // other labels are written without checks.
        if (bearingLabel != null) bearingLabel.setText("");
        etaLabel.setText(R.string.no_eta);
    }

    @Override
    public void didUpdateGuidance(double averageSpeed, double destinationBearing, long timeToNextPoint) {
        // A negative first argument means no distance is known. The distance label is blanked, and
        // the bearing label is left as it was.
        if (averageSpeed < 0)
            distanceLabel.setText("");
        else {
            distanceLabel.setText(UnitFormat.formatDistance(averageSpeed,true, 1, false));
            if (bearingLabel != null) {
                // A negative bearing blanks the bearing label instead of formatting it.
                if (destinationBearing < 0)
                    bearingLabel.setText("");
                else
                    bearingLabel.setText(UnitFormat.formatBearing(destinationBearing));
            }
        }


        // A negative time means there is no ETA, so the label falls back to the no_eta string.
        if (timeToNextPoint >= 0) {
            etaLabel.setText(DateFormats.formatDuration(timeToNextPoint, false));
        } else {
            etaLabel.setText(R.string.no_eta);
        }

        // Rotate the arrow toward the destination.
        Matrix matrix = new Matrix();

        // The MATRIX scale type is needed for setImageMatrix to take effect; with any other scale
        // type, ImageView ignores the image matrix.
        arrowImageView.setScaleType(ImageView.ScaleType.MATRIX);   //required

        // Rotates by the bearing in degrees about the drawable's centre. For example, a 100×60
        // drawable pivots at (50, 30), and a bearing of 90 turns the arrow a quarter turn
        // clockwise.
        matrix.postRotate((float) destinationBearing,
                arrowImageView.getDrawable().getBounds().width() / 2,
                arrowImageView.getDrawable().getBounds().height() / 2);

        arrowImageView.setImageMatrix(matrix);
    }

    @Override
    public void didUpdateTrackGuidance(double averageSpeed, double destinationBearing, double timeToNextPoint, double distanceFromRoute, long arrivalTime) {
        // PointToPointRouting doesn't update guidance information along the track, so do nothing.
    }

    @Override
    public void mapItemDeleted(long mapItemId) {
        // Nothing to do.
    }

    @Override
    public void mapItemEditing(boolean start) {
        // Nothing to do.
    }

    @Override
    public void mapItemUpdated(Location location, long mapItemId) {
        // Nothing to do.
    }

    @Override
    public PointToPointRoutingStatView newInstance(boolean useNarrowLayout) {
        return new PointToPointRoutingStatView(useNarrowLayout);
    }

    @Override
    public void reachedDestination(Location fromLocation, String completedDestinationName, boolean isFinalDestination) {
        nameLabel.setText(completedDestinationName);
        distanceLabel.setText(R.string.arrived);
        if (bearingLabel != null) bearingLabel.setText("");
        etaLabel.setText("");
    }

    @Override
    public void routingStarted(Location startLocation, String destinationName, boolean isFinalDestination) {
        nameLabel.setText(destinationName);
        distanceLabel.setText("");
        if (bearingLabel != null) bearingLabel.setText("");
        etaLabel.setText(R.string.no_eta);
    }

    @Override
    public void routingStopped() {
        nameLabel.setText("");
        distanceLabel.setText("");
        etaLabel.setText("");
        if (bearingLabel != null) bearingLabel.setText("");
        // Removes this view from the controller's listener list, so it gets no more routing
        // callbacks until startListening is called again.
        stopListening();
    }
}
