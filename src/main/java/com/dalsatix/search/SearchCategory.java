/*
 * The search filter categories, each tied to a string resource for its label. forElementType maps
 * an element kind to the category it is listed under.
 */
package com.dalsatix.search;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalsatix.R;
import com.dalsatix.elements.ElementType;

public enum SearchCategory {
    ALL(R.string.search_category_all), 
    PARKS(R.string.search_category_parks), 
    PLACES(R.string.search_category_places), 
    TRAILS(R.string.search_category_trails), 
    HIKES(R.string.search_category_hikes);

    @StringRes
    public final int stringResourceId;

    SearchCategory(@StringRes int stringResourceId) {
        this.stringResourceId = stringResourceId;
    }

    @Nullable
    public static SearchCategory forElementType(ElementType type) {
        return switch (type) {
            case ADDRESS, POI -> PLACES;
            case LAND -> PARKS;
            case TRAIL -> TRAILS;
            case KNOWN_ROUTE -> HIKES;
            default -> null;
        };
    }
}
