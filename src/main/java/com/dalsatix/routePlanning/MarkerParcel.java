/*
 * Wraps map Markers in a Parcelable holder so they can be kept in a Parcelable list, and rebuilds
 * fresh Markers from those holders. store wraps each marker by reference, and restore reads each
 * held marker back. When the marker's user data is a SearchResult, restore builds a new Marker
 * from that result at the old position, styled through the waypoint search provider and the main
 * map behavior.
 */
package com.dalsatix.routePlanning;

import android.os.Parcel;
import android.os.Parcelable;

import com.nutiteq.components.MapPos;
import com.nutiteq.geometry.Marker;
import com.nutiteq.style.MarkerStyle;
import com.nutiteq.style.StyleSet;
import com.nutiteq.ui.Label;
import com.dalsatix.MapApplication;
import com.dalsatix.mapUtil.MapLabel;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.search.SearchResult;
import com.dalsatix.search.WaypointSearchProvider;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

class MarkerParcel implements Parcelable {

    private static final Logger log = LogUtil.getLogger(DraggableLine.class);

    public static final Parcelable.Creator<MarkerParcel> CREATOR =
            new Parcelable.Creator<MarkerParcel>() {
                @Override
                public MarkerParcel createFromParcel(Parcel in) {
                    throw new UnsupportedOperationException("Parcelable is not implemented");
                }

                @Override
                public MarkerParcel[] newArray(int size) {
                    return new MarkerParcel[size];
                }
            };

    private Marker marker;

    private static MarkerParcel store(Marker marker) {
        MarkerParcel p = new MarkerParcel();
        p.marker = marker;
        return p;
    }

    /**
     * A null list yields an empty list; each marker is wrapped by reference, not copied.
     */
    static ArrayList<MarkerParcel> store(List<Marker> markers) {
        ArrayList<MarkerParcel> parcelables = new ArrayList<MarkerParcel>();
        if (markers != null)
            for (Marker m : markers)
                parcelables.add(store(m));
        return parcelables;
    }

     @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        LogUtil.fabric(new UnsupportedOperationException("writeToParcel is not implemented"));
    }

    /**
     * The label comes from the result name, while both the style set and the display order come
     * from the result's zoom.
     */
    private static Marker fromSearchResult(SearchResult result, MapPos coord) {
       WaypointSearchProvider p = MapApplication.getInstance().getWaypointSearchProvider();
       Label label = new MapLabel(result.getName());
       MarkerStyle style = p.getMarkerStyle(result);
       StyleSet<MarkerStyle> styleSet = mainBehavior().markerStyleSet(style, result.getZoom());
       Marker m = new Marker(coord, label, styleSet, result);
       m.setDisplayOrder(result.getZoom());
       return m;
    }

    /**
     * Returns null unless p is a MarkerParcel whose marker carries SearchResult user data; the
     * instanceof test alone already rejects null.
     */
    private static Marker fromParcelable(Parcelable p) {
        Marker marker = null;
        if (p != null && p instanceof MarkerParcel) {
            MarkerParcel m = (MarkerParcel) p;
            Marker old = m.marker;
            if (old != null && old.userData instanceof SearchResult)
                marker = fromSearchResult((SearchResult) old.userData, old.getMapPos());
        }
        return marker;
    }

    /**
     * Resolved through the application singleton on every call, so the main activity and its map
     * must exist whenever restore runs.
     */
    private static MainMapBehavior mainBehavior() {
        return MapApplication.getInstance().getMainActivity().getMainMap().getMainBehavior();
    }

    /**
     * A null argument gives an empty list and non-MarkerParcel entries are skipped, but a
     * MarkerParcel without SearchResult data still adds a null entry.
     */
    static List<Marker> restore(ArrayList<Parcelable> parcelables) {
        List<Marker> markers = new ArrayList<Marker>();
        if (parcelables != null)
            for (Parcelable p : parcelables)
                if (p instanceof MarkerParcel)
                    markers.add(fromParcelable(p));

        return markers;
    }

}
