/*
 * Fills the view model's table from map source key to category title and copies the keyword map.
 * It then counts down the init latch, so code waiting on it resumes only after both are set.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel

/** Initialize search data */
class MapPresetSearchSetup(
    private val viewModel: MapPresetSearchResultsViewModel,
) {
    fun setUp() {
        // A null category list leaves the table unchanged, but the latch is still counted down.
        viewModel.mapSourceController.getMapSourceCategories(true)?.let { sourceCategories ->
            for (sourceCategory in sourceCategories) {
                for (source in sourceCategory.mapSources) {
                    // A source key listed in several categories keeps the title of the last
                    // category.
                    viewModel.sourceCategoryNames[source.sourceKey] = sourceCategory.title
                }
            }
        }

        viewModel.sourceKeywords = viewModel.mapActivityController.activityKeywordMap

        viewModel.initLatch.countDown()
    }
}
