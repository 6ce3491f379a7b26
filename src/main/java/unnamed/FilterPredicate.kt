/*
 * Predicate whose test depends on kind. Kinds 0 to 2 call target as a Kotlin function. Any other
 * kind treats target as a FileUtil and accepts a File only when isExternalStorageEmulated returns
 * false.
 */
package unnamed

import com.dalsatix.util.FileUtil
import java.io.File
import java.util.function.Predicate

class FilterPredicate(
    private val target: Any,
    private val kind: Int,
) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        when (this.kind) {
            0, 1, 2 -> return (this.target as (Any?) -> Boolean).invoke(t)
            else -> {
                val util = this.target as FileUtil
                val bin = t as File
                return !util.isExternalStorageEmulated(bin)
            }
        }
    }
}
