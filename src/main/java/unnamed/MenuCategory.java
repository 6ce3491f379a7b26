/*
 * Menu categories, each bound to the matching MenuCategoryProvider constant.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public enum MenuCategory {
    ALL_MENU(MenuCategoryProvider.ALL),
    TRACKS_MENU(MenuCategoryProvider.TRACKS),
    ROUTES_MENU(MenuCategoryProvider.ROUTES),
    AREAS_MENU(MenuCategoryProvider.AREAS),
    HIKES_MENU(MenuCategoryProvider.HIKES),
    WAYPOINT_MENU(MenuCategoryProvider.WAYPOINTS),
    MAPS_MENU(MenuCategoryProvider.MAPS),
    FOLDER_MENU(MenuCategoryProvider.FOLDERS),
    DOWNLOADS_MENU(MenuCategoryProvider.DOWNLOADS);

    public final Function0 provider;

    /**
     * The provider is stored as a Kotlin Function0, so MenuCategoryProvider values must implement
     * Function0 for this to compile.
     */
    private MenuCategory(MenuCategoryProvider provider) {
        this.provider = provider;
    }
}
