/*
 * Holds one shared instance of the map preset search results key-module provide factory, created
 * at class load.
 */
package unnamed;

import com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class MapPresetKeyModuleHolder {
    public static final MapPresetSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new MapPresetSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
}
