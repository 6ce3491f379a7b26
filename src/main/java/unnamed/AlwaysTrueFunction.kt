/*
 * A one-argument function object that returns true for any argument, shared through the alwaysTrue
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AlwaysTrueFunction(arity: Int) : Lambda<Any>(arity), Function1<Any?, Any> {
    public override fun invoke(p1: Any?): Any {
        return true
    }

    companion object {
        @JvmField
        val alwaysTrue: AlwaysTrueFunction = AlwaysTrueFunction(1)
    }
}
