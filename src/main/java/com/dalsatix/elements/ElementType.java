/*
 * Names each kind of map element and attaches to it a drawable icon, a plurals string for counted
 * labels, and two optional type strings, one for saved items and one for thumbnails. A kind with
 * no saved item type or thumbnail type holds null for it. forRegionType turns a region type string
 * into one of these kinds, and createSet builds a set from any number of kinds.
 */
package com.dalsatix.elements;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;

import com.dalsatix.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum ElementType {
    COORDINATE(R.drawable.ic_location_misc, R.plurals.element_type_coordinates, "Coordinate", null),
    ADDRESS(R.drawable.ic_location_misc, R.plurals.element_type_addresses, "Address", null),
    CITY(R.drawable.ic_location_city, R.plurals.element_type_cities, "City", "land"),
    COUNTRY(R.drawable.ic_location_misc, R.plurals.element_type_countries, "Country", "land"),
    FEATURE_DETAILS(R.drawable.ic_location_misc, R.plurals.element_type_feature_details, "null", null),
    /**
     * KNOWN_ROUTE and SPONSORED_ROUTE share the same icon and plurals resource, so they look
     * identical wherever only these two values are shown.
     */
    KNOWN_ROUTE(R.drawable.ic_location_trailhead, R.plurals.element_type_hikes, "KnownRoute", "hike"),
    LAND(R.drawable.ic_location_park, R.plurals.element_type_parks, "Land", "land"),
    OTHER(R.drawable.ic_location_misc, R.plurals.element_type_other, null, null),
    POI(R.drawable.ic_location_misc, R.plurals.element_type_poi, "POI", "osm/poi"),
    STATE(R.drawable.ic_location_misc, R.plurals.element_type_states, "State", "land"),
    TRAIL(R.drawable.ic_location_trailhead, R.plurals.element_type_trail, "Trail", "osm/trail"),
    PUBLIC_TRACK(R.drawable.ic_location_trailhead, R.plurals.element_type_public_tracks, "PublicTrack", null),
    WAYPOINT(R.drawable.ic_location_red_pin_down, R.plurals.element_type_waypoint, "waypoint", null),
    TRACK(R.drawable.ic_location_known_route, R.plurals.element_type_track, "track", null),
    PUBLIC_FOLDER(R.drawable.action_folder_outline, R.plurals.element_type_folder, null, null),
    SPONSORED_ROUTE(R.drawable.ic_location_trailhead, R.plurals.element_type_hikes, null, null)
    ;

    @DrawableRes
    public final int iconResourceId;

    @PluralsRes
    public final int pluralsResourceId;

    @Nullable
    public final String savedItemType;
    @Nullable
    public final String thumbnailType;

    ElementType(@Nullable int iconResourceId, @Nullable @PluralsRes int pluralsResourceId, String savedItemType, String thumbnailType) {
        this.iconResourceId = iconResourceId;
        this.pluralsResourceId = pluralsResourceId;
        this.savedItemType= savedItemType;
        this.thumbnailType = thumbnailType;
    }

    /**
     * Duplicates collapse, so createSet(POI, POI, CITY) has two members, and calling it with no
     * arguments gives an empty set. The returned HashSet can be changed by the caller.
     */
    public static Set<ElementType> createSet(ElementType... objects) {
        return new HashSet<>(Arrays.asList(objects));
    }

    public static ElementType forRegionType(@Nullable String regionType) {
        // The null check is needed because switching on a null String throws a
        // NullPointerException.
        if (regionType != null) {
            // Matching is exact and case-sensitive: "land" gives LAND, but "Land" or "address"
            // falls through to OTHER.
            switch (regionType) {
                case "poi":
                    return POI;
                case "known_route":
                    return KNOWN_ROUTE;
                case "city":
                    return CITY;
                case "trail":
                    return TRAIL;
                case "land":
                    return LAND;
                case "state":
                    return STATE;
                case "country":
                    return COUNTRY;
            }
        }
        // OTHER is the result for null and for every value not listed above.
        return OTHER;
    }
}
