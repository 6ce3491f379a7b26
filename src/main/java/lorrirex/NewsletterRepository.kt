/*
 * Groups a context, an HTTP helper, a JSON mapper, a coroutine scope and an IO dispatcher with two
 * mutable slots, one for a deferred types job and one for a types list. The companion maps a type
 * name to a localized label for three known names and returns the given fallback for any other.
 */
package lorrirex

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.util.HttpUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.util.Locale

class NewsletterRepository(
    val context: Context,
    val httpUtils: HttpUtils,
    val objectMapper: ObjectMapper,
    val appIoCoroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) {
    var typesJob: Deferred<*>? = null
    var typesList: List<LorriRexType?>? = null

    companion object {
        fun localizeTypeName(repo: NewsletterRepository, name: String, fallback: String?): String? {
            // Locale.ROOT keeps the lowercasing independent of the device language. For example,
            // "RUN" becomes "run" and gets the running label, while "Hike" returns the fallback,
            // which may be null.
            return when (name.lowercase(Locale.ROOT)) {
                "cycle" -> repo.context.getString(R.string.local_newsletter_type_cycling)
                "outdoor" -> repo.context.getString(R.string.local_newsletter_type_outdoor)
                "run" -> repo.context.getString(R.string.local_newsletter_type_running)
                else -> fallback
            }
        }
    }
}
