/*
 * Shows GPS diagnostics in a dialog: text rows for recording state, provider status, coordinates
 * and time to first fix, plus satellite and in-fix counts and a bar chart of satellites.
 * onCreateView builds the chart and finds the text views. onResume registers as a location
 * listener and fills the text, and onPause unregisters. Each location update refreshes the text
 * and the chart series, then widens the chart's vertical range and redraws. rangeUpperBound is
 * shared between setup and widenRange and only ever grows.
 */
package com.dalsatix.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.androidplot.Plot;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.StepMode;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.gps.GnssStatusWrapper;
import com.dalsatix.gps.LocationListener;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.uiUtil.UIUtils;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.scopes.ActivityScoped;

import java.text.DecimalFormat;

import javax.inject.Inject;

import unnamed.BaseGpsDialogFragment;
import unnamed.SatelliteLabelFormat;
import unnamed.SatelliteSeries;

@AndroidEntryPoint
@ActivityScoped
public class GpsStatusFragment extends BaseGpsDialogFragment implements LocationListener {
    /**
     * Injected before onCreateView runs; onResume, onPause and refreshStatus all rely on
     * customGpsProvider being set.
     */
    @Inject public CustomGpsProvider customGpsProvider;

    @Inject public CoordinateUtil coordinateUtil;

    @Inject public TrackRecordingController trackRecordingController;

    @Inject public MapApplication app;

    @Inject public AnalyticsController analyticsController;

    public TextView listenerCountText;

    public TextView coordinatesText;

    public TextView gpsStatusText;

    public TextView satelliteCountText;

    public TextView fixCountText;

    public TextView timeToFixText;

    public TextView trackRecordingText;

    public TextView locationProviderText;

    public XYPlot satellitePlot;

    /**
     * Kept across view recreation: it is built only when null, so a new view reuses the same
     * series object.
     */
    public SatelliteSeries satelliteSeries;

    /**
     * Starts at 10 and is only ever raised by widenRange, never lowered, so the chart keeps its
     * largest scale seen.
     */
    public double rangeUpperBound = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title before inflation lets the layout fill the whole dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Integer rangeLowerBound = 0;
        View view = inflater.inflate(R.layout.gps_status, container, false);

        satellitePlot = (XYPlot) view.findViewById(R.id.plot);
        if (satellitePlot != null) {
            Context context = getContext();
            Context currentContext = null;
            // Falls back to the application's themed context when the fragment has no context, so
            // theme colors can still be read.
            if (context == null) {
                currentContext = app.getThemedContext();
            } else {
                currentContext = context;
            }
            int baseFillColor = UIUtils.getThemedColor(currentContext, R.attr.colorOnBackground);
            // Same color as the theme's foreground at alpha 153 of 255, about 60% opacity, for the
            // bar fill; outlines and labels use the full color.
            int fillColor = Color.argb(153, Color.red(baseFillColor), Color.green(baseFillColor), Color.blue(baseFillColor));

            int lineColor = baseFillColor;

            if (satelliteSeries == null) {
                SatelliteSeries newSeries = new SatelliteSeries();
                // maxValue starts at 0, below the initial bound of 10, so widenRange does nothing
                // until the data passes 10.
                newSeries.maxValue = 0;
                newSeries.gnssStatusWrapper = customGpsProvider.getGnssStatusWrapper();
                satelliteSeries = newSeries;
            }
            satelliteSeries.refresh();
            widenRange();

            BarFormatter f1 = new BarFormatter(fillColor, lineColor);

            satellitePlot.addSeries(satelliteSeries, f1);
            satellitePlot.setTitle(getString(R.string.satellites));

            // Vertical axis
            XYGraphWidget.LineLabelStyle style = satellitePlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.LEFT);
            style.getPaint().setColor(lineColor);
            // Pattern "##" prints whole numbers, so vertical labels show counts without decimals.
            style.setFormat(new DecimalFormat("##"));

            satellitePlot.setRangeBoundaries(rangeLowerBound, rangeUpperBound, BoundaryMode.FIXED);
            satellitePlot.setRangeStepMode(StepMode.INCREMENT_BY_VAL);
            // Ticks every 10 units; after widening to, say, 30 the axis shows 0, 10, 20, 30.
            satellitePlot.setRangeStepValue(10);

