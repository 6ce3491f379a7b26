package com.dalsatix.statViews.graphStats;

import android.location.Location;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.locations.Track;
import app.ui2.StatFormatter;
import app.util3.LogSetup;
import app.sections.ViewUtils;

import com.androidplot.ui.Anchor;
import com.androidplot.ui.HorizontalPositioning;
import com.androidplot.ui.VerticalPositioning;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.StepMode;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYSeriesFormatter;
import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.GraphStatView;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Keep
public class TrackGraphStat extends GraphStatView {

    private static final Logger LOG;

    static final int X_AXIS_TIME = 0;
    static final int X_AXIS_DISTANCE = 1;
    
    static final int Y_AXIS_SPEED = 0;
    static final int Y_AXIS_ELEVATION = 1;

    /**
     * The defaults plot elevation over distance. Subclasses override them in their constructors.
     */
    int xAxis = X_AXIS_DISTANCE;
    int yAxis = Y_AXIS_ELEVATION;
    
    private final TrackSeries series = new TrackSeries(this);
    private XYSeriesFormatter formatter;

    static {
        // loads LogSetup before the logger is created
        boolean initialized = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(TrackGraphStat.class);
    }

    public TrackGraphStat() {
        this(false);
    }

    public TrackGraphStat(boolean horizontal) {
        super(horizontal);
    }

    /**
     * Static accessors that let TrackGraphStatUpdater reach the private series, logger and redraw.
     */
    public static TrackSeries getSeries(TrackGraphStat stat) {
        return stat.series;
    }

    public static void requestRedraw(TrackGraphStat stat) {
        stat.redrawOnUiThread();
    }

    public static Logger getLogger() {
        return LOG;
    }

    @Override
    public String getTitleString() {
        String title = "";
        
        // The unit in the title follows the metric setting: m or ft for elevation, km/h or mph for
        // speed.
        if(yAxis == Y_AXIS_ELEVATION) {
            title = getString(R.string.elevation_profile)+" ("+(MapApplication.instance.getTaskManager().isMetricUnits() ? getString(R.string.unit_meter_abbreviation) : getString(R.string.unit_feet_abbreviation))+")";
        } else {
            title = getString(R.string.speed_profile)+" ("+(MapApplication.instance.getTaskManager().isMetricUnits() ? getString(R.string.kilometer_per_hour) : getString(R.string.mile_per_hour))+")";
        }
        return title;
    }


    @Override
    public TrackGraphStat newInstance(boolean horizontal) {
        return new TrackGraphStat(horizontal);
    }

    @Override
    public void setGraphData() {
        // The null check adds the series to the plot only once, however often this is called.
        if (formatter == null) {
            int primaryColor = ViewUtils.getThemeColor(R.attr.colorPrimary);
            formatter = new LineAndPointFormatter(primaryColor, null, null, null);
            // increase the width of the line series
            ((LineAndPointFormatter) formatter).getLinePaint().setStrokeWidth(2);
            // add data series to the xy plot
            plot.addSeries(series, formatter);
        }
    }

    @Override
    public void styleGraph() {
        super.styleGraph();
        
        int onBackground = ViewUtils.getThemeColor(R.attr.colorOnBackground);
        // Splits each axis into 4 steps, whatever the data range.
        plot.setDomainStep(StepMode.SUBDIVIDE, 4);
        plot.setRangeStep(StepMode.SUBDIVIDE, 4);
        plot.getGraph().setMarginLeft(ViewUtils.dpToPx(30));
        plot.getGraph().setMarginRight(ViewUtils.dpToPx(15));
        XYGraphWidget.LineLabelStyle ls = plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM);
        
        if(xAxis == X_AXIS_TIME) {
            plot.getDomainTitle().setText(getString(R.string.time_label));
        } else {
            plot.getDomainTitle().setText((MapApplication.instance.getTaskManager().isMetricUnits() ? getString(R.string.unit_kilometers) : getString(R.string.unit_miles)));
        }
        plot.getDomainTitle().getLabelPaint().setColor(onBackground);
        plot.getDomainTitle().position(0, HorizontalPositioning.RELATIVE_TO_CENTER, 1, VerticalPositioning.ABSOLUTE_FROM_BOTTOM, Anchor.BOTTOM_MIDDLE);
        ls.getPaint().setColor(onBackground);
        // The time axis uses duration labels and the distance axis uses StatFormatter.
        ls.setFormat((xAxis == X_AXIS_TIME ? new GraphLabelFormat(1) : new StatFormatter(this, 1)));
        
        ls = plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.LEFT);
        ls.getPaint().setColor(onBackground);
        
        // Elevation labels are whole numbers with no fraction. Speed labels use the speed
        // formatter.
        ls.setFormat((yAxis == Y_AXIS_ELEVATION ? new DecimalFormat("#####") : new GraphLabelFormat(0)));
    }

    @Override
    public void trackPointAdded(Location point, Track track) {
        // Points for tracks other than the one loaded into the series are ignored. The series takes
        // its track id on the background thread, so the id is compared there, after a reload posted
        // before this point (a point that came before the reload had run was dropped).
        long trackId = track.getId();
        MapApplication.instance.runInBackgroundUi(() -> {
            if (trackId == series.trackId) {
                new TrackGraphStatUpdater(this, point, TrackGraphStatUpdater.R_UPDATE_ONE_POINT).run();
            }
        });
    }

    /**
     * The updater runs off the main thread, so redraw is posted back to the main thread.
     */
    private void redrawOnUiThread() {
        MapApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                redraw();
            }
        });
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        // A full reload is skipped only when the track is the live recording, the series already
        // has points for it, and its ids match. New points then arrive through trackPointAdded.
        // Any other case reloads. The series is checked on the background thread that writes it, after
        // the points posted before, so live points not added yet are not replaced by the stored ones.
        long recordingTrackId = MapApplication.instance.getSessionStore().getRecordingTrackId();
        MapApplication.instance.runInBackgroundUi(() -> {
            if(track.getId() != recordingTrackId || series.xValues.size() <= 0 || track.getId() != series.trackId) {
                new TrackGraphStatUpdater(this, track, TrackGraphStatUpdater.R_UPDATE_WHOLE_TRACK).run();
            }
        });
        super.updateFromTrack(track);
    }

}
