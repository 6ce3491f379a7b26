package unnamed

import android.net.Uri
import android.os.Bundle
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import kotlinx.coroutines.CoroutineScope

/*
* Opens search for a URI, searching for its "query" parameter when it has one
* */
internal class SearchIntentHandler(
    val uri: Uri,
    val `$activity`: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Checks for the parameter's presence only, so any "query" value, whatever its content,
        // goes to the search-term screen.
        if (uri.queryParameterNames.contains("query")) {
            val bundle = Bundle()
            bundle.putString("ARG_SEARCH_TERM", uri.getQueryParameter("query"))
            `$activity`.navigateFromMap(R.id.action_global_search_for_term, bundle)
        } else {
            // Without a "query" parameter the search tab opens with no term.
            `$activity`.showSearchTab()
        }
    }
}
