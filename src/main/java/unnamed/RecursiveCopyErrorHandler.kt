/*
 * Two-mode function object: mode 0 turns a per-file IOException into an onError decision, while
 * any other mode hands an index and an element to onError and returns the element.
 */
package unnamed

import java.io.File
import java.io.IOException

import kotlin.Unit
import kotlin.io.OnErrorAction

class RecursiveCopyErrorHandler(
    val onError: (Any?, Any?) -> Any?,
    val mode: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> {
                val file = first as File
                val exception = second as IOException
                // Only TERMINATE stops the work, by throwing for the file; any other action
                // returns Unit.
                if (onError(file, exception) == OnErrorAction.TERMINATE) {
                    throw DefaultFileSystemException(file)
                }
                Unit
            }
            else -> {
                // Passes the index and the element on, then hands the element back unchanged.
                val index = (first as Number).toInt()
                onError(index, second)
                second
            }
        }
    }
}
