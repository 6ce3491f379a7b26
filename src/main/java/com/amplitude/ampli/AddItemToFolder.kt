/*
 * Builds the "Add Item To Folder" analytics event. itemType is always sent, while category,
 * location and recent are added only when they are non-null, so an absent value leaves no key
 * rather than a null entry.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * The no-argument constructor is private, so every event gets its type from the public
 * constructor.
 */
class AddItemToFolder private constructor() : BaseEvent() {

    constructor(
        itemType: String,
        category: String? = null,
        location: Location? = null,
        recent: Boolean? = null,
    ) : this() {
        this.eventType = "Add Item To Folder"
        // Spreading an empty array adds nothing. For example, itemType "x" with recent false gives
        // {itemType=x, recent=false}.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            "itemType" to itemType,
            *(if (location != null) arrayOf("location" to location.value) else arrayOf()),
            *(if (recent != null) arrayOf("recent" to recent) else arrayOf()),
        )
    }

    /**
     * Each location is sent as its value string, not its enum name.
     */
    enum class Location(val value: String) {
        /**
         * Value strings mix hyphenated lowercase and spaced capitalized forms and are sent exactly
         * as written.
         */
        DISAMBIGUATION("disambiguation"),
        CONTROLS_DRAWER("controls-drawer"),
        SAVED_ITEMS_SIDEBAR("saved-items-sidebar"),
        MAIN_MAP_LONG_PRESS("Main map long press"),
        CREATE_ROUTE_BUTTON("Create route button"),
        ITEM_DETAILS_ACTION_MENU("item-details-action-menu"),
        FOLDER_DETAILS("folder-details"),
        CREATE_AREA_BUTTON("Create area button"),
        LAYER_PREVIEW_SNACKBAR("layer-preview-snackbar"),
        DATASUMMARY_TABLE("datasummary-table"),
        EDIT_SIDEBAR("edit-sidebar"),
        DETAILS_PAGE_HEADER("details-page-header"),
        PROFILE("profile"),
    }
}
