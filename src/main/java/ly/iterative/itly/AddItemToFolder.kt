/*
 * Builds an "Add Item To Folder" event: itemType is always in the property map, while category,
 * location and recent appear only when non-null, with location sent as its string value rather
 * than its enum name.
 */
package ly.iterative.itly

/**
 * A null optional spreads an empty array, so its key is left out rather than set to null; itemType
 * "pin" with location PROFILE gives {itemType=pin, location=profile}.
 */
class AddItemToFolder(
    itemType: String,
    category: kotlin.String? = null,
    location: ly.iterative.itly.AddItemToFolder.Location? = null,
    recent: kotlin.Boolean? = null,
) : ly.iterative.itly.Event("Add Item To Folder", mapOf(
    *(if (category != null) arrayOf(
        ("category" to category)
    ) else emptyArray()),
    ("itemType" to itemType),
    *(if (location != null) arrayOf(
        ("location" to location.value)
    ) else emptyArray()),
    *(if (recent != null) arrayOf(
        ("recent" to recent)
    ) else emptyArray()),
), "d5d44f37-7284-4236-811a-56edce65dd05", "9.0.0")  {
    enum class Location(val value: String) {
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
        PROFILE("profile")
    }
}
