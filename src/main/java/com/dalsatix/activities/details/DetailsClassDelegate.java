/*
 * Maps a map item, or a map item class, to the navigation id of its details screen. The object
 * lookup splits tracks by shape and hands every other item to the class lookup, so both give the
 * same answer for non-track items.
 */
package com.dalsatix.activities.details;

import com.dalsatix.R;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.MapItem;
import com.dalsatix.locations.Photo;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.maps.MapDownload;

public class DetailsClassDelegate {
    public int detailsNavDestinationForClass(Class<? extends MapItem> mapItemClass) {
        // Classes are compared exactly, not with instanceof, so a subclass of a listed type falls
        // through to 0.
        if (mapItemClass == Track.class) {
            return R.id.track_details;
        } else if (mapItemClass == Waypoint.class) {
            return R.id.waypoint_details;
        } else if (mapItemClass == MapDownload.class) {
            return R.id.map_download_details;
        } else if (mapItemClass == Photo.class) {
            return R.id.photo_details;
        } else if (mapItemClass == Folder.class) {
            return R.id.folder_details;
        }

        // Any class not listed above yields 0.
        return 0;
    }

    public int detailsNavDestinationForObject(MapItem mapItem) {
        if (mapItem instanceof Track) {
            Track track = (Track)mapItem;
            // A track that is both a polygon and a route resolves to area details, because the
            // polygon check comes first.
            if (track.isPolygon()) {
                return R.id.area_details;
            } else if (track.isRoute()) {
                return R.id.route_details;
            } else {
                return R.id.track_details;
            }
        } else {
            return detailsNavDestinationForClass(mapItem.getClass());
        }
    }
}