            // Horizontal axis
            XYGraphWidget.LineLabelStyle hStyle = satellitePlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM);
            hStyle.getPaint().setColor(lineColor);
            hStyle.setFormat(new SatelliteLabelFormat(this));

            satellitePlot.setDomainStepMode(StepMode.INCREMENT_BY_VAL);
            // One domain step per unit gives one label per bar, formatted by SatelliteLabelFormat.
            satellitePlot.setDomainStepValue(1);

            satellitePlot.getDomainTitle().getLabelPaint().setColor(lineColor);

            satellitePlot.setBorderStyle(Plot.BorderStyle.SQUARE, null, null);
            satellitePlot.setBorderPaint(new Paint());
            satellitePlot.getBorderPaint().setColor(lineColor);
            satellitePlot.getBorderPaint().setStrokeWidth(2);
            satellitePlot.getLegend().setVisible(false);

            BarRenderer renderer = satellitePlot.getRenderer(BarRenderer.class);
            if (renderer != null) {
                renderer.setBarOrientation(BarRenderer.BarOrientation.SIDE_BY_SIDE);
                // Variable bar width with a fixed gap of 5 between bars.
                renderer.setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_GAP, 5);
            }
        }

        coordinatesText = (TextView) view.findViewById(R.id.coordinates);
        locationProviderText = (TextView) view.findViewById(R.id.locationProvider);
        gpsStatusText = (TextView) view.findViewById(R.id.gpsStatus);
        trackRecordingText = (TextView) view.findViewById(R.id.trackRecording);
        timeToFixText = (TextView) view.findViewById(R.id.timeToFix);
        satelliteCountText = (TextView) view.findViewById(R.id.satelliteCount);
        fixCountText = (TextView) view.findViewById(R.id.fixCount);
        listenerCountText = (TextView) view.findViewById(R.id.listenerCount);
        // hidden listener count
        listenerCountText.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.listenerCountLabel)).setVisibility(View.GONE);

        getDialog().setCancelable(true);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so no updates reach the fragment while it is paused.
        customGpsProvider.removeLocationListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsController.trackScreen("GPS Status Fragment");
        customGpsProvider.addLocationListener(this);
        // Fills the text right away instead of waiting for the first location update.
        refreshStatus();
    }

    /**
     * Reads the current state from the injected controllers and writes every text view, so it
     * needs onCreateView to have run first.
     */
    public final void refreshStatus() {
        if (trackRecordingController.isRecording()) {
            trackRecordingText.setText(R.string.on);
        } else {
            trackRecordingText.setText(R.string.off);
        }

        gpsStatusText.setText(customGpsProvider.getStatusString());
        listenerCountText.setText(String.format("%d", customGpsProvider.getListenerCount()));
        locationProviderText.setText(customGpsProvider.getProvider());
        if (customGpsProvider.getLocation() == null) {
            coordinatesText.setText(R.string.unknown_location);
        } else {
            coordinatesText.setText(coordinateUtil.getDisplayString(customGpsProvider.getLocation()));
        }
        GnssStatusWrapper gnss = customGpsProvider.getGnssStatusWrapper();
        // With no satellite data both counts are shown as 0 and no fix time is shown.
        if (gnss.isEmpty()) {
            timeToFixText.setText(R.string.no_fix_yet);
            satelliteCountText.setText(Integer.toString(0));
            fixCountText.setText(Integer.toString(0));
        } else {
            if (customGpsProvider.getStatus() == CustomGpsProvider.STATUS_CONNECTED) {
                // The fix time is treated as milliseconds and cut to whole seconds: 12345 shows as
                // 12.
                timeToFixText.setText((gnss.getTimeToFirstFix()/1000) + " " + getString(R.string.seconds));
            } else {
                timeToFixText.setText(R.string.no_fix_yet);
            }
            int satelliteCount = 0;
            int fixCount = 0;
            // Counts every reported satellite and, separately, those used in the fix, so fixCount
            // never exceeds satelliteCount.
            for (GnssStatusWrapper.Satellite satellite : gnss.getSatellites()) {
                satelliteCount++;
                if (satellite.getUsedInFix()) {
                    fixCount++;
                }
            }
            satelliteCountText.setText(Integer.toString(satelliteCount));
            fixCountText.setText(Integer.toString(fixCount));
        }
        customGpsProvider.logGpsStatus();
    }

    /**
     * Called for each location update. It refreshes the text, then the chart data and its range,
     * then redraws the plot.
     */
    @Override
    public void setLocation(Location loc) {
        refreshStatus();
        satelliteSeries.refresh();
        widenRange();
        satellitePlot.redraw();
    }

    /**
     * Raises the bound only when the data is above it, to the next multiple of 10 above maxValue,
     * never below 10. For example, maxValue 23 gives ceil(24/10) times 10 = 30, and maxValue 30
     * with bound 20 gives ceil(31/10) times 10 = 40. A maxValue equal to the bound leaves it
     * unchanged.
     */
    private void widenRange() {
        if (satelliteSeries.maxValue > rangeUpperBound) {
            rangeUpperBound = Math.max((int)Math.ceil((satelliteSeries.maxValue + 1)/10.0F) * 10, 10);
            satellitePlot.setRangeBoundaries(0, rangeUpperBound, BoundaryMode.FIXED);
        }
    }
}
