/*
 * Predicate that returns true when the bundle lacks the given key.
 */
package unnamed

import android.os.Bundle

class MissingBundleKeyCheck(
    private val kind: Int,
    private val bundle: Bundle
) : (String) -> Boolean {

    fun isMissingKey(key: String): Boolean {
        // Every kind value yields the same absence check.
        when (kind) {
            0 -> return !bundle.containsKey(key)
            else -> return !bundle.containsKey(key)
        }
    }

    override fun invoke(key: String): Boolean {
        return isMissingKey(key)
    }
}
