/*
 * accept hands its argument to the wrapped function through an unchecked cast and drops the
 * result, so a function expecting another argument type fails only when it is called.
 */
package com.dalsatix.mapviews.behaviors

import kotlin.jvm.internal.FunctionAdapter
import y0.a_2

/** Consumer that forwards to a Kotlin function and equals any adapter wrapping the same function. */
class FunctionConsumer2(val type: Int, val function: Function1<*, *>) : a_2<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function1<*, *> {
        return function
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any?) {
        (function as Function1<Any?, Any?>).invoke(obj)
    }

    /**
     * The type field plays no part in equality, and hashCode uses the same function so equal
     * wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is a_2<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
