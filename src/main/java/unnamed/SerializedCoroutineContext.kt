/*
 * On deserialization, readResolve swaps this holder for the stored contexts combined with plus,
 * starting from EmptyCoroutineContext; an empty array yields EmptyCoroutineContext.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SerializedCoroutineContext(private val elements: Array<CoroutineContext>) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 0
	}

	private fun readResolve(): Any = elements.fold<CoroutineContext, CoroutineContext>(EmptyCoroutineContext) {
			acc, element -> acc + element
	}
}
