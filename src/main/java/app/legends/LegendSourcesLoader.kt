/*
 * Decides from kind whether a MapInfoFragment's sources are added to the map or only offered
 * through an add button. It then runs the matching LegendLayerAction on the fragment's main
 * dispatcher. Kind 0 checks subscription privileges first and stops at the paywall if any source
 * is locked.
 */
package app.legends

import com.dalsatix.activities.legends.MapInfoFragment
import kotlinx.coroutines.withContext

class LegendSourcesLoader(private val kind: Int, private val fragment: MapInfoFragment) {

    suspend fun load() {
        when (kind) {
            0 -> loadPremium()
            else -> loadDefault()
        }
    }

    private suspend fun loadPremium() {
        // a source the user has no privileges for shows the premium prompt instead of adding anything
        val lacksPrivileges = fragment.sources.any {
            !fragment.subscriptionController.hasDatasetPrivileges(it.subscriptionDataset)
        }
        if (lacksPrivileges) {
            withContext(fragment.mainDispatcher) {
                LegendLayerAction(0, fragment).invoke()
            }
            return
        }
        // Only sources with no entry under their cache key are passed to updateMapSource, so
        // sources already present are left alone.
        var sourcesToLoad = fragment.sources.filter {
            fragment.mapSourceController.getSourceByCacheKey(it.cacheKey) == null
        }

        var added = false
        sourcesToLoad.forEach {
            fragment.mapSourceController.updateMapSource(it)
            added = true
        }

        // If the list was empty or every source already existed, added stays false and no toast
        // appears.
        if (added) {
            withContext(fragment.mainDispatcher) {
                LegendLayerAction(1, fragment).invoke()
            }
        }
    }

    private suspend fun loadDefault() {
        // This is true when at least one source is missing from the controller.
        val needsAddLayerButton =
            fragment.sources.find {
                fragment.mapSourceController.getSourceByCacheKey(it.cacheKey) == null
            } != null
        if (needsAddLayerButton) {
            withContext(fragment.mainDispatcher) {
                LegendLayerAction(2, fragment).invoke()
            }
        }
    }
}
