/*
 * Defines the fixed strings used as analytics screen names, event names, property keys and
 * property values, gathered as compile-time constants in one companion object. The code itself
 * only declares names and values; the pairing of a key with its values is carried by the name
 * prefixes alone, such as PROPERTY_FILTER with the VALUE_FILTER_ strings. Each value is inlined
 * wherever it is used, so every module that reads a constant must be rebuilt after the text
 * changes. Changing a value also changes the key or label recorded from then on.
 */
package com.dalsatix.analytics

/**
 * The class has no members of its own, so an instance carries nothing; everything is reached
 * through the companion, as in AnalyticsConstant.EVENT_SAVE_ITEM.
 */
class AnalyticsConstant {

    /**
     * Holding the values as const val in a companion object lets them appear in annotations and
     * when branches, and call sites need no instance.
     */
    companion object {




        // event detail constants
        const val PROPERTY_PLATFORM = "platform"
        /**
         * Unlike the title-case screen and event names below, these detail keys are lower case
         * with spaces, so the exact spacing and case are part of each key.
         */
        const val PROPERTY_EVENT_ORIGIN = "event origin"
        const val PROPERTY_FILTER = "filter"
        const val PROPERTY_FILTER_VALUES = "filter values"

        // event screen names
        const val SCREEN_LOCATION_FRAGMENT = "Location Fragment"
        /**
         * Screen names end with the kind of view, such as Fragment or Dialog, so two views of the
         * same item stay distinct, for example Track Details Fragment and Export Track Dialog.
         */
        const val SCREEN_SAVED_TIMELINE_FRAGMENT = "Saved Timeline Fragment"
        const val SCREEN_ROUTE_DETAILS_FRAGMENT = "Route Details Fragment"
        const val SCREEN_TRACK_DETAILS_FRAGMENT = "Track Details Fragment"
        const val SCREEN_WAYPOINT_DETAILS_FRAGMENT = "Waypoint Details Fragment"
        const val SCREEN_PHOTO_DETAILS_FRAGMENT = "Photo Details Fragment"
        const val SCREEN_CREATE_FOLDER_DIALOG = "Create Folder Dialog"
        const val SCREEN_SELECT_FOLDER_DIALOG = "Select Folder Dialog"
        const val SCREEN_EXPORT_FOLDER_DIALOG = "Export Folder Dialog"
        const val SCREEN_EXPORT_TRACK_DIALOG = "Export Track Dialog"
        const val SCREEN_EXPORT_ROUTE_DIALOG = "Export Route Dialog"
        const val SCREEN_EXPORT_WAYPOINT_DIALOG = "Export Waypoint Dialog"
        const val SCREEN_EXPORT_PHOTO_DIALOG = "Export Photo Dialog"
        const val SCREEN_ELEMENT_PAGE_FRAGMENT = "Element Page Fragment"
        const val SCREEN_ELEMENT_STATS_FRAGMENT = "Element Stats Fragment"
        const val SCREEN_CHOOSE_ENDEAVORS_FRAGMENT = "Choose Endeavors Fragment"
        const val SCREEN_AREA_DETAILS_FRAGMENT = "Area Details Fragment"
        const val SCREEN_SHARING_OPTIONS_FRAGMENT = "Sharing Options Fragment"
        const val SCREEN_LANDING_FRAGMENT = "Landing Fragment"
        const val SCREEN_TRIP_FRAGMENT = "Trip Fragment"
        const val SCREEN_FOLDER_DETAILS_FRAGMENT = "Folder Details Fragment"
        const val SCREEN_MAP_DETAILS_FRAGMENT = "Map Details Fragment"
        const val SCREEN_SEARCH_FRAGMENT = "Search Fragment"
        const val SCREEN_SEARCH_FILTERS_FRAGMENT = "Search Filters Fragment"
        const val SCREEN_SAVED_ROUTES_FRAGMENT = "Saved Routes Fragment"
        const val SCREEN_SAVED_TRACKS_FRAGMENT = "Saved Tracks Fragment"
        const val SCREEN_SAVED_WAYPOINTS_FRAGMENT = "Saved Waypoints Fragment"
        const val SCREEN_SAVED_MAPS_FRAGMENT = "Saved Maps Fragment"
        const val SCREEN_SAVED_AREAS_FRAGMENT = "Saved Areas Fragment"
        const val SCREEN_SAVED_DOWNLOADS_FRAGMENT = "Saved Downloads Fragment"
        const val SCREEN_SAVED_HIKES_FRAGMENT = "Saved Hikes Fragment"
        const val SCREEN_SAVED_FOLDERS_FRAGMENT = "Saved Folders Fragment"
        const val SCREEN_MAP_FRAGMENT = "Map Fragment"
        const val SCREEN_GPS_STATUS_FRAGMENT = "GPS Status Fragment"
        /**
         * Android Auto screens carry their own prefix, which keeps them apart from phone screens
         * of similar purpose, such as SCREEN_SEARCH_FRAGMENT and SCREEN_ANDROID_AUTO_ROUTE_SEARCH.
         */
        const val SCREEN_ANDROID_AUTO_MAIN ="Android Auto Main Screen"
        const val SCREEN_ANDROID_AUTO_SETTINGS ="Android Auto Settings Screen"
        const val SCREEN_ANDROID_AUTO_ROUTE_LIST ="Android Auto Route List Screen"
        const val SCREEN_ANDROID_AUTO_ROUTE_SEARCH ="Android Auto Route Search Screen"
        const val SCREEN_ANDROID_AUTO_TURN_BY_TURN ="Android Auto Turn By Turn Screen"

        // other screens
        const val SCREEN_MAIN_MAP_BEHAVIOR = "Main Map Behavior"
        /**
         * These labels name map behaviors rather than fragments or dialogs, yet they use the same
         * SCREEN_ prefix.
         */
        const val SCREEN_AREA_PLANNING_BEHAVIOR = "Area Planning Behavior"
        const val SCREEN_ELEVATION_PROFILE_BEHAVIOR = "Elevation Profile Behavior"
        const val SCREEN_ROUTE_PLANNING_BEHAVIOR = "Route Planning Behavior"
        const val SCREEN_WAYPOINT_MARKING_BEHAVIOR = "Waypoint Marking Behavior"
        const val SCREEN_TRACK_CROPPING_BEHAVIOR = "Track Cropping Behavior"
        const val SCREEN_TURN_BY_TURN_ROUTING_BEHAVIOR = "Turn By Turn Routing Behavior"
        const val SCREEN_DOWNLOAD_MAP_BEHAVIOR = "Download Map Behavior"


        // event names
        const val EVENT_CONTACT_SUPPORT_EMAIL = "Email Support"
        /**
         * Event names are title case; a few constant names differ from their text, as
         * EVENT_FEEDBACK holds "Leave App Feedback" and EVENT_CONTACT_SUPPORT_EMAIL holds "Email
         * Support".
         */
        const val EVENT_LEAVE_APP_REVIEW = "Leave App Review"
        const val EVENT_PASSWORD_RESET_EMAIL_SENT = "Password Reset Email Sent"
        const val EVENT_FEEDBACK = "Leave App Feedback"
        const val EVENT_RECORD_PURCHASE_CANCELED = "Record Purchase Canceled"
        const val EVENT_RECORD_PURCHASE_FAILED = "Record Purchase Failed"
        const val EVENT_SHOW_ON_MAIN_MAP = "Show on Main Map"
        const val EVENT_DELETE_ITEM = "Delete Item"
        const val EVENT_SAVE_ITEM = "Save Item"
        const val EVENT_SCROLL_SPONSORED_ROUTE_GALLERY = "Scroll Sponsored Route Gallery"
        const val EVENT_TAP_SPONSORED_ROUTE_GALLERY = "Tap Sponsored Route Gallery"
        const val EVENT_TAP_SPONSORED_ROUTE_DONATE = "Tap Sponsored Route Donate"
        const val EVENT_VIEW_SPONSORED_ROUTE = "View Sponsored Route"
        const val EVENT_SELECT_RELATED_HIKE = "Select Related Hike"
        const val EVENT_SELECT_ELEMENT_STATS = "Select Element Stats"
        const val EVENT_SUBMIT_SEARCH = "Submit Search"
        const val EVENT_SELECT_SEARCH_CATEGORY = "Select Search Category"
        const val EVENT_SELECT_SEARCH_RESULT = "Select Search Result"
        const val EVENT_CHANGE_SEARCH_FILTERS = "Change Search Filters"
        const val EVENT_SELECT_SEARCH_FILTERS = "Select Search Filters"
        const val EVENT_SELECT_RECENT_SEARCH = "Select Recent Search"
        const val EVENT_SELECT_MENU_ITEM = "Select Menu Item"


        // property names
        const val PROPERTY_USES_ANDROID = "uses Android"
        /**
         * Property keys do not share one style: some are upper snake case, some camel case and
         * some spaced words, so each must be copied exactly rather than rebuilt from its constant
         * name.
         */
        const val PROPERTY_APP_DARK_MODE = "DARK_MODE_APP"
        const val PROPERTY_MAP_DARK_MODE = "DARK_MODE_MAPS"
        const val PROPERTY_SYSTEM_DARK_MODE = "System Dark Mode Setting"
        const val PROPERTY_SYSTEM_FONT_SIZE = "System Font Size"
        const val PROPERTY_SYSTEM_FONT_BOLD = "isBoldTextEnabled"
        const val PROPERTY_SYSTEM_INVERTED_COLORS = "isInvertColorsEnabled"
        const val PROPERTY_PREFERENCES_FONT_SIZE_MULTIPLIER = "mapFontSizeMultiplier"
        const val PROPERTY_PREFERENCES_TRACK_ACTIVE_WIDTH = "mapTrackActiveWidth"
        const val PROPERTY_PREFERENCES_TRACK_WIDTH = "mapTrackWidth"
        const val PROPERTY_GPS_ACCURACY_STATUS = "GPS Accuracy Status"
        const val PROPERTY_GPS_AUTHORIZATION_STATUS = "GPS Authorization Status"
        const val PROPERTY_ONBOARDING_ACTIVITIES = "prefered activities"
        const val PROPERTY_PLAN = "plan"
        const val PROPERTY_EMAIL = "email"
        const val PROPERTY_ELEMENT_LAND_URI = "land uri"
        const val PROPERTY_ELEMENT_STATE_URI = "state uri"
        const val PROPERTY_ELEMENT_COUNTRY_URI = "country uri"
        const val PROPERTY_ELEMENT_LAND_NAME = "land name"
        const val PROPERTY_ELEMENT_STATE_NAME = "state name"
        const val PROPERTY_ELEMENT_COUNTRY_NAME = "country name"
        const val PROPERTY_ERROR_MESSAGE = "message"
        const val PROPERTY_MENU_NAME = "menu name"
        const val PROPERTY_ITEM_TITLE = "item title"
        /**
         * ITEM_ID holds a key and MENU_MAP_PRESETS holds a menu name, though neither has the
         * PROPERTY_ or VALUE_ prefix the other entries use.
         */
        const val ITEM_ID = "item id"
        const val MENU_MAP_PRESETS = "map presets"


        //Property value
        const val PROPERTY_SPONSORED_ROUTE_NAME = "name"
        const val PROPERTY_SPONSORED_ROUTE_ID = "trackId"
        /**
         * PROPERTY_SPONSORED_ROUTE_IMAGE_INDEX is only the key "index"; the index itself is
         * supplied by whichever code sends the event.
         */
        const val PROPERTY_SPONSORED_ROUTE_IMAGE_INDEX = "index"
        const val PROPERTY_QUERY = "query"
        const val PROPERTY_ELEMENT_TYPE= "type"
        const val PROPERTY_ELEMENT_NAME = "name"
        const val PROPERTY_CATEGORY = "category"
        const val PROPERTY_AUTOCOMPLETE = "autocomplete"
        const val PROPERTY_IMPRESSION = "impression"
        /**
         * The VALUE_EVENT_ORIGIN_ strings share their prefix with PROPERTY_EVENT_ORIGIN at the
         * top; the three element page variants differ only in their last words: map, related hikes
         * and menu.
         */
        const val VALUE_EVENT_ORIGIN_SEARCH_CATEGORIES_FRAGMENT = "search categories fragment"
        const val VALUE_EVENT_ORIGIN_ELEMENT_PAGE_FRAGMENT_MAP = "element page fragment map"
        const val VALUE_EVENT_ORIGIN_ELEMENT_PAGE_FRAGMENT_RELATED = "element page fragment related hikes"
        const val VALUE_EVENT_ORIGIN_ELEMENT_PAGE_FRAGMENT_MENU  = "element page fragment menu"
        const val VALUE_EVENT_ORIGIN_SEARCH_FRAGMENT = "search fragment"
        const val VALUE_EVENT_ORIGIN_MAP_DOWNLOAD_DETAILS = "map download details"
        const val VALUE_EVENT_ORIGIN_FOLDER_DETAILS = "folder details"
        const val VALUE_EVENT_ORIGIN_TRACK_DETAILS = "track details"
        const val VALUE_EVENT_ORIGIN_WAYPOINT_DETAILS = "waypoint details"
        const val VALUE_EVENT_ORIGIN_PHOTO_DETAILS = "photo details"
        /**
         * PROPERTY_SUBSCRIPTION_CATEGORY holds "category", the same text as PROPERTY_CATEGORY, so
         * the two keys cannot be told apart once recorded.
         */
        const val PROPERTY_SUBSCRIPTION_CATEGORY = "category"
        /**
         * The value "Android" differs from the key "uses Android" only by its first word, so the
         * two should not be swapped.
         */
        const val VALUE_PLATFORM_ANDROID = "Android"
        const val VALUE_CATEGORY_MAIN_MAP = "main map"
        const val VALUE_CATEGORY_SUBSCRIPTION = "Subscription"
        /** Category and action of the old event a saved list sends when an item's visibility is toggled. */
        const val FEATURE_CATEGORY_TRACK_TYPE = "Track Type"
        const val SAVED_LIST_TOGGLE_VISIBILITY_ACTION = "Saved List Toggle Visibility"
        /**
         * The edited values name which text fields changed; "notes and title" is its own value
         * rather than two separate values sent together.
         */
        const val VALUE_UNKNOWN_EDITED ="unknown"
        const val VALUE_TITLE_EDITED ="title"
        const val VALUE_NOTES_EDITED ="notes"
        const val VALUE_NOTES_AND_TITLE_EDITED ="notes and title"
        /**
         * Three rating values in lower case, kept apart from the title-case event names.
         */
        const val VALUE_NEUTRAL = "neutral"
        const val VALUE_BAD = "bad"
        const val VALUE_GOOD = "good"
        /**
         * Yes and no are sent as the strings "1" and "0", not as numbers or booleans, so whatever
         * reads them compares text.
         */
        const val VALUE_YES_ONE = "1"
        const val VALUE_NO_ZERO = "0"
        /**
         * VALUE_FILTER_RESET sits beside the filter names; it is one more string of the same kind,
         * not a separate flag.
         */
        const val VALUE_FILTER_RESET = "reset"
        const val VALUE_FILTER_HIKE_LENGTH = "hike length"
        const val VALUE_FILTER_HIKE_DIFFICULTY = "hike difficulty"
        const val VALUE_FILTER_MINIMUM_RATING = "minimum rating"
        const val VALUE_FILTER_ELEVATION_GAIN = "elevation gain"
        const val VALUE_FILTER_ACTIVITY = "activity"
        const val VALUE_LOCAL_PROVIDER = "local provider"
        /**
         * These two defaults are readable phrases rather than empty strings, so a missing layer
         * name or cache key still records visible text.
         */
        const val VALUE_LAYER_NAME_DEFAULT = "Layer not found"
        const val VALUE_LAYER_CACHE_KEY_DEFAULT = "cache key not found"
        /**
         * Lower-case names for extra map data, offline route data and terrain tiles, placed next
         * to the two provider values around them.
         */
        const val VALUE_MAP_EXTRA_OFFLINE_ROUTE = "offline route data"
        const val VALUE_MAP_EXTRA_TERRAIN = "terrain tiles"
        const val VALUE_CLOUD_PROVIDER = "gaia cloud provider"
        /**
         * The last two keys are camel case like trackId above, unlike the spaced keys such as
         * "item id".
         */
        const val PROPERTY_GAIA_ID = "gaiaId"
        const val PROPERTY_RIVT_ID = "rivtId"
    }

}
