/*
 * A deprecated recording stat whose whole inflated view is a single tap target, handled by a
 * RecordButtonOnClickListener. Timer ticks, track updates and clear() all lead to update(), which
 * asks that listener to update the recording status.
 */
package com.dalsatix.statViews;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.locations.Track;
import app.sections.ViewUtils;

/**
 * Deprecated stat whose whole view is one tap target. Recording state comes from
 * RecordButtonOnClickListener.
 */
@Keep
public class RecordingControlStat extends ButtonStatView {
    MapApplication app;

    private final RecordButtonOnClickListener recordButtonOnClickListener;

    public RecordingControlStat() {
        this(false);
    }

    public RecordingControlStat(boolean useNarrowLayout) {
        super(useNarrowLayout);
        injectMe();

        view =
                ViewUtils.inflateLayout(R.layout.statview_recording_control_narrow);
        recordButtonOnClickListener = new RecordButtonOnClickListener(new RecordingButtonListener(this));
        view.setOnClickListener(recordButtonOnClickListener);
    }

    private void injectMe() {
        app = MapApplication.getInstance();
    }

    @Override
    public void clear() {
        super.clear();
        update();
    }

    @Override
    public boolean isDeprecated() {
        return true;
    }

    @Override
    public String name() {
        return getString(R.string.recording_stat_name);
    }

    @Override
    public RecordingControlStat newInstance(boolean useNarrowLayout) {
        return new RecordingControlStat(useNarrowLayout);
    }

    @Override
    public boolean requiresTimerUpdates() {
        // Returning true makes StatUpdateCollector refresh this stat on each timer emission.
        return true;
    }

    @Override
    public void update() {
        // The field is final, so once the constructor has set it, this check always passes.
        if (recordButtonOnClickListener != null) recordButtonOnClickListener.updateRecordingStatus();
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        update();
    }
}
