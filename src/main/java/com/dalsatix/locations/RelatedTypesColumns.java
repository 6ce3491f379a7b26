/*
 * Declares the column names and SQL for a view that merges maps, waypoints, tracks and saved items
 * into one list of rows, each with the same six columns: _id, type, guid, name, notes and
 * timecreated. It also declares the content URI and MIME types that address the view through the
 * provider authority. Each source select renames its own columns to fit the view. Each source also
 * fills the type column with a fixed text, so rows from different tables can be told apart even
 * when their _id values repeat.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

public interface RelatedTypesColumns extends BaseColumns {
    /**
     * SQL for the related types view, which combines maps, waypoints, tracks and known-route
     * saved items into a single queryable list.
     */
    public static final String 
        VIEW_NAME = "related_types_view",
        NAME = "name",
        GUID = "guid",
        NOTES = "notes",
        TYPE = "type",
        TIME_CREATED = "timecreated";
    
    /**
     * UNION ALL matches columns by position, so every select must list _id, type, guid, name,
     * notes and time in this order. Waypoints have no notes column, so they supply an empty string
     * instead. Waypoints whose type is 1 are left out. Maps are kept only when they are not saved
     * items, have a layered order of 0 or less, and are neither hidden nor marked for deletion.
     * Saved items are kept only when their relatedtype is 'KnownRoute'.
     */
    public static final String
        waypointsSelect = 	"SELECT _id, 'waypoint' AS " + TYPE + ", guid, name, '' AS " + NOTES + ", time AS " + TIME_CREATED + 
        		" FROM waypoints WHERE type != 1",
        tracksSelect = 		"SELECT _id, 'track' AS " + TYPE + ", guid, name, description AS " + NOTES + ", starttime AS " + TIME_CREATED + 
        		" FROM tracks",
        mapsRelatedTypeFilter = "(relatedtype != 'savedItem' OR relatedtype IS NULL)",
        mapsLayeredFilter =     "layeredmaporder <= 0",
        mapsNotDeletingFilter = "shoulddelete = 0",
        mapsNotHiddenFilter =   "hidden = 0",
        mapsSelect = 		"SELECT _id, 'map' AS " + TYPE + ", guid, name, notes, timecreated AS " + TIME_CREATED + 
        		" FROM maps WHERE " + mapsRelatedTypeFilter + " AND " + mapsLayeredFilter +
        		" AND " + mapsNotDeletingFilter + " AND " + mapsNotHiddenFilter,
        hikesSelect = 		"SELECT _id, 'hike' AS " + TYPE + ", guid, name, description AS " + NOTES + ", time AS " + TIME_CREATED + 
        		" FROM " + SavedItemColumns.TABLE_NAME + " WHERE " + SavedItemColumns.RELATEDTYPE + " = 'KnownRoute'";
        
    /**
     * UNION ALL keeps duplicate rows and skips de-duplication. SQLite names the view's columns
     * after the first select, which here is the maps one.
     */
    public static final String CREATE_VIEW = "CREATE VIEW " + VIEW_NAME + " AS " +
        		mapsSelect + " UNION ALL " +
        		waypointsSelect + " UNION ALL " +
        		tracksSelect + " UNION ALL " + 
        		hikesSelect;
    
    public static final String DEFAULT_SORT_ORDER = _ID;
    public static final Uri CONTENT_URI = 
    	Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/" + VIEW_NAME);
    public static final String CONTENT_TYPE = 
    	"vnd.android.cursor.dir/vnd.gaiagps." + VIEW_NAME;
    public static final String CONTENT_ITEMTYPE = 
    	"vnd.android.cursor.item/vnd.gaiagps." + VIEW_NAME;
}
