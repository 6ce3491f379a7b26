package com.dalsatix.activities.details;

import com.mapbox.geojson.Point;
import com.dalsatix.android.gaiagps.pro.R;

import data.Track;

import app.details.AreaEditItem;
import detail.AreaMenuItem;

import app.details.actions.TrackDownloadAction;
import app.details.actions.TrackExportDialog;

import java.util.ArrayList;

public class AreaDetails extends TrackDetails {

    public static final int NO_OPTIONS = 0;

    @Override
    public final ArrayList buildOptionList() {
        // The capacity is only a starting size. The list grows past it as items are added.
        ArrayList mOptionList = new ArrayList(NO_OPTIONS + 1);
        mOptionList.add(new AreaMenuItem(this, 0));
        addOptionalItem(mOptionList);
        if (!sharedItem) {
           // Item 1 is offered only for items that are not shared.
           mOptionList.add(new AreaMenuItem(this, 1));
        }
        mOptionList.add(new AreaEditItem(this));
        mOptionList.add(new TrackExportDialog(requireActivity()));
        mOptionList.add(new TrackDownloadAction(R.string.map_along_area));
        return mOptionList;
    }

    @Override
    public final Point getCenterPoint() {
        // Areas center on their center point, while tracks use the start point.
        return ((Track) item).getCenterPoint();
    }
}
