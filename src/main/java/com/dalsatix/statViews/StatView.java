/*
 * The base class for every stat tile. It holds the inflated view, the requested width and the
 * narrow-layout flag, and defines the hooks callers use to refresh the tile. Every default does
 * nothing or returns false, except isTrackStat, which returns true; a subclass opts in to timer
 * updates, location refresh or a title by overriding the matching hook.
 */
package com.dalsatix.statViews;

import android.location.Location;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.MapApplication;

import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackRecordingController;
import app.util3.LogSetup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Keep
public abstract class StatView {
    private static final Logger LOG;

    /**
     * The default requested width. PointToPointRoutingStatView raises it to 200 and marks it as
     * fixed.
     */
    int requestedWidth = 100;
    boolean requestedFixedWidth = false;
    protected View view;
    protected boolean useNarrowLayout;

    static {
        boolean initialized = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(StatView.class);
    }

    public StatView() {
        this(false);
    }

    public StatView(boolean useNarrowLayout) {
        this.useNarrowLayout = useNarrowLayout;
    }

    private String titleString() {
        String rst = "";
        // A value of -1 means there is no title resource; in that case name() returns an empty
        // string and a warning is logged.
        int resId = title();
        if (resId != -1)
            rst = getString(resId);
        else
            LOG.warn("resId undefined for stat title");
        return rst;
    }

    public void clear() {

    }

    public void destroy() {
        // Drops the view reference, so getView() returns null afterwards.
        view = null;
    }

    public int getRequestedWidth() {
        return requestedWidth;
    }


    public String getString(int id) {
        return MapApplication.instance.getString(id);
    }

    public View getView() {
        return view;
    }

    public boolean isDeprecated() {
        return false;
    }

    public boolean isTrackRecording(Track track) {
        TrackRecordingController locationService = MapApplication.instance.getSessionStore();
        // True only when recording is active, not paused, and the recording track id equals this
        // track's id.
        return locationService.isRecording() && !locationService.isPaused() && locationService.getRecordingTrackId() == track.getId();
    }

    public boolean isTrackStat() {
        return true;
    }

    public String name() {
        return titleString();
    }

    public abstract StatView newInstance(boolean useNarrowLayout);

    public boolean requiresTimerUpdates() {
        return false;
    }

    public int title() {
        return -1;
    }

    public void trackPointAdded(Location pt, Track track) {

    }

    public void update() {

    }

    public void updateFromTrack(@NonNull Track track) {

    }

    public boolean updateOnLocationChange() {
        return false;
    }
}
