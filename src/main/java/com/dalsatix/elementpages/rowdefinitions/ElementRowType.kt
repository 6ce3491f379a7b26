package com.dalsatix.elementpages.rowdefinitions

/**
 * Objects of this class define types of recycler view rows to show in the element page.
 */
object ElementRowType {
    /**
     * Group containing row items describing a saved GPX track. Supports sponsored data.
     */
    const val TRACK_GROUP = 160

    /**
     * Group containing row items describing an external source pulled from OSM.
     */
    const val PUBLIC_TRACK_GROUP = 140

    /**
     * Group containing row items describing a public folder.
     */
    const val PUBLIC_FOLDER_GROUP = 141

    /**
     * Group to represent a OSM POI feature.
     */
    const val FEATURE_DETAILS_GROUP = 130

    /**
     * Group of items representing details for an OSM POI.
     */
    const val FEATURE_DETAILS_FIELDS_GROUP = 600

    /**
     * Group containing row items describing a waypoint. Supports sponsored data.
     */
    const val WAYPOINT_GROUP = 150

    /**
     * Group to represent a trail guide feature. Supports sponsored data.
     */
    const val SPONSORED_ROUTE_GROUP = 170

    /**
     * Group containing metadata about a park.
     */
    const val PARK_GROUP = 100

    /**
     * Group containing row items describing a hike.
     */
    const val HIKE_GROUP = 110

    /**
     * Group containing row items describing an OSM element.
     */
    const val OSM_GROUP = 120

    /**
     * Group responsible for handling common location data.
     */
    const val LOCATION_GROUP = 90

    /**
     * Group containing bar and monthly graphs of hiking activity for a hike.
     */
    const val STATS_GROUP = 200

    /**
     * Group containing the description of a hike
     */
    const val DESCRIPTION_GROUP = 300

    /**
     * Group containing data which describes metadata related to its enclosing element.
     */
    const val METADATA_GROUP = 400

    /**
     * Group that contains relevant hike information (e.g., distance and elevation) related to its enclosing element.
     */
    const val RELATED_HIKES_GROUP = 500

    /**
     * Element row containing elevation profile chart and loading view. Pass an
     * [ElementViewModel] as the data object for binding.
     */
    const val ELEVATION_CHART = 1010

    /**
     * Element row containing a textview for the track or waypoint's description heading.
     */
    const val DESCRIPTION_TITLE = 1011

    /**
     * Element row containing formatted text for a track or waypoint's description body.
     */
    const val DESCRIPTION_BODY = 1012

    /**
     * Element row containing ascent stat.
     */
    const val ASCENT_STAT = 1013

    /**
     * Element row containing related hike data.
     */
    const val RELATED_HIKE = 1014

    /**
     * Element row containing an error message indicating an error state with all data specific to this element type.
     */
    const val ERROR = 1015

    /**
     * Element row containing hike metadata (e.g., tags, difficulty, star rating)
     */
    const val HIKE_METADATA = 1016

    /**
     * Element row containing a group of radio buttons to control the source of which related hike data is currently displayed.
     */
    const val GROUP_TOGGLE = 1017

    /**
     * Element row defining a key-value pair of feature detail data.
     */
    const val FEATURE_DETAILS_FIELD = 1018

    /**
     * Element row containing area stat.
     */
    const val AREA_STAT = 1019

    /**
     * Element row containing perimeter stat.
     */
    const val PERIMETER_STAT = 1020

    /**
     * Element row containing profile image and user name.
     */
    const val PROFILE_INFO = 1021

    /**
     * Element row containing buttons to save or favorite the located element.
     */
    const val ACTION_BUTTONS = 1022

    /**
     * Element row containing optional metadata (e.g., tags, difficulty, star rating)
     */
    const val HIKE_METADATA_COMPACT = 1023

    /**
     * Element row containing loading indicator view. Shown only while the initial data is being
     * loaded. Mutually exclusive with other data rows.
     */
    const val LOADING_INDICATOR = 1024

    /**
     * Element row containing the user location, last changed time and synced time.
     */
    const val LOCATION_DETAILS = 1025

    /**
     * Element row containing user private notes attached to the page element
     */
    const val NOTES = 1026

    /**
     * Element row containing a list of child elements
     */
    const val CHILD_ITEM_LIST = 1028

    /**
     * Element row containing the parent folder
     */
    const val CHOOSE_FOLDER = 1027

    /**
     * Element row containing metadata relating to a trail (name, type (summer/winter), tread, difficulty).
     */
    const val METADATA_TABLE = 1029

    /**
     * Element row containing web views for other trail descriptions and for a user attached external site
     */
    const val METADATA_WEBSITES = 1030

    /**
     * Group containing weather data.
     */
    const val WEATHER_GROUP = 700

    /**
     * Element row containing a summary of weather data.
     */
    const val WEATHER_SUMMARY = 1031
    /**
     * Element row containing sponsored stats for routes.
     */
    const val SPONSORED_ROUTE_STATS = 1032
    /**
     * Element row containing a View with rounded corners (hidden outside the corner area)
     */
    const val CARD_VIEW = 1033

    /**
     * Element row containing full trail guide text. Can contain HTML.
     */
    const val TRAIL_GUIDE_TEXT = 1034

    /**
     * Element row containing a sponsored photo row.
     */
    const val SPONSORED_PHOTO_ROW = 1035


    /**
     * Element row for an image panel (plus optional elevation chart) in a hike page. Pass an
     * [ElementViewModel] as the data object.
     */
    const val GALLERY = 1002

    /**
     * Element row containing a title
     */
    const val TITLE = 1000

    /**
     * Element row containing a subtitle
     */
    const val SUBTITLE = 1001

    /**
     * Element row showing a summary of the stats, like distance and max speed.
     */
    const val STATS_SUMMARY = 1005

    /**
     * Row showing a time.
     */
    const val TIME_STAT = 1009

    /**
     * Row showing a length (like a distance or height).
     */
    const val LENGTH_STAT = 1006

    /**
     * Row showing a number over time in a bar graph (e.g. to show hiking activity).
     */
    const val MONTH_GRAPH_STAT = 1007

    /**
     * Element row showing a view of the hike position on a map. Pass an [ElementViewModel] as the data object.
     */
    const val MAP = 1003

    /**
     * Element row used as a header.
     */
    const val HEADER = 1004
}
