package app.mapmenu

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the results shown by a [LayerSearchResultsFragment];
 * [id] selects which refresh runs.
 */
class LayerSearchResultsLoader(
    val fragment: LayerSearchResultsFragment,
    val id: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ids 0 and 1 both refresh the sources; any other id only updates the section.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> refreshSources()
            1 -> refreshSources()
            else -> refreshAction()
        }
    }

    fun refreshSources() {
        // Refresh the data in the section and reload the adapter.
        val section = fragment.recyclerSection
        // Takes a list snapshot, so later selection changes do not alter the section until the
        // next refresh.
        section.sources = fragment.selectedSources.toList()
        fragment.adapter.reload()
    }

    fun refreshAction() {
        // Update the section in the adapter while the fragment is attached.
        if (fragment.isAdded) {
            fragment.adapter.updateSection(fragment.recyclerSection)
        }
    }

}
