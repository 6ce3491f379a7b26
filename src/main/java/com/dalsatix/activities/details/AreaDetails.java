/*
 * Details screen for an area: it reuses the track details screen but builds its own list of
 * actions and centers on the area's center point instead of the track's start.
 */
package com.dalsatix.activities.details;

import com.mapbox.geojson.Point;
import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.locations.Track;

import app.details.AreaEditItem;
import app.details.TrackMenuItem;
import unnamed.AreaStatisticsAction;

import com.dalsatix.activities.details.actions.DownloadTrackMapAction;
import com.dalsatix.activities.details.actions.TrackExportAction;

import java.util.ArrayList;

public class AreaDetails extends TrackDetails {

    public static final int NO_OPTIONS = 0;

    @Override
    public final ArrayList getActionItems() {
        // NO_OPTIONS + 1 is only the initial capacity, 1; the list grows as the items below are
        // added.
        ArrayList mOptionList = new ArrayList(NO_OPTIONS + 1);
        mOptionList.add(new AreaStatisticsAction(this));
        // Adds the details option right after the statistics action, and only when the track may
        // be written.
        addOptionalItem(mOptionList);
        if (!isDialog) {
           // Item 1 is offered only on the embedded screen, not in the dialog.
           mOptionList.add(new TrackMenuItem(this, 1));
        }
        mOptionList.add(new AreaEditItem(this));
        mOptionList.add(new TrackExportAction(requireActivity()));
        mOptionList.add(new DownloadTrackMapAction(R.string.map_along_area));
        return mOptionList;
    }

    @Override
    public final Point centerPoint() {
        // Areas center on their computed center; the track screen uses the start point.
        return ((Track) mapItem).getCenter();
    }
}
