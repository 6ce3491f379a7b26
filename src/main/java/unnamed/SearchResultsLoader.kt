/*
 * Runs one search load cycle on the loader's shared state.
 */
package unnamed

import com.dalsatix.services.carservice.SearchLoader

internal class SearchResultsLoader(private val loader: SearchLoader) {
  suspend fun run() {
    loader.loadResults()
    // The combined entries are stored before updateResults runs.
    loader.allEntries = loader.combineResults()
    loader.loadStarted = false
    loader.updateResults()
  }
}
