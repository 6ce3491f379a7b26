/*
 * Gathers in one place the key strings used to read and write cloud objects as JSON, grouped by
 * comment into common, map, track, item, layered map, note and folder keys. Each value is the
 * literal key text, so renaming a constant is harmless, but changing a value changes which field
 * is read or written.
 */
package com.dalsatix.gaiaCloud

object JsonFields {
    //    common fields
    const val ID = "id"

    const val SOURCE = "source"
    const val GEOMETRY = "geometry"
    const val ATTR = "attr"
    const val USER_CREATED = "user_created"
    const val PRIVACY_LEVEL = "privacy_level"
    const val OWNER = "owner"
    /**
     * This is a separate key from owner, and the two are not interchangeable.
     */
    const val OWNERUSER = "owner_user"
    const val ITEMSLASTUPDATED = "items_last_updated"
    const val IS_ACTIVE = "is_active"
    //  common fields
    const val VERSION = "version"
    const val TIME_CREATED = "time_created"
    /**
     * The key text is updated_date, so unlike most constants here the name does not mirror the
     * value.
     */
    const val TIME_UPDATED = "updated_date"
    const val PARENT_MAP = "parent_map"
    const val NOTES = "notes"
    //    maps-specific fields
    const val MIN_ZOOM = "min_zoom"
    const val MAX_ZOOM = "max_zoom"
    const val MAX_ZOOM_VECTOR = "max_zoom_vector"
    const val TILES = "tiles"
    const val ATTRIBUTION = "attribution"
    const val STARS = "stars"
    /**
     * These four keys describe a box by its south-west and north-east corners, while the
     * upper_left and lower_right keys further down describe a box by its other two corners.
     */
    const val SW_LAT = "sw_lat"
    const val SW_LON = "sw_lon"
    const val NE_LAT = "ne_lat"
    const val NE_LON = "ne_lon"
    const val MAX_DOWNLOAD = "max_download"
    const val TILE_SIZE = "tile_size"
    const val TILE_SIZE_HD = "tile_size_hd"
    /**
     * The HD and vector variants use the same avg_tile_size stem with a suffix added.
     */
    const val AVERAGE_TILE_SIZE = "avg_tile_size"
    const val AVERAGE_TILE_SIZE_HD = "avg_tile_size_hd"
    const val MAP_TYPE = "map_type"
    const val INCLUDE_ROUTING = "include_routing"
    const val ADMIN = "admin"
    const val UNIQUE_CACHE_KEY = "unique_cache_key"
    const val REFERER = "referer"
    const val TILE_URL_HD = "tile_url_hd"
    const val TILE_URL = "tile_url"
    const val AUTO_RESUME_DOWNLOADS = "auto_resume_downloads"
    const val AVERAGE_TILE_SIZE_VECTOR = "avg_tile_size_vector"
    const val REVERSED_Y_AXIS = "reversed_y_axis"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    const val CONTENT_TYPE = "content_type"
    /**
     * Although the constant is named as an id, its key text is content_pk.
     */
    const val CONTENT_ID = "content_pk"
    const val WRITE = "write"
    const val LOWER_RIGHT_LON = "lower_right_lon"
    const val LOWER_RIGHT_LAT = "lower_right_lat"
    const val UPPER_LEFT_LON = "upper_left_lon"
    const val UPPER_LEFT_LAT = "upper_left_lat"

    //    track fields
    const val FOLDER = "folder"
    const val MARKER_TYPE = "marker_type"
    const val MARKER_COLOR = "marker_color"
    const val TRACK_TYPE = "track_type"
    const val ICON = "icon"
    const val ACTIVITIES = "activities"
    const val HEXCOLOR = "hexcolor"
    const val ELEVATION = "elevation"

    //     ItemObject (ParentObject) fields
    const val TITLE = "title"
    const val LONG_DESCRIPTION = "long_description"
    const val CHILDREN = "children"
    const val ROUTING_MODE = "routing_mode"
    const val SORT_ORDER = "sort_order"
    const val ITEM_PUBLIC = "public"
    const val RELATED_ID = "related_id"
    const val RELATED_TYPE = "related_type"
    const val TRACK_ID = "track_id"
    const val WAYPOINT_ID = "waypoint_id"
    const val WAYPOINTS = "waypoints"
    const val MARKER_DECORATION = "marker_decoration"
    /**
     * The key text is the bare word order, with no point prefix.
     */
    const val POINT_ORDER = "order"
    const val TRACKS = "tracks"
    const val SOURCE_ID = "source_id"
    const val DATA_FILE = "data_file"
    const val DATA_FILE_TYPE = "data_file_type"
    const val IMPORTED = "imported"
    const val ITEM_DATA = "item_data"

    //     layered map static data fields
    const val MAPS = "maps"
    const val LAYERED_MAP_ORDER = "layered_map_order"
    /**
     * This has the same key text as LAYERS_OPACITY below, so both constants read or write the same
     * field.
     */
    const val OPACITY = "opacity"
    const val LAYERS = "layers"

    const val BASEMAP = "basemap"

    //    gl map type
    const val GL_STYLE_URL = "gl_style_url"
    const val GL_STYLE_URL_DARK = "gl_style_url_dark"

    //     note fields
    const val ZOOM = "zoom"

    //    layered map fields.
    const val LAYERS_KEY = "key"
    const val LAYERS_OPACITY = "opacity"

    //    folder fields
    const val OWNERORGANIZATION = "owner_orginization"
}
