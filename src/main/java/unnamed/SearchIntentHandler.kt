@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import android.os.Bundle
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/*
* Opens search for a URI, searching for its "query" parameter when it has one
* */
internal class SearchIntentHandler(
    val uri: Uri,
    val `$activity`: MainActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any {
        result.getOrThrow()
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
        return Unit
    }

    public override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is dropped; only uri and the activity carry over.
        return SearchIntentHandler(
            uri,
            `$activity`,
            completion as Continuation<Any?>
        )
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope, or the cast throws.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SearchIntentHandler).invokeSuspend(
            Result.success(Unit)
        )
    }
}
