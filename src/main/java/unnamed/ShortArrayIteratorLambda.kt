/*
 * Zero-argument function returning an iterator over a short array, yielding signed values for kind
 * 0 and unsigned ones for any other kind.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ShortArrayIteratorLambda(
	@JvmField val values: ShortArray,
	@JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
	@OptIn(ExperimentalUnsignedTypes::class)
	override fun invoke(): Any? {
		return when (kind) {
			0 -> values.iterator()
			// Iterates the same storage as unsigned values
			else -> values.asUShortArray().iterator()
		}
	}
}
