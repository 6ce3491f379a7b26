/*
 * Function that casts its argument to a List and returns it unchanged; both index values and both
 * shared instances behave the same.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ElevationListIdentity(@JvmField val index: Int) :
	Lambda<Any?>(1), Function1<Any?, Any?> {

	override fun invoke(o: Any?): Any {
		val list = o as List<*>

		return when (index) {
			0 -> list
			else -> list
		}
	}

	companion object {
		@JvmField
		val IDENTITY_FIRST = ElevationListIdentity(0)

		@JvmField
		val IDENTITY_SECOND = ElevationListIdentity(1)
	}
}
