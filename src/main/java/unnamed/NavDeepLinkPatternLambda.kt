/*
 * Returns one deep-link value chosen by index. The choices are fragment or query parse results,
 * fragment argument names and regex, compiled patterns, or whether the URI pattern has a query.
 */
package unnamed

import android.net.Uri
import androidx.navigation.NavDeepLink
import java.util.regex.Pattern

@Suppress("FunctionName")
class NavDeepLinkPatternLambda(private val link: NavDeepLink, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> link.fragArgsAndRegex?.first ?: ArrayList<String>()
            1 -> link.parseFragment()
            2 -> compilePattern()
            3 -> link.fragArgsAndRegex?.second
            // A missing pattern, or one with no query part, gives false.
            4 -> link.uriPattern?.let { Uri.parse(it).query != null } ?: false
            5 -> compilePattern()
            6 -> compilePattern()
            else -> link.parseQuery()
        }
    }

    /**
     * Only indices 2, 5 and 6 reach here. Index 5 compiles case-sensitively and the others ignore
     * case.
     */
    private fun compilePattern(): Pattern? {
        return when (index) {
            2 -> link.fragRegex?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
            5 -> link.n?.let { Pattern.compile(it) }
            else -> link.e?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
        }
    }
}
