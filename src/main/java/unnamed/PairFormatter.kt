/*
 * Formats a pair as first=second, for example (a, 1) gives a=1.
 */
package unnamed

object PairFormatter : (Pair<*, *>) -> String {
    override fun invoke(pair: Pair<*, *>): String {
        return "${pair.first}=${pair.second}"
    }
}
