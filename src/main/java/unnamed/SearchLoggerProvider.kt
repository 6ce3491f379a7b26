package unnamed

import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

/** Supplies the search filters logger for id 0 and the search logger otherwise. */
class SearchLoggerProvider(val id: Int) : () -> Logger {
  /**
   * Shared providers, one for each logger, so callers need not build their own.
   */
  companion object {
    val filtersLoggerInstance = SearchLoggerProvider(0)

    val searchLoggerInstance = SearchLoggerProvider(1)
  }

  /**
   * The logger is looked up on every call, and this class keeps no copy.
   */
  override fun invoke(): Logger {
    return when (id) {
      0 -> LogUtil.getLogger(SearchFiltersFragment::class.java)
      else -> LogUtil.getLogger(SearchFragment::class.java)
    }
  }
}
