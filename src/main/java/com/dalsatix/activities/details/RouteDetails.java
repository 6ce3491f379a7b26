/*
 * Details screen for a route: it leaves out the statistics section, builds a route-specific list
 * of actions, and shows a subtitle of the creation date followed by the route profile in bold. The
 * actions depend on whether the screen is a dialog and whether a car session is connected.
 */
package com.dalsatix.activities.details;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.locations.Track;

import app.details.RouteDetailsBase;
import app.details.RouteDrivingDirectionsItem;
import app.details.RouteEditItem;
import app.details.RouteMenuItem;

import com.dalsatix.activities.details.actions.CloudShareAction;
import com.dalsatix.activities.details.actions.DownloadTrackMapAction;
import com.dalsatix.activities.details.actions.LookupElevationsAction;
import com.dalsatix.activities.details.actions.RouteExportAction;


import app.util3.DateFormats;
import app.util3.LogSetup;

import java.util.ArrayList;

import unnamed.StringHelpers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RouteDetails extends RouteDetailsBase {
    public static final Logger logger;

    static {
        boolean logEnabled = LogSetup.initialized;
        logger = LoggerFactory.getLogger(RouteDetails.class);
    }

    public RouteDetails() {
        // Routes leave out the statistics section.
        showStatistics = false;
    }

    @Override
    public final ArrayList getActionItems() {
        // 1 is only the initial capacity; the list grows as items are added.
        ArrayList mOptionList = new ArrayList(1);

        mOptionList.add(new RouteMenuItem(this, 0));

        addOptionalItem(mOptionList);

        // Menu index 1 is offered only on the embedded screen, not in the dialog.
        if (!isDialog)
            mOptionList.add(new RouteMenuItem(this, 1));

        mOptionList.add(new RouteEditItem(this));
        mOptionList.add(new RouteMenuItem(this, 2));
        // Menu item 3 is added only while a car session is connected and the route has driving
        // directions.
        if (MapApplication.instance.carSession != null && locationsProviderUtils.getDirectionsForTrack((Track) mapItem) != null)
            mOptionList.add(new RouteMenuItem(this, 3));
        Track route = (Track) mapItem;
        // The share action appears only in the dialog, and a null item skips it.
        if (route != null && isDialog) {
            mOptionList.add(new CloudShareAction(route, this.getActivity()));
        }
        mOptionList.add(new RouteExportAction(this.requireActivity()));
        mOptionList.add(new LookupElevationsAction(R.string.lookup_elevations, (Track) mapItem));
        mOptionList.add(new RouteDrivingDirectionsItem(this));
        mOptionList.add(new DownloadTrackMapAction(R.string.map_along_route));
        return mOptionList;
    }

    @Override
    public final CharSequence subtitleString() {
        // The date comes from dateCreated, the track's creation time.
        String date = DateFormats.formatDateTime(dateCreated());
        String routeProfileString;
        // Route profile ordinals: 2 hiking, 3 biking, 4 driving.
        switch (((Track) mapItem).getRoutingMode().ordinal()) {
            case 2:
                routeProfileString = getString(R.string.hiking_route);
                break;
            case 3:
                routeProfileString = getString(R.string.biking_route);
                break;
            case 4:
                routeProfileString = getString(R.string.driving_route);
                break;
            default:
                routeProfileString = null;
        }

        // Any other routing mode, such as ordinals 0, 1 or above 4, gets the plain date with no
        // styling.
        if (routeProfileString == null) {
            return date;
        }
        // Three spaces separate date and profile, so the text reads as the date, three spaces,
        // then the profile label.
        SpannableString subtitle = new SpannableString(StringHelpers.concatThreeStrings(date, "   ", routeProfileString));
        // indexOf finds the first occurrence of the label, which is the appended one unless the
        // date text itself contains it.
        int profileStart = subtitle.toString().indexOf(routeProfileString);
        // Bold runs from the label to the end of the text; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge unbolded.
        subtitle.setSpan(new StyleSpan(Typeface.BOLD),
                profileStart,
                subtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return subtitle;
    }
}
